/*
 * Binds the topic selection screen: a TabLayout with a ViewPager, a done button with its
 * surrounding layout, and a progress bar held as a nested ProgressBarBinding. inflate builds the
 * view from its layout and calls bind. bind resolves five ids in order, wraps the progress bar
 * view through ProgressBarBinding.bind, and constructs the binding only after every lookup
 * succeeds. The first missing id is reported in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import co.edvin.yaakj.R;

import com.google.android.material.tabs.TabLayout;

/** View binding for fragment_select_topic_test.xml. */
public final class SelectTopicTestBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Bound to b_done, the same id name HomeworkCreateBinding uses for its done button.
   */
  @NonNull
  public final Button doneButton;

  /**
   * A nested binding for the included progress bar view rather than the view itself; its own
   * widgets are reached through it.
   */
  @NonNull
  public final ProgressBarBinding progressBar;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  public SelectTopicTestBinding(
      @NonNull RelativeLayout rootLayout,
      @NonNull Button doneButton,
      @NonNull ProgressBarBinding progressBar,
      @NonNull LinearLayout buttonLayout,
      @NonNull TabLayout tabLayout,
      @NonNull ViewPager viewPager) {
    this.rootLayout = rootLayout;
    this.doneButton = doneButton;
    this.progressBar = progressBar;
    this.buttonLayout = buttonLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static SelectTopicTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; the inflater does not attach the root, leaving
    // that to the flag below.
    android.view.View root = inflater.inflate(R.layout.fragment_select_topic_test, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectTopicTestBinding bind(@NonNull android.view.View rootView) {
    // Assigned before every lookup, so after a break it names the missing view for the exception
    // message.
    int id;
    missingId: {
      id = R.id.b_done;
      Button doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.common_progressbar;
      // The included progress bar is found first as a plain View, so that its absence is reported
      // by id like the other views.
      android.view.View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // If ProgressBarBinding.bind throws, the exception propagates at once and ll_btn_done,
      // tab_layout and view_pager are never checked.
      ProgressBarBinding binding_progressBar = ProgressBarBinding.bind(progressBar);

      id = R.id.ll_btn_done;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all lookups pass; any other root type throws
      // ClassCastException here.
      return new SelectTopicTestBinding((RelativeLayout) rootView, doneButton, binding_progressBar,
          buttonLayout, tabLayout, viewPager);
    }
    // For example, a layout without view_pager produces a message ending in id/view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
