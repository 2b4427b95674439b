/*
 * Binds the route_view layout, a ConstraintLayout screen that bind walks in a fixed order. It
 * requires an address panel, back, driving-policy, refresh, start-navigation and swap buttons,
 * button and item panels, three route lines, a route-choice panel, and start and end node labels.
 * RouteItemBinding.bind checks each route line in turn, so every line's three text views must also
 * exist. Binding either returns a holder that exposes only the root or throws on the first view
 * that is missing.
 */
package com.solneto.charginghubu1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dlmf.cdz.R;

public final class RouteViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public RouteViewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RouteViewBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.route_view, null, false));
  }

  @NonNull
  public static RouteViewBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so a break leaves it naming the first missing view for
    // the message after the block.
    missingId: {
      id = R.id.addressPanel;
      ConstraintLayout addressPanel = ViewBindings.findChildViewById(rootView, id);
      if (addressPanel == null) {
        break missingId;
      }

      id = R.id.btnBack;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnDrivingPolicy;
      TextView btnDrivingPolicy = ViewBindings.findChildViewById(rootView, id);
      if (btnDrivingPolicy == null) {
        break missingId;
      }

      id = R.id.btnRefresh;
      AppCompatImageView btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.btnStartNav;
      Button btnStartNav = ViewBindings.findChildViewById(rootView, id);
      if (btnStartNav == null) {
        break missingId;
      }

      id = R.id.btnSwapNode;
      AppCompatImageView btnSwapNode = ViewBindings.findChildViewById(rootView, id);
      if (btnSwapNode == null) {
        break missingId;
      }

      id = R.id.buttonPanel;
      LinearLayout buttonPanel = ViewBindings.findChildViewById(rootView, id);
      if (buttonPanel == null) {
        break missingId;
      }

      id = R.id.itemPanel;
      LinearLayout itemPanel = ViewBindings.findChildViewById(rootView, id);
      if (itemPanel == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }
      // If a line exists but lacks one of its own text views, binding fails inside
      // RouteItemBinding.bind with that inner view's name, and the views after it are not
      // searched. A line whose root is not a LinearLayout throws ClassCastException there.
      RouteItemBinding binding_line1 = RouteItemBinding.bind(line1);

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }
      RouteItemBinding binding_line2 = RouteItemBinding.bind(line2);

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }
      RouteItemBinding binding_line3 = RouteItemBinding.bind(line3);

      id = R.id.routeChoosePanel;
      RelativeLayout routeChoosePanel = ViewBindings.findChildViewById(rootView, id);
      if (routeChoosePanel == null) {
        break missingId;
      }

      id = R.id.tvEndNode;
      TextView tvEndNode = ViewBindings.findChildViewById(rootView, id);
      if (tvEndNode == null) {
        break missingId;
      }

      id = R.id.tvStartNode;
      TextView tvStartNode = ViewBindings.findChildViewById(rootView, id);
      if (tvStartNode == null) {
        break missingId;
      }

      // Only the root is retained, and the lookups above act as presence checks that run in full
      // on every bind.
      return new RouteViewBinding((ConstraintLayout) rootView);
    }
    // getResourceName turns the numeric id into its package:type/entry name. For example, a
    // missing tvEndNode is reported by that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
