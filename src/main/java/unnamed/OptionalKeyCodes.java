package unnamed;

/** Key codes that only some devices define (KeyCodeHolder reads them by reflection). */
public final class OptionalKeyCodes {
    public static final OptionalKeyCodes companion = new OptionalKeyCodes();

    private OptionalKeyCodes() {
    }
}
