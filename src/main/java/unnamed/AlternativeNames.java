package unnamed;

/** Other names a JSON property is read under. */
public interface AlternativeNames {
    String[] names();
}
