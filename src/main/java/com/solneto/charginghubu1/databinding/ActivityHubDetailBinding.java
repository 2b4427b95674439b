/*
 * Binds the hub detail screen. inflate creates the layout detached, and bind resolves six required
 * children under the root; one of them is an included panel that MapOperationButtonsBinding.bind
 * turns into its own nested binding. The checks run in a fixed order and the first missing view
 * aborts the whole bind, so a partial binding is never built.
 */
package com.solneto.charginghubu1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dlmf.cdz.R;
import com.hjq.bar.TitleBar;
import com.solneto.xbqad.csj.TTBannerView;

/**
 * Loads [R.layout.activity_hub_detail].
 */
public final class ActivityHubDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TTBannerView adView;

  @NonNull
  public final FrameLayout infoContainer;

  /**
   * Nested binding for the included operation panel, built from the child view rather than stored
   * as a raw View, so its buttons are reached through operationPanel's own fields.
   */
  @NonNull
  public final MapOperationButtonsBinding operationPanel;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView mapNo;

  @NonNull
  public final FrameLayout webviewLayout;

  public ActivityHubDetailBinding(@NonNull LinearLayout root, @NonNull TTBannerView adView,
      @NonNull FrameLayout infoContainer, @NonNull MapOperationButtonsBinding operationPanel,
      @NonNull TitleBar titleBar, @NonNull TextView mapNo, @NonNull FrameLayout webviewLayout) {
    this.root = root;
    this.adView = adView;
    this.infoContainer = infoContainer;
    this.operationPanel = operationPanel;
    this.titleBar = titleBar;
    this.mapNo = mapNo;
    this.webviewLayout = webviewLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ActivityHubDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_hub_detail, null, false));
  }

  @NonNull
  public static ActivityHubDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id first, so a break leaves id naming the view that was not found. For
    // example, if tvMapNo is absent, adview, infoContainer, operationPanel and titlebar pass, and
    // id stays R.id.tvMapNo.
    missingId: {
      id = R.id.adview;
      TTBannerView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.infoContainer;
      FrameLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.operationPanel;
      View operationPanel = ViewBindings.findChildViewById(rootView, id);
      if (operationPanel == null) {
        break missingId;
      }
      // Runs the nested bind on the panel subtree; anything that call throws propagates out of
      // this method unchanged, before titlebar and the later views are looked up.
      MapOperationButtonsBinding binding_operationPanel = MapOperationButtonsBinding.bind(operationPanel);

      id = R.id.titlebar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvMapNo;
      TextView mapNo = ViewBindings.findChildViewById(rootView, id);
      if (mapNo == null) {
        break missingId;
      }

      id = R.id.webviewLayout;
      FrameLayout webviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (webviewLayout == null) {
        break missingId;
      }

      return new ActivityHubDetailBinding((LinearLayout) rootView, adView, infoContainer,
          binding_operationPanel, titleBar, mapNo, webviewLayout);
    }
    // getResourceName turns the numeric id back into its package:type/entry name for the error
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
