/*
 * Gives typed access to the views of the paid-transactions fragment layout. inflate builds
 * R.layout.fragment_paid and passes its root to bind, which resolves each required child by ID in
 * a fixed order before calling the constructor. The search bar is an included layout, so bind
 * wraps it in its own SearchBarBinding rather than storing the raw view. A missing ID aborts
 * binding with a NullPointerException naming that resource. The root must be a SwipeRefreshLayout
 * and is stored as both rootView and swipeRefreshLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class PaidFragmentBinding implements ViewBinding {
  /**
   * The root of the hierarchy and the instance returned by getRoot. The root is cast, not looked
   * up, so it has no required ID of its own.
   */
  public final SwipeRefreshLayout rootView;

  public final ImageView ivCard;

  public final ImageView ivCash;

  public final LinearLayout llHeader;

  public final NestedScrollView nestedScrollView;

  public final RecyclerView rvPaid;

  /**
   * Holds a binding object for the included search bar rather than a View. Its fields are reached
   * through this reference, for example searchLayout's own members.
   */
  public final SearchBarBinding searchLayout;

  /**
   * The same object as rootView when built through bind, because bind passes the cast root into
   * both parameters.
   */
  public final SwipeRefreshLayout swipeRefreshLayout;

  public final TextView tvCard;

  public final TextView tvCardAmount;

  public final TextView tvCash;

  public final TextView tvCashAmount;

  public final TextView tvFilter;

  public final TextView tvNoTransactions;

  public final TextView tvTotalAmount;

  public PaidFragmentBinding(SwipeRefreshLayout rootView, ImageView ivCard,
      ImageView ivCash, LinearLayout llHeader,
      NestedScrollView nestedScrollView, RecyclerView rvPaid,
      SearchBarBinding searchLayout, SwipeRefreshLayout swipeRefreshLayout,
      TextView tvCard, TextView tvCardAmount, TextView tvCash,
      TextView tvCashAmount, TextView tvFilter, TextView tvNoTransactions,
      TextView tvTotalAmount) {
    this.rootView = rootView;
    this.ivCard = ivCard;
    this.ivCash = ivCash;
    this.llHeader = llHeader;
    this.nestedScrollView = nestedScrollView;
    this.rvPaid = rvPaid;
    this.searchLayout = searchLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvCard = tvCard;
    this.tvCardAmount = tvCardAmount;
    this.tvCash = tvCash;
    this.tvCashAmount = tvCashAmount;
    this.tvFilter = tvFilter;
    this.tvNoTransactions = tvNoTransactions;
    this.tvTotalAmount = tvTotalAmount;
  }

  @Override
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  public static PaidFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's own root comes back. If attachToParent is true,
    // parent must be non-null, and the view is added before bind runs, so it stays attached even
    // if bind throws.
    View root = inflater.inflate(R.layout.fragment_paid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child in the order shown. id always tracks the current lookup, so the first
   * absent view is the one named in the thrown message.
   */
  public static PaidFragmentBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.iv_card;
      ImageView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.iv_cash;
      ImageView ivCash = ViewBindings.findChildViewById(rootView, id);
      if (ivCash == null) {
        break missingId;
      }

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

      id = R.id.rv_paid;
      RecyclerView rvPaid = ViewBindings.findChildViewById(rootView, id);
      if (rvPaid == null) {
        break missingId;
      }

      id = R.id.search_layout;
      // Found as a plain View because only the include's root is needed here. A null result
      // reports search_layout as the missing ID.
      View searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }
      // The nested bind receives the included view itself, so lookups for the search bar's own
      // children are done by SearchBarBinding, not by this method.
      SearchBarBinding binding_searchLayout = SearchBarBinding.bind(searchLayout);

      // Runs after the search bar is bound, so a root of the wrong type surfaces as a
      // ClassCastException only once the first six lookups have passed.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tv_card;
      TextView tvCard = ViewBindings.findChildViewById(rootView, id);
      if (tvCard == null) {
        break missingId;
      }

      id = R.id.tv_card_amount;
      TextView tvCardAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCardAmount == null) {
        break missingId;
      }

      id = R.id.tv_cash;
      TextView tvCash = ViewBindings.findChildViewById(rootView, id);
      if (tvCash == null) {
        break missingId;
      }

      id = R.id.tv_cash_amount;
      TextView tvCashAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCashAmount == null) {
        break missingId;
      }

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

      // The argument order must line up with the constructor, especially among the seven adjacent
      // TextView parameters, where a swap would still compile.
      return new PaidFragmentBinding((SwipeRefreshLayout) rootView, ivCard, ivCash, llHeader,
          nestedScrollView, rvPaid, binding_searchLayout, swipeRefreshLayout, tvCard, tvCardAmount,
          tvCash, tvCashAmount, tvFilter, tvNoTransactions, tvTotalAmount);
    }
    // Example: if tv_filter is the first absent view, id holds R.id.tv_filter, and the message
    // ends with the full resource name of the form package:id/tv_filter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
