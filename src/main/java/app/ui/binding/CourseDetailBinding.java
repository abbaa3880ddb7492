/*
 * Binds the course detail screen's view tree into one object that holds a typed, final reference
 * to each named view, so screen code reads fields instead of calling lookups. inflate builds the
 * tree from R.layout.activity_course_detail and hands it to bind. bind looks up every required id
 * under the given root in a fixed order, then either passes all of them to the constructor or
 * throws naming the first id it could not find. Once built, every field is set and none changes,
 * and getRoot returns the same RelativeLayout that bind was given.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.ui.custom.ExpandableTextView;
import co.edvin.yaakj.R;

/**
 * A view binding abstraction for layout {@code R.layout.activity_course_detail}, with
 * root view and binding methods.
 */
public final class CourseDetailBinding implements ViewBinding {
  /**
   * Top of the bound tree, returned by getRoot; bind casts the view it receives to RelativeLayout,
   * so a root of another type fails there with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnPurchase;

  @NonNull
  public final ImageView ivBook;

  @NonNull
  public final ImageView ivClass;

  @NonNull
  public final ImageView ivClock;

  @NonNull
  public final ImageView ivCourseCover;

  @NonNull
  public final FrameLayout layoutIvCover;

  /**
   * Holds a nested binding rather than a raw view: bind finds the included view by id and wraps it
   * with NoConnectionBinding.bind, so its children are reached through this field.
   */
  @NonNull
  public final NoConnectionBinding layoutNoIntConnection;

  @NonNull
  public final LinearLayout llAmountPaid;

  @NonNull
  public final LinearLayout llCourseOverview;

  @NonNull
  public final LinearLayout llDatePurchased;

  @NonNull
  public final LinearLayout llDownloadReceipt;

  @NonNull
  public final LinearLayout llPaymentSummary;

  @NonNull
  public final LinearLayout llPriceDetails;

  @NonNull
  public final LinearLayout llPurchase;

  @NonNull
  public final LinearLayout llShareCourse;

  @NonNull
  public final LinearLayout llUnPurchased;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rvBatches;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAmountPaid;

  @NonNull
  public final TextView tvClass;

  @NonNull
  public final TextView tvClassLabel;

  /**
   * Declared with the custom ExpandableTextView type rather than TextView, so the view under
   * tv_course_desc must be that class or a subclass, or the assignment in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final ExpandableTextView tvCourseDesc;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvCoverCourseName;

  @NonNull
  public final TextView tvDatePurchased;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvFinalPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvReadMore;

  @NonNull
  public final TextView tvSubCoursesLabel;

  @NonNull
  public final TextView tvSubject;

  @NonNull
  public final TextView tvSubjectLabel;

  @NonNull
  public final TextView tvTC;

  @NonNull
  public final TextView tvTimings;

  @NonNull
  public final TextView tvTimingsLabel;

  /**
   * Stores each argument unchanged in the field of the same name and checks nothing, so a caller
   * other than bind is responsible for passing non-null views taken from the same tree.
   */
  public CourseDetailBinding(@NonNull RelativeLayout rootView, @NonNull Button btnPurchase,
      @NonNull ImageView ivBook, @NonNull ImageView ivClass, @NonNull ImageView ivClock,
      @NonNull ImageView ivCourseCover, @NonNull FrameLayout layoutIvCover,
      @NonNull NoConnectionBinding layoutNoIntConnection, @NonNull LinearLayout llAmountPaid,
      @NonNull LinearLayout llCourseOverview, @NonNull LinearLayout llDatePurchased,
      @NonNull LinearLayout llDownloadReceipt, @NonNull LinearLayout llPaymentSummary,
      @NonNull LinearLayout llPriceDetails, @NonNull LinearLayout llPurchase,
      @NonNull LinearLayout llShareCourse, @NonNull LinearLayout llUnPurchased,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView rvBatches,
      @NonNull Toolbar toolbar, @NonNull TextView tvAmountPaid, @NonNull TextView tvClass,
      @NonNull TextView tvClassLabel, @NonNull ExpandableTextView tvCourseDesc,
      @NonNull TextView tvCourseName, @NonNull TextView tvCoverCourseName,
      @NonNull TextView tvDatePurchased, @NonNull TextView tvDiscount,
      @NonNull TextView tvFinalPrice, @NonNull TextView tvPrice, @NonNull TextView tvReadMore,
      @NonNull TextView tvSubCoursesLabel, @NonNull TextView tvSubject,
      @NonNull TextView tvSubjectLabel, @NonNull TextView tvTC, @NonNull TextView tvTimings,
      @NonNull TextView tvTimingsLabel) {
    this.rootView = rootView;
    this.btnPurchase = btnPurchase;
    this.ivBook = ivBook;
    this.ivClass = ivClass;
    this.ivClock = ivClock;
    this.ivCourseCover = ivCourseCover;
    this.layoutIvCover = layoutIvCover;
    this.layoutNoIntConnection = layoutNoIntConnection;
    this.llAmountPaid = llAmountPaid;
    this.llCourseOverview = llCourseOverview;
    this.llDatePurchased = llDatePurchased;
    this.llDownloadReceipt = llDownloadReceipt;
    this.llPaymentSummary = llPaymentSummary;
    this.llPriceDetails = llPriceDetails;
    this.llPurchase = llPurchase;
    this.llShareCourse = llShareCourse;
    this.llUnPurchased = llUnPurchased;
    this.nestedScrollView = nestedScrollView;
    this.rvBatches = rvBatches;
    this.toolbar = toolbar;
    this.tvAmountPaid = tvAmountPaid;
    this.tvClass = tvClass;
    this.tvClassLabel = tvClassLabel;
    this.tvCourseDesc = tvCourseDesc;
    this.tvCourseName = tvCourseName;
    this.tvCoverCourseName = tvCoverCourseName;
    this.tvDatePurchased = tvDatePurchased;
    this.tvDiscount = tvDiscount;
    this.tvFinalPrice = tvFinalPrice;
    this.tvPrice = tvPrice;
    this.tvReadMore = tvReadMore;
    this.tvSubCoursesLabel = tvSubCoursesLabel;
    this.tvSubject = tvSubject;
    this.tvSubjectLabel = tvSubjectLabel;
    this.tvTC = tvTC;
    this.tvTimings = tvTimings;
    this.tvTimingsLabel = tvTimingsLabel;
  }

  /**
   * Returns the root given to bind or the constructor, typed as RelativeLayout rather than View so
   * callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the tree is inflated without layout parameters from any
   * container and is not attached anywhere.
   */
  @NonNull
  public static CourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attachToParent is true, so the parent only supplies
   * layout parameters and the view is then added by hand; a true attachToParent therefore requires
   * a non-null parent, or addView fails with a NullPointerException.
   */
  @NonNull
  public static CourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_course_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Freshly inflated views go through the same lookups as any other root, so a layout missing a
    // required id fails here rather than later on first use.
    return bind(root);
  }

  /**
   * Each lookup writes its id into id before searching, so whenever the block is left early, id
   * still names the view that was not found. For example, if btn_purchase and iv_book are present
   * but iv_class is absent, the third check breaks out with id equal to R.id.iv_class and the
   * message ends with that id's full resource name; later ids are never checked, so only the first
   * missing one is reported.
   */
  @NonNull
  public static CourseDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing and reports its id below.
    int id;
    missingId: {
      id = R.id.btn_purchase;
      // findChildViewById searches beneath rootView and returns null when no view has the id; the
      // result is assigned to the declared type, so a view of a different class fails with a
      // ClassCastException instead of yielding null.
      Button btnPurchase = ViewBindings.findChildViewById(rootView, id);
      if (btnPurchase == null) {
        break missingId;
      }

      id = R.id.iv_book;
      ImageView ivBook = ViewBindings.findChildViewById(rootView, id);
      if (ivBook == null) {
        break missingId;
      }

      id = R.id.iv_class;
      ImageView ivClass = ViewBindings.findChildViewById(rootView, id);
      if (ivClass == null) {
        break missingId;
      }

      id = R.id.iv_clock;
      ImageView ivClock = ViewBindings.findChildViewById(rootView, id);
      if (ivClock == null) {
        break missingId;
      }

      id = R.id.iv_course_cover;
      ImageView ivCourseCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseCover == null) {
        break missingId;
      }

      id = R.id.layout_iv_cover;
      FrameLayout layoutIvCover = ViewBindings.findChildViewById(rootView, id);
      if (layoutIvCover == null) {
        break missingId;
      }

      id = R.id.layout_no_int_connection;
      // Looked up as a plain View because only its presence is checked here; the typed wrapping
      // happens in the next step.
      View layoutNoIntConnection = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoIntConnection == null) {
        break missingId;
      }
      // The wrapped binding, not the raw view, is what the constructor receives for
      // layoutNoIntConnection.
      NoConnectionBinding binding_layoutNoIntConnection = NoConnectionBinding.bind(layoutNoIntConnection);

      id = R.id.ll_amount_paid;
      LinearLayout llAmountPaid = ViewBindings.findChildViewById(rootView, id);
      if (llAmountPaid == null) {
        break missingId;
      }

      id = R.id.ll_course_overview;
      LinearLayout llCourseOverview = ViewBindings.findChildViewById(rootView, id);
      if (llCourseOverview == null) {
        break missingId;
      }

      id = R.id.ll_date_purchased;
      LinearLayout llDatePurchased = ViewBindings.findChildViewById(rootView, id);
      if (llDatePurchased == null) {
        break missingId;
      }

      id = R.id.ll_download_receipt;
      LinearLayout llDownloadReceipt = ViewBindings.findChildViewById(rootView, id);
      if (llDownloadReceipt == null) {
        break missingId;
      }

      id = R.id.ll_payment_summary;
      LinearLayout llPaymentSummary = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentSummary == null) {
        break missingId;
      }

      id = R.id.ll_price_details;
      LinearLayout llPriceDetails = ViewBindings.findChildViewById(rootView, id);
      if (llPriceDetails == null) {
        break missingId;
      }

      id = R.id.ll_purchase;
      LinearLayout llPurchase = ViewBindings.findChildViewById(rootView, id);
      if (llPurchase == null) {
        break missingId;
      }

      id = R.id.ll_share_course;
      LinearLayout llShareCourse = ViewBindings.findChildViewById(rootView, id);
      if (llShareCourse == null) {
        break missingId;
      }

      id = R.id.ll_un_purchased;
      LinearLayout llUnPurchased = ViewBindings.findChildViewById(rootView, id);
      if (llUnPurchased == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rv_batches;
      RecyclerView rvBatches = ViewBindings.findChildViewById(rootView, id);
      if (rvBatches == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_amount_paid;
      TextView tvAmountPaid = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountPaid == null) {
        break missingId;
      }

      id = R.id.tv_class;
      TextView tvClass = ViewBindings.findChildViewById(rootView, id);
      if (tvClass == null) {
        break missingId;
      }

      id = R.id.tv_class_label;
      TextView tvClassLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvClassLabel == null) {
        break missingId;
      }

      id = R.id.tv_course_desc;
      ExpandableTextView tvCourseDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseDesc == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_cover_course_name;
      TextView tvCoverCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCoverCourseName == null) {
        break missingId;
      }

      id = R.id.tv_date_purchased;
      TextView tvDatePurchased = ViewBindings.findChildViewById(rootView, id);
      if (tvDatePurchased == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_final_price;
      TextView tvFinalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFinalPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_read_more;
      TextView tvReadMore = ViewBindings.findChildViewById(rootView, id);
      if (tvReadMore == null) {
        break missingId;
      }

      id = R.id.tv_sub_courses_label;
      TextView tvSubCoursesLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSubCoursesLabel == null) {
        break missingId;
      }

      id = R.id.tv_subject;
      TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      id = R.id.tv_subject_label;
      TextView tvSubjectLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectLabel == null) {
        break missingId;
      }

      id = R.id.tv_t_c;
      TextView tvTC = ViewBindings.findChildViewById(rootView, id);
      if (tvTC == null) {
        break missingId;
      }

      id = R.id.tv_timings;
      TextView tvTimings = ViewBindings.findChildViewById(rootView, id);
      if (tvTimings == null) {
        break missingId;
      }

      id = R.id.tv_timings_label;
      TextView tvTimingsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTimingsLabel == null) {
        break missingId;
      }

      // Reached only when all thirty-six lookups succeeded, so every constructor argument is
      // non-null; the root cast happens last, after all child lookups.
      return new CourseDetailBinding((RelativeLayout) rootView, btnPurchase, ivBook, ivClass, ivClock,
          ivCourseCover, layoutIvCover, binding_layoutNoIntConnection, llAmountPaid,
          llCourseOverview, llDatePurchased, llDownloadReceipt, llPaymentSummary, llPriceDetails,
          llPurchase, llShareCourse, llUnPurchased, nestedScrollView, rvBatches, toolbar,
          tvAmountPaid, tvClass, tvClassLabel, tvCourseDesc, tvCourseName, tvCoverCourseName,
          tvDatePurchased, tvDiscount, tvFinalPrice, tvPrice, tvReadMore, tvSubCoursesLabel, tvSubject,
          tvSubjectLabel, tvTC, tvTimings, tvTimingsLabel);
    }
    // Turns the numeric id into its full resource name, which is readable in the message where the
    // raw integer is not; getResourceName throws Resources.NotFoundException if the id has no
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, so callers that catch a missing view must catch this
    // type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
