/*
 * Shows a contact screen whose title and prompt depend on an integer passed in the launch
 * arguments, and lets the user save a bundled QR image to the gallery. Saving goes through a
 * storage permission check. If the permission is already granted, the image is saved at once.
 * Otherwise the permission is requested, and onRequestPermissionsResult either retries the save or
 * shows a toast. A dialog appears only after a save that reports success.
 */
package com.selrolor.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrolor.BaseOpenActivity;
import com.selrolor.R;
import com.selrolor.common.tools.ImageUtils;
import com.selrolor.common.wiget.dialog.CommonPromptDialog;

/**
 * 联系客服
 */
public class ContractInfoActivity extends BaseOpenActivity {

    /**
     * Mode read from the launch bundle. WEI_XIN_CODE and CONTRACT_CODE are the only values
     * initWidget handles; any other value leaves the layout's texts unchanged.
     */
    private int mCurrentCode;
    public final static int WEI_XIN_CODE = 0;
    public final static int CONTRACT_CODE = 1;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_add_content_prompt)
    TextView mTvAddContentPrompt;
    @BindView(R.id.tv_save_img)
    TextView mTvSaveImg;
    @BindView(R.id.iv_qr_code)
    ImageView mIvQrCode;

    @OnClick(R.id.iv_back)
    void onBack() {
        finish();
    }

    private CommonPromptDialog dialog;

    @OnClick(R.id.tv_save_img)
    void onSaveImg() {
        checkSdcardPermission();
    }

    /**
     * Request code for the storage permission. onRequestPermissionsResult matches on it and
     * ignores other codes.
     */
    private static final int WRITE_EXTERNAL_STORAGE = 1;

    private void checkSdcardPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_EXTERNAL_STORAGE);
        } else {
            saveImg();
        }
    }

    private void saveImg() {
        // Decodes the bundled image on every call. A false result shows nothing, so a failed save
        // gives the user no feedback.
        boolean success = ImageUtils.saveImageToGallery2(this, BitmapFactory.decodeResource(getResources(), R.mipmap.wx_qr_code));
        if (success) {
            // Skips creating a new dialog while one is still visible, so repeated saves don't
            // stack dialogs.
            if (dialog == null || !dialog.isShowing()) {
                dialog = new CommonPromptDialog(ContractInfoActivity.this, "提示", "保存成功", "取消", "确定", null);
                dialog.show();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case WRITE_EXTERNAL_STORAGE:
                // An interrupted permission request delivers an empty result array
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    saveImg();
                } else {
                    Toast.makeText(this, "请开启写入内存卡权限", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_contract_info;
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        // Bundle.getInt returns 0 when the key is missing, which selects WEI_XIN_CODE.
        mCurrentCode = bundle.getInt("CONTRACT_INFO");
        return super.initArgs(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setSwipeBackEnable(true);
        if (mCurrentCode == WEI_XIN_CODE) {
            mTvTitle.setText("进微信群聊聊");
            mTvAddContentPrompt.setText("添加客服进核心听书群");
        } else if (mCurrentCode == CONTRACT_CODE) {
            mTvTitle.setText("联系客服");
            mTvAddContentPrompt.setText("联系客服反馈宝贵意见");
        }
    }
}
