package unnamed;

public final class HexHashCodeField
  extends FieldEncoder
{
  public HexHashCodeField(FieldOptions options, int index)
  {
    super(options, index);
  }
  
  @Override
  public final void encodeHashCode(ValueWriter writer, Object value)
  {
    // The value's hashCode is written as a hex int; a null value throws.
    writer.writeInt(value.hashCode(), IntEncoding.HEX, (FieldOptions)options);
  }
}
