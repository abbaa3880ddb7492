/*
 * Gives typed, non-null access to the views of the batch scorecard layout. Callers either inflate
 * the layout through inflate or pass an already inflated root to bind. Both paths end in bind,
 * which looks up each of the twelve required children by id and builds the binding only when all
 * of them are present. The root must be a LinearLayout. A missing child ends the call with a
 * NullPointerException that names its resource id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.edvin.yaakj.R;

/**
 * View binding of R.layout.batch_scorecard; it holds the views that its callers use.
 */
public final class BatchScorecardBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, kept as a LinearLayout and handed back by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutScoreCard;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView tvBadgeIcon;

  @NonNull
  public final TextView tvBadgeValue;

  @NonNull
  public final TextView tvRankValue;

  @NonNull
  public final ImageView imgAttempts;

  @NonNull
  public final TextView tvAttemptsValue;

  @NonNull
  public final TextView btnCta;

  @NonNull
  public final LinearLayout layoutScoreCardBottom;

  @NonNull
  public final ImageView imgTrophy;

  @NonNull
  public final TextView tvFooterMessage;

  @NonNull
  public final ImageView imgForward;

  private BatchScorecardBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutScoreCard, @NonNull RelativeLayout rootLayout, @NonNull ImageView tvBadgeIcon, @NonNull TextView tvBadgeValue, @NonNull TextView tvRankValue, @NonNull ImageView imgAttempts, @NonNull TextView tvAttemptsValue, @NonNull TextView btnCta, @NonNull LinearLayout layoutScoreCardBottom, @NonNull ImageView imgTrophy, @NonNull TextView tvFooterMessage, @NonNull ImageView imgForward) {
    this.rootView = rootView;
    this.layoutScoreCard = layoutScoreCard;
    this.rootLayout = rootLayout;
    this.tvBadgeIcon = tvBadgeIcon;
    this.tvBadgeValue = tvBadgeValue;
    this.tvRankValue = tvRankValue;
    this.imgAttempts = imgAttempts;
    this.tvAttemptsValue = tvAttemptsValue;
    this.btnCta = btnCta;
    this.layoutScoreCardBottom = layoutScoreCardBottom;
    this.imgTrophy = imgTrophy;
    this.tvFooterMessage = tvFooterMessage;
    this.imgForward = imgForward;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BatchScorecardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is created detached and no parent supplies layout
    // params for it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BatchScorecardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment, even when attachToParent is true, so the inflater
    // returns the layout's own root rather than the parent. The parent is still given so that the
    // root's layout params are generated for it.
    View root = inflater.inflate(R.layout.batch_scorecard, parent, false);
    // Attachment is done by hand after inflation, adding the root at the end of the parent's
    // children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BatchScorecardBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that after a break it names the first missing
    // view.
    int id;
    // Each lookup sets id first and breaks out on null, so views are checked in field order and
    // only the first missing one is reported. Reaching the return means all twelve were found.
    missingId: {
      id = R.id.layout_score_card;
      LinearLayout layoutScoreCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutScoreCard == null) {
        break missingId;
      }

      id = R.id.root_layout;
      RelativeLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.tv_badge_icon;
      ImageView tvBadgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeIcon == null) {
        break missingId;
      }

      id = R.id.tv_badge_value;
      TextView tvBadgeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeValue == null) {
        break missingId;
      }

      id = R.id.tv_rank_value;
      TextView tvRankValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRankValue == null) {
        break missingId;
      }

      id = R.id.img_attempts;
      ImageView imgAttempts = ViewBindings.findChildViewById(rootView, id);
      if (imgAttempts == null) {
        break missingId;
      }

      id = R.id.tv_attempts_value;
      TextView tvAttemptsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAttemptsValue == null) {
        break missingId;
      }

      id = R.id.btn_cta;
      TextView btnCta = ViewBindings.findChildViewById(rootView, id);
      if (btnCta == null) {
        break missingId;
      }

      id = R.id.layout_score_card_bottom;
      LinearLayout layoutScoreCardBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutScoreCardBottom == null) {
        break missingId;
      }

      id = R.id.img_trophy;
      ImageView imgTrophy = ViewBindings.findChildViewById(rootView, id);
      if (imgTrophy == null) {
        break missingId;
      }

      id = R.id.tv_footer_message;
      TextView tvFooterMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvFooterMessage == null) {
        break missingId;
      }

      id = R.id.img_forward;
      ImageView imgForward = ViewBindings.findChildViewById(rootView, id);
      if (imgForward == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the view given to bind is not a
      // LinearLayout.
      return new BatchScorecardBinding((LinearLayout) rootView, layoutScoreCard, rootLayout, tvBadgeIcon, tvBadgeValue, tvRankValue, imgAttempts, tvAttemptsValue, btnCta, layoutScoreCardBottom, imgTrophy, tvFooterMessage, imgForward);
    }
    // Turns the numeric id into its full resource name, of the form package:id/btn_cta, so the
    // message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
