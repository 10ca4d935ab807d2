/*
 * Each test builds ContractInfoActivity with CONTRACT_INFO 1 (contact service) or 0 (group chat),
 * taps save, and answers the recorded permission request by calling onRequestPermissionsResult
 * with granted or denied. Gallery is registered under MediaStore.AUTHORITY before the page is
 * built, and each inserted image becomes one file in its shared FILES list. The tests read FILES
 * to see whether an image was saved.
 */
package com.selrolor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.widget.TextView;

import com.selrolor.R;
import com.selrolor.common.wiget.dialog.CommonPromptDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/**
 * Contact service shows its title and prompt; saving the QR code asks for storage and
 * then stores the image in the gallery.
 */
@RunWith(RobolectricTestRunner.class)
public class ContractInfoActivityTest {

    @Test
    public void savesTheQrCodeOnceStorageIsGranted() {
        // Registering the provider creates it, and its onCreate clears any files a previous test
        // left in the static list.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContractInfoActivity.class).putExtra("CONTRACT_INFO", 1);
        ContractInfoActivity page = Robolectric.buildActivity(ContractInfoActivity.class, intent).setup().get();
        assertEquals("联系客服", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());

        page.findViewById(R.id.tv_save_img).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest ask = shadowOf(page).getLastRequestedPermission();
        // Robolectric does not answer permission requests, so the result is delivered by hand with
        // the request's own code and permissions.
        page.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        // On success a prompt dialog shows, and exactly one non-empty image file was written.
        assertTrue(ShadowDialog.getLatestDialog() instanceof CommonPromptDialog);
        assertEquals(1, Gallery.FILES.size());
        assertTrue(Gallery.FILES.get(0).length() > 0);
    }

    @Test
    public void groupPageSavesNothingWhenStorageIsRefused() {
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContractInfoActivity.class).putExtra("CONTRACT_INFO", 0);
        ContractInfoActivity page = Robolectric.buildActivity(ContractInfoActivity.class, intent).setup().get();
        assertEquals("进微信群聊聊", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());

        page.findViewById(R.id.tv_save_img).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest ask = shadowOf(page).getLastRequestedPermission();
        page.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        // When permission is refused the page only shows a toast, and nothing is inserted.
        assertEquals("请开启写入内存卡权限", ShadowToast.getTextOfLatestToast());
        assertEquals(0, Gallery.FILES.size());
    }

    /** The host's media store (Robolectric has none): each inserted image is a file. */
    public static class Gallery extends ContentProvider {
        /**
         * Static so the tests can read what the provider wrote; it is shared by every instance and
         * reset in onCreate.
         */
        static final List<File> FILES = new ArrayList<>();

        @Override
        public boolean onCreate() {
            FILES.clear();
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Each name comes from the current count: the first insert gets "media0" and id 0, the
            // second "media1" and id 1. The file only appears on disk once openFile writes to it.
            FILES.add(new File(getContext().getCacheDir(), "media" + FILES.size()));
            // The id in the returned uri is the file's index in FILES, which openFile reads back.
            return ContentUris.withAppendedId(uri, FILES.size() - 1);
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // parseId gives back the index that insert put into the uri, and the mode string the
            // caller passes is turned into open flags.
            return ParcelFileDescriptor.open(FILES.get((int) ContentUris.parseId(uri)), ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // Accepts any update and reports one row changed without storing the values.
            return 1;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Queries return no cursor at all.
            return null;
        }

        @Override
        public String getType(Uri uri) {
            // Every uri is reported as a JPEG image.
            return "image/jpeg";
        }
    }
}
