/*
 * Fills the fragment's mEpisodeId from its arguments bundle under the key "episodeId"; the
 * fragment runs this through ARouter's inject in onCreate.
 */
package com.selrolor.frags;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PlayerShortCommentFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PlayerShortCommentFragment substitute = (PlayerShortCommentFragment)target;
    // The fragment must have arguments set, because getArguments() is used without a null check.
    substitute.mEpisodeId = substitute.getArguments().getString("episodeId");
  }
}
