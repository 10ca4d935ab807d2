package com.selrolor;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.selrolor.factory.FragmentPlayerFactory;
import com.selrolor.factory.net.NetWork;
import com.selrolor.stub.StubServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

/**
 * Starts the stub server in-process for a test class and points the app's REST client at it.
 */
public abstract class ServerTestBase {

    protected static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start();
        System.setProperty("api.base.url", server.baseUrl());
    }

    /** The player's pages are kept app-wide until a player screen is destroyed: start without them. */
    @Before
    public void noPlayerPages() {
        FragmentPlayerFactory.getInstance().removeFragment();
    }

    /** ButterKnife's click guard is static and re-arms on the main looper: leave it armed. */
    @After
    public void rearmClicks() throws Exception {
        settle();
    }

    /**
     * Runs the main looper until every request the app has sent is answered and its reply delivered,
     * as a user waits for a screen to load before leaving it.
     */
    protected static void settle() throws Exception {
        Field client = NetWork.class.getDeclaredField("client");
        client.setAccessible(true);
        Dispatcher calls = ((OkHttpClient) client.get(NetWork.getInstance())).dispatcher();
        await(() -> calls.runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Runs the main looper, where the replies are delivered, until done holds (10 s at most). It runs
     * at least once, so that a click's guard re-arms even when done already holds.
     */
    protected static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!done.getAsBoolean()) {
            assertTrue("no callback within 10 s", System.currentTimeMillis() < end);
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
