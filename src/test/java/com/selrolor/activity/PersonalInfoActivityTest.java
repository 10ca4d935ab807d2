/*
 * Signs a device in, opens PersonalInfoActivity, and waits for the user info to load. The test
 * changes the nickname, gender, birthday and avatar through the screens the page opens. Results
 * from started activities are passed back by hand through receiveResult, and the looper is idled
 * after clicks so dialogs and posted updates are in place. Going back must finish the page with
 * result 887 and the edited info, and the server must hold every field. The second test picks a
 * gender entry, goes back, and checks that no ajaxUpdateUser call carries that user's key.
 */
package com.selrolor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.selrolor.R;
import com.selrolor.ServerCalls;
import com.selrolor.ServerTestBase;
import com.selrolor.factory.data.bean.user.UserInfoDetailInf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

/**
 * The user edits nickname, gender, birthday and avatar; leaving the page saves them.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalInfoActivityTest extends ServerTestBase {

    /**
     * Runs the tasks queued on the main looper, so work posted by a click is done before the next
     * check.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void editedProfileIsSavedOnBack() throws Exception {
        JsonObject me = ServerCalls.signIn("profile-device");
        PersonalInfoActivity page = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        TextView nick = page.findViewById(R.id.tv_nick_name);
        // A non-empty nickname shows the info has arrived; the editor below must open with that
        // same text.
        await(() -> nick.getText().length() > 0);
        assertEquals(me.get("userNo").getAsString(), ((TextView) page.findViewById(R.id.tv_user_no)).getText().toString());

        // nickname
        page.findViewById(R.id.rl_02).performClick();
        idle();
        // The editor is started for a result, and its intent is reused both to build the editor
        // and to route the result back.
        Intent edit = shadowOf(page).getNextStartedActivityForResult().intent;
        EditAndModifyActivity editor = Robolectric.buildActivity(EditAndModifyActivity.class, edit).setup().get();
        EditText name = editor.findViewById(R.id.et_name);
        assertEquals(nick.getText().toString(), name.getText().toString());
        name.setText("新昵称");
        editor.findViewById(R.id.tv_right_txt).performClick();
        idle();
        assertTrue(editor.isFinishing());
        // The finished editor's result code and data are handed to the page by hand, because
        // separately built activities do not pass results to each other.
        shadowOf(page).receiveResult(edit, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        assertEquals("新昵称", nick.getText().toString());

        // gender: 女
        page.findViewById(R.id.rl_04).performClick();
        idle();
        Dialog genders = ShadowDialog.getLatestDialog();
        ((LinearLayout) genders.findViewById(R.id.ll_bottom_list_items)).getChildAt(1).performClick();
        idle();
        assertEquals("女", ((TextView) page.findViewById(R.id.tv_gender)).getText().toString());

        // birthday
        page.findViewById(R.id.rl_05).performClick();
        idle();
        Dialog picker = ShadowDialog.getLatestDialog();
        // The DatePicker is found by walking the dialog's view tree from the confirm button's root
        // view.
        DatePicker date = findDatePicker(picker.findViewById(R.id.tv_confirm).getRootView());
        // DatePicker months count from zero, so month 4 is May, shown as 1990-05-20.
        date.updateDate(1990, 4, 20);
        picker.findViewById(R.id.tv_confirm).performClick();
        idle();
        assertEquals("1990-05-20", ((TextView) page.findViewById(R.id.tv_birthday)).getText().toString());

        // avatar: the picker hands back one image, which is uploaded at once
        page.findViewById(R.id.rl_01).performClick();
        idle();
        Intent pick = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(ImageGridActivity.class.getName(), pick.getComponent().getClassName());
        File png = File.createTempFile("avatar", ".png");
        // Only the first bytes look like a PNG signature; the three bytes after them are filler,
        // not an image.
        Files.write(png.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        ImageItem item = new ImageItem();
        item.path = png.getPath();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        shadowOf(page).receiveResult(pick, ImageGridActivity.RESULT_CODE_ITEMS,
                new Intent().putExtra(ImageGridActivity.EXTRA_RESULT_ITEMS, items));
        // The upload's dialog is taken as the latest one once the picked item is delivered, and
        // the test waits until it hides.
        Dialog uploading = ShadowDialog.getLatestDialog();
        await(() -> !uploading.isShowing());

        // back saves and returns the info
        page.findViewById(R.id.iv_back).performClick();
        await(page::isFinishing);
        // The finished page must report result code 887, with the edited details under the info
        // extra.
        assertEquals(887, shadowOf(page).getResultCode());
        UserInfoDetailInf back = (UserInfoDetailInf) shadowOf(page).getResultIntent().getSerializableExtra("info");
        assertEquals("新昵称", back.getUserName());

        JsonObject saved = ServerCalls.call("app/user!ajaxGetInfoV2", "key", me.get("key").getAsString()).getAsJsonObject();
        assertEquals("新昵称", saved.get("userName").getAsString());
        assertEquals(2, saved.get("sex").getAsInt());
        assertEquals("1990-05-20", saved.get("birthday").getAsString());
        // Only the img/upload- part of the URL is checked; on failure the message shows the URL
        // actually stored.
        assertTrue(saved.get("imgUrl").getAsString(), saved.get("imgUrl").getAsString().contains("img/upload-"));
    }

    @Test
    public void backWithoutChangesSavesNothing() throws Exception {
        String key = ServerCalls.signIn("unchanged-device").get("key").getAsString();
        PersonalInfoActivity page = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        TextView gender = page.findViewById(R.id.tv_gender);
        await(() -> gender.getText().length() > 0);
        page.findViewById(R.id.rl_04).performClick();
        idle();
        ((LinearLayout) ShadowDialog.getLatestDialog().findViewById(R.id.ll_bottom_list_items)).getChildAt(2).performClick();
        idle();

        page.findViewById(R.id.iv_back).performClick();
        idle();
        assertTrue(page.isFinishing());
        // allParams lists every ajaxUpdateUser call made, and none may carry this user's key.
        assertTrue(server.allParams("app/user!ajaxUpdateUser").stream().noneMatch(p -> p.get("key").contains(key)));
    }

    /**
     * Depth-first search that returns the first DatePicker at or under v, or null if there is
     * none; a null would make the updateDate call above throw.
     */
    private static DatePicker findDatePicker(android.view.View v) {
        if (v instanceof DatePicker) {
            return (DatePicker) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                DatePicker d = findDatePicker(((android.view.ViewGroup) v).getChildAt(i));
                if (d != null) {
                    return d;
                }
            }
        }
        return null;
    }
}
