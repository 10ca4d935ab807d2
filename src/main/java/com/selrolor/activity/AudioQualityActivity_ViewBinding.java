/*
 * Connects AudioQualityActivity's title and four option fields to views under a root view and
 * routes clicks to its handlers, clearing all of it in unbind. Each option view is looked up once,
 * cast to TextView for its field, and given a debouncing listener that passes the clicked view to
 * qualityClick, which tells the four rows apart by id. The back view gets a listener but no field.
 * The one-argument constructor takes the decor view as root, so the content view must already be
 * set.
 */
package com.selrolor.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrolor.R;

public class AudioQualityActivity_ViewBinding implements Unbinder {
  private AudioQualityActivity target;

  private View view7fBack;

  private View view7f_tv_stream_low;

  private View view7f_tv_stream_high;

  private View view7f_tv_wifi_low;

  private View view7f_tv_wifi_high;

  public AudioQualityActivity_ViewBinding(AudioQualityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AudioQualityActivity_ViewBinding(final AudioQualityActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The description names both the field and the method, so a missing id reports both in the
    // exception.
    view = Utils.findRequiredView(source, R.id.tv_stream_low, "field 'mTvStreamLow' and method 'qualityClick'");
    // castView checks that the found view is a TextView; a different widget type with this id
    // throws.
    target.mTvStreamLow = Utils.castView(view, R.id.tv_stream_low, "field 'mTvStreamLow'", TextView.class);
    view7f_tv_stream_low = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view; qualityClick switches on its id to pick the network and quality.
        target.qualityClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_stream_high, "field 'mTvStreamHigh' and method 'qualityClick'");
    target.mTvStreamHigh = Utils.castView(view, R.id.tv_stream_high, "field 'mTvStreamHigh'", TextView.class);
    view7f_tv_stream_high = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qualityClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wifi_low, "field 'mTvWifiLow' and method 'qualityClick'");
    target.mTvWifiLow = Utils.castView(view, R.id.tv_wifi_low, "field 'mTvWifiLow'", TextView.class);
    view7f_tv_wifi_low = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qualityClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wifi_high, "field 'mTvWifiHigh' and method 'qualityClick'");
    target.mTvWifiHigh = Utils.castView(view, R.id.tv_wifi_high, "field 'mTvWifiHigh'", TextView.class);
    view7f_tv_wifi_high = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qualityClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    view7fBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    AudioQualityActivity target = this.target;
    // A second unbind throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvStreamLow = null;
    target.mTvStreamHigh = null;
    target.mTvWifiLow = null;
    target.mTvWifiHigh = null;

    // Listeners are cleared first, since each captures the activity and would keep it reachable
    // through its view.
    view7f_tv_stream_low.setOnClickListener(null);
    view7f_tv_stream_low = null;
    view7f_tv_stream_high.setOnClickListener(null);
    view7f_tv_stream_high = null;
    view7f_tv_wifi_low.setOnClickListener(null);
    view7f_tv_wifi_low = null;
    view7f_tv_wifi_high.setOnClickListener(null);
    view7f_tv_wifi_high = null;
    view7fBack.setOnClickListener(null);
    view7fBack = null;
  }
}
