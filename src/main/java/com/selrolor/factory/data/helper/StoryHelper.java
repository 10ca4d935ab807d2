/*
 * Wraps the story-related endpoints: story details and episode lists, play history and follows,
 * rankings, topics and classifications, purchase records, comments with their replies and votes,
 * play status and error reports, sharing and update requests. Every method builds a fresh
 * HttpManager, sets the identifier, a relative path, any parameters and the callback, then sends
 * the request. The methods up to shareReport use GET, and those from getRankingInfo on use POST.
 * No state is kept between calls and nothing is returned, so the methods can be called in any
 * order.
 */
package com.selrolor.factory.data.helper;

import android.text.TextUtils;

import com.selrolor.common.data.DataPacket;
import com.selrolor.factory.net.HttpManager;

public class StoryHelper {

    //获取故事详细信息
    public static void getStoryDetailInfo(final int identifier, final String storyId,
                                          DataPacket.Callback callback) {
        // Sends the story id under the key id by GET.
        new HttpManager()
                .identifier(identifier)
                .url("app/story!ajaxGetStoryInfo.action")
                .param("id", storyId)
                .callback(callback)
                .get();
    }

    //关注 取消关注
    public static void getFollow(final int identifier, final String storyId,
                                 DataPacket.Callback callback) {
        // One endpoint serves both follow and unfollow. No flag is sent, so no parameter here
        // chooses which of the two happens.
        new HttpManager()
                .identifier(identifier)
                .url("app/follow!ajaxFollowStory.action")
                .param("id", storyId)//对应故事id
                .callback(callback)
                .get();
    }


    //获取集数选择页的数据
    public static void getStoryEpisodeInfo(final int identifier, final String storyId,
                                           int firstNum, int type, DataPacket.Callback callback) {
        // firstNum is sent as firstIndex to page the list, and type is sent as orderType to sort
        // it.
        new HttpManager()
                .identifier(identifier)
                .url("app/episode!ajaxGetStoryEpisode.action")
                .param("id", storyId)//对应故事id必填
                .param("firstIndex", firstNum)
                .param("orderType", type)//排序类型
                .callback(callback)
                .get();
    }


    /**
     * Fetches a page of play history. Only firstIndex is sent, with no user or story id.
     */
    public static void getHistoryRecord(final int identifier, int firstNum,
                                        DataPacket.Callback callback) {
        new HttpManager()
                .identifier(identifier)
                .url("app/history!ajaxGetPlayHistory.action")
                .param("firstIndex", firstNum)
                .callback(callback)
                .get();
    }


    /**
     * Pages the follow list by firstIndex alone, just as getHistoryRecord pages history, but on a
     * different endpoint.
     */
    public static void getFollowRecord(final int identifier, int firstNum,
                                       DataPacket.Callback callback) {
        new HttpManager()
                .identifier(identifier)
                .url("app/follow!ajaxGetFollow.action")
                .param("firstIndex", firstNum)
                .callback(callback)
                .get();
    }

    //获取播放页单集数据
    public static void getPlayerEpisodeDetailInfo(final int identifier, final String episodeId,
                                                  DataPacket.Callback callback) {
        // Fetches one episode's details by its id, without paging.
        new HttpManager()
                .identifier(identifier)
                .url("app/episode!ajaxGetEipisodeInfo")
                .param("id", episodeId)//对应单集id
                .callback(callback)
                .get();
    }

    //获取单集信息 上一集 下一集 的信息
    public static void getPlayerUpOrDownEpisodeDetailInfo(final int identifier, final String
            episodeId, int whoType, DataPacket.Callback callback) {
        // whoType chooses the previous or the next episode relative to episodeId and is sent as
        // type. The caller supplies the int value for each direction.
        new HttpManager()
                .identifier(identifier)
                .url("app/episode!ajaxGetUpDownEpisode.action")
                .param("id", episodeId)//对应单集id
                .param("type", whoType)//上一集或下一集
                .callback(callback)
                .get();
    }


    //上报播放状态
    public static void getReportPlayStatus(final int identifier, String episodeId, int isPlay,
                                           String currentTime,
                                           DataPacket.Callback callback) {
        // isPlay goes out under the generic key type, and currentTime goes out as a String. Any
        // formatting of the play position must therefore happen in the caller.
        new HttpManager()
                .identifier(identifier)
                .url("app/cul!ajaxReportPlayStatus.action")
                .param("id", episodeId)//对应单集id
                .param("type", isPlay)//当前播放状态
                .param("currentTime", currentTime) //当前播放到的时间
                .callback(callback)
                .get();
    }

    //分享上报接口
    public static void shareReport(final int identifier, DataPacket.Callback callback) {
        // Sends no parameters at all, so nothing about what was shared is passed from here.
        new HttpManager()
                .identifier(identifier)
                .url("app/welfareDailyTasksRecord!ajaxAddShare")
                .callback(callback)
                .get();
    }

    //获取排行分类列表
    public static void getRankingInfo(final int identifier, final int page,
                                      DataPacket.Callback callback) {
        // Ranking categories are paged here by firstIndex. A single category's list, in
        // getRankingDetailInfo, is fetched by id alone, with no paging parameter.
        new HttpManager()
                .identifier(identifier)
                .url("app/storyRankClassify!ajaxGetList.action")
                .param("firstIndex", page)
                .callback(callback)
                .post();
    }

    //获取故事排行列表
    public static void getRankingDetailInfo(final int identifier, final String id,
                                            DataPacket.Callback callback) {
        new HttpManager()
                .identifier(identifier)
                .url("app/storyRankList!ajaxGetInfo.action")
                .param("id", id)//排行分类ID
                .callback(callback)
                .post();
    }

    //获取专题精选列表
    public static void getTopicChoiceList(final int identifier, final int page,
                                          DataPacket.Callback callback) {
        // Pages the topic list by firstIndex with no filter; page is the only input besides the
        // identifier and callback.
        new HttpManager()
                .identifier(identifier)
                .url("app/storySpecial!ajaxGetList.action")
                .param("firstIndex", page)
                .callback(callback)
                .post();
    }

    //获取分类tab信息
    public static void getClassifyTabInfo(final int identifier, DataPacket.Callback callback) {
        // Takes no parameters. It shares a path prefix with getClassifyInfo, which fetches one
        // entry by id.
        new HttpManager()
                .identifier(identifier)
                .url("app/classifyCategoryList!ajaxGetList.action")
                .callback(callback)
                .post();
    }

    //获取分类信息
    public static void getClassifyInfo(final int identifier, final int page, final String code,
                                       DataPacket.Callback callback) {
        // code is the String classification id sent as id, and page pages within that
        // classification as firstIndex.
        new HttpManager()
                .identifier(identifier)
                .url("app/classifyCategoryList!ajaxGetInfo.action")
                .param("id", code)//分类Id
                .param("firstIndex", page)//分页当前页
                .callback(callback)
                .post();
    }

    //获取分类标签信息
    public static void getClassifyTagInfo(final int identifier, DataPacket.Callback callback) {
        // Has the same shape as getClassifyTabInfo but uses a different path; neither method sends
        // parameters.
        new HttpManager()
                .identifier(identifier)
                .url("app/classifyCategory!ajaxGetList.action")
                .callback(callback)
                .post();
    }

    //获取购买记录
    public static void getBuyRecordInfo(final int identifier, final int page,
                                        DataPacket.Callback callback) {
        // Pages purchase records by firstIndex. getBuyRecordDetailInfo narrows these to one story
        // by adding its id.
        new HttpManager()
                .identifier(identifier)
                .url("app/userBuyRecord!ajaxGetList")
                .param("firstIndex", page)
                .callback(callback)
                .post();
    }

    //获取购买详情
    public static void getBuyRecordDetailInfo(final int identifier, final String storyId,
                                              final int page, DataPacket.Callback callback) {
        // Sends both firstIndex and id, so the purchase details of a single story are paged as
        // well.
        new HttpManager()
                .identifier(identifier)
                .url("app/userBuyRecord!ajaxGetInfo.action")
                .param("firstIndex", page)
                .param("id", storyId)
                .callback(callback)
                .post();
    }

    //获取故事详情
    public static void getStoryDetailNewInfo(final int identifier, final String storyId,
                                             DataPacket.Callback callback) {
        // Asks a different endpoint from getStoryDetailInfo, by POST, with the same id key.
        new HttpManager()
                .identifier(identifier)
                .url("app/story!ajaxGetStoryInfo_v2.action")
                .param("id", storyId)
                .callback(callback)
                .post();
    }

    //获取故事集数列表
    public static void getStoryEpisodesInfo(final int identifier, final String storyId,
                                            final int orderType, DataPacket.Callback callback) {
        // Sends only id and orderType, without firstIndex, so unlike getStoryEpisodeInfo this
        // method requests no paging.
        new HttpManager()
                .identifier(identifier)
                .url("app/episode!ajaxGetList.action")
                .param("id", storyId)
                .param("orderType", orderType)
                .callback(callback)
                .post();
    }

    //获取评论列表
    public static void getCommentInfo(final int identifier, final String storyId,
                                      final int page, final int isOrder, final int isHot,
                                      DataPacket.Callback callback) {
        // isOrder goes out as orderType, isHot as type, and page as firstIndex. The caller
        // supplies the int values for sorting and for the hot or latest choice.
        new HttpManager()
                .identifier(identifier)
                .url("app/comment!ajaxGetList.action")
                .param("id", storyId)
                .param("firstIndex", page)
                .param("orderType", isOrder)//排序方式
                .param("type", isHot)//热门或最新
                .callback(callback)
                .post();
    }

    //添加评论
    public static void getAddCommentInfo(final int identifier, final String storyId,
                                         final String commentInfo, DataPacket.Callback callback) {
        // commentInfo is the comment text, sent as content against the story id. The reply method
        // further down uses the same content key for its text.
        new HttpManager()
                .identifier(identifier)
                .url("app/comment!ajaxCommentAdd.action")
                .param("id", storyId)
                .param("content", commentInfo)
                .callback(callback)
                .post();
    }

    //获取评论详情
    public static void getCommentDetailInfo(final int identifier, final String commentId,
                                            DataPacket.Callback callback) {
        // Fetches one comment by its id, without paging. getMyCommentDetailInfo adds firstIndex
        // and uses a different endpoint.
        new HttpManager()
                .identifier(identifier)
                .url("app/comment!ajaxGetInfo.action")
                .param("id", commentId)
                .callback(callback)
                .post();
    }

    //评论点赞/踩
    public static void getPraiseOrTreadInfo(final int identifier, final int isAgree,
                                            final String commentId, DataPacket.Callback callback) {
        // isAgree is sent as type to choose between praise and tread. getReplyPraiseOrTreadInfo
        // uses the same keys for replies.
        new HttpManager()
                .identifier(identifier)
                .url("app/comment!ajaxPraiseOrTread.action")
                .param("type", isAgree)//点赞或踩
                .param("id", commentId)
                .callback(callback)
                .post();
    }

    //获取回复列表
    public static void getCommentReplyListInfo(final int identifier, final int page,
                                               final String commentId, final int isOrder,
                                               DataPacket.Callback callback) {
        // Pages the replies of one comment by firstIndex and orders them by isOrder, sent as
        // orderType, as getCommentInfo does for comments.
        new HttpManager()
                .identifier(identifier)
                .url("app/commentReply!ajaxGetList.action")
                .param("firstIndex", page)//分页
                .param("id", commentId)
                .param("orderType", isOrder)//排序方式
                .callback(callback)
                .post();
    }

    //获取单条评论点赞信息列表
    public static void getCommentPraiseInfo(final int identifier, final int page,
                                            final String commentId, DataPacket.Callback callback) {
        // Pages the praise list of a single comment; only firstIndex and the comment id are sent.
        new HttpManager()
                .identifier(identifier)
                .url("app/comment!ajaxGetPraiseList.action")
                .param("firstIndex", page)//分页
                .param("id", commentId)
                .callback(callback)
                .post();
    }

    //添加评论回复，回复某条回复时带上其id
    public static void getCommentReplyAddInfo(final int identifier, final String commentId,
                                              String replyCommentId, String commentInfo,
                                              DataPacket.Callback callback) {
        // One HttpManager is created up front and configured in exactly one of the two branches,
        // so the request is sent once. Both branches post to the same path with the same
        // storyCommentId and content.
        HttpManager manager = new HttpManager();
        // TextUtils.isEmpty treats null and an empty string alike, so either one posts a reply to
        // the comment itself. Any non-empty replyCommentId adds storyCommentReplyId, which names
        // the reply being answered.
        if (TextUtils.isEmpty(replyCommentId)) {
            manager.identifier(identifier)
                    .url("app/commentReply!ajaxCommentReplyAdd.action")
                    .param("storyCommentId", commentId)
                    .param("content", commentInfo)
                    .callback(callback)
                    .post();
        } else {
            manager.identifier(identifier)
                    .url("app/commentReply!ajaxCommentReplyAdd.action")
                    .param("storyCommentId", commentId)
                    .param("storyCommentReplyId", replyCommentId)
                    .param("content", commentInfo)
                    .callback(callback)
                    .post();
        }

    }

    //评论回复点赞/踩
    public static void getReplyPraiseOrTreadInfo(final int identifier, final int isAgree,
                                                 final String replyId,
                                                 DataPacket.Callback callback) {
        // Uses the same type and id keys as getPraiseOrTreadInfo, but on the reply path, so
        // replyId must be a reply's id rather than a comment's.
        new HttpManager()
                .identifier(identifier)
                .url("app/commentReply!ajaxPraiseOrTread.action")
                .param("type", isAgree)//点赞或踩
                .param("id", replyId)//评论回复id
                .callback(callback)
                .post();
    }

    //删除回复评论
    public static void deleteReplyCommentInfo(final int identifier, final String replyId,
                                              DataPacket.Callback callback) {
        // Deletes a reply by its id alone. deleteCommentInfo below does the same for a top-level
        // comment on the comment path.
        new HttpManager()
                .identifier(identifier)
                .url("app/commentReply!ajaxCommentReplyDel.action")
                .param("id", replyId)
                .callback(callback)
                .post();
    }

    //删除评论
    public static void deleteCommentInfo(final int identifier, final String commentId,
                                         DataPacket.Callback callback) {
        new HttpManager()
                .identifier(identifier)
                .url("app/comment!ajaxCommentDel.action")
                .param("id", commentId)
                .callback(callback)
                .post();
    }

    //播放错误信息上报
    public static void getPlayerErrorInfo(final int identifier, final String username,
                                          final String userNo, final String playDate,
                                          final String storyName, final String episodeName,
                                          final int playCurrentTime, final int playTotalTime,
                                          final String playStatus, final String netStatus,
                                          final float freeMem, final float totalMem,
                                          final String version, final String phoneVersion,
                                          final String errorInfo, DataPacket.Callback callback) {
        // Sends fourteen fields. Several keys differ from the argument names: playDate goes out as
        // playTime, episodeName as eName, the two play times as durationCurr and durationTotal,
        // freeMem as memoryRun, totalMem as memoryUse, and errorInfo as remark. Its path starts
        // with api/, while every other path here starts with app/.
        new HttpManager()
                .identifier(identifier)
                .url("api/playErrRecord!ajaxReport.action")
                .param("username", username)
                .param("userNo", userNo)
                .param("playTime", playDate)
                .param("storyName", storyName)
                .param("eName", episodeName)
                .param("durationCurr", playCurrentTime)//播放进度
                .param("durationTotal", playTotalTime)//音频总时长
                .param("playStatus", playStatus)//播放状态
                .param("networkStatus", netStatus)//网络状态
                .param("memoryRun", freeMem)
                .param("memoryUse", totalMem)
                .param("softVersion", version)//软件版本
                .param("sysVersion", phoneVersion)//系统版本
                .param("remark", errorInfo)//备注信息
                .callback(callback)
                .post();

    }

    //我评论过的详情接口
    public static void getMyCommentDetailInfo(final int identifier, final int page,
                                              final String commentId,
                                              DataPacket.Callback callback) {
        // Uses the same id key as getCommentDetailInfo but adds firstIndex paging and calls a
        // different endpoint.
        new HttpManager()
                .identifier(identifier)
                .url("app/comment!ajaxGetInfoByUser.action")
                .param("firstIndex", page)
                .param("id", commentId)
                .callback(callback)
                .post();
    }

    //催更
    public static void getUrgeUpdateStoryInfo(final int identifier, final String storyId,
                                              DataPacket.Callback callback) {
        // The only method here that sends the story id under the key storyId instead of id.
        new HttpManager()
                .identifier(identifier)
                .url("app/urgeMoreStoryRecord!ajaxUrgeStory.action")
                .param("storyId", storyId)
                .callback(callback)
                .post();
    }

}
