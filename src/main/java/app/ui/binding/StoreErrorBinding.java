/*
 * Holds the error container and message views of the store error layout, whose root is a
 * LinearLayout. inflate builds the tree and delegates to bind; bind can also be called on a tree
 * inflated elsewhere. bind looks up error_container first, then error_message, and throws as soon
 * as one is missing. An instance therefore always has both views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.edvin.yaakj.R;

/**
 * View binding of R.layout.layout_store_error, included by the bindings that look it up; it holds the
 * views that their callers use.
 */
public final class StoreErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout errorContainer;

  @NonNull
  public final TextView errorMessage;

  private StoreErrorBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout errorContainer, @NonNull TextView errorMessage) {
    this.rootView = rootView;
    this.errorContainer = errorContainer;
    this.errorMessage = errorMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout params. Attachment happens
    // below, so parent must not be null when the flag is true.
    View root = inflater.inflate(R.layout.layout_store_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreErrorBinding bind(@NonNull View rootView) {
    int id;
    // When a lookup returns null, the break exits with id set to that view's id. If both views are
    // absent, only error_container is reported, since it is checked first.
    missingId: {
      id = R.id.error_container;
      LinearLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      // Both children exist at this point. The cast still throws ClassCastException if the root is
      // not a LinearLayout.
      return new StoreErrorBinding((LinearLayout) rootView, errorContainer, errorMessage);
    }
    // Reached only by a break. It resolves the missing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
