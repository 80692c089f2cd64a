/*
 * Receives bind callbacks for a remote ID service and publishes the resulting interface into a
 * shared holder. On connect it wraps the binder, stores it, then wakes one thread waiting on the
 * holder's lock; on disconnect it clears the stored interface.
 */
package openid.service;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import binder.BinderStub;
import binder.RemoteInterface;
import binder.RemoteProxy;
import common.DecodeProgressListener;

/**
 * Description : 实现读取oaid功能，该类为oaid的服务绑定获取Service服务后的回调
 */

public final class OpenIdServiceConnection implements ServiceConnection
{
    public final DecodeProgressListener connectionHolder;

    public OpenIdServiceConnection(DecodeProgressListener connectionHolder)
    {
        this.connectionHolder = connectionHolder;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service)
    {
        DecodeProgressListener connectionHolder = this.connectionHolder;
        int i = BinderStub.NO_TRANSACTION;
        RemoteInterface remoteInterface = null;
        // A null binder stores null but still wakes the waiter, which must then cope with a null
        // interface.
        if (service != null)
        {
            IInterface iInterface = service.queryLocalInterface("com.heytap.openid.IOpenID");
            // A local object of the expected type is used directly; otherwise calls go through a
            // RemoteProxy over the binder.
            if (iInterface == null || !(iInterface instanceof RemoteInterface))
            {
                remoteInterface = new RemoteProxy(service);
            } else
            {
                remoteInterface = (RemoteInterface) iInterface;
            }
        }
        // Storing before the synchronized notify means a waiter that regains the lock sees the new
        // interface.
        connectionHolder.remoteService = remoteInterface;
        synchronized (this.connectionHolder.lock)
        {
            this.connectionHolder.lock.notify();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name)
    {
        this.connectionHolder.remoteService = null;
    }
}
