/*
 * Records an enum descriptor's serial name and its element names, in the order addElement is
 * called.
 */
package unnamed;

/** An enum's serial descriptor. */
public class EnumSchema extends SchemaBuilder {
    public final String serialName;
    public final java.util.List<String> elements = new java.util.ArrayList<>();

    public EnumSchema(String serialName, int elementCount) {
        this.serialName = serialName;
    }

    @Override
    public void addElement(String name, boolean optional) {
        // Names keep insertion order; a repeated name is stored again.
        elements.add(name);
    }
}
