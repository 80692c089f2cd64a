/*
 * Abstract Binder base for RemoteInterface implementations, with zero transaction code.
 */
package binder;

import android.os.Binder;

public abstract class BinderStub extends Binder implements RemoteInterface {

    public final static int NO_TRANSACTION = 0;
}
