/*
 * Fetches a story's details, sends a follow request and reports a share, each through StoryHelper
 * with a numeric type tag and this presenter as the callback. onDataLoaded switches on the
 * returned tag to pick a parser, and each parser reads the JSON with Gson. For the detail and
 * follow parsers, status 0 hands the result to the view and any other status passes the server's
 * error message to showError; the share parser only logs on failure. Transport failures arrive in
 * onDataNotAvailable and pass the error code to showError. The parsers and onDataNotAvailable look
 * up the view and skip calls when it is null.
 */
package com.selrolor.factory.presenter.detail;

import com.google.gson.Gson;
import com.selrolor.common.data.DataPacket;
import com.selrolor.common.factory.BasePresenter;
import com.selrolor.common.tools.LogUtil;
import com.selrolor.factory.data.bean.BaseBean;
import com.selrolor.factory.data.bean.story.FollowBean;
import com.selrolor.factory.data.bean.story.StoryDetailBean;
import com.selrolor.factory.data.helper.StoryHelper;

/**
 * 用于实现获取详细故事信息以及取消或添加收藏功能
 *
 * @see StoryDetailContract
 */
public class StoryDetailPresenter extends BasePresenter<StoryDetailContract.View> implements
        StoryDetailContract.Presenter, DataPacket.Callback {
    private static final String TAG = StoryDetailPresenter.class.getSimpleName();


    public StoryDetailPresenter(StoryDetailContract.View view) {
        super(view);
    }

    @Override
    public void getDetailStoryInfo(String storyId) {
        start();
        // The tag passed here comes back as type in onDataLoaded, so 3 must stay in step with the
        // case that calls parseStoryDetailJson; 9 and 37 below pair with their cases the same way.
        StoryHelper.getStoryDetailInfo(
                3,
                storyId,
                this
        );
    }


    @Override
    public void getFollow(String storyId) {
        start();
        StoryHelper.getFollow(9, storyId, this);
    }

    @Override
    public void shareToReport() {
        StoryHelper.shareReport(37,this);
    }

    /**
     * 返回获取到的数据
     *
     * @param type 返回数据的类型
     * @param json 返回的json数据的串
     */

    @Override
    public void onDataLoaded(int type, String json) {
        switch (type) {
            case 3:
                parseStoryDetailJson(json);
                break;
            case 9:
                parseFollowJson(json);
                break;
            case 37:
                parseShareStatus(json);
                break;
            // Tags this presenter never issues are ignored.
            default:
                break;
        }
    }

    /**
     * 解析分享报告结果
     * @param json 返回的json数据
     */
    private void parseShareStatus(String json) {
        BaseBean baseBean = new Gson().fromJson(json, BaseBean.class);
        // Only status 0 reaches the view; any other status is logged and the view is not told.
        if (baseBean.getRes().getStatus() == 0) {
            LogUtil.d("parseShareStatus", "\u4e0a\u62a5\u5206\u4eab\u6210\u529f");
            StoryDetailContract.View view = getView();
            if (view != null) {
                view.onShareReport(37, baseBean);
            }
        } else {
            LogUtil.d("parseShareStatus", "\u4e0a\u62a5\u5206\u4eab\u5931\u8d25");
        }
    }
    /**
     * 解析加入、取消收藏的结果
     *
     * @param json 返回结果的Json数结果
     */
    private void parseFollowJson(String json) {
        LogUtil.d(TAG, json);
        FollowBean bean = new Gson().fromJson(json, FollowBean.class);
        StoryDetailContract.View view = getView();
        // When getView returns null, the parsed reply is dropped before its status is read.
        if (view == null) {
            return;
        }
        int state = bean.getRes().getStatus();
        if (state == 0) {
            // state is always 0 in this branch, so the view receives 0 together with the tag 9.
            view.onFollowDone(9, state);
        } else {
            view.showError(9, bean.getRes().getErrMsg());

        }
    }

    /**
     * 解析详情
     *
     * @param json 返回结果的Json数结果
     */
    private void parseStoryDetailJson(String json) {
        LogUtil.d(TAG, json);
        StoryDetailBean bean = new Gson().fromJson(json, StoryDetailBean.class);
        StoryDetailContract.View view = getView();
        if (view == null) {
            return;
        }
        if (bean.getRes().getStatus() == 0) {
            view.onDetailStoryInfoDone(3, bean.getInf());
        } else {
            view.showError(3, bean.getRes().getErrMsg());
        }
    }

    /**
     * 当遇到错误的时候回调
     *
     * @param type      类型
     * @param errorCode 错误代码
     */
    @Override
    public void onDataNotAvailable(int type, int errorCode) {
        // The numeric error code is passed on instead of a message, so transport failures go to
        // the view's showError form that takes an int.
        StoryDetailContract.View view = getView();
        if (view != null) {
            view.showError(type, errorCode);
        }
    }
}
