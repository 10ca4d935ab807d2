/*
 * This file is auto-generated.  DO NOT MODIFY.
 * Using: aidl, from src/main/aidl/com/selrolor/IRemoteService.aidl
 */
package com.selrolor;
/**
 * Lets a client hand the service a callback object and later withdraw it, over Binder. Both calls
 * block until the service has run them, and they rethrow any exception the service reports.
 */
public interface IRemoteService extends android.os.IInterface
{
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.selrolor.IRemoteService
  {
    /**
     * Written as the first token of every request and checked by enforceInterface on arrival, so
     * both processes must use this exact string or the call fails with a SecurityException.
     */
    private static final java.lang.String DESCRIPTOR = "com.selrolor.IRemoteService";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.selrolor.IRemoteService interface,
     * generating a proxy if needed.
     */
    public static com.selrolor.IRemoteService asInterface(android.os.IBinder obj)
    {
      // A null binder gives null, so callers must check the result before using it.
      if ((obj==null)) {
        return null;
      }
      // In the service's own process this finds the Stub itself, and calls go straight to it
      // without parceling; from another process, a Proxy wraps the binder.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof com.selrolor.IRemoteService))) {
        return ((com.selrolor.IRemoteService)iin);
      }
      return new com.selrolor.IRemoteService.Stub.Proxy(obj);
    }
    @Override public android.os.IBinder asBinder()
    {
      return this;
    }
    @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
    {
      java.lang.String descriptor = DESCRIPTOR;
      switch (code)
      {
        // Answers the framework's query for the interface name with the descriptor.
        case INTERFACE_TRANSACTION:
        {
          reply.writeString(descriptor);
          return true;
        }
        case TRANSACTION_registerCallback:
        {
          data.enforceInterface(descriptor);
          com.selrolor.IRemoteServiceCallback _arg0;
          // The caller's callback binder becomes a usable callback here: a Proxy when it lives in
          // another process, the object itself when local, and null when a null binder was sent.
          _arg0 = com.selrolor.IRemoteServiceCallback.Stub.asInterface(data.readStrongBinder());
          this.registerCallback(_arg0);
          // Tells the caller's readException that no error occurred, so the blocked call returns
          // normally.
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_unregisterCallback:
        {
          data.enforceInterface(descriptor);
          com.selrolor.IRemoteServiceCallback _arg0;
          _arg0 = com.selrolor.IRemoteServiceCallback.Stub.asInterface(data.readStrongBinder());
          this.unregisterCallback(_arg0);
          reply.writeNoException();
          return true;
        }
        default:
        {
          // Codes this interface doesn't define go to Binder's own handling.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements com.selrolor.IRemoteService
    {
      private android.os.IBinder mRemote;
      Proxy(android.os.IBinder remote)
      {
        mRemote = remote;
      }
      @Override public android.os.IBinder asBinder()
      {
        return mRemote;
      }
      public java.lang.String getInterfaceDescriptor()
      {
        return DESCRIPTOR;
      }
      @Override public void registerCallback(com.selrolor.IRemoteServiceCallback callback) throws android.os.RemoteException
      {
        // Both parcels come from a pool and go back to it in the finally block, even when transact
        // throws.
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeStrongBinder((((callback!=null))?(callback.asBinder()):(null)));
          // Flags 0 make this a blocking call that waits until the service has filled the reply
          // parcel.
          mRemote.transact(Stub.TRANSACTION_registerCallback, _data, _reply, 0);
          // Rethrows on this side an exception the service wrote into the reply.
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void unregisterCallback(com.selrolor.IRemoteServiceCallback callback) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeStrongBinder((((callback!=null))?(callback.asBinder()):(null)));
          mRemote.transact(Stub.TRANSACTION_unregisterCallback, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
    }
    /**
     * Each method's code is FIRST_CALL_TRANSACTION plus its position in the interface, so the
     * client and the service must be built from the same method order or calls reach the wrong
     * method.
     */
    static final int TRANSACTION_registerCallback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_unregisterCallback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
  }
  public void registerCallback(com.selrolor.IRemoteServiceCallback callback) throws android.os.RemoteException;
  public void unregisterCallback(com.selrolor.IRemoteServiceCallback callback) throws android.os.RemoteException;
}
