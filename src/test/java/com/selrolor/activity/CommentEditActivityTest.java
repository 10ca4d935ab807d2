/*
 * One test walks the editor through its guards in order: publishing with nothing typed, counting
 * typed characters, and backing out with text present. The main looper is idled after each tap so
 * dialogs and posted work are in place before the checks.
 */
package com.selrolor.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.selrolor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The comment editor's rules: nothing empty is published, the length is counted, and
 * leaving with text asks first.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentEditActivityTest {

    @Test
    public void countsPublishesNothingEmptyAndAsksBeforeDroppingText() {
        CommentEditActivity editor = Robolectric.buildActivity(CommentEditActivity.class).setup().get();
        // With the field empty, the publish tap leaves the editor open.
        editor.findViewById(R.id.tv_publish_button).performClick();
        assertFalse(editor.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();

        ((EditText) editor.findViewById(R.id.et_publish_content)).setText("好听");
        // "好听" is two characters, so the counter shows 2 of the 2000 allowed.
        assertTrue(((TextView) editor.findViewById(R.id.tv_prompt_num)).getText().toString().contains("2/2000"));
        // Leaving with text shows a prompt instead of finishing.
        editor.findViewById(R.id.iv_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertFalse(editor.isFinishing());
        // The first prompt button confirms leaving; the editor then finishes with RESULT_CANCELED,
        // so no comment goes back to the caller.
        prompt.findViewById(R.id.tv_prompt_dialog_button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(editor.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(editor).getResultCode());
    }
}
