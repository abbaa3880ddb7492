/*
 * Holds typed references to the views of the fragment_class_test_section layout so callers can
 * reach them without repeated lookups. inflate builds the view tree from that layout, optionally
 * adds it to a parent, and hands the root to bind. bind looks up each of the 15 required children
 * by id and passes them, with the root cast to ConstraintLayout, to the constructor. The first
 * child that cannot be found stops the lookups and is named in a NullPointerException. All fields
 * are final and set once, so a binding always points at one view tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import co.edvin.yaakj.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ClassTestSectionBinding implements ViewBinding {
  /**
   * Root of the bound tree, the same object bind received; getRoot returns it as the view to
   * attach or return when the layout is shown.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button assignTestButton;

  @NonNull
  public final CheckBox enableSectionsCheckBox;

  @NonNull
  public final EditText testMarksEditText;

  @NonNull
  public final LinearLayout addClassSectionLayout;

  @NonNull
  public final LinearLayout classSectionsEnabledLayout;

  @NonNull
  public final LinearLayout editTestMarksLayout;

  @NonNull
  public final LinearLayout enableSectionLayout;

  @NonNull
  public final LinearLayout rvSectionsLayout;

  @NonNull
  public final LinearLayout testMarksLayout;

  /**
   * Only the reference is held here; this binding sets no adapter or layout manager on the list,
   * so the caller has to.
   */
  @NonNull
  public final RecyclerView sectionsRecyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView addSectionText;

  @NonNull
  public final TextView noSectionsText;

  @NonNull
  public final TextView sectionsHeaderText;

  @NonNull
  public final TextView testMarksText;

  /**
   * Stores the given views as they are, without checks. bind is the path that guarantees every
   * argument was found in the same tree, so a direct call leaves that match to the caller.
   */
  public ClassTestSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button assignTestButton, @NonNull CheckBox enableSectionsCheckBox,
      @NonNull EditText testMarksEditText, @NonNull LinearLayout addClassSectionLayout,
      @NonNull LinearLayout classSectionsEnabledLayout, @NonNull LinearLayout editTestMarksLayout,
      @NonNull LinearLayout enableSectionLayout, @NonNull LinearLayout rvSectionsLayout,
      @NonNull LinearLayout testMarksLayout, @NonNull RecyclerView sectionsRecyclerView,
      @NonNull NestedScrollView scrollView, @NonNull TextView addSectionText,
      @NonNull TextView noSectionsText, @NonNull TextView sectionsHeaderText,
      @NonNull TextView testMarksText) {
    this.rootView = rootView;
    this.assignTestButton = assignTestButton;
    this.enableSectionsCheckBox = enableSectionsCheckBox;
    this.testMarksEditText = testMarksEditText;
    this.addClassSectionLayout = addClassSectionLayout;
    this.classSectionsEnabledLayout = classSectionsEnabledLayout;
    this.editTestMarksLayout = editTestMarksLayout;
    this.enableSectionLayout = enableSectionLayout;
    this.rvSectionsLayout = rvSectionsLayout;
    this.testMarksLayout = testMarksLayout;
    this.sectionsRecyclerView = sectionsRecyclerView;
    this.scrollView = scrollView;
    this.addSectionText = addSectionText;
    this.noSectionsText = noSectionsText;
    this.sectionsHeaderText = sectionsHeaderText;
    this.testMarksText = testMarksText;
  }

  /**
   * Satisfies ViewBinding by returning the stored root, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the tree from fragment_class_test_section and binds it. parent may be null only when
   * attachToParent is false, because parent.addView is called without a null check; true with a
   * null parent throws a NullPointerException.
   */
  @NonNull
  public static ClassTestSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets the inflater use parent to make layout params
    // for the root, while attaching is left to the explicit addView below, so the root is added
    // before bind runs.
    View root = inflater.inflate(R.layout.fragment_class_test_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root itself, so its cast to ConstraintLayout holds only while the
    // layout's top element is a ConstraintLayout.
    return bind(root);
  }

  /**
   * Finds each required child under rootView by id, in a fixed order, and builds the binding from
   * them. ViewBindings.findChildViewById searches each child of rootView and that child's
   * descendants, not rootView itself, and yields null if rootView is not a ViewGroup, which here
   * shows up as b_assign_test being reported missing.
   */
  @NonNull
  public static ClassTestSectionBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first view that is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup so that after a break it still names the view that
      // failed. The order of these steps decides which id is reported when several are absent:
      // with both b_assign_test and et_test_marks missing, only b_assign_test is named.
      id = R.id.b_assign_test;
      Button assignTestButton = ViewBindings.findChildViewById(rootView, id);
      if (assignTestButton == null) {
        break missingId;
      }

      id = R.id.cb_class_test_enable_sections;
      CheckBox enableSectionsCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (enableSectionsCheckBox == null) {
        break missingId;
      }

      id = R.id.et_test_marks;
      EditText testMarksEditText = ViewBindings.findChildViewById(rootView, id);
      if (testMarksEditText == null) {
        break missingId;
      }

      id = R.id.ll_add_class_section;
      LinearLayout addClassSectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (addClassSectionLayout == null) {
        break missingId;
      }

      id = R.id.ll_class_sections_enabled;
      LinearLayout classSectionsEnabledLayout = ViewBindings.findChildViewById(rootView, id);
      if (classSectionsEnabledLayout == null) {
        break missingId;
      }

      id = R.id.ll_edit_test_marks;
      LinearLayout editTestMarksLayout = ViewBindings.findChildViewById(rootView, id);
      if (editTestMarksLayout == null) {
        break missingId;
      }

      id = R.id.ll_enable_section;
      LinearLayout enableSectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (enableSectionLayout == null) {
        break missingId;
      }

      id = R.id.ll_rv_sections;
      LinearLayout rvSectionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (rvSectionsLayout == null) {
        break missingId;
      }

      id = R.id.ll_test_marks;
      LinearLayout testMarksLayout = ViewBindings.findChildViewById(rootView, id);
      if (testMarksLayout == null) {
        break missingId;
      }

      id = R.id.rv_sections;
      RecyclerView sectionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (sectionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_add_section;
      TextView addSectionText = ViewBindings.findChildViewById(rootView, id);
      if (addSectionText == null) {
        break missingId;
      }

      id = R.id.tv_no_sections_created;
      TextView noSectionsText = ViewBindings.findChildViewById(rootView, id);
      if (noSectionsText == null) {
        break missingId;
      }

      id = R.id.tv_sections_header;
      TextView sectionsHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (sectionsHeaderText == null) {
        break missingId;
      }

      id = R.id.tv_test_marks;
      TextView testMarksText = ViewBindings.findChildViewById(rootView, id);
      if (testMarksText == null) {
        break missingId;
      }

      // Reached only when all 15 lookups succeeded; the cast throws ClassCastException if rootView
      // is not a ConstraintLayout.
      return new ClassTestSectionBinding((ConstraintLayout) rootView, assignTestButton,
          enableSectionsCheckBox, testMarksEditText, addClassSectionLayout,
          classSectionsEnabledLayout, editTestMarksLayout, enableSectionLayout, rvSectionsLayout,
          testMarksLayout, sectionsRecyclerView, scrollView, addSectionText, noSectionsText,
          sectionsHeaderText, testMarksText);
    }
    // getResourceName turns the numeric id into its full name of the form package:id/entry, for
    // example one ending in id/rv_sections when the list is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
