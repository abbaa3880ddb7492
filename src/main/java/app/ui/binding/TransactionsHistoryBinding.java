/*
 * Binds activity_transactions_history: a ConstraintLayout root, a section included under
 * ll_no_transactions and wrapped as LinearLayoutBinding, a transactions RecyclerView and a
 * toolbar. Both inflate overloads end in bind. bind checks the ids in order and throws a
 * NullPointerException naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class TransactionsHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * A binding object, not a view; the included section's children are reached through it.
   */
  @NonNull
  public final LinearLayoutBinding llNoTransactions;

  @NonNull
  public final RecyclerView rvTransactions;

  @NonNull
  public final Toolbar toolbar;

  public TransactionsHistoryBinding(@NonNull ConstraintLayout root,
      @NonNull LinearLayoutBinding llNoTransactions, @NonNull RecyclerView rvTransactions,
      @NonNull Toolbar toolbar) {
    this.root = root;
    this.llNoTransactions = llNoTransactions;
    this.rvTransactions = rvTransactions;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static TransactionsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_transactions_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionsHistoryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.ll_no_transactions;
      // Null-checked as a plain View before LinearLayoutBinding.bind wraps it. A failure inside
      // that bind propagates from it, not through this block's error code.
      View llNoTransactions = ViewBindings.findChildViewById(rootView, id);
      if (llNoTransactions == null) {
        break missingId;
      }
      LinearLayoutBinding binding_llNoTransactions = LinearLayoutBinding.bind(llNoTransactions);

      id = R.id.rv_transactions;
      RecyclerView rvTransactions = ViewBindings.findChildViewById(rootView, id);
      if (rvTransactions == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new TransactionsHistoryBinding((ConstraintLayout) rootView, binding_llNoTransactions,
          rvTransactions, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
