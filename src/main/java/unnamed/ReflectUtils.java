package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Reflection helpers that never throw: a missing class, member or failing call gives null.
 */
public final class ReflectUtils {
    private ReflectUtils() {
    }

    public static Class<?> loadClassOrNull(String name, boolean initialize) {
        try {
            return Class.forName(name, initialize, ReflectUtils.class.getClassLoader());
        } catch (ClassNotFoundException | LinkageError e) {
            return null;
        }
    }

    /**
     * Calls a public method of target (null types/args for none) and returns its result.
     */
    public static Object invokeMethod(Object target, String name, Class[] types, Object[] args) {
        try {
            Method method = target.getClass().getMethod(name, types != null ? types : new Class[0]);
            return method.invoke(target, args != null ? args : new Object[0]);
        } catch (Exception e) {
            return null;
        }
    }

    public static Object readStaticField(String className, String fieldName) {
        Class<?> cls = loadClassOrNull(className, false);
        if (cls == null) {
            return null;
        }
        try {
            Field field = cls.getField(fieldName);
            return field.get(null);
        } catch (Exception e) {
            return null;
        }
    }

    /** Calls a public static method of the named class; null when it is missing or throws. */
    public static Object callStatic(String className, String name, Class[] types, Object[] args) {
        Class<?> cls = loadClassOrNull(className, true);
        if (cls == null) {
            return null;
        }
        try {
            return cls.getMethod(name, types).invoke(null, args);
        } catch (Exception e) {
            return null;
        }
    }

    public static Object callMethod(Object target, String name, Class[] types, Object[] args) {
        return invokeMethod(target, name, types, args);
    }

    /** True when the context's class loader can load the class. */
    public static boolean isAvailable(android.content.Context context, String className) {
        return ReflectionUtils.isClassAvailable(context, className);
    }
}
