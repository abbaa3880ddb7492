/*
 * Binds the dynamic_card_popular_course_new layout: a ConstraintLayout root holding a card with
 * course image, title, price, discount, preview, extra-coupon and purchase views, plus a tag
 * RecyclerView and a divider. inflate creates the view tree and hands its root to bind. bind
 * resolves all seventeen children by id, in field order, before it calls the constructor. The
 * first child that is not found stops construction with a NullPointerException carrying that
 * child's resource name, so a returned binding always has every field filled.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

/**
 * All eighteen fields are final and non-null once bind returns, so code holding a binding does not
 * need to null-check its views.
 */
public final class PopularCourseCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The card is looked up like any other child, because the binding's root is the surrounding
   * ConstraintLayout and not this CardView.
   */
  @NonNull
  public final CardView cvPopularCourse;

  @NonNull
  public final ImageView ivCourseImage;

  @NonNull
  public final ImageView ivExtraCoupon;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final LinearLayout llExtraCoupon;

  @NonNull
  public final LinearLayout llPreview;

  @NonNull
  public final LinearLayout llPriceInfo;

  /**
   * Only the RecyclerView itself is exposed. This class sets no adapter or layout manager, and a
   * RecyclerView shows no items until the caller attaches both.
   */
  @NonNull
  public final RecyclerView rvTags;

  @NonNull
  public final TextView tvCourseTitle;

  @NonNull
  public final TextView tvDiscPrice;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvExtraCoupon;

  @NonNull
  public final TextView tvPreview;

  @NonNull
  public final TextView tvPreviewValue;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPurchaseCourse;

  @NonNull
  public final View viewDivider;

  /**
   * Views are taken by position. With eight TextViews, three LinearLayouts and three ImageViews
   * among the parameters, a swapped argument still compiles and silently mixes up views, so keep
   * this order in step with the fields and with the return call in bind.
   */
  public PopularCourseCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvPopularCourse, @NonNull ImageView ivCourseImage,
      @NonNull ImageView ivExtraCoupon, @NonNull ImageView ivPreview,
      @NonNull LinearLayout llExtraCoupon, @NonNull LinearLayout llPreview,
      @NonNull LinearLayout llPriceInfo, @NonNull RecyclerView rvTags,
      @NonNull TextView tvCourseTitle, @NonNull TextView tvDiscPrice, @NonNull TextView tvDiscount,
      @NonNull TextView tvExtraCoupon, @NonNull TextView tvPreview,
      @NonNull TextView tvPreviewValue, @NonNull TextView tvPrice,
      @NonNull TextView tvPurchaseCourse, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.cvPopularCourse = cvPopularCourse;
    this.ivCourseImage = ivCourseImage;
    this.ivExtraCoupon = ivExtraCoupon;
    this.ivPreview = ivPreview;
    this.llExtraCoupon = llExtraCoupon;
    this.llPreview = llPreview;
    this.llPriceInfo = llPriceInfo;
    this.rvTags = rvTags;
    this.tvCourseTitle = tvCourseTitle;
    this.tvDiscPrice = tvDiscPrice;
    this.tvDiscount = tvDiscount;
    this.tvExtraCoupon = tvExtraCoupon;
    this.tvPreview = tvPreview;
    this.tvPreviewValue = tvPreviewValue;
    this.tvPrice = tvPrice;
    this.tvPurchaseCourse = tvPurchaseCourse;
    this.viewDivider = viewDivider;
  }

  /**
   * Returns the ConstraintLayout root, narrowing the ViewBinding return type so no cast is needed.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent is non-null here but is attached to only when attachToParent is true. Passing false
   * gives a detached root that still carries parent's layout params, which suits cases such as an
   * adapter row, where RecyclerView attaches the view itself.
   */
  @NonNull
  public static PopularCourseCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root rather than parent;
    // bind needs that root.
    View root = inflater.inflate(R.layout.dynamic_card_popular_course_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches seventeen ids, from cv_popular_course to view_divider. The first null jumps to the
   * throw, so if tv_price and view_divider are both absent, only tv_price is named. Adding a view
   * means adding a field, a constructor parameter, a lookup block and a return argument, all in
   * matching order.
   */
  @NonNull
  public static PopularCourseCardBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cv_popular_course;
      CardView cvPopularCourse = ViewBindings.findChildViewById(rootView, id);
      if (cvPopularCourse == null) {
        break missingId;
      }

      id = R.id.iv_course_image;
      ImageView ivCourseImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseImage == null) {
        break missingId;
      }

      id = R.id.iv_extra_coupon;
      ImageView ivExtraCoupon = ViewBindings.findChildViewById(rootView, id);
      if (ivExtraCoupon == null) {
        break missingId;
      }

      id = R.id.iv_preview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.ll_extra_coupon;
      LinearLayout llExtraCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llExtraCoupon == null) {
        break missingId;
      }

      id = R.id.ll_preview;
      LinearLayout llPreview = ViewBindings.findChildViewById(rootView, id);
      if (llPreview == null) {
        break missingId;
      }

      id = R.id.ll_price_info;
      LinearLayout llPriceInfo = ViewBindings.findChildViewById(rootView, id);
      if (llPriceInfo == null) {
        break missingId;
      }

      id = R.id.rv_tags;
      // findChildViewById is generic, so the declared local type chooses the cast. If the view
      // with this id has another class, the result is a ClassCastException rather than the
      // missing-view message.
      RecyclerView rvTags = ViewBindings.findChildViewById(rootView, id);
      if (rvTags == null) {
        break missingId;
      }

      id = R.id.tv_course_title;
      TextView tvCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTitle == null) {
        break missingId;
      }

      id = R.id.tv_disc_price;
      TextView tvDiscPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscPrice == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_extra_coupon;
      TextView tvExtraCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraCoupon == null) {
        break missingId;
      }

      id = R.id.tv_preview;
      TextView tvPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvPreview == null) {
        break missingId;
      }

      id = R.id.tv_preview_value;
      TextView tvPreviewValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviewValue == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_purchase_course;
      TextView tvPurchaseCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseCourse == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; that is checked only here,
      // after all the children.
      return new PopularCourseCardBinding((ConstraintLayout) rootView, cvPopularCourse,
          ivCourseImage, ivExtraCoupon, ivPreview, llExtraCoupon, llPreview, llPriceInfo, rvTags,
          tvCourseTitle, tvDiscPrice, tvDiscount, tvExtraCoupon, tvPreview, tvPreviewValue, tvPrice,
          tvPurchaseCourse, viewDivider);
    }
    // id still holds the id of the failed lookup, because each block sets id before it searches.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
