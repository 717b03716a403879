/*
 * Declares the reads a decoder offers: one method per primitive type and String, a read of a whole
 * value through a ValueDeserializer, and calls that open nested structures or return readers and
 * data scoped to a descriptor.
 */
package unnamed;

public interface PrimitiveReader {
    float readFloat();

    double readDouble();

    boolean readBoolean();

    char readChar();

    Object readValue(ValueDeserializer deserializer);

    int readInt();

    PrimitiveReader withContext(TypeDescriptor descriptor);

    String readString();

    FieldDescriptor getFieldDescriptor(TypeDescriptor descriptor);

    int getIntFor(TypeDescriptor descriptor);

    long readLong();

    boolean readNotNullMark();

    byte readByte();

    short readShort();

    /** Begins a structure (PodcastRouteSerializer). */
    StructureReader openStructure(StructureDescriptor descriptor);

    /** Begins a structure (ItunesPodcastSerializer). */
    CompositeDecoder getFieldDescriptor(SerialDescriptor descriptor);
}
