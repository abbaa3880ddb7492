/*
 * Binds the activity_store_test_stats screen: a LinearLayout root holding a toolbar, first-attempt
 * and latest-attempt panels with marks, grade, rank and time text, solution and attempt buttons, a
 * section list and two included sub-layouts. inflate builds the tree and calls bind. bind looks up
 * thirty-seven children in field order. For the two included layouts it finds their root view by
 * id and passes it to RankResultBinding.bind or PreEvalItemBinding.bind, so those fields hold
 * nested binding objects rather than views. The first missing id ends the search and is reported
 * by name in a NullPointerException.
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
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

/**
 * Many fields come in pairs, such as tvScoredMarks and tvScoredMarksLatest. Each member of a pair
 * is a separate view found by its own id, so setting text or visibility on one never affects the
 * other.
 */
public final class StoreTestStatsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btOcAttempt;

  @NonNull
  public final Button btnViewSol;

  @NonNull
  public final Button btnViewSolLatest;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cvSections;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider1Latest;

  @NonNull
  public final View divider2;

  @NonNull
  public final TextView lastAttemptTvRankLabel;

  @NonNull
  public final TextView lastAttemptTvRankLabelLatest;

  @NonNull
  public final LinearLayout llAttemptsLeft;

  /**
   * This LinearLayout and the TextView lastAttemptTvRankLabelLatest are looked up independently by
   * different ids, so changing the container and setting the label's text act on two distinct
   * views.
   */
  @NonNull
  public final LinearLayout llLastAttemptTvRankLabelLatest;

  @NonNull
  public final LinearLayout llOcFirstAttempt;

  @NonNull
  public final LinearLayout llOcLatestAttempt;

  /**
   * Holds a nested binding, not a View. Its views are reached through this object, and its root is
   * the view found under ll_subjective_test_post_eval.
   */
  @NonNull
  public final RankResultBinding subjectiveTestPostEval;

  /**
   * Also a nested binding, built from the view found under ll_subjective_test_pre_eval; use its
   * own fields to reach the views inside that included layout.
   */
  @NonNull
  public final PreEvalItemBinding subjectiveTestPreEval;

  @NonNull
  public final LinearLayout llYourRankFirst;

  @NonNull
  public final RelativeLayout rlStudentTestTime;

  @NonNull
  public final RecyclerView rvSections;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAverageMarks;

  @NonNull
  public final TextView tvAverageMaxMarks;

  @NonNull
  public final TextView tvAvgTimeTaken;

  @NonNull
  public final TextView tvLabelResult;

  @NonNull
  public final TextView tvMaxMarks;

  @NonNull
  public final TextView tvMaxMarksLatest;

  @NonNull
  public final TextView tvObtainedGrade;

  @NonNull
  public final TextView tvObtainedGradeLatest;

  @NonNull
  public final TextView tvObtainedRank;

  @NonNull
  public final TextView tvObtainedRankLatest;

  @NonNull
  public final TextView tvObtainedRankProjected;

  @NonNull
  public final TextView tvOcTestName;

  @NonNull
  public final TextView tvReattemptsLeft;

  @NonNull
  public final TextView tvScoredMarks;

  @NonNull
  public final TextView tvScoredMarksLatest;

  @NonNull
  public final TextView tvTimeTaken;

  @NonNull
  public final TextView tvTimeTakenLatest;

  /**
   * Thirty-eight parameters in the same order as the fields. Many share a type (TextView,
   * LinearLayout, View), so a misordered argument compiles and silently swaps views; keep this
   * list, the assignments below and the return call in bind in step.
   */
  public StoreTestStatsBinding(@NonNull LinearLayout rootView, @NonNull Button btOcAttempt,
      @NonNull Button btnViewSol, @NonNull Button btnViewSolLatest, @NonNull CardView cardView,
      @NonNull CardView cvSections, @NonNull View divider1, @NonNull View divider1Latest,
      @NonNull View divider2, @NonNull TextView lastAttemptTvRankLabel,
      @NonNull TextView lastAttemptTvRankLabelLatest, @NonNull LinearLayout llAttemptsLeft,
      @NonNull LinearLayout llLastAttemptTvRankLabelLatest,
      @NonNull LinearLayout llOcFirstAttempt, @NonNull LinearLayout llOcLatestAttempt,
      @NonNull RankResultBinding subjectiveTestPostEval,
      @NonNull PreEvalItemBinding subjectiveTestPreEval, @NonNull LinearLayout llYourRankFirst,
      @NonNull RelativeLayout rlStudentTestTime, @NonNull RecyclerView rvSections,
      @NonNull Toolbar toolbar, @NonNull TextView tvAverageMarks,
      @NonNull TextView tvAverageMaxMarks, @NonNull TextView tvAvgTimeTaken,
      @NonNull TextView tvLabelResult, @NonNull TextView tvMaxMarks,
      @NonNull TextView tvMaxMarksLatest, @NonNull TextView tvObtainedGrade,
      @NonNull TextView tvObtainedGradeLatest, @NonNull TextView tvObtainedRank,
      @NonNull TextView tvObtainedRankLatest, @NonNull TextView tvObtainedRankProjected,
      @NonNull TextView tvOcTestName, @NonNull TextView tvReattemptsLeft,
      @NonNull TextView tvScoredMarks, @NonNull TextView tvScoredMarksLatest,
      @NonNull TextView tvTimeTaken, @NonNull TextView tvTimeTakenLatest) {
    this.rootView = rootView;
    this.btOcAttempt = btOcAttempt;
    this.btnViewSol = btnViewSol;
    this.btnViewSolLatest = btnViewSolLatest;
    this.cardView = cardView;
    this.cvSections = cvSections;
    this.divider1 = divider1;
    this.divider1Latest = divider1Latest;
    this.divider2 = divider2;
    this.lastAttemptTvRankLabel = lastAttemptTvRankLabel;
    this.lastAttemptTvRankLabelLatest = lastAttemptTvRankLabelLatest;
    this.llAttemptsLeft = llAttemptsLeft;
    this.llLastAttemptTvRankLabelLatest = llLastAttemptTvRankLabelLatest;
    this.llOcFirstAttempt = llOcFirstAttempt;
    this.llOcLatestAttempt = llOcLatestAttempt;
    this.subjectiveTestPostEval = subjectiveTestPostEval;
    this.subjectiveTestPreEval = subjectiveTestPreEval;
    this.llYourRankFirst = llYourRankFirst;
    this.rlStudentTestTime = rlStudentTestTime;
    this.rvSections = rvSections;
    this.toolbar = toolbar;
    this.tvAverageMarks = tvAverageMarks;
    this.tvAverageMaxMarks = tvAverageMaxMarks;
    this.tvAvgTimeTaken = tvAvgTimeTaken;
    this.tvLabelResult = tvLabelResult;
    this.tvMaxMarks = tvMaxMarks;
    this.tvMaxMarksLatest = tvMaxMarksLatest;
    this.tvObtainedGrade = tvObtainedGrade;
    this.tvObtainedGradeLatest = tvObtainedGradeLatest;
    this.tvObtainedRank = tvObtainedRank;
    this.tvObtainedRankLatest = tvObtainedRankLatest;
    this.tvObtainedRankProjected = tvObtainedRankProjected;
    this.tvOcTestName = tvOcTestName;
    this.tvReattemptsLeft = tvReattemptsLeft;
    this.tvScoredMarks = tvScoredMarks;
    this.tvScoredMarksLatest = tvScoredMarksLatest;
    this.tvTimeTaken = tvTimeTaken;
    this.tvTimeTakenLatest = tvTimeTakenLatest;
  }

  /**
   * Returns the LinearLayout root with its narrowed type, which is the view to set as the screen's
   * content.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Short form that passes no parent and attachToParent false, so the root gets no layout params
   * from a parent and is attached to nothing.
   */
  @NonNull
  public static StoreTestStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since the attach step below calls
   * parent.addView.
   */
  @NonNull
  public static StoreTestStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root itself, which bind expects;
    // if attaching is asked for, it happens in the next step.
    View root = inflater.inflate(R.layout.activity_store_test_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks thirty-seven ids in field order, from bt_oc_attempt to tv_time_taken_latest. For
   * example, if toolbar and tv_oc_test_name are both missing, toolbar is reached first and is the
   * only one named in the exception.
   */
  @NonNull
  public static StoreTestStatsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bt_oc_attempt;
      Button btOcAttempt = ViewBindings.findChildViewById(rootView, id);
      if (btOcAttempt == null) {
        break missingId;
      }

      id = R.id.btn_view_sol;
      Button btnViewSol = ViewBindings.findChildViewById(rootView, id);
      if (btnViewSol == null) {
        break missingId;
      }

      id = R.id.btn_view_sol_latest;
      Button btnViewSolLatest = ViewBindings.findChildViewById(rootView, id);
      if (btnViewSolLatest == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cv_sections;
      CardView cvSections = ViewBindings.findChildViewById(rootView, id);
      if (cvSections == null) {
        break missingId;
      }

      id = R.id.divider_1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider_1_latest;
      View divider1Latest = ViewBindings.findChildViewById(rootView, id);
      if (divider1Latest == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.last_attempt_tv_rank_label;
      TextView lastAttemptTvRankLabel = ViewBindings.findChildViewById(rootView, id);
      if (lastAttemptTvRankLabel == null) {
        break missingId;
      }

      id = R.id.last_attempt_tv_rank_label_latest;
      TextView lastAttemptTvRankLabelLatest = ViewBindings.findChildViewById(rootView, id);
      if (lastAttemptTvRankLabelLatest == null) {
        break missingId;
      }

      // The ids here mix naming styles, as in llAttemptsLeft and ll_oc_firstAttempt. Each must be
      // the exact id used in this layout: an id that exists only in another layout still compiles,
      // but it is not found here and bind throws.
      id = R.id.llAttemptsLeft;
      LinearLayout llAttemptsLeft = ViewBindings.findChildViewById(rootView, id);
      if (llAttemptsLeft == null) {
        break missingId;
      }

      id = R.id.ll_last_attempt_tv_rank_label_latest;
      LinearLayout llLastAttemptTvRankLabelLatest = ViewBindings.findChildViewById(rootView, id);
      if (llLastAttemptTvRankLabelLatest == null) {
        break missingId;
      }

      id = R.id.ll_oc_firstAttempt;
      LinearLayout llOcFirstAttempt = ViewBindings.findChildViewById(rootView, id);
      if (llOcFirstAttempt == null) {
        break missingId;
      }

      id = R.id.ll_oc_latestAttempt;
      LinearLayout llOcLatestAttempt = ViewBindings.findChildViewById(rootView, id);
      if (llOcLatestAttempt == null) {
        break missingId;
      }

      // The included layout's root is fetched as a plain View. Its concrete class does not matter
      // here, because only its subtree is handed on.
      id = R.id.ll_subjective_test_post_eval;
      View llSubjectiveTestPostEval = ViewBindings.findChildViewById(rootView, id);
      if (llSubjectiveTestPostEval == null) {
        break missingId;
      }
      // Hands the included subtree to RankResultBinding.bind. A failure inside that call
      // propagates from there and does not pass through this method's labelled block, so id here
      // is not the source of its message.
      RankResultBinding subjectiveTestPostEval = RankResultBinding.bind(llSubjectiveTestPostEval);

      id = R.id.ll_subjective_test_pre_eval;
      View llSubjectiveTestPreEval = ViewBindings.findChildViewById(rootView, id);
      if (llSubjectiveTestPreEval == null) {
        break missingId;
      }
      // Same pattern for the pre-evaluation include; this lookup runs only after the
      // post-evaluation binding has been built.
      PreEvalItemBinding subjectiveTestPreEval = PreEvalItemBinding.bind(llSubjectiveTestPreEval);

      id = R.id.ll_your_rank_first;
      LinearLayout llYourRankFirst = ViewBindings.findChildViewById(rootView, id);
      if (llYourRankFirst == null) {
        break missingId;
      }

      id = R.id.rl_student_test_time;
      RelativeLayout rlStudentTestTime = ViewBindings.findChildViewById(rootView, id);
      if (rlStudentTestTime == null) {
        break missingId;
      }

      id = R.id.rv_sections;
      RecyclerView rvSections = ViewBindings.findChildViewById(rootView, id);
      if (rvSections == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The local type is the androidx.appcompat Toolbar. A view of another Toolbar class under
      // this id would fail the cast made by findChildViewById.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_average_marks;
      TextView tvAverageMarks = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageMarks == null) {
        break missingId;
      }

      id = R.id.tv_average_max_marks;
      TextView tvAverageMaxMarks = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageMaxMarks == null) {
        break missingId;
      }

      id = R.id.tv_avg_time_taken;
      TextView tvAvgTimeTaken = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgTimeTaken == null) {
        break missingId;
      }

      id = R.id.tv_label_result;
      TextView tvLabelResult = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelResult == null) {
        break missingId;
      }

      id = R.id.tv_max_marks;
      TextView tvMaxMarks = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxMarks == null) {
        break missingId;
      }

      id = R.id.tv_max_marks_latest;
      TextView tvMaxMarksLatest = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxMarksLatest == null) {
        break missingId;
      }

      id = R.id.tv_obtained_grade;
      TextView tvObtainedGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvObtainedGrade == null) {
        break missingId;
      }

      id = R.id.tv_obtained_grade_latest;
      TextView tvObtainedGradeLatest = ViewBindings.findChildViewById(rootView, id);
      if (tvObtainedGradeLatest == null) {
        break missingId;
      }

      id = R.id.tv_obtained_rank;
      TextView tvObtainedRank = ViewBindings.findChildViewById(rootView, id);
      if (tvObtainedRank == null) {
        break missingId;
      }

      id = R.id.tv_obtained_rank_latest;
      TextView tvObtainedRankLatest = ViewBindings.findChildViewById(rootView, id);
      if (tvObtainedRankLatest == null) {
        break missingId;
      }

      id = R.id.tv_obtained_rank_projected;
      TextView tvObtainedRankProjected = ViewBindings.findChildViewById(rootView, id);
      if (tvObtainedRankProjected == null) {
        break missingId;
      }

      id = R.id.tv_oc_test_name;
      TextView tvOcTestName = ViewBindings.findChildViewById(rootView, id);
      if (tvOcTestName == null) {
        break missingId;
      }

      id = R.id.tvReattemptsLeft;
      TextView tvReattemptsLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvReattemptsLeft == null) {
        break missingId;
      }

      id = R.id.tv_scored_marks;
      TextView tvScoredMarks = ViewBindings.findChildViewById(rootView, id);
      if (tvScoredMarks == null) {
        break missingId;
      }

      id = R.id.tv_scored_marks_latest;
      TextView tvScoredMarksLatest = ViewBindings.findChildViewById(rootView, id);
      if (tvScoredMarksLatest == null) {
        break missingId;
      }

      id = R.id.tv_time_taken;
      TextView tvTimeTaken = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTaken == null) {
        break missingId;
      }

      id = R.id.tv_time_taken_latest;
      TextView tvTimeTakenLatest = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTakenLatest == null) {
        break missingId;
      }

      // Arguments follow the constructor's order. The two nested bindings sit between
      // llOcLatestAttempt and llYourRankFirst, matching the field order, and the root must be a
      // LinearLayout for the cast to succeed.
      return new StoreTestStatsBinding((LinearLayout) rootView, btOcAttempt, btnViewSol,
          btnViewSolLatest, cardView, cvSections, divider1, divider1Latest, divider2,
          lastAttemptTvRankLabel, lastAttemptTvRankLabelLatest, llAttemptsLeft,
          llLastAttemptTvRankLabelLatest, llOcFirstAttempt, llOcLatestAttempt,
          subjectiveTestPostEval, subjectiveTestPreEval, llYourRankFirst, rlStudentTestTime,
          rvSections, toolbar, tvAverageMarks, tvAverageMaxMarks, tvAvgTimeTaken, tvLabelResult,
          tvMaxMarks, tvMaxMarksLatest, tvObtainedGrade, tvObtainedGradeLatest, tvObtainedRank,
          tvObtainedRankLatest, tvObtainedRankProjected, tvOcTestName, tvReattemptsLeft,
          tvScoredMarks, tvScoredMarksLatest, tvTimeTaken, tvTimeTakenLatest);
    }
    // Reached only through a break. id holds the last id assigned, which is the one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
