/*
 * Binds the inflated mine-screen layout to typed fields: the header views (back and exit controls,
 * head and VIP icons, the notLogin and notLogin1 texts, user name and type) and the recycler view
 * for buttons. inflate loads the layout with no parent and passes it to bind. bind looks up nine
 * child ids in a fixed order and builds the binding only when every one is found. The root is cast
 * to LinearLayout, so a layout with another root type fails with ClassCastException instead of the
 * missing-view error.
 */
package com.solneto.xbqsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solneto.xbqsdk.R;

/**
 * Loads [R.layout.xbq_fragment_mine]: the user header and the grid of setting buttons.
 */
public final class XbqFragmentMineBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * btnBack is an ImageView and btnExit a TextView, whatever their prefix suggests.
   */
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnExit;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView notLogin;

  @NonNull
  public final TextView notLogin1;

  /**
   * The binding sets no adapter or layout manager on this view. The caller must supply both before
   * any item can show.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserType;

  public XbqFragmentMineBinding(@NonNull LinearLayout root, @NonNull ImageView btnBack,
      @NonNull TextView btnExit, @NonNull ImageView ivHead, @NonNull ImageView ivVip,
      @NonNull TextView notLogin, @NonNull TextView notLogin1, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvUserName, @NonNull TextView tvUserType) {
    this.root = root;
    this.btnBack = btnBack;
    this.btnExit = btnExit;
    this.ivHead = ivHead;
    this.ivVip = ivVip;
    this.notLogin = notLogin;
    this.notLogin1 = notLogin1;
    this.recyclerView = recyclerView;
    this.tvUserName = tvUserName;
    this.tvUserType = tvUserType;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static XbqFragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // The root gets no parent here, so its layout_ attributes take effect only once the caller
    // adds it to a container.
    return bind(inflater.inflate(R.layout.xbq_fragment_mine, null, false));
  }

  @NonNull
  public static XbqFragmentMineBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the id of
    // the lookup that failed.
    int id;
    // The first lookup that returns null ends binding, and its id appears in the exception.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnExit;
      TextView btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.ivHead;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivVip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.notLogin;
      TextView notLogin = ViewBindings.findChildViewById(rootView, id);
      if (notLogin == null) {
        break missingId;
      }

      id = R.id.notLogin1;
      TextView notLogin1 = ViewBindings.findChildViewById(rootView, id);
      if (notLogin1 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvUserType;
      TextView tvUserType = ViewBindings.findChildViewById(rootView, id);
      if (tvUserType == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. Several parameters share the TextView or
      // ImageView type, so the argument order must match the constructor exactly or fields would
      // be swapped without any error.
      return new XbqFragmentMineBinding((LinearLayout) rootView, btnBack, btnExit, ivHead, ivVip,
          notLogin, notLogin1, recyclerView, tvUserName, tvUserType);
    }
    // getResourceName gives the full name in package:type/entry form. For example, a layout
    // lacking ivVip produces a message ending in id/ivVip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
