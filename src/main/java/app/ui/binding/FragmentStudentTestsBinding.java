/*
 * Wraps the student tests screen: a performance line chart, a tests list, batch and sort rows, a
 * total-tests label and a swipe-refresh container. Inflate builds the tree and hands its root to
 * bind. Bind finds ten children by id in a fixed order and returns a binding only when all are
 * present; the first missing one ends binding with an exception naming its resource. The chart is
 * the MPAndroidChart LineChart type, so callers configure it through that library.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.edvin.yaakj.R;
import com.github.mikephil.charting.charts.LineChart;

/**
 * View binding of R.layout.fragment_student_tests, included by the bindings that look it up; it holds the
 * views that their callers use.
 */
public final class FragmentStudentTestsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutPerformance;

  @NonNull
  public final LinearLayout layoutSelectBatch;

  @NonNull
  public final LinearLayout layoutSort;

  @NonNull
  public final LinearLayout layoutTests;

  /**
   * Typed as the charting library's LineChart, so the found view is cast to it on assignment; a
   * view of another class under R.id.lc_performance fails with ClassCastException.
   */
  @NonNull
  public final LineChart lcPerformance;

  @NonNull
  public final RecyclerView rvTests;

  /**
   * Found among the root's children, so the root ConstraintLayout is not itself the refresh
   * container.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvBatchName;

  @NonNull
  public final TextView tvSortBy;

  @NonNull
  public final TextView tvTotalTests;

  private FragmentStudentTestsBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout layoutPerformance, @NonNull LinearLayout layoutSelectBatch, @NonNull LinearLayout layoutSort, @NonNull LinearLayout layoutTests, @NonNull LineChart lcPerformance, @NonNull RecyclerView rvTests, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvBatchName, @NonNull TextView tvSortBy, @NonNull TextView tvTotalTests) {
    this.rootView = rootView;
    this.layoutPerformance = layoutPerformance;
    this.layoutSelectBatch = layoutSelectBatch;
    this.layoutSort = layoutSort;
    this.layoutTests = layoutTests;
    this.lcPerformance = lcPerformance;
    this.rvTests = rvTests;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvBatchName = tvBatchName;
    this.tvSortBy = tvSortBy;
    this.tvTotalTests = tvTotalTests;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudentTestsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated without a parent's layout params and
    // is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudentTestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached and added afterwards, so bind receives the layout root; attaching
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_student_tests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudentTestsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out of this block leaves it on the missing child
    // for the message below.
    missingId: {
      id = R.id.layout_performance;
      LinearLayout layoutPerformance = ViewBindings.findChildViewById(rootView, id);
      if (layoutPerformance == null) {
        break missingId;
      }

      id = R.id.layout_select_batch;
      LinearLayout layoutSelectBatch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectBatch == null) {
        break missingId;
      }

      id = R.id.layout_sort;
      LinearLayout layoutSort = ViewBindings.findChildViewById(rootView, id);
      if (layoutSort == null) {
        break missingId;
      }

      id = R.id.layout_tests;
      LinearLayout layoutTests = ViewBindings.findChildViewById(rootView, id);
      if (layoutTests == null) {
        break missingId;
      }

      id = R.id.lc_performance;
      LineChart lcPerformance = ViewBindings.findChildViewById(rootView, id);
      if (lcPerformance == null) {
        break missingId;
      }

      id = R.id.rv_tests;
      RecyclerView rvTests = ViewBindings.findChildViewById(rootView, id);
      if (rvTests == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_batch_name;
      TextView tvBatchName = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchName == null) {
        break missingId;
      }

      id = R.id.tv_sort_by;
      TextView tvSortBy = ViewBindings.findChildViewById(rootView, id);
      if (tvSortBy == null) {
        break missingId;
      }

      id = R.id.tv_total_tests;
      // Last lookup; a null here means every earlier child was found, so the message can only name
      // tv_total_tests.
      TextView tvTotalTests = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTests == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all ten lookups pass.
      return new FragmentStudentTestsBinding((ConstraintLayout) rootView, layoutPerformance, layoutSelectBatch, layoutSort, layoutTests, lcPerformance, rvTests, swipeRefreshLayout, tvBatchName, tvSortBy, tvTotalTests);
    }
    // Converts the int id to its package:type/name string, so the exception names the view rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
