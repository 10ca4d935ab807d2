/*
 * Lets the user edit a nickname. It reads the current name from the launch bundle, shows it in a
 * text field, and on save returns the text to the caller as an activity result, then closes. A
 * text watcher keeps saveStr in step with the field and shows the clear icon only while the field
 * holds text. Both the save check and the clear icon depend on that watcher.
 */
package com.selrolor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrolor.BaseOpenActivity;
import com.selrolor.R;
import com.selrolor.common.tools.Utils;

public class EditAndModifyActivity extends BaseOpenActivity {
    @BindView(R.id.tv_right_txt)
    TextView mTvRightTxt;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_back)
    ImageView mIvBack;

    /**
     * Name passed in by the caller; stays null when the bundle is absent or has no "nickName"
     * entry.
     */
    private String nickName;
    /**
     * Latest field text, set only by the watcher; it stays null if the field is never changed,
     * which the save check treats as empty.
     */
    private String saveStr;

    @Override
    protected boolean initArgs(Bundle bundle) {

        if (bundle != null) {
            nickName = bundle.getString("nickName");
        }

        return super.initArgs(bundle);
    }

    @OnClick(R.id.tv_right_txt)
    void rightTxtClick() {
        // Rejects null, empty and whitespace-only input such as "   ". Text that passes is
        // returned untrimmed, spaces included.
        if (TextUtils.isEmpty(saveStr) || TextUtils.isEmpty(saveStr.trim())) {
            //输入昵称不能为空

            Utils.showToast("输入昵称不能为空");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("nickName", saveStr);
        // The caller must check for result code 887; the edited name comes back under the same
        // "nickName" key it was sent with.
        setResult(887, intent);
        finish();
    }

    @OnClick(R.id.iv_close)
    void closeClick() {
        // Clearing the field fires the watcher, which sets saveStr to an empty string and hides
        // the icon.
        mEtName.setText("");
    }

    @OnClick(R.id.iv_back)
    void onBackClick() {
        finish();
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        mTvRightTxt.setText("保存");
        mTvRightTxt.setVisibility(View.VISIBLE);
        mTvTitle.setText("编辑昵称");

        mEtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs for typing, for clearing and for the setText in initData, so saveStr always
                // matches the field once it has changed.
                saveStr = s.toString();
                if (!TextUtils.isEmpty(saveStr)) {
                    mIvClose.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE keeps the icon's space, so the field does not
                    // shift when the icon toggles.
                    mIvClose.setVisibility(View.INVISIBLE);
                }

            }
        });


    }

    @Override
    protected void initData() {
        super.initData();

        // This runs before the nickname is filled in, so it sets the icon for an empty field. The
        // setText below then fires the watcher, which shows the icon again.
        if (!TextUtils.isEmpty(mEtName.getText().toString())) {
            mIvClose.setVisibility(View.VISIBLE);

        } else {
            mIvClose.setVisibility(View.INVISIBLE);
        }


        if (!TextUtils.isEmpty(nickName)) {
            mEtName.setText(nickName);
        }

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_edit_modify;
    }


}
