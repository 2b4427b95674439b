/*
 * Binds the item_search_dz layout and exposes the address, info and name TextViews as fields, so a
 * list item can be filled directly. bind looks up all three in alphabetical ID order and stops at
 * the first absent one, throwing a NullPointerException with its resource name. On success every
 * field is non-null, and the root must be a LinearLayout.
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

public final class ItemSearchDzBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView textAddress;

  @NonNull
  public final TextView textInfo;

  @NonNull
  public final TextView textName;

  /**
   * Stores the given views as they are with no check here, so the non-null guarantee comes from
   * bind.
   */
  public ItemSearchDzBinding(@NonNull LinearLayout rootView, @NonNull TextView textAddress,
      @NonNull TextView textInfo, @NonNull TextView textName) {
    this.rootView = rootView;
    this.textAddress = textAddress;
    this.textInfo = textInfo;
    this.textName = textName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchDzBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_search_dz, null, false));
  }

  @NonNull
  public static ItemSearchDzBinding bind(@NonNull View rootView) {
    int id;
    // Each break jumps past the return to the throw, carrying the ID that failed. For instance, a
    // missing text_info means text_name is never searched.
    missingId: {
      id = R.id.text_address;
      TextView textAddress = ViewBindings.findChildViewById(rootView, id);
      if (textAddress == null) {
        break missingId;
      }

      id = R.id.text_info;
      TextView textInfo = ViewBindings.findChildViewById(rootView, id);
      if (textInfo == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      return new ItemSearchDzBinding((LinearLayout) rootView, textAddress, textInfo, textName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
