package unnamed;

/** The scroll delta holder of a bring-into-view pass (compiled-form library internal). */
public abstract class qd5 {
    public long e;
}
