/*
 * Launch screen that gates entry on user agreement and a storage permission. If agreement was
 * stored earlier, it waits about one second and then requests the permission. Otherwise it shows
 * an agreement dialog: declining closes the app screen, and agreeing stores the flag and requests
 * the permission at once. Granting opens MainActivity, and any denial closes the launch screen.
 */
package com.selrolor.activity;

import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.selrolor.App;
import com.selrolor.BaseOpenActivity;
import com.selrolor.MainActivity;
import com.selrolor.R;
import com.selrolor.common.tools.SharedPreferencesUtils;
import com.selrolor.view.dialog.AgreementDialog;

public class LaunchActivity extends BaseOpenActivity {
    /**
     * Permission group name passed to PermissionUtils, which turns it into the matching Android
     * permissions.
     */
    private String[] permissions = {"STORAGE"};
    private boolean isOpenSettings = false;

    @Override
    protected void initData() {
        super.initData();

        // The stored flag means the dialog appears only until the user agrees once.
        if (SharedPreferencesUtils.getInstance().getBoolean(this, "AGREE_KEY", false)) {
            // Delays the request by 1000 ms so the launch layout stays visible before the system
            // prompt.
            App.getHandler().postDelayed(()->checkPermission(), 1000);
        }else {
            AgreementDialog agreementDialog = new AgreementDialog(this);
            agreementDialog.setOnButtonClickListener(new AgreementDialog.OnButtonClickListener() {
                @Override
                public void onButton1Click(View view) {
                    // The first button only closes this activity and stores nothing, so the dialog
                    // returns on the next launch.
                    LaunchActivity.this.finish();
                }

                @Override
                public void onButton2Click(View view) {
                    agreeProto();
                }
            });
            agreementDialog.show();
        }

    }

    private void agreeProto(){
        // The flag is saved before the request, so a later launch skips the dialog even if the
        // permission is then denied.
        SharedPreferencesUtils.getInstance().putBoolean(this, "AGREE_KEY", true);
        this.checkPermission();
    }
    private void checkPermission() {
        // The callback handles both outcomes of the request: a grant moves on to MainActivity, and
        // a denial closes this screen.
        PermissionUtils.permission(permissions)
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        turnToMainActivity();
                        finish();
                    }

                    @Override
                    public void onDenied() {
                        LaunchActivity.this.finish();
                    }
                })
                .rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(UtilsTransActivity activity, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                        // When a rationale is due, this immediately asks again instead of showing
                        // an explanation.
                        shouldRequest.again(true);
                    }
                })
                .request();
    }

    private void turnToMainActivity(){
        Intent intent = new Intent(this, MainActivity.class);
        // Finishing removes the launch screen from the back stack, so Back from MainActivity does
        // not return here.
        startActivity(intent);
        finish();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_launch;
    }

}
