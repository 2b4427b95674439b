/*
 * Binds the adapter_search_history layout. inflate creates it detached, and bind requires a
 * LinearLayout with id rootSearchHistory and a TextView with id text_start beneath the root, then
 * returns a binding that exposes only the root LinearLayout.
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

public final class AdapterSearchHistoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  public AdapterSearchHistoryBinding(@NonNull LinearLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static AdapterSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.adapter_search_history, null, false));
  }

  @NonNull
  public static AdapterSearchHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id set to the id being searched. For example, a missing
    // text_start yields a message that names text_start.
    missingId: {
      id = R.id.rootSearchHistory;
      LinearLayout rootSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (rootSearchHistory == null) {
        break missingId;
      }

      id = R.id.text_start;
      TextView textStart = ViewBindings.findChildViewById(rootView, id);
      if (textStart == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new AdapterSearchHistoryBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
