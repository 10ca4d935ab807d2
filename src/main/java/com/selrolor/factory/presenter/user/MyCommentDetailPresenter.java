/*
 * Loads a page of comment details through StoryHelper and sets each row's show-time flag so that
 * consecutive rows of the same episode show the time only once. It then hands the rows to the base
 * recycler list before telling the view. Code 86 is a normal load and 87 a reset, differing only
 * in the flag passed to parseEntity, while code 75 is a praise or tread action parsed here
 * directly. Both list hooks run filterHideTime, which finishes by calling the base list method
 * that matches its appendData flag.
 */
package com.selrolor.factory.presenter.user;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.selrolor.common.data.DataPacket;
import com.selrolor.factory.data.bean.BaseBean;
import com.selrolor.factory.data.bean.story.MyCommentDetailBean;
import com.selrolor.factory.data.bean.story.MyCommentDetailData;
import com.selrolor.factory.data.bean.story.MyCommentDetailInf;
import com.selrolor.factory.data.helper.StoryHelper;
import com.selrolor.factory.presenter.BaseRecyclerParsePresenter;

import java.util.List;

public class MyCommentDetailPresenter extends BaseRecyclerParsePresenter<MyCommentDetailData, MyCommentDetailContract.View>
                                        implements MyCommentDetailContract.Presenter, DataPacket.Callback{

    public MyCommentDetailPresenter(MyCommentDetailContract.View view) {
        super(view);
    }

    @Override
    public void getMyCommentDetailInfo(int startIndex, String messageId) {

        start();

        StoryHelper.getMyCommentDetailInfo(86, startIndex, messageId, this);
    }

    @Override
    public void resetMyCommentDetailInfo(int startIndex, String messageId) {

        // Unlike the normal load, this does not call start() first.
        StoryHelper.getMyCommentDetailInfo(87, startIndex, messageId, this);
    }

    @Override
    public void getPraiseOrTreadInfo(int flag, String messageId) {

        StoryHelper.getPraiseOrTreadInfo(75, flag, messageId, this);
    }

    @Override
    public void onDataLoaded(int requestCode, String json) {

        if(requestCode == 86){
            parseEntity(requestCode, json, false, MyCommentDetailBean.class);
            return;
        }

        if(requestCode == 87){
            parseEntity(requestCode, json, true, MyCommentDetailBean.class);
            return;
        }

        if(requestCode == 75){

            BaseBean baseBean = new Gson().fromJson(json, BaseBean.class);

            // A non-zero status is ignored: the view is not told and no error is shown.
            if(baseBean.getRes().getStatus() != 0){
                return;
            }

            MyCommentDetailContract.View view = getView();
            if(view != null){
                view.onPraiseOrTreadInfoDone();
            }
        }
    }

    @Override
    public void onDataNotAvailable(int requestCode, int errorCode) {

        MyCommentDetailContract.View view = getView();
        if(view != null){
            view.showError(requestCode, errorCode);
        }
    }

    @Override
    protected <T extends BaseBean> void refreshAddCollectionData(int requestCode, T entity) {

        MyCommentDetailInf data = ((MyCommentDetailBean) entity).getInf();

        MyCommentDetailContract.View view = getView();

        List<MyCommentDetailData> dataList = data.getDataArr();

        // getStartIndex() == 1 marks the first page; otherwise the first new row is compared with
        // the last row already in the adapter.
        filterHideTime(dataList, view.getStartIndex() == 1, true);

        view.onMyCommentDetailInfoDone(data);
    }

    @Override
    protected <T extends BaseBean> void refreshData(int requestCode, T entity) {

        MyCommentDetailInf data = ((MyCommentDetailBean) entity).getInf();

        MyCommentDetailContract.View view = getView();

        List<MyCommentDetailData> dataList = data.getDataArr();

        filterHideTime(dataList, view.getStartIndex() == 1, false);

        view.onMyCommentDetailInfoDone(data);
    }

    /**
     * Compares each row with the one before it. Example on the first page with episodes A, A, B:
     * row 0 shows the time, row 1 hides it because it repeats A, and row 2 shows it. When
     * firstPage is false, the adapter must already hold at least one item, since its last item is
     * read.
     */
    private void filterHideTime(List<MyCommentDetailData> dataList, boolean firstPage, boolean appendData){

        if(dataList.size() > 1){

            // Stops at size-1 because each pass also sets the flag of row i+1.
            for(int i=0; i<dataList.size()-1; i++){

                MyCommentDetailData data = dataList.get(i);

                if(i == 0){

                    if(firstPage){
                        data.setShowTime(true);
                    }else {

                        List<MyCommentDetailData> list = getView().getRecyclerAdapter().getItems();

                        MyCommentDetailData data1 = list.get(list.size() - 1);

                        checkItem(data1, data);
                    }
                }

                checkItem(data, dataList.get(i+1));
            }

        }else if(dataList.size() == 1){

            if(!firstPage){

                List<MyCommentDetailData> list = getView().getRecyclerAdapter().getItems();

                MyCommentDetailData data = list.get(list.size() - 1);

                checkItem(data, dataList.get(0));
            }else {
                dataList.get(0).setShowTime(true);
            }
        }

        if(appendData){
            refreshAddCollectionData(dataList);
            return;
        }

        refreshData(dataList);
    }

    /**
     * Sets data1's flag from whether it continues data's episode; if either id is empty, data1's
     * flag is left as it was.
     */
    private void checkItem(MyCommentDetailData data, MyCommentDetailData data1){

        String episodeId = data.getEpisodeId();
        String episodeId1 = data1.getEpisodeId();

        if(TextUtils.isEmpty(episodeId)){
            return;
        }

        if(TextUtils.isEmpty(episodeId1)){
            return;
        }

        if(episodeId.equals(episodeId1)){
            data1.setShowTime(false);

        }else {
            data1.setShowTime(true);
        }
    }
}
