package unnamed

import android.os.Parcel
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter

/**
 * Writes a safe parcel's fields (play-services' SafeParcelWriter): each field is an int header,
 * its id in the low 16 bits and its byte size in the high 16, then its value; a field whose size
 * isn't known yet (an object) says 0xFFFF and is followed by a size that finishObjectHeader fills in.
 */
object ParcelWriter {
    /** Opens an object field under id: returns where its content starts, for finishObjectHeader. */
    @JvmStatic
    fun beginObjectHeader(out: Parcel, id: Int): Int {
        out.writeInt(-0x10000 or id)
        out.writeInt(0)
        return out.dataPosition()
    }

    @JvmStatic
    fun finishObjectHeader(out: Parcel, start: Int) = SafeParcelWriter.finishObjectHeader(out, start)

    /** The header of a field of size bytes (4 or 8) under id. */
    @JvmStatic
    fun writeHeader(out: Parcel, id: Int, size: Int) = out.writeInt((size shl 16) or id)

    /** A string under id; a null one writes no field. */
    @JvmStatic
    fun writeString(out: Parcel, id: Int, value: String?) {
        if (value != null) SafeParcelWriter.writeString(out, id, value, false)
    }
}
