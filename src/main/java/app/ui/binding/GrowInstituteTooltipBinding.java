/*
 * Declares the view fields of the grow_institute_tooltip_layout data-binding layout as an abstract
 * ViewDataBinding; a concrete subclass supplies the constructor arguments. The inflate overloads
 * create the tooltip without any parent, and both pass through ViewDataBinding.inflateInternal.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.edvin.yaakj.R;

public abstract class GrowInstituteTooltipBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout layoutTooltip;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvTitle;

    public GrowInstituteTooltipBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvTitle, TextView tvMessage, ConstraintLayout layoutTooltip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
        this.tvMessage = tvMessage;
        this.layoutTooltip = layoutTooltip;
    }

    @NonNull
    public static GrowInstituteTooltipBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the app-wide default binding component, so callers need not pass one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static GrowInstituteTooltipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The parent is null and attachToRoot false, so the tooltip is created detached; the
        // caller must add or show it elsewhere.
        return ViewDataBinding.inflateInternal(inflater, R.layout.grow_institute_tooltip_layout, null, false, component);
    }
}
