package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.session.MediaSession;
import android.os.Build;
import android.view.KeyEvent;

import j$.util.DesugarCollections;

import java.util.HashSet;

/**
 * Once the browser connects, forwards the broadcast's key event to the session, then releases the
 * callback and finishes pendingResult.
 */
public final class MediaButtonReceiverTask
  extends BrowserConnectionCallback
{
  public DelegateBox callback;
  public final Context context;
  public final Intent intent;
  public final BroadcastReceiver.PendingResult pendingResult;
  
  public MediaButtonReceiverTask(Context context, Intent intent, BroadcastReceiver.PendingResult pendingResult)
  {
    super(1);
    this.context = context;
    this.intent = intent;
    this.pendingResult = pendingResult;
  }
  
  @Override
  public final void dispatchMediaButton()
  {
    DelegateBox browser = callback;
    BrowserState state = (BrowserState)browser.target;
    // The session token is fetched once and cached on the browser state.
    if (state.sessionToken == null)
    {
      MediaSession.Token token = state.mediaBrowser.getSessionToken();
      state.sessionToken = new CompatSessionToken(token, null);
    }
    CompatSessionToken sessionToken = state.sessionToken;
    DesugarCollections.synchronizedSet(new HashSet<>());
    int sdkInt = Build.VERSION.SDK_INT;
    Context appContext = context;
    // API 29 and above use ControllerImplApi29.
    ControllerImpl controller = sdkInt >= 29 ? new ControllerImplApi29(appContext, sessionToken) : new ControllerImpl(appContext, sessionToken);
    KeyEvent keyEvent = (KeyEvent)intent.getParcelableExtra("android.intent.extra.KEY_EVENT");
    // Only this path releases the callback and finishes pendingResult; without a KeyEvent neither
    // happens here.
    if (keyEvent != null)
    {
      controller.mediaController.dispatchMediaButtonEvent(keyEvent);
      DelegateBox currentCallback = callback;
      currentCallback.release();
      pendingResult.finish();
      return;
    }
    pl.i("KeyEvent may not be null");
  }
  
  /**
   * Cancel and finish both release the callback and finish pendingResult; callback must be set
   * before either runs.
   */
  @Override
  public final void onCancel()
  {
    DelegateBox currentCallback = callback;
    currentCallback.release();
    pendingResult.finish();
  }
  
  @Override
  public final void onFinish()
  {
    DelegateBox currentCallback = callback;
    currentCallback.release();
    pendingResult.finish();
  }
}
