package unnamed;

/** An enum's serializer: its values. */
public class EnumCodec {
    public Enum[] values;
}
