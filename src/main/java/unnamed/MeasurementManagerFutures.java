/*
 * Exposes measurement operations as ListenableFutures. Each call starts a coroutine task in a
 * scope built from DefaultDispatcher.a and converts it with Providers.toListenableFuture. Every
 * task object receives this instance, the call's arguments and a trailing integer (18, 16 or 6).
 */
package unnamed;

import android.net.Uri;
import android.view.InputEvent;

import androidx.privacysandbox.ads.adservices.measurement.DeletionRequest;
import androidx.privacysandbox.ads.adservices.measurement.SourceRegistrationRequest;
import androidx.privacysandbox.ads.adservices.measurement.WebSourceRegistrationRequest;
import androidx.privacysandbox.ads.adservices.measurement.WebTriggerRegistrationRequest;

import com.google.common.util.concurrent.ListenableFuture;

public final class MeasurementManagerFutures
  implements MeasurementClient
{
  /**
   * Also returned as the manager by getManager.
   */
  public final Providers delegate;
  
  public MeasurementManagerFutures(Providers delegate)
  {
    this.delegate = delegate;
  }
  
  /** The manager PodcastCoroutine kind 16 registers a source with. */
  @Override
  public androidx.privacysandbox.ads.adservices.measurement.MeasurementManager getManager()
  {
    return delegate;
  }

  public ListenableFuture getMeasurementApiStatus()
  {
    // The status query takes no arguments, so its task carries only this instance.
    return Providers.toListenableFuture(HtmlTextComposable.startAsync(ScopeFactory.scopeOf(DefaultDispatcher.a), null, new SuspendBlock(this, null, 18), 3));
  }
  
  public ListenableFuture registerSource(Uri uri, InputEvent event)
  {
    // uri.getClass() throws NullPointerException for a null uri, so the failure happens here on
    // the caller's thread and not inside the launched task.
    uri.getClass();
    return Providers.toListenableFuture(HtmlTextComposable.startAsync(ScopeFactory.scopeOf(DefaultDispatcher.a), null, new PodcastCoroutine(this, uri, event, null, 16), 3));
  }
  
  public ListenableFuture registerSourceFromRequest(SourceRegistrationRequest request)
  {
    throw null;
  }
  
  public ListenableFuture registerTrigger(Uri uri)
  {
    uri.getClass();
    // This follows the same pattern as registerSource, but the task holds only the uri and no
    // input event.
    return Providers.toListenableFuture(HtmlTextComposable.startAsync(ScopeFactory.scopeOf(DefaultDispatcher.a), null, new CoroutineTask(this, uri, null, 6), 3));
  }
  
  public ListenableFuture registerTriggerFromRequest(WebTriggerRegistrationRequest request)
  {
    throw null;
  }
  
  public ListenableFuture registerWebSource(WebSourceRegistrationRequest request)
  {
    throw null;
  }
  
  public ListenableFuture deleteRegistrations(DeletionRequest request)
  {
    throw null;
  }
}
