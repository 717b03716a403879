package unnamed

/** What a launch block is started with. */
class LaunchSettings

/** The state a launch block reports to. */
class LaunchState

/** Kind 0: hands the launch state to delegate in scope. */
class LaunchStateTask(
    private val scope: LaunchScope?,
    private val delegate: Delegate?,
    private val settings: LaunchSettings?,
    private val state: LaunchState?,
    completion: Continuation?,
    private val kind: Int
) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        delegate?.call(state)
        return Unit
    }
}
