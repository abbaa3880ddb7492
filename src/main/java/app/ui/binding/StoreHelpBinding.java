/*
 * Exposes the single button label of the store help layout, under a LinearLayout root. inflate
 * creates the layout and passes its root to bind. bind requires button_label to be present and
 * throws with its resource name otherwise, so buttonLabel is never null in a built instance.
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
 * View binding of R.layout.layout_store_help, included by the bindings that look it up; it holds the
 * views that their callers use.
 */
public final class StoreHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonLabel;

  private StoreHelpBinding(@NonNull LinearLayout rootView, @NonNull TextView buttonLabel) {
    this.rootView = rootView;
    this.buttonLabel = buttonLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params. Attaching is decided by the flag below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_store_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreHelpBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only view a break can report is button_label.
    missingId: {
      id = R.id.button_label;
      TextView buttonLabel = ViewBindings.findChildViewById(rootView, id);
      if (buttonLabel == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new StoreHelpBinding((LinearLayout) rootView, buttonLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
