/*
 * Gives typed field access to the views of the layout that inflate builds, so callers do not
 * repeat id lookups. inflate creates the view tree and passes its root to bind. bind finds each
 * required child by id and hands them all to the constructor. If any child is missing, bind stops
 * and throws an exception that names that id. The fields and getRoot point at the same view
 * objects that make up the tree, so changes made through them appear on screen.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class AddResourceBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button bDone;

  @NonNull
  public final EditText etEnterLink;

  @NonNull
  public final EditText etEnterTitle;

  @NonNull
  public final ImageView ivVideoThumbnail;

  @NonNull
  public final LinearLayout llBtnDone;

  @NonNull
  public final LinearLayout llSelectCategory;

  @NonNull
  public final LinearLayout llVideoMetadata;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCategories;

  @NonNull
  public final TextView tvCategoryLabel;

  @NonNull
  public final TextView tvVideoDuration;

  @NonNull
  public final TextView tvVideoLive;

  public AddResourceBinding(@NonNull LinearLayout rootView, @NonNull Button bDone,
      @NonNull EditText etEnterLink, @NonNull EditText etEnterTitle,
      @NonNull ImageView ivVideoThumbnail, @NonNull LinearLayout llBtnDone,
      @NonNull LinearLayout llSelectCategory, @NonNull LinearLayout llVideoMetadata,
      @NonNull Toolbar toolbar, @NonNull TextView tvCategories, @NonNull TextView tvCategoryLabel,
      @NonNull TextView tvVideoDuration, @NonNull TextView tvVideoLive) {
    this.rootView = rootView;
    this.bDone = bDone;
    this.etEnterLink = etEnterLink;
    this.etEnterTitle = etEnterTitle;
    this.ivVideoThumbnail = ivVideoThumbnail;
    this.llBtnDone = llBtnDone;
    this.llSelectCategory = llSelectCategory;
    this.llVideoMetadata = llVideoMetadata;
    this.toolbar = toolbar;
    this.tvCategories = tvCategories;
    this.tvCategoryLabel = tvCategoryLabel;
    this.tvVideoDuration = tvVideoDuration;
    this.tvVideoLive = tvVideoLive;
  }

  /**
   * Returns the LinearLayout stored at construction, which is the same object bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, so the inflater has no parent to build the root's
   * layout params from.
   */
  @NonNull
  public static AddResourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater.inflate returns the parent rather than the new root when it attaches, so false
   * is passed here and the root is added by hand afterwards. That keeps root pointing at the
   * layout's own top view for bind. When attachToParent is true, parent must be non-null because
   * addView is called on it.
   */
  @NonNull
  public static AddResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_resource, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order the fields are declared, and only the first gap is reported. For
   * example, if b_done is found but et_enter_link is not, the walk stops at step two and the
   * message names et_enter_link, so later ids are never checked.
   */
  @NonNull
  public static AddResourceBinding bind(@NonNull View rootView) {
    // Leaving this block early reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.b_done;
      Button bDone = ViewBindings.findChildViewById(rootView, id);
      if (bDone == null) {
        break missingId;
      }

      id = R.id.et_enter_link;
      EditText etEnterLink = ViewBindings.findChildViewById(rootView, id);
      if (etEnterLink == null) {
        break missingId;
      }

      id = R.id.et_enter_title;
      EditText etEnterTitle = ViewBindings.findChildViewById(rootView, id);
      if (etEnterTitle == null) {
        break missingId;
      }

      id = R.id.iv_video_thumbnail;
      ImageView ivVideoThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoThumbnail == null) {
        break missingId;
      }

      id = R.id.ll_btn_done;
      LinearLayout llBtnDone = ViewBindings.findChildViewById(rootView, id);
      if (llBtnDone == null) {
        break missingId;
      }

      id = R.id.ll_select_category;
      LinearLayout llSelectCategory = ViewBindings.findChildViewById(rootView, id);
      if (llSelectCategory == null) {
        break missingId;
      }

      id = R.id.ll_video_metadata;
      LinearLayout llVideoMetadata = ViewBindings.findChildViewById(rootView, id);
      if (llVideoMetadata == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_categories;
      TextView tvCategories = ViewBindings.findChildViewById(rootView, id);
      if (tvCategories == null) {
        break missingId;
      }

      id = R.id.tv_category_label;
      TextView tvCategoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryLabel == null) {
        break missingId;
      }

      id = R.id.tv_video_duration;
      TextView tvVideoDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDuration == null) {
        break missingId;
      }

      id = R.id.tv_video_live;
      TextView tvVideoLive = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoLive == null) {
        break missingId;
      }

      // Reached only when all twelve lookups return non-null. The cast requires the root itself to
      // be a LinearLayout and throws ClassCastException otherwise.
      return new AddResourceBinding((LinearLayout) rootView, bDone, etEnterLink, etEnterTitle,
          ivVideoThumbnail, llBtnDone, llSelectCategory, llVideoMetadata, toolbar, tvCategories,
          tvCategoryLabel, tvVideoDuration, tvVideoLive);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message is
    // readable. The NullPointerException reports a layout that lacks a required view, not a null
    // argument.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
