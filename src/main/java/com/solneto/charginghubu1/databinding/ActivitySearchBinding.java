/*
 * Binds the search screen. inflate builds the layout detached, and bind checks ten required
 * children under the root in a fixed order, keeping nine of them as final fields for screen code.
 * The keyword input, clear and search buttons, radius panel, city label, refresh wrapper and
 * result list are all resolved before the constructor runs, so a binding from bind never has a
 * null field. Any missing id aborts with a NullPointerException carrying that id's resource name.
 */
package com.solneto.charginghubu1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dlmf.cdz.R;
import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.solneto.xbqad.csj.TTBannerView;

/**
 * Loads [R.layout.activity_search].
 */
public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TTBannerView adView;

  @NonNull
  public final AppCompatImageView clearKeywordButton;

  @NonNull
  public final TextView searchButton;

  @NonNull
  public final LinearLayout changeRadiusPanel;

  @NonNull
  public final EditText keywordInput;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView searchResult;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView cityName;

  /**
   * Takes views that are already resolved; calling it directly skips every presence check bind
   * performs, so the caller must pass non-null views.
   */
  public ActivitySearchBinding(@NonNull LinearLayout root, @NonNull TTBannerView adView,
      @NonNull AppCompatImageView clearKeywordButton, @NonNull TextView searchButton,
      @NonNull LinearLayout changeRadiusPanel, @NonNull EditText keywordInput,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView searchResult,
      @NonNull TitleBar titleBar, @NonNull TextView cityName) {
    this.root = root;
    this.adView = adView;
    this.clearKeywordButton = clearKeywordButton;
    this.searchButton = searchButton;
    this.changeRadiusPanel = changeRadiusPanel;
    this.keywordInput = keywordInput;
    this.refreshLayout = refreshLayout;
    this.searchResult = searchResult;
    this.titleBar = titleBar;
    this.cityName = cityName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_search, null, false));
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adview;
      TTBannerView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.btnClearKeyword;
      // findChildViewById is generic, so assigning to AppCompatImageView casts the result. A view
      // with this id but of another class throws ClassCastException here instead of being reported
      // as missing.
      AppCompatImageView clearKeywordButton = ViewBindings.findChildViewById(rootView, id);
      if (clearKeywordButton == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      TextView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.changeRadiusPanel;
      LinearLayout changeRadiusPanel = ViewBindings.findChildViewById(rootView, id);
      if (changeRadiusPanel == null) {
        break missingId;
      }

      id = R.id.etKeyword;
      EditText keywordInput = ViewBindings.findChildViewById(rootView, id);
      if (keywordInput == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.search;
      LinearLayout search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.searchResult;
      RecyclerView searchResult = ViewBindings.findChildViewById(rootView, id);
      if (searchResult == null) {
        break missingId;
      }

      id = R.id.titlebar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvCityName;
      TextView cityName = ViewBindings.findChildViewById(rootView, id);
      if (cityName == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Several arguments share the
      // types TextView and LinearLayout, so swapping two of the same type would still compile but
      // bind the wrong views.
      return new ActivitySearchBinding((LinearLayout) rootView, adView, clearKeywordButton,
          searchButton, changeRadiusPanel, keywordInput, refreshLayout, searchResult, titleBar,
          cityName);
    }
    // Error path. For example, if etKeyword is absent, the first four lookups succeed, id stays
    // R.id.etKeyword, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
