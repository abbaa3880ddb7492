/*
 * Gives typed access to the views of the fragment_test_stats layout, whose root is a
 * CoordinatorLayout. inflate builds the tree and always ends in bind, which checks twenty-three
 * children by id in a fixed order and stops at the first one missing. One included layout is
 * wrapped by BatchTestBinding, so its contents are reached through that nested object. The root is
 * cast only after every lookup passes, and then all references go to the constructor in one call.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

import com.github.mikephil.charting.charts.PieChart;

public final class FragmentTestStatsBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final Button btnEditMarks;

  @NonNull
  public final Button btnShowLeaderBoard;

  @NonNull
  public final PieChart chartBatchTestStats;

  @NonNull
  public final CardView cvPieChart;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final BatchTestBinding itemBatchTests;

  @NonNull
  public final LinearLayout llAvgGrade;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llScore;

  @NonNull
  public final LinearLayout llStats;

  @NonNull
  public final LinearLayout llStudents;

  @NonNull
  public final RelativeLayout rlOnlineData;

  @NonNull
  public final RecyclerView rvStudentsMarks;

  @NonNull
  public final TextView tvAppearedStudents;

  @NonNull
  public final TextView tvAvgGrade;

  @NonNull
  public final TextView tvAvgMarks;

  @NonNull
  public final TextView tvAvgTimeTaken;

  @NonNull
  public final TextView tvAvgTimeTakenLabel;

  @NonNull
  public final TextView tvMins;

  @NonNull
  public final TextView tvNoStats;

  @NonNull
  public final TextView tvTotalMarks;

  @NonNull
  public final TextView tvTotalStudents;

  /**
   * Stores the references as given without checks; bind is the path that ensures each came from
   * the layout.
   */
  public FragmentTestStatsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnEditMarks, @NonNull Button btnShowLeaderBoard,
      @NonNull PieChart chartBatchTestStats, @NonNull CardView cvPieChart, @NonNull View divider1,
      @NonNull View divider2, @NonNull BatchTestBinding itemBatchTests,
      @NonNull LinearLayout llAvgGrade, @NonNull LinearLayout llHeader, @NonNull LinearLayout llScore,
      @NonNull LinearLayout llStats, @NonNull LinearLayout llStudents,
      @NonNull RelativeLayout rlOnlineData, @NonNull RecyclerView rvStudentsMarks,
      @NonNull TextView tvAppearedStudents, @NonNull TextView tvAvgGrade,
      @NonNull TextView tvAvgMarks, @NonNull TextView tvAvgTimeTaken,
      @NonNull TextView tvAvgTimeTakenLabel, @NonNull TextView tvMins, @NonNull TextView tvNoStats,
      @NonNull TextView tvTotalMarks, @NonNull TextView tvTotalStudents) {
    this.rootView = rootView;
    this.btnEditMarks = btnEditMarks;
    this.btnShowLeaderBoard = btnShowLeaderBoard;
    this.chartBatchTestStats = chartBatchTestStats;
    this.cvPieChart = cvPieChart;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.itemBatchTests = itemBatchTests;
    this.llAvgGrade = llAvgGrade;
    this.llHeader = llHeader;
    this.llScore = llScore;
    this.llStats = llStats;
    this.llStudents = llStudents;
    this.rlOnlineData = rlOnlineData;
    this.rvStudentsMarks = rvStudentsMarks;
    this.tvAppearedStudents = tvAppearedStudents;
    this.tvAvgGrade = tvAvgGrade;
    this.tvAvgMarks = tvAvgMarks;
    this.tvAvgTimeTaken = tvAvgTimeTaken;
    this.tvAvgTimeTakenLabel = tvAvgTimeTakenLabel;
    this.tvMins = tvMins;
    this.tvNoStats = tvNoStats;
    this.tvTotalMarks = tvTotalMarks;
    this.tvTotalStudents = tvTotalStudents;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTestStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_test_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTestStatsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Any null lookup breaks out of this block, so the return at the end runs only when all
    // twenty-three views were found.
    missingId: {
      id = R.id.b_edit_marks;
      Button btnEditMarks = ViewBindings.findChildViewById(rootView, id);
      if (btnEditMarks == null) {
        break missingId;
      }

      id = R.id.b_show_leaderBoard;
      Button btnShowLeaderBoard = ViewBindings.findChildViewById(rootView, id);
      if (btnShowLeaderBoard == null) {
        break missingId;
      }

      id = R.id.chart_batch_test_stats;
      PieChart chartBatchTestStats = ViewBindings.findChildViewById(rootView, id);
      if (chartBatchTestStats == null) {
        break missingId;
      }

      id = R.id.cv_pie_chart;
      CardView cvPieChart = ViewBindings.findChildViewById(rootView, id);
      if (cvPieChart == null) {
        break missingId;
      }

      id = R.id.divider_1;
      // Both dividers are still required views; a layout that drops either one fails bind.
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.item_batch_tests;
      // Found as a plain View because its type is settled by the nested binding, which receives it
      // next.
      View itemBatchTests = ViewBindings.findChildViewById(rootView, id);
      if (itemBatchTests == null) {
        break missingId;
      }
      // The wrapper is what gets stored; views inside the included layout are checked by
      // BatchTestBinding.bind, not by this method.
      BatchTestBinding binding_itemBatchTests = BatchTestBinding.bind(itemBatchTests);

      id = R.id.ll_avg_grade;
      LinearLayout llAvgGrade = ViewBindings.findChildViewById(rootView, id);
      if (llAvgGrade == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.ll_score;
      LinearLayout llScore = ViewBindings.findChildViewById(rootView, id);
      if (llScore == null) {
        break missingId;
      }

      id = R.id.ll_stats;
      LinearLayout llStats = ViewBindings.findChildViewById(rootView, id);
      if (llStats == null) {
        break missingId;
      }

      id = R.id.ll_students;
      LinearLayout llStudents = ViewBindings.findChildViewById(rootView, id);
      if (llStudents == null) {
        break missingId;
      }

      id = R.id.rl_online_data;
      RelativeLayout rlOnlineData = ViewBindings.findChildViewById(rootView, id);
      if (rlOnlineData == null) {
        break missingId;
      }

      id = R.id.rv_students_marks;
      RecyclerView rvStudentsMarks = ViewBindings.findChildViewById(rootView, id);
      if (rvStudentsMarks == null) {
        break missingId;
      }

      // The remaining lookups are all text views; a layout lacking any one of them fails even
      // though every earlier view was found.
      id = R.id.tv_appeared_students;
      TextView tvAppearedStudents = ViewBindings.findChildViewById(rootView, id);
      if (tvAppearedStudents == null) {
        break missingId;
      }

      id = R.id.tv_avg_grade;
      TextView tvAvgGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgGrade == null) {
        break missingId;
      }

      id = R.id.tv_avg_marks;
      TextView tvAvgMarks = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgMarks == null) {
        break missingId;
      }

      id = R.id.tv_avg_time_taken;
      TextView tvAvgTimeTaken = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgTimeTaken == null) {
        break missingId;
      }

      id = R.id.tv_avg_time_taken_label;
      TextView tvAvgTimeTakenLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgTimeTakenLabel == null) {
        break missingId;
      }

      id = R.id.tv_mins;
      TextView tvMins = ViewBindings.findChildViewById(rootView, id);
      if (tvMins == null) {
        break missingId;
      }

      id = R.id.tv_no_stats;
      TextView tvNoStats = ViewBindings.findChildViewById(rootView, id);
      if (tvNoStats == null) {
        break missingId;
      }

      id = R.id.tv_total_marks;
      TextView tvTotalMarks = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMarks == null) {
        break missingId;
      }

      id = R.id.tv_total_students;
      TextView tvTotalStudents = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalStudents == null) {
        break missingId;
      }

      // Casting the root last means a root that is not a CoordinatorLayout throws
      // ClassCastException only after all lookups succeed.
      return new FragmentTestStatsBinding((CoordinatorLayout) rootView, btnEditMarks,
          btnShowLeaderBoard, chartBatchTestStats, cvPieChart, divider1, divider2,
          binding_itemBatchTests, llAvgGrade, llHeader, llScore, llStats, llStudents, rlOnlineData,
          rvStudentsMarks, tvAppearedStudents, tvAvgGrade, tvAvgMarks, tvAvgTimeTaken,
          tvAvgTimeTakenLabel, tvMins, tvNoStats, tvTotalMarks, tvTotalStudents);
    }
    // id still holds the failing lookup; if tv_mins were absent, for example, the message would
    // end in id/tv_mins and the lookups after it would not run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
