// Stand-in for npdcc0.DtcLoader, the runtime of the protector that compiled SplashActivity's
// methods to native code (its library is not here): registers nothing, so the class's own Java
// bodies run.
package npdcc0;

public class DtcLoader {
    public static void registerNativesForClass(int index, Class<?> clazz) {
    }
}
