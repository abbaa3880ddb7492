/*
 * Binds the item_filter_checkbox layout, a LinearLayout root holding a CheckBox and a TextView.
 * bind looks up those two children and reuses the root itself as itemLayout, so only two lookups
 * can fail.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.edvin.yaakj.R;

public final class FilterCheckboxBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox filterCheckbox;

  @NonNull
  public final TextView filterName;

  @NonNull
  public final LinearLayout itemLayout;

  public FilterCheckboxBinding(@NonNull LinearLayout rootView, @NonNull CheckBox filterCheckbox,
      @NonNull TextView filterName, @NonNull LinearLayout itemLayout) {
    this.rootView = rootView;
    this.filterCheckbox = filterCheckbox;
    this.filterName = filterName;
    this.itemLayout = itemLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding the view by hand instead of attaching during inflation keeps root as the item view
    // itself. bind needs this, because it casts that view to LinearLayout twice.
    View root = inflater.inflate(R.layout.item_filter_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterCheckboxBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.filter_checkbox;
      CheckBox filterCheckbox = (CheckBox) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (filterCheckbox == null) {
        break missingId;
      }

      id = R.id.filter_name;
      TextView filterName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (filterName == null) {
        break missingId;
      }

      // itemLayout is not looked up. It is the same object as rootView, so both fields point at
      // one LinearLayout.
      LinearLayout itemLayout = (LinearLayout) rootView;

      return new FilterCheckboxBinding((LinearLayout) rootView, filterCheckbox, filterName,
          itemLayout);
    }
    // id still holds filter_checkbox or filter_name, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
