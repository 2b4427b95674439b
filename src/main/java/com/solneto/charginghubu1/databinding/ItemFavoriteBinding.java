/*
 * Binds the item_favorite layout and keeps the address and name TextViews as fields for filling in
 * each item's text. bind also requires a btnNavigation image but does not store it, so any work on
 * that view goes through getRoot. All three lookups must succeed before the LinearLayout root is
 * wrapped; otherwise a NullPointerException names the missing ID.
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

public final class ItemFavoriteBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView textAddress;

  @NonNull
  public final TextView textName;

  public ItemFavoriteBinding(@NonNull LinearLayout rootView, @NonNull TextView textAddress,
      @NonNull TextView textName) {
    this.rootView = rootView;
    this.textAddress = textAddress;
    this.textName = textName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the inflater does not apply the root's XML layout params when this
    // item is later placed in a container.
    return bind(inflater.inflate(R.layout.item_favorite, null, false));
  }

  @NonNull
  public static ItemFavoriteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnNavigation;
      // Presence check only; the view is dropped after this test.
      AppCompatImageView btnNavigation = ViewBindings.findChildViewById(rootView, id);
      if (btnNavigation == null) {
        break missingId;
      }

      id = R.id.text_address;
      TextView textAddress = ViewBindings.findChildViewById(rootView, id);
      if (textAddress == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      // The two TextViews are passed as textAddress then textName, matching the constructor
      // parameters.
      return new ItemFavoriteBinding((LinearLayout) rootView, textAddress, textName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
