/*
 * Requests download info for an episode range of a story through a presenter, and returns one
 * downloadable item or an error message to a callback. getLoadLinkInfo records the range and calls
 * the presenter. The presenter answers through onDownloadInfoDone or showError. Set the callback
 * before making a request, because results that arrive while no callback is set are dropped.
 */
package com.selrolor.holder;

import android.content.Context;

import com.selrolor.common.app.BasePresenterOrdinary;
import com.selrolor.factory.data.bean.download.DownLoad;
import com.selrolor.factory.data.bean.download.DownloadInf;
import com.selrolor.factory.presenter.download.DownLoadPresenter;
import com.selrolor.factory.presenter.download.DownloadContract;

import java.util.List;

public class DownloadHolder extends BasePresenterOrdinary<DownloadContract.Presenter> implements DownloadContract.View {
    /**
     * The range from the last request. onDownloadInfoDone passes a result on only when both ends
     * are equal.
     */
    private int startNum;
    private int endNum;

    public DownloadHolder( Context context) {
        super();
        onCreate(context);
    }

    //获取下载信息
    public void getLoadLinkInfo(String storyId, int startNum, int endNum) {
        this.startNum = startNum;
        this.endNum = endNum;

        mPresenter.getDownloadInfo(storyId, startNum, endNum);
    }

    @Override
    protected DownloadContract.Presenter initPresenter() {
        return new DownLoadPresenter(this);
    }

    @Override
    public void onDownloadInfoDone(DownloadInf downLoads) {
        List<DownLoad> arr = downLoads.getArr();

        // A multi-episode range such as 3 to 7 produces nothing, and so does an empty or null
        // list. For 5 to 5, the first item is used.
        if (arr == null || arr.size() <= 0 ||startNum!=endNum) {
            return;
        }

        DownLoad downLoad = arr.get(0);

        if (callback != null){
            // The story id, name and image URL from the response are copied onto the item before
            // it is handed over.
            downLoad.setStoryId(downLoads.getStoryId());
            downLoad.setStoryName(downLoads.getStoryName());
            downLoad.setStoryIcon(downLoads.getStoryImgUrl());
            callback.success(downLoad);
        }

    }

    private DownloadCallback callback;

    public void setDownloadCallback(DownloadCallback callback) {
        this.callback = callback;
    }

    public interface DownloadCallback {
        void success(DownLoad downLoad);

        void failure(String msg);

    }


    @Override
    public void showError(int str,Object object) {
        super.showError(str,object);
        String msg;
        // An Integer is treated as a string resource id and turned into text. Any other object is
        // cast to String, so it must be one.
        if(object instanceof Integer){
            int type= (int) object;
            msg=   mContext.getResources().getString(type);
        }else {
             msg= (String) object;
        }
        if (callback != null)
            callback.failure(msg);
    }
}
