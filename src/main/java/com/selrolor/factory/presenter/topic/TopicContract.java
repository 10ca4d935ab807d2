/*
 * Contract for the topic list. The presenter loads or resets a page by number, and the view shows
 * TopicData rows and receives the parsed TopicChoiceInf.
 */
package com.selrolor.factory.presenter.topic;

import com.selrolor.common.factory.BaseContract;
import com.selrolor.factory.data.bean.topic.TopicChoiceInf;
import com.selrolor.factory.data.bean.topic.TopicData;

public interface TopicContract {

    interface Presenter extends BaseContract.Presenter {
        void getTopicList(int page);

        void resetTopicList(int page);
    }

    interface View extends BaseContract.SmartRefreshLayoutRecyclerView<Presenter, TopicData> {
        void onTopicListDone(TopicChoiceInf topicChoiceInf);
    }
}
