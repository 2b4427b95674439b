/*
 * Wraps the no_more_data layout, whose root is a FrameLayout, in a binding that exposes only that
 * root. inflate creates the detached view tree, and bind checks it and casts it.
 */
package com.solneto.charginghubu1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dlmf.cdz.R;

public final class NoMoreDataBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public NoMoreDataBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static NoMoreDataBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.no_more_data, null, false));
  }

  @NonNull
  public static NoMoreDataBinding bind(@NonNull View rootView) {
    // An explicit check makes a null root fail with a NullPointerException naming rootView instead
    // of passing null through the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new NoMoreDataBinding((FrameLayout) rootView);
  }
}
