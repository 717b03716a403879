package unnamed;

/** A source of saved values (compiled-form library internal). */
public interface ps1 {
    java.util.List a();
}
