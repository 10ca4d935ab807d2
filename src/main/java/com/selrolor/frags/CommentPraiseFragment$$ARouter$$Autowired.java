/*
 * Copies the route's "id" string argument into CommentPraiseFragment.id when ARouter's inject
 * runs. getArguments must not be null here, or the call throws NullPointerException.
 */
package com.selrolor.frags;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CommentPraiseFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CommentPraiseFragment substitute = (CommentPraiseFragment)target;
    substitute.id = substitute.getArguments().getString("id");
  }
}
