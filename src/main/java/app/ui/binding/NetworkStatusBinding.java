/*
 * Gives typed access to a layout whose root is a ConstraintLayout holding a loading image and a
 * network name text. Only bind is offered, so callers supply an already inflated view. bind finds
 * the two children by id, exposes the root itself as container, and throws naming the first
 * missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class NetworkStatusBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView tvNetworkName;

  public NetworkStatusBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLoading,
      @NonNull ConstraintLayout container, @NonNull TextView tvNetworkName) {
    this.rootView = rootView;
    this.ivLoading = ivLoading;
    this.container = container;
    this.tvNetworkName = tvNetworkName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NetworkStatusBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.ivLoading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      // Cast after ivLoading is found, so a root of another type throws ClassCastException rather
      // than the missing-view error.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.tvNetworkName;
      TextView tvNetworkName = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkName == null) {
        break missingId;
      }

      return new NetworkStatusBinding((ConstraintLayout) rootView, ivLoading, container,
          tvNetworkName);
    }
    // id holds the failing lookup; a missing tvNetworkName gives a message ending in
    // id/tvNetworkName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
