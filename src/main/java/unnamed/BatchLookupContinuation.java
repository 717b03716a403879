/*
 * Continuation that stores the resume result and label for PodcastIndexClient.fetchBatchByGuids
 * and re-enters that method when resumed.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class BatchLookupContinuation extends ContinuationBase
{
  public final PodcastIndexClient owner;
  public Object result;
  public int label;
  
  public BatchLookupContinuation(PodcastIndexClient owner, Continuation completion)
  {
    super(completion);
    this.owner = owner;
  }
  
  @Override
  public final Object invokeSuspend(Object result)
  {
    this.result = result;
    // Setting the top bit of label marks the call as a resumption, and null takes the place of the
    // first argument.
    label |= 1 << 31;
    return owner.fetchBatchByGuids(null, this);
  }
}
