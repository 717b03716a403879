package unnamed

/** A parcelable whose fields are written under numbered ids (play-services' AbstractSafeParcelable). */
abstract class AbstractSafeParcelable : com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable()
