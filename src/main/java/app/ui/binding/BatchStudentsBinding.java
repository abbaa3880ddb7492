/*
 * Collects the views of the fragment_batch_students layout behind one object. These are a
 * RelativeLayout root, plain child views such as a button, dividers, linear layouts, a tab layout
 * and a NonHorizontalSwipableViewPager, and two included sections held as their own binding
 * objects. inflate builds the tree and passes it to bind. bind walks the ids in a fixed order,
 * wraps each included section with that section's bind, and throws a NullPointerException naming
 * the first missing id. Only the three-argument inflate exists here, so callers always give a
 * parent and say whether to attach.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.ui.custom.NonHorizontalSwipableViewPager;
import co.edvin.yaakj.R;

import com.google.android.material.tabs.TabLayout;

public final class BatchStudentsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final Button btnAddStudents;

  @NonNull
  public final View dividerView;

  @NonNull
  public final View dividerView2;

  @NonNull
  public final LinearLayout llAddStudent;

  @NonNull
  public final LinearLayout llBtnAdd;

  /**
   * Holds a binding object for the section found at id ll_help_videos rather than a view, so that
   * section's children are reached through it.
   */
  @NonNull
  public final HelpVideosBinding llHelpVideos;

  @NonNull
  public final LinearLayout llStudentsPresent;

  @NonNull
  public final LinearLayout llStudentsType;

  /**
   * Likewise a binding object, for the section found at id search_layout.
   */
  @NonNull
  public final SearchBarBinding searchLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvStudentsType;

  @NonNull
  public final NonHorizontalSwipableViewPager viewPager;

  public BatchStudentsBinding(@NonNull RelativeLayout root, @NonNull Button btnAddStudents,
      @NonNull View dividerView, @NonNull View dividerView2, @NonNull LinearLayout llAddStudent,
      @NonNull LinearLayout llBtnAdd, @NonNull HelpVideosBinding llHelpVideos,
      @NonNull LinearLayout llStudentsPresent, @NonNull LinearLayout llStudentsType,
      @NonNull SearchBarBinding searchLayout, @NonNull TabLayout tabLayout,
      @NonNull TextView tvStudentsType, @NonNull NonHorizontalSwipableViewPager viewPager) {
    this.root = root;
    this.btnAddStudents = btnAddStudents;
    this.dividerView = dividerView;
    this.dividerView2 = dividerView2;
    this.llAddStudent = llAddStudent;
    this.llBtnAdd = llBtnAdd;
    this.llHelpVideos = llHelpVideos;
    this.llStudentsPresent = llStudentsPresent;
    this.llStudentsType = llStudentsType;
    this.searchLayout = searchLayout;
    this.tabLayout = tabLayout;
    this.tvStudentsType = tvStudentsType;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static BatchStudentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so attaching happens once through addView. A true
    // attachToParent needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.fragment_batch_students, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BatchStudentsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // The field btnAddStudents is filled from the id button_add_students; the error message
      // would show the id's resource name, not the field name.
      id = R.id.button_add_students;
      Button btnAddStudents = ViewBindings.findChildViewById(rootView, id);
      if (btnAddStudents == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.dividerView2;
      View dividerView2 = ViewBindings.findChildViewById(rootView, id);
      if (dividerView2 == null) {
        break missingId;
      }

      id = R.id.ll_add_student;
      LinearLayout llAddStudent = ViewBindings.findChildViewById(rootView, id);
      if (llAddStudent == null) {
        break missingId;
      }

      id = R.id.ll_btn_add;
      LinearLayout llBtnAdd = ViewBindings.findChildViewById(rootView, id);
      if (llBtnAdd == null) {
        break missingId;
      }

      id = R.id.ll_help_videos;
      // Fetched as a plain View and null-checked here, then handed to HelpVideosBinding.bind. An
      // exception thrown inside that bind propagates directly and does not pass through this
      // block's error code.
      View llHelpVideos = ViewBindings.findChildViewById(rootView, id);
      if (llHelpVideos == null) {
        break missingId;
      }
      HelpVideosBinding binding_llHelpVideos = HelpVideosBinding.bind(llHelpVideos);

      id = R.id.ll_students_present;
      LinearLayout llStudentsPresent = ViewBindings.findChildViewById(rootView, id);
      if (llStudentsPresent == null) {
        break missingId;
      }

      id = R.id.ll_students_type;
      LinearLayout llStudentsType = ViewBindings.findChildViewById(rootView, id);
      if (llStudentsType == null) {
        break missingId;
      }

      id = R.id.search_layout;
      View searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }
      // Same pattern for search_layout: existence is checked here, and the constructor receives
      // the wrapped SearchBarBinding rather than the raw view.
      SearchBarBinding binding_searchLayout = SearchBarBinding.bind(searchLayout);

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_students_type;
      TextView tvStudentsType = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentsType == null) {
        break missingId;
      }

      id = R.id.viewPager;
      NonHorizontalSwipableViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The two wrapped bindings go in, not the views found for them. The root cast throws
      // ClassCastException if the tree's root is not a RelativeLayout.
      return new BatchStudentsBinding((RelativeLayout) rootView, btnAddStudents, dividerView,
          dividerView2, llAddStudent, llBtnAdd, binding_llHelpVideos, llStudentsPresent,
          llStudentsType, binding_searchLayout, tabLayout, tvStudentsType, viewPager);
    }
    // getResourceName turns the failed numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
