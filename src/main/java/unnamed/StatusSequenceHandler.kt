package unnamed

internal suspend inline fun handleStatusSequence(items: Array<ItemStatus>, handler: StatusHandler, flow: StatusFlow) {
    var count = 0
    items.forEach { status ->
        when (status) {
            ItemStatus.Cancelled -> Unit
            ItemStatus.Skipped -> handler.processOne(flow, count)
            ItemStatus.Failed -> handler.processTwo(flow, count)
        }
        // The count advances for Cancelled items too, so it always equals the item's index.
        count++
    }
}
