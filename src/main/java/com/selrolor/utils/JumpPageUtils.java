/*
 * Routes a navigation request to a screen chosen by a numeric jump type: type 1 parses jumpLink
 * through JumpManager into a PageInfo and either dispatches on its page name or opens its URL in
 * WebActivity, while types 2 to 5 act on contentId or jumpLink directly. The category, ranking,
 * topic and story branches cast context to BaseOpenActivity and use its right-to-left transition,
 * so the caller must pass such an activity there; the recharge, login and web branches use plain
 * intents. Other jump types, a null PageInfo and unmatched page names do nothing.
 */
package com.selrolor.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.selrolor.BaseOpenActivity;
import com.selrolor.activity.CategoriesActivity;
import com.selrolor.activity.RankingDetailActivity;
import com.selrolor.activity.RankingListActivity;
import com.selrolor.activity.RechargeActivity;
import com.selrolor.activity.TopicChoiceActivity;
import com.selrolor.activity.WechatLoginActivity;
import com.selrolor.common.tools.JumpManager;
import com.selrolor.common.tools.LogUtil;
import com.selrolor.common.tools.PageInfo;
import com.selrolor.common.tools.Utils;
import com.selrolor.web.WebActivity;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class JumpPageUtils {

    public static void jumpToPage(Context context, int jumpType, String jumpLink, String contentId) {
        LogUtil.d("JumpPageUtils", "jumpType:" + jumpType);
        // Type 1 needs a link JumpManager can parse; contentId only serves as a fallback for the
        // classify and recharge pages.
        if (jumpType == 1) {//1-跳转到页面
            PageInfo pageInfo = JumpManager.getLinkInfo(jumpLink);
            LogUtil.d("JumpPageUtils", jumpLink);
            if (pageInfo != null) {
                if (pageInfo.getType() == PageInfo.PageInfoEnum.PAGE) {//-页面（主版块、新闻详情、活动详情等）
                    String pageName = pageInfo.getPageName();
                    if ("/classify".equals(pageName)) {//分类页
                        // A key/value pair in the link wins over contentId; a non-empty pair whose
                        // key is not "id" opens nothing at all.
                        if (!TextUtils.isEmpty(pageInfo.getKey()) && !TextUtils.isEmpty(pageInfo.getValue())) {
                            if (pageInfo.getKey().equals("id")) {
                                Map<String, Serializable> params = new HashMap<>();
                                params.put("TAB_TAG_KEY", pageInfo.getValue());
                                ((BaseOpenActivity) context).turnToActivityWithFromRightToLeftAnim(CategoriesActivity.class, params);
                            }
                        } else {
                            // With no usable key/value pair, contentId picks the tab; an empty
                            // contentId opens the category screen without a tab.
                            if (TextUtils.isEmpty(contentId)) {
                                ((BaseOpenActivity) context).turnToActivityWithFromRightToLeftAnim(CategoriesActivity.class);
                            } else {
                                Map<String, Serializable> params = new HashMap<>();
                                params.put("TAB_TAG_KEY", contentId);
                                ((BaseOpenActivity) context).turnToActivityWithFromRightToLeftAnim(CategoriesActivity.class, params);
                            }
                        }
                    } else if ("/recharge".equals(pageName)) {//充值页
                        // When the link carries no "type" key, contentId picks the mode and no
                        // login check is made; values other than "0" and "1" open nothing.
                        if (pageInfo.getKey() == null || !pageInfo.getKey().equals("type")) {
                            // The mapping is inverted: "0" sends CONTRACT_INFO 1 and "1" sends 0,
                            // and the link's type value below is mapped the same way.
                            if ("0".equals(contentId)) {
                                Intent intent = new Intent(context, RechargeActivity.class);
                                intent.putExtra("CONTRACT_INFO", 1);
                                context.startActivity(intent);
                            } else if ("1".equals(contentId)) {
                                Intent intent = new Intent(context, RechargeActivity.class);
                                intent.putExtra("CONTRACT_INFO", 0);
                                context.startActivity(intent);
                            }
                        } else {
                            String type = pageInfo.getValue();
                            // The login check applies only when the type comes from the link; a
                            // logged-out user is sent to the login screen with a toast and the
                            // recharge screen is not opened.
                            if (!Utils.isLogin()) {
                                Intent intent = new Intent(context, WechatLoginActivity.class);
                                context.startActivity(intent);
                                Utils.showToast("请先登录");
                                return;
                            }
                            if ("0".equals(type)) {
                                Intent intent = new Intent(context, RechargeActivity.class);
                                intent.putExtra("CONTRACT_INFO", 1);
                                context.startActivity(intent);
                            } else if ("1".equals(type)) {
                                Intent intent = new Intent(context, RechargeActivity.class);
                                intent.putExtra("CONTRACT_INFO", 0);
                                context.startActivity(intent);
                            }
                        }
                    } else if ("/ranking".equals(pageName)) {//榜单
                        ((BaseOpenActivity) context).turnToActivityWithFromRightToLeftAnim(RankingListActivity.class);
                    } else if ("/topic".equals(pageName)) {//专题
                        ((BaseOpenActivity) context).turnToActivityWithFromRightToLeftAnim(TopicChoiceActivity.class);
                    }
                } else if (pageInfo.getType() == PageInfo.PageInfoEnum.LINK) {//-链接
                    // For a LINK result the page name field carries the address handed to
                    // WebActivity.
                    Intent intent = new Intent(context, WebActivity.class);
                    intent.putExtra("url", pageInfo.getPageName());
                    context.startActivity(intent);
                }
            }
        } else if (jumpType == 2) {//跳转至详情页 topic?id=12  contentId：12
            ((BaseOpenActivity) context).openStoryDetailActivity(contentId);
        } else if (jumpType == 3) {//跳转至外链
            // Type 3 passes jumpLink as is, without going through JumpManager as type 1 does.
            Intent intent = new Intent(context, WebActivity.class);
            intent.putExtra("url", jumpLink);
            context.startActivity(intent);
        } else if (jumpType == 4) {//跳转至榜单详情  contentId：4  rankingId:4
            // An empty contentId still opens the ranking detail, with an empty map and no
            // RANKING_ID_KEY.
            Map<String, Serializable> params = new HashMap<>();
            if (!TextUtils.isEmpty(contentId)) {
                params.put("RANKING_ID_KEY", contentId);
            }
            ((BaseOpenActivity) context).turnToActivityWithFromRightToLeftAnim(RankingDetailActivity.class, params);
        } else if (jumpType == 5) {//跳转至分类列表 topic?id=12  contentId：12
            // Same tab choice as the classify fallback above, driven only by contentId.
            if (TextUtils.isEmpty(contentId)) {
                ((BaseOpenActivity) context).turnToActivityWithFromRightToLeftAnim(CategoriesActivity.class);
            } else {
                Map<String, Serializable> params = new HashMap<>();
                params.put("TAB_TAG_KEY", contentId);
                ((BaseOpenActivity) context).turnToActivityWithFromRightToLeftAnim(CategoriesActivity.class, params);
            }
        }
    }
}
