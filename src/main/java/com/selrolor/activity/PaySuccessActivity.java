/*
 * Shows the payment result screen. On start it asks the presenter for group info, then fills a
 * prompt with the group password and loads the image at the group link twice: once into an
 * ImageView and once into a held Bitmap. Tapping the image saves that Bitmap to the gallery when
 * write-storage permission is held; otherwise it asks for the permission and finishes the save in
 * the permission callback. The Bitmap field is the shared state, and saving is refused until the
 * Glide bitmap callback has filled it.
 */
package com.selrolor.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.selrolor.BasePresenterOpenActivity;
import com.selrolor.R;
import com.selrolor.common.tools.ImageUtils;
import com.selrolor.common.tools.StringUtil;
import com.selrolor.common.tools.Utils;
import com.selrolor.common.wiget.dialog.CommonPromptDialog;
import com.selrolor.factory.data.bean.user.GroupInf;
import com.selrolor.factory.presenter.user.GroupInfoContract;
import com.selrolor.factory.presenter.user.GroupInfoPresenter;

/**
 * 支付成功界面
 */
public class PaySuccessActivity extends BasePresenterOpenActivity<GroupInfoContract.Presenter> implements GroupInfoContract.View {

    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult to
     * pick out this request.
     */
    private static final int WRITE_EXTERNAL_STORAGE = 1;
    @BindView(R.id.iv_save_code)
    ImageView mIvSaveCode;
    @BindView(R.id.tv_prompt_2)
    TextView mTvPrompt2;
    private Bitmap bitmap;

    @OnClick(R.id.iv_back)
    void onIvBackClick() {
        finish();
    }
    @Override
    protected void initData() {
        super.initData();
        // Starts the load whose result arrives in onPasswordInfoDone.
        mPresenter.getPasswordInfo();
    }

    @OnClick(R.id.iv_save_code)
    void saveCodeClick() {
        // The bitmap is only set by the Glide callback in onPasswordInfoDone, so a tap before that
        // load ends, or after it fails, stops here with a toast.
        if (bitmap == null) {
            Utils.showToast("图片下载失败!");
            return;
        }
        checkSdcardPermission();
    }

    private void checkSdcardPermission() {
        if ((ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                != PackageManager.PERMISSION_GRANTED) {
            //申请WRITE_EXTERNAL_STORAGE权限
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    WRITE_EXTERNAL_STORAGE);
        } else {
            saveImg();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode,permissions,grantResults);
        if (requestCode == WRITE_EXTERNAL_STORAGE) {
            // An empty grantResults array means the request was cancelled, so the save runs only
            // on an explicit grant of the one requested permission.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                saveImg();
            } else {
                Toast.makeText(this,"请开启写入内存卡权限", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void saveImg() {
        // When the save returns false, nothing is shown.
        boolean suc = ImageUtils.saveImageToGallery2(this, bitmap);
        if (suc) {
            if (dialog != null && dialog.isShowing()) {
                dialog.show();
            } else {
                // The dialog is created once and kept in the field, so later saves reuse it.
                dialog = new CommonPromptDialog(this,"提示","保存成功","取消","确定",null);
                dialog.show();
            }
        }
    }

    private CommonPromptDialog dialog;

    @Override
    protected GroupInfoContract.Presenter initPresenter() {
        return new GroupInfoPresenter(this);
    }

    @Override
    public void onPasswordInfoDone(GroupInf inf) {
        String s = StringUtil.format(this, R.string.add_success_join_group, inf.getGroupPassword());
        mTvPrompt2.setText(s);

        // This request decodes the link to a Bitmap that is kept for saving, while the request
        // below only displays the same link in mIvSaveCode.
        Glide.with(this)
                .asBitmap()
                .load(inf.getGroupJumpLink())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        bitmap = resource;
                    }
                });
        Glide.with(this).load(inf.getGroupJumpLink()).into(mIvSaveCode);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_pay_success;
    }
}
