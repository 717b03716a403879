/*
 * Converts PodcastRoute values to and from a structured format with two nullable string fields, id
 * at index 0 and feedUrl at index 1. The descriptor is built once in the static block and shared
 * by deserialize, serialize and getDescriptor. Its field order has to match the order of
 * childSerializers.
 */
package unnamed;

import com.client.podlp.ui.navigation.PodcastRoute;

public final class PodcastRouteSerializer
  implements StructSerializer
{
  private static final StructureDescriptor descriptor;
  /**
   * INSTANCE is created before the static block runs because static initializers run in textual
   * order, so the descriptor receives a non-null serializer.
   */
  public static final PodcastRouteSerializer INSTANCE = new PodcastRouteSerializer();
  
  static
  {
    GeneratedDescriptor generated = new GeneratedDescriptor("com.client.podlp.ui.navigation.PodcastRoute", INSTANCE, 2);
    generated.addField("id", true);
    generated.addField("feedUrl", true);
    descriptor = generated;
  }
  
  @Override
  public final Object deserialize(PrimitiveReader reader)
  {
    StructureDescriptor descriptor = PodcastRouteSerializer.descriptor;
    StructureReader structure = reader.openStructure(descriptor);
    boolean reading = true;
    // Bit 0 marks id and bit 1 marks feedUrl. For example, input holding only feedUrl ends with
    // seenFields 2 and id null, and both go to the PodcastRoute constructor.
    int seenFields = 0;
    String id = null;
    String feedUrl = null;
    while (reading)
    {
      int index = structure.nextIndex(descriptor);
      switch (index)
      {
      case -1: 
        reading = false;
        break;
      case 0: 
        id = (String)structure.readNullable(descriptor, 0, StringSerializer.a, id);
        seenFields |= 0x1;
        break;
      case 1: 
        feedUrl = (String)structure.readNullable(descriptor, 1, StringSerializer.a, feedUrl);
        seenFields |= 0x2;
        break;
      default: 
        // An index other than 0, 1 or the -1 end marker goes to GapSpec.failOnFieldIndex, and null
        // is returned only if that call comes back.
        GapSpec.failOnFieldIndex(index);
        return null;
      }
    }
    structure.finish(descriptor);
    return new PodcastRoute(seenFields, id, feedUrl, null);
  }
  
  @Override
  public final ValueSerializer[] childSerializers()
  {
    StringSerializer stringSerializer = StringSerializer.a;
    return new ValueSerializer[] { MathFunction.nullableOf(stringSerializer), MathFunction.nullableOf(stringSerializer) };
  }
  
  @Override
  public final StructureDescriptor getDescriptor()
  {
    return descriptor;
  }
  
  @Override
  public final void serialize(hf6 encoder, Object value)
  {
    PodcastRoute route = (PodcastRoute)value;
    // getClass throws NullPointerException on a null value before any output is written.
    route.getClass();
    StructureDescriptor descriptor = PodcastRouteSerializer.descriptor;
    StructureWriter structure = encoder.y(descriptor);
    PodcastRoute.write$Self$app(route, structure, descriptor);
    structure.finish(descriptor);
  }
}
