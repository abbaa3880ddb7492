/*
 * Data-binding class for a chat input layout whose child view fields belong to EmojiInputBinding;
 * this class maps views into an array and tracks whether a rebind is pending. VIEWS_WITH_IDS
 * assigns each view id a slot in the array that mapBindings fills, with slot 0 for the root. The
 * constructor passes slots 1 to 7 to the superclass. With no variables or observed fields,
 * executeBindings only clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.edvin.yaakj.R;

public class ChatInputBinding2 extends EmojiInputBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts INCLUDES;

  @Nullable
  public static final SparseIntArray VIEWS_WITH_IDS;
  static {
    INCLUDES = null;
    // Each slot number must match the bindings[] index read in the three-argument constructor and
    // stay below the array size 8 passed to mapBindings.
    VIEWS_WITH_IDS = new SparseIntArray();
    VIEWS_WITH_IDS.put(R.id.viewSeparator, 1);
    VIEWS_WITH_IDS.put(R.id.llChatLock, 2);
    VIEWS_WITH_IDS.put(R.id.llMessageParent, 3);
    VIEWS_WITH_IDS.put(R.id.ibEmoji, 4);
    VIEWS_WITH_IDS.put(R.id.etEmoji, 5);
    VIEWS_WITH_IDS.put(R.id.ibSend, 6);
    VIEWS_WITH_IDS.put(R.id.ibHandRaise, 7);
  }
  /**
   * Any nonzero value means a rebind is pending; it starts with every bit set, and invalidateAll
   * narrows it to bit 0.
   */
  public long mDirtyFlags = -1L;
  @NonNull
  public final LinearLayout mboundView0;

  public ChatInputBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 8, INCLUDES, VIEWS_WITH_IDS));
  }
  public ChatInputBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The 0 is the count of observed local fields, so onFieldChange is never given one to
      // handle.
      super(bindingComponent, root, 0
            , (com.vanniktech.emoji.EmojiEditText) bindings[5]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
