/*
 * Loads the user's comments page by page through UserInfoHelper.getUserCommentInfo. A page load
 * uses tag 73 (after start()) and a reset uses tag 74. onDataLoaded parses both into
 * MineCommentBean, with the parseEntity flag true only for 74. Each list hook gives the view the
 * MineCommentInf and then passes the comment data to the inherited list method.
 */
package com.selrolor.factory.presenter.user;

import com.selrolor.common.data.DataPacket;
import com.selrolor.factory.data.bean.BaseBean;
import com.selrolor.factory.data.bean.user.MineCommentBean;
import com.selrolor.factory.data.bean.user.MineCommentData;
import com.selrolor.factory.data.bean.user.MineCommentInf;
import com.selrolor.factory.data.helper.UserInfoHelper;
import com.selrolor.factory.presenter.BaseRecyclerParsePresenter;

public class MineCommentPresenter extends BaseRecyclerParsePresenter<MineCommentData, MineCommentContract.View>
        implements MineCommentContract.Presenter, DataPacket.Callback {

    public MineCommentPresenter(MineCommentContract.View view) {
        super(view);
    }

    @Override
    public void getMyCommentInfo(int page) {
        start();
        UserInfoHelper.getUserCommentInfo(73, page, this);
    }

    @Override
    public void resetMyCommentInfo(int page) {
        // The reset request makes no start() call.
        UserInfoHelper.getUserCommentInfo(74, page, this);
    }

    @Override
    public void onDataLoaded(int tag, String responseStr) {
        // Other tags are ignored.
        if (tag == 73) {
            parseEntity(tag, responseStr, false, MineCommentBean.class);
        } else if (tag == 74) {
            parseEntity(tag, responseStr, true, MineCommentBean.class);
        }
    }

    @Override
    public void onDataNotAvailable(int tag, int strRes) {
        MineCommentContract.View view = getView();
        if (view != null) {
            view.showError(tag, strRes);
        }
    }

    @Override
    protected <T extends BaseBean> void refreshAddCollectionData(int tag, T bean) {
        MineCommentBean client = (MineCommentBean) bean;
        MineCommentInf inf = client.getInf();
        // The view callback runs before the list update here, the reverse of the order used by the
        // topic and message presenters.
        MineCommentContract.View view = getView();
        if (view != null) {
            view.onMyCommentInfoDone(inf);
        }
        refreshAddCollectionData(inf.getDataArr());
    }

    @Override
    protected <T extends BaseBean> void refreshData(int tag, T bean) {
        MineCommentBean client = (MineCommentBean) bean;
        MineCommentInf inf = client.getInf();
        MineCommentContract.View view = getView();
        if (view != null) {
            view.onMyCommentInfoDone(inf);
        }
        refreshData(inf.getDataArr());
    }
}
