/*
 * Binds a result card layout: score, highest-score, grade and rank texts, answer-sheet and
 * leaderboard buttons, two guidelines and a view group. Only bind is provided, so the caller
 * passes a view whose root is a CardView. bind resolves fifteen child IDs in a fixed order and
 * builds the binding when all exist. Otherwise it throws with the name of the first missing ID.
 * The root card is exposed twice, as rootView and as rankCard, which refer to the same object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

import com.google.android.material.button.MaterialButton;

public final class RankResultBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * Found under R.id.btnViewAnswerSheet; the field name differs from the ID, so search by the ID
   * when tracing it in the layout.
   */
  @NonNull
  public final Button answerSheetButton;

  /**
   * Found under R.id.btnViewLeaderBoard and typed as MaterialButton, narrower than the plain
   * Button used for answerSheetButton.
   */
  @NonNull
  public final MaterialButton leaderBoardButton;

  /**
   * Bound like any other child, so removing a guideline from the layout makes bind throw.
   */
  @NonNull
  public final Guideline leftGuide;

  /**
   * Same object as rootView; bind does not search for it.
   */
  @NonNull
  public final CardView rankCard;

  /**
   * Found under R.id.rankViewsGroup. A constraint Group applies visibility changes to every view
   * it references in the layout, so toggling it affects those views together.
   */
  @NonNull
  public final Group rankGroup;

  @NonNull
  public final Guideline rightGuide;

  @NonNull
  public final TextView tvHighestScoreLabel;

  @NonNull
  public final TextView tvHighestScoreMaxValue;

  @NonNull
  public final TextView tvHighestScoreValue;

  @NonNull
  public final TextView tvScoreMaxValue;

  @NonNull
  public final TextView tvScoreValue;

  @NonNull
  public final TextView tvYourGradeLabel;

  @NonNull
  public final TextView tvYourGradeValue;

  @NonNull
  public final TextView tvYourRankLabel;

  @NonNull
  public final TextView tvYourRankValue;

  @NonNull
  public final TextView tvYourScoreLabel;

  /**
   * Stores all seventeen references unchecked; bind is the path that validates them.
   */
  public RankResultBinding(@NonNull CardView rootView, @NonNull Button answerSheetButton,
      @NonNull MaterialButton leaderBoardButton, @NonNull Guideline leftGuide,
      @NonNull CardView rankCard, @NonNull Group rankGroup, @NonNull Guideline rightGuide,
      @NonNull TextView tvHighestScoreLabel, @NonNull TextView tvHighestScoreMaxValue,
      @NonNull TextView tvHighestScoreValue, @NonNull TextView tvScoreMaxValue,
      @NonNull TextView tvScoreValue, @NonNull TextView tvYourGradeLabel,
      @NonNull TextView tvYourGradeValue, @NonNull TextView tvYourRankLabel,
      @NonNull TextView tvYourRankValue, @NonNull TextView tvYourScoreLabel) {
    this.rootView = rootView;
    this.answerSheetButton = answerSheetButton;
    this.leaderBoardButton = leaderBoardButton;
    this.leftGuide = leftGuide;
    this.rankCard = rankCard;
    this.rankGroup = rankGroup;
    this.rightGuide = rightGuide;
    this.tvHighestScoreLabel = tvHighestScoreLabel;
    this.tvHighestScoreMaxValue = tvHighestScoreMaxValue;
    this.tvHighestScoreValue = tvHighestScoreValue;
    this.tvScoreMaxValue = tvScoreMaxValue;
    this.tvScoreValue = tvScoreValue;
    this.tvYourGradeLabel = tvYourGradeLabel;
    this.tvYourGradeValue = tvYourGradeValue;
    this.tvYourRankLabel = tvYourRankLabel;
    this.tvYourRankValue = tvYourRankValue;
    this.tvYourScoreLabel = tvYourScoreLabel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RankResultBinding bind(@NonNull View rootView) {
    // Tracks the ID under lookup for the failure message.
    int id;
    missingId: {
      id = R.id.btnViewAnswerSheet;
      Button answerSheetButton = ViewBindings.findChildViewById(rootView, id);
      if (answerSheetButton == null) {
        break missingId;
      }

      id = R.id.btnViewLeaderBoard;
      MaterialButton leaderBoardButton = ViewBindings.findChildViewById(rootView, id);
      if (leaderBoardButton == null) {
        break missingId;
      }

      id = R.id.left_guide;
      Guideline leftGuide = ViewBindings.findChildViewById(rootView, id);
      if (leftGuide == null) {
        break missingId;
      }

      // No lookup or null check here: the root itself is cast to CardView. A root of another type
      // throws ClassCastException at this point, before the remaining lookups and instead of the
      // missing-view exception.
      CardView rankCard = (CardView) rootView;

      // Ordinary lookups resume; id is reassigned here, so the cast above never changes which ID a
      // later failure reports.
      id = R.id.rankViewsGroup;
      Group rankGroup = ViewBindings.findChildViewById(rootView, id);
      if (rankGroup == null) {
        break missingId;
      }

      id = R.id.right_guide;
      Guideline rightGuide = ViewBindings.findChildViewById(rootView, id);
      if (rightGuide == null) {
        break missingId;
      }

      id = R.id.tvHighestScoreLabel;
      TextView tvHighestScoreLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvHighestScoreLabel == null) {
        break missingId;
      }

      id = R.id.tvHighestScoreMaxValue;
      TextView tvHighestScoreMaxValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHighestScoreMaxValue == null) {
        break missingId;
      }

      id = R.id.tvHighestScoreValue;
      TextView tvHighestScoreValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHighestScoreValue == null) {
        break missingId;
      }

      id = R.id.tvScoreMaxValue;
      TextView tvScoreMaxValue = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreMaxValue == null) {
        break missingId;
      }

      id = R.id.tvScoreValue;
      TextView tvScoreValue = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreValue == null) {
        break missingId;
      }

      id = R.id.tvYourGradeLabel;
      TextView tvYourGradeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvYourGradeLabel == null) {
        break missingId;
      }

      id = R.id.tvYourGradeValue;
      TextView tvYourGradeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvYourGradeValue == null) {
        break missingId;
      }

      id = R.id.tvYourRankLabel;
      TextView tvYourRankLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvYourRankLabel == null) {
        break missingId;
      }

      id = R.id.tvYourRankValue;
      TextView tvYourRankValue = ViewBindings.findChildViewById(rootView, id);
      if (tvYourRankValue == null) {
        break missingId;
      }

      id = R.id.tvYourScoreLabel;
      TextView tvYourScoreLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvYourScoreLabel == null) {
        break missingId;
      }

      // The root is cast again for rootView, giving the same reference held in rankCard.
      return new RankResultBinding((CardView) rootView, answerSheetButton, leaderBoardButton,
          leftGuide, rankCard, rankGroup, rightGuide, tvHighestScoreLabel, tvHighestScoreMaxValue,
          tvHighestScoreValue, tvScoreMaxValue, tvScoreValue, tvYourGradeLabel, tvYourGradeValue,
          tvYourRankLabel, tvYourRankValue, tvYourScoreLabel);
    }
    // Only reached through a break. For example, if every other child exists but tvYourScoreLabel
    // is missing, all earlier lookups pass and id still holds R.id.tvYourScoreLabel here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
