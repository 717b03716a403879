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

    public static Object invokeMethod(Object target, String name, Class[] types, Object[] args) {
        return ReflectUtils.invokeMethod(target, name, types, args);
    }

    /** The true of a public no-argument boolean method of target; false when missing or failing. */
    public static boolean invokeBoolean(Object target, String name) {
        return Boolean.TRUE.equals(ReflectUtils.invokeMethod(target, name, null, null));
    }

    /** The field of target's class or a superclass, made accessible; null when there is none. */
    public static java.lang.reflect.Field findField(Object target, String name) {
        for (Class<?> cls = target.getClass(); cls != null; cls = cls.getSuperclass()) {
            try {
                java.lang.reflect.Field field = cls.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        return null;
    }

    /** A new instance of the named class through the public constructor; null when it can't be made. */
    public static Object newInstance(String className, Class[] types, Object[] args) {
        Class<?> cls = ReflectUtils.loadClassOrNull(className, true);
        if (cls == null) {
            return null;
        }
        try {
            return cls.getConstructor(types).newInstance(args);
        } catch (Exception e) {
            return null;
        }
    }
}
