/*
 * Client-side Binder proxy that turns each service call into a transaction: it writes the
 * interface token, plus any argument, into a pooled Parcel, passes it to transactAndRead with that
 * method's transaction code, and decodes the single value in the reply. The request parcel is
 * recycled inside transactAndRead, and each method recycles the reply itself after reading it.
 */
package advertising.ipc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdProxy extends RemoteProxy implements AdvertisingIdService {
    public AdvertisingIdProxy(IBinder binder){
        super(binder);
    }

    @Override
    public final boolean isLimitAdTrackingEnabled() throws RemoteException {
        Parcel args = Parcel.obtain();

        // Written first so the receiving side can check which interface the call is meant for.
        args.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        // boolean argument written as an int
        args.writeInt(1);
        // From here args refers to the reply, since transactAndRead has already recycled the
        // request; codes 2, 1 and 6 pick the remote method, so each must match the service's
        // numbering.
        args = this.transactAndRead(args, 2);

        // Booleans come back as ints, so any nonzero value means true.
        boolean limitedTrackingEnabled = args.readInt() != 0;

        args.recycle();

        return limitedTrackingEnabled;
    }

    @Override
    public final String getId() throws RemoteException {
        Parcel args = Parcel.obtain();

        args.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        args = this.transactAndRead(args, 1);
        String advertisingId = args.readString();
        // The String has already been read out, so recycling the reply here does not affect the
        // returned value.
        args.recycle();
        return advertisingId;
    }

    @Override
    public final boolean isAdTrackingSupported() throws RemoteException {
        Parcel args = Parcel.obtain();

        args.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        args = this.transactAndRead(args, 6);
        boolean adTrackingSupported = args.readInt() != 0;

        args.recycle();

        return adTrackingSupported;
    }
}
