package unnamed;

/**
 * Serializer for kotlin.Byte. Encoding accepts any Number and keeps only its low 8 bits, so 300
 * becomes 44.
 */
public final class ByteSerializer implements ValueSerializer {
    public static final ByteSerializer INSTANCE = new ByteSerializer();
    public static final PrimitiveDescriptor DESCRIPTOR = new PrimitiveDescriptor("kotlin.Byte", PrimitiveKinds.BYTE);

    @Override
    public final void encode(ValueEncoder valueEncoder, Object obj) {
        valueEncoder.encodeByte(((Number) obj).byteValue());
    }

    @Override
    public final Object decode(PrimitiveReader primitiveReader) {
        return primitiveReader.readByte();
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return DESCRIPTOR;
    }
}
