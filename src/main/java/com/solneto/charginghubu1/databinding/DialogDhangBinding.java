/*
 * Binds the dialog_dhang layout, whose LinearLayout root must contain a close image and three
 * MaterialButtons. bind checks each by ID in turn and throws a NullPointerException naming the
 * first one absent. Only the root is stored, so callers find the buttons again from getRoot.
 */
package com.solneto.charginghubu1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dlmf.cdz.R;
import com.google.android.material.button.MaterialButton;

public final class DialogDhangBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public DialogDhangBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDhangBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent and attach false returns the detached root. Its XML layout
    // params are not applied until a container adds it.
    return bind(inflater.inflate(R.layout.dialog_dhang, null, false));
  }

  @NonNull
  public static DialogDhangBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so the throw after the block can name whichever lookup failed.
    int id;
    missingId: {
      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvAmap;
      MaterialButton tvAmap = ViewBindings.findChildViewById(rootView, id);
      if (tvAmap == null) {
        break missingId;
      }

      id = R.id.tvBaidu;
      MaterialButton tvBaidu = ViewBindings.findChildViewById(rootView, id);
      if (tvBaidu == null) {
        break missingId;
      }

      id = R.id.tvTencent;
      MaterialButton tvTencent = ViewBindings.findChildViewById(rootView, id);
      if (tvTencent == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The cast requires the layout's top element to
      // be a LinearLayout.
      return new DialogDhangBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
