/*
 * Converts ItunesPodcast values to and from an encoded structure using one shared descriptor of
 * six elements, built in the static block. Writing opens a structure, hands field output to
 * ItunesPodcast.write$Self$app and then closes it. Reading loops over element indices until -1,
 * keeps each value in a local, records it in a bit mask and then builds the object. The element
 * order in the descriptor fixes the indices that deserialize and childSerializers both rely on.
 */
package unnamed;

import com.client.podlp.models.ItunesPodcast;

import java.util.List;

public final class ItunesPodcastSerializer implements GeneratedSerializer {
    public static final ItunesPodcastSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        ItunesPodcastSerializer itunesPodcastSerializer = new ItunesPodcastSerializer();
        INSTANCE = itunesPodcastSerializer;
        // The final argument 6 is the element count and matches the six addElement calls; only
        // feedUrl is added with the flag true.
        GeneratedDescriptor builder = new GeneratedDescriptor("com.client.podlp.models.ItunesPodcast", itunesPodcastSerializer, 6);
        builder.addElement("trackId", false);
        builder.addElement("feedUrl", true);
        builder.addElement("collectionName", false);
        builder.addElement("artworkUrl600", false);
        builder.addElement("artistName", false);
        builder.addElement("genres", false);
        descriptor = builder;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        ItunesPodcast podcast = (ItunesPodcast) value;
        SerialDescriptor descriptor = ItunesPodcastSerializer.descriptor;
        CompositeEncoder structure = encoder.beginStructure(descriptor);
        ItunesPodcast.write$Self$app(podcast, structure, descriptor);
        structure.endStructure(descriptor);
    }

    @Override
    public final Object deserialize(PrimitiveReader decoder) {
        SerialDescriptor descriptor = ItunesPodcastSerializer.descriptor;
        CompositeDecoder compositeDecoder = decoder.getFieldDescriptor(descriptor);
        LazyValue[] childSerializers = ItunesPodcast.$childSerializers;
        // Bit i is set when element i is read, so reading only trackId and genres gives 1 | 32 =
        // 33; the mask goes to the constructor along with the values.
        int seenMask = 0;
        long trackId = 0;
        List genres = null;
        String feedUrl = null;
        String collectionName = null;
        String artworkUrl = null;
        String artistName = null;
        int decoding = 1;
        while (decoding != 0) {
            int index = compositeDecoder.decodeElementIndex(descriptor);
            switch (index) {
                // Index -1 means no elements remain, which ends the loop.
                case -1:
                    decoding = 0;
                    break;
                case 0:
                    trackId = compositeDecoder.decodeLongElement(descriptor, 0);
                    seenMask |= 1;
                    break;
                case 1:
                    feedUrl = compositeDecoder.decodeStringElement(descriptor, 1);
                    seenMask |= 2;
                    break;
                case 2:
                    collectionName = compositeDecoder.decodeStringElement(descriptor, 2);
                    seenMask |= 4;
                    break;
                case 3:
                    artworkUrl = compositeDecoder.decodeStringElement(descriptor, 3);
                    seenMask |= 8;
                    break;
                case 4:
                    artistName = compositeDecoder.decodeStringElement(descriptor, 4);
                    seenMask |= 16;
                    break;
                case 5:
                    // The genres serializer comes lazily from ItunesPodcast.$childSerializers[5],
                    // and the current genres value is passed in as the previous one.
                    genres = (List) compositeDecoder.decodeSerializableElement(descriptor, 5, (ValueSerializer) childSerializers[5].getValue(), genres);
                    seenMask |= 32;
                    break;
                default:
                    // Indices other than -1 through 5 are handed to DecodingErrors.unknownIndex.
                    DecodingErrors.unknownIndex(index);
                    return null;
            }
        }
        compositeDecoder.endStructure(descriptor);
        return new ItunesPodcast(seenMask, trackId, feedUrl, collectionName, artworkUrl, artistName, genres, null);
    }

    @Override
    public final ValueSerializer[] childSerializers() {
        LazyValue[] childSerializers = ItunesPodcast.$childSerializers;
        // Entries follow descriptor order: a long for trackId, strings for the four text elements,
        // and the lazily resolved list serializer for genres.
        return new ValueSerializer[]{LongValueSerializer.INSTANCE, StringValueSerializer.INSTANCE, StringValueSerializer.INSTANCE, StringValueSerializer.INSTANCE, StringValueSerializer.INSTANCE, (ValueSerializer) childSerializers[5].getValue()};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
