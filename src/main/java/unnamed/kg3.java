package unnamed;

/** The lines after a key (compiled-form library internal). */
public interface kg3 {
    java.util.List e(Integer key);
}
