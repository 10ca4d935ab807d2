/*
 * Copies the fragment's launch arguments into its fields. inject casts the target to
 * PlayerFragment, reads the "position" int into currentPosition and the "episodeId" string into
 * mEpisodeId, and fetches a SerializationService through ARouter.
 */
package com.selrolor.frags;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PlayerFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PlayerFragment substitute = (PlayerFragment)target;
    substitute.currentPosition = substitute.getArguments().getInt("position");
    substitute.mEpisodeId = substitute.getArguments().getString("episodeId");
  }
}
