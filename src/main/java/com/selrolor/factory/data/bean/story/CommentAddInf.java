package com.selrolor.factory.data.bean.story;

/**
 * Payload of an added comment.
 */
public class CommentAddInf {
}
