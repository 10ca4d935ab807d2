/*
 * Shows and edits the user's profile: avatar, nickname, gender and birthday. The server record
 * arrives in onUserInfoDetailInfoDone and is kept in mInfo. Each editor (image picker, nickname
 * screen, gender list, date wheel) writes its new value into mInfo and sets isChange when the
 * value differs. On leaving, the screen finishes at once if nothing changed; otherwise it sends
 * all of mInfo to the presenter and waits for onUpdateUserInfoDone to return it with result code
 * 887. isChange is only ever set while mInfo is non-null, so the update path always has a record
 * to send.
 */
package com.selrolor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.selrolor.BasePresenterOpenActivity;
import com.selrolor.R;
import com.selrolor.common.tools.DateUtil;
import com.selrolor.common.tools.LogUtil;
import com.selrolor.common.tools.Utils;
import com.selrolor.common.wiget.dialog.BottomListDialog;
import com.selrolor.factory.data.bean.BaseBean;
import com.selrolor.factory.data.bean.user.UploadInf;
import com.selrolor.factory.data.bean.user.UserInfoDetailInf;
import com.selrolor.factory.presenter.user.UserInfoDetailContract;
import com.selrolor.factory.presenter.user.UserInfoDetailPresenter;
import com.selrolor.utils.CommonUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 个人信息
 *
 */

public class PersonalInfoActivity extends BasePresenterOpenActivity<UserInfoDetailContract.Presenter> implements UserInfoDetailContract.View {

    /**
     * Request code for the image picker, matched in onActivityResult together with result code
     * 1004.
     */
    public static final int REQUEST_CODE_SELECT = 555;
    public static final int REQUEST_CODE_PREVIEW = 666;

    @BindView(R.id.iv_touxiang)
    ImageView mIvTouxiang;
    @BindView(R.id.tv_nick_name)
    TextView mTvNickName;
    @BindView(R.id.tv_user_no)
    TextView mTvUserNo;
    @BindView(R.id.tv_gender)
    TextView mTvGender;
    @BindView(R.id.tv_birthday)
    TextView mTvBirthday;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    /**
     * Becomes true once any field differs from the loaded record or a new avatar was uploaded, and
     * decides whether leaving saves or just finishes.
     */
    private boolean isChange = false;
    private UserInfoDetailInf mInfo;
    private TimePickerView mTimePickerView;
    private ArrayList<ImageItem> images;

    /**
     * This is the list index, not the server sex value: index 0 maps to sex 1, index 1 to sex 2
     * and index 2 to sex 0.
     */
    private int mCurrentGenderPosition;    //性别 0男 1女 2保密


    @Override
    protected void initWidget() {
        super.initWidget();
    }

    @Override
    protected void initData() {
        super.initData();
        setSwipeBackEnable(true);
        mTvTitle.setText("个人信息");
        mPresenter.getUserInfoDetailInfo();
    }

    @OnClick(R.id.iv_back)
    void onBackClick() {
        // With changes pending the screen stays open. It closes later in onUpdateUserInfoDone, or
        // in showError on failure.
        if (isChange) {
            if (mInfo != null) {
                mPresenter.updateUserInfo(mInfo.getImgUrl(), TextUtils.isEmpty(mInfo.getBirthday())?"":mInfo.getBirthday(), mInfo.getUserName(), mInfo.getSex());
            }
        }else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed only while changes are pending; otherwise the default handling
        // closes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK&&isChange) {
            if (mInfo != null) {
                mPresenter.updateUserInfo(mInfo.getImgUrl(), TextUtils.isEmpty(mInfo.getBirthday())?"":mInfo.getBirthday(), mInfo.getUserName(), mInfo.getSex());
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The birthday wheel's range runs from 29200 days before today (about 80 years) up to
        // today. Both calendars are built here, before any tap can open the wheel in initSelector.
        startPointDate = Calendar.getInstance();
        startPointDate.clear();
        startPointDate.setTime(new Date());
        startPointDate.add(Calendar.DATE, -29200);
        endPointDate = Calendar.getInstance();
        endPointDate.clear();
        endPointDate.setTime(new Date());
    }

    /**
     * 头像
     */
    @OnClick(R.id.rl_01)
    void rl01Click() {
        Intent intent = new Intent(this, ImageGridActivity.class);
        // Passing the current selection lets the picker open with the images chosen last time; the
        // list stays null until a first pick returns.
        intent.putExtra("IMAGES", images);
        startActivityForResult(intent, REQUEST_CODE_SELECT);
    }

    /**
     * 昵称
     */
    @OnClick(R.id.rl_02)
    void rl02Click() {
        String nickName = mTvNickName.getText().toString();
        Intent intent = new Intent(this, EditAndModifyActivity.class);
        intent.putExtra("nickName",nickName);
        // 886 is the request code and 887 the result code that onActivityResult checks for a
        // returned nickname.
        startActivityForResult(intent, 886);
    }

    @OnClick(R.id.rl_04)
    void rl04Click() {
        showBottomGenderListDialog();
    }

    /**
     * 生日
     */
    @OnClick(R.id.rl_05)
    void rl05Click() {
        initSelector();
    }

    private Calendar startPointDate;
    private Calendar endPointDate;

    @Override
    protected UserInfoDetailContract.Presenter initPresenter() {
        return new UserInfoDetailPresenter(this);
    }

    private void showBottomGenderListDialog() {

        String[] sexGender = getResources().getStringArray(R.array.sex_gender);
        List<String> maps = Arrays.asList(sexGender);

        new BottomListDialog(this, maps, mCurrentGenderPosition, position -> {
            // Picking the same entry again, or picking before the record has loaded, leaves
            // isChange as it was, though the label is still refreshed.
            if (position != mCurrentGenderPosition && mInfo != null) {
                isChange = true;
            }
            mCurrentGenderPosition = position;
            updateInfo();
        }).show();
    }

    private void updateInfo() {
        // For example, choosing 女 gives index 1, which stores sex 2; an index outside 0 to 2
        // changes neither mInfo nor the label.
        if (mCurrentGenderPosition == 0) {
            if (mInfo != null) {
                mInfo.setSex(1);
            }
            mTvGender.setText("男");
        } else if (mCurrentGenderPosition == 1) {
            if (mInfo != null) {
                mInfo.setSex(2);
            }
            mTvGender.setText("女");
        } else if (mCurrentGenderPosition == 2) {
            if (mInfo != null) {
                mInfo.setSex(0);
            }
            mTvGender.setText("保密");
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker result is checked by result code 1004 first and then by request code.
        if (resultCode == 1004) {
            //添加图片返回
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
               images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
               if (images != null && images.size() > 0) {
                   // Only the first image is used. It is shown at once from the local path and
                   // uploaded, but isChange waits for onUploadIconDone to supply the server URL.
                   ImageItem imageItem = images.get(0);
                   Glide.with(mContext).load(imageItem.path).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(mIvTouxiang);
                   LogUtil.d("onActivityResult", imageItem.path);
                   mPresenter.uploadIcon(imageItem.path, "jpg");
               }
            }
        }

        if (requestCode == 886 && resultCode == 887) {
            if (data != null) {
                String nickName = data.getStringExtra("nickName");
                mTvNickName.setText(nickName);
                if (mInfo != null) {
                    // A nickname equal to the stored one leaves isChange unchanged.
                    if (!mInfo.getUserName().equals(nickName)) {
                        isChange = true;
                    }
                    mInfo.setUserName(nickName);
                }
            }
        }
    }

    private void initSelector() {
        Calendar selDate;
        // A stored birthday opens the wheel on that date; otherwise the wheel opens 7300 days
        // (about 20 years) before today.
        if (mInfo != null && !TextUtils.isEmpty(mInfo.getBirthday())) {
            Date currentDate = DateUtil.getCurrentDate(mInfo.getBirthday());
            selDate = getSelectedDate(currentDate);
        } else {
            selDate = getDefaultSelectCalendar();
        }
        // Runs when returnData is called from the custom confirm button. The picked date is
        // formatted and compared as a string with the stored birthday, and the choice is dropped
        // if no record is loaded.
        mTimePickerView = new TimePickerBuilder(mContext, (date, v) -> {//选中事件回调
            if (mInfo != null) {
                String birth = DateUtil.getFormatTime(date);
                if (TextUtils.isEmpty(mInfo.getBirthday()) || !mInfo.getBirthday().equals(birth)) {
                    isChange = true;
                }
                mInfo.setBirthday(birth);
                mTvBirthday.setText(birth);
            }
        }).setLayoutRes(R.layout.wheel_layout, v -> {//自定义布局
            final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_confirm);
            final TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
            // The custom layout replaces the library's buttons, so confirm must call returnData
            // before dismiss for the selection callback to fire; cancel only dismisses.
            tvSubmit.setOnClickListener(v1 -> {
                mTimePickerView.returnData();
                mTimePickerView.dismiss();
            });
            tvCancel.setOnClickListener(v12 -> mTimePickerView.dismiss());
        }).setType(new boolean[]{true, true, true, false, false, false}).setLabel("", "", "", "", "", "")//设置空字符串以隐藏单位提示   hide label
                .setDividerColor(CommonUtils.getColor(R.color.color_999999))
                .setContentTextSize(20)
                .setTextColorCenter(CommonUtils.getColor(R.color.color_333333)).setDate(selDate)
                .setRangDate(startPointDate, endPointDate)
                .isDialog(false)//是否显示为对话框样式
                .build();
        mTimePickerView.show();
    }

    private Calendar getDefaultSelectCalendar() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.setTime(new Date());
        calendar.add(Calendar.DATE, -7300);
        return calendar;
    }

    private Calendar getSelectedDate(Date date) {
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.clear();
        selectedDate.setTime(date);
        return selectedDate;
    }

    @Override
    public void onUserInfoDetailInfoDone(UserInfoDetailInf info) {
        hideDialogLoading();
        Glide.with(mContext).load(info.getImgUrl()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(mIvTouxiang);
        mTvNickName.setText(info.getUserName());
        mTvUserNo.setText(info.getUserNo());
        // Server sex 0, 1 and 2 map to list index 2, 0 and 1; any other value leaves the index and
        // label as they were.
        if (info.getSex() == 0) {
            mCurrentGenderPosition = 2;
            mTvGender.setText("保密");
        } else if (info.getSex() == 1) {
            mCurrentGenderPosition = 0;
            mTvGender.setText("男");
        } else if (info.getSex() == 2) {
            mCurrentGenderPosition = 1;
            mTvGender.setText("女");
        }
        if (TextUtils.isEmpty(info.getBirthday())) {
            mTvBirthday.setText("");
        } else {
            mTvBirthday.setText(info.getBirthday());
        }
        // mInfo is stored last, so the editors treat the record as loaded only after every view is
        // filled.
        mInfo = info;
    }

    @Override
    public void onUploadIconDone(UploadInf inf) {
        hideDialogLoading();
        String imgUrl = inf.getImgUrl();
        if (mInfo != null) {
            mInfo.setImgUrl(imgUrl);
            // A successful upload always counts as a change, with no comparison against the old
            // URL.
            isChange = true;
        }
    }

    @Override
    public void onUpdateUserInfoDone(BaseBean baseBean) {
        hideDialogLoading();
        Utils.showToast("修改信息成功");
        Intent intent = new Intent();
        // The edited record goes back to the caller under the key info, with result code 887.
        intent.putExtra("info", mInfo);
        setResult(887, intent);
        finish();
    }

    @Override
    public void showError(int type, Object obj) {
        super.showError(type, obj);
        // For error type 64 the screen shows a failure toast and closes without saving; other
        // types get only the base handling.
        if (type == 64) {
            Utils.showToast("修改信息失败");
            finish();
        }
    }

    @Override
    public void showLoginTimeoutError(int type, Object obj) {
        super.showLoginTimeoutError(type, obj);
        // Error type 64 is handled the same way when the failure is a login timeout.
        if (type == 64) {
            Utils.showToast("修改信息失败");
            finish();
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_personal_info;
    }
}
