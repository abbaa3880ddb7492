/*
 * Binds an already-inflated view tree with a LinearLayout root to typed fields for twenty-seven
 * children found by id, and exposes the root twice more, as contentRoot and layoutChallenges. Only
 * bind is provided, so the caller inflates the layout and passes its root. bind walks the ids in a
 * fixed order inside a labeled block and leaves the block at the first lookup that returns null,
 * throwing a NullPointerException naming that id. Otherwise it passes all thirty views to the
 * constructor in parameter order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class ScoreboardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBottomPoints;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPoints;

  @NonNull
  public final ImageView ivRank;

  /**
   * Same object as rootView; bind assigns the root here without a lookup.
   */
  @NonNull
  public final LinearLayout contentRoot;

  @NonNull
  public final LinearLayout llPoints;

  @NonNull
  public final LinearLayout llRank;

  @NonNull
  public final RelativeLayout rlBackgroundImage;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final RelativeLayout rlWinPoints;

  @NonNull
  public final TextView textPoints;

  @NonNull
  public final TextView textRank;

  @NonNull
  public final TextView tvMissingOut;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvScoreboard;

  @NonNull
  public final TextView tvWinPoints;

  /**
   * Also the root itself. rootView, contentRoot and layoutChallenges therefore all refer to one
   * view, and a change made through any of them is seen through the others.
   */
  @NonNull
  public final LinearLayout layoutChallenges;

  @NonNull
  public final ImageView ivInfoIcon;

  @NonNull
  public final TextView tvInfoHeading;

  @NonNull
  public final TextView tvInfoSubHeading;

  @NonNull
  public final ImageView ivInfo2Icon;

  @NonNull
  public final TextView tvInfo2Heading;

  @NonNull
  public final TextView tvInfo2SubHeading;

  /**
   * Declared as RelativeLayout, and bind assigns the lookup result to that type. The view with id
   * ivBackground must therefore be a RelativeLayout, or binding throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout ivBackground;

  @NonNull
  public final TextView tvCtaText;

  @NonNull
  public final ImageView ivFooterLeftIcon;

  @NonNull
  public final ImageView ivFooterRightIcon;

  @NonNull
  public final TextView tvFooterText;

  /**
   * Takes thirty views by position, with no checks. Many parameters share the type TextView or
   * ImageView, so a swapped pair still compiles and silently binds the wrong view. The argument
   * list in bind must follow this parameter order exactly.
   */
  public ScoreboardBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBottomPoints,
      @NonNull ImageView ivNext, @NonNull ImageView ivPoints, @NonNull ImageView ivRank,
      @NonNull LinearLayout contentRoot, @NonNull LinearLayout llPoints,
      @NonNull LinearLayout llRank, @NonNull RelativeLayout rlBackgroundImage,
      @NonNull RelativeLayout rlMain, @NonNull RelativeLayout rlWinPoints,
      @NonNull TextView textPoints, @NonNull TextView textRank, @NonNull TextView tvMissingOut,
      @NonNull TextView tvPoints, @NonNull TextView tvRank, @NonNull TextView tvScoreboard,
      @NonNull TextView tvWinPoints, @NonNull LinearLayout layoutChallenges, @NonNull ImageView ivInfoIcon, @NonNull TextView tvInfoHeading, @NonNull TextView tvInfoSubHeading, @NonNull ImageView ivInfo2Icon, @NonNull TextView tvInfo2Heading, @NonNull TextView tvInfo2SubHeading, @NonNull RelativeLayout ivBackground, @NonNull TextView tvCtaText, @NonNull ImageView ivFooterLeftIcon, @NonNull ImageView ivFooterRightIcon, @NonNull TextView tvFooterText) {
    this.rootView = rootView;
    this.ivBottomPoints = ivBottomPoints;
    this.ivNext = ivNext;
    this.ivPoints = ivPoints;
    this.ivRank = ivRank;
    this.contentRoot = contentRoot;
    this.llPoints = llPoints;
    this.llRank = llRank;
    this.rlBackgroundImage = rlBackgroundImage;
    this.rlMain = rlMain;
    this.rlWinPoints = rlWinPoints;
    this.textPoints = textPoints;
    this.textRank = textRank;
    this.tvMissingOut = tvMissingOut;
    this.tvPoints = tvPoints;
    this.tvRank = tvRank;
    this.tvScoreboard = tvScoreboard;
    this.tvWinPoints = tvWinPoints;
    this.layoutChallenges = layoutChallenges;
    this.ivInfoIcon = ivInfoIcon;
    this.tvInfoHeading = tvInfoHeading;
    this.tvInfoSubHeading = tvInfoSubHeading;
    this.ivInfo2Icon = ivInfo2Icon;
    this.tvInfo2Heading = tvInfo2Heading;
    this.tvInfo2SubHeading = tvInfo2SubHeading;
    this.ivBackground = ivBackground;
    this.tvCtaText = tvCtaText;
    this.ivFooterLeftIcon = ivFooterLeftIcon;
    this.ivFooterRightIcon = ivFooterRightIcon;
    this.tvFooterText = tvFooterText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScoreboardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id is overwritten before each lookup, so after a break it still names the one that failed.
    // Reaching the return at the end of the block means every lookup found its view.
    missingId: {
      id = R.id.ivBottomPoints;
      ImageView ivBottomPoints = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomPoints == null) {
        break missingId;
      }

      id = R.id.ivNext;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.ivPoints;
      ImageView ivPoints = ViewBindings.findChildViewById(rootView, id);
      if (ivPoints == null) {
        break missingId;
      }

      id = R.id.ivRank;
      ImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      // The root cast falls after the four ImageView lookups. If ivBottomPoints through ivRank all
      // exist, a non-LinearLayout root throws ClassCastException here, before any later child is
      // checked.
      LinearLayout contentRoot = (LinearLayout) rootView;

      id = R.id.llPoints;
      LinearLayout llPoints = ViewBindings.findChildViewById(rootView, id);
      if (llPoints == null) {
        break missingId;
      }

      id = R.id.llRank;
      LinearLayout llRank = ViewBindings.findChildViewById(rootView, id);
      if (llRank == null) {
        break missingId;
      }

      id = R.id.rlBackgroundImage;
      RelativeLayout rlBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (rlBackgroundImage == null) {
        break missingId;
      }

      id = R.id.rl_main;
      RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.rlWinPoints;
      RelativeLayout rlWinPoints = ViewBindings.findChildViewById(rootView, id);
      if (rlWinPoints == null) {
        break missingId;
      }

      id = R.id.textPoints;
      TextView textPoints = ViewBindings.findChildViewById(rootView, id);
      if (textPoints == null) {
        break missingId;
      }

      id = R.id.textRank;
      TextView textRank = ViewBindings.findChildViewById(rootView, id);
      if (textRank == null) {
        break missingId;
      }

      id = R.id.tvMissingOut;
      TextView tvMissingOut = ViewBindings.findChildViewById(rootView, id);
      if (tvMissingOut == null) {
        break missingId;
      }

      id = R.id.tvPoints;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tvRank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tvScoreboard;
      TextView tvScoreboard = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreboard == null) {
        break missingId;
      }

      id = R.id.tvWinPoints;
      TextView tvWinPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvWinPoints == null) {
        break missingId;
      }

      // The same cast already succeeded at contentRoot, so this line cannot fail and yields the
      // identical object.
      LinearLayout layoutChallenges = (LinearLayout) rootView;

      // The lookups continue in declaration order, so a missing ivInfoIcon is reported even when
      // footer ids such as tvFooterText are missing too.
      id = R.id.ivInfoIcon;
      ImageView ivInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoIcon == null) {
        break missingId;
      }

      id = R.id.tvInfoHeading;
      TextView tvInfoHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoHeading == null) {
        break missingId;
      }

      id = R.id.tvInfoSubHeading;
      TextView tvInfoSubHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoSubHeading == null) {
        break missingId;
      }

      id = R.id.ivInfo2Icon;
      ImageView ivInfo2Icon = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo2Icon == null) {
        break missingId;
      }

      id = R.id.tvInfo2Heading;
      TextView tvInfo2Heading = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo2Heading == null) {
        break missingId;
      }

      id = R.id.tvInfo2SubHeading;
      TextView tvInfo2SubHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo2SubHeading == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      RelativeLayout ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.tvCtaText;
      TextView tvCtaText = ViewBindings.findChildViewById(rootView, id);
      if (tvCtaText == null) {
        break missingId;
      }

      id = R.id.ivFooterLeftIcon;
      ImageView ivFooterLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFooterLeftIcon == null) {
        break missingId;
      }

      id = R.id.ivFooterRightIcon;
      ImageView ivFooterRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFooterRightIcon == null) {
        break missingId;
      }

      id = R.id.tvFooterText;
      TextView tvFooterText = ViewBindings.findChildViewById(rootView, id);
      if (tvFooterText == null) {
        break missingId;
      }

      // Arguments go in constructor parameter order, with the root passed in three positions: as
      // rootView, contentRoot and layoutChallenges.
      return new ScoreboardBinding((LinearLayout) rootView, ivBottomPoints, ivNext, ivPoints,
          ivRank, contentRoot, llPoints, llRank, rlBackgroundImage, rlMain, rlWinPoints, textPoints,
          textRank, tvMissingOut, tvPoints, tvRank, tvScoreboard, tvWinPoints, layoutChallenges, ivInfoIcon, tvInfoHeading, tvInfoSubHeading, ivInfo2Icon, tvInfo2Heading, tvInfo2SubHeading, ivBackground, tvCtaText, ivFooterLeftIcon, ivFooterRightIcon, tvFooterText);
    }
    // Converts the held id into a package:id/entry name; for example, a missing tvFooterText gives
    // a message ending in id/tvFooterText. Because that id is checked last, such a message means
    // every other child was present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
