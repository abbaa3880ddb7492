/*
 * Gives typed access to the views of the announcement card layout. inflate builds the view tree
 * from the layout without attaching it, adds it to the parent only when asked, and then hands the
 * root to bind. bind looks up each required child under the root and either returns a fully filled
 * binding or throws. The constructor stores the views, so a binding object stays tied to the one
 * view tree it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class AnnouncementCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAnnouncement;

  @NonNull
  public final ImageView ivClock;

  @NonNull
  public final ImageView ivQuotes;

  @NonNull
  public final TextView tvBatchTitle;

  @NonNull
  public final TextView tvDescTitle;

  @NonNull
  public final TextView tvTimeText;

  @NonNull
  public final TextView tvTutorName;

  /**
   * Stores the references exactly as given; bind is the caller that supplies views it has already
   * checked for null.
   */
  public AnnouncementCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAnnouncement, @NonNull ImageView ivClock,
      @NonNull ImageView ivQuotes, @NonNull TextView tvBatchTitle, @NonNull TextView tvDescTitle,
      @NonNull TextView tvTimeText, @NonNull TextView tvTutorName) {
    this.rootView = rootView;
    this.clAnnouncement = clAnnouncement;
    this.ivClock = ivClock;
    this.ivQuotes = ivQuotes;
    this.tvBatchTitle = tvBatchTitle;
    this.tvDescTitle = tvDescTitle;
    this.tvTimeText = tvTimeText;
    this.tvTutorName = tvTutorName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnouncementCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while still using false lets the parent supply layout parameters for the
    // root, but leaves attaching to the explicit addView below.
    View root = inflater.inflate(R.layout.dynamic_card_announcements, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnouncementCardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each break skips the return and lands on the throw below, with id still holding the ID whose
    // lookup just came back null.
    missingId: {
      id = R.id.cl_announcement;
      ConstraintLayout clAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (clAnnouncement == null) {
        break missingId;
      }

      id = R.id.iv_clock;
      ImageView ivClock = ViewBindings.findChildViewById(rootView, id);
      if (ivClock == null) {
        break missingId;
      }

      id = R.id.iv_quotes;
      ImageView ivQuotes = ViewBindings.findChildViewById(rootView, id);
      if (ivQuotes == null) {
        break missingId;
      }

      id = R.id.tv_batch_title;
      TextView tvBatchTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchTitle == null) {
        break missingId;
      }

      id = R.id.tv_desc_title;
      TextView tvDescTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDescTitle == null) {
        break missingId;
      }

      id = R.id.tv_time_text;
      TextView tvTimeText = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeText == null) {
        break missingId;
      }

      id = R.id.tv_tutor_name;
      TextView tvTutorName = ViewBindings.findChildViewById(rootView, id);
      if (tvTutorName == null) {
        break missingId;
      }

      // The cast needs the layout's top-level view to be a ConstraintLayout; any other root type
      // fails here with a ClassCastException instead of the missing-view error.
      return new AnnouncementCardBinding((ConstraintLayout) rootView, clAnnouncement, ivClock,
          ivQuotes, tvBatchTitle, tvDescTitle, tvTimeText, tvTutorName);
    }
    // getResourceName turns the numeric ID into its readable package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
