/*
 * Wraps a loading indicator layout whose LinearLayout root doubles as the loading container,
 * holding the root and one ProgressBar found by id. Only bind is offered; a missing bar ends in a
 * NullPointerException naming pb_loading.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import co.edvin.yaakj.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProgressLoadingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final ProgressBar pbLoading;

  public ProgressLoadingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llLoading,
      @NonNull ProgressBar pbLoading) {
    this.rootView = rootView;
    this.llLoading = llLoading;
    this.pbLoading = pbLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressLoadingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a failed lookup can be reported.
    int id;
    missingId: {
      // Cast ahead of the lookup, so a root of another type fails with ClassCastException before
      // any id is set.
      LinearLayout llLoading = (LinearLayout) rootView;

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      // rootView and llLoading receive the same object.
      return new ProgressLoadingBinding(llLoading, llLoading, pbLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
