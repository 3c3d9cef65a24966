/*
 * Client-side Binder proxy for the Custom Tabs service. Each method marshals its arguments into a
 * Parcel headed by the interface descriptor, sends a synchronous transaction to remote under a
 * fixed code, rethrows any remote exception through readException and decodes the reply. Session
 * methods write the caller's SessionCallback first, as a strong interface. Both Parcels come from
 * the pool and are recycled in finally, on success or failure.
 */
package app.customtabs;

import app.browser.MessageChannelBinder;
import app.browser.SessionCallback;

import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.analytics.AnalyticsBridge;

public final class CustomTabsServiceProxy implements CustomTabsService {
    /**
     * Must be set to the service's binder before any call; each method dereferences it with no
     * check.
     */
    public IBinder remote;


    @Override
    public final IBinder asBinder() {
        return remote;
    }

    /**
     * Code 13; a nonzero reply int means true, so 1 gives true and 0 gives false.
     */
    public final boolean sendExtraCommand(SessionCallback sessionBinder, Bundle data) throws RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
            _data.writeInterfaceToken(DESCRIPTOR);
            _data.writeStrongInterface(sessionBinder);
            AnalyticsBridge.writeTyped(_data, data);
            // Flag 0 makes the call blocking and two-way; each code must match the numbering the
            // service's stub uses.
            remote.transact(13, _data, _reply, 0);
            // The exception header is read first, so a remote failure is rethrown here instead of
            // being misread as the result.
            _reply.readException();
            return (0 != _reply.readInt());
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    public final boolean newSession(SessionCallback sessionBinder) throws RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
            _data.writeInterfaceToken(DESCRIPTOR);
            _data.writeStrongInterface(sessionBinder);
            remote.transact(3, _data, _reply, 0);
            _reply.readException();
            return (0 != _reply.readInt());
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    /**
     * Unlike the boolean methods, this one returns the reply int unchanged, handing callers the
     * service's result code.
     */
    public final int postMessage(SessionCallback sessionBinder, String message, Bundle extras) throws RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
            _data.writeInterfaceToken(DESCRIPTOR);
            _data.writeStrongInterface(sessionBinder);
            _data.writeString(message);
            AnalyticsBridge.writeTyped(_data, extras);
            remote.transact(8, _data, _reply, 0);
            _reply.readException();
            return _reply.readInt();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    public final boolean mayLaunchUrl(SessionCallback sessionBinder, Uri url) throws RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
            _data.writeInterfaceToken(DESCRIPTOR);
            _data.writeStrongInterface(sessionBinder);
            AnalyticsBridge.writeTyped(_data, url);
            remote.transact(7, _data, _reply, 0);
            _reply.readException();
            return (0 != _reply.readInt());
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    public final boolean launchUrlHint(SessionCallback sessionBinder, Uri url, Bundle extras) throws RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
            _data.writeInterfaceToken(DESCRIPTOR);
            _data.writeStrongInterface(sessionBinder);
            AnalyticsBridge.writeTyped(_data, url);
            AnalyticsBridge.writeTyped(_data, extras);
            // url is written before extras; the service reads code 11 arguments in this same
            // order.
            remote.transact(11, _data, _reply, 0);
            _reply.readException();
            return (0 != _reply.readInt());
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    public final boolean requestPostMessageChannel(SessionCallback sessionBinder, MessageChannelBinder origin, Bundle extras) throws RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
            _data.writeInterfaceToken(DESCRIPTOR);
            _data.writeStrongInterface(sessionBinder);
            // The origin goes in as a raw binder rather than an interface, between the session and
            // the extras.
            _data.writeStrongBinder(origin);
            AnalyticsBridge.writeTyped(_data, extras);
            remote.transact(14, _data, _reply, 0);
            _reply.readException();
            return (0 != _reply.readInt());
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    public final boolean warmup() throws RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken(DESCRIPTOR);
            // warmup sends no session; a single long of 0 is its only argument, under code 2.
            _data.writeLong(0L);
            remote.transact(2, _data, _reply, 0);
            _reply.readException();
            return (0 != _reply.readInt());
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

}
