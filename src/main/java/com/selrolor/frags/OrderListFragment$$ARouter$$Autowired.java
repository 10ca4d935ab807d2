/*
 * Copies the "index" argument of an OrderListFragment into its index field when ARouter's inject
 * is called on that fragment, as its onCreate does.
 */
package com.selrolor.frags;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderListFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderListFragment substitute = (OrderListFragment)target;
    // getInt returns 0 when the key is absent, so a missing argument behaves like index 0.
    substitute.index = substitute.getArguments().getInt("index");
  }
}
