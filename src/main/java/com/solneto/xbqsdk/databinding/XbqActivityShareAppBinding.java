/*
 * Binds the inflated share-app layout to typed fields. inflate loads the layout without a parent
 * and hands it to bind. bind looks up the share button, QR image and toolbar by id and wraps them
 * together with the root. The layout must contain all three ids and have a LinearLayout root, or
 * binding fails.
 */
package com.solneto.xbqsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solneto.xbqsdk.R;

/**
 * Loads [R.layout.xbq_activity_share_app]: a toolbar, the QR code and the share button.
 */
public final class XbqActivityShareAppBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final Toolbar toolbar;

  public XbqActivityShareAppBinding(@NonNull LinearLayout root, @NonNull Button btnShare,
      @NonNull ImageView ivQrcode, @NonNull Toolbar toolbar) {
    this.root = root;
    this.btnShare = btnShare;
    this.ivQrcode = ivQrcode;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static XbqActivityShareAppBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, layout_ attributes on the root are not applied until the caller attaches
    // it, for example through setContentView.
    return bind(inflater.inflate(R.layout.xbq_activity_share_app, null, false));
  }

  @NonNull
  public static XbqActivityShareAppBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnShare;
      Button btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.ivQrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast, not checked, so a non-LinearLayout root throws ClassCastException here
      // rather than the missing-view error.
      return new XbqActivityShareAppBinding((LinearLayout) rootView, btnShare, ivQrcode, toolbar);
    }
    // id still holds the last lookup tried, so the message names the view that was absent. For
    // example, a layout with the button but no ivQrcode reports ivQrcode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
