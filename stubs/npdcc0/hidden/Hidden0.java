// Stand-in for npdcc0.hidden.Hidden0, the protector's class initialiser hook (its library is not
// here): does nothing.
package npdcc0.hidden;

public class Hidden0 {
    public static void special_clinit_9_80(Class<?> clazz) {
    }
}
