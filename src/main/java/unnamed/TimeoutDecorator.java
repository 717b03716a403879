package unnamed;

/**
 * Wraps whatever the delegate returns in a TimedResult carrying durationMillis.
 */
public final class TimeoutDecorator
  implements ResultInterceptor
{
  public final ResultInterceptor delegate;
  public final long durationMillis;
  
  public TimeoutDecorator(BaseInterceptor delegate, long durationMillis)
  {
    this.delegate = delegate;
    this.durationMillis = durationMillis;
  }
  
  @Override
  public final InterceptResult intercept(InterceptInput input)
  {
    InterceptResult result = delegate.intercept(input);
    return new TimedResult(result, durationMillis);
  }
  
  @Override
  public final boolean equals(Object other)
  {
    if (!(other instanceof TimeoutDecorator)) {
      return false;
    }
    TimeoutDecorator decorator = (TimeoutDecorator)other;
    if ((decorator.durationMillis == durationMillis) && (CollectionUtils.areEqual(decorator.delegate, delegate))) {
      return true;
    }
    return false;
  }
  
  @Override
  public final int hashCode()
  {
    // Combines the delegate hash with the long fold of the duration, using the same fields as
    // equals.
    int i = delegate.hashCode() * 31;
    long l = durationMillis;
    return i + (int)(l ^ l >>> 32);
  }
}
