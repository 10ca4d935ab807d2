/*
 * Presenter and view for a user detail screen: loading detail info, uploading an icon file given
 * its path and an isOss flag, and updating nickname, phone, email and gender, each with its own
 * completion callback.
 */
package com.selrolor.factory.presenter.user;

import com.selrolor.common.factory.BaseContract;
import com.selrolor.factory.data.bean.BaseBean;
import com.selrolor.factory.data.bean.user.UploadInf;
import com.selrolor.factory.data.bean.user.UserInfoDetailInf;

public interface UserInfoDetailContract {

    interface Presenter extends BaseContract.Presenter{

        void getUserInfoDetailInfo();
        void uploadIcon(String filePath, String isOss);
        void updateUserInfo(String nickName, String phone, String email, int gender);
    }

    interface View extends BaseContract.View<Presenter>{

        void onUserInfoDetailInfoDone(UserInfoDetailInf userInfoDetailInf);
        void onUploadIconDone(UploadInf uploadInf);
        void onUpdateUserInfoDone(BaseBean baseBean);
    }
}
