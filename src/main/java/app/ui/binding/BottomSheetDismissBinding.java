/*
 * Binds the dismiss bottom sheet layout, whose only required child is the close button view. Both
 * inflate overloads end in bind, which finds that child by id and returns a binding, or throws a
 * NullPointerException naming the id when the child is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.edvin.yaakj.R;

/**
 * View binding of R.layout.bottom_sheet_dismiss, included by the bindings that look it up; it holds the
 * views that their callers use.
 */
public final class BottomSheetDismissBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View closeButton;

  private BottomSheetDismissBinding(@NonNull LinearLayout rootView, @NonNull View closeButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDismissBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDismissBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. With attachToParent true the root is added to
    // the parent afterwards, and in both cases bind receives the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.bottom_sheet_dismiss, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDismissBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close_button;
      View closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // closeButton is kept as a plain View, so any view type with this id satisfies the lookup;
      // the root itself must be a LinearLayout or the cast throws.
      return new BottomSheetDismissBinding((LinearLayout) rootView, closeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
