package unnamed;

public final class SuspendContinuation2 extends ContinuationBase
{
  public final PodcastIndexClient owner;
  public Object result;
  public int label;
  
  public SuspendContinuation2(PodcastIndexClient owner, ContinuationBase completion)
  {
    super(completion);
    this.owner = owner;
  }
  
  @Override
  public final Object invokeSuspend(Object result)
  {
    this.result = result;
    // Setting the sign bit marks a resumed call, so fetchBatchByGuids continues from label instead
    // of starting over.
    label |= 1 << 31;
    return owner.fetchBatchByGuids(null, this);
  }
}
