/*
 * Shows an agreement dialog that cannot be cancelled. Its body text carries two tappable links,
 * and its two buttons report to a listener the caller supplies before the dialog closes. onCreate
 * inflates the layout and binds the views. It then builds a SpannableString from a string
 * resource, with colour and click spans at fixed offsets. Tapping a link goes through
 * MyClickableSpan to openWebViewActivity, which opens WebActivity with that link's URL. Tapping a
 * button calls the listener, if one is set, and then dismisses.
 */
package com.selrolor.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selrolor.R;
import com.selrolor.common.tools.LogUtil;
import com.selrolor.web.WebActivity;

/**
 * <br> ClassName:   AgreementDialog
 * <br> Description: 同意书弹窗
 */
public class AgreementDialog extends Dialog {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_button1)
    TextView mTvButton1;
    @BindView(R.id.tv_button2)
    TextView mTvButton2;

    private OnButtonClickListener mListener;

    /**
     * Both flags are cleared, so neither an outside touch nor the back key closes the dialog; only
     * the two buttons dismiss it.
     */
    public AgreementDialog(Context context) {
        super(context, R.style.LoadingDialog);
        setCanceledOnTouchOutside(false);//点击其他地方不消失
        setCancelable(false);//dialog不可取消
    }

    /**
     * Can be set before or after show(); the click handlers read the field at click time and
     * tolerate null.
     */
    public void setOnButtonClickListener(OnButtonClickListener listener){
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_xieyi);
        ButterKnife.bind(this);

        // Offsets 108–114 and 115–121 are character positions in this resource text with exclusive
        // ends, so each link covers six characters. If the resource text changes, the links land
        // on other characters, and if it is shorter than 121 characters, setSpan throws
        // IndexOutOfBoundsException.
        String yinsi = getContext().getResources().getString(R.string.user_instruction);
        SpannableString spanableInfo = new SpannableString(yinsi);
        MyClickableSpan clickableSpan = new MyClickableSpan("http://docs.example/user_agreement.html");
        // Each link gets a colour span and a click span over the same range. The colour has to
        // come from this span because MyClickableSpan does not apply the default link colour.
        spanableInfo.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0000FF")),108,114, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanableInfo.setSpan(clickableSpan,108,114, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        MyClickableSpan clickableSpan2 = new MyClickableSpan("http://docs.example/privacy_policy.html");
        spanableInfo.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0000FF")),115,121, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanableInfo.setSpan(clickableSpan2,115,121, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        mTvTitle.setText("用户协议和隐私政策");
        mTvContent.setText(spanableInfo);
        // Without LinkMovementMethod the TextView does not dispatch touches to ClickableSpan, so
        // tapping the links would do nothing.
        mTvContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Notifies the listener with the left button's view, then dismisses whether or not a listener
     * is set.
     */
    @OnClick(R.id.tv_button1)
    void leftClick(){
        if(mListener!=null){
            mListener.onButton1Click(mTvButton1);
        }
        dismiss();
    }

    /**
     * Same pattern for the right button, through onButton2Click.
     */
    @OnClick(R.id.tv_button2)
    void rightClick(){
        if(mListener!=null){
            mListener.onButton2Click(mTvButton2);
        }
        dismiss();
    }
    /**
     * A non-static inner class, so onClick can reach the enclosing dialog's context; content holds
     * the URL to open.
     */
    class MyClickableSpan extends ClickableSpan {

        private String content;

        public MyClickableSpan(String content){
            this.content = content;
        }

        /**
         * Overrides without calling super, so neither the default link colour nor the underline is
         * applied; the text colour comes from the ForegroundColorSpan set over the same range.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false); // 去掉下划线
        }

        @Override
        public void onClick(View widget) {
            openWebViewActivity(AgreementDialog.this.getContext(), content);
        }
    }

    /**
     * Puts the URL in the "url" extra. With SINGLE_TOP, a WebActivity already at the top of the
     * stack receives the intent instead of a new one being created.
     */
    public void openWebViewActivity(Context context, String mUrl) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", mUrl);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    private void turnToThirdActivity(Context context, String userWebUrl) {
        try {
            Intent intent = Intent.parseUri(userWebUrl, Intent.URI_INTENT_SCHEME);
            intent.addCategory("android.intent.category.BROWSABLE");
            intent.setComponent(null);
            context.startActivity(intent);
        } catch (Exception e) {
            LogUtil.e("turnToThridActivity", e.toString());
        }
    }

    /**
     * Callback for the two buttons; each method receives the TextView that was clicked.
     */
    public interface OnButtonClickListener{
        void onButton1Click(View view);
        void onButton2Click(View view);
    }

}
