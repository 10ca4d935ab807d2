/*
 * This file is auto-generated.  DO NOT MODIFY.
 * Using: aidl, from src/main/aidl/com/selrolor/IRemoteServiceCallback.aidl
 */
package com.selrolor;
/**
 * Carries the player's events from the service to each registered client over Binder. Every Proxy
 * method sends with FLAG_ONEWAY and no reply parcel, so the sender returns once the call is queued
 * and learns nothing of what the receiver does, not even a thrown exception.
 */
public interface IRemoteServiceCallback extends android.os.IInterface
{
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.selrolor.IRemoteServiceCallback
  {
    /**
     * Token checked by enforceInterface in every case below; the sender's Proxy writes the same
     * string, so a mismatch between the two processes makes each event fail on arrival.
     */
    private static final java.lang.String DESCRIPTOR = "com.selrolor.IRemoteServiceCallback";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.selrolor.IRemoteServiceCallback interface,
     * generating a proxy if needed.
     */
    public static com.selrolor.IRemoteServiceCallback asInterface(android.os.IBinder obj)
    {
      // A null binder gives null, so a service holding this result must check it before sending
      // events.
      if ((obj==null)) {
        return null;
      }
      // When the callback lives in the same process, the Stub itself comes back and events run
      // directly on the sender's thread; otherwise a Proxy is made and each event is parceled.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof com.selrolor.IRemoteServiceCallback))) {
        return ((com.selrolor.IRemoteServiceCallback)iin);
      }
      return new com.selrolor.IRemoteServiceCallback.Stub.Proxy(obj);
    }
    @Override public android.os.IBinder asBinder()
    {
      return this;
    }
    @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
    {
      // Each case reads its arguments in exactly the order the matching Proxy method wrote them; a
      // Parcel has no field names, so one value read out of place shifts every value after it.
      java.lang.String descriptor = DESCRIPTOR;
      switch (code)
      {
        case INTERFACE_TRANSACTION:
        {
          // Answers the framework's query for the interface name with the descriptor.
          reply.writeString(descriptor);
          return true;
        }
        // Reads 21 values: five ints, four strings, an int, a string, an int, a float, five ints,
        // two strings and a final int, matching the Proxy's write order.
        case TRANSACTION_playInfoEvent:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          int _arg1;
          _arg1 = data.readInt();
          int _arg2;
          _arg2 = data.readInt();
          int _arg3;
          _arg3 = data.readInt();
          int _arg4;
          _arg4 = data.readInt();
          java.lang.String _arg5;
          _arg5 = data.readString();
          java.lang.String _arg6;
          _arg6 = data.readString();
          java.lang.String _arg7;
          _arg7 = data.readString();
          java.lang.String _arg8;
          _arg8 = data.readString();
          int _arg9;
          _arg9 = data.readInt();
          java.lang.String _arg10;
          _arg10 = data.readString();
          int _arg11;
          _arg11 = data.readInt();
          float _arg12;
          _arg12 = data.readFloat();
          int _arg13;
          _arg13 = data.readInt();
          int _arg14;
          _arg14 = data.readInt();
          int _arg15;
          _arg15 = data.readInt();
          int _arg16;
          _arg16 = data.readInt();
          int _arg17;
          _arg17 = data.readInt();
          java.lang.String _arg18;
          _arg18 = data.readString();
          java.lang.String _arg19;
          _arg19 = data.readString();
          int _arg20;
          _arg20 = data.readInt();
          // Nothing is written to the reply: the sender passed none and does not wait, so neither
          // a result nor an exception can go back.
          this.playInfoEvent(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5, _arg6, _arg7, _arg8, _arg9, _arg10, _arg11, _arg12, _arg13, _arg14, _arg15, _arg16, _arg17, _arg18, _arg19, _arg20);
          return true;
        }
        // Reads 20 values in the Proxy's order, with the two booleans in the ninth and tenth
        // positions and the float in the eleventh.
        case TRANSACTION_playHistoryInfoEvent:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          java.lang.String _arg1;
          _arg1 = data.readString();
          java.lang.String _arg2;
          _arg2 = data.readString();
          java.lang.String _arg3;
          _arg3 = data.readString();
          int _arg4;
          _arg4 = data.readInt();
          java.lang.String _arg5;
          _arg5 = data.readString();
          int _arg6;
          _arg6 = data.readInt();
          int _arg7;
          _arg7 = data.readInt();
          boolean _arg8;
          // Booleans travel as ints; the Proxy writes 1 or 0, and any non-zero value reads back as
          // true.
          _arg8 = (0!=data.readInt());
          boolean _arg9;
          _arg9 = (0!=data.readInt());
          float _arg10;
          // The story speed is the only float here and must be read with readFloat to match the
          // Proxy's writeFloat.
          _arg10 = data.readFloat();
          int _arg11;
          _arg11 = data.readInt();
          int _arg12;
          _arg12 = data.readInt();
          int _arg13;
          _arg13 = data.readInt();
          int _arg14;
          _arg14 = data.readInt();
          int _arg15;
          _arg15 = data.readInt();
          int _arg16;
          _arg16 = data.readInt();
          java.lang.String _arg17;
          _arg17 = data.readString();
          java.lang.String _arg18;
          _arg18 = data.readString();
          int _arg19;
          _arg19 = data.readInt();
          this.playHistoryInfoEvent(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5, _arg6, _arg7, _arg8, _arg9, _arg10, _arg11, _arg12, _arg13, _arg14, _arg15, _arg16, _arg17, _arg18, _arg19);
          return true;
        }
        // Three values: an int, a boolean sent as an int, and another int, in that order.
        case TRANSACTION_onWebLoadEvent:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          boolean _arg1;
          _arg1 = (0!=data.readInt());
          int _arg2;
          _arg2 = data.readInt();
          this.onWebLoadEvent(_arg0, _arg1, _arg2);
          return true;
        }
        // Single-boolean events, this one and those below, each read one int and treat any
        // non-zero value as true.
        case TRANSACTION_onErrorEvent:
        {
          data.enforceInterface(descriptor);
          boolean _arg0;
          _arg0 = (0!=data.readInt());
          this.onErrorEvent(_arg0);
          return true;
        }
        // Single-int events, this one and those below, read one int and pass it on unchanged.
        case TRANSACTION_onBufferPercent:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.onBufferPercent(_arg0);
          return true;
        }
        case TRANSACTION_onPlayFinish:
        {
          data.enforceInterface(descriptor);
          boolean _arg0;
          _arg0 = (0!=data.readInt());
          this.onPlayFinish(_arg0);
          return true;
        }
        case TRANSACTION_onExitEvent:
        {
          data.enforceInterface(descriptor);
          boolean _arg0;
          _arg0 = (0!=data.readInt());
          this.onExitEvent(_arg0);
          return true;
        }
        case TRANSACTION_onTimingEvent:
        {
          data.enforceInterface(descriptor);
          boolean _arg0;
          _arg0 = (0!=data.readInt());
          this.onTimingEvent(_arg0);
          return true;
        }
        case TRANSACTION_onPlayerSateEvent:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.onPlayerSateEvent(_arg0);
          return true;
        }
        case TRANSACTION_messageEvent:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.messageEvent(_arg0);
          return true;
        }
        case TRANSACTION_totalEvent:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.totalEvent(_arg0);
          return true;
        }
        case TRANSACTION_onLoadEvent:
        {
          data.enforceInterface(descriptor);
          boolean _arg0;
          _arg0 = (0!=data.readInt());
          this.onLoadEvent(_arg0);
          return true;
        }
        case TRANSACTION_playEvent:
        {
          data.enforceInterface(descriptor);
          boolean _arg0;
          _arg0 = (0!=data.readInt());
          this.playEvent(_arg0);
          return true;
        }
        case TRANSACTION_onCountDown:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.onCountDown(_arg0);
          return true;
        }
        // Codes this interface doesn't define go to Binder's own handling.
        default:
        {
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements com.selrolor.IRemoteServiceCallback
    {
      /**
       * The binder of the client's callback object; every event below is sent through it.
       */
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
      /**
       * The order of the writes below is the wire format that the Stub's playInfoEvent case reads
       * back; changing one side without the other misreads every later value.
       */
      @Override public void playInfoEvent(int id, int sprice, int sellType, int price, int eprice, java.lang.String eName, java.lang.String sName, java.lang.String sId, java.lang.String eId, int tNum, java.lang.String CSImg, int totalTime, float currentStorySpeed, int orderNo, int type, int currentTimingType, int privilege, int isF, java.lang.String shareTitle, java.lang.String authorName, int status) throws android.os.RemoteException
      {
        // Only a data parcel is needed, since a one-way call has no reply.
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(id);
          _data.writeInt(sprice);
          _data.writeInt(sellType);
          _data.writeInt(price);
          _data.writeInt(eprice);
          _data.writeString(eName);
          _data.writeString(sName);
          _data.writeString(sId);
          _data.writeString(eId);
          _data.writeInt(tNum);
          _data.writeString(CSImg);
          _data.writeInt(totalTime);
          _data.writeFloat(currentStorySpeed);
          _data.writeInt(orderNo);
          _data.writeInt(type);
          _data.writeInt(currentTimingType);
          _data.writeInt(privilege);
          _data.writeInt(isF);
          _data.writeString(shareTitle);
          _data.writeString(authorName);
          _data.writeInt(status);
          // A null reply with FLAG_ONEWAY returns once the event is queued, so the sender keeps
          // going without waiting for the client.
          mRemote.transact(Stub.TRANSACTION_playInfoEvent, _data, null, android.os.IBinder.FLAG_ONEWAY);
        }
        finally {
          // The parcel goes back to the pool in the finally block, even when transact throws, for
          // example because the client's process has died.
          _data.recycle();
        }
      }
      /**
       * Unlike playInfoEvent, this carries the current position, the play and load flags, the
       * state type and the buffer percent, but not the id, prices, sell type or type.
       */
      @Override public void playHistoryInfoEvent(java.lang.String eName, java.lang.String sName, java.lang.String sId, java.lang.String eId, int tNum, java.lang.String CSImg, int currentTime, int totalTime, boolean isPlay, boolean isLoad, float currentStorySpeed, int orderNo, int currentTimingType, int stateType, int privilege, int bufferPercent, int isF, java.lang.String shareTitle, java.lang.String authorName, int status) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(eName);
          _data.writeString(sName);
          _data.writeString(sId);
          _data.writeString(eId);
          _data.writeInt(tNum);
          _data.writeString(CSImg);
          _data.writeInt(currentTime);
          _data.writeInt(totalTime);
          // Booleans are written as 1 or 0 because the Stub side reads them as ints.
          _data.writeInt(((isPlay)?(1):(0)));
          _data.writeInt(((isLoad)?(1):(0)));
          _data.writeFloat(currentStorySpeed);
          _data.writeInt(orderNo);
          _data.writeInt(currentTimingType);
          _data.writeInt(stateType);
          _data.writeInt(privilege);
          _data.writeInt(bufferPercent);
          _data.writeInt(isF);
          _data.writeString(shareTitle);
          _data.writeString(authorName);
          _data.writeInt(status);
          mRemote.transact(Stub.TRANSACTION_playHistoryInfoEvent, _data, null, android.os.IBinder.FLAG_ONEWAY);
        }
        finally {
          _data.recycle();
        }
      }
      /**
       * One-way like every event here; the boolean goes as 1 or 0 between the two ints.
       */
      @Override public void onWebLoadEvent(int type, boolean isPlay, int totalTime) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(type);
          _data.writeInt(((isPlay)?(1):(0)));
          _data.writeInt(totalTime);
          mRemote.transact(Stub.TRANSACTION_onWebLoadEvent, _data, null, android.os.IBinder.FLAG_ONEWAY);
        }
        finally {
          _data.recycle();
        }
      }
      /**
       * Each single-value event below follows the same pattern: token, one value, a one-way
       * transact, then the parcel recycled.
       */
      @Override public void onErrorEvent(boolean isError) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(((isError)?(1):(0)));
          mRemote.transact(Stub.TRANSACTION_onErrorEvent, _data, null, android.os.IBinder.FLAG_ONEWAY);
        }
        finally {
          _data.recycle();
        }
      }
      @Override public void onBufferPercent(int bufferPercent) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(bufferPercent);
          mRemote.transact(Stub.TRANSACTION_onBufferPercent, _data, null, android.os.IBinder.FLAG_ONEWAY);
        }
        finally {
          _data.recycle();
        }
      }
      @Override public void onPlayFinish(boolean isPlay) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(((isPlay)?(1):(0)));
          mRemote.transact(Stub.TRANSACTION_onPlayFinish, _data, null, android.os.IBinder.FLAG_ONEWAY);
        }
        finally {
          _data.recycle();
        }
      }
      @Override public void onExitEvent(boolean isPlay) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(((isPlay)?(1):(0)));
          mRemote.transact(Stub.TRANSACTION_onExitEvent, _data, null, android.os.IBinder.FLAG_ONEWAY);
        }
        finally {
          _data.recycle();
        }
      }
      @Override public void onTimingEvent(boolean isPlay) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(((isPlay)?(1):(0)));
          mRemote.transact(Stub.TRANSACTION_onTimingEvent, _data, null, android.os.IBinder.FLAG_ONEWAY);
        }
        finally {
          _data.recycle();
        }
      }
      /**
       * The state type travels as a plain int, so both sides must agree on what each number means.
       */
      @Override public void onPlayerSateEvent(int stateType) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(stateType);
          mRemote.transact(Stub.TRANSACTION_onPlayerSateEvent, _data, null, android.os.IBinder.FLAG_ONEWAY);
        }
        finally {
          _data.recycle();
        }
      }
      @Override public void messageEvent(int type) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(type);
          mRemote.transact(Stub.TRANSACTION_messageEvent, _data, null, android.os.IBinder.FLAG_ONEWAY);
        }
        finally {
          _data.recycle();
        }
      }
      @Override public void totalEvent(int totalTime) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(totalTime);
          mRemote.transact(Stub.TRANSACTION_totalEvent, _data, null, android.os.IBinder.FLAG_ONEWAY);
        }
        finally {
          _data.recycle();
        }
      }
      @Override public void onLoadEvent(boolean isPlay) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(((isPlay)?(1):(0)));
          mRemote.transact(Stub.TRANSACTION_onLoadEvent, _data, null, android.os.IBinder.FLAG_ONEWAY);
        }
        finally {
          _data.recycle();
        }
      }
      @Override public void playEvent(boolean isPlay) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(((isPlay)?(1):(0)));
          mRemote.transact(Stub.TRANSACTION_playEvent, _data, null, android.os.IBinder.FLAG_ONEWAY);
        }
        finally {
          _data.recycle();
        }
      }
      /**
       * Sends the seconds value unchanged; any range check is left to the receiver.
       */
      @Override public void onCountDown(int seconds) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(seconds);
          mRemote.transact(Stub.TRANSACTION_onCountDown, _data, null, android.os.IBinder.FLAG_ONEWAY);
        }
        finally {
          _data.recycle();
        }
      }
    }
    /**
     * Each event's code is FIRST_CALL_TRANSACTION plus its position in the interface (0 to 13
     * here), so the service and its clients must be built from the same method order.
     */
    static final int TRANSACTION_playInfoEvent = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_playHistoryInfoEvent = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_onWebLoadEvent = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_onErrorEvent = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
    static final int TRANSACTION_onBufferPercent = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
    static final int TRANSACTION_onPlayFinish = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
    static final int TRANSACTION_onExitEvent = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
    static final int TRANSACTION_onTimingEvent = (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);
    static final int TRANSACTION_onPlayerSateEvent = (android.os.IBinder.FIRST_CALL_TRANSACTION + 8);
    static final int TRANSACTION_messageEvent = (android.os.IBinder.FIRST_CALL_TRANSACTION + 9);
    static final int TRANSACTION_totalEvent = (android.os.IBinder.FIRST_CALL_TRANSACTION + 10);
    static final int TRANSACTION_onLoadEvent = (android.os.IBinder.FIRST_CALL_TRANSACTION + 11);
    static final int TRANSACTION_playEvent = (android.os.IBinder.FIRST_CALL_TRANSACTION + 12);
    static final int TRANSACTION_onCountDown = (android.os.IBinder.FIRST_CALL_TRANSACTION + 13);
  }
  /**
   * The widest event, carrying 21 values; playHistoryInfoEvent below overlaps it in the names,
   * ids, image, speed, timing and share fields.
   */
  public void playInfoEvent(int id, int sprice, int sellType, int price, int eprice, java.lang.String eName, java.lang.String sName, java.lang.String sId, java.lang.String eId, int tNum, java.lang.String CSImg, int totalTime, float currentStorySpeed, int orderNo, int type, int currentTimingType, int privilege, int isF, java.lang.String shareTitle, java.lang.String authorName, int status) throws android.os.RemoteException;
  /**
   * The only event that carries both the current position and the total time together with the
   * play, load and buffer state.
   */
  public void playHistoryInfoEvent(java.lang.String eName, java.lang.String sName, java.lang.String sId, java.lang.String eId, int tNum, java.lang.String CSImg, int currentTime, int totalTime, boolean isPlay, boolean isLoad, float currentStorySpeed, int orderNo, int currentTimingType, int stateType, int privilege, int bufferPercent, int isF, java.lang.String shareTitle, java.lang.String authorName, int status) throws android.os.RemoteException;
  public void onWebLoadEvent(int type, boolean isPlay, int totalTime) throws android.os.RemoteException;
  public void onErrorEvent(boolean isError) throws android.os.RemoteException;
  public void onBufferPercent(int bufferPercent) throws android.os.RemoteException;
  public void onPlayFinish(boolean isPlay) throws android.os.RemoteException;
  public void onExitEvent(boolean isPlay) throws android.os.RemoteException;
  public void onTimingEvent(boolean isPlay) throws android.os.RemoteException;
  /**
   * Sends one state number per change; the receiver decides how to show it.
   */
  public void onPlayerSateEvent(int stateType) throws android.os.RemoteException;
  public void messageEvent(int type) throws android.os.RemoteException;
  public void totalEvent(int totalTime) throws android.os.RemoteException;
  public void onLoadEvent(boolean isPlay) throws android.os.RemoteException;
  public void playEvent(boolean isPlay) throws android.os.RemoteException;
  /**
   * One-way, like every method of this interface, so a slow client cannot hold up the sender.
   */
  public void onCountDown(int seconds) throws android.os.RemoteException;
}
