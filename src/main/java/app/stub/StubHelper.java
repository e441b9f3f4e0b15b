/*
 * Gives fixed answers: isDisabled always returns false and init does nothing.
 */
package app.stub;

public class StubHelper {
    public static boolean isDisabled() {
        return false;
    }

    public static void init() {
    }
}
