/*
 * Declares the login pager's data-bound view holder with its logo image, title and subtitle. The
 * class is abstract, and both inflate methods leave building the concrete binding for
 * fragment_login_pager to ViewDataBinding.inflateInternal. The shorter inflate uses the default
 * binding component from DataBindingUtil.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.edvin.yaakj.R;

public abstract class LoginPagerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  public LoginPagerBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull AppCompatImageView ivLogo, @NonNull TextView tvTitle,
      @NonNull TextView tvSubtitle) {
    // The view references are stored after the base constructor runs. The parameter order puts
    // tvTitle before tvSubtitle, unlike the field order, so callers must match by position.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLogo = ivLogo;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
  }

  @NonNull
  public static LoginPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoginPagerBinding>inflateInternal(inflater, R.layout.fragment_login_pager, root, attachToRoot, component);
  }
}
