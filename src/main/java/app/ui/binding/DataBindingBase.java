/*
 * Abstract ViewDataBinding base that keeps three nested bindings for included layouts, fixed once
 * at construction; the binding component, root view and local field count go straight to the
 * ViewDataBinding constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DataBindingBase extends ViewDataBinding {
  @NonNull
  public final CardDataBinding includedOne;

  @NonNull
  public final OptionTextBinding includedTwo;

  @NonNull
  public final OptionIconBinding includedThree;

  public DataBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      CardDataBinding includedOne, OptionTextBinding includedTwo,
      OptionIconBinding includedThree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includedOne = includedOne;
    this.includedTwo = includedTwo;
    this.includedThree = includedThree;
  }
}
