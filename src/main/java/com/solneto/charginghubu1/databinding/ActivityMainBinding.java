/*
 * Binds the main map screen, whose root is a FrameLayout. bind resolves seven required children
 * and turns two of them, the bottom hub info subtree and the operation panel, into nested bindings
 * through their own bind methods. Lookups run in the order the fields are passed to the
 * constructor, and the first absent id ends the method with a NullPointerException naming that id.
 * inflate creates the tree with no parent and delegates entirely to bind.
 */
package com.solneto.charginghubu1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dlmf.cdz.R;
import com.solneto.xbqad.csj.TTBannerView;

/**
 * Loads [R.layout.activity_main].
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TTBannerView adView;

  @NonNull
  public final CardView settingButton;

  /**
   * Nested binding for the bottom hub info subtree; LocalChargingHubInfoBinding.bind handles that
   * subtree's own views when this class binds.
   */
  @NonNull
  public final LocalChargingHubInfoBinding hubBottomInfo;

  @NonNull
  public final MapOperationButtonsBinding operationPanel;

  @NonNull
  public final CardView searchButton;

  @NonNull
  public final TextView mapGaodeNo;

  @NonNull
  public final FrameLayout webviewLayout;

  public ActivityMainBinding(@NonNull FrameLayout root, @NonNull TTBannerView adView,
      @NonNull CardView settingButton, @NonNull LocalChargingHubInfoBinding hubBottomInfo,
      @NonNull MapOperationButtonsBinding operationPanel, @NonNull CardView searchButton,
      @NonNull TextView mapGaodeNo, @NonNull FrameLayout webviewLayout) {
    this.root = root;
    this.adView = adView;
    this.settingButton = settingButton;
    this.hubBottomInfo = hubBottomInfo;
    this.operationPanel = operationPanel;
    this.searchButton = searchButton;
    this.mapGaodeNo = mapGaodeNo;
    this.webviewLayout = webviewLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_main, null, false));
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adview;
      TTBannerView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.btnSetting;
      CardView settingButton = ViewBindings.findChildViewById(rootView, id);
      if (settingButton == null) {
        break missingId;
      }

      id = R.id.hubBottomInfo;
      View hubBottomInfo = ViewBindings.findChildViewById(rootView, id);
      if (hubBottomInfo == null) {
        break missingId;
      }
      // The nested bind runs before operationPanel, search and the remaining views are looked up,
      // so an error from it surfaces even when a later view is also missing.
      LocalChargingHubInfoBinding binding_hubBottomInfo = LocalChargingHubInfoBinding.bind(hubBottomInfo);

      id = R.id.operationPanel;
      View operationPanel = ViewBindings.findChildViewById(rootView, id);
      if (operationPanel == null) {
        break missingId;
      }
      MapOperationButtonsBinding binding_operationPanel = MapOperationButtonsBinding.bind(operationPanel);

      id = R.id.search;
      CardView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.tvMapGaodeNo;
      TextView mapGaodeNo = ViewBindings.findChildViewById(rootView, id);
      if (mapGaodeNo == null) {
        break missingId;
      }

      id = R.id.webviewLayout;
      FrameLayout webviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (webviewLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; the id lookups above never check
      // the root's own type.
      return new ActivityMainBinding((FrameLayout) rootView, adView, settingButton, binding_hubBottomInfo,
          binding_operationPanel, searchButton, mapGaodeNo, webviewLayout);
    }
    // Reached only through a break, with id left at the failed lookup. For example, a layout
    // without btnSetting produces a message ending in id/btnSetting.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
