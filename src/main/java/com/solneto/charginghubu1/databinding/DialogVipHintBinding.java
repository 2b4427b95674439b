/*
 * Binds the dialog_vip_hint layout and exposes the two ShapeTextView buttons and the message
 * TextView as fields, so callers can set text and click handlers without further lookups. bind
 * checks four children, including the top_vip_logo image, which must exist but is not kept. The
 * ConstraintLayout root and the three kept views all come from one bind call. That call fails with
 * a NullPointerException naming the first missing ID.
 */
package com.solneto.charginghubu1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dlmf.cdz.R;
import com.hjq.shape.view.ShapeTextView;

public final class DialogVipHintBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView btnNo;

  @NonNull
  public final ShapeTextView btnYes;

  @NonNull
  public final TextView tvMessage;

  /**
   * Takes views that were already found and performs no lookups or checks of its own. bind is the
   * path that verifies each view exists first.
   */
  public DialogVipHintBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeTextView btnNo,
      @NonNull ShapeTextView btnYes, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipHintBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.dialog_vip_hint, null, false));
  }

  @NonNull
  public static DialogVipHintBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_no;
      ShapeTextView btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      ShapeTextView btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      // The logo must be present for binding to succeed, yet no field holds it.
      id = R.id.top_vip_logo;
      ImageView topVipLogo = ViewBindings.findChildViewById(rootView, id);
      if (topVipLogo == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // Arguments must follow the constructor order: btnNo, then btnYes, then tvMessage. All are
      // non-null here, because any null would have broken out earlier.
      return new DialogVipHintBinding((ConstraintLayout) rootView, btnNo, btnYes, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
