package unnamed

/**
 * Per-destination display options: route classes name it RouteOptions, MainActivityContent reads it
 * as j84 from the current route class.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class j84(val isEdgeToEdge: Boolean = false)

typealias RouteOptions = j84
