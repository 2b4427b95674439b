/*
 * Maps a RelativeLayout-rooted screen layout to typed fields. inflate builds the views with no
 * parent, and bind walks the required ids in order, stopping at the first one that is absent. The
 * caller gets either a complete binding or a NullPointerException whose message carries the
 * missing id's resource name.
 */
package com.solneto.charginghubu1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dlmf.cdz.R;
import com.hjq.bar.TitleBar;
import com.solneto.xbqad.csj.TTBannerView;

/**
 * Loads [R.layout.activity_web_jiejing].
 */
public final class ActivityWebJiejingBinding implements ViewBinding {
  /**
   * The layout must contain three required child views; the banner and the title bar are kept.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TTBannerView adView;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Direct construction bypasses the checks in bind, so the caller must supply both views
   * non-null.
   */
  public ActivityWebJiejingBinding(@NonNull RelativeLayout root, @NonNull TTBannerView adView,
      @NonNull TitleBar titleBar) {
    this.root = root;
    this.adView = adView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ActivityWebJiejingBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_web_jiejing, null, false));
  }

  @NonNull
  public static ActivityWebJiejingBinding bind(@NonNull View rootView) {
    int id;
    // The banner, title bar and web_layout are checked for presence; web_layout is then dropped,
    // so callers reach it by searching under root.
    missingId: {
      id = R.id.adview;
      TTBannerView adview = ViewBindings.findChildViewById(rootView, id);
      if (adview == null) {
        break missingId;
      }

      id = R.id.titlebar;
      TitleBar titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.web_layout;
      // The lookup type is LinearLayout, so a web_layout of another view class throws
      // ClassCastException here rather than the missing-view error.
      LinearLayout webLayout = ViewBindings.findChildViewById(rootView, id);
      if (webLayout == null) {
        break missingId;
      }

      // The cast to RelativeLayout fails if the inflated layout's root changes type.
      return new ActivityWebJiejingBinding((RelativeLayout) rootView, adview, titlebar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
