/*
 * Fills the fragment's id field from the argument bundle's "id" string when ARouter injects the
 * fragment, which ClassifyFragment.onCreate requests before any load sends id.
 */
package com.selrolor.frags;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ClassifyFragment$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        ClassifyFragment substitute = (ClassifyFragment) target;
        substitute.id = substitute.getArguments().getString("id");
    }
}
