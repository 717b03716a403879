package unnamed;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/** A class's descriptor built element by element (real PluginGeneratedSerialDescriptor); addField is addElement. */
public class GeneratedDescriptor extends PluginGeneratedSerialDescriptor implements StructureDescriptor {
    public GeneratedDescriptor(String serialName, ChildSerializers serializer, int elementsCount) {
        super(serialName, serializer == null ? null : new ChildSerializersBridge(serializer), elementsCount);
    }

    public void addField(String name, boolean isOptional) {
        addElement(name, isOptional);
    }
}
