package unnamed

import android.os.IBinder
import android.os.IInterface

/*
 * What the library fragments under invented names (those no job reaches) compile against: the
 * real library's call where there is one, else a type with just the members they use.
 */

/** A condition that may disable something. */
interface Condition {
    fun isDisabled(): Boolean
}

/** WorkManager's statics. */
object SharedStatics {
    /** WorkManager's log tag of a class name. */
    @JvmStatic
    fun loggerTag(name: String): String = androidx.work.Logger.tagWithPrefix(name)
}

/** An AIDL interface. */
interface BinderInterface : IInterface

/** An AIDL proxy: the remote binder, its interface descriptor and the call's code. */
open class up5(@JvmField val remote: IBinder, @JvmField val descriptor: String, @JvmField val code: Int)

/** A style. */
abstract class StyleBase

object BaseDefaults {
    const val DEFAULT = 0
}

/** An entry at an index. */
open class IndexedEntry(@JvmField val index: Int)

/** An item of an ItemGroup. */
abstract class GroupItem

/** The serializer every SerializerHolder hands out. */
object SerializerCompanion : ValueSerializer

object StringBuilders {
    /** Appends the value and the suffix, and gives the text. */
    @JvmStatic
    fun appendAndBuild(value: Long, suffix: String, builder: StringBuilder): String =
        builder.append(value).append(suffix).toString()
}
