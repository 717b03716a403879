/*
 * Removes the value this handle was created for from a SlotBuffer, under that buffer's lock, and
 * then lets the buffer clean up. It does this only while the index is still within the buffer and
 * the slot still holds this handle.
 */
package unnamed;

/**
 * Handle that clears its own slot in a buffer when run.
 */
public final class EvictEntryTask implements SlotHandle {

    public final SlotBuffer buffer;
    public final long index;
    public final Object value;
    public final Waiter listener;

    public EvictEntryTask(
            SlotBuffer buffer,
            long index,
            Object expectedValue,
            Waiter listener) {
        this.buffer = buffer;
        this.index = index;
        this.value = expectedValue;
        this.listener = listener;
    }

    @Override
    public final void run() {
        SlotBuffer currentBuffer = this.buffer;
        synchronized (currentBuffer) {
            // Indices below firstIndex have already left the buffer, so there is nothing to clear.
            if (index >= currentBuffer.firstIndex()) {
                // Clear the slot only while it still holds this handle
                Object[] elements = currentBuffer.slots;
                elements.getClass();
                long elementsIndex = index;
                // The mask assumes the slot array length is a power of two: index 10 in an 8-slot
                // array maps to slot 2.
                if (elements[(int) elementsIndex & elements.length - 1] != this) {
                    return;
                }

                SlotArrays.set(elements, elementsIndex, SlotArrays.EMPTY_SLOT);
                currentBuffer.cleanUp();
                return;
            }
        }
    }
}
