/*
 * Binds the bottom_sheet_navigation layout. inflate creates the view tree with no parent and
 * passes it to bind. bind confirms that fifteen named child views exist, then wraps the
 * LinearLayout root. Only the root is kept, so callers reach the children through getRoot. A
 * missing child stops binding with a NullPointerException that names the absent resource.
 */
package com.solneto.charginghubu1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dlmf.cdz.R;

public final class BottomSheetNavigationBinding implements ViewBinding {
  /**
   * The root is held as its concrete LinearLayout type, and bind casts to it, so the layout's top
   * element must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  public BottomSheetNavigationBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attach false returns the inflated root itself, detached. Without
    // a parent, the root's XML layout params are not turned into LayoutParams, so the container
    // that later adds the view decides its sizing.
    return bind(inflater.inflate(R.layout.bottom_sheet_navigation, null, false));
  }

  @NonNull
  public static BottomSheetNavigationBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed. It is reassigned before every lookup.
    int id;
    // Each failed lookup breaks out of this block to the throw below, and falling through to the
    // return is the only normal exit. Checks run in the listed order, so only the first absent
    // view is reported: with both rlBottom and tvRouteDetail missing, the error names rlBottom.
    missingId: {
      id = R.id.btNavigation;
      // findChildViewById searches the subtree under rootView. The found view serves only as a
      // presence check, since the constructor takes just the root.
      LinearLayout btNavigation = ViewBindings.findChildViewById(rootView, id);
      if (btNavigation == null) {
        break missingId;
      }

      id = R.id.busSegmentList;
      RecyclerView busSegmentList = ViewBindings.findChildViewById(rootView, id);
      if (busSegmentList == null) {
        break missingId;
      }

      id = R.id.llBottomContainer;
      LinearLayout llBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBottomContainer == null) {
        break missingId;
      }

      id = R.id.rlBottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.searLineVisible1;
      LinearLayout searLineVisible1 = ViewBindings.findChildViewById(rootView, id);
      if (searLineVisible1 == null) {
        break missingId;
      }

      id = R.id.searLineVisible2;
      LinearLayout searLineVisible2 = ViewBindings.findChildViewById(rootView, id);
      if (searLineVisible2 == null) {
        break missingId;
      }

      id = R.id.searLineVisible3;
      LinearLayout searLineVisible3 = ViewBindings.findChildViewById(rootView, id);
      if (searLineVisible3 == null) {
        break missingId;
      }

      id = R.id.searchLineResult1;
      LinearLayout searchLineResult1 = ViewBindings.findChildViewById(rootView, id);
      if (searchLineResult1 == null) {
        break missingId;
      }

      id = R.id.textDuration1;
      TextView textDuration1 = ViewBindings.findChildViewById(rootView, id);
      if (textDuration1 == null) {
        break missingId;
      }

      id = R.id.textDuration2;
      TextView textDuration2 = ViewBindings.findChildViewById(rootView, id);
      if (textDuration2 == null) {
        break missingId;
      }

      id = R.id.textDuration3;
      TextView textDuration3 = ViewBindings.findChildViewById(rootView, id);
      if (textDuration3 == null) {
        break missingId;
      }

      id = R.id.textInfo1;
      TextView textInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (textInfo1 == null) {
        break missingId;
      }

      id = R.id.textInfo2;
      TextView textInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (textInfo2 == null) {
        break missingId;
      }

      id = R.id.textInfo3;
      TextView textInfo3 = ViewBindings.findChildViewById(rootView, id);
      if (textInfo3 == null) {
        break missingId;
      }

      id = R.id.tvRouteDetail;
      TextView tvRouteDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvRouteDetail == null) {
        break missingId;
      }

      // The cast comes after every check, so a missing child is reported as a NullPointerException
      // before a root of the wrong type could fail with ClassCastException.
      return new BottomSheetNavigationBinding((LinearLayout) rootView);
    }
    // getResourceName turns the int ID into its full package:type/entry name, so the message names
    // the view, for example ending in id/btNavigation.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
