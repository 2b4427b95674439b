/*
 * Binds the map_operation_buttons layout. inflate builds the view tree from the layout resource
 * and passes it to bind, which looks up seven required descendants by ID and wraps the root plus
 * four of them in a holder with final fields. Callers reach the location button, the map-type
 * control and the two zoom controls through those fields. Because inflation uses no parent,
 * callers attach getRoot() to a parent themselves. If a required view is missing, binding stops
 * with a NullPointerException that names that view's resource.
 */
package com.solneto.charginghubu1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dlmf.cdz.R;

public final class MapOperationButtonsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView btnLocation;

  @NonNull
  public final TextView ivMapType;

  @NonNull
  public final TextView ivZoomIn;

  @NonNull
  public final TextView ivZoomOut;

  /**
   * Stores the references as given and does no lookup or check, so bind is the path that ensures
   * each view was found.
   */
  public MapOperationButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView btnLocation, @NonNull TextView ivMapType,
      @NonNull TextView ivZoomIn, @NonNull TextView ivZoomOut) {
    this.rootView = rootView;
    this.btnLocation = btnLocation;
    this.ivMapType = ivMapType;
    this.ivZoomIn = ivZoomIn;
    this.ivZoomOut = ivZoomOut;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MapOperationButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the inflated root detached, and its layout_
    // attributes are not applied until it is added to a parent.
    return bind(inflater.inflate(R.layout.map_operation_buttons, null, false));
  }

  @NonNull
  public static MapOperationButtonsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the first missing view in
    // check order. For example, if btn_location exists but icon_traffic_status does not, the
    // message names icon_traffic_status and the later IDs are never searched.
    missingId: {
      id = R.id.btn_location;
      AppCompatImageView btnLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnLocation == null) {
        break missingId;
      }

      // This view, llZoom and trafficStatusPanel must all exist for binding to succeed, although
      // only btnLocation, ivMapType, ivZoomIn and ivZoomOut are kept in fields.
      id = R.id.icon_traffic_status;
      AppCompatImageView iconTrafficStatus = ViewBindings.findChildViewById(rootView, id);
      if (iconTrafficStatus == null) {
        break missingId;
      }

      id = R.id.ivMapType;
      TextView ivMapType = ViewBindings.findChildViewById(rootView, id);
      if (ivMapType == null) {
        break missingId;
      }

      id = R.id.ivZoomIn;
      TextView ivZoomIn = ViewBindings.findChildViewById(rootView, id);
      if (ivZoomIn == null) {
        break missingId;
      }

      id = R.id.ivZoomOut;
      TextView ivZoomOut = ViewBindings.findChildViewById(rootView, id);
      if (ivZoomOut == null) {
        break missingId;
      }

      id = R.id.llZoom;
      LinearLayout llZoom = ViewBindings.findChildViewById(rootView, id);
      if (llZoom == null) {
        break missingId;
      }

      id = R.id.trafficStatusPanel;
      LinearLayout trafficStatusPanel = ViewBindings.findChildViewById(rootView, id);
      if (trafficStatusPanel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new MapOperationButtonsBinding((LinearLayout) rootView, btnLocation, ivMapType,
          ivZoomIn, ivZoomOut);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
