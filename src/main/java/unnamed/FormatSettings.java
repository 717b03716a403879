package unnamed;

/** A JSON format's settings. */
public class FormatSettings {
}
