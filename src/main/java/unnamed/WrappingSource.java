/*
 * Forwarding input whose mode, fixed by the constructor used, decides the extra behavior: mode 0
 * records a read failure in holder, and mode 1 closes a held resource on close. holder is
 * therefore null or an exception in mode 0 and a CloseableHolder in mode 1.
 */
package unnamed;

public final class WrappingSource
  extends ForwardingInput
{
  public final int mode;
  public Object holder;
  
  public WrappingSource(InputSource source)
  {
    super(source);
    mode = 0;
  }
  
  public WrappingSource(InputSource source, CloseableHolder closeableHolder)
  {
    super(source);
    mode = 1;
    holder = closeableHolder;
  }
  
  @Override
  public void close()
  {
    switch (mode)
    {
    case 1: 
      ((CloseableHolder)holder).resource.close();
      super.close();
      break;
    default: 
      super.close();
    }
  }
  
  @Override
  public long read(SegmentBuffer sink, long byteCount)
  {
    switch (mode)
    {
    case 0: 
      // Remember the failure so the owner can inspect it later
      try
      {
        return super.read(sink, byteCount);
      }
      catch (Exception exception)
      {
        holder = exception;
        // The same exception is rethrown so callers still see it, and holder keeps only the latest
        // one.
        throw exception;
      }
    default: 
      return super.read(sink, byteCount);
    }
  }
}
