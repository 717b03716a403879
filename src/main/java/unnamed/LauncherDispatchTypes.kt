package unnamed

/*
 * What LauncherDispatch (a fragment of AndroidX activity's result registry: the launcher that
 * register hands back, which no job reaches) compiles against: the registry's parts it uses.
 */

/** A result launcher (ActivityResultLauncher's place). */
abstract class ResultLauncher

/** A result contract (ActivityResultContract's place). */
abstract class ResultContract

/** A contract that starts an activity for its result. */
abstract class ActivityContract : ResultContract()

/** The registry: request codes by key, the keys launched, and its launch. */
abstract class ResultRegistry {
    @JvmField
    val keyToRequestCode = LinkedHashMap<String, Int>()

    @JvmField
    val launchedKeys = ArrayList<String>()

    abstract fun onLaunch(requestCode: Int, contract: ResultContract, input: Any?)
}
