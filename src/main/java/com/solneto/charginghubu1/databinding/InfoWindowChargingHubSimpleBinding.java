/*
 * Binds the info_window_charging_hub_simple layout with the same check-then-wrap steps as the icon
 * variant, but it requires only the address and name TextViews. inflate produces a detached tree
 * and passes it to bind. bind returns a wrapper around the LinearLayout root or throws a
 * NullPointerException naming the first missing ID.
 */
package com.solneto.charginghubu1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dlmf.cdz.R;

public final class InfoWindowChargingHubSimpleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public InfoWindowChargingHubSimpleBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoWindowChargingHubSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.info_window_charging_hub_simple, null, false));
  }

  @NonNull
  public static InfoWindowChargingHubSimpleBinding bind(@NonNull View rootView) {
    int id;
    // address is checked first, then name. If both are absent, the error names address, because
    // the first break leaves id set to it.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new InfoWindowChargingHubSimpleBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
