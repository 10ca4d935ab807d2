/*
 * Signs a device in, opens the version history screen and waits until its list holds the two
 * versions from the test server, then checks that the top row is the newest, V1.0.0. Tapping the
 * second row must open a prompt dialog with that version's name as its title and its notes as its
 * content.
 */
package com.selrolor.activity;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selrolor.R;
import com.selrolor.ServerCalls;
import com.selrolor.ServerTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The versions are listed newest first; a tap shows that version's notes.
 */
@RunWith(RobolectricTestRunner.class)
public class VersionHistoryListActivityTest extends ServerTestBase {

    @Test
    public void listsVersionsAndShowsTheNotesOfOne() throws Exception {
        ServerCalls.signIn("version-device");
        VersionHistoryListActivity page = Robolectric.buildActivity(VersionHistoryListActivity.class).setup().get();
        RecyclerView list = page.findViewById(R.id.recycler);
        // The list fills in asynchronously, so the test polls with await until both rows exist
        // before reading any child view.
        await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("V1.0.0", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());

        list.getChildAt(1).performClick();
        // The wait also requires the prompt content view, so a dialog that is showing but lacks
        // that view is not read by mistake.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_prompt_dialog_content) != null);
        Dialog notes = ShadowDialog.getLatestDialog();
        assertEquals("V0.9.0", ((TextView) notes.findViewById(R.id.tv_prompt_dialog_title)).getText().toString());
        assertEquals("内测版本", ((TextView) notes.findViewById(R.id.tv_prompt_dialog_content)).getText().toString());
    }
}
