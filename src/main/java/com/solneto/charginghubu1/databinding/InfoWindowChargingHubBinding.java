/*
 * Binds the info_window_charging_hub layout, which needs an address TextView, an icon
 * AppCompatImageView and a name TextView under a LinearLayout root. bind looks these up in that
 * order, keeps none of them and returns a wrapper around the root. A missing one ends the labeled
 * block and is reported by name through a NullPointerException.
 */
package com.solneto.charginghubu1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dlmf.cdz.R;

public final class InfoWindowChargingHubBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public InfoWindowChargingHubBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoWindowChargingHubBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.info_window_charging_hub, null, false));
  }

  @NonNull
  public static InfoWindowChargingHubBinding bind(@NonNull View rootView) {
    // Keeps the last attempted ID so the throw outside the block can report it.
    int id;
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Reached only after all three lookups return non-null views. The cast demands a
      // LinearLayout root.
      return new InfoWindowChargingHubBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
