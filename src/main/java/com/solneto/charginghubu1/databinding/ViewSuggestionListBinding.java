/*
 * Binds the view_suggestion_list layout, a CardView root that must contain a RecyclerView with the
 * ID recyclerview. The binding then exposes only the card root, which callers get through
 * getRoot().
 */
package com.solneto.charginghubu1.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dlmf.cdz.R;

public final class ViewSuggestionListBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  public ViewSuggestionListBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSuggestionListBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.view_suggestion_list, null, false));
  }

  @NonNull
  public static ViewSuggestionListBinding bind(@NonNull View rootView) {
    int id;
    // With a single check, the only name a failed bind can report is recyclerview. A root that is
    // not a CardView fails at the cast instead.
    missingId: {
      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      return new ViewSuggestionListBinding((CardView) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
