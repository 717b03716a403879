/*
 * Timeout watchdog bound to one socket: when time runs out it closes the socket, and it builds the
 * SocketTimeoutException that gets reported.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class SocketTimeoutTask
  extends TimeoutWatchdog
{
  public final Socket socket;
  
  public SocketTimeoutTask(Socket socket)
  {
    this.socket = socket;
  }
  
  @Override
  public final IOException newTimeoutException(IOException cause)
  {
    SocketTimeoutException timeoutException = new SocketTimeoutException("timeout");
    // A null cause leaves the exception unchained; otherwise the original I/O error becomes its
    // cause.
    if (cause != null) {
      timeoutException.initCause(cause);
    }
    return timeoutException;
  }
  
  @Override
  public final void timedOut()
  {
    Socket timedOutSocket = socket;
    try
    {
      // Closing the socket makes any read or write blocked on it fail, which is how the timeout
      // takes effect.
      timedOutSocket.close();
    }
    catch (Exception exception)
    {
      SocketSupport.logger.log(Level.WARNING, "Failed to close timed out socket ".concat(String.valueOf(timedOutSocket)), exception);
    }
    catch (AssertionError error)
    {
      // AssertionErrors are logged and swallowed only when SocketSupport.isAndroidSocketError
      // accepts them, and any other one propagates.
      if (SocketSupport.isAndroidSocketError(error))
      {
        Logger logger = SocketSupport.logger;
        Level level = Level.WARNING;
        String socketText = String.valueOf(timedOutSocket);
        logger.log(level, "Failed to close timed out socket ".concat(socketText), error);
      }
      else
      {
        throw error;
      }
    }
  }
}
