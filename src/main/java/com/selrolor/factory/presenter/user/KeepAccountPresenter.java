/*
 * Sends the binding request as tag 58 through UserInfoHelper.selectBindInfo and returns the parsed
 * user info. onDataLoaded passes tag 58 replies to parseEntity as a UserInfoBean. The success hook
 * hands its UserInf to the view. Failures go to showError with the string resource.
 */
package com.selrolor.factory.presenter.user;

import com.selrolor.common.data.DataPacket;
import com.selrolor.common.tools.LogUtil;
import com.selrolor.factory.data.bean.BaseBean;
import com.selrolor.factory.data.bean.user.UserInfoBean;
import com.selrolor.factory.data.helper.UserInfoHelper;
import com.selrolor.factory.presenter.BaseParsePresenter;

public class KeepAccountPresenter extends BaseParsePresenter<KeepAccountContract.View>
        implements KeepAccountContract.Presenter, DataPacket.Callback {

    public KeepAccountPresenter(KeepAccountContract.View view) {
        super(view);
    }

    @Override
    public void bindingDelUser(String uId, String pwd, int fromChannel, String version) {
        start();
        UserInfoHelper.selectBindInfo(58, uId, pwd, fromChannel, version, this);
    }

    @Override
    public void onDataLoaded(int tag, String responseStr) {
        // Every raw reply is logged under the class name before the tag is checked.
        LogUtil.d("KeepAccountPresenter",responseStr);
        if (tag == 58) {
            parseEntity(tag, responseStr, UserInfoBean.class);
        }
    }

    @Override
    protected <T extends BaseBean> void showSuccessCallback(int tag, T bean) {
        // Other tags reaching the success hook are ignored, and nothing is sent while the view is
        // null.
        if (tag == 58) {
            UserInfoBean client = (UserInfoBean) bean;
            KeepAccountContract.View view = getView();
            if (view != null) {
                view.onBindingDelUserDone(client.getInf());
            }
        }
    }

    @Override
    public void onDataNotAvailable(int tag, int strRes) {
        KeepAccountContract.View view = getView();
        if (view != null) {
            view.showError(tag, strRes);
        }
    }
}
