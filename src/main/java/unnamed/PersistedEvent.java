/*
 * Immutable record pairing a stored event with its numeric id and transport context, compared,
 * hashed and printed by all three values.
 */
package unnamed;

public final class PersistedEvent {
    public final EventRecord event;
    public final long eventId;
    public final TransportContextInfo transportContext;

    public PersistedEvent(long eventId, TransportContextInfo transportContext, EventRecord event) {
        this.eventId = eventId;
        this.transportContext = transportContext;
        this.event = event;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof PersistedEvent) {
                PersistedEvent persistedEvent = (PersistedEvent) obj;
                // Context and event are compared with equals on this object's fields, so both must
                // be non-null here.
                if (this.eventId == persistedEvent.eventId && this.transportContext.equals(persistedEvent.transportContext) && this.event.equals(persistedEvent.event)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long id = this.eventId;
        // Starts from the id folded to an int (its two halves xored) xor 1000003. For each further
        // field it multiplies by 1000003 and xors that field's hash, so equal records hash alike.
        return ((((((int) (id ^ (id >>> 32))) ^ 1000003) * 1000003) ^ this.transportContext.hashCode()) * 1000003) ^ this.event.hashCode();
    }

    @Override
    public final String toString() {
        return "PersistedEvent{id=" + this.eventId + ", transportContext=" + this.transportContext + ", event=" + this.event + "}";
    }
}
