/*
 * Binds local_charging_hub_info, a CardView holding text fields and buttons. Either inflate
 * overload produces the view tree and passes it to bind, which looks up nine required children in
 * alphabetical ID order and only then builds the binding. The constructor takes btnPanorama last
 * although bind finds it fourth, so the final call reorders the arguments. A missing child ends
 * binding with a NullPointerException naming that resource.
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

/**
 * Binding for local_charging_hub_info with a CardView root. Nine children are kept as fields.
 */
public final class LocalChargingHubInfoBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final MaterialButton btnGotoHere;

  @NonNull
  public final MaterialButton btnLike;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView remark;

  @NonNull
  public final TextView specialName;

  @NonNull
  public final TextView tel;

  @NonNull
  public final TextView typeName;

  @NonNull
  public final MaterialButton btnPanorama;

  /**
   * Parameter order is rootView, the eight views in field declaration order, then btnPanorama.
   * Several neighbouring parameters share a type, so a swapped call would still compile and bind
   * the wrong views.
   */
  public LocalChargingHubInfoBinding(@NonNull CardView rootView, @NonNull TextView address,
      @NonNull MaterialButton btnGotoHere, @NonNull MaterialButton btnLike, @NonNull TextView name,
      @NonNull TextView remark, @NonNull TextView specialName, @NonNull TextView tel,
      @NonNull TextView typeName, @NonNull MaterialButton btnPanorama) {
    this.rootView = rootView;
    this.address = address;
    this.btnGotoHere = btnGotoHere;
    this.btnLike = btnLike;
    this.name = name;
    this.remark = remark;
    this.specialName = specialName;
    this.tel = tel;
    this.typeName = typeName;
    this.btnPanorama = btnPanorama;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalChargingHubInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent lets the inflater build LayoutParams for the root from its XML attributes,
    // while false keeps the root unattached. When attachToParent is true the root is added below,
    // so parent must then be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.local_charging_hub_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so a missing child throws while the root is already attached
    // to parent.
    return bind(root);
  }

  @NonNull
  public static LocalChargingHubInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Unlike the three-argument form, this gives no parent, so the root's XML layout params are
    // not applied here.
    return bind(inflater.inflate(R.layout.local_charging_hub_info, null, false));
  }

  @NonNull
  public static LocalChargingHubInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With both remark and tel absent, the message names remark, because remark is checked first
      // and its break leaves id set to it.
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.btnGotoHere;
      MaterialButton btnGotoHere = ViewBindings.findChildViewById(rootView, id);
      if (btnGotoHere == null) {
        break missingId;
      }

      id = R.id.btnLike;
      MaterialButton btnLike = ViewBindings.findChildViewById(rootView, id);
      if (btnLike == null) {
        break missingId;
      }

      id = R.id.btnPanorama;
      MaterialButton btnPanorama = ViewBindings.findChildViewById(rootView, id);
      if (btnPanorama == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.remark;
      TextView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.specialName;
      TextView specialName = ViewBindings.findChildViewById(rootView, id);
      if (specialName == null) {
        break missingId;
      }

      id = R.id.tel;
      TextView tel = ViewBindings.findChildViewById(rootView, id);
      if (tel == null) {
        break missingId;
      }

      id = R.id.typeName;
      TextView typeName = ViewBindings.findChildViewById(rootView, id);
      if (typeName == null) {
        break missingId;
      }

      // Argument order follows the constructor, not the lookup order, so btnPanorama, found
      // fourth, goes last. The CardView cast runs only after all nine checks pass.
      return new LocalChargingHubInfoBinding((CardView) rootView, address, btnGotoHere, btnLike,
          name, remark, specialName, tel, typeName, btnPanorama);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
