package unnamed;

/** A composer's provided values (compiled-form library internal). */
public interface b53 {
}
