/*
 * Abstract Binder base for a service-side implementation of the three calls; it declares no
 * members of its own.
 */
package advertising.ipc;

import android.os.Binder;
import android.os.IInterface;

public abstract class AdvertisingIdStub extends Binder implements AdvertisingIdService, IInterface {
}
