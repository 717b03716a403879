package unnamed;

import android.content.Context;

/**
 * Reflection helpers for the vendor soft-key and dialog classes; failures give null or false.
 */
public final class ReflectionUtils {
    private ReflectionUtils() {
    }

    public static Class<?> findClass(String name, boolean initialize) {
        return ReflectUtils.loadClassOrNull(name, initialize);
    }

    /**
     * True when the context's class loader can load the class.
     */
    public static boolean isClassAvailable(Context context, String className) {
        try {
            context.getClassLoader().loadClass(className);
            return true;
        } catch (ClassNotFoundException | LinkageError e) {
            return false;
        }
    }

    /**
     * Calls a public method of target (null types/args for none); null when it is missing or
     * throws.
     */
    public static Object invoke(Object target, String name, Class[] types, Object[] args) {
        return ReflectUtils.invokeMethod(target, name, types, args);
    }
}
