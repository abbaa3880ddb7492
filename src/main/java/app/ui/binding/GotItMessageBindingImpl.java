/*
 * Data-binding implementation for a tooltip layout with a message text, a "got it" text and a
 * ConstraintLayout root. mapBindings fills a three-slot array from the view tree using
 * sViewsWithIds, and the constructor passes those slots up to GrowInstituteTooltipBinding. With
 * nothing to evaluate, executeBindings only clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import co.edvin.yaakj.R;

public class GotItMessageBindingImpl extends GrowInstituteTooltipBinding {
  public static final IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds;

  /**
   * -1 sets every bit before construction; invalidateAll then sets it to 1, so hasPendingBindings
   * reports true until the first executeBindings.
   */
  public long dirtyFlags = -1;
  static {
    sViewsWithIds = new SparseIntArray();
    // Each value is the array slot mapBindings fills for that ID: gotIt goes to 2 and msg to 1,
    // while slot 0 holds the root, matching the casts in the second constructor.
    sViewsWithIds.put(R.id.gotIt, 2);
    sViewsWithIds.put(R.id.msg, 1);
  }
  public GotItMessageBindingImpl(@NonNull final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public GotItMessageBindingImpl(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[1],
        (ConstraintLayout) bindings[0]);
    this.layoutTooltip.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0){
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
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
