/*
 * Holds direct references to the views of a screen whose root is a LinearLayout, so callers read
 * fields instead of repeating findViewById lookups. bind looks up each child by id and passes them
 * all to the constructor. getRoot hands back the root for use as a content view. Every field is
 * final, so a binding never changes after it is built.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import co.edvin.yaakj.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActionRequiredBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnCloseApp;

  @NonNull
  public final TextView btnTryAgain;

  @NonNull
  public final ImageView ivActionRequired;

  @NonNull
  public final TextView tvActionTitle;

  @NonNull
  public final TextView tvValidityDesc;

  public ActionRequiredBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCloseApp,
      @NonNull TextView btnTryAgain, @NonNull ImageView ivActionRequired,
      @NonNull TextView tvActionTitle, @NonNull TextView tvValidityDesc) {
    this.rootView = rootView;
    this.btnCloseApp = btnCloseApp;
    this.btnTryAgain = btnTryAgain;
    this.ivActionRequired = ivActionRequired;
    this.tvActionTitle = tvActionTitle;
    this.tvValidityDesc = tvValidityDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionRequiredBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; a missing one breaks out with its id.
    int id;
    // For example, if btn_close_app is found but btn_try_again is not, id still holds
    // R.id.btn_try_again at the break. The code after the block then reports that name. Reaching
    // the return means all five lookups succeeded.
    missingId: {
      id = R.id.btn_close_app;
      TextView btnCloseApp = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseApp == null) {
        break missingId;
      }

      id = R.id.btn_try_again;
      TextView btnTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgain == null) {
        break missingId;
      }

      id = R.id.iv_action_required;
      ImageView ivActionRequired = ViewBindings.findChildViewById(rootView, id);
      if (ivActionRequired == null) {
        break missingId;
      }

      id = R.id.tv_action_title;
      TextView tvActionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActionTitle == null) {
        break missingId;
      }

      id = R.id.tv_validity_desc;
      TextView tvValidityDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvValidityDesc == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout, so bind
      // expects the layout's own root view.
      return new ActionRequiredBinding((LinearLayout) rootView, btnCloseApp, btnTryAgain,
          ivActionRequired, tvActionTitle, tvValidityDesc);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name so
    // the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
