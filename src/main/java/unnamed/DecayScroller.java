package unnamed;

public final class DecayScroller
  implements PopupPlacer
{
  public final AlignmentSpec decayer;
  public final OffsetSource velocitySource;
  public long lastVelocity;
  
  public DecayScroller(AlignmentSpec decayer, OffsetSource velocitySource)
  {
    this.decayer = decayer;
    this.velocitySource = velocitySource;
    lastVelocity = 0L;
  }
  
  @Override
  public final long scroll(IntBounds anchorBounds, long windowSize, LayoutDir layoutDirection, long popupContentSize)
  {
    long current = velocitySource.current();
    // Fall back to the last known value while the source reports "unspecified"
    if ((0x7FFFFFFF7FFFFFFFL & current) == 9205357640488583168L) {
      current = lastVelocity;
    }
    // A specified value is remembered as the fallback for later calls.
    lastVelocity = current;
    long aligned = decayer.align(popupContentSize, 0L, layoutDirection);
    int left = anchorBounds.left;
    // The anchor's left goes in the high 32 bits and its top in the low 32, matching the packed
    // offsets added to it.
    return OffsetMath.add(OffsetMath.add(anchorBounds.top & 0xffffffffL | (long)left << 32, jh3.P(current)), aligned);
  }
}
