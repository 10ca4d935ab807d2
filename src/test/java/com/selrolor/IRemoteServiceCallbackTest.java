/*
 * Tests that IRemoteService and IRemoteServiceCallback marshal their calls correctly when the
 * other side is a proxy. remote() wraps a Stub's binder so that asInterface finds no local
 * interface and must build a Proxy. Each transact then rewinds the parcel and hands it straight to
 * the stub, so every call really goes through writing and reading a Parcel. The test registers an
 * app callback over the service proxy, wraps the registered callback the same way, drives three
 * callback methods and checks that the values arrive in order. Unregistering must then empty the
 * list.
 */
package com.selrolor;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The player service (process :remote) registers the app's callback through IRemoteService and
 * sends it the player's state; every value crosses the binder in its place.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IRemoteServiceCallbackTest {

    /**
     * A binder as another process sees it: no local interface, so asInterface makes a proxy.
     */
    private static IBinder remote(IBinder local) {
        // A dynamic proxy over IBinder: only queryLocalInterface and transact are changed, and
        // every other call goes on to the real binder.
        return (IBinder) java.lang.reflect.Proxy.newProxyInstance(IBinder.class.getClassLoader(),
                new Class<?>[]{IBinder.class}, (p, m, args) -> {
                    if (m.getName().equals("queryLocalInterface")) {
                        return null;
                    }
                    if (m.getName().equals("transact")) {
                        Parcel data = (Parcel) args[1];
                        // The proxy leaves the parcel's position at the end of what it wrote;
                        // rewinding lets the stub read from the start, as the receiving side of a
                        // real transfer does.
                        data.setDataPosition(0);
                        return local.transact((int) args[0], data, (Parcel) args[2], (int) args[3]);
                    }
                    return m.invoke(local, args);
                });
    }

    @Test
    public void callbackRegisteredAcrossTheBinderReceivesPlayerInfo() throws RemoteException {
        List<Object> got = new ArrayList<>();
        List<IRemoteServiceCallback> registered = new ArrayList<>();
        // The service side only keeps the callbacks it is given, so the test can reach the one
        // that crossed the binder.
        IRemoteService service = IRemoteService.Stub.asInterface(remote(new IRemoteService.Stub() {
            @Override
            public void registerCallback(IRemoteServiceCallback callback) {
                registered.add(callback);
            }

            @Override
            public void unregisterCallback(IRemoteServiceCallback callback) {
                registered.remove(callback);
            }
        }.asBinder()));
        IRemoteServiceCallback app = new IRemoteServiceCallback.Stub() {
            @Override
            public void playInfoEvent(int id, int sprice, int sellType, int price, int eprice, String eName, String sName, String sId, String eId, int tNum, String CSImg, int totalTime, float currentStorySpeed, int orderNo, int type, int currentTimingType, int privilege, int isF, String shareTitle, String authorName, int status) {
                got.addAll(Arrays.asList(id, sprice, sellType, price, eprice, eName, sName, sId, eId, tNum, CSImg, totalTime, currentStorySpeed, orderNo, type, currentTimingType, privilege, isF, shareTitle, authorName, status));
            }

            @Override
            public void playHistoryInfoEvent(String eName, String sName, String sId, String eId, int tNum, String CSImg, int currentTime, int totalTime, boolean isPlay, boolean isLoad, float currentStorySpeed, int orderNo, int currentTimingType, int stateType, int privilege, int bufferPercent, int isF, String shareTitle, String authorName, int status) {
                // Only the two flags, the speed, the state type and the status are recorded, which
                // is enough to check booleans and a float that sit after string and int arguments.
                got.addAll(Arrays.asList(isPlay, isLoad, currentStorySpeed, stateType, status));
            }

            @Override
            public void onWebLoadEvent(int type, boolean isPlay, int totalTime) {
            }

            @Override
            public void onErrorEvent(boolean isError) {
            }

            @Override
            public void onBufferPercent(int bufferPercent) {
            }

            @Override
            public void onPlayFinish(boolean isPlay) {
            }

            @Override
            public void onExitEvent(boolean isPlay) {
            }

            @Override
            public void onTimingEvent(boolean isPlay) {
            }

            @Override
            public void onPlayerSateEvent(int stateType) {
                got.add("state " + stateType);
            }

            @Override
            public void messageEvent(int type) {
            }

            @Override
            public void totalEvent(int totalTime) {
            }

            @Override
            public void onLoadEvent(boolean isPlay) {
            }

            @Override
            public void playEvent(boolean isPlay) {
            }

            @Override
            public void onCountDown(int seconds) {
            }
        };
        // The call goes through the proxy, so the callback travels as a binder and is turned back
        // into an IRemoteServiceCallback on the service's side.
        service.registerCallback(app);
        // Wrapping that binder again makes the service-to-app calls cross a proxy as well.
        IRemoteServiceCallback toApp = IRemoteServiceCallback.Stub.asInterface(remote(registered.get(0).asBinder()));

        // Each slot gets a distinct value, so an argument read into the wrong place shows up as a
        // mismatch in the list below.
        toApp.playInfoEvent(1, 2, 3, 4, 5, "e", "s", "sid", "eid", 10, "img", 300, 1.5f, 7, 0, 2, 1, 1, "share", "anchor", 9);
        toApp.playHistoryInfoEvent("e", "s", "sid", "eid", 10, "img", 20, 300, true, false, 1.25f, 7, 2, 4, 1, 50, 1, "share", "anchor", 9);
        toApp.onPlayerSateEvent(6);

        // Expected: all 21 playInfoEvent values in order, then the five history values in the
        // order they were added (true, false, 1.25f, 4, 9), then "state 6".
        assertEquals(Arrays.asList(1, 2, 3, 4, 5, "e", "s", "sid", "eid", 10, "img", 300, 1.5f, 7, 0, 2, 1, 1, "share", "anchor", 9,
                true, false, 1.25f, 4, 9, "state 6"), got);
        // List removal matches by object, so it succeeds only because the binder is turned back
        // into the same callback object that was registered.
        service.unregisterCallback(app);
        assertEquals(0, registered.size());
    }
}
