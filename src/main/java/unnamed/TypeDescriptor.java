/*
 * An abstract description of a serializable type: its element count, its kind, and each element's
 * name and annotations by index.
 */
package unnamed;

/** A serial descriptor. */
public abstract class TypeDescriptor {
    public abstract int elementCount();
    public abstract java.util.List elementAnnotations(int index);
    public abstract Object kind();
    public abstract String elementName(int index);
}
