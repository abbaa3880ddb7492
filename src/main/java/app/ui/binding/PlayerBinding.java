/*
 * Data-binding class for a player layout whose PlayerView field belongs to InlineVideoBinding.
 * mapBindings fills a two-slot array, with slot 0 for the ConstraintLayout root and slot 1 for
 * player_exo, and the constructor passes slot 1 to the superclass. With no variables or observed
 * fields, the dirty flag only records that a bind pass is still pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.edvin.yaakj.R;

public class PlayerBinding extends InlineVideoBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts INCLUDES;

  @Nullable
  public static final SparseIntArray VIEWS_WITH_IDS;
  static {
    INCLUDES = null;
    VIEWS_WITH_IDS = new SparseIntArray();
    // Slot 1 must match the bindings[1] read in the three-argument constructor and stay below the
    // array size 2 given to mapBindings.
    VIEWS_WITH_IDS.put(R.id.player_exo, 1);
  }
  public long mDirtyFlags = -1L;
  @NonNull
  public final ConstraintLayout mboundView0;

  public PlayerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 2, INCLUDES, VIEWS_WITH_IDS));
  }
  public PlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
            , (androidx.media3.ui.PlayerView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings reports true until
        // executeBindings resets the flag to 0.
        invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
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
