/*
 * Binds an unpaid and upcoming list screen whose root is a SwipeRefreshLayout. inflate builds it
 * from the layout, and bind finds eight required descendants, wraps the included search layout in
 * SearchBarBinding, and takes the refresh wrapper from the root itself. It returns all views as
 * final fields, or throws an exception naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

/**
 * rootView and swipeRefreshLayout hold the same object, so either reference reaches the same
 * widget.
 */
public final class UnpaidUpcomingBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rvUnpaidUpcoming;

  @NonNull
  public final SearchBarBinding searchLayout;

  /**
   * Not found by id: bind assigns the root view to this field.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvNoTransactions;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvTotalLabel;

  public UnpaidUpcomingBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LinearLayout llHeader, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView rvUnpaidUpcoming, @NonNull SearchBarBinding searchLayout,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvFilter,
      @NonNull TextView tvNoTransactions, @NonNull TextView tvTotalAmount,
      @NonNull TextView tvTotalLabel) {
    this.rootView = rootView;
    this.llHeader = llHeader;
    this.nestedScrollView = nestedScrollView;
    this.rvUnpaidUpcoming = rvUnpaidUpcoming;
    this.searchLayout = searchLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvFilter = tvFilter;
    this.tvNoTransactions = tvNoTransactions;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalLabel = tvTotalLabel;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * parent can be null only when attachToParent is false, because attaching calls parent.addView.
   */
  @NonNull
  public static UnpaidUpcomingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the layout root itself, which bind needs as its argument.
    View root = inflater.inflate(R.layout.fragment_unpaid_upcoming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a SwipeRefreshLayout root, but that type is checked by cast only after the search
   * layout has been bound.
   */
  @NonNull
  public static UnpaidUpcomingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each lookup sets id first, and a miss breaks out with id naming it; for example,
    // R.id.tv_filter when the header, scroll view, list and search layout all exist but the filter
    // label does not.
    missingId: {
      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rv_unpaid_upcoming;
      RecyclerView rvUnpaidUpcoming = ViewBindings.findChildViewById(rootView, id);
      if (rvUnpaidUpcoming == null) {
        break missingId;
      }

      id = R.id.search_layout;
      View searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }
      // The included search layout is bound on its own and may throw for its own missing children.
      SearchBarBinding binding_searchLayout = SearchBarBinding.bind(searchLayout);

      // The root is cast instead of looked up because findChildViewById searches only beneath it;
      // a root of another type throws ClassCastException here, after four lookups have already
      // run.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_no_transactions;
      TextView tvNoTransactions = ViewBindings.findChildViewById(rootView, id);
      if (tvNoTransactions == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tv_total_label;
      TextView tvTotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalLabel == null) {
        break missingId;
      }

      // The repeated cast cannot fail here, since the same cast already passed above.
      return new UnpaidUpcomingBinding((SwipeRefreshLayout) rootView, llHeader, nestedScrollView,
          rvUnpaidUpcoming, binding_searchLayout, swipeRefreshLayout, tvFilter, tvNoTransactions,
          tvTotalAmount, tvTotalLabel);
    }
    // Builds the resource name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
