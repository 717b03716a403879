package unnamed

import android.media.MediaCodec
import androidx.media3.common.util.Util
import com.google.common.util.concurrent.AbstractFuture
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors
import java.io.File
import java.io.FilenameFilter
import java.nio.ByteBuffer
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import kotlin.jvm.internal.ClassReference
import kotlin.reflect.KClass
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.encoding.CompositeDecoder
import org.json.JSONObject

/*
 * What more library fragments under invented names (those no job reaches) compile against: the
 * real library's call where there is one, else a type with just the members they use.
 */

// IPodcastService's parameter and result types (an AIDL interface's parcelables and callbacks).
open class RequestContext
open class EventData
open class RequestData
interface RequestListener
interface ResultListener
open class SettingsData
open class StateRecord
open class StatusData

// PrimitiveReader's (a serialization decoder's) structure reader and deserializer.
interface FieldDescriptor
interface ValueDeserializer

/** A future that, when its input fails with exceptionType, completes with the fallback's value. */
abstract class CatchingFutureBase(
    private var input: ListenableFuture<*>?,
    private val exceptionType: Class<*>,
    private var fallback: Any?,
) : AbstractFuture<Any?>(), Runnable {
    init {
        input!!.addListener(this, MoreExecutors.directExecutor())
    }

    override fun run() {
        val future = input ?: return
        val fallbackValue = fallback
        input = null
        fallback = null
        val cause: Throwable = try {
            setResult(Futures.getDone(future))
            return
        } catch (e: ExecutionException) {
            e.cause ?: e
        } catch (e: CancellationException) {
            cancel(false)
            return
        }
        if (!exceptionType.isInstance(cause)) {
            setException(cause)
            return
        }
        val value = try {
            doFallback(fallbackValue, cause)
        } catch (t: Throwable) {
            setException(t)
            return
        }
        doSet(value)
    }

    abstract fun doFallback(fallback: Any?, cause: Throwable): Any?

    abstract fun doSet(result: Any?)

    fun setResult(result: Any?) {
        set(result)
    }
}

/** What a CatchingFuture makes of the cause it caught. */
fun interface FallbackFunction {
    fun apply(cause: Throwable): Any?
}

/** A serial descriptor's parts, read once from the descriptor. */
class ContextData(original: SerialDescriptor) {
    @JvmField val serialName: String = original.serialName
    @JvmField val kind: SerialKind = original.kind
    @JvmField val elementsCount: Int = original.elementsCount
    @JvmField val annotations: List<Annotation> = original.annotations
    @JvmField val elementNames: Array<String> = Array(elementsCount) { original.getElementName(it) }
    @JvmField val elementOptionality: BooleanArray = BooleanArray(elementsCount) { original.isElementOptional(it) }
    @JvmField val elementAnnotations: Array<List<Annotation>> = Array(elementsCount) { original.getElementAnnotations(it) }
    @JvmField val elementDescriptors: Array<SerialDescriptor> = Array(elementsCount) { original.getElementDescriptor(it) }

    fun getElementIndex(name: String): Int =
        elementNames.indexOf(name).takeIf { it >= 0 } ?: CompositeDecoder.UNKNOWN_NAME

    override fun equals(other: Any?): Boolean =
        other is ContextData && serialName == other.serialName && elementNames.contentEquals(other.elementNames)

    override fun hashCode(): Int = serialName.hashCode() * 31 + elementNames.contentHashCode()

    override fun toString(): String = elementNames.joinToString(", ", "$serialName(", ")")
}

/** A Kotlin class of a Java class: Kotlin's own class reference. */
@Suppress("UNCHECKED_CAST")
class KClassImpl(private val jClass: Class<*>) : KClass<Any> by (ClassReference(jClass) as KClass<Any>) {
    override fun equals(other: Any?): Boolean = other is KClass<*> && other.java == jClass

    override fun hashCode(): Int = jClass.hashCode()

    override fun toString(): String = ClassReference(jClass).toString()
}

object Utils {
    @JvmStatic
    fun areEqual(first: Any?, second: Any?): Boolean = first == second
}

object StringHelpers {
    @JvmStatic
    fun concat(first: String, second: String, third: String): String = first + second + third
}

/** An event to store: its fields, written out as JSON. */
class SessionEvent(@JvmField val fields: Map<String, Any?>)

/** Writes events as text. */
class EventSerializer {
    fun encode(event: SessionEvent): String = JSONObject(event.fields).toString()

    companion object {
        @JvmField
        val ENCODER = EventSerializer()
    }
}

/** Orders files by name: variant 5 newest (greatest name) first, the others in write order. */
class FileComparator(private val variant: Int) : Comparator<File> {
    override fun compare(first: File, second: File): Int =
        if (variant == 5) second.name.compareTo(first.name) else first.name.compareTo(second.name)
}

/** Picks event files: variant 2 those written with the flag (name ending "_"), the others all. */
class EventFileFilter(private val variant: Int) : FilenameFilter {
    override fun accept(dir: File, name: String): Boolean =
        name.startsWith("event") && (variant != 2 || name.endsWith("_"))
}

/** The store's directories under its root. */
class FileStoreDirs(root: File) {
    @JvmField val sessionsDir = File(root, "sessions").apply { mkdirs() }
    @JvmField val reportsDir = File(root, "reports").apply { mkdirs() }
    @JvmField val priorityReportsDir = File(root, "priority-reports").apply { mkdirs() }
    @JvmField val pendingReportsDir = File(root, "native-reports").apply { mkdirs() }

    /** The file of that name in the stream's directory, which is made if need be. */
    fun sessionFile(streamId: String, name: String): File =
        File(File(sessionsDir, streamId).apply { mkdirs() }, name)

    companion object {
        @JvmStatic
        fun <T> toList(items: Array<T>?): List<T> = items?.toList() ?: emptyList()

        @JvmStatic
        fun deleteFile(file: File) {
            file.deleteRecursively()
        }
    }
}

/** The store's limits. */
class StoreLimits(@JvmField val maxEventFiles: Int)

class StoreSettings(@JvmField val limits: StoreLimits)

fun interface SettingsProvider {
    fun getSettings(): StoreSettings
}

/** Where the store logs. */
interface StoreLogger

/** The shared instance d61.u that a map iterator makes on first use. */
class d61(@JvmField val kind: Int) {
    companion object {
        @JvmField
        var u: d61? = null
    }
}

/** A map in arrays: A its modification count, y the slots used, v each slot's hash index (-1 when removed). */
class ArrayHashMap {
    @JvmField var A = 0
    @JvmField var y = 0
    @JvmField var v = IntArray(0)
    @JvmField var keys = arrayOfNulls<Any?>(0)
    @JvmField var values = arrayOfNulls<Any?>(0)
    @JvmField var size = 0
    @JvmField var readOnly = false

    /** Fails when the map is read-only. */
    fun c() {
        if (readOnly) throw UnsupportedOperationException()
    }

    /** Removes the entry in slot index. */
    fun k(index: Int) {
        keys[index] = null
        values[index] = null
        v[index] = -1
        size--
        A++
    }
}

object q6 {
    /** An iterator's map changed under it. */
    @JvmStatic
    fun d(): Nothing = throw ConcurrentModificationException()
}

// SampleDataQueue's parts: a chain of allocation blocks, the allocator that hands them out and the
// sample buffer (with its crypto info) it reads samples into.

/** A block of bytes handed out by an allocator: data from offset on. */
class AllocationBlock(@JvmField val data: ByteArray, @JvmField val offset: Int)

/** Hands out blocks of allocationLength bytes, reusing released ones. */
class BlockAllocator(@JvmField val allocationLength: Int) {
    private val free = ArrayDeque<AllocationBlock>()

    @Synchronized
    fun allocate(): AllocationBlock = free.removeLastOrNull() ?: AllocationBlock(ByteArray(allocationLength), 0)

    @Synchronized
    fun release(block: AllocationBlock) {
        free.addLast(block)
    }
}

/** Who a block was allocated for. */
interface AllocationOwner

/** How many blocks an owner holds. */
class OwnerStats {
    @JvmField var allocated = 0

    fun onAllocate() {
        allocated++
    }

    fun onRelease() {
        allocated--
    }
}

/** An allocator and the block counts of each owner. */
class AllocatorPool(@JvmField val allocator: BlockAllocator) {
    @JvmField val ownerStats = HashMap<AllocationOwner, OwnerStats>()
}

/** An allocator pool that records which owner each block went to. */
class TrackedAllocator(@JvmField val pool: AllocatorPool) {
    @JvmField val owners = HashMap<AllocationBlock, AllocationOwner>()
    @JvmField var currentOwner: AllocationOwner? = null

    /** Forgets the block's owner and takes it off the owner's count. */
    fun onRelease(block: AllocationBlock) {
        val owner = owners.remove(block) ?: return
        pool.ownerStats[owner]?.onRelease()
    }
}

/** A node of the chain: the absolute positions start until end, its block once allocated, and the next node. */
class BlockNode(@JvmField val start: Long, size: Int) {
    @JvmField val end: Long = start + size
    @JvmField var block: Any? = null
    @JvmField var next: Any? = null
}

/** A byte array read big-endian from a position. */
class ParsableBytes(size: Int) {
    @JvmField var data = ByteArray(size)
    @JvmField var position = 0
    @JvmField var limit = size

    /** Makes room for size bytes and reads from the start. */
    fun reset(size: Int) {
        if (data.size < size) data = ByteArray(size)
        position = 0
        limit = size
    }

    fun setPosition(position: Int) {
        this.position = position
    }

    fun readUnsignedShort(): Int = ((data[position].toInt() and 0xff) shl 8 or (data[position + 1].toInt() and 0xff)).also { position += 2 }

    fun readIntValue(): Int = (readUnsignedShort() shl 16) or readUnsignedShort()
}

/** A sample's place in the queue: its offset, its size and its encryption. */
class SampleExtras {
    @JvmField var offset = 0L
    @JvmField var size = 0
    @JvmField var cryptoData: Any? = null
}

/** How a track is encrypted. */
class TrackCryptoData(
    @JvmField val mode: Int,
    @JvmField val key: ByteArray,
    @JvmField val encryptedBlocks: Int,
    @JvmField val clearBlocks: Int,
)

/** Sets a platform crypto info's block pattern. */
class CryptoPatternHelper(@JvmField val cryptoInfo: MediaCodec.CryptoInfo) {
    companion object {
        @JvmStatic
        fun apply(helper: CryptoPatternHelper, encryptedBlocks: Int, clearBlocks: Int) {
            helper.cryptoInfo.setPattern(MediaCodec.CryptoInfo.Pattern(encryptedBlocks, clearBlocks))
        }
    }
}

/** A sample's encryption, kept beside the platform's crypto info it is copied to. */
class SampleCryptoInfo {
    @JvmField var iv: ByteArray? = null
    @JvmField var key: ByteArray? = null
    @JvmField var clearBytes: IntArray? = null
    @JvmField var encryptedBytes: IntArray? = null
    @JvmField var subSampleCount = 0
    @JvmField var mode = 0
    @JvmField var encryptedBlocks = 0
    @JvmField var clearBlocks = 0
    @JvmField val platformInfo = MediaCodec.CryptoInfo()
    @JvmField val patternHelper = CryptoPatternHelper(platformInfo)
}

/** A buffer a sample is read into: its flags, crypto info, data and supplemental data. */
class SampleBuffer(@JvmField var flags: Int) {
    @JvmField val cryptoInfo = SampleCryptoInfo()
    @JvmField var data: ByteBuffer? = null
    @JvmField var supplementalData: ByteBuffer? = null

    fun hasFlag(flag: Int): Boolean = flags and flag == flag

    /** Makes room for length more bytes after those already written, keeping them. */
    fun ensureCapacity(length: Int) {
        val current = data
        val required = (current?.position() ?: 0) + length
        if (current != null && current.capacity() >= required) return
        val grown = ByteBuffer.allocate(required)
        if (current != null) {
            current.flip()
            grown.put(current)
        }
        data = grown
    }
}

object PlatformInfo {
    /** The device's description, as Media3 logs it. */
    @JvmField
    val buildInfo: String = Util.DEVICE_DEBUG_INFO
}
