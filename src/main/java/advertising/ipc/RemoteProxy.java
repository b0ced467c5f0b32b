/*
 * Base for Binder client proxies: it holds the remote IBinder and offers one helper that sends a
 * request parcel and hands back the reply parcel.
 */
package advertising.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteProxy implements IInterface{
    public final IBinder remote;

    public RemoteProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    /**
     * Makes a blocking call (flags 0) with the given code; data is recycled here in every case, so
     * callers must not touch it afterwards, while the returned reply belongs to the caller, who
     * must recycle it.
     */
    public final Parcel transactAndRead(Parcel data, int transactionCode) throws RemoteException {
        Parcel reply = Parcel.obtain();

        try {
            this.remote.transact(transactionCode, data, reply, 0);
            // Rethrows any exception the remote side wrote into the reply before the caller reads
            // results from it.
            reply.readException();
        } catch (RuntimeException | RemoteException e) {
            // On failure the reply is recycled here because the caller never receives it.
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }

        return reply;
    }
}
