package com.selrolor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.selrolor.service.StoryService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/**
 * The part of the host that Android plays and Robolectric leaves out: a service that the app
 * starts gets its start commands, and a bind to the play service gets the service's own binder.
 */
public final class Host {
    private static final Map<String, ServiceController<? extends Service>> SERVICES = new HashMap<>();
    private static int sStartId;

    private Host() {
    }

    /** Call once the Application exists, before a screen binds the play service. */
    public static void install() {
        SERVICES.clear();
        Application app = RuntimeEnvironment.getApplication();
        Intent bind = new Intent(app, StoryService.class).setAction(IRemoteService.class.getName());
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName(app, StoryService.class), service(StoryService.class.getName()).get().onBind(bind));
    }

    /** Runs the main looper and the started services, giving the app's network threads time. */
    public static void run(long millis) {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            for (Intent i; (i = app.getNextStartedService()) != null; ) {
                service(i.getComponent().getClassName()).withIntent(i).startCommand(0, ++sStartId);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    private static ServiceController<? extends Service> service(String name) {
        return SERVICES.computeIfAbsent(name, n -> {
            try {
                return Robolectric.buildService((Class<? extends Service>) Class.forName(n)).create();
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        });
    }
}
