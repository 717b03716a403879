/*
 * Client-side binder proxy that sends one service request to a remote broker through a synchronous
 * transact call, marshalling the callbacks and the request into a parcel.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class GmsServiceBrokerProxy
  implements IInterface
{
  public final IBinder remote;
  
  public GmsServiceBrokerProxy(IBinder remote)
  {
    this.remote = remote;
  }
  
  public final void getService(GmsCallbacks callbacks, ServiceRequest request)
  {
    try
    {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();
      try
      {
        data.writeInterfaceToken("com.google.android.gms.common.internal.IGmsServiceBroker");
        data.writeStrongBinder(callbacks);
        // Writes 1 as a presence marker before the request is flattened into the same parcel.
        data.writeInt(1);
        ServiceRequestWriter.writeToParcel(request, data, 0);
        remote.transact(46, data, reply, 0);
        // Rethrows any exception the remote side wrote into the reply, and the finally block
        // recycles both parcels either way.
        reply.readException();
      }
      finally
      {
        reply.recycle();
        data.recycle();
      }
    }
    catch (Throwable thrown)
    {
      throw sneakyRethrow(thrown);
    }
  }
  
  @Override
  public final IBinder asBinder()
  {
    return remote;
  }
  
  // Rethrows checked exceptions (such as RemoteException) without declaring them
  private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
