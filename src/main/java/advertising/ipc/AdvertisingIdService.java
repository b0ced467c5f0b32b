/*
 * Interface for the three remote calls: read the ID string and two boolean flags, each able to
 * fail with RemoteException.
 */
package advertising.ipc;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdvertisingIdService extends IInterface {
    String getId() throws RemoteException;

    boolean isLimitAdTrackingEnabled() throws RemoteException;

    boolean isAdTrackingSupported() throws RemoteException;
}
