package unnamed

/**
 * Zero runs the primary action; any other value runs the secondary one.
 */
suspend fun ScheduledActionCoroutine(kind3: Int, owner: ScheduledActionOwner) {
    val motionView = owner.host
    when (kind3) {
        0 -> motionView.primaryAction.execute()
        else -> motionView.secondaryAction.perform()
    }
}
