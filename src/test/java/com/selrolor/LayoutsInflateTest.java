/*
 * Builds one test case per file in the layout resource folder and checks that each layout inflates
 * under the app theme. The runner calls layouts for the case names and passes each one to the
 * constructor. inflates turns the name into its R.layout id by reflection, inflates it without
 * attaching it, and for one layout also checks a fixed set of view ids.
 */
package com.selrolor;

import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * Every layout of the app's res inflates with the app theme, so no screen fails to open for a
 * missing view class or attribute.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class LayoutsInflateTest {

    /** MineNewFragment clicks these views by number. */
    private static final int[] MINE_NEW_IDS = {2131296636, 2131296790, 2131296759, 2131296622, 2131296757,
            2131297184, 2131297183, 2131296792, 2131297201, 2131297200, 2131296744, 2131296743, 2131296679,
            2131296791, 2131297297};

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> layouts() {
        List<Object[]> out = new ArrayList<>();
        // The path is relative to the working directory, so the test must run from the module
        // root.
        String[] files = new File("src/main/res/layout").list();
        // File.list gives names in no fixed order; sorting keeps the case order stable.
        Arrays.sort(files);
        for (String f : files) {
            // Drops the four-character extension, e.g. fragment_mine_new.xml becomes
            // fragment_mine_new, the matching R.layout field name.
            String name = f.substring(0, f.length() - ".xml".length());
            out.add(new Object[]{name});
        }
        return out;
    }

    private final String name;

    public LayoutsInflateTest(String name) {
        this.name = name;
    }

    @Test
    public void inflates() throws Exception {
        // A layout with no R.layout field of that name throws NoSuchFieldException and fails its
        // case.
        int id = R.layout.class.getField(name).getInt(null);
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        // A parent with attachToRoot false lets the root's XML layout params be built without
        // adding the view anywhere.
        View root = LayoutInflater.from(context).inflate(id, new FrameLayout(context), false);
        assertNotNull(root);
        if (name.equals("fragment_mine_new")) {
            for (int viewId : MINE_NEW_IDS) {
                assertNotNull("view " + viewId, root.findViewById(viewId));
            }
        }
    }
}
