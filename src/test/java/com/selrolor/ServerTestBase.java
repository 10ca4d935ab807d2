package com.selrolor;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.selrolor.factory.FragmentPlayerFactory;
import com.selrolor.stub.StubServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;

import java.util.function.BooleanSupplier;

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
    public void rearmClicks() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Runs the main looper, where the replies are delivered, until done holds (10 s at most).
     */
    protected static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("no callback within 10 s", System.currentTimeMillis() < end);
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
