package unnamed

import android.os.IBinder
import android.os.IInterface
import androidx.work.impl.model.generationalId

/*
 * What the library fragments under invented names (those no job reaches) compile against: the
 * real library's call where there is one, else a type with just the members they use.
 */

/** A condition that may disable something. */
interface Condition {
    fun isDisabled(): Boolean
}

/** Alignments the episode row lays out with, and WorkManager's log tag. */
object SharedStatics {
    @JvmField
    val startAlignment = HorizontalAlign(androidx.compose.ui.Alignment.Start)

    @JvmField
    val centerVerticalAlignment = VerticalAlign(androidx.compose.ui.Alignment.CenterVertically)

    @JvmField
    val topAlignment = VerticalAlign(androidx.compose.ui.Alignment.Top)

    /** WorkManager's log tag of a class name. */
    @JvmStatic
    fun loggerTag(name: String): String = WorkLogger.tagWithPrefix(name)
}

/** An AIDL interface. */
interface BinderInterface : IInterface

/** An AIDL proxy: the remote binder, its interface descriptor and the call's code. */
open class AidlProxy(@JvmField val remote: IBinder, @JvmField val descriptor: String, @JvmField val code: Int)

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

/** The type of an attribute's value. */
class AttributeType

/** Where an extractor's samples go. */
interface SampleSink {
    fun writeSampleMetadata(timeUs: Long, flags: Int, size: Int, offset: Int, cryptoData: Any?)
}

/** A storage failure. */
class StorageException(message: String) : Exception(message)

/** A file's metadata. */
class Metadata(@JvmField val size: Long, @JvmField val lastModified: Long)

/** Layout alignments. */
enum class DefaultAlignment { DEFAULT }

/** A range of indices, first to last. */
data class IntSpan(@JvmField val first: Int, @JvmField val last: Int)

/** Something that can be disposed of. */
fun interface Disposer {
    fun dispose()
}

/** A key's descriptor. */
class KeyDescriptor

/** An entry a RefPair holds. */
class RefEntry

/** The Play services broker's callbacks: a binder. */
abstract class GmsCallbacks : android.os.Binder()

/** A request for a Play service: its id and version. */
class ServiceRequest(@JvmField val serviceId: Int, @JvmField val version: Int)

object ServiceRequestWriter {
    /** Writes the request's fields into the parcel. */
    @JvmStatic
    fun writeToParcel(request: ServiceRequest, parcel: android.os.Parcel, flags: Int) {
        parcel.writeInt(request.serviceId)
        parcel.writeInt(request.version)
    }
}

/** The runtime a Registry belongs to. */
object RegistryRuntime

object RegistryFactory {
    /** The full registry's class, when it is on the class path. */
    @JvmField
    val registryClass: Class<*>? = null
}

/** A function, as Guava's transforming views take it. */
fun interface Transformer {
    fun apply(value: Any?): Any?
}

/** The list iterator of a TransformedList: each element through the list's function. */
class MappingListIterator(
    private val owner: TransformedList,
    private val source: MutableListIterator<Any?>,
    kind: Int
) : MutableListIterator<Any?> by source {
    override fun next(): Any? = owner.function.apply(source.next())

    override fun previous(): Any? = owner.function.apply(source.previous())
}

object WorkSpecs {
    @JvmStatic
    fun generationalId(spec: androidx.work.impl.model.WorkSpec) = spec.generationalId()
}

object CollectionJoins {
    /** joinToString(separator); defaults has a bit set for each argument that takes its default. */
    @JvmStatic
    fun joinToString(items: Iterable<*>, separator: String, prefix: String?, postfix: String?, transform: Any?, defaults: Int): String =
        items.joinToString(separator)
}

/** A resource kept by a ResourceCache, with the configuration it was made for. */
class CachedResource(@JvmField val configuration: Int)

/** Resources kept weakly, by key. */
class ResourceCache {
    @JvmField
    val map = mutableMapOf<Any, java.lang.ref.WeakReference<CachedResource>>()
}

/** A one-way AIDL callback. */
interface CallbackChannel : android.os.IInterface {
    @Throws(android.os.RemoteException::class)
    fun sendCallback(callbackCode: Int, data: android.os.Bundle?)

    companion object {
        const val DESCRIPTOR = "unnamed.CallbackChannel"
    }
}

/** An event to send. */
class EventRecord

/** Where an event goes. */
class TransportContextInfo

/** A map kept in arrays of keys and values. */
class ArrayBackedMap(@JvmField val keys: Array<Any?>) {
    @JvmField
    var values: Array<Any?>? = null

    @JvmField
    var modCount = 0

    @JvmField
    var readOnly = false

    fun checkIsMutable() {
        if (readOnly) throw UnsupportedOperationException()
    }
}

/** Font scaling between sp and dp. */
interface SpDpConverter {
    fun convertSpToDp(sp: Float): Float

    fun convertDpToSp(dp: Float): Float
}

object LookupTables {
    /**
     * The value looked up in the source table and mapped onto the target one: linear between the
     * table's points (and from 0 to the first), and at the last point's ratio beyond it.
     */
    @JvmStatic
    fun interpolate(value: Float, source: FloatArray, target: FloatArray): Float {
        val magnitude = kotlin.math.abs(value)
        val sign = kotlin.math.sign(value)
        val index = source.asList().binarySearch(magnitude)
        if (index >= 0) return sign * target[index]
        val lower = -(index + 1) - 1
        if (lower >= source.size - 1) {
            return if (target.last() == 0f) 0f else value * (target.last() / source.last())
        }
        val startX = if (lower == -1) 0f else source[lower]
        val startY = if (lower == -1) 0f else target[lower]
        val endX = source[lower + 1]
        val endY = target[lower + 1]
        val fraction = if (endX == startX) 0f else (magnitude - startX) / (endX - startX)
        return sign * (startY + (endY - startY) * fraction)
    }
}

object TextJoiner {
    @JvmStatic
    fun join(value: Int, prefix: String, suffix: String): String = prefix + value + suffix
}

/** An int progression, first to last by step. */
class IndexRange(@JvmField val first: Int, @JvmField val last: Int, @JvmField val step: Int) {
    override fun toString() = "$first..$last"
}

object ClassifierProvider {
    /** Fails a requirement: the message, the value and the suffix. */
    @JvmStatic
    fun fail(message: String, value: Any?, suffix: String): Nothing = throw IllegalArgumentException("$message$value$suffix")
}

/** The colour science constants of the CAM16 viewing conditions. */
object ColorConstants {
    /** The D65 white point in XYZ. */
    @JvmField
    val whitePoint = floatArrayOf(95.047f, 100.0f, 108.883f)

    /** XYZ to CAM16's cone responses. */
    @JvmField
    val cat16Matrix = arrayOf(
        floatArrayOf(0.401288f, 0.650173f, -0.051461f),
        floatArrayOf(-0.250268f, 1.204414f, 0.045854f),
        floatArrayOf(-0.002079f, 0.048952f, 0.953127f),
    )

    /** The luminance Y of mid grey (L* 50). */
    @JvmStatic
    fun getDefaultLuminance(): Float {
        val lStar = 50.0
        val y = if (lStar > 8.0) Math.pow((lStar + 16.0) / 116.0, 3.0) else lStar / (24389.0 / 27.0)
        return (y * 100.0).toFloat()
    }
}

/** A function from a value to a future of the result. */
fun interface ApplyFunction {
    fun apply(input: Any?): Any?
}

/** The largest side a bitmap may have. */
class BitmapConfig(@JvmField val maxSize: Int)

object FutureUtils {
    @JvmStatic
    fun immediate(value: Any): com.google.common.util.concurrent.ListenableFuture<Any> =
        com.google.common.util.concurrent.Futures.immediateFuture(value)
}

/** An experiment's rollout key. */
class ExperimentKey

/** Where an experiment applies. */
class ExperimentContext

/** The flags service; without a registered one, this default. */
open class FlagsService

/** A device's state at a moment. */
abstract class DeviceSnapshot

object StringUtil {
    @JvmStatic
    fun finishWith(value: Long, suffix: String, builder: StringBuilder): String = StringBuilders.appendAndBuild(value, suffix, builder)
}

/** A session's app data. */
class oq

/** A session's device data. */
class pq

/** A session's OS data. */
class qq

/** What a cache entry is keyed by. */
class KeySource

/** The scope of a cache key. */
class KeyScope

object Equality {
    @JvmStatic
    fun areEqual(first: Any?, second: Any?): Boolean = Checks.areEqual(first, second)
}

/** Media3's decoder input buffer, with its flag test under the name the fragments call. */
@androidx.annotation.OptIn(androidx.media3.common.util.UnstableApi::class)
open class DecoderBuffer(mode: Int) : androidx.media3.decoder.DecoderInputBuffer(mode) {
    fun hasFlag(flag: Int): Boolean = getFlag(flag)
}

/** A set of snapshot ids. */
class IdRangeSet

/** The next snapshot id, taken under the lock. */
object SnapshotIds {
    @JvmField
    val lock = Any()

    @JvmField
    var nextId = 1L
}

/** A snapshot: its id, the ids it can't see and its read observer. */
class SnapshotEntry(@JvmField val id: Long, @JvmField val invalid: IdRangeSet, @JvmField val readObserver: Mapper)

/** Okio's AsyncTimeout: timedOut runs when the timeout passes. */
abstract class TimeoutWatchdog : okio.AsyncTimeout()

object SocketSupport {
    @JvmField
    val logger: java.util.logging.Logger = java.util.logging.Logger.getLogger("okio.Okio")

    /** The AssertionError some Android versions throw from a closed socket's getsockname. */
    @JvmStatic
    fun isAndroidSocketError(error: AssertionError): Boolean =
        error.cause != null && error.message?.contains("getsockname failed") == true
}

/** Timings and sizes of an animated indicator. */
interface ValueSpec {
    fun getFadeInDurationMs(): Long
    fun getFadeOutDurationMs(): Long
    fun getMaxSizeDp(): Float
    fun getMaxValue(): Float
    fun getMinSizeDp(): Float
    fun getScaleFactor(): Float
    fun getStartOffsetMs(): Long
}

/** Navigation's NavType under the call forms the fragments use: get(key, bundle), parse and typeName(). */
abstract class ArgType(nullableAllowed: Boolean) : androidx.navigation.NavType<Any?>(nullableAllowed) {
    abstract fun get(key: String, bundle: android.os.Bundle): Any?

    override fun get(bundle: android.os.Bundle, key: String): Any? = get(key, bundle)

    abstract fun parse(value: String): Any?

    override fun parseValue(value: String): Any? = parse(value)

    abstract fun typeName(): String

    override val name: String
        get() = typeName()
}

object CheckUtils {
    @JvmStatic
    fun areEqual(first: Any?, second: Any?): Boolean = Checks.areEqual(first, second)
}

/** The executor a loudness controller's updates run on. */
class LoudnessExecutor {
    companion object {
        @JvmField
        val DEFAULT = LoudnessExecutor()
    }
}

/** Runs each task on the calling thread. */
object InlineExecutor : java.util.concurrent.Executor {
    override fun execute(command: Runnable) = command.run()
}

/** The loudness controller's listener: the manager's codecs take the parameters it gives. */
@androidx.annotation.RequiresApi(35)
class LoudnessUpdateListener(private val manager: LoudnessCodecManager) : android.media.LoudnessCodecController.OnLoudnessCodecUpdateListener {
    override fun onLoudnessCodecUpdate(codec: android.media.MediaCodec, parameters: android.os.Bundle): android.os.Bundle = parameters
}

/** A repository that records a status with its time. */
interface StatusRepository {
    suspend fun M(id: String, error: String?, status: String, timestamp: Long)
}

/** A step in Ktor's pipeline: its subject, and proceeding to the next step. */
typealias RetryScope = io.ktor.util.pipeline.PipelineContext<Any, Any>

/** A client call whose request a failed response step hands to its handler. */
interface ClientCall {
    fun request(): Any?
}

/** The request a failed send step hands to its handler: the builder it was built with. */
class ResponseWrapper(@JvmField val builder: RequestBuilder)

/** What a ScopeKey belongs to. */
interface xb1

/** A key: its index and its version. */
class VersionedKey(@JvmField val index: Int, @JvmField val version: Int)

object xg4 {
    /** The default key value. */
    @JvmField
    val a = 0
}

/** A session's settings, handed to SessionController.initialize. */
class gx4

/** An event a StateCallback gets. */
interface StateEvent

/** An item a DeepLinkMatch orders. */
interface SortItem

/** Protocol-buffer writing: the output, a message, unknown fields, and whether unsafe array access is there. */
abstract class o14

interface ProtoMessage

class vs5

object mv5 {
    @JvmField
    val d = false
}

/** Where a 360° video's scene gets its orientation. */
interface kh3 {
    fun a(orientation: FloatArray, rotation: Float)
}

/** The view that shows a 360° video: its main-thread handler, and what it does with the scene's new surface. */
abstract class ks4(@JvmField val x: android.os.Handler) {
    abstract fun onSurfaceTexture(texture: android.graphics.SurfaceTexture)
}

/** The scene a SceneRenderer draws: its surface texture, and drawing it with a matrix. */
interface ub4 {
    fun e(): android.graphics.SurfaceTexture
    fun c(mvpMatrix: FloatArray)
}

/** Hands a new surface texture to its view on the view's thread. */
class uw2(private val owner: ks4, private val texture: android.graphics.SurfaceTexture, private val kind: Int) : Runnable {
    override fun run() = owner.onSurfaceTexture(texture)
}

/** A slot's handle in a ring of slots: run frees the slot. */
interface SlotHandle : Runnable

/** Waits for a slot to be taken. */
interface Waiter

/** A ring of slots from firstIndex on; cleanUp drops the freed slots at its head. */
abstract class SlotBuffer {
    @JvmField
    var slots: Array<Any?> = arrayOfNulls(2)

    abstract fun firstIndex(): Long

    abstract fun cleanUp()
}

object SlotArrays {
    /** What a freed slot holds. */
    @JvmField
    val EMPTY_SLOT = Any()

    @JvmStatic
    fun set(slots: Array<Any?>, index: Long, value: Any?) {
        slots[index.toInt() and slots.size - 1] = value
    }
}

/** A rollout assignment as the remote config names it. */
data class Rollout(
    val rolloutId: String,
    val parameterKey: String,
    val parameterValue: String,
    val variantId: String,
    val templateVersion: Long,
)

/** Writes a class's values. */
object ClassSerializer

/** The serializers registered per class. */
class ConverterBuilder {
    @JvmField
    val serializers = HashMap<Class<*>, Any>()

    fun register(type: Class<*>, serializer: Any) {
        serializers[type] = serializer
    }
}

/** A converter made from a builder's serializers. */
class ConfigConverter(@JvmField val kind: Int, builder: ConverterBuilder) {
    @JvmField
    val serializers: Map<Class<*>, Any> = HashMap(builder.serializers)
}

/** A component that runs at a given time. */
interface ScheduledComponent

/** A component told the time. */
interface TimedComponent : ScheduledComponent {
    fun applyTime(time: Long)

    fun updateTime(time: Long)
}

/** A component whose pending task runs its host's timed component. */
class DelayedComponent(@JvmField val host: Any?) : ScheduledComponent {
    @JvmField
    var pendingTask: Runnable? = null
}

/** The host of a timed component. */
class ServiceHost(@JvmField val timedComponent: TimedComponent) {
    companion object {
        /** A component that isn't there yet fails here. */
        @JvmStatic
        fun ensureInitialized(component: TimedComponent?) {
            checkNotNull(component) { "Component not created" }
        }
    }
}

/** What a spatializer's state changes tell: the track selection is to be made again. */
fun interface SpatializerOwner {
    fun onSpatializerStateChanged()
}

/** Tells the owner when the spatializer is enabled or becomes available. */
class SpatializerListener(private val owner: SpatializerOwner) : android.media.Spatializer.OnSpatializerStateChangedListener {
    override fun onSpatializerEnabledChanged(spatializer: android.media.Spatializer, enabled: Boolean) =
        owner.onSpatializerStateChanged()

    override fun onSpatializerAvailableChanged(spatializer: android.media.Spatializer, available: Boolean) =
        owner.onSpatializerStateChanged()
}

/** Runs each task on a handler's thread. */
class HandlerExecutor(private val handler: android.os.Handler, private val kind: Int) : java.util.concurrent.Executor {
    override fun execute(command: Runnable) {
        handler.post(command)
    }
}

/** Audio attributes, as the platform's. */
class AudioAttrs(private val attributes: android.media.AudioAttributes) {
    fun platformAttributes(): android.media.AudioAttributes = attributes
}

/** A track's format: its sample type, channels and rate (-1 where unknown). */
class TrackFormat(
    @JvmField val sampleMimeType: String?,
    @JvmField val channelCount: Int,
    @JvmField val sampleRate: Int,
)

object MediaUtil {
    /** The platform's channel mask for a channel count, 0 where there is none: Media3's. */
    @JvmStatic
    fun channelMaskFor(channelCount: Int): Int =
        androidx.media3.common.util.Util.getAudioTrackChannelConfig(channelCount)
}

/** A source of bytes that can be closed. */
interface InputSource {
    fun read(sink: SegmentBuffer, byteCount: Long): Long

    fun close()
}

/** Bytes read from a source. */
class SegmentBuffer {
    @JvmField
    val bytes = java.io.ByteArrayOutputStream()
}

/** A source that hands reads and close on to another. */
abstract class ForwardingInput(private val delegate: InputSource) : InputSource {
    override fun read(sink: SegmentBuffer, byteCount: Long): Long = delegate.read(sink, byteCount)

    override fun close() = delegate.close()
}

/** A resource closed with what reads from it. */
class CloseableHolder(@JvmField val resource: InputSource)

/** Bytes held in an array (protobuf's ByteString). */
abstract class ByteSequence(@JvmField val bytes: ByteArray) {
    abstract fun byteAt(index: Int): Byte

    abstract fun copyTo(count: Int, target: ByteArray)

    abstract fun getOffset(): Int

    abstract fun internalByteAt(index: Int): Byte

    abstract fun size(): Int

    companion object {
        /** Fails unless start..end lies within size. */
        @JvmStatic
        fun checkRange(start: Int, end: Int, size: Int): Int {
            if (start < 0) throw IndexOutOfBoundsException("Beginning index: $start < 0")
            if (end < start) throw IndexOutOfBoundsException("Beginning index larger than ending index: $start, $end")
            if (end > size) throw IndexOutOfBoundsException("End index: $end >= $size")
            return end - start
        }
    }
}

object StringConcat {
    @JvmStatic
    fun prefixed(value: Int, prefix: String): String = prefix + value

    @JvmStatic
    fun prefixedPair(prefix: String, first: Int, second: Int, separator: String): String =
        prefix + first + separator + second
}

object CommonUtils {
    /** The index of value among the first size keys (sorted), or the inverted insertion point. */
    @JvmStatic
    fun binarySearch(keys: IntArray, size: Int, value: Int): Int {
        var lo = 0
        var hi = size - 1
        while (lo <= hi) {
            val mid = (lo + hi) ushr 1
            val midValue = keys[mid]
            when {
                midValue < value -> lo = mid + 1
                midValue > value -> hi = mid - 1
                else -> return mid
            }
        }
        return lo.inv()
    }

    @JvmStatic
    fun clamp(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)
}

object ArrayUtils {
    /** Copies source[start, end) into destination at destinationOffset. */
    @JvmStatic
    fun copyIntRange(destinationOffset: Int, start: Int, end: Int, source: IntArray, destination: IntArray) {
        source.copyInto(destination, destinationOffset, start, end)
    }

    @JvmStatic
    fun copyObjectRange(destinationOffset: Int, start: Int, end: Int, source: Array<Any?>, destination: Array<Any?>) {
        source.copyInto(destination, destinationOffset, start, end)
    }
}

object SparseMapSupport {
    /** What a removed entry's value is until gc drops it. */
    @JvmField
    val DELETED = Any()

    /** Drops the removed entries, moving the others down. */
    @JvmStatic
    fun gc(map: IntSparseMap) {
        var kept = 0
        for (i in 0 until map.count) {
            val value = map.values[i]
            if (value !== DELETED) {
                if (i != kept) {
                    map.keys[kept] = map.keys[i]
                    map.values[kept] = value
                    map.values[i] = null
                }
                kept++
            }
        }
        map.garbage = false
        map.count = kept
    }
}

/** An iterator that can't remove. */
abstract class IteratorBase(@JvmField val kind: Int) {
    fun remove(): Unit = throw UnsupportedOperationException()
}

/** A list read by index. */
interface IndexedList {
    fun size(): Int

    fun get(index: Int): Any?
}

object IndexErrors {
    @JvmStatic
    fun outOfBounds(message: String): Nothing = throw IndexOutOfBoundsException(message)
}

object IteratorErrors {
    @JvmStatic
    fun noSuchElement(): Nothing = throw NoSuchElementException()
}

object Messages {
    /** Throws IllegalStateException with the parts' text joined (kotlin's error of a built message). */
    @JvmStatic
    fun fail(vararg parts: Any?): Nothing = throw IllegalStateException(parts.joinToString(""))

    /** The message of a position outside 0..size. */
    @JvmStatic
    fun indexMessage(name: String, index: Int, size: Int): String = when {
        index < 0 -> "$name ($index) must not be negative"
        else -> "$name ($index) must not be greater than size ($size)"
    }
}

/** A window's insets controller below API 30, where showing and hiding the IME is left to the view. */
open class ImeControllerBase(@JvmField val host: Any?) {
    open fun t() {}

    open fun E() {}
}

/** Notes whether the IME's insets became controllable. */
class InsetsChangeListener(private val changeReceived: java.util.concurrent.atomic.AtomicBoolean) :
    android.view.WindowInsetsController.OnControllableInsetsChangedListener {
    override fun onControllableInsetsChanged(controller: android.view.WindowInsetsController, typeMask: Int) {
        changeReceived.set(typeMask and android.view.WindowInsets.Type.ime() != 0)
    }
}

/** A list iterator over 0 until size, at index; it can't change the list. */
abstract class PositionedListIterator(@JvmField var index: Int, @JvmField var size: Int) : ListIterator<Any?> {
    override fun hasNext(): Boolean = index < size

    override fun hasPrevious(): Boolean = index > 0

    override fun nextIndex(): Int = index

    override fun previousIndex(): Int = index - 1
}

object TrieIndex {
    /** The 5-bit segment of index at shift. */
    @JvmStatic
    fun segment(index: Int, shift: Int): Int = (index shr shift) and 31
}

/** Elements held by index. */
interface IndexedSegment {
    fun count(): Int

    fun elementAt(index: Int): Any?
}

/** A list in two segments, head then tail. */
class SegmentedList(@JvmField val head: IndexedSegment, @JvmField val tail: IndexedSegment)

/** The type a list's elements are cast to. */
class TypeKey(@JvmField val type: Class<*>)

/** The HTTP/2 connection a reader task reads frames for. */
abstract class PeerConnection : ConnectionCore()

/** Reads HTTP/2 frames, handing each to its handler; false at the end of the stream. */
abstract class FrameReader : java.io.Closeable {
    @Throws(java.io.IOException::class)
    abstract fun nextFrame(requireSettings: Boolean, handler: Any): Boolean
}

/** An event handed to a mapper. */
interface EventPayload

object IoUtil {
    /** Closes, ignoring what fails but errors. */
    @JvmStatic
    fun closeQuietly(closeable: java.io.Closeable) {
        try {
            closeable.close()
        } catch (rethrown: RuntimeException) {
            throw rethrown
        } catch (_: Exception) {
        }
    }
}

/** An audio format: sample rate, channels and encoding (Media3's AudioProcessor.AudioFormat). */
class StreamFormat(@JvmField val sampleRate: Int, @JvmField val channelCount: Int, @JvmField val encoding: Int) {
    companion object {
        /** No format. */
        @JvmField
        val NOT_SET = StreamFormat(-1, -1, -1)
    }
}

/** A format an audio stage can't take. */
class UnsupportedFormatException(@JvmField val format: StreamFormat) : Exception("Unhandled input format: $format")

/** A stage that audio passes through (Media3's AudioProcessor). */
interface AudioStage {
    @Throws(UnsupportedFormatException::class)
    fun configure(format: StreamFormat): StreamFormat

    fun getDurationAfterProcessorApplied(durationUs: Long): Long

    fun getOutput(): java.nio.ByteBuffer

    fun queueEndOfStream()

    fun flush()

    fun reset()

    fun isActive(): Boolean

    fun isEnded(): Boolean

    companion object {
        /** The empty buffer, in native order. */
        @JvmField
        val EMPTY_BUFFER: java.nio.ByteBuffer = java.nio.ByteBuffer.allocateDirect(0).order(java.nio.ByteOrder.nativeOrder())
    }
}

/** Window insets as AndroidX's WindowInsetsCompat holds them. */
class WindowInsetsWrapper(@JvmField val compat: androidx.core.view.WindowInsetsCompat) {
    companion object {
        @JvmStatic
        fun wrap(insets: android.view.WindowInsets, view: android.view.View?): WindowInsetsWrapper =
            WindowInsetsWrapper(androidx.core.view.WindowInsetsCompat.toWindowInsetsCompat(insets, view))
    }
}

/** A display cutout. */
class CutoutInfo(@JvmField val cutout: android.view.DisplayCutout)

/** The platform insets of a WindowInsetsWrapper, with the insets visible to its views. */
abstract class ConsumableInsetsImpl(@JvmField val host: WindowInsetsWrapper, @JvmField val platformInsets: android.view.WindowInsets) {
    @JvmField
    var visibleInsets: androidx.core.graphics.Insets? = null

    @JvmField
    var visibility = 0

    constructor(host: WindowInsetsWrapper, source: ConsumableInsetsImpl) : this(host, android.view.WindowInsets(source.platformInsets))

    abstract fun consumeDisplayCutoutInsets(): WindowInsetsWrapper

    abstract fun getDisplayCutout(): CutoutInfo?
}

object PlatformInsetsImpl {
    @JvmStatic
    fun sameVisibility(first: Int, second: Int): Boolean = first == second
}

/** Where a preferences migration hands its data. */
fun interface PreferenceSink {
    fun accept(data: Any?)
}

/** Opens a named preferences file in the given mode. */
class PreferencesFactory(
    private val context: android.content.Context,
    private val name: String,
    private val kind: Int,
) : () -> android.content.SharedPreferences {
    override fun invoke(): android.content.SharedPreferences = context.getSharedPreferences(name, android.content.Context.MODE_PRIVATE)
}

object PreferenceKeySets {
    /** The set that stands for every key. */
    @JvmField
    val ALL_KEYS: Set<String> = LinkedHashSet()
}

/** Runs a compiled suspend lambda with one argument from Kotlin, as a suspend call. */
suspend operator fun SubscribeCoroutine.invoke(value: Any?): Any? =
    kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn { invoke(value, it) }

/** Screen density (Compose's Density). */
interface ScreenDensity {
    val density: Float
}

/** Layout direction. */
enum class LayoutDir { Ltr, Rtl }

/** Insets of a window's edges, in pixels (Compose's WindowInsets). */
interface Insets {
    fun getTop(density: ScreenDensity): Int

    fun getLeft(density: ScreenDensity, layoutDir: LayoutDir): Int

    fun getBottom(density: ScreenDensity): Int

    fun getRight(density: ScreenDensity, layoutDir: LayoutDir): Int
}

/** An animation's values as a vector. */
abstract class AnimationValues

/**
 * An animation spec over vectors (Compose's VectorizedAnimationSpec): a() whether it is infinite,
 * b() the velocity at a time, h() the duration, e() the value at a time, f() the end velocity.
 */
interface VectorizedSpec {
    fun a(): Boolean

    fun b(time: Long, initial: AnimationValues, target: AnimationValues, velocity: AnimationValues): AnimationValues

    fun h(initial: AnimationValues, target: AnimationValues, velocity: AnimationValues): Long

    fun e(time: Long, initial: AnimationValues, target: AnimationValues, velocity: AnimationValues): AnimationValues

    fun f(initial: AnimationValues, target: AnimationValues, velocity: AnimationValues): AnimationValues
}

/*
 * The owners of the suspending methods whose continuations are library fragments: each method takes
 * its argument(s) and the continuation, and returns its result or COROUTINE_SUSPENDED.
 */

interface SuspendingHandler {
    fun process(value: Any?, continuation: kotlin.coroutines.Continuation<Any?>): Any?
}


interface SuspendTarget {
    fun run(continuation: kotlin.coroutines.Continuation<Any?>): Any?
}

interface SuspendingOwner {
    fun call(continuation: kotlin.coroutines.Continuation<Any?>): Any?
}

interface ej {
    fun j(value: Any?, continuation: kotlin.coroutines.Continuation<Any?>): Any?
}

interface uq0 {
    fun run(continuation: kotlin.coroutines.Continuation<Any?>): Any?

    companion object {
        @JvmStatic
        fun f(owner: uq0, continuation: kotlin.coroutines.Continuation<Any?>): Any? = owner.run(continuation)
    }
}

/** A state a suspending operation keeps across its suspensions. */
class StateHandle

interface SuspendingOperation {
    fun run(continuation: kotlin.coroutines.Continuation<Any?>): Any?

    companion object {
        @JvmStatic
        fun run(owner: SuspendingOperation, continuation: kotlin.coroutines.Continuation<Any?>): Any? = owner.run(continuation)
    }
}

interface TransformRunner {
    fun run(first: Any?, second: Any?, continuation: kotlin.coroutines.Continuation<Any?>): Any?
}
