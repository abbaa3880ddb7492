/*
 * Holds typed references to the views of the fragment_online_overview layout, so callers read
 * fields instead of searching the tree themselves. inflate builds that layout, optionally adds it
 * to a parent, and hands the new root to bind; bind can also be called on a root that already
 * exists. bind looks up each id under the root in a fixed order and wraps each included sub-layout
 * in its own binding object. Only when every lookup succeeds does it call the constructor, which
 * stores the references in final fields; otherwise it stops at the first absent id and throws a
 * NullPointerException naming that resource, so a partly filled binding is never returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.ui.custom.ExpandableTextView;
import co.edvin.yaakj.R;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Instances cannot change once built: every field is final and set once in the constructor, and
 * the class is final, so no subclass can add state. A binding keeps strong references to all its
 * views, so holding one keeps the whole tree under rootView reachable.
 */
public final class OnlineOverviewBinding implements ViewBinding {
  /**
   * Top-level view of the layout; bind casts the View it receives to RelativeLayout before passing
   * it here, and getRoot returns this same object.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnBottom;

  /**
   * A LinearLayout despite the btn prefix; any click handling has to be set on it as a layout, and
   * it holds children of its own.
   */
  @NonNull
  public final LinearLayout btnViewContent;

  @NonNull
  public final CheckBox cbResaleTC;

  /**
   * Binding object for the sub-layout whose root carries R.id.cl_offline_delivery; the views
   * inside that sub-layout are reached through this object's fields, not through fields of this
   * class.
   */
  @NonNull
  public final OfflineDeliveryBinding clOfflineDelivery;

  /**
   * Binding object for the sub-layout rooted at R.id.cl_shipment_delivery, built by
   * ShipmentDeliveryBinding.bind in bind.
   */
  @NonNull
  public final ShipmentDeliveryBinding clShipmentDelivery;

  /**
   * Held as a plain View, not a RecyclerView: bind asks for no narrower type for
   * R.id.couponRecyclerView, so any view class under that id binds, and a caller needing
   * RecyclerView methods must cast it.
   */
  @NonNull
  public final View couponRecyclerView;

  @NonNull
  public final CardView cvCourseWeb;

  @NonNull
  public final RelativeLayout fileLayout;

  @NonNull
  public final TextView installmentsTitle;

  @NonNull
  public final ImageView ivBook;

  @NonNull
  public final ImageView ivClass;

  @NonNull
  public final ImageView ivClock;

  @NonNull
  public final ImageView ivCouponImage;

  @NonNull
  public final ImageView ivCourseCover;

  @NonNull
  public final ImageView ivFacultiesNewBadge;

  @NonNull
  public final ImageView ivFeaturedCourse;

  @NonNull
  public final ImageView ivFreeContentDropDown;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivLikesIcon;

  @NonNull
  public final ImageView ivNewFiles;

  @NonNull
  public final ImageView ivNewTests;

  @NonNull
  public final ImageView ivNewVideos;

  @NonNull
  public final ImageView ivNumFiles;

  @NonNull
  public final ImageView ivNumTests;

  @NonNull
  public final ImageView ivNumVideos;

  @NonNull
  public final ImageView ivSampling;

  /**
   * Typed TextView despite the iv prefix; bind accepts the view under R.id.iv_video_restriction
   * only if it is a TextView or a subclass of one.
   */
  @NonNull
  public final TextView ivVideoRestriction;

  @NonNull
  public final ImageView ivWhatsappShareCourse;

  @NonNull
  public final FrameLayout layoutIvCover;

  @NonNull
  public final LinearLayout llAlert;

  @NonNull
  public final LinearLayout llAmountPaid;

  @NonNull
  public final LinearLayout llBottomBtn;

  /**
   * Binding object for the sub-layout rooted at R.id.ll_certificate, built by
   * CertificateBinding.bind.
   */
  @NonNull
  public final CertificateBinding llCertificate;

  @NonNull
  public final LinearLayout llChat;

  @NonNull
  public final LinearLayout llContentSummary;

  /**
   * A RelativeLayout despite the ll prefix; code that changes its layout params must use
   * RelativeLayout.LayoutParams rules for its children.
   */
  @NonNull
  public final RelativeLayout llCouponAssigned;

  @NonNull
  public final LinearLayout llCouponCharges;

  /**
   * Binding object for the sub-layout rooted at R.id.ll_course_bundle_tutor.
   */
  @NonNull
  public final CourseBundleTutorBinding llCourseBundleTutor;

  @NonNull
  public final LinearLayout llCourseDiscount;

  @NonNull
  public final LinearLayout llCourseOverview;

  @NonNull
  public final LinearLayout llDataPresent;

  @NonNull
  public final LinearLayout llDatePurchased;

  @NonNull
  public final LinearLayout llDescription;

  @NonNull
  public final LinearLayout llDiscountResale;

  @NonNull
  public final LinearLayout llDownloadReceipt;

  @NonNull
  public final LinearLayout llFacultiesLabel;

  @NonNull
  public final LinearLayout llFacultiesRv;

  @NonNull
  public final LinearLayout llFaculty;

  @NonNull
  public final LinearLayout llFacultyLabel;

  @NonNull
  public final LinearLayout llFooterActionContainer;

  @NonNull
  public final LinearLayout llFreeContentContainer;

  @NonNull
  public final LinearLayout llGoLiveTutor;

  @NonNull
  public final LinearLayout llHeaderActionContainer;

  @NonNull
  public final LinearLayout llImportCoupon;

  @NonNull
  public final LinearLayout llImportInfo;

  /**
   * Binding object for the sub-layout rooted at R.id.ll_installments_payment_summary.
   */
  @NonNull
  public final InstallmentsPaymentSummaryBinding llInstallmentsPaymentSummary;

  @NonNull
  public final LinearLayout llInternetHandlingCharges;

  @NonNull
  public final LinearLayout llLabel;

  @NonNull
  public final LinearLayout llLikeCourse;

  /**
   * One of two LiveStreamBinding fields; this one wraps the views under R.id.ll_live_stream, while
   * llZoomLive wraps a separate instance over R.id.ll_zoom_live, so changing one does not touch
   * the other's views.
   */
  @NonNull
  public final LiveStreamBinding llLiveStream;

  /**
   * Binding object for the sub-layout rooted at R.id.ll_live_stream_new.
   */
  @NonNull
  public final LiveStreamNewBinding llLiveStreamNew;

  /**
   * Binding object for the sub-layout rooted at R.id.ll_no_connection.
   */
  @NonNull
  public final NoConnectionBinding llNoConnection;

  /**
   * Binding object for the sub-layout rooted at R.id.ll_pay_installments.
   */
  @NonNull
  public final PayInstallmentsBinding llPayInstallments;

  /**
   * Binding object for the sub-layout rooted at R.id.ll_payment_installments_student.
   */
  @NonNull
  public final PaymentInstallmentsStudentBinding llPaymentInstallmentsStudent;

  /**
   * Binding object for the sub-layout rooted at R.id.ll_payment_installments_tutor.
   */
  @NonNull
  public final PaymentInstallmentsTutorBinding llPaymentInstallmentsTutor;

  @NonNull
  public final LinearLayout llPaymentSummary;

  @NonNull
  public final LinearLayout llPriceDetails;

  @NonNull
  public final LinearLayout llPricePreview;

  @NonNull
  public final LinearLayout llPromoCode;

  @NonNull
  public final LinearLayout llRecommendCourse;

  @NonNull
  public final LinearLayout llResalePrice;

  @NonNull
  public final LinearLayout llResources;

  @NonNull
  public final LinearLayout llSamplingInfo;

  @NonNull
  public final LinearLayout llShareBtn;

  @NonNull
  public final LinearLayout llShareBtnHeader;

  /**
   * An ImageView despite the ll prefix; bind checks the view under R.id.ll_share_course against
   * ImageView.
   */
  @NonNull
  public final ImageView llShareCourse;

  @NonNull
  public final LinearLayout llStateSelection;

  @NonNull
  public final LinearLayout llStudentPriceDetails;

  @NonNull
  public final LinearLayout llStudentVideoRestriction;

  @NonNull
  public final LinearLayout llTutorPriceDetails;

  @NonNull
  public final LinearLayout llUnPurchased;

  /**
   * Binding object for the sub-layout rooted at R.id.ll_upcoming_new.
   */
  @NonNull
  public final UpcomingNewBinding llUpcomingNew;

  @NonNull
  public final LinearLayout llViewOnWeb;

  /**
   * Second LiveStreamBinding, bound over R.id.ll_zoom_live; it shares its class with llLiveStream
   * but not its views.
   */
  @NonNull
  public final LiveStreamBinding llZoomLive;

  /**
   * Binding object for the sub-layout rooted at R.id.ll_zoom_live_new.
   */
  @NonNull
  public final ZoomLiveNewBinding llZoomLiveNew;

  @NonNull
  public final RelativeLayout rlPaymentSummary;

  /**
   * Only the RecyclerView itself is bound here and in the fields below; no adapter or layout
   * manager is set by this class, so they stay as the layout or later code leaves them.
   */
  @NonNull
  public final RecyclerView rvCouponDisplay;

  @NonNull
  public final RecyclerView rvFaculties;

  @NonNull
  public final RecyclerView rvFooter;

  @NonNull
  public final RecyclerView rvFreeContent;

  @NonNull
  public final RecyclerView rvMultipleValidity;

  @NonNull
  public final RecyclerView rvPriceDetails;

  /**
   * Container view from the Shimmer library, bound as an ordinary descendant of the root; this
   * class neither starts nor stops any shimmer effect.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  /**
   * SwipeRefreshLayout found below the root, not the root itself; refresh listeners and the
   * refreshing state are left to callers.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RelativeLayout testLayout;

  @NonNull
  public final TextView tvAlert;

  @NonNull
  public final TextView tvAmountPaid;

  @NonNull
  public final TextView tvAnotherCoupon;

  @NonNull
  public final TextView tvCatSub;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvClass;

  @NonNull
  public final TextView tvClassLabel;

  @NonNull
  public final TextView tvCoachingName;

  @NonNull
  public final TextView tvCouponAction;

  @NonNull
  public final TextView tvCouponCode;

  @NonNull
  public final TextView tvCouponDiscount;

  @NonNull
  public final TextView tvCouponText;

  /**
   * Typed as the custom ExpandableTextView, so bind requires the view under R.id.tv_course_desc to
   * be that class or a subclass of it.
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
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvDiscountResale;

  @NonNull
  public final TextView tvEmblemViewAllCoupons;

  @NonNull
  public final TextView tvFacultiesLabel;

  @NonNull
  public final TextView tvFacultyLabel;

  @NonNull
  public final TextView tvFacultyMobile;

  @NonNull
  public final TextView tvFacultyName;

  @NonNull
  public final TextView tvFinalPrice;

  @NonNull
  public final TextView tvFreeContentLabel;

  @NonNull
  public final TextView tvFreeCourse;

  @NonNull
  public final TextView tvImportInfo;

  @NonNull
  public final TextView tvIncreaseAmount;

  @NonNull
  public final TextView tvInternetHandlingCharges;

  @NonNull
  public final TextView tvLabelAmountPayable;

  @NonNull
  public final TextView tvLabelData;

  @NonNull
  public final TextView tvLikeCourse;

  @NonNull
  public final TextView tvLikesValue;

  @NonNull
  public final TextView tvMinCourseValue;

  @NonNull
  public final TextView tvNumFiles;

  @NonNull
  public final TextView tvNumTests;

  @NonNull
  public final TextView tvNumVideos;

  @NonNull
  public final TextView tvPercentResaleShare;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceResale;

  @NonNull
  public final TextView tvReadMore;

  @NonNull
  public final TextView tvRecommendCourse;

  @NonNull
  public final TextView tvResalePricing;

  @NonNull
  public final TextView tvResellerText;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvSamplingLabel;

  @NonNull
  public final TextView tvShareStatus;

  @NonNull
  public final TextView tvShareWhatsapp;

  @NonNull
  public final TextView tvShareWhatsappHeader;

  @NonNull
  public final TextView tvStateSelected;

  @NonNull
  public final TextView tvStrip;

  @NonNull
  public final TextView tvStudentAmountPayable;

  @NonNull
  public final TextView tvStudentAmountPayableAmount;

  @NonNull
  public final TextView tvStudentVideoRestriction;

  @NonNull
  public final TextView tvSubject;

  @NonNull
  public final TextView tvSubjectLabel;

  @NonNull
  public final TextView tvTc;

  @NonNull
  public final TextView tvTimings;

  @NonNull
  public final TextView tvTimingsLabel;

  @NonNull
  public final TextView tvTitleResale;

  @NonNull
  public final TextView tvViewAllFaculties;

  @NonNull
  public final TextView tvViewAllFreeContent;

  @NonNull
  public final TextView tvViewOnWeb;

  @NonNull
  public final TextView tvViewPermissions;

  @NonNull
  public final RelativeLayout videoLayout;

  /**
   * Held as a plain View; bind applies no class check for R.id.view_certificate.
   */
  @NonNull
  public final View viewCertificate;

  @NonNull
  public final ImageView viewContentArrow;

  @NonNull
  public final TextView viewContentText;

  /**
   * Held as a plain View; bind applies no class check for R.id.view_payment_installments.
   */
  @NonNull
  public final View viewPaymentInstallments;

  public OnlineOverviewBinding(@NonNull RelativeLayout rootView, @NonNull Button btnBottom,
      @NonNull LinearLayout btnViewContent, @NonNull CheckBox cbResaleTC,
      @NonNull OfflineDeliveryBinding clOfflineDelivery,
      @NonNull ShipmentDeliveryBinding clShipmentDelivery, @NonNull View couponRecyclerView,
      @NonNull CardView cvCourseWeb, @NonNull RelativeLayout fileLayout,
      @NonNull TextView installmentsTitle, @NonNull ImageView ivBook, @NonNull ImageView ivClass,
      @NonNull ImageView ivClock, @NonNull ImageView ivCouponImage,
      @NonNull ImageView ivCourseCover, @NonNull ImageView ivFacultiesNewBadge,
      @NonNull ImageView ivFeaturedCourse, @NonNull ImageView ivFreeContentDropDown,
      @NonNull ImageView ivLeft, @NonNull ImageView ivLikesIcon, @NonNull ImageView ivNewFiles,
      @NonNull ImageView ivNewTests, @NonNull ImageView ivNewVideos, @NonNull ImageView ivNumFiles,
      @NonNull ImageView ivNumTests, @NonNull ImageView ivNumVideos, @NonNull ImageView ivSampling,
      @NonNull TextView ivVideoRestriction, @NonNull ImageView ivWhatsappShareCourse,
      @NonNull FrameLayout layoutIvCover, @NonNull LinearLayout llAlert,
      @NonNull LinearLayout llAmountPaid, @NonNull LinearLayout llBottomBtn,
      @NonNull CertificateBinding llCertificate, @NonNull LinearLayout llChat,
      @NonNull LinearLayout llContentSummary, @NonNull RelativeLayout llCouponAssigned,
      @NonNull LinearLayout llCouponCharges,
      @NonNull CourseBundleTutorBinding llCourseBundleTutor,
      @NonNull LinearLayout llCourseDiscount, @NonNull LinearLayout llCourseOverview,
      @NonNull LinearLayout llDataPresent, @NonNull LinearLayout llDatePurchased,
      @NonNull LinearLayout llDescription, @NonNull LinearLayout llDiscountResale,
      @NonNull LinearLayout llDownloadReceipt, @NonNull LinearLayout llFacultiesLabel,
      @NonNull LinearLayout llFacultiesRv, @NonNull LinearLayout llFaculty,
      @NonNull LinearLayout llFacultyLabel, @NonNull LinearLayout llFooterActionContainer,
      @NonNull LinearLayout llFreeContentContainer, @NonNull LinearLayout llGoLiveTutor,
      @NonNull LinearLayout llHeaderActionContainer, @NonNull LinearLayout llImportCoupon,
      @NonNull LinearLayout llImportInfo,
      @NonNull InstallmentsPaymentSummaryBinding llInstallmentsPaymentSummary,
      @NonNull LinearLayout llInternetHandlingCharges, @NonNull LinearLayout llLabel,
      @NonNull LinearLayout llLikeCourse, @NonNull LiveStreamBinding llLiveStream,
      @NonNull LiveStreamNewBinding llLiveStreamNew, @NonNull NoConnectionBinding llNoConnection,
      @NonNull PayInstallmentsBinding llPayInstallments,
      @NonNull PaymentInstallmentsStudentBinding llPaymentInstallmentsStudent,
      @NonNull PaymentInstallmentsTutorBinding llPaymentInstallmentsTutor,
      @NonNull LinearLayout llPaymentSummary, @NonNull LinearLayout llPriceDetails,
      @NonNull LinearLayout llPricePreview, @NonNull LinearLayout llPromoCode,
      @NonNull LinearLayout llRecommendCourse, @NonNull LinearLayout llResalePrice,
      @NonNull LinearLayout llResources, @NonNull LinearLayout llSamplingInfo,
      @NonNull LinearLayout llShareBtn, @NonNull LinearLayout llShareBtnHeader,
      @NonNull ImageView llShareCourse, @NonNull LinearLayout llStateSelection,
      @NonNull LinearLayout llStudentPriceDetails,
      @NonNull LinearLayout llStudentVideoRestriction,
      @NonNull LinearLayout llTutorPriceDetails, @NonNull LinearLayout llUnPurchased,
      @NonNull UpcomingNewBinding llUpcomingNew, @NonNull LinearLayout llViewOnWeb,
      @NonNull LiveStreamBinding llZoomLive, @NonNull ZoomLiveNewBinding llZoomLiveNew,
      @NonNull RelativeLayout rlPaymentSummary, @NonNull RecyclerView rvCouponDisplay,
      @NonNull RecyclerView rvFaculties, @NonNull RecyclerView rvFooter,
      @NonNull RecyclerView rvFreeContent, @NonNull RecyclerView rvMultipleValidity,
      @NonNull RecyclerView rvPriceDetails, @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull RelativeLayout testLayout,
      @NonNull TextView tvAlert, @NonNull TextView tvAmountPaid, @NonNull TextView tvAnotherCoupon,
      @NonNull TextView tvCatSub, @NonNull TextView tvChat, @NonNull TextView tvClass,
      @NonNull TextView tvClassLabel, @NonNull TextView tvCoachingName,
      @NonNull TextView tvCouponAction, @NonNull TextView tvCouponCode,
      @NonNull TextView tvCouponDiscount, @NonNull TextView tvCouponText,
      @NonNull ExpandableTextView tvCourseDesc, @NonNull TextView tvCourseName,
      @NonNull TextView tvCoverCourseName, @NonNull TextView tvDatePurchased,
      @NonNull TextView tvDescription, @NonNull TextView tvDiscount,
      @NonNull TextView tvDiscountResale, @NonNull TextView tvEmblemViewAllCoupons,
      @NonNull TextView tvFacultiesLabel, @NonNull TextView tvFacultyLabel,
      @NonNull TextView tvFacultyMobile, @NonNull TextView tvFacultyName,
      @NonNull TextView tvFinalPrice, @NonNull TextView tvFreeContentLabel,
      @NonNull TextView tvFreeCourse, @NonNull TextView tvImportInfo,
      @NonNull TextView tvIncreaseAmount, @NonNull TextView tvInternetHandlingCharges,
      @NonNull TextView tvLabelAmountPayable, @NonNull TextView tvLabelData,
      @NonNull TextView tvLikeCourse, @NonNull TextView tvLikesValue,
      @NonNull TextView tvMinCourseValue, @NonNull TextView tvNumFiles,
      @NonNull TextView tvNumTests, @NonNull TextView tvNumVideos,
      @NonNull TextView tvPercentResaleShare, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceResale, @NonNull TextView tvReadMore,
      @NonNull TextView tvRecommendCourse, @NonNull TextView tvResalePricing,
      @NonNull TextView tvResellerText, @NonNull TextView tvRight,
      @NonNull TextView tvSamplingLabel, @NonNull TextView tvShareStatus,
      @NonNull TextView tvShareWhatsapp, @NonNull TextView tvShareWhatsappHeader,
      @NonNull TextView tvStateSelected, @NonNull TextView tvStrip,
      @NonNull TextView tvStudentAmountPayable, @NonNull TextView tvStudentAmountPayableAmount,
      @NonNull TextView tvStudentVideoRestriction, @NonNull TextView tvSubject,
      @NonNull TextView tvSubjectLabel, @NonNull TextView tvTc, @NonNull TextView tvTimings,
      @NonNull TextView tvTimingsLabel, @NonNull TextView tvTitleResale,
      @NonNull TextView tvViewAllFaculties, @NonNull TextView tvViewAllFreeContent,
      @NonNull TextView tvViewOnWeb, @NonNull TextView tvViewPermissions,
      @NonNull RelativeLayout videoLayout, @NonNull View viewCertificate,
      @NonNull ImageView viewContentArrow, @NonNull TextView viewContentText,
      @NonNull View viewPaymentInstallments) {
    // Arguments are matched by position, and many neighbours share a type, so swapping two
    // TextView arguments at a call site still compiles but points each field at the other view.
    this.rootView = rootView;
    this.btnBottom = btnBottom;
    this.btnViewContent = btnViewContent;
    this.cbResaleTC = cbResaleTC;
    // Included sub-layouts are kept as their binding objects rather than their root views, so the
    // views inside them stay one field access away.
    this.clOfflineDelivery = clOfflineDelivery;
    this.clShipmentDelivery = clShipmentDelivery;
    this.couponRecyclerView = couponRecyclerView;
    this.cvCourseWeb = cvCourseWeb;
    this.fileLayout = fileLayout;
    this.installmentsTitle = installmentsTitle;
    this.ivBook = ivBook;
    this.ivClass = ivClass;
    this.ivClock = ivClock;
    this.ivCouponImage = ivCouponImage;
    this.ivCourseCover = ivCourseCover;
    this.ivFacultiesNewBadge = ivFacultiesNewBadge;
    this.ivFeaturedCourse = ivFeaturedCourse;
    this.ivFreeContentDropDown = ivFreeContentDropDown;
    this.ivLeft = ivLeft;
    this.ivLikesIcon = ivLikesIcon;
    this.ivNewFiles = ivNewFiles;
    this.ivNewTests = ivNewTests;
    this.ivNewVideos = ivNewVideos;
    this.ivNumFiles = ivNumFiles;
    this.ivNumTests = ivNumTests;
    this.ivNumVideos = ivNumVideos;
    this.ivSampling = ivSampling;
    // Stored in a TextView-typed field even though its name starts with iv.
    this.ivVideoRestriction = ivVideoRestriction;
    this.ivWhatsappShareCourse = ivWhatsappShareCourse;
    this.layoutIvCover = layoutIvCover;
    this.llAlert = llAlert;
    this.llAmountPaid = llAmountPaid;
    this.llBottomBtn = llBottomBtn;
    this.llCertificate = llCertificate;
    this.llChat = llChat;
    this.llContentSummary = llContentSummary;
    this.llCouponAssigned = llCouponAssigned;
    this.llCouponCharges = llCouponCharges;
    this.llCourseBundleTutor = llCourseBundleTutor;
    this.llCourseDiscount = llCourseDiscount;
    this.llCourseOverview = llCourseOverview;
    this.llDataPresent = llDataPresent;
    this.llDatePurchased = llDatePurchased;
    this.llDescription = llDescription;
    this.llDiscountResale = llDiscountResale;
    this.llDownloadReceipt = llDownloadReceipt;
    this.llFacultiesLabel = llFacultiesLabel;
    this.llFacultiesRv = llFacultiesRv;
    this.llFaculty = llFaculty;
    this.llFacultyLabel = llFacultyLabel;
    this.llFooterActionContainer = llFooterActionContainer;
    this.llFreeContentContainer = llFreeContentContainer;
    this.llGoLiveTutor = llGoLiveTutor;
    this.llHeaderActionContainer = llHeaderActionContainer;
    this.llImportCoupon = llImportCoupon;
    this.llImportInfo = llImportInfo;
    this.llInstallmentsPaymentSummary = llInstallmentsPaymentSummary;
    this.llInternetHandlingCharges = llInternetHandlingCharges;
    this.llLabel = llLabel;
    this.llLikeCourse = llLikeCourse;
    // This and llZoomLive below hold two separate LiveStreamBinding objects built over different
    // roots.
    this.llLiveStream = llLiveStream;
    this.llLiveStreamNew = llLiveStreamNew;
    this.llNoConnection = llNoConnection;
    this.llPayInstallments = llPayInstallments;
    this.llPaymentInstallmentsStudent = llPaymentInstallmentsStudent;
    this.llPaymentInstallmentsTutor = llPaymentInstallmentsTutor;
    this.llPaymentSummary = llPaymentSummary;
    this.llPriceDetails = llPriceDetails;
    this.llPricePreview = llPricePreview;
    this.llPromoCode = llPromoCode;
    this.llRecommendCourse = llRecommendCourse;
    this.llResalePrice = llResalePrice;
    this.llResources = llResources;
    this.llSamplingInfo = llSamplingInfo;
    this.llShareBtn = llShareBtn;
    this.llShareBtnHeader = llShareBtnHeader;
    this.llShareCourse = llShareCourse;
    this.llStateSelection = llStateSelection;
    this.llStudentPriceDetails = llStudentPriceDetails;
    this.llStudentVideoRestriction = llStudentVideoRestriction;
    this.llTutorPriceDetails = llTutorPriceDetails;
    this.llUnPurchased = llUnPurchased;
    this.llUpcomingNew = llUpcomingNew;
    this.llViewOnWeb = llViewOnWeb;
    this.llZoomLive = llZoomLive;
    this.llZoomLiveNew = llZoomLiveNew;
    this.rlPaymentSummary = rlPaymentSummary;
    this.rvCouponDisplay = rvCouponDisplay;
    this.rvFaculties = rvFaculties;
    this.rvFooter = rvFooter;
    this.rvFreeContent = rvFreeContent;
    this.rvMultipleValidity = rvMultipleValidity;
    this.rvPriceDetails = rvPriceDetails;
    this.shimmerViewContainer = shimmerViewContainer;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.testLayout = testLayout;
    this.tvAlert = tvAlert;
    this.tvAmountPaid = tvAmountPaid;
    this.tvAnotherCoupon = tvAnotherCoupon;
    this.tvCatSub = tvCatSub;
    this.tvChat = tvChat;
    this.tvClass = tvClass;
    this.tvClassLabel = tvClassLabel;
    this.tvCoachingName = tvCoachingName;
    this.tvCouponAction = tvCouponAction;
    this.tvCouponCode = tvCouponCode;
    this.tvCouponDiscount = tvCouponDiscount;
    this.tvCouponText = tvCouponText;
    this.tvCourseDesc = tvCourseDesc;
    this.tvCourseName = tvCourseName;
    this.tvCoverCourseName = tvCoverCourseName;
    this.tvDatePurchased = tvDatePurchased;
    this.tvDescription = tvDescription;
    this.tvDiscount = tvDiscount;
    this.tvDiscountResale = tvDiscountResale;
    this.tvEmblemViewAllCoupons = tvEmblemViewAllCoupons;
    this.tvFacultiesLabel = tvFacultiesLabel;
    this.tvFacultyLabel = tvFacultyLabel;
    this.tvFacultyMobile = tvFacultyMobile;
    this.tvFacultyName = tvFacultyName;
    this.tvFinalPrice = tvFinalPrice;
    this.tvFreeContentLabel = tvFreeContentLabel;
    this.tvFreeCourse = tvFreeCourse;
    this.tvImportInfo = tvImportInfo;
    this.tvIncreaseAmount = tvIncreaseAmount;
    this.tvInternetHandlingCharges = tvInternetHandlingCharges;
    this.tvLabelAmountPayable = tvLabelAmountPayable;
    this.tvLabelData = tvLabelData;
    this.tvLikeCourse = tvLikeCourse;
    this.tvLikesValue = tvLikesValue;
    this.tvMinCourseValue = tvMinCourseValue;
    this.tvNumFiles = tvNumFiles;
    this.tvNumTests = tvNumTests;
    this.tvNumVideos = tvNumVideos;
    this.tvPercentResaleShare = tvPercentResaleShare;
    this.tvPrice = tvPrice;
    this.tvPriceResale = tvPriceResale;
    this.tvReadMore = tvReadMore;
    this.tvRecommendCourse = tvRecommendCourse;
    this.tvResalePricing = tvResalePricing;
    this.tvResellerText = tvResellerText;
    this.tvRight = tvRight;
    this.tvSamplingLabel = tvSamplingLabel;
    this.tvShareStatus = tvShareStatus;
    this.tvShareWhatsapp = tvShareWhatsapp;
    this.tvShareWhatsappHeader = tvShareWhatsappHeader;
    this.tvStateSelected = tvStateSelected;
    this.tvStrip = tvStrip;
    this.tvStudentAmountPayable = tvStudentAmountPayable;
    this.tvStudentAmountPayableAmount = tvStudentAmountPayableAmount;
    this.tvStudentVideoRestriction = tvStudentVideoRestriction;
    this.tvSubject = tvSubject;
    this.tvSubjectLabel = tvSubjectLabel;
    this.tvTc = tvTc;
    this.tvTimings = tvTimings;
    this.tvTimingsLabel = tvTimingsLabel;
    this.tvTitleResale = tvTitleResale;
    this.tvViewAllFaculties = tvViewAllFaculties;
    this.tvViewAllFreeContent = tvViewAllFreeContent;
    this.tvViewOnWeb = tvViewOnWeb;
    this.tvViewPermissions = tvViewPermissions;
    this.videoLayout = videoLayout;
    this.viewCertificate = viewCertificate;
    this.viewContentArrow = viewContentArrow;
    this.viewContentText = viewContentText;
    this.viewPaymentInstallments = viewPaymentInstallments;
  }

  /**
   * Meets ViewBinding.getRoot with a RelativeLayout return type, so callers get the concrete
   * layout class without a cast; it returns the same object bind received.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates fragment_online_overview and binds it in one step. When attachToParent is true,
   * parent must be non-null, because parent.addView is then called on it directly; with
   * attachToParent false a null parent is accepted.
   */
  @NonNull
  public static OnlineOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root layout params suited to it;
    // attach is false so the call returns the layout's own root rather than the parent, which bind
    // needs because it casts that root to RelativeLayout.
    View root = inflater.inflate(R.layout.fragment_online_overview, parent, false);
    // Attaching happens here, before bind runs, so if bind then throws for a missing id, the
    // inflated root stays added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing id in the inflated layout surfaces from this call as bind's
    // NullPointerException.
    return bind(root);
  }

  /**
   * Builds a binding over an existing view tree. rootView must be a RelativeLayout, because the
   * final constructor call casts it; any other class throws ClassCastException, but only after all
   * lookups have succeeded.
   */
  @NonNull
  public static OnlineOverviewBinding bind(@NonNull View rootView) {
    // id is written before each lookup and read after the labeled block, so on failure it still
    // holds the id of the lookup that came back null.
    int id;
    // Labeled block used as one exit for every failure: each null check breaks out of it, skipping
    // all later lookups and the return, and control falls to the throw below. The block's last
    // statement returns, so a completed run never reaches that throw.
    missingId: {
      id = R.id.btn_bottom;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when none carries the id; the result is cast to the declared local type, so a view of
      // another class under this id throws ClassCastException instead of reaching the null check.
      Button btnBottom = ViewBindings.findChildViewById(rootView, id);
      if (btnBottom == null) {
        // Leaves the block with id still set to R.id.btn_bottom, which the error message then
        // names.
        break missingId;
      }

      id = R.id.btn_view_content;
      LinearLayout btnViewContent = ViewBindings.findChildViewById(rootView, id);
      if (btnViewContent == null) {
        break missingId;
      }

      // Worked case: if the layout had no R.id.cb_resale_t_c, the lookups for btn_bottom and
      // btn_view_content would succeed, this one would return null, id would still hold
      // cb_resale_t_c, and the thrown message would name that resource.
      id = R.id.cb_resale_t_c;
      CheckBox cbResaleTC = ViewBindings.findChildViewById(rootView, id);
      if (cbResaleTC == null) {
        break missingId;
      }

      id = R.id.cl_offline_delivery;
      // Included sub-layout: only its root is looked up here, as a plain View, so no class check
      // applies before it is handed to the nested bind.
      View clOfflineDelivery = ViewBindings.findChildViewById(rootView, id);
      if (clOfflineDelivery == null) {
        break missingId;
      }
      // Runs before the rest of this method's lookups; any exception from the nested bind
      // propagates straight out of this method without passing the throw at its end.
      OfflineDeliveryBinding binding_clOfflineDelivery = OfflineDeliveryBinding.bind(clOfflineDelivery);

      id = R.id.cl_shipment_delivery;
      View clShipmentDelivery = ViewBindings.findChildViewById(rootView, id);
      if (clShipmentDelivery == null) {
        break missingId;
      }
      // Same pattern as the offline delivery step: look up the included root, then wrap it
      // immediately in its own binding object.
      ShipmentDeliveryBinding binding_clShipmentDelivery = ShipmentDeliveryBinding.bind(clShipmentDelivery);

      id = R.id.couponRecyclerView;
      // Looked up as plain View to match the field type, so any view class under
      // R.id.couponRecyclerView is accepted here.
      View couponRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (couponRecyclerView == null) {
        break missingId;
      }

      id = R.id.cv_course_web;
      CardView cvCourseWeb = ViewBindings.findChildViewById(rootView, id);
      if (cvCourseWeb == null) {
        break missingId;
      }

      id = R.id.file_layout;
      RelativeLayout fileLayout = ViewBindings.findChildViewById(rootView, id);
      if (fileLayout == null) {
        break missingId;
      }

      id = R.id.installments_title;
      TextView installmentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (installmentsTitle == null) {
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

      // Resource names here mix snake_case and camelCase; the R.id constant must name the id
      // exactly as the layout declares it, or this line fails to compile rather than failing at
      // run time.
      id = R.id.ivCouponImage;
      ImageView ivCouponImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponImage == null) {
        break missingId;
      }

      id = R.id.iv_course_cover;
      ImageView ivCourseCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseCover == null) {
        break missingId;
      }

      id = R.id.iv_faculties_new_badge;
      ImageView ivFacultiesNewBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivFacultiesNewBadge == null) {
        break missingId;
      }

      id = R.id.iv_featured_course;
      ImageView ivFeaturedCourse = ViewBindings.findChildViewById(rootView, id);
      if (ivFeaturedCourse == null) {
        break missingId;
      }

      id = R.id.ivFreeContentDropDown;
      ImageView ivFreeContentDropDown = ViewBindings.findChildViewById(rootView, id);
      if (ivFreeContentDropDown == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_likes_icon;
      ImageView ivLikesIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLikesIcon == null) {
        break missingId;
      }

      id = R.id.iv_new_files;
      ImageView ivNewFiles = ViewBindings.findChildViewById(rootView, id);
      if (ivNewFiles == null) {
        break missingId;
      }

      id = R.id.iv_new_tests;
      ImageView ivNewTests = ViewBindings.findChildViewById(rootView, id);
      if (ivNewTests == null) {
        break missingId;
      }

      id = R.id.iv_new_videos;
      ImageView ivNewVideos = ViewBindings.findChildViewById(rootView, id);
      if (ivNewVideos == null) {
        break missingId;
      }

      id = R.id.iv_num_files;
      ImageView ivNumFiles = ViewBindings.findChildViewById(rootView, id);
      if (ivNumFiles == null) {
        break missingId;
      }

      id = R.id.iv_num_tests;
      ImageView ivNumTests = ViewBindings.findChildViewById(rootView, id);
      if (ivNumTests == null) {
        break missingId;
      }

      id = R.id.iv_num_videos;
      ImageView ivNumVideos = ViewBindings.findChildViewById(rootView, id);
      if (ivNumVideos == null) {
        break missingId;
      }

      id = R.id.iv_sampling;
      ImageView ivSampling = ViewBindings.findChildViewById(rootView, id);
      if (ivSampling == null) {
        break missingId;
      }

      id = R.id.iv_video_restriction;
      // The declared local type is TextView, so the view under R.id.iv_video_restriction is
      // checked against TextView, not ImageView.
      TextView ivVideoRestriction = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoRestriction == null) {
        break missingId;
      }

      id = R.id.iv_whatsapp_share_course;
      ImageView ivWhatsappShareCourse = ViewBindings.findChildViewById(rootView, id);
      if (ivWhatsappShareCourse == null) {
        break missingId;
      }

      id = R.id.layout_iv_cover;
      FrameLayout layoutIvCover = ViewBindings.findChildViewById(rootView, id);
      if (layoutIvCover == null) {
        break missingId;
      }

      id = R.id.ll_alert;
      LinearLayout llAlert = ViewBindings.findChildViewById(rootView, id);
      if (llAlert == null) {
        break missingId;
      }

      id = R.id.ll_amount_paid;
      LinearLayout llAmountPaid = ViewBindings.findChildViewById(rootView, id);
      if (llAmountPaid == null) {
        break missingId;
      }

      id = R.id.ll_bottom_btn;
      LinearLayout llBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBtn == null) {
        break missingId;
      }

      id = R.id.ll_certificate;
      View llCertificate = ViewBindings.findChildViewById(rootView, id);
      if (llCertificate == null) {
        break missingId;
      }
      // Wraps the included certificate layout; the raw root View found above is not stored
      // anywhere except inside that binding.
      CertificateBinding binding_llCertificate = CertificateBinding.bind(llCertificate);

      id = R.id.ll_chat;
      LinearLayout llChat = ViewBindings.findChildViewById(rootView, id);
      if (llChat == null) {
        break missingId;
      }

      id = R.id.ll_content_summary;
      LinearLayout llContentSummary = ViewBindings.findChildViewById(rootView, id);
      if (llContentSummary == null) {
        break missingId;
      }

      id = R.id.llCouponAssigned;
      // Declared as RelativeLayout, so a LinearLayout under R.id.llCouponAssigned would fail the
      // cast despite the ll prefix.
      RelativeLayout llCouponAssigned = ViewBindings.findChildViewById(rootView, id);
      if (llCouponAssigned == null) {
        break missingId;
      }

      id = R.id.ll_coupon_charges;
      LinearLayout llCouponCharges = ViewBindings.findChildViewById(rootView, id);
      if (llCouponCharges == null) {
        break missingId;
      }

      id = R.id.ll_course_bundle_tutor;
      View llCourseBundleTutor = ViewBindings.findChildViewById(rootView, id);
      if (llCourseBundleTutor == null) {
        break missingId;
      }
      // Included layout bound as soon as its root is found; if the nested bind throws, the lookups
      // after it in this method never run.
      CourseBundleTutorBinding binding_llCourseBundleTutor = CourseBundleTutorBinding.bind(llCourseBundleTutor);

      id = R.id.ll_course_discount;
      LinearLayout llCourseDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llCourseDiscount == null) {
        break missingId;
      }

      id = R.id.ll_course_overview;
      LinearLayout llCourseOverview = ViewBindings.findChildViewById(rootView, id);
      if (llCourseOverview == null) {
        break missingId;
      }

      id = R.id.ll_data_present;
      LinearLayout llDataPresent = ViewBindings.findChildViewById(rootView, id);
      if (llDataPresent == null) {
        break missingId;
      }

      id = R.id.ll_date_purchased;
      LinearLayout llDatePurchased = ViewBindings.findChildViewById(rootView, id);
      if (llDatePurchased == null) {
        break missingId;
      }

      id = R.id.llDescription;
      LinearLayout llDescription = ViewBindings.findChildViewById(rootView, id);
      if (llDescription == null) {
        break missingId;
      }

      id = R.id.ll_discount_resale;
      LinearLayout llDiscountResale = ViewBindings.findChildViewById(rootView, id);
      if (llDiscountResale == null) {
        break missingId;
      }

      id = R.id.ll_download_receipt;
      LinearLayout llDownloadReceipt = ViewBindings.findChildViewById(rootView, id);
      if (llDownloadReceipt == null) {
        break missingId;
      }

      id = R.id.ll_faculties_label;
      LinearLayout llFacultiesLabel = ViewBindings.findChildViewById(rootView, id);
      if (llFacultiesLabel == null) {
        break missingId;
      }

      id = R.id.ll_faculties_rv;
      LinearLayout llFacultiesRv = ViewBindings.findChildViewById(rootView, id);
      if (llFacultiesRv == null) {
        break missingId;
      }

      id = R.id.ll_faculty;
      LinearLayout llFaculty = ViewBindings.findChildViewById(rootView, id);
      if (llFaculty == null) {
        break missingId;
      }

      id = R.id.ll_faculty_label;
      LinearLayout llFacultyLabel = ViewBindings.findChildViewById(rootView, id);
      if (llFacultyLabel == null) {
        break missingId;
      }

      id = R.id.llFooterActionContainer;
      LinearLayout llFooterActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (llFooterActionContainer == null) {
        break missingId;
      }

      id = R.id.llFreeContentContainer;
      LinearLayout llFreeContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (llFreeContentContainer == null) {
        break missingId;
      }

      id = R.id.ll_go_live_tutor;
      LinearLayout llGoLiveTutor = ViewBindings.findChildViewById(rootView, id);
      if (llGoLiveTutor == null) {
        break missingId;
      }

      id = R.id.llHeaderActionContainer;
      LinearLayout llHeaderActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderActionContainer == null) {
        break missingId;
      }

      id = R.id.ll_import_coupon;
      LinearLayout llImportCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llImportCoupon == null) {
        break missingId;
      }

      id = R.id.ll_import_info;
      LinearLayout llImportInfo = ViewBindings.findChildViewById(rootView, id);
      if (llImportInfo == null) {
        break missingId;
      }

      id = R.id.ll_installments_payment_summary;
      View llInstallmentsPaymentSummary = ViewBindings.findChildViewById(rootView, id);
      if (llInstallmentsPaymentSummary == null) {
        break missingId;
      }
      // Wraps the included installments payment summary layout; later lookups depend on this call
      // returning normally.
      InstallmentsPaymentSummaryBinding binding_llInstallmentsPaymentSummary = InstallmentsPaymentSummaryBinding.bind(llInstallmentsPaymentSummary);

      id = R.id.ll_internet_handling_charges;
      LinearLayout llInternetHandlingCharges = ViewBindings.findChildViewById(rootView, id);
      if (llInternetHandlingCharges == null) {
        break missingId;
      }

      id = R.id.llLabel;
      LinearLayout llLabel = ViewBindings.findChildViewById(rootView, id);
      if (llLabel == null) {
        break missingId;
      }

      id = R.id.llLikeCourse;
      LinearLayout llLikeCourse = ViewBindings.findChildViewById(rootView, id);
      if (llLikeCourse == null) {
        break missingId;
      }

      id = R.id.ll_live_stream;
      View llLiveStream = ViewBindings.findChildViewById(rootView, id);
      if (llLiveStream == null) {
        break missingId;
      }
      // First of two LiveStreamBinding.bind calls; each call gets a different root, so each
      // result's fields point at views under that root only.
      LiveStreamBinding binding_llLiveStream = LiveStreamBinding.bind(llLiveStream);

      id = R.id.ll_live_stream_new;
      View llLiveStreamNew = ViewBindings.findChildViewById(rootView, id);
      if (llLiveStreamNew == null) {
        break missingId;
      }
      // Wraps the included layout rooted at R.id.ll_live_stream_new.
      LiveStreamNewBinding binding_llLiveStreamNew = LiveStreamNewBinding.bind(llLiveStreamNew);

      id = R.id.ll_no_connection;
      View llNoConnection = ViewBindings.findChildViewById(rootView, id);
      if (llNoConnection == null) {
        break missingId;
      }
      // Wraps the included layout rooted at R.id.ll_no_connection.
      NoConnectionBinding binding_llNoConnection = NoConnectionBinding.bind(llNoConnection);

      id = R.id.ll_pay_installments;
      View llPayInstallments = ViewBindings.findChildViewById(rootView, id);
      if (llPayInstallments == null) {
        break missingId;
      }
      // Wraps the included layout rooted at R.id.ll_pay_installments.
      PayInstallmentsBinding binding_llPayInstallments = PayInstallmentsBinding.bind(llPayInstallments);

      id = R.id.ll_payment_installments_student;
      View llPaymentInstallmentsStudent = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentInstallmentsStudent == null) {
        break missingId;
      }
      // Wraps the included layout rooted at R.id.ll_payment_installments_student.
      PaymentInstallmentsStudentBinding binding_llPaymentInstallmentsStudent = PaymentInstallmentsStudentBinding.bind(llPaymentInstallmentsStudent);

      id = R.id.ll_payment_installments_tutor;
      View llPaymentInstallmentsTutor = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentInstallmentsTutor == null) {
        break missingId;
      }
      // Wraps the included layout rooted at R.id.ll_payment_installments_tutor.
      PaymentInstallmentsTutorBinding binding_llPaymentInstallmentsTutor = PaymentInstallmentsTutorBinding.bind(llPaymentInstallmentsTutor);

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

      id = R.id.ll_price_preview;
      LinearLayout llPricePreview = ViewBindings.findChildViewById(rootView, id);
      if (llPricePreview == null) {
        break missingId;
      }

      id = R.id.ll_promo_code;
      LinearLayout llPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (llPromoCode == null) {
        break missingId;
      }

      id = R.id.llRecommendCourse;
      LinearLayout llRecommendCourse = ViewBindings.findChildViewById(rootView, id);
      if (llRecommendCourse == null) {
        break missingId;
      }

      id = R.id.ll_resale_price;
      LinearLayout llResalePrice = ViewBindings.findChildViewById(rootView, id);
      if (llResalePrice == null) {
        break missingId;
      }

      id = R.id.ll_resources;
      LinearLayout llResources = ViewBindings.findChildViewById(rootView, id);
      if (llResources == null) {
        break missingId;
      }

      id = R.id.ll_sampling_info;
      LinearLayout llSamplingInfo = ViewBindings.findChildViewById(rootView, id);
      if (llSamplingInfo == null) {
        break missingId;
      }

      id = R.id.ll_share_btn;
      LinearLayout llShareBtn = ViewBindings.findChildViewById(rootView, id);
      if (llShareBtn == null) {
        break missingId;
      }

      id = R.id.ll_share_btn_header;
      LinearLayout llShareBtnHeader = ViewBindings.findChildViewById(rootView, id);
      if (llShareBtnHeader == null) {
        break missingId;
      }

      id = R.id.ll_share_course;
      // Declared as ImageView, so the view under R.id.ll_share_course must be an ImageView or a
      // subclass even though its name starts with ll.
      ImageView llShareCourse = ViewBindings.findChildViewById(rootView, id);
      if (llShareCourse == null) {
        break missingId;
      }

      id = R.id.ll_state_selection;
      LinearLayout llStateSelection = ViewBindings.findChildViewById(rootView, id);
      if (llStateSelection == null) {
        break missingId;
      }

      id = R.id.llStudentPriceDetails;
      LinearLayout llStudentPriceDetails = ViewBindings.findChildViewById(rootView, id);
      if (llStudentPriceDetails == null) {
        break missingId;
      }

      id = R.id.ll_student_video_restriction;
      LinearLayout llStudentVideoRestriction = ViewBindings.findChildViewById(rootView, id);
      if (llStudentVideoRestriction == null) {
        break missingId;
      }

      id = R.id.llTutorPriceDetails;
      LinearLayout llTutorPriceDetails = ViewBindings.findChildViewById(rootView, id);
      if (llTutorPriceDetails == null) {
        break missingId;
      }

      id = R.id.ll_un_purchased;
      LinearLayout llUnPurchased = ViewBindings.findChildViewById(rootView, id);
      if (llUnPurchased == null) {
        break missingId;
      }

      id = R.id.ll_upcoming_new;
      View llUpcomingNew = ViewBindings.findChildViewById(rootView, id);
      if (llUpcomingNew == null) {
        break missingId;
      }
      // Wraps the included layout rooted at R.id.ll_upcoming_new.
      UpcomingNewBinding binding_llUpcomingNew = UpcomingNewBinding.bind(llUpcomingNew);

      id = R.id.ll_view_on_web;
      LinearLayout llViewOnWeb = ViewBindings.findChildViewById(rootView, id);
      if (llViewOnWeb == null) {
        break missingId;
      }

      id = R.id.ll_zoom_live;
      View llZoomLive = ViewBindings.findChildViewById(rootView, id);
      if (llZoomLive == null) {
        break missingId;
      }
      // Reuses LiveStreamBinding for a second include; the result is independent of
      // binding_llLiveStream, so the same binding class must fit both included roots.
      LiveStreamBinding binding_llZoomLive = LiveStreamBinding.bind(llZoomLive);

      id = R.id.ll_zoom_live_new;
      View llZoomLiveNew = ViewBindings.findChildViewById(rootView, id);
      if (llZoomLiveNew == null) {
        break missingId;
      }
      // Wraps the included layout rooted at R.id.ll_zoom_live_new.
      ZoomLiveNewBinding binding_llZoomLiveNew = ZoomLiveNewBinding.bind(llZoomLiveNew);

      id = R.id.rlPaymentSummary;
      RelativeLayout rlPaymentSummary = ViewBindings.findChildViewById(rootView, id);
      if (rlPaymentSummary == null) {
        break missingId;
      }

      id = R.id.rv_coupon_display;
      // Each RecyclerView lookup below checks the view's class and presence only; nothing about
      // its contents or adapter is checked.
      RecyclerView rvCouponDisplay = ViewBindings.findChildViewById(rootView, id);
      if (rvCouponDisplay == null) {
        break missingId;
      }

      id = R.id.rv_faculties;
      RecyclerView rvFaculties = ViewBindings.findChildViewById(rootView, id);
      if (rvFaculties == null) {
        break missingId;
      }

      id = R.id.rv_footer;
      RecyclerView rvFooter = ViewBindings.findChildViewById(rootView, id);
      if (rvFooter == null) {
        break missingId;
      }

      id = R.id.rvFreeContent;
      RecyclerView rvFreeContent = ViewBindings.findChildViewById(rootView, id);
      if (rvFreeContent == null) {
        break missingId;
      }

      id = R.id.rv_multiple_validity;
      RecyclerView rvMultipleValidity = ViewBindings.findChildViewById(rootView, id);
      if (rvMultipleValidity == null) {
        break missingId;
      }

      id = R.id.rvPriceDetails;
      RecyclerView rvPriceDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvPriceDetails == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      // The cast to ShimmerFrameLayout needs that library class at run time, and the view under
      // this id must be one.
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      // Found among the root's descendants, so the SwipeRefreshLayout sits inside the
      // RelativeLayout root rather than being the root.
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.test_layout;
      RelativeLayout testLayout = ViewBindings.findChildViewById(rootView, id);
      if (testLayout == null) {
        break missingId;
      }

      id = R.id.tv_alert;
      TextView tvAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvAlert == null) {
        break missingId;
      }

      id = R.id.tv_amount_paid;
      TextView tvAmountPaid = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountPaid == null) {
        break missingId;
      }

      id = R.id.tvAnotherCoupon;
      TextView tvAnotherCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvAnotherCoupon == null) {
        break missingId;
      }

      id = R.id.tv_cat_sub;
      TextView tvCatSub = ViewBindings.findChildViewById(rootView, id);
      if (tvCatSub == null) {
        break missingId;
      }

      id = R.id.tv_chat;
      TextView tvChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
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

      id = R.id.tv_coaching_name;
      TextView tvCoachingName = ViewBindings.findChildViewById(rootView, id);
      if (tvCoachingName == null) {
        break missingId;
      }

      id = R.id.tvCouponAction;
      TextView tvCouponAction = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponAction == null) {
        break missingId;
      }

      id = R.id.tvCouponCode;
      TextView tvCouponCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponCode == null) {
        break missingId;
      }

      id = R.id.tv_coupon_discount;
      TextView tvCouponDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponDiscount == null) {
        break missingId;
      }

      id = R.id.tvCouponText;
      TextView tvCouponText = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponText == null) {
        break missingId;
      }

      id = R.id.tv_course_desc;
      // The view under R.id.tv_course_desc must be an ExpandableTextView; a plain TextView there
      // would throw ClassCastException at this assignment.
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

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_discount_resale;
      TextView tvDiscountResale = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountResale == null) {
        break missingId;
      }

      id = R.id.tv_emblem_viewAllCoupons;
      TextView tvEmblemViewAllCoupons = ViewBindings.findChildViewById(rootView, id);
      if (tvEmblemViewAllCoupons == null) {
        break missingId;
      }

      id = R.id.tv_faculties_label;
      TextView tvFacultiesLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFacultiesLabel == null) {
        break missingId;
      }

      id = R.id.tv_faculty_label;
      TextView tvFacultyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFacultyLabel == null) {
        break missingId;
      }

      id = R.id.tv_faculty_mobile;
      TextView tvFacultyMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvFacultyMobile == null) {
        break missingId;
      }

      id = R.id.tv_faculty_name;
      TextView tvFacultyName = ViewBindings.findChildViewById(rootView, id);
      if (tvFacultyName == null) {
        break missingId;
      }

      id = R.id.tv_final_price;
      TextView tvFinalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFinalPrice == null) {
        break missingId;
      }

      id = R.id.tvFreeContentLabel;
      TextView tvFreeContentLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeContentLabel == null) {
        break missingId;
      }

      id = R.id.tv_free_course;
      TextView tvFreeCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeCourse == null) {
        break missingId;
      }

      id = R.id.tv_import_info;
      TextView tvImportInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvImportInfo == null) {
        break missingId;
      }

      id = R.id.tv_increaseAmount;
      TextView tvIncreaseAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvIncreaseAmount == null) {
        break missingId;
      }

      id = R.id.tv_internet_handling_charges;
      TextView tvInternetHandlingCharges = ViewBindings.findChildViewById(rootView, id);
      if (tvInternetHandlingCharges == null) {
        break missingId;
      }

      id = R.id.tv_label_amount_payable;
      TextView tvLabelAmountPayable = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelAmountPayable == null) {
        break missingId;
      }

      id = R.id.tv_label_data;
      TextView tvLabelData = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelData == null) {
        break missingId;
      }

      id = R.id.tvLikeCourse;
      TextView tvLikeCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCourse == null) {
        break missingId;
      }

      id = R.id.tv_likes_value;
      TextView tvLikesValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLikesValue == null) {
        break missingId;
      }

      id = R.id.tv_min_course_value;
      TextView tvMinCourseValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMinCourseValue == null) {
        break missingId;
      }

      id = R.id.tv_num_files;
      TextView tvNumFiles = ViewBindings.findChildViewById(rootView, id);
      if (tvNumFiles == null) {
        break missingId;
      }

      id = R.id.tv_num_tests;
      TextView tvNumTests = ViewBindings.findChildViewById(rootView, id);
      if (tvNumTests == null) {
        break missingId;
      }

      id = R.id.tv_num_videos;
      TextView tvNumVideos = ViewBindings.findChildViewById(rootView, id);
      if (tvNumVideos == null) {
        break missingId;
      }

      id = R.id.tv_percent_resale_share;
      TextView tvPercentResaleShare = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentResaleShare == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_resale;
      TextView tvPriceResale = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceResale == null) {
        break missingId;
      }

      id = R.id.tv_read_more;
      TextView tvReadMore = ViewBindings.findChildViewById(rootView, id);
      if (tvReadMore == null) {
        break missingId;
      }

      id = R.id.tvRecommendCourse;
      TextView tvRecommendCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendCourse == null) {
        break missingId;
      }

      id = R.id.tv_resale_pricing;
      TextView tvResalePricing = ViewBindings.findChildViewById(rootView, id);
      if (tvResalePricing == null) {
        break missingId;
      }

      id = R.id.tvResellerText;
      TextView tvResellerText = ViewBindings.findChildViewById(rootView, id);
      if (tvResellerText == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_sampling_label;
      TextView tvSamplingLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSamplingLabel == null) {
        break missingId;
      }

      id = R.id.tv_share_status;
      TextView tvShareStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvShareStatus == null) {
        break missingId;
      }

      id = R.id.tv_share_whatsapp;
      TextView tvShareWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (tvShareWhatsapp == null) {
        break missingId;
      }

      id = R.id.tv_share_whatsapp_header;
      TextView tvShareWhatsappHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvShareWhatsappHeader == null) {
        break missingId;
      }

      id = R.id.tv_state_selected;
      TextView tvStateSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvStateSelected == null) {
        break missingId;
      }

      id = R.id.tv_strip;
      TextView tvStrip = ViewBindings.findChildViewById(rootView, id);
      if (tvStrip == null) {
        break missingId;
      }

      id = R.id.tvStudentAmountPayable;
      TextView tvStudentAmountPayable = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentAmountPayable == null) {
        break missingId;
      }

      id = R.id.tvStudentAmountPayableAmount;
      TextView tvStudentAmountPayableAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentAmountPayableAmount == null) {
        break missingId;
      }

      id = R.id.tv_student_video_restriction;
      TextView tvStudentVideoRestriction = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentVideoRestriction == null) {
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
      TextView tvTc = ViewBindings.findChildViewById(rootView, id);
      if (tvTc == null) {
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

      id = R.id.tv_titleResale;
      TextView tvTitleResale = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleResale == null) {
        break missingId;
      }

      id = R.id.tv_view_all_faculties;
      TextView tvViewAllFaculties = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAllFaculties == null) {
        break missingId;
      }

      id = R.id.tvViewAllFreeContent;
      TextView tvViewAllFreeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAllFreeContent == null) {
        break missingId;
      }

      id = R.id.tv_view_on_web;
      TextView tvViewOnWeb = ViewBindings.findChildViewById(rootView, id);
      if (tvViewOnWeb == null) {
        break missingId;
      }

      id = R.id.tv_view_permissions;
      TextView tvViewPermissions = ViewBindings.findChildViewById(rootView, id);
      if (tvViewPermissions == null) {
        break missingId;
      }

      id = R.id.video_layout;
      RelativeLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.view_certificate;
      // Plain View again, so any view class under R.id.view_certificate passes.
      View viewCertificate = ViewBindings.findChildViewById(rootView, id);
      if (viewCertificate == null) {
        break missingId;
      }

      id = R.id.viewContentArrow;
      ImageView viewContentArrow = ViewBindings.findChildViewById(rootView, id);
      if (viewContentArrow == null) {
        break missingId;
      }

      id = R.id.viewContentText;
      TextView viewContentText = ViewBindings.findChildViewById(rootView, id);
      if (viewContentText == null) {
        break missingId;
      }

      id = R.id.view_payment_installments;
      // Last lookup; getting past this check means every id above resolved and every nested bind
      // returned.
      View viewPaymentInstallments = ViewBindings.findChildViewById(rootView, id);
      if (viewPaymentInstallments == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast assumes rootView is a RelativeLayout;
      // included layouts go in as their binding_ locals while the rest go in as the views
      // themselves, in the constructor's exact parameter order.
      return new OnlineOverviewBinding((RelativeLayout) rootView, btnBottom, btnViewContent,
          cbResaleTC, binding_clOfflineDelivery, binding_clShipmentDelivery, couponRecyclerView,
          cvCourseWeb, fileLayout, installmentsTitle, ivBook, ivClass, ivClock, ivCouponImage,
          ivCourseCover, ivFacultiesNewBadge, ivFeaturedCourse, ivFreeContentDropDown, ivLeft,
          ivLikesIcon, ivNewFiles, ivNewTests, ivNewVideos, ivNumFiles, ivNumTests, ivNumVideos,
          ivSampling, ivVideoRestriction, ivWhatsappShareCourse, layoutIvCover, llAlert,
          llAmountPaid, llBottomBtn, binding_llCertificate, llChat, llContentSummary,
          llCouponAssigned, llCouponCharges, binding_llCourseBundleTutor, llCourseDiscount,
          llCourseOverview, llDataPresent, llDatePurchased, llDescription, llDiscountResale,
          llDownloadReceipt, llFacultiesLabel, llFacultiesRv, llFaculty, llFacultyLabel,
          llFooterActionContainer, llFreeContentContainer, llGoLiveTutor, llHeaderActionContainer,
          llImportCoupon, llImportInfo, binding_llInstallmentsPaymentSummary,
          llInternetHandlingCharges, llLabel, llLikeCourse, binding_llLiveStream,
          binding_llLiveStreamNew, binding_llNoConnection, binding_llPayInstallments,
          binding_llPaymentInstallmentsStudent, binding_llPaymentInstallmentsTutor, llPaymentSummary,
          llPriceDetails, llPricePreview, llPromoCode, llRecommendCourse, llResalePrice,
          llResources, llSamplingInfo, llShareBtn, llShareBtnHeader, llShareCourse,
          llStateSelection, llStudentPriceDetails, llStudentVideoRestriction, llTutorPriceDetails,
          llUnPurchased, binding_llUpcomingNew, llViewOnWeb, binding_llZoomLive,
          binding_llZoomLiveNew, rlPaymentSummary, rvCouponDisplay, rvFaculties, rvFooter,
          rvFreeContent, rvMultipleValidity, rvPriceDetails, shimmerViewContainer,
          swipeRefreshLayout, testLayout, tvAlert, tvAmountPaid, tvAnotherCoupon, tvCatSub, tvChat,
          tvClass, tvClassLabel, tvCoachingName, tvCouponAction, tvCouponCode, tvCouponDiscount,
          tvCouponText, tvCourseDesc, tvCourseName, tvCoverCourseName, tvDatePurchased,
          tvDescription, tvDiscount, tvDiscountResale, tvEmblemViewAllCoupons, tvFacultiesLabel,
          tvFacultyLabel, tvFacultyMobile, tvFacultyName, tvFinalPrice, tvFreeContentLabel,
          tvFreeCourse, tvImportInfo, tvIncreaseAmount, tvInternetHandlingCharges,
          tvLabelAmountPayable, tvLabelData, tvLikeCourse, tvLikesValue, tvMinCourseValue,
          tvNumFiles, tvNumTests, tvNumVideos, tvPercentResaleShare, tvPrice, tvPriceResale,
          tvReadMore, tvRecommendCourse, tvResalePricing, tvResellerText, tvRight, tvSamplingLabel,
          tvShareStatus, tvShareWhatsapp, tvShareWhatsappHeader, tvStateSelected, tvStrip,
          tvStudentAmountPayable, tvStudentAmountPayableAmount, tvStudentVideoRestriction,
          tvSubject, tvSubjectLabel, tvTc, tvTimings, tvTimingsLabel, tvTitleResale,
          tvViewAllFaculties, tvViewAllFreeContent, tvViewOnWeb, tvViewPermissions, videoLayout,
          viewCertificate, viewContentArrow, viewContentText, viewPaymentInstallments);
    }
    // Reached only through break missingId. getResourceName turns the numeric id into its
    // package:type/entry form, so a missing cb_resale_t_c yields a name ending in
    // id/cb_resale_t_c; if the resources do not know the id, getResourceName itself throws
    // Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, since the lookups stop at the first null; concat
    // joins the fixed prefix with the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
