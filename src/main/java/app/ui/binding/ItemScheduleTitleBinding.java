/*
 * Binds the schedule title item layout, a ConstraintLayout holding two TextViews, into typed
 * fields. inflate builds it from R.layout.item_your_schedule_main_title and passes it to bind,
 * which finds both children by id and throws naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

/**
 * A view binding abstraction for layout {@code R.layout.item_your_schedule_main_title}, with
 * root view and binding methods.
 */
public final class ItemScheduleTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvContentDot;

  @NonNull
  public final TextView tvTitleCard;

  public ItemScheduleTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvContentDot, @NonNull TextView tvTitleCard) {
    this.rootView = rootView;
    this.tvContentDot = tvContentDot;
    this.tvTitleCard = tvTitleCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The parent only supplies layout parameters during inflation; when attachToParent is true the
   * view is added afterwards, which requires parent to be non-null.
   */
  @NonNull
  public static ItemScheduleTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_your_schedule_main_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleTitleBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing and reports its id below.
    int id;
    // Example: if tv_content_dot is found but tv_title_card is not, id holds R.id.tv_title_card
    // when the block exits, and the message names that id.
    missingId: {
      id = R.id.tv_content_dot;
      TextView tvContentDot = ViewBindings.findChildViewById(rootView, id);
      if (tvContentDot == null) {
        break missingId;
      }

      id = R.id.tv_title_card;
      TextView tvTitleCard = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCard == null) {
        break missingId;
      }

      // The root cast follows the child lookups, so a root that is not a ConstraintLayout fails
      // with a ClassCastException only after both children were found.
      return new ItemScheduleTitleBinding((ConstraintLayout) rootView, tvContentDot, tvTitleCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
