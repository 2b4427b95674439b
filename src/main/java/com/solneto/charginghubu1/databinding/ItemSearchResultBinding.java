/*
 * Binds the item_search_result layout under a RelativeLayout root. bind checks for an alginImg2
 * LinearLayout, a oneLineContainer of the app's WarpLinearLayout type, and the info and name
 * TextViews. None of the children is kept, since the binding holds only the root. A missing child
 * aborts binding with a NullPointerException naming its ID.
 */
package com.solneto.charginghubu1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dlmf.cdz.R;
import com.solneto.charginghubu1.utils.WarpLinearLayout;

public final class ItemSearchResultBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public ItemSearchResultBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_search_result, null, false));
  }

  @NonNull
  public static ItemSearchResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.alginImg2;
      LinearLayout alginImg2 = ViewBindings.findChildViewById(rootView, id);
      if (alginImg2 == null) {
        break missingId;
      }

      id = R.id.oneLineContainer;
      // findChildViewById is generic, so its result takes the type of this declaration. A view
      // with this ID but of another class fails here with ClassCastException.
      WarpLinearLayout oneLineContainer = ViewBindings.findChildViewById(rootView, id);
      if (oneLineContainer == null) {
        break missingId;
      }

      // The root is cast here, between lookups. A root that is not a RelativeLayout therefore
      // fails with ClassCastException before text_info and text_name are checked, even if one of
      // them is missing.
      RelativeLayout rootView1 = (RelativeLayout) rootView;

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

      return new ItemSearchResultBinding(rootView1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
