/*
 * Inflates or wraps a layout whose root is a LinearLayout and exposes only that root, with no
 * child views to look up.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import co.edvin.yaakj.R;

/**
 * View binding of R.layout.item_add_validity, included by the bindings that look it up; it holds the
 * views that their callers use.
 */
public final class AddValidityItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AddValidityItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddValidityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddValidityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view by hand, so the parent still supplies layout
    // params; a true flag with a null parent throws when addView is reached.
    View root = inflater.inflate(R.layout.item_add_validity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddValidityItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast throws ClassCastException if the given root is not a LinearLayout.
    return new AddValidityItemBinding((LinearLayout) rootView);
  }
}
