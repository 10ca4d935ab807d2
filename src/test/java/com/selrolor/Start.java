/*
 * Launches the app the way its start command does, then records what the first screen shows. start
 * finds the launcher activity through the package manager and builds it with that intent. It then
 * runs Host, collects the shown windows with rootViews, and writeScreen draws them into one PNG.
 * printTexts walks each window's views and prints every shown, non-empty text. The stub server
 * lives only for this run and is stopped in finally.
 */
package com.selrolor;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.selrolor.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The start command's host part (`mvn -q test -Dtest=Start`): starts the stub server, launches the
 * manifest's launcher activity as Android does (Robolectric has created the Application first),
 * runs the main looper, then writes a PNG of the windows on screen into target/screens/ and
 * prints the texts that are shown.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    @Test
    public void start() throws Exception {
        StubServer server = StubServer.start();
        // The app's REST client reads its base URL from this property, so it must be set before
        // the activity is built.
        System.setProperty("api.base.url", server.baseUrl());
        try {
            Application app = RuntimeEnvironment.getApplication();
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            // Setting the package limits the match to this app's MAIN/LAUNCHER activity from its
            // manifest.
            ResolveInfo info = app.getPackageManager().resolveActivity(launch, 0);
            // The class name makes the intent explicit, and NEW_TASK matches how a launcher starts
            // an app.
            launch.setClassName(app, info.activityInfo.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Host.install();
            Activity activity = Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class), launch).setup().get();
            // A long run lets the start-up requests, replies and any dialogs they open settle
            // before the capture.
            Host.run(3000);
            List<View> roots = rootViews();
            File png = new File("target/screens/" + activity.getClass().getSimpleName() + ".png");
            writeScreen(roots, png);
            System.out.println("screen: " + png.getPath());
            for (View root : roots) {
                printTexts(root);
            }
        } finally {
            server.stop();
        }
    }

    @SuppressWarnings("unchecked")
    private static List<View> rootViews() throws Exception {
        // WindowManagerGlobal is a hidden class; reflection reaches its private mViews list, which
        // holds the root view of each added window.
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Object instance = global.getMethod("getInstance").invoke(null);
        Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        List<View> roots = new ArrayList<>();
        for (View v : (List<View>) views.get(instance)) {
            // Windows that are hidden or not laid out (width 0) are dropped, since they cannot be
            // drawn or sized.
            if (v.isShown() && v.getWidth() > 0) {
                roots.add(v);
            }
        }
        // the order windows were added in is not their order on screen: activities lie below
        roots.sort(Comparator.comparingInt(v -> ((WindowManager.LayoutParams) v.getLayoutParams()).type));
        return roots;
    }

    /** Windows in their order on screen; smaller ones (dialogs) centred over a dimmed screen. */
    private static void writeScreen(List<View> roots, File png) throws Exception {
        // The first window after sorting sets the bitmap size, and every upper window is drawn
        // within it.
        int w = roots.get(0).getWidth(), h = roots.get(0).getHeight();
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (int i = 0; i < roots.size(); i++) {
            View v = roots.get(i);
            if (i > 0) {
                // Half-transparent black over everything drawn so far dims the lower windows
                // before each upper one is drawn.
                canvas.drawColor(0x80000000);
            }
            int save = canvas.save();
            // Centres smaller windows, e.g. a 600 px wide dialog on a 720 px canvas is shifted 60
            // px right.
            canvas.translate((w - v.getWidth()) / 2f, (h - v.getHeight()) / 2f);
            v.draw(canvas);
            // Restoring to the saved count undoes the translation, so offsets do not add up across
            // windows.
            canvas.restoreToCount(save);
        }
        // Creates target/screens when it does not exist yet; otherwise opening the stream fails.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void printTexts(View v) {
        // A hidden view ends the walk for its whole subtree, so texts in hidden containers are
        // never printed.
        if (!v.isShown()) {
            return;
        }
        // Texts are printed depth-first, in child order, so the output follows the view tree.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println(((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                printTexts(g.getChildAt(i));
            }
        }
    }
}
