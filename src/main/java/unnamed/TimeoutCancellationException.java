/*
 * Cancellation exception that reports a timeout, so 500 gives "Timed out waiting for 500 ms".
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class TimeoutCancellationException
  extends CancellationException
{
  public TimeoutCancellationException(long timeoutMillis)
  {
    super("Timed out waiting for " + timeoutMillis + " ms");
  }
  
  @Override
  public final Throwable fillInStackTrace()
  {
    // Not calling super.fillInStackTrace means no stack walk happens; the trace is set to c82.P
    // instead.
    setStackTrace(c82.P);
    return this;
  }
}
