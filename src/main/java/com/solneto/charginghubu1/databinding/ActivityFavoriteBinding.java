/*
 * Wraps the favorites screen layout in typed fields. inflate builds the view tree with no parent
 * and hands it to bind, which finds the banner, the list and the title bar under the root and
 * stores them in final fields. bind fails fast with a NullPointerException naming the first
 * missing id, so a caller gets either a fully populated binding or none at all.
 */
package com.solneto.charginghubu1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dlmf.cdz.R;
import com.hjq.bar.TitleBar;
import com.solneto.xbqad.csj.TTBannerView;

/**
 * Loads [R.layout.activity_favorite].
 */
public final class ActivityFavoriteBinding implements ViewBinding {
  /**
   * Top view of the layout; bind casts the inflated root to LinearLayout, so a layout whose root
   * is another type throws ClassCastException.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TTBannerView adView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBar titleBar;

  public ActivityFavoriteBinding(@NonNull LinearLayout root, @NonNull TTBannerView adView,
      @NonNull RecyclerView recyclerView, @NonNull TitleBar titleBar) {
    this.root = root;
    this.adView = adView;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ActivityFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent passed, the root gets no layout params from a container and is not attached
    // anywhere until the caller adds getRoot to a window or container.
    return bind(inflater.inflate(R.layout.activity_favorite, null, false));
  }

  @NonNull
  public static ActivityFavoriteBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that failed and
    // the code below the block can name it.
    missingId: {
      id = R.id.adview;
      TTBannerView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titlebar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityFavoriteBinding((LinearLayout) rootView, adView, recyclerView, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
