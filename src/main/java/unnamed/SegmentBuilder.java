package unnamed;

import j$.util.Objects;

public final class SegmentBuilder
{
  public final int baseIndex;
  public final int padding;
  public final Object factory;
  public final Object source;
  public final Object layout;
  public final Object format;
  
  public SegmentBuilder(MediaTrackFormat inputFormat, MediaTrackFormat outputFormat, int baseIndex, int padding, AudioOutputSpec outputSpec, AudioProcessorChain processorChain)
  {
    format = inputFormat;
    factory = outputFormat;
    this.baseIndex = baseIndex;
    this.padding = padding;
    source = outputSpec;
    layout = processorChain;
  }
  
  public SegmentBuilder(GridSlots slots, int baseIndex, int padding, ItemProvider itemProvider, LineSpanProvider lineProvider)
  {
    layout = slots;
    format = slots;
    this.baseIndex = baseIndex;
    this.padding = padding;
    factory = itemProvider;
    source = lineProvider;
  }
  
  /**
   * Returns constraints with a fixed width spanning the covered slots, e.g. positions {0,50,100},
   * sizes {40,40,40}, slot 0, span 3 gives 100+40-0 = 140.
   */
  public long computeStartOffset(int startSlot, int span)
  {
    GridSlots slots = (GridSlots)format;
    int[] sizes = (int[])slots.sizes;
    int width;
    if (span == 1) {
      width = sizes[startSlot];
    } else {
      int endSlot = span + startSlot - 1;
      int[] positions = (int[])slots.positions;
      width = positions[endSlot] + sizes[endSlot] - positions[startSlot];
    }
    // A negative width is clamped to 0.
    if (width < 0) {
      width = 0;
    }
    if (width < 0) {
      ArgumentChecks.fail("width must be >= 0");
    }
    return ConstraintMath.create(width, width, 0, Integer.MAX_VALUE);
  }
  
  public MeasuredLine createSegment(int lineIndex)
  {
    LineSpans line = ((LineSpanProvider)source).lineAt(lineIndex);
    int firstIndex = line.firstIndex;
    int size = line.spans.size();
    int spacing;
    // Spacing applies only to non-empty lines that do not end exactly at baseIndex; that line and
    // empty lines get 0.
    if ((size != 0) && (firstIndex + size != baseIndex)) {
      spacing = padding;
    } else {
      spacing = 0;
    }
    MeasuredItem[] items = new MeasuredItem[size];
    int startSlot = 0;
    for (int index = 0; index < size; index++)
    {
      int span = (int)((SpanValue)line.spans.get(index)).packed;
      long constraints = computeStartOffset(startSlot, span);
      MeasuredItem item = ((ItemProvider)factory).createItem(firstIndex + index, constraints, startSlot, span, spacing);
      // Items take consecutive slots, each starting where the previous span ended.
      startSlot += span;
      items[index] = item;
    }
    return new MeasuredLine(lineIndex, items, (GridSlots)layout, line.spans, spacing);
  }
  
  /**
   * Works only for builders made with the first constructor; with the second, format holds
   * GridSlots and the cast fails.
   */
  public static boolean isRawAudio(SegmentBuilder builder)
  {
    return Objects.equals(((MediaTrackFormat)builder.format).sampleMimeType, "audio/raw");
  }
}
