package unnamed;

import kotlinx.serialization.UnknownFieldException;

/** An element index outside a serializer's descriptor (real UnknownFieldException). */
public final class DecodingErrors {
    private DecodingErrors() {
    }

    public static void unknownIndex(int index) {
        throw new UnknownFieldException(index);
    }
}
