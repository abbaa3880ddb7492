/*
 * Data binding for a layout with a LinearLayout root, an ImageButton, a TabLayout and a
 * FragmentContainerView. The last three are passed up to TabContainerBinding. Construction maps
 * the view tree into a four-slot array, hands slots 1 to 3 to the superclass, keeps slot 0 as
 * rootLayout, and marks the binding dirty. invalidateAll sets dirtyFlags and requests a rebind,
 * executeBindings clears it to zero, and hasPendingBindings reports whether it is non-zero.
 * setVariable and onFieldChange accept nothing.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import co.edvin.yaakj.R;

import com.google.android.material.tabs.TabLayout;

public class SessionMenuBinding extends TabContainerBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Maps each view id to its slot in the array built by mapBindings. Slot 0 is left for the
    // root, and these numbers must match the indexes the constructor reads.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ibCloseWindow, 1);
    sViewsWithIds.put(R.id.tabLayout, 2);
    sViewsWithIds.put(R.id.fragmentContainerSessionMenu, 3);
  }

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Starts at -1, with all bits set. The constructor's invalidateAll call replaces it with 0x2.
   */
  public long dirtyFlags = -1L;



  @Override
  public void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0L) {
            return true;
        }
    }
    return false;
  }

  public SessionMenuBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  /**
   * bindings[0] must be a LinearLayout, and slots 1 to 3 must hold the types cast here, or
   * construction throws ClassCastException.
   */
  public SessionMenuBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (FragmentContainerView) bindings[3]
      , (ImageButton) bindings[1]
      , (TabLayout) bindings[2]
      );
    this.rootLayout = (LinearLayout) bindings[0];
    // The root's tag is cleared here, and setRootTag then tags the root view for this binding.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through its id; callers use the typed setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This layout observes no fields.
        return false;
    }
}
