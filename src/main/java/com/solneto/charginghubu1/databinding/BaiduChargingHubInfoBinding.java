/*
 * Binds a CardView info card with name, address, price, telephone and work-time text plus go-here,
 * like and panorama buttons. There are two inflate paths: one inflates with no parent; the other
 * inflates against a parent so that parent's layout params apply and attaches the card only when
 * asked. Both then hand the root to bind, which resolves all eight children in a fixed order and
 * throws a NullPointerException naming the first missing id.
 */
package com.solneto.charginghubu1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dlmf.cdz.R;
import com.google.android.material.button.MaterialButton;

public final class BaiduChargingHubInfoBinding implements ViewBinding {
  /**
   * Root card; bind casts the inflated root to CardView, so it fails with ClassCastException if
   * the layout root changes type.
   */
  @NonNull
  public final CardView root;

  @NonNull
  public final MaterialButton gotoHereButton;

  @NonNull
  public final MaterialButton likeButton;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView telephone;

  @NonNull
  public final TextView workTime;

  @NonNull
  public final MaterialButton panoramaButton;

  public BaiduChargingHubInfoBinding(@NonNull CardView root,
      @NonNull MaterialButton gotoHereButton, @NonNull MaterialButton likeButton,
      @NonNull TextView address, @NonNull TextView name, @NonNull TextView price,
      @NonNull TextView telephone, @NonNull TextView workTime,
      @NonNull MaterialButton panoramaButton) {
    this.root = root;
    this.gotoHereButton = gotoHereButton;
    this.likeButton = likeButton;
    this.address = address;
    this.name = name;
    this.price = price;
    this.telephone = telephone;
    this.workTime = workTime;
    this.panoramaButton = panoramaButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static BaiduChargingHubInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params from the
    // parent while still returning the card itself. Attaching by hand afterwards keeps bind
    // receiving the card rather than the parent, which inflate would return if it attached the
    // view.
    View root = inflater.inflate(R.layout.baidu_charging_hub_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaiduChargingHubInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.baidu_charging_hub_info, null, false));
  }

  @NonNull
  public static BaiduChargingHubInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so the throw can name the failure. For example, if btnLike is
    // missing, only btnGotoHere has passed and id holds R.id.btnLike.
    missingId: {
      id = R.id.btnGotoHere;
      MaterialButton gotoHereButton = ViewBindings.findChildViewById(rootView, id);
      if (gotoHereButton == null) {
        break missingId;
      }

      id = R.id.btnLike;
      MaterialButton likeButton = ViewBindings.findChildViewById(rootView, id);
      if (likeButton == null) {
        break missingId;
      }

      // btnPanorama must be present for binding to succeed; it is kept as panoramaButton.
      id = R.id.btnPanorama;
      MaterialButton btnPanorama = ViewBindings.findChildViewById(rootView, id);
      if (btnPanorama == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.tvTelephone;
      TextView telephone = ViewBindings.findChildViewById(rootView, id);
      if (telephone == null) {
        break missingId;
      }

      id = R.id.tvWorkTime;
      TextView workTime = ViewBindings.findChildViewById(rootView, id);
      if (workTime == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters. Five arguments are TextViews, so
      // swapping two would compile yet bind the wrong labels. btnPanorama is passed last even
      // though it is checked third.
      return new BaiduChargingHubInfoBinding((CardView) rootView, gotoHereButton, likeButton,
          address, name, price, telephone, workTime, btnPanorama);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
