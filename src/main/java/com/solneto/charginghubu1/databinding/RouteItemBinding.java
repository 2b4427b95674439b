/*
 * Binds the route_item layout. bind confirms that the root contains the route_body1, route_body2
 * and route_title text views, then keeps only the LinearLayout root. RouteViewBinding also calls
 * bind directly on each of its three line views, so these checks run once per line as well as
 * through inflate.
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

public final class RouteItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public RouteItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RouteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.route_item, null, false));
  }

  @NonNull
  public static RouteItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to that view, so the exception reports the
    // first missing one. If route_body1 is absent, route_body2 and route_title are not searched.
    missingId: {
      id = R.id.route_body1;
      TextView routeBody1 = ViewBindings.findChildViewById(rootView, id);
      if (routeBody1 == null) {
        break missingId;
      }

      id = R.id.route_body2;
      TextView routeBody2 = ViewBindings.findChildViewById(rootView, id);
      if (routeBody2 == null) {
        break missingId;
      }

      id = R.id.route_title;
      TextView routeTitle = ViewBindings.findChildViewById(rootView, id);
      if (routeTitle == null) {
        break missingId;
      }

      return new RouteItemBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
