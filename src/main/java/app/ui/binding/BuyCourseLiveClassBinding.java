/*
 * Holds typed references to each view in the buy-course dialog layout, a card holding a header,
 * course details, a price block, an offers section and a tag list. inflate creates the layout and
 * passes its root to bind, and bind can also be called on a tree inflated elsewhere. bind resolves
 * twenty-one required children one after another and builds the holder around the card root only
 * when all of them are present. The first absent ID stops the search and becomes the message of
 * the exception. Every field is final, so a binding keeps the same references for its whole life.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class BuyCourseLiveClassBinding implements ViewBinding {
  /**
   * The dialog's outermost view; bind casts whatever root it is given to CardView, so binding a
   * tree with any other root type throws ClassCastException.
   */
  public final CardView rootView;

  /**
   * Declared as TextView, so the element with this ID must be a TextView or a subclass; the
   * generic result of findChildViewById is cast on assignment, and a mismatch throws
   * ClassCastException inside bind.
   */
  public final TextView btnBuyNow;

  public final ConstraintLayout courseDetailLayout;

  public final ImageView courseImage;

  public final ImageView ivDialogClose;

  public final LinearLayout coursePopupHeader;

  public final LinearLayout llExcitingOffers;

  public final LinearLayout priceInfoLayout;

  public final RecyclerView tagsRecyclerView;

  public final TextView couponViewAll;

  public final TextView tvCourseDuration;

  public final TextView courseHighlight;

  public final TextView tvCourseMaterial;

  public final TextView tvCourseOffers;

  public final TextView courseTitle;

  public final TextView dialogName;

  public final TextView discountPrice;

  public final TextView discount;

  public final TextView excitingOffers;

  public final TextView price;

  public final TextView viewCourse;

  /**
   * Typed as plain View, so a view of any class carrying the separator ID satisfies the lookup.
   */
  public final View separator;

  /**
   * bind passes its arguments by position, so they must follow field order; swapping two
   * same-typed arguments such as price and discountPrice still compiles but binds the wrong views
   * to the fields.
   */
  public BuyCourseLiveClassBinding(CardView rootView, TextView btnBuyNow,
      ConstraintLayout courseDetailLayout, ImageView courseImage,
      ImageView ivDialogClose, LinearLayout coursePopupHeader,
      LinearLayout llExcitingOffers, LinearLayout priceInfoLayout,
      RecyclerView tagsRecyclerView, TextView couponViewAll,
      TextView tvCourseDuration, TextView courseHighlight,
      TextView tvCourseMaterial, TextView tvCourseOffers,
      TextView courseTitle, TextView dialogName, TextView discountPrice,
      TextView discount, TextView excitingOffers, TextView price,
      TextView viewCourse, View separator) {
    this.rootView = rootView;
    this.btnBuyNow = btnBuyNow;
    this.courseDetailLayout = courseDetailLayout;
    this.courseImage = courseImage;
    this.ivDialogClose = ivDialogClose;
    this.coursePopupHeader = coursePopupHeader;
    this.llExcitingOffers = llExcitingOffers;
    this.priceInfoLayout = priceInfoLayout;
    this.tagsRecyclerView = tagsRecyclerView;
    this.couponViewAll = couponViewAll;
    this.tvCourseDuration = tvCourseDuration;
    this.courseHighlight = courseHighlight;
    this.tvCourseMaterial = tvCourseMaterial;
    this.tvCourseOffers = tvCourseOffers;
    this.courseTitle = courseTitle;
    this.dialogName = dialogName;
    this.discountPrice = discountPrice;
    this.discount = discount;
    this.excitingOffers = excitingOffers;
    this.price = price;
    this.viewCourse = viewCourse;
    this.separator = separator;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static BuyCourseLiveClassBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params; the attach step is done
    // separately below and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_fragment_buy_course_live_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches the root's children and their descendants, not the root itself, which is
   * why the card root is cast directly at the end rather than looked up.
   */
  public static BuyCourseLiveClassBinding bind(View rootView) {
    int id;
    missingId: {
      // id is reassigned before every lookup, so when any null check breaks out of the block the
      // error path sees the ID of the lookup that just failed.
      id = R.id.btnBuyNow;
      TextView btnBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyNow == null) {
        break missingId;
      }

      id = R.id.clCourseDetail;
      ConstraintLayout courseDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseDetailLayout == null) {
        break missingId;
      }

      id = R.id.ivCourseImage;
      ImageView courseImage = ViewBindings.findChildViewById(rootView, id);
      if (courseImage == null) {
        break missingId;
      }

      id = R.id.ivDialogClose;
      ImageView ivDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogClose == null) {
        break missingId;
      }

      id = R.id.llCoursePopupHeader;
      LinearLayout coursePopupHeader = ViewBindings.findChildViewById(rootView, id);
      if (coursePopupHeader == null) {
        break missingId;
      }

      id = R.id.llExcitingOffers;
      LinearLayout llExcitingOffers = ViewBindings.findChildViewById(rootView, id);
      if (llExcitingOffers == null) {
        break missingId;
      }

      id = R.id.llPriceInfo;
      LinearLayout priceInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceInfoLayout == null) {
        break missingId;
      }

      id = R.id.rvTags;
      RecyclerView tagsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tagsRecyclerView == null) {
        break missingId;
      }

      id = R.id.tvCouponViewAll;
      TextView couponViewAll = ViewBindings.findChildViewById(rootView, id);
      if (couponViewAll == null) {
        break missingId;
      }

      id = R.id.tvCourseDuration;
      TextView tvCourseDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseDuration == null) {
        break missingId;
      }

      id = R.id.tvCourseHighlight;
      TextView courseHighlight = ViewBindings.findChildViewById(rootView, id);
      if (courseHighlight == null) {
        break missingId;
      }

      id = R.id.tvCourseMaterial;
      TextView tvCourseMaterial = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseMaterial == null) {
        break missingId;
      }

      id = R.id.tvCourseOffers;
      TextView tvCourseOffers = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseOffers == null) {
        break missingId;
      }

      id = R.id.tvCourseTitle;
      TextView courseTitle = ViewBindings.findChildViewById(rootView, id);
      if (courseTitle == null) {
        break missingId;
      }

      id = R.id.tvDialogName;
      TextView dialogName = ViewBindings.findChildViewById(rootView, id);
      if (dialogName == null) {
        break missingId;
      }

      id = R.id.tv_disc_price;
      TextView discountPrice = ViewBindings.findChildViewById(rootView, id);
      if (discountPrice == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.tvExcitingOffers;
      TextView excitingOffers = ViewBindings.findChildViewById(rootView, id);
      if (excitingOffers == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.tvViewCourse;
      TextView viewCourse = ViewBindings.findChildViewById(rootView, id);
      if (viewCourse == null) {
        break missingId;
      }

      // Last of the twenty-one lookups; getting past this check means every required child was
      // found.
      id = R.id.viewSeparator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The root passes through an unchecked cast here, so a root that is not a CardView throws
      // ClassCastException only after all child lookups have succeeded.
      return new BuyCourseLiveClassBinding((CardView) rootView, btnBuyNow, courseDetailLayout,
          courseImage, ivDialogClose, coursePopupHeader, llExcitingOffers, priceInfoLayout,
          tagsRecyclerView, couponViewAll, tvCourseDuration, courseHighlight, tvCourseMaterial,
          tvCourseOffers, courseTitle, dialogName, discountPrice, discount, excitingOffers, price,
          viewCourse, separator);
    }
    // getResourceName turns the numeric ID into its full resource name. For example, if
    // tvCourseTitle and tv_price are both absent, the search stops at tvCourseTitle, so only that
    // name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it passes straight out through inflate to the caller; nothing in this class
    // catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
