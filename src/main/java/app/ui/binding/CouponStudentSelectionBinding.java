/*
 * Gives typed, final references to the views of the coupon student-selection layout, whose root is
 * a RelativeLayout. Both inflate overloads end in the three-argument one, which inflates
 * R.layout.coupon_student_selection and hands the root to bind. bind looks up eighteen required
 * children in a fixed order and casts each to its declared type. It then either passes them all,
 * with the root, to the constructor or throws a NullPointerException naming the first ID it could
 * not find. The constructor only stores the references and performs no checks of its own.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class CouponStudentSelectionBinding implements ViewBinding {
  /**
   * Holds the exact view given to bind, cast to RelativeLayout; getRoot returns it with that
   * narrowed type.
   */
  public final RelativeLayout rootView;

  public final Button button;

  public final CardView buttonContainer;

  public final LinearLayout content;

  public final LinearLayout countSelectedLayout;

  public final AppCompatEditText etSearch;

  public final ImageView imview1;

  public final AppCompatImageView ivSearch;

  public final LinearLayout llNotFound;

  public final LinearLayout notEmptyContent;

  public final RecyclerView recyclerView;

  public final LinearLayout searchLayout;

  public final RelativeLayout selectStudentsTag;

  public final TextView selectdeselectStudent;

  public final TextView selectedStudents;

  public final LinearLayout studentSelectDescription;

  public final TextView titleEligible;

  public final Toolbar toolbar;

  public final TextView tvFilter;

  /**
   * Stores the arguments as given. Only bind guarantees they are non-null, so constructing
   * directly with nulls bypasses the missing-view check.
   */
  public CouponStudentSelectionBinding(
      RelativeLayout rootView,
      Button button,
      CardView buttonContainer,
      LinearLayout content,
      LinearLayout countSelectedLayout,
      AppCompatEditText etSearch,
      ImageView imview1,
      AppCompatImageView ivSearch,
      LinearLayout llNotFound,
      LinearLayout notEmptyContent,
      RecyclerView recyclerView,
      LinearLayout searchLayout,
      RelativeLayout selectStudentsTag,
      TextView selectdeselectStudent,
      TextView selectedStudents,
      LinearLayout studentSelectDescription,
      TextView titleEligible,
      Toolbar toolbar,
      TextView tvFilter) {
    this.rootView = rootView;
    this.button = button;
    this.buttonContainer = buttonContainer;
    this.content = content;
    this.countSelectedLayout = countSelectedLayout;
    this.etSearch = etSearch;
    this.imview1 = imview1;
    this.ivSearch = ivSearch;
    this.llNotFound = llNotFound;
    this.notEmptyContent = notEmptyContent;
    this.recyclerView = recyclerView;
    this.searchLayout = searchLayout;
    this.selectStudentsTag = selectStudentsTag;
    this.selectdeselectStudent = selectdeselectStudent;
    this.selectedStudents = selectedStudents;
    this.studentSelectDescription = studentSelectDescription;
    this.titleEligible = titleEligible;
    this.toolbar = toolbar;
    this.tvFilter = tvFilter;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * This method casts view to RelativeLayout only when it constructs the result, so a missing
   * child is reported before any mismatch in the root's type.
   */
  public static CouponStudentSelectionBinding bind(View view) {
    int viewId = R.id.button;
    // Each result is cast to the expected class. A view that has the right ID but another class
    // fails with ClassCastException instead of the missing-view message.
    Button button = (Button) ViewBindings.findChildViewById(view, viewId);
    if (button != null) {
      // co.edvin.yaakj.R written out in full is the same class as the imported R used for the
      // first lookup.
      viewId = co.edvin.yaakj.R.id.button_container;
      CardView buttonContainer = (CardView) ViewBindings.findChildViewById(view, viewId);
      if (buttonContainer != null) {
        // content takes its ID from com.google.android.material.R, the second R class used here besides the app's
        // own.
        viewId = com.google.android.material.R.id.content;
        LinearLayout content = (LinearLayout) ViewBindings.findChildViewById(view, viewId);
        if (content != null) {
          // Lookups run strictly in order and stop at the first null, so later IDs are never
          // checked once an earlier one is missing.
          viewId = co.edvin.yaakj.R.id.countSelectedLayout;
          LinearLayout countSelectedLayout = (LinearLayout) ViewBindings.findChildViewById(view, viewId);
          if (countSelectedLayout != null) {
            viewId = co.edvin.yaakj.R.id.et_search;
            AppCompatEditText etSearch = (AppCompatEditText) ViewBindings.findChildViewById(view, viewId);
            if (etSearch != null) {
              viewId = co.edvin.yaakj.R.id.imview1;
              ImageView imview1 = (ImageView) ViewBindings.findChildViewById(view, viewId);
              if (imview1 != null) {
                viewId = co.edvin.yaakj.R.id.iv_search;
                AppCompatImageView ivSearch = (AppCompatImageView) ViewBindings.findChildViewById(view, viewId);
                if (ivSearch != null) {
                  // viewId always holds the ID of the lookup in progress. If ll_not_found is
                  // absent, the first seven lookups succeed and the thrown message names
                  // ll_not_found, not any later ID that may also be missing.
                  viewId = co.edvin.yaakj.R.id.ll_not_found;
                  LinearLayout llNotFound = (LinearLayout) ViewBindings.findChildViewById(view, viewId);
                  if (llNotFound != null) {
                    viewId = co.edvin.yaakj.R.id.notEmptyContent;
                    LinearLayout notEmptyContent = (LinearLayout) ViewBindings.findChildViewById(view, viewId);
                    if (notEmptyContent != null) {
                      viewId = co.edvin.yaakj.R.id.recyclerView;
                      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, viewId);
                      if (recyclerView != null) {
                        viewId = co.edvin.yaakj.R.id.search_layout;
                        LinearLayout searchLayout = (LinearLayout) ViewBindings.findChildViewById(view, viewId);
                        if (searchLayout != null) {
                          viewId = co.edvin.yaakj.R.id.selectStudentsTag;
                          RelativeLayout selectStudentsTag = (RelativeLayout) ViewBindings.findChildViewById(view, viewId);
                          if (selectStudentsTag != null) {
                            viewId = co.edvin.yaakj.R.id.selectdeselectStudent;
                            TextView selectdeselectStudent = (TextView) ViewBindings.findChildViewById(view, viewId);
                            if (selectdeselectStudent != null) {
                              viewId = co.edvin.yaakj.R.id.selectedStudents;
                              TextView selectedStudents = (TextView) ViewBindings.findChildViewById(view, viewId);
                              if (selectedStudents != null) {
                                viewId = co.edvin.yaakj.R.id.studentSelectDescription;
                                LinearLayout studentSelectDescription = (LinearLayout) ViewBindings.findChildViewById(view, viewId);
                                if (studentSelectDescription != null) {
                                  viewId = co.edvin.yaakj.R.id.title_eligible;
                                  TextView titleEligible = (TextView) ViewBindings.findChildViewById(view, viewId);
                                  if (titleEligible != null) {
                                    viewId = co.edvin.yaakj.R.id.toolbar;
                                    // toolbar is the AppCompat Toolbar, so the layout must declare
                                    // that class or a subclass of it for this ID, or the cast
                                    // fails.
                                    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, viewId);
                                    if (toolbar != null) {
                                      viewId = co.edvin.yaakj.R.id.tvFilter;
                                      TextView tvFilter = (TextView) ViewBindings.findChildViewById(view, viewId);
                                      if (tvFilter != null) {
                                        // Reached only when all eighteen lookups returned non-null
                                        // views. The argument order must match the constructor
                                        // parameters exactly, because several have identical types
                                        // and a swap would still compile.
                                        return new CouponStudentSelectionBinding((RelativeLayout) view, button, buttonContainer, content, countSelectedLayout, etSearch, imview1, ivSearch, llNotFound, notEmptyContent, recyclerView, searchLayout, selectStudentsTag, selectdeselectStudent, selectedStudents, studentSelectDescription, titleEligible, toolbar, tvFilter);
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }

    // Reports the first required child view that was not found.
    String resourceName = view.getResources().getResourceName(viewId);
    // getResourceName turns the numeric ID into its resource name, so the message is readable.
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * With no parent, the inflater has no layout to generate params from, so the root's XML layout_
   * attributes are not applied as LayoutParams.
   */
  public static CouponStudentSelectionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CouponStudentSelectionBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned View is the layout's own root,
    // which bind requires; attaching happens separately below.
    View root = inflater.inflate(co.edvin.yaakj.R.layout.coupon_student_selection, parent, false);
    // attachToParent true requires a non-null parent; the one-argument overload avoids this by
    // passing false.
    if (attachToParent) {
      parent.addView(root);
    }

    return bind(root);
  }
}
