package unnamed

import io.ktor.util.date.Month
import io.ktor.util.date.WeekDay
import io.ktor.util.logging.KtorSimpleLogger
import java.lang.reflect.Method
import java.util.Random

/*
 * The types DefaultValueProvider's kinds hand out or read: library defaults (composition locals,
 * Ktor's logger and date enums, serializer descriptors) under the names compiled-form code gives them.
 */

/** What provideDefault supplies; as a no-argument lambda (NoArgLambda) it yields the same value. */
interface ValueSupplier : NoArgLambda {
    fun provideDefault(): Any?

    override fun b(): Any? = provideDefault()
}

/** A composition local's key, as compiled-form code holds it. */
abstract class LocalKey

/** A composition local with no value of its own. */
abstract class HolderBase : LocalKey()

/** The colours a colour-scheme local starts from. */
class ColorSet(@JvmField val colors: LongArray)

/** The random source of the process. */
class RandomHolder {
    val random: Random = Random()
}

object RandomProvider {
    @JvmField
    val instance = RandomHolder()
}

object NoneValue

object EmptyValues {
    @JvmField
    val EMPTY: List<Any?> = emptyList()
}

/** A counter starting from its value. */
open class Counter(@JvmField var value: Int)

object IntValues {
    @JvmStatic
    fun of(value: Int): Int = value
}

/** A mutable int. */
class IntHolder(@JvmField var value: Int)

/** Reports an error that should not happen. */
object ErrorReporter {
    @JvmStatic
    fun report(message: String) {
        android.util.Log.e("ErrorReporter", message)
    }
}

/** Thrown by a default that must never be asked for. */
class UnexpectedCallError(code: Int) : Error("Unexpected call ($code)")

/**
 * Ktor's logger of a class name; and, for the OPML import, the local copy of a podcast's artwork,
 * the Subscription's localImageUri: an import stores none, so the podcast's rows load its imageUrl.
 */
object NameResolver {
    @JvmStatic
    fun forName(name: String) = KtorSimpleLogger(name)

    fun resolve(feedUrl: String, imageUrl: String): String? = null
}

/** SQLiteDatabase's thread session and its beginTransaction, looked up by reflection once. */
object SQLiteSessionReflection {
    @JvmField
    val threadSessionMethod: kotlin.Lazy<Method?> = lazy { DefaultValueProvider(23).provideDefault() as Method? }
}

/** An enum's serial descriptor: its serial name and its values. */
class NamedEnumDescriptor(@JvmField val serialName: String, @JvmField val values: Array<out Enum<*>>)

object CalendarWeekDay {
    @JvmStatic
    fun values(): Array<WeekDay> = WeekDay.entries.toTypedArray()
}

object CalendarMonth {
    @JvmStatic
    fun values(): Array<Month> = Month.entries.toTypedArray()
}

/** A static field's value by reflection, or null when it can't be read. */
object ReflectionLookup {
    @JvmStatic
    fun lookup(className: String, fieldName: String): Any? =
        try {
            Class.forName(className).getField(fieldName).get(null)
        } catch (e: Exception) {
            null
        }
}

/** The Java class of a Kotlin class. */
object ValueEncoder {
    @JvmStatic
    fun toClass(type: kotlin.reflect.KClass<*>): Class<*> = type.java
}

/** What an unlisted kind supplies: no default. */
class NoDefault
