/*
 * Binds a filter header item made of a LinearLayout root, a list of filters and three header
 * texts. inflate builds the view from its layout and passes it to bind. bind casts the root,
 * checks four child ids in order and throws, naming the first one that is missing. The root is
 * stored both as rootLayout and as container.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

/** View binding for item_filter_header.xml. */
public final class FilterHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Refers to the same object as rootLayout, not to a separate child view.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView filtersRecycler;

  @NonNull
  public final TextView headerText;

  /**
   * Bound to tv_option_header_below; optionHeaderRightText below comes from
   * tv_option_header_right, and both must exist.
   */
  @NonNull
  public final TextView optionHeaderBelowText;

  @NonNull
  public final TextView optionHeaderRightText;

  public FilterHeaderBinding(
      @NonNull LinearLayout rootLayout,
      @NonNull LinearLayout container,
      @NonNull RecyclerView filtersRecycler,
      @NonNull TextView headerText,
      @NonNull TextView optionHeaderBelowText,
      @NonNull TextView optionHeaderRightText) {
    this.rootLayout = rootLayout;
    this.container = container;
    this.filtersRecycler = filtersRecycler;
    this.headerText = headerText;
    this.optionHeaderBelowText = optionHeaderBelowText;
    this.optionHeaderRightText = optionHeaderRightText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FilterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; because attachment is deferred, the root is
    // never added twice.
    android.view.View root = inflater.inflate(R.layout.item_filter_header, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterHeaderBinding bind(@NonNull android.view.View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException even if every child exists; no break can happen before id is first
      // assigned below, which the message code after the block relies on.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.rv_filters;
      RecyclerView filtersRecycler = ViewBindings.findChildViewById(rootView, id);
      if (filtersRecycler == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.tv_option_header_below;
      TextView optionHeaderBelowText = ViewBindings.findChildViewById(rootView, id);
      if (optionHeaderBelowText == null) {
        break missingId;
      }

      id = R.id.tv_option_header_right;
      TextView optionHeaderRightText = ViewBindings.findChildViewById(rootView, id);
      if (optionHeaderRightText == null) {
        break missingId;
      }

      // The root is cast again and passed twice, filling both rootLayout and container.
      return new FilterHeaderBinding((LinearLayout) rootView, container, filtersRecycler, headerText,
          optionHeaderBelowText, optionHeaderRightText);
    }
    // For example, a missing rv_filters gives a message ending in id/rv_filters.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
