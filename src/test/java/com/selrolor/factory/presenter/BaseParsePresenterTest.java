/*
 * Sends one comment-detail request three times through the presenter and records which view
 * callback each reply reaches. Each callback appends a short string to a shared list. The three
 * requests are an existing comment, an unknown comment, and the existing comment again under a key
 * the server does not accept. Each await waits for the list to grow by one before the next
 * request, so the final order matches the request order.
 */
package com.selrolor.factory.presenter;

import static org.junit.Assert.assertEquals;

import com.selrolor.ServerTestBase;
import com.selrolor.common.factory.MyApplication;
import com.selrolor.factory.data.bean.BaseBean;
import com.selrolor.factory.data.bean.story.CommentDetailInf;
import com.selrolor.factory.presenter.detail.CommentReplyContract;
import com.selrolor.factory.presenter.detail.CommentReplyPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A reply's status picks the presenter's path: 0 success, 1 the server's error text, 2 login
 * timed out.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseParsePresenterTest extends ServerTestBase implements CommentReplyContract.View {

    /**
     * Gets one entry per callback reached: "done " plus the comment id, or "error " / "timeout "
     * plus the message.
     */
    private final List<String> seen = new ArrayList<>();

    @Test
    public void statusPicksSuccessErrorOrLoginTimeout() throws Exception {
        // The first two requests go out with no key.
        MyApplication.getUserInfo().clearAllInfo();
        CommentReplyPresenter presenter = new CommentReplyPresenter(this);
        presenter.getCommentDetailInfo("6001");
        await(() -> seen.size() == 1);
        presenter.getCommentDetailInfo("no-such-comment");
        await(() -> seen.size() == 2);
        // With a key the server rejects, the same request that succeeded first now arrives at
        // showLoginTimeoutError.
        MyApplication.getUserInfo().setKey("expired-key");
        presenter.getCommentDetailInfo("6001");
        await(() -> seen.size() == 3);

        assertEquals(Arrays.asList("done 6001", "error 评论不存在", "timeout 登录已过期，请重新登录"), seen);
    }

    @Override
    public void onCommentDetailInfoDone(int code, CommentDetailInf inf) {
        seen.add("done " + inf.getId());
    }

    @Override
    public void showError(int code, Object msg) {
        seen.add("error " + msg);
    }

    @Override
    public void showLoginTimeoutError(int code, Object msg) {
        seen.add("timeout " + msg);
    }

    /**
     * The remaining View methods are not reached by these requests and do nothing.
     */
    @Override
    public void onCommentReplyAddDone(BaseBean bean) {
    }

    @Override
    public void onDeleteCommentInfoDone(BaseBean bean) {
    }

    @Override
    public void onPraiseOrTreadInfoDone() {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void setPresenter(CommentReplyContract.Presenter presenter) {
    }
}
