/*
 * Binds the children of layout_free_contents_horizontal under a ConstraintLayout root: a CardView,
 * two ImageViews and three TextViews. Only the three-argument inflate exists, so callers always
 * state the parent and whether to attach. The inflated tree then goes through bind, which finds
 * each child by id and throws for the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class FreeContentsHorizontalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The field name differs from its view id: bind fills it from R.id.cardView3, so renaming that
   * id in the layout means changing the lookup, not this field.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivContentPreview;

  @NonNull
  public final ImageView ivPlayIcon;

  @NonNull
  public final TextView tvContentTitle;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvShowContent;

  public FreeContentsHorizontalBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull ImageView ivContentPreview,
      @NonNull ImageView ivPlayIcon, @NonNull TextView tvContentTitle,
      @NonNull TextView tvDuration, @NonNull TextView tvShowContent) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivContentPreview = ivContentPreview;
    this.ivPlayIcon = ivPlayIcon;
    this.tvContentTitle = tvContentTitle;
    this.tvDuration = tvDuration;
    this.tvShowContent = tvShowContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null for a detached tree, but attachToParent true needs a non-null parent for
   * addView; the inflater itself is always told not to attach.
   */
  @NonNull
  public static FreeContentsHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_free_contents_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreeContentsHorizontalBinding bind(@NonNull View rootView) {
    // Breaks out to report the first required child view that is missing.
    int id;
    // id is assigned before each lookup, so it names the failing view after a break.
    missingId: {
      id = R.id.cardView3;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ivContentPreview;
      ImageView ivContentPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivContentPreview == null) {
        break missingId;
      }

      id = R.id.ivPlayIcon;
      ImageView ivPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayIcon == null) {
        break missingId;
      }

      id = R.id.tvContentTitle;
      TextView tvContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTitle == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvShowContent;
      TextView tvShowContent = ViewBindings.findChildViewById(rootView, id);
      if (tvShowContent == null) {
        break missingId;
      }

      // All six lookups succeeded; the root must be a ConstraintLayout for the cast.
      return new FreeContentsHorizontalBinding((ConstraintLayout) rootView, cardView,
          ivContentPreview, ivPlayIcon, tvContentTitle, tvDuration, tvShowContent);
    }
    // Example: if cardView3 is found but ivContentPreview is not, the message names
    // ivContentPreview and the four later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
