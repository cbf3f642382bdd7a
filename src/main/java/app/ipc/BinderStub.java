/*
 * Base for local Binder services. The constructor registers this object under the given
 * descriptor. onTransact checks each incoming call and then hands it to dispatchTransaction, which
 * subclasses override. Both kind values take identical paths.
 */
package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BinderStub extends Binder implements IInterface {
    public final int kind;


    @Override
    public final boolean onTransact(int opcode, Parcel data, Parcel reply, int fl) throws RemoteException {
        int opc = this.kind;
        boolean ret = true;


        switch (opc) {
            case 0: {
                // 16777215 is LAST_CALL_TRANSACTION, so codes above it are system transactions
                // that Binder's own onTransact answers first; only the ones it rejects reach
                // dispatchTransaction.
                if (opcode > 16777215) {
                    if (super.onTransact(opcode, data, reply, fl)) {
                        return ret;
                    }
                } else {
                    // User codes must carry the matching interface token, and enforceInterface
                    // throws SecurityException otherwise.
                    data.enforceInterface(this.getInterfaceDescriptor());
                }
                ret = this.dispatchTransaction(opcode, data, reply);
                return ret;
            }
            default: {
                if (opcode > 16777215) {
                    if (super.onTransact(opcode, data, reply, fl)) {
                        return ret;
                    }
                } else {
                    data.enforceInterface(this.getInterfaceDescriptor());
                }
                ret = this.dispatchTransaction(opcode, data, reply);
                return ret;
            }
        }
    }

    /**
     * The default reports every code as unhandled by returning false.
     */
    public boolean dispatchTransaction(int code, Parcel data, Parcel reply) throws RemoteException {
        return false;
    }

    public BinderStub(final String descriptor, int kind) {
        this.kind = kind;
        switch (kind) {
            default: {

                // attachInterface lets queryLocalInterface return this object to callers in the
                // same process.
                attachInterface(this, descriptor);
                break;
            }
            case 1: {
                attachInterface(this, descriptor);
                break;
            }

        }
    }


    public final IBinder asBinder() {
        return this;
    }


}
