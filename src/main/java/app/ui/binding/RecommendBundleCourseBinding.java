/*
 * Gives typed, final references to the views of the activity_recommend_bundle_course layout, which
 * has a ConstraintLayout root. The inflate overloads build the tree without attaching, add it to a
 * parent if asked, and call bind. bind finds each child by id in a fixed order. Two children,
 * sectionItem and selectedCourse, are wrapped in nested bindings (HeaderItemBinding and
 * RecommendCourseBinding), and contentRoot is the root itself rather than a looked-up child. The
 * result is a new instance, or a NullPointerException naming the first id that was absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import co.edvin.yaakj.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecommendBundleCourseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnBottom;

  @NonNull
  public final ConstraintLayout clSectionItem;

  @NonNull
  public final CardView clSelectedCourse;

  /**
   * Same object as rootView, with the same type; it is set from the root, not found by id.
   */
  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final CardView llBottomBtn;

  @NonNull
  public final ConstraintLayout mainArea;

  @NonNull
  public final RecyclerView rvCourseList;

  @NonNull
  public final RecyclerView rvPriceList;

  /**
   * Nested binding whose root is the child with id sectionItem. It is separate from clSectionItem,
   * which comes from id cl_sectionItem.
   */
  @NonNull
  public final HeaderItemBinding sectionItem;

  /**
   * Nested binding whose root is the child with id selectedCourse. It is distinct from
   * clSelectedCourse, found under cl_selectedCourse.
   */
  @NonNull
  public final RecommendCourseBinding selectedCourse;

  @NonNull
  public final NestedScrollView svContent;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTermsConditions;

  /**
   * Stores references only; bind supplies the same object for rootView and contentRoot.
   */
  public RecommendBundleCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnBottom, @NonNull ConstraintLayout clSectionItem,
      @NonNull CardView clSelectedCourse, @NonNull ConstraintLayout contentRoot,
      @NonNull CardView llBottomBtn, @NonNull ConstraintLayout mainArea,
      @NonNull RecyclerView rvCourseList, @NonNull RecyclerView rvPriceList,
      @NonNull HeaderItemBinding sectionItem, @NonNull RecommendCourseBinding selectedCourse,
      @NonNull NestedScrollView svContent, @NonNull Toolbar toolbar, @NonNull TextView tvPrice,
      @NonNull TextView tvTermsConditions) {
    this.rootView = rootView;
    this.btnBottom = btnBottom;
    this.clSectionItem = clSectionItem;
    this.clSelectedCourse = clSelectedCourse;
    this.contentRoot = contentRoot;
    this.llBottomBtn = llBottomBtn;
    this.mainArea = mainArea;
    this.rvCourseList = rvCourseList;
    this.rvPriceList = rvPriceList;
    this.sectionItem = sectionItem;
    this.selectedCourse = selectedCourse;
    this.svContent = svContent;
    this.toolbar = toolbar;
    this.tvPrice = tvPrice;
    this.tvTermsConditions = tvTermsConditions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendBundleCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with no parent and no attaching, so the root gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendBundleCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so the return value is this layout's root, and bind receives that root
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_recommend_bundle_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendBundleCourseBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id set.
    int id;
    missingId: {
      id = R.id.btn_bottom;
      Button btnBottom = ViewBindings.findChildViewById(rootView, id);
      if (btnBottom == null) {
        break missingId;
      }

      id = R.id.cl_sectionItem;
      ConstraintLayout clSectionItem = ViewBindings.findChildViewById(rootView, id);
      if (clSectionItem == null) {
        break missingId;
      }

      id = R.id.cl_selectedCourse;
      CardView clSelectedCourse = ViewBindings.findChildViewById(rootView, id);
      if (clSelectedCourse == null) {
        break missingId;
      }

      // Taken from the root itself, so it can never be missing and id keeps its previous value.
      // Because the cast runs here, a root that is not a ConstraintLayout throws
      // ClassCastException before ll_bottom_btn and the later ids are looked up.
      ConstraintLayout contentRoot = (ConstraintLayout) rootView;

      id = R.id.ll_bottom_btn;
      CardView llBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBtn == null) {
        break missingId;
      }

      id = R.id.main_area;
      ConstraintLayout mainArea = ViewBindings.findChildViewById(rootView, id);
      if (mainArea == null) {
        break missingId;
      }

      id = R.id.rv_courseList;
      RecyclerView rvCourseList = ViewBindings.findChildViewById(rootView, id);
      if (rvCourseList == null) {
        break missingId;
      }

      id = R.id.rv_priceList;
      RecyclerView rvPriceList = ViewBindings.findChildViewById(rootView, id);
      if (rvPriceList == null) {
        break missingId;
      }

      id = R.id.sectionItem;
      View sectionItem = ViewBindings.findChildViewById(rootView, id);
      if (sectionItem == null) {
        break missingId;
      }
      // The nested bind runs as soon as its anchor is found. Anything it throws leaves this method
      // before selectedCourse and the later ids are checked.
      HeaderItemBinding binding_sectionItem = HeaderItemBinding.bind(sectionItem);

      id = R.id.selectedCourse;
      View selectedCourse = ViewBindings.findChildViewById(rootView, id);
      if (selectedCourse == null) {
        break missingId;
      }
      // Same pattern for selectedCourse. It runs only after the header binding succeeded.
      RecommendCourseBinding binding_selectedCourse = RecommendCourseBinding.bind(selectedCourse);

      id = R.id.sv_content;
      NestedScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_terms_conditions;
      TextView tvTermsConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsConditions == null) {
        break missingId;
      }

      // rootView and contentRoot receive the same object here. Both nested bindings are passed in
      // place of their anchor views.
      return new RecommendBundleCourseBinding((ConstraintLayout) rootView, btnBottom,
          clSectionItem, clSelectedCourse, contentRoot, llBottomBtn, mainArea, rvCourseList,
          rvPriceList, binding_sectionItem, binding_selectedCourse, svContent, toolbar, tvPrice,
          tvTermsConditions);
    }
    // Names the id from the failing lookup. For example, if only tv_price is absent, every earlier
    // lookup passed, id equals R.id.tv_price, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
