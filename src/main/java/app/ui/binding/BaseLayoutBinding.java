/*
 * Holds four child views of a data-binding layout in final fields, set once by the constructor,
 * which passes the binding component, root view and local field count to ViewDataBinding
 * unchanged.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class BaseLayoutBinding extends ViewDataBinding {
  public final AppCompatButton actionButton;

  public final AppCompatImageView iconView;

  public final TextView primaryText;

  public final TextView secondaryText;

  /**
   * Subclasses supply views that are already located; nothing here looks them up or checks them
   * for null.
   */
  public BaseLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton actionButton, AppCompatImageView iconView, TextView primaryText,
      TextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.iconView = iconView;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }
}
