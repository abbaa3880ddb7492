/*
 * Gives typed access to a bottom message panel: a nested ConstraintLayout, a logo image and two
 * text views, all found under one ConstraintLayout root. There is no inflate here, so callers must
 * build the view tree themselves and pass it to bind, which throws a NullPointerException naming
 * the first missing view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class BottomMenuMessageBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ConstraintLayout bottomConfigurationMenu;

  public final ImageView ivLogo;

  public final TextView tvGoBack;

  public final TextView tvMessage;

  public BottomMenuMessageBinding(ConstraintLayout rootView,
      ConstraintLayout bottomConfigurationMenu, ImageView ivLogo,
      TextView tvGoBack, TextView tvMessage) {
    this.rootView = rootView;
    this.bottomConfigurationMenu = bottomConfigurationMenu;
    this.ivLogo = ivLogo;
    this.tvGoBack = tvGoBack;
    this.tvMessage = tvMessage;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Checks bottomConfigurationMenu, ivLogo, tvGoBack and tvMessage in that order among the root's
   * descendants, and the root must be a ConstraintLayout for the final cast to succeed.
   */
  public static BottomMenuMessageBinding bind(View rootView) {
    int id;
    // Left with the id of the first view that is missing.
    missingId: {
      id = R.id.bottomConfigurationMenu;
      ConstraintLayout bottomConfigurationMenu = ViewBindings.findChildViewById(rootView, id);
      if (bottomConfigurationMenu == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tvGoBack;
      TextView tvGoBack = ViewBindings.findChildViewById(rootView, id);
      if (tvGoBack == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new BottomMenuMessageBinding((ConstraintLayout) rootView, bottomConfigurationMenu,
          ivLogo, tvGoBack, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
