/*
 * Lets the user write a comment on a story and returns the text to the caller. initArgs takes the
 * story name and image URL from the extras, and initData shows them. While the user types, a text
 * watcher updates the character counter and switches the publish button between a disabled look
 * and an enabled look. Publishing returns the text as the result. Backing out with unsent text
 * first asks the user to confirm.
 */
package com.selrolor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.selrolor.BaseOpenActivity;
import com.selrolor.R;
import com.selrolor.common.wiget.dialog.CommonPromptDialog;

public class CommentEditActivity extends BaseOpenActivity {

    @BindView(R.id.et_publish_content)
    EditText mEtPublishContent;

    @OnClick(R.id.iv_back)
    void ivBackClick(){
        if(!TextUtils.isEmpty(mEtPublishContent.getText().toString())){
            // A confirmation dialog that is already on screen is not opened a second time, so
            // repeated taps on back do not stack dialogs.
            if(dialog != null && dialog.isShowing()){
                return;
            }
            dialog = new CommonPromptDialog(this,
                    "关闭提示",
                    "亲，你已经写有内容咯，确定不发布吗？",
                    "取消发布",
                    "继续编辑",
                    new CommonPromptDialog.OnButtonClickListener() {
                        @Override
                        public void onButton1Click(View v) {
                            finish();
                        }

                        @Override
                        public void onButton2Click(View v) {

                        }
                    });
            dialog.show();
        }else {
            finish();
        }
    }

    @BindView(R.id.tv_prompt_num)
    TextView mTvPromptNum;

    private CommonPromptDialog dialog;

    @Override
    protected boolean initArgs(Bundle bundle) {
        if(bundle != null){
            imgUrl = bundle.getString("imgUrl");
            storyName = bundle.getString("name");
        }
        // The fields stay null when no bundle is passed. The base class's return value decides the
        // result.
        return super.initArgs(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mEtPublishContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(TextUtils.isEmpty(s.toString())){
                    // The counter format gets 0 once the text is cleared. The publish button falls
                    // back to its normal background and its 80%-alpha white text, which shows it
                    // cannot publish.
                    mTvPromptNum.setText(Html.fromHtml(getString(R.string.num_comment, 0)));
                    mTvPublishButton.setBackgroundResource(R.drawable.shape_publish_bg_normal);
                    mTvPublishButton.setTextColor(mContext.getResources().getColor(R.color.c_white_alpha_80));
                }else {
                    // Uses the length of the string in UTF-16 units, so typing "abc" passes 3 to
                    // the format.
                    mTvPromptNum.setText(Html.fromHtml(getString(R.string.num_comment, s.toString().length())));
                    mTvPublishButton.setBackgroundResource(R.drawable.shape_publish_bg_checked);
                    mTvPublishButton.setTextColor(mContext.getResources().getColor(R.color.white));
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Sets the counter's starting text directly. The watcher replaces it with the formatted
        // resource string after the first edit.
        mTvPromptNum.setText("0/2000");
        mTvStoryName.setText(storyName);
        Glide.with(mContext).load(imgUrl).into(mIvStoryLogo);
    }

    @OnClick(R.id.tv_publish_button)
    void publishButtonClick() {
        // Tapping while the field is empty does nothing, which matches the disabled look the
        // watcher gives the button.
        if (!TextUtils.isEmpty(mEtPublishContent.getText().toString())) {
            Intent intent = new Intent();
            intent.putExtra("content", mEtPublishContent.getText().toString());
            // The caller must look for result code 887 and read the text from the extra "content".
            setResult(887, intent);
            finish();
        }
    }

    @BindView(R.id.tv_publish_button)
    TextView mTvPublishButton;

    @BindView(R.id.iv_story_logo)
    ImageView mIvStoryLogo;

    @BindView(R.id.tv_story_name)
    TextView mTvStoryName;

    private String imgUrl;

    private String storyName;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_comment_edit;
    }


}
