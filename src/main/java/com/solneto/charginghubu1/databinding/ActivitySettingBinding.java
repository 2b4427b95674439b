/*
 * Binds the settings screen, whose root is a RelativeLayout. inflate creates the tree detached,
 * and bind requires both a back button and a fragment container beneath the root before returning
 * a binding that exposes the button. The first missing id stops binding with a
 * NullPointerException naming it.
 */
package com.solneto.charginghubu1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dlmf.cdz.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final Button backButton;

  public ActivitySettingBinding(@NonNull RelativeLayout root, @NonNull Button backButton) {
    this.root = root;
    this.backButton = backButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_setting, null, false));
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so the throw below reports btnBack when the button is absent
    // and fragmentContainerView when only the container is missing.
    missingId: {
      id = R.id.btnBack;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.fragmentContainerView;
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      return new ActivitySettingBinding((RelativeLayout) rootView, backButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
