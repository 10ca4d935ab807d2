package com.selrolor.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.selrolor.MainActivity;
import com.selrolor.activity.CategoriesActivity;
import com.selrolor.activity.RankingListActivity;
import com.selrolor.activity.StoryDetailNewActivity;
import com.selrolor.bean.ActionBean;
import com.selrolor.common.tools.Utils;
import com.selrolor.web.WebActivity;

public class NotifyPushActionUtil {

    //处理推送后的动作
    public static void dealAction(Context context,String action){
        if(TextUtils.isEmpty(action)){
            return;
        }
        dealPush(context,action);
    }

    /**
     * 处理推送信息
     * @param action
     * @param context
     */
    private static void dealPush(Context context,String action) {
        ObjectMapper objectMapper = new ObjectMapper();
        try {
            ActionBean bean = objectMapper.readValue(action, ActionBean.class);
            String jumpType = bean.getJumpType();
            switch (jumpType) {
                case "1":
                    String jumpLink = bean.getJumpLink();
                    if (jumpLink.startsWith("app://")) {
                        if (jumpLink.contains("?")) {
                            String[] urls = jumpLink.split("\\?");
                            String clazz = urls[0];
                            clazz = clazz.substring(clazz.lastIndexOf("/") + 1);
                            String[] params = urls[1].split("=");
                            String contractInfo = params.length > 1 ? params[1] : "";
                            String packageName = "com.selrolor";
                            // The app package is used only when the class name itself contains
                            // com.selrolor; otherwise the package is left empty.
                            if (!clazz.contains("com.selrolor")) {
                                packageName = "";
                            }
                            int info;
                            // Only a single digit is accepted, so "1" gives 1 while "12" or an
                            // empty value gives 0.
                            if (contractInfo.matches("[0-9]")) {
                                info = Integer.parseInt(contractInfo);
                            } else {
                                info = 0;
                            }
                            // A logged-out user is sent to MainActivity instead of the linked
                            // screen, without FROM_PAGE or CONTRACT_INFO.
                            if (!Utils.isLogin()) {
                                Intent intent = new Intent(context, MainActivity.class);
                                // NEW_TASK is required by Android when starting an activity from a
                                // context that need not be an activity.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent);
                            } else {
                                Intent intent = new Intent();
                                intent.setClassName(packageName, clazz);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtra("FROM_PAGE", 114);
                                intent.putExtra("CONTRACT_INFO", info);
                                context.startActivity(intent);
                            }
                        }
                    } else if (jumpLink.startsWith("http")) {
                        Intent intent = new Intent(context, WebActivity.class);
                        intent.putExtra("url", jumpLink);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                    break;
                case "2":
                    // The context argument is not passed to ActivityUtils in types 2 to 5.
                    Bundle bundle = new Bundle();
                    bundle.putString("STORY_DETAIL_KEY", bean.getJumpId());
                    ActivityUtils.startActivity(bundle, StoryDetailNewActivity.class);
                    break;
                case "3":
                    bundle = new Bundle();
                    bundle.putString("url", bean.getJumpLink());
                    ActivityUtils.startActivity(bundle, WebActivity.class);
                    break;
                case "4":
                    // Type 4 opens the ranking list with no id, whereas type 4 in JumpPageUtils
                    // opens a ranking detail.
                    ActivityUtils.startActivity(RankingListActivity.class);
                    break;
                case "5":
                    bundle = new Bundle();
                    bundle.putString("TAB_TAG_KEY", bean.getJumpId());
                    ActivityUtils.startActivity(bundle, CategoriesActivity.class);
                    break;
            }
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
    }
}
