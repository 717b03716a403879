package unnamed;

import android.os.IBinder;

/**
 * Adds no behaviour; binder, descriptor and id go unchanged to BinderProxyBase.
 */
public final class ServiceConnectionProxy extends BinderProxyBase implements RemoteServiceApi {
   public ServiceConnectionProxy(IBinder binder, String descriptor, int id) {
      super(binder, descriptor, id);
   }
}
