package com.selrolor.factory.data.bean.user;

/**
 * One of the user's comments.
 */
public class MineCommentData {
}
