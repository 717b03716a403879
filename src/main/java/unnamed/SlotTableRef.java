package unnamed;

/** A slot table (compiled-form library internal). */
public interface SlotTableRef {
}
