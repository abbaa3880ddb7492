/*
 * Binds a schedule card. inflate builds it from its layout, and bind returns fourteen typed
 * references plus the root, or throws naming the first required id not found. The root card is
 * exposed twice, as rootView and as cardView, because bind takes cardView from the root by cast
 * instead of by lookup. Five images, two linear layouts, one constraint layout and five text views
 * are all required.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

/**
 * rootView and cardView always refer to the same CardView object, so a change made through one
 * shows through the other.
 */
public final class ItemSyriBexScheduleBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * Not a separate child: bind assigns the root itself to this field.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView emblem1;

  @NonNull
  public final ImageView emblem2;

  @NonNull
  public final ImageView emblem3;

  @NonNull
  public final ImageView ivBackImage;

  @NonNull
  public final ImageView ivShareLiveClass;

  @NonNull
  public final LinearLayout llDateLayout;

  @NonNull
  public final LinearLayout llLabels;

  @NonNull
  public final ConstraintLayout llUpcomingOverview;

  @NonNull
  public final TextView tvAssignee;

  @NonNull
  public final TextView tvCta;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  public ItemSyriBexScheduleBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView emblem1, @NonNull ImageView emblem2, @NonNull ImageView emblem3,
      @NonNull ImageView ivBackImage, @NonNull ImageView ivShareLiveClass,
      @NonNull LinearLayout llDateLayout, @NonNull LinearLayout llLabels,
      @NonNull ConstraintLayout llUpcomingOverview, @NonNull TextView tvAssignee,
      @NonNull TextView tvCta, @NonNull TextView tvDate, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.emblem1 = emblem1;
    this.emblem2 = emblem2;
    this.emblem3 = emblem3;
    this.ivBackImage = ivBackImage;
    this.ivShareLiveClass = ivShareLiveClass;
    this.llDateLayout = llDateLayout;
    this.llLabels = llLabels;
    this.llUpcomingOverview = llUpcomingOverview;
    this.tvAssignee = tvAssignee;
    this.tvCta = tvCta;
    this.tvDate = tvDate;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null when attachToParent is true, since it is attached with parent.addView.
   */
  @NonNull
  public static ItemSyriBexScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the card root itself.
    View root = inflater.inflate(R.layout.item_dynamic_card_your_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a CardView, and that is checked first, before any child lookup.
   */
  @NonNull
  public static ItemSyriBexScheduleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // findChildViewById searches only beneath the root, so the root's own view is taken by cast;
      // a root of another type throws ClassCastException here, before id is ever set.
      CardView cardView = (CardView) rootView;

      // From here each step sets id first, so a failed lookup leaves it naming that view; for
      // example, R.id.emblem2 when the first emblem exists but the second does not.
      id = R.id.emblem1;
      ImageView emblem1 = ViewBindings.findChildViewById(rootView, id);
      if (emblem1 == null) {
        break missingId;
      }

      id = R.id.emblem2;
      ImageView emblem2 = ViewBindings.findChildViewById(rootView, id);
      if (emblem2 == null) {
        break missingId;
      }

      id = R.id.emblem3;
      ImageView emblem3 = ViewBindings.findChildViewById(rootView, id);
      if (emblem3 == null) {
        break missingId;
      }

      id = R.id.iv_back_image;
      ImageView ivBackImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBackImage == null) {
        break missingId;
      }

      id = R.id.ivShareLiveClass;
      ImageView ivShareLiveClass = ViewBindings.findChildViewById(rootView, id);
      if (ivShareLiveClass == null) {
        break missingId;
      }

      id = R.id.ll_date_layout;
      LinearLayout llDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (llDateLayout == null) {
        break missingId;
      }

      id = R.id.ll_labels;
      LinearLayout llLabels = ViewBindings.findChildViewById(rootView, id);
      if (llLabels == null) {
        break missingId;
      }

      id = R.id.ll_upcoming_overview;
      // The view under this id must be a ConstraintLayout, unlike the LinearLayouts above, or this
      // assignment throws ClassCastException.
      ConstraintLayout llUpcomingOverview = ViewBindings.findChildViewById(rootView, id);
      if (llUpcomingOverview == null) {
        break missingId;
      }

      id = R.id.tv_assignee;
      TextView tvAssignee = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignee == null) {
        break missingId;
      }

      id = R.id.tv_cta;
      TextView tvCta = ViewBindings.findChildViewById(rootView, id);
      if (tvCta == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast repeats the one at the top of the block and cannot fail at this point.
      return new ItemSyriBexScheduleBinding((CardView) rootView, cardView, emblem1, emblem2,
          emblem3, ivBackImage, ivShareLiveClass, llDateLayout, llLabels, llUpcomingOverview,
          tvAssignee, tvCta, tvDate, tvSubtitle, tvTitle);
    }
    // Turns the failing id into its resource name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
