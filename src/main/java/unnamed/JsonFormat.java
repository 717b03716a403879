package unnamed;

/** A JSON format. */
public class JsonFormat {
    public FormatSettings settings;
}
