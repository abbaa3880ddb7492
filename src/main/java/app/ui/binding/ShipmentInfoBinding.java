/*
 * Gives typed access to the title text and indicator view of the shipment info item, under a
 * LinearLayout root. inflate creates the layout and then calls bind. bind finds tv_title and then
 * view_indicator, and builds the binding only if both exist. The fields are final and non-null
 * once constructed.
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
 * View binding of R.layout.item_shipment_info, included by the bindings that look it up; it holds the
 * views that their callers use.
 */
public final class ShipmentInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewIndicator;

  private ShipmentInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull View viewIndicator) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.viewIndicator = viewIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShipmentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShipmentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params, and the flag below decides attachment. A true
    // flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_shipment_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShipmentInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so a break leaves id on the view that was not
    // found. If tv_title is absent, view_indicator is never looked up.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_indicator;
      View viewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicator == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, or it throws ClassCastException after
      // both lookups have passed.
      return new ShipmentInfoBinding((LinearLayout) rootView, tvTitle, viewIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
