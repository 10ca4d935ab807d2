/*
 * Fills commentId from the "commentId" argument and orderType from "orderType". When that int is
 * absent, the field keeps its current value, which is 0 unless it was set earlier. The arguments
 * must be present, or inject throws.
 */
package com.selrolor.frags;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CommentReplyFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CommentReplyFragment substitute = (CommentReplyFragment)target;
    substitute.commentId = substitute.getArguments().getString("commentId");
    substitute.orderType = substitute.getArguments().getInt("orderType", substitute.orderType);
  }
}
