/*
 * Defines a Binder callback that delivers two maps when a cache load completes, either in one
 * process or across processes. Stub.asInterface returns the local object when the binder lives in
 * this process, and otherwise wraps the binder in Proxy. Proxy writes the interface token and both
 * maps into a parcel and sends transaction 1. Stub.onTransact checks the token, reads the maps
 * back in the same order, and calls onLoadComplete. Proxy.sDefaultImpl is shared by every proxy
 * and receives the call when the remote side does not handle the transaction.
 */
package com.lorradex.sqlcache;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.lorradex.annotation.KeepMetadata;

import java.util.Map;

public interface ISqlCacheLoadCallback extends IInterface {
    @KeepMetadata(value = {0, 1, 517, 266})
    abstract class Stub extends Binder implements ISqlCacheLoadCallback {
        public Stub() {
            // Registers this object under the descriptor so that queryLocalInterface on its own
            // binder returns it, and asInterface can then skip the proxy.
            this.attachInterface(this, "com.ss.android.socialbase.downloader.db.ISqlCacheLoadCompleteCallbackAidl");
        }

        public static ISqlCacheLoadCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                IInterface iInterface = binder.queryLocalInterface("com.ss.android.socialbase.downloader.db.ISqlCacheLoadCompleteCallbackAidl");
                // A local match is returned directly; a null or non-matching result means the
                // binder is remote, so calls go through a new Proxy.
                return iInterface != null && iInterface instanceof ISqlCacheLoadCallback ? (ISqlCacheLoadCallback) iInterface : new Proxy(binder);
            }
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answers a descriptor query by writing the same descriptor string that is used
                // for the interface token.
                case 1598968902:
                    reply.writeString("com.ss.android.socialbase.downloader.db.ISqlCacheLoadCompleteCallbackAidl");
                    return true;
                case 1:
                    data.enforceInterface("com.ss.android.socialbase.downloader.db.ISqlCacheLoadCompleteCallbackAidl");
                    ClassLoader classLoader = getClass().getClassLoader();
                    // The maps are read in the order Proxy writes them, downloadCache first and
                    // then downloadInfoCache; changing the order on only one side would swap the
                    // arguments.
                    onLoadComplete(data.readHashMap(classLoader)
                            , data.readHashMap(classLoader));
                    reply.writeNoException();
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public static ISqlCacheLoadCallback getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @KeepMetadata(value = {0, 1, 517, 1647})
        private static class Proxy implements ISqlCacheLoadCallback {
            public IBinder remote;

            public static ISqlCacheLoadCallback sDefaultImpl;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void onLoadComplete(Map downloadCache, Map downloadInfoCache) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.ss.android.socialbase.downloader.db.ISqlCacheLoadCompleteCallbackAidl");
                    parcel.writeMap(downloadCache);
                    parcel.writeMap(downloadInfoCache);
                    // Fall back to the default implementation when the remote call is not handled
                    if (!this.remote.transact(1, parcel, reply, 0) &&
                            Stub.getDefaultImpl() != null) {
                        getDefaultImpl().onLoadComplete(downloadCache, downloadInfoCache);
                        return;
                    }
                    // Throws any exception that the remote side recorded in the reply; on success
                    // Stub writes no exception, so this returns normally.
                    reply.readException();
                } finally {
                    // Both parcels come from the pool through obtain and are released here, which
                    // also happens when the fallback returns early.
                    reply.recycle();
                    parcel.recycle();
                }
            }
        }
    }

    void onLoadComplete(Map downloadCache, Map downloadInfoCache) throws RemoteException;
}
