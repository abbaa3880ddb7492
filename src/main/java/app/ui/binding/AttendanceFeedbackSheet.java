/*
 * Holds typed references to the views of the attendance feedback bottom-sheet layout, so callers
 * need not look up ids again. Each inflate overload creates the layout and passes its root to
 * bind. bind looks up the nine required children in a fixed order and either builds the holder or
 * throws on the first one that is absent. All fields are final and getRoot returns the
 * LinearLayout the holder was built from, so one instance stays tied to one inflated tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.edvin.yaakj.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class
 */

public final class AttendanceFeedbackSheet implements ViewBinding {
  /**
   * Same object as the view passed to bind, cast to LinearLayout. A root of any other type throws
   * ClassCastException, and only after all nine lookups have succeeded.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView doneButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final LinearLayout feedbackLayout;

  @NonNull
  public final LinearLayout remarksLayout;

  @NonNull
  public final RatingBar feedbackRating;

  @NonNull
  public final TextView feedbackText;

  @NonNull
  public final TextView overviewTitle;

  @NonNull
  public final TextView remarksText;

  @NonNull
  public final TextView topicText;

  public AttendanceFeedbackSheet(@NonNull LinearLayout rootView, @NonNull TextView doneButton,
      @NonNull ImageView closeButton, @NonNull LinearLayout feedbackLayout,
      @NonNull LinearLayout remarksLayout, @NonNull RatingBar feedbackRating,
      @NonNull TextView feedbackText, @NonNull TextView overviewTitle, @NonNull TextView remarksText,
      @NonNull TextView topicText) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.closeButton = closeButton;
    this.feedbackLayout = feedbackLayout;
    this.remarksLayout = remarksLayout;
    this.feedbackRating = feedbackRating;
    this.feedbackText = feedbackText;
    this.overviewTitle = overviewTitle;
    this.remarksText = remarksText;
    this.topicText = topicText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttendanceFeedbackSheet inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout_width and layout_height are not turned into layout
    // parameters, and the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttendanceFeedbackSheet inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the root gets matching layout parameters, while attaching is always
    // false here. The inflater would otherwise return the parent rather than the layout root, so
    // attaching is done separately below. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.layout_bottomsheet_attendance_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttendanceFeedbackSheet bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block is the success path. Each failed lookup breaks out with id still holding
    // that view's id and falls through to the error code after the block, so reaching the return
    // means all nine were found. Lookups run in this order, so only the first absent view is
    // reported: with b_done and tv_topic both absent, the message names b_done.
    missingId: {
      id = R.id.b_done;
      TextView doneButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.ll_feedback;
      LinearLayout feedbackLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (feedbackLayout == null) {
        break missingId;
      }

      id = R.id.ll_remarks;
      LinearLayout remarksLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (remarksLayout == null) {
        break missingId;
      }

      id = R.id.rb_feedback;
      RatingBar feedbackRating = (RatingBar) ViewBindings.findChildViewById(rootView, id);
      if (feedbackRating == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView feedbackText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (feedbackText == null) {
        break missingId;
      }

      id = R.id.tv_overview_title;
      TextView overviewTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (overviewTitle == null) {
        break missingId;
      }

      id = R.id.tv_remarks;
      TextView remarksText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (remarksText == null) {
        break missingId;
      }

      id = R.id.tv_topic;
      TextView topicText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (topicText == null) {
        break missingId;
      }

      // The root is cast, never searched for by id. Lookups above only search the tree under it.
      return new AttendanceFeedbackSheet((LinearLayout) rootView, doneButton, closeButton,
          feedbackLayout, remarksLayout, feedbackRating, feedbackText, overviewTitle, remarksText,
          topicText);
    }
    // Converts the numeric id into its full resource name, of the form package:id/entry, so the
    // message ends with, for example, id/iv_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
