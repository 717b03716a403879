/*
 * Turns a Kotlin KClass back into its Java Class for Java callers.
 */
package unnamed;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public final class ClassMapping {
    public static Class javaClassOf(KClass type) {
        return JvmClassMappingKt.getJavaClass(type);
    }

    private ClassMapping() {
    }
}
