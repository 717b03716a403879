package unnamed;

/** A polymorphic serializer. */
public class PolySerializer {
}
