/*
 * Binds the dynamic store fragment layout: a RelativeLayout root holding a nested error-state
 * layout, a TabLayout and a ViewPager. inflate builds the tree and passes its root to bind, which
 * resolves the three children in order and wraps the error container in its own ErrorStateBinding.
 * If a child is missing, bind throws a NullPointerException naming the first id not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import co.edvin.yaakj.R;

import com.google.android.material.tabs.TabLayout;

public final class FragmentDynamicStoreBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Holds the binding built over the error container rather than the container view itself.
   */
  @NonNull
  public final ErrorStateBinding errorLayout;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager viewPager;

  public FragmentDynamicStoreBinding(@NonNull RelativeLayout rootView,
      @NonNull ErrorStateBinding errorLayout, @NonNull TabLayout tabs,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.tabs = tabs;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The only inflate form here; callers must always state a parent, or null, and whether to
   * attach, and attachToParent true with a null parent throws at addView.
   */
  @NonNull
  public static FragmentDynamicStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dynamic_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDynamicStoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.layout_error_new;
      View errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      // ErrorStateBinding.bind runs on the found container before tabs and viewPager are looked
      // up, so anything it throws comes before a missing tab or pager would be reported.
      ErrorStateBinding binding_errorLayout = ErrorStateBinding.bind(errorLayout);

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a RelativeLayout.
      return new FragmentDynamicStoreBinding((RelativeLayout) rootView, binding_errorLayout, tabs,
          viewPager);
    }
    // Reached only by a break, with id naming the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
