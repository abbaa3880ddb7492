/*
 * Collects five descendant views of a layout whose root must be a CardView into final, non-null
 * fields. inflate inflates the dialog_fragment_feedback_live_class layout without attaching it,
 * optionally adds it to parent, and then calls bind. bind looks up the five ids in a fixed order
 * and throws an exception naming the first absent one; otherwise it builds the binding through the
 * constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class DialogFeedbackLiveBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * Typed as TextView, so callers handle its clicks and text through the TextView API; a view of a
   * different type at this id makes bind fail with ClassCastException.
   */
  @NonNull
  public final TextView btnSubmitFeedback;

  @NonNull
  public final AppCompatEditText etRatingFeedback;

  @NonNull
  public final RatingBar rbLiveRating;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvRatingTitle;

  public DialogFeedbackLiveBinding(@NonNull CardView rootView,
      @NonNull TextView btnSubmitFeedback, @NonNull AppCompatEditText etRatingFeedback,
      @NonNull RatingBar rbLiveRating, @NonNull TextView tvDialogTitle,
      @NonNull TextView tvRatingTitle) {
    this.rootView = rootView;
    this.btnSubmitFeedback = btnSubmitFeedback;
    this.etRatingFeedback = etRatingFeedback;
    this.rbLiveRating = rbLiveRating;
    this.tvDialogTitle = tvDialogTitle;
    this.tvRatingTitle = tvRatingTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFeedbackLiveBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id still set to the failed id, so the message
    // after it names that view. For example, if rbLiveRating is absent, the message names
    // rbLiveRating and the two title lookups never run.
    missingId: {
      id = R.id.btnSubmitFeedback;
      TextView btnSubmitFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitFeedback == null) {
        break missingId;
      }

      id = R.id.etRatingFeedback;
      AppCompatEditText etRatingFeedback = ViewBindings.findChildViewById(rootView, id);
      if (etRatingFeedback == null) {
        break missingId;
      }

      id = R.id.rbLiveRating;
      RatingBar rbLiveRating = ViewBindings.findChildViewById(rootView, id);
      if (rbLiveRating == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tvRatingTitle;
      TextView tvRatingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingTitle == null) {
        break missingId;
      }

      // The CardView cast happens only after all five lookups have succeeded.
      return new DialogFeedbackLiveBinding((CardView) rootView, btnSubmitFeedback, etRatingFeedback,
          rbLiveRating, tvDialogTitle, tvRatingTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogFeedbackLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root, which bind needs; when
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_fragment_feedback_live_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
