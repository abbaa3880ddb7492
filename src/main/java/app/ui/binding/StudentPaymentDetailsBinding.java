/*
 * Holds typed references to the student payment details screen. These are a RelativeLayout root,
 * the student's picture and name, a filter row, a transactions RecyclerView, a SwipeRefreshLayout,
 * a Toolbar, and text views for the no-transactions message and the outstanding and paid amounts.
 * inflate builds the tree from activity_student_payment_details and passes it to bind. bind
 * resolves nine children by id in a fixed order and returns a filled binding, or throws naming the
 * first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.edvin.yaakj.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StudentPaymentDetailsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView civStudentDp;

  @NonNull
  public final LinearLayout llFilterType;

  @NonNull
  public final RecyclerView rvTransactions;

  /**
   * Unlike in the student courses layout, this swipe layout is not the root but a separate child
   * found by its own id.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvNoTransactions;

  @NonNull
  public final TextView tvOutstandingAmount;

  @NonNull
  public final TextView tvPaidAmount;

  @NonNull
  public final TextView tvStudentName;

  public StudentPaymentDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView civStudentDp, @NonNull LinearLayout llFilterType,
      @NonNull RecyclerView rvTransactions, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull Toolbar toolbar, @NonNull TextView tvNoTransactions,
      @NonNull TextView tvOutstandingAmount, @NonNull TextView tvPaidAmount,
      @NonNull TextView tvStudentName) {
    this.rootView = rootView;
    this.civStudentDp = civStudentDp;
    this.llFilterType = llFilterType;
    this.rvTransactions = rvTransactions;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.tvNoTransactions = tvNoTransactions;
    this.tvOutstandingAmount = tvOutstandingAmount;
    this.tvPaidAmount = tvPaidAmount;
    this.tvStudentName = tvStudentName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudentPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the caller receives a detached tree to add somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudentPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_student_payment_details, parent, false);
    // Attaching happens before bind, so a binding failure still leaves root inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudentPaymentDetailsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.civ_student_dp;
      // The result is assigned to an ImageView, so a view with this id of another type makes this
      // assignment throw ClassCastException rather than break.
      ImageView civStudentDp = ViewBindings.findChildViewById(rootView, id);
      if (civStudentDp == null) {
        break missingId;
      }

      id = R.id.ll_filter_type;
      LinearLayout llFilterType = ViewBindings.findChildViewById(rootView, id);
      if (llFilterType == null) {
        break missingId;
      }

      id = R.id.rv_transactions;
      RecyclerView rvTransactions = ViewBindings.findChildViewById(rootView, id);
      if (rvTransactions == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      // Looked up by id like any other child; this lookup is skipped if any of the three before it
      // failed.
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_no_transactions;
      TextView tvNoTransactions = ViewBindings.findChildViewById(rootView, id);
      if (tvNoTransactions == null) {
        break missingId;
      }

      id = R.id.tv_outstanding_amount;
      TextView tvOutstandingAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvOutstandingAmount == null) {
        break missingId;
      }

      id = R.id.tv_paid_amount;
      TextView tvPaidAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPaidAmount == null) {
        break missingId;
      }

      id = R.id.tv_student_name;
      TextView tvStudentName = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentName == null) {
        break missingId;
      }

      // Argument order must follow the constructor's parameter order. The four TextView arguments
      // share one type, so swapping two would still compile.
      return new StudentPaymentDetailsBinding((RelativeLayout) rootView, civStudentDp,
          llFilterType, rvTransactions, swipeRefreshLayout, toolbar, tvNoTransactions,
          tvOutstandingAmount, tvPaidAmount, tvStudentName);
    }
    // id holds the failed lookup. With the picture and filter row present but rv_transactions
    // absent, the message names rv_transactions and the six later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
