/*
 * Data binding for a locale row that shows the locale's language in a text view. setLocale stores
 * the model and marks it dirty. executeBindings later reads and clears the dirty bits and copies
 * the language text. Both methods share dirtyFlags under a lock on this.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.valmera.app.data.model.LocaleModel;

public class LocaleItemBinding extends LocaleBindingBase {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  @NonNull
  public final ConstraintLayout root;

  /**
   * Bit 0x1 marks a locale change and bit 0x2 a full invalidation; the starting value of -1 sets
   * every bit.
   */
  public long dirtyFlags = -1L;

  public LocaleItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  public LocaleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        );
    this.tvLanguage.setTag(null);
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    View view = root;
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This assigns rather than ORs, so a pending locale bit is dropped, but 0x2 alone still
      // passes the 0x3 check below.
      dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Copying and clearing under the lock means a setLocale during the update sets a fresh bit
      // and schedules another pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String language = null;
    LocaleModel locale = this.locale;

    if ((dirtyFlags & 0x3L) != 0) {
            // A null locale leaves language null, so the text view is given null text.
            if (locale != null) {
                language = locale.getLanguage();
            }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLanguage, language);
    }
  }

  @Override
  public void setLocale(@Nullable LocaleModel locale) {
    this.locale = locale;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(15);
    super.requestRebind();
  }
}
