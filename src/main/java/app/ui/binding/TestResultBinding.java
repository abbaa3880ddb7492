package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import co.edvin.yaakj.R;
import r6.a_2;
import r6.b_2;

/**
 * Holds one reference per view of the test result card. The views are looked up once in bind, so
 * callers never search the hierarchy again.
 */
public final class TestResultBinding implements a_2 {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final Button btnReattemptTest;

  @NonNull
  public final Button btnViewSol;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final View divider1;

  @NonNull
  public final LinearLayout llDoneGrade;

  @NonNull
  public final LinearLayout llDoneRank;

  @NonNull
  public final LinearLayout llDoneScore;

  @NonNull
  public final LinearLayout llDoneTime;

  @NonNull
  public final TextView tvAvgGrade;

  @NonNull
  public final TextView tvMaxMarks;

  @NonNull
  public final TextView tvObtainedGrade;

  @NonNull
  public final TextView tvObtainedMarks;

  @NonNull
  public final TextView tvObtainedRank;

  @NonNull
  public final TextView tvObtainedRankProjected;

  @NonNull
  public final TextView tvRankLabel;

  @NonNull
  public final TextView tvTimeTaken;

  public TestResultBinding(@NonNull CardView rootView, @NonNull Button btnReattemptTest,
      @NonNull Button btnViewSol, @NonNull CardView cardView, @NonNull View divider1,
      @NonNull LinearLayout llDoneGrade, @NonNull LinearLayout llDoneRank,
      @NonNull LinearLayout llDoneScore, @NonNull LinearLayout llDoneTime,
      @NonNull TextView tvAvgGrade, @NonNull TextView tvMaxMarks, @NonNull TextView tvObtainedGrade,
      @NonNull TextView tvObtainedMarks, @NonNull TextView tvObtainedRank,
      @NonNull TextView tvObtainedRankProjected, @NonNull TextView tvRankLabel,
      @NonNull TextView tvTimeTaken) {
    this.rootView = rootView;
    this.btnReattemptTest = btnReattemptTest;
    this.btnViewSol = btnViewSol;
    this.cardView = cardView;
    this.divider1 = divider1;
    this.llDoneGrade = llDoneGrade;
    this.llDoneRank = llDoneRank;
    this.llDoneScore = llDoneScore;
    this.llDoneTime = llDoneTime;
    this.tvAvgGrade = tvAvgGrade;
    this.tvMaxMarks = tvMaxMarks;
    this.tvObtainedGrade = tvObtainedGrade;
    this.tvObtainedMarks = tvObtainedMarks;
    this.tvObtainedRank = tvObtainedRank;
    this.tvObtainedRankProjected = tvObtainedRankProjected;
    this.tvRankLabel = tvRankLabel;
    this.tvTimeTaken = tvTimeTaken;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Binds an already inflated card. It fails fast with the resource name of the first missing id
   * rather than returning a partial binding.
   */
  @NonNull
  public static TestResultBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before it is checked, so the break reports exactly the view that
    // was absent. The checks run in declaration order, and only the first missing view is named.
    missingId: {
      id = R.id.btnReattemptTest;
      Button btnReattemptTest = (Button) b_2.a(rootView, id);
      if (btnReattemptTest == null) {
        break missingId;
      }

      id = R.id.btn_view_sol;
      Button btnViewSol = (Button) b_2.a(rootView, id);
      if (btnViewSol == null) {
        break missingId;
      }

      // The root itself is the card, so it needs no lookup and can never be missing. It throws
      // ClassCastException if the root is not a CardView.
      CardView cardView = (CardView) rootView;

      id = R.id.divider_1;
      View divider1 = b_2.a(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.ll_done_grade;
      LinearLayout llDoneGrade = (LinearLayout) b_2.a(rootView, id);
      if (llDoneGrade == null) {
        break missingId;
      }

      id = R.id.ll_done_rank;
      LinearLayout llDoneRank = (LinearLayout) b_2.a(rootView, id);
      if (llDoneRank == null) {
        break missingId;
      }

      id = R.id.ll_done_score;
      LinearLayout llDoneScore = (LinearLayout) b_2.a(rootView, id);
      if (llDoneScore == null) {
        break missingId;
      }

      id = R.id.ll_done_time;
      LinearLayout llDoneTime = (LinearLayout) b_2.a(rootView, id);
      if (llDoneTime == null) {
        break missingId;
      }

      id = R.id.tv_avg_grade;
      TextView tvAvgGrade = (TextView) b_2.a(rootView, id);
      if (tvAvgGrade == null) {
        break missingId;
      }

      id = R.id.tv_max_marks;
      TextView tvMaxMarks = (TextView) b_2.a(rootView, id);
      if (tvMaxMarks == null) {
        break missingId;
      }

      id = R.id.tv_obtained_grade;
      TextView tvObtainedGrade = (TextView) b_2.a(rootView, id);
      if (tvObtainedGrade == null) {
        break missingId;
      }

      id = R.id.tv_obtained_marks;
      TextView tvObtainedMarks = (TextView) b_2.a(rootView, id);
      if (tvObtainedMarks == null) {
        break missingId;
      }

      id = R.id.tv_obtained_rank;
      TextView tvObtainedRank = (TextView) b_2.a(rootView, id);
      if (tvObtainedRank == null) {
        break missingId;
      }

      id = R.id.tv_obtained_rank_projected;
      TextView tvObtainedRankProjected = (TextView) b_2.a(rootView, id);
      if (tvObtainedRankProjected == null) {
        break missingId;
      }

      id = R.id.tv_rank_label;
      TextView tvRankLabel = (TextView) b_2.a(rootView, id);
      if (tvRankLabel == null) {
        break missingId;
      }

      id = R.id.tv_time_taken;
      TextView tvTimeTaken = (TextView) b_2.a(rootView, id);
      if (tvTimeTaken == null) {
        break missingId;
      }

      // rootView and cardView refer to the same object, so changes made through either field
      // affect the same view.
      return new TestResultBinding((CardView) rootView, btnReattemptTest, btnViewSol, cardView,
          divider1, llDoneGrade, llDoneRank, llDoneScore, llDoneTime, tvAvgGrade, tvMaxMarks,
          tvObtainedGrade, tvObtainedMarks, tvObtainedRank, tvObtainedRankProjected, tvRankLabel,
          tvTimeTaken);
    }
    // getResourceName is called only on the failure path. id always holds the value assigned just
    // before the failed check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
