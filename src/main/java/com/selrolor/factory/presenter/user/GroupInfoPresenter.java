/*
 * Fetches group information through UserInfoHelper under request tag 32 and passes the parsed
 * GroupInfoBean's GroupInf to the view. onDataLoaded hands tag 32 to parseEntity, and the success
 * hook forwards the result.
 */
package com.selrolor.factory.presenter.user;

import com.selrolor.common.data.DataPacket;
import com.selrolor.factory.data.bean.BaseBean;
import com.selrolor.factory.data.bean.user.GroupInfoBean;
import com.selrolor.factory.data.helper.UserInfoHelper;
import com.selrolor.factory.presenter.BaseParsePresenter;

public class GroupInfoPresenter extends BaseParsePresenter<GroupInfoContract.View> implements GroupInfoContract.Presenter, DataPacket.Callback {

    public GroupInfoPresenter(GroupInfoContract.View view) {
        super(view);
    }

    @Override
    public void getPasswordInfo() {
        UserInfoHelper.getPasswordInfo(32, this);
    }

    @Override
    public void onDataLoaded(int tag, String responseStr) {
        if (tag == 32) {
            parseEntity(tag, responseStr, GroupInfoBean.class);
        }
    }

    @Override
    public void onDataNotAvailable(int tag, int strRes) {
        if (getView() != null) {
            getView().showError(tag, strRes);
        }
    }

    @Override
    protected <T extends BaseBean> void showSuccessCallback(int tag, T bean) {
          // Only tag 32 is forwarded, and only while a view is attached.
          if (tag == 32 && getView() != null){
              GroupInfoBean infoBean = (GroupInfoBean) bean;
              getView().onPasswordInfoDone(infoBean.getInf());
          }
    }

    @Override
    protected void showLoginTimeoutCallback(int tag, String message) {
        // The timeout message text goes straight to showError with the request tag.
        getView().showError(tag,message);
    }
}
