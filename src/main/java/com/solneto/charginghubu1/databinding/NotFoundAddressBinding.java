/*
 * Wraps the not_found_address layout in a binding that holds only its LinearLayout root. inflate
 * creates the view tree with no parent and passes it to bind, which checks it and casts it.
 */
package com.solneto.charginghubu1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dlmf.cdz.R;

public final class NotFoundAddressBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public NotFoundAddressBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotFoundAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.not_found_address, null, false));
  }

  @NonNull
  public static NotFoundAddressBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child views are looked up here, and a root of any other type makes the cast throw
    // ClassCastException.
    return new NotFoundAddressBinding((LinearLayout) rootView);
  }
}
