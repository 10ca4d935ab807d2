/*
 * Loads pages of topics for a refreshable list through StoryHelper. getTopicList sends request tag
 * 40 and resetTopicList sends tag 41. onDataLoaded parses both into TopicChoiceBean, with the
 * parseEntity flag true only for 41. Both list hooks hand the topic data to the inherited list
 * method first, then pass the whole TopicChoiceInf to the view.
 */
package com.selrolor.factory.presenter.topic;

import com.selrolor.common.data.DataPacket;
import com.selrolor.factory.data.bean.BaseBean;
import com.selrolor.factory.data.bean.topic.TopicChoiceBean;
import com.selrolor.factory.data.bean.topic.TopicData;
import com.selrolor.factory.data.helper.StoryHelper;
import com.selrolor.factory.presenter.BaseRecyclerParsePresenter;

public class TopicPresenter extends BaseRecyclerParsePresenter<TopicData, TopicContract.View>
        implements TopicContract.Presenter, DataPacket.Callback {

    public TopicPresenter(TopicContract.View view) {
        super(view);
    }

    @Override
    public void getTopicList(int page) {
        start();
        StoryHelper.getTopicChoiceList(40, page, this);
    }

    @Override
    public void resetTopicList(int page) {
        // No start() call is made here, unlike getTopicList.
        StoryHelper.getTopicChoiceList(41, page, this);
    }

    @Override
    protected <T extends BaseBean> void refreshAddCollectionData(int tag, T bean) {
        // The cast does not check the tag, so only TopicChoiceBean results from tags 40 and 41 may
        // reach these hooks.
        TopicChoiceBean client = (TopicChoiceBean) bean;
        refreshAddCollectionData(client.getInf().getData());
        TopicContract.View view = getView();
        if (view != null) {
            view.onTopicListDone(client.getInf());
        }
    }

    @Override
    protected <T extends BaseBean> void refreshData(int tag, T bean) {
        TopicChoiceBean client = (TopicChoiceBean) bean;
        refreshData(client.getInf().getData());
        TopicContract.View view = getView();
        if (view != null) {
            view.onTopicListDone(client.getInf());
        }
    }

    @Override
    public void onDataLoaded(int tag, String responseStr) {
        // Other tags are ignored.
        if (tag == 40) {
            parseEntity(tag, responseStr, false, TopicChoiceBean.class);
        } else if (tag == 41) {
            parseEntity(tag, responseStr, true, TopicChoiceBean.class);
        }
    }

    @Override
    public void onDataNotAvailable(int tag, int strRes) {
        TopicContract.View view = getView();
        if (view != null) {
            view.showError(tag, strRes);
        }
    }
}
