package unnamed

/** A choice as a pair (key, label): the podcast page's season options (SubscribeCoroutine2 case 1). */
data class vj4(val first: Any?, val second: Any?)
