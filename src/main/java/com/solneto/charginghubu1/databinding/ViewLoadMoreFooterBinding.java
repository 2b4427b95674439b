/*
 * Binds the view_load_more_footer layout. bind requires a RelativeLayout root containing the
 * load-more LinearLayout, progress bar and text view, then keeps just the root. inflate supplies a
 * detached tree from the layout resource. A missing child ends binding with a NullPointerException
 * that names it.
 */
package com.solneto.charginghubu1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dlmf.cdz.R;

public final class ViewLoadMoreFooterBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public ViewLoadMoreFooterBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadMoreFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.view_load_more_footer, null, false));
  }

  @NonNull
  public static ViewLoadMoreFooterBinding bind(@NonNull View rootView) {
    int id;
    // Views are searched in the order layout_load_more, progress_load_more, text_load_more, and
    // the first null breaks out with id still pointing at it. For example, a footer lacking only
    // the progress bar is reported as progress_load_more.
    missingId: {
      id = R.id.layout_load_more;
      LinearLayout layoutLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoadMore == null) {
        break missingId;
      }

      id = R.id.progress_load_more;
      ProgressBar progressLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (progressLoadMore == null) {
        break missingId;
      }

      id = R.id.text_load_more;
      TextView textLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (textLoadMore == null) {
        break missingId;
      }

      return new ViewLoadMoreFooterBinding((RelativeLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
