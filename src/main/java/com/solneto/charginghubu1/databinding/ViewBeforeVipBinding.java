/*
 * Wraps the view_before_vip layout in a binding whose only field is its LinearLayout root. inflate
 * creates that root detached, and bind wraps an existing view.
 */
package com.solneto.charginghubu1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dlmf.cdz.R;

public final class ViewBeforeVipBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ViewBeforeVipBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBeforeVipBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.view_before_vip, null, false));
  }

  @NonNull
  public static ViewBeforeVipBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException naming rootView before the cast. A root
    // that is not a LinearLayout makes the cast itself throw ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewBeforeVipBinding((LinearLayout) rootView);
  }
}
