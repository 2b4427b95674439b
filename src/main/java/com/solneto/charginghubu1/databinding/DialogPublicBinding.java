/*
 * Binds the dialog_public layout under a RelativeLayout root. bind looks up seven child views in a
 * fixed order, using each only to prove it exists, then wraps the root. The first missing view
 * ends the labeled block early, and its ID, still held in id, becomes the name in the thrown
 * NullPointerException. inflate creates the detached tree and hands it to bind.
 */
package com.solneto.charginghubu1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dlmf.cdz.R;

public final class DialogPublicBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public DialogPublicBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPublicBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.dialog_public, null, false));
  }

  @NonNull
  public static DialogPublicBinding bind(@NonNull View rootView) {
    int id;
    // A break from here skips the return, so control reaches the throw only with id set to the
    // failed lookup. For example, if dialogAglin1 is absent, dialogAglin2, tvClickNo and the later
    // IDs are never checked.
    missingId: {
      id = R.id.algin3;
      TextView algin3 = ViewBindings.findChildViewById(rootView, id);
      if (algin3 == null) {
        break missingId;
      }

      id = R.id.alginRela;
      RelativeLayout alginRela = ViewBindings.findChildViewById(rootView, id);
      if (alginRela == null) {
        break missingId;
      }

      id = R.id.dialogAglin1;
      ImageView dialogAglin1 = ViewBindings.findChildViewById(rootView, id);
      if (dialogAglin1 == null) {
        break missingId;
      }

      id = R.id.dialogAglin2;
      ImageView dialogAglin2 = ViewBindings.findChildViewById(rootView, id);
      if (dialogAglin2 == null) {
        break missingId;
      }

      id = R.id.tvClickNo;
      TextView tvClickNo = ViewBindings.findChildViewById(rootView, id);
      if (tvClickNo == null) {
        break missingId;
      }

      id = R.id.tvClickYes;
      TextView tvClickYes = ViewBindings.findChildViewById(rootView, id);
      if (tvClickYes == null) {
        break missingId;
      }

      id = R.id.tvNew;
      TextView tvNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast fails with ClassCastException, but only
      // after all seven children were found.
      return new DialogPublicBinding((RelativeLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
