/*
 * Attaches a fragment's layout views to the fragment's fields and routes their clicks to its
 * handler methods, then undoes all of that on unbind. The constructor searches the source view for
 * each required id, casts it to the expected widget type and stores it on the target. For views
 * with a click handler it also keeps the view in a private field, so that unbind can later detach
 * the listener. Several views share one handler, so different taps end up in the same method. Call
 * unbind exactly once after construction, because a second call throws.
 */
package com.selrolor.frags.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrolor.R;

public class MineNewTimeFragment_ViewBinding implements Unbinder {
  /**
   * Set only by the constructor and cleared by unbind; a null value means the bindings are already
   * gone.
   */
  private MineNewTimeFragment target;

  /**
   * Each view field below holds a view that received a click listener and exists only so unbind
   * can remove that listener; views bound only to a target field are not kept here.
   */
  private View view7f0903b0;

  private View view7f09039f;

  private View view7f0901c0;

  private View view7f090167;

  private View view7f0901e0;

  private View view7f0901df;

  private View view7f0903e3;

  private View view7f0903e4;

  private View view7f09016e;

  private View view7f090416;

  private View view7f090144;

  private View view7f0901de;

  private View view7f09017c;

  private View view7f0901f0;

  private View view7f0903a0;

  private View view7f0903b1;

  private View view7f0901a7;

  /**
   * The source must contain every id looked up below, because each required lookup fails with an
   * exception naming the description string instead of returning null.
   */
  public MineNewTimeFragment_ViewBinding(final MineNewTimeFragment target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so an error message for a missing view
    // or wrong type shows what depended on it.
    view = Utils.findRequiredView(source, R.id.tv_energy, "field 'mTvEnergy' and method 'ticketClick'");
    // The target field is assigned before the listener is attached, so the field is already set by
    // the time any click can reach ticketClick.
    target.mTvEnergy = Utils.castView(view, R.id.tv_energy, "field 'mTvEnergy'", TextView.class);
    view7f0903b0 = view;
    // The debouncing listener drops a click that arrives before the previous debounced click's
    // reset has run, so a fast double tap calls ticketClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ticketClick();
      }
    });
    // This view and tv_days_prompt both route to memberClick.
    view = Utils.findRequiredView(source, R.id.tv_days, "field 'mTvDays' and method 'memberClick'");
    target.mTvDays = Utils.castView(view, R.id.tv_days, "field 'mTvDays'", TextView.class);
    view7f09039f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.memberClick();
      }
    });
    // touxiangClick is shared by four views: iv_touxiang, tv_nick_name, tv_nick_name2 and
    // iv_is_vip.
    view = Utils.findRequiredView(source, R.id.iv_touxiang, "field 'mIvTouxiang' and method 'touxiangClick'");
    target.mIvTouxiang = Utils.castView(view, R.id.iv_touxiang, "field 'mIvTouxiang'", ImageView.class);
    view7f0901c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.touxiangClick();
      }
    });
    // headerGifClick also receives clicks from tv_sign_in.
    view = Utils.findRequiredView(source, R.id.iv_header_gif, "field 'mIvHeaderGif' and method 'headerGifClick'");
    target.mIvHeaderGif = Utils.castView(view, R.id.iv_header_gif, "field 'mIvHeaderGif'", ImageView.class);
    view7f090167 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.headerGifClick();
      }
    });
    // This view is bound only as a field, with no listener, so no view field keeps it and unbind
    // only nulls the target field.
    target.mLlOtherService = Utils.findRequiredViewAsType(source, R.id.ll_other_service, "field 'mLlOtherService'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_bind_wx, "field 'mLlBindWx' and method 'bindWxClick'");
    target.mLlBindWx = Utils.castView(view, R.id.ll_bind_wx, "field 'mLlBindWx'", LinearLayout.class);
    view7f0901e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bindWxClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bind_sj, "field 'mLlBindSj' and method 'bindSjClick'");
    target.mLlBindSj = Utils.castView(view, R.id.ll_bind_sj, "field 'mLlBindSj'", LinearLayout.class);
    view7f0901df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bindSjClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nick_name, "field 'mTvNickName' and method 'touxiangClick'");
    target.mTvNickName = Utils.castView(view, R.id.tv_nick_name, "field 'mTvNickName'", TextView.class);
    view7f0903e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.touxiangClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nick_name2, "field 'mTvNickName2' and method 'touxiangClick'");
    target.mTvNickName2 = Utils.castView(view, R.id.tv_nick_name2, "field 'mTvNickName2'", TextView.class);
    view7f0903e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.touxiangClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_is_vip, "field 'mIvIsVip' and method 'touxiangClick'");
    target.mIvIsVip = Utils.castView(view, R.id.iv_is_vip, "field 'mIvIsVip'", ImageView.class);
    view7f09016e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.touxiangClick();
      }
    });
    // These two views are also field-only bindings and have no click handler.
    target.mIvBindWx = Utils.findRequiredViewAsType(source, R.id.iv_bind_wx, "field 'mIvBindWx'", ImageView.class);
    target.mTvBindWx = Utils.findRequiredViewAsType(source, R.id.tv_bind_wx, "field 'mTvBindWx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sign_in, "field 'mTvSignIn' and method 'headerGifClick'");
    target.mTvSignIn = Utils.castView(view, R.id.tv_sign_in, "field 'mTvSignIn'", TextView.class);
    view7f090416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.headerGifClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_advertisement, "field 'mIvAdvertisement' and method 'advertisementClick'");
    target.mIvAdvertisement = Utils.castView(view, R.id.iv_advertisement, "field 'mIvAdvertisement'", ImageView.class);
    view7f090144 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.advertisementClick();
      }
    });
    // mTvMessageNum is field-only, while clicks on iv_message go to messageClick through a
    // separate binding.
    target.mTvMessageNum = Utils.findRequiredViewAsType(source, R.id.tv_message_num, "field 'mTvMessageNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_bind_device, "field 'llBindDevice' and method 'bindDevice'");
    target.llBindDevice = Utils.castView(view, R.id.ll_bind_device, "field 'llBindDevice'", LinearLayout.class);
    view7f0901de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bindDevice();
      }
    });
    // The lookup checks that the view is an androidx RecyclerView and fails at bind time if the
    // layout uses another class.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    // The binding is for the click only, with no target field, so the description names just the
    // method and only the private field remembers the view.
    view = Utils.findRequiredView(source, R.id.iv_message, "method 'messageClick'");
    view7f09017c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.messageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_find_book, "method 'findBook'");
    view7f0901f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.findBook();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_days_prompt, "method 'memberClick'");
    view7f0903a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.memberClick();
      }
    });
    // Together with tv_energy, this gives ticketClick two entry points.
    view = Utils.findRequiredView(source, R.id.tv_energy_prompt, "method 'ticketClick'");
    view7f0903b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ticketClick();
      }
    });
    // This is the last binding, and unbind detaches all seventeen listener views in the same order
    // they were bound here.
    view = Utils.findRequiredView(source, R.id.iv_right_logo, "method 'rightLogoClick'");
    view7f0901a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rightLogoClick();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied into a local first, so the field can be cleared before the release
    // work; a repeated call then finds null and throws.
    MineNewTimeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each target field releases the views, so the fragment stops holding references into
    // its old view hierarchy.
    target.mTvEnergy = null;
    target.mTvDays = null;
    target.mIvTouxiang = null;
    target.mIvHeaderGif = null;
    target.mLlOtherService = null;
    target.mLlBindWx = null;
    target.mLlBindSj = null;
    target.mTvNickName = null;
    target.mTvNickName2 = null;
    target.mIvIsVip = null;
    target.mIvBindWx = null;
    target.mTvBindWx = null;
    target.mTvSignIn = null;
    target.mIvAdvertisement = null;
    target.mTvMessageNum = null;
    target.llBindDevice = null;
    target.recyclerView = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which
    // captures target, so the views no longer keep the fragment reachable.
    view7f0903b0.setOnClickListener(null);
    view7f0903b0 = null;
    view7f09039f.setOnClickListener(null);
    view7f09039f = null;
    view7f0901c0.setOnClickListener(null);
    view7f0901c0 = null;
    view7f090167.setOnClickListener(null);
    view7f090167 = null;
    view7f0901e0.setOnClickListener(null);
    view7f0901e0 = null;
    view7f0901df.setOnClickListener(null);
    view7f0901df = null;
    view7f0903e3.setOnClickListener(null);
    view7f0903e3 = null;
    view7f0903e4.setOnClickListener(null);
    view7f0903e4 = null;
    view7f09016e.setOnClickListener(null);
    view7f09016e = null;
    view7f090416.setOnClickListener(null);
    view7f090416 = null;
    view7f090144.setOnClickListener(null);
    view7f090144 = null;
    view7f0901de.setOnClickListener(null);
    view7f0901de = null;
    view7f09017c.setOnClickListener(null);
    view7f09017c = null;
    view7f0901f0.setOnClickListener(null);
    view7f0901f0 = null;
    view7f0903a0.setOnClickListener(null);
    view7f0903a0 = null;
    view7f0903b1.setOnClickListener(null);
    view7f0903b1 = null;
    view7f0901a7.setOnClickListener(null);
    view7f0901a7 = null;
  }
}
