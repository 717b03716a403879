package unnamed

/**
 * Per-destination display options, read from the route class by MainActivityContent.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class RouteOptions(val isEdgeToEdge: Boolean = false)
