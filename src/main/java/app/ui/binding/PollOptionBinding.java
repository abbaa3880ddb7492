/*
 * Declares the data-binding holder for the item_poll_option layout: a radio button, a text view
 * and an OptionData value. Subclasses implement setOption, and getOption simply returns whatever
 * mOption currently holds. Both inflate overloads end in ViewDataBinding.inflateInternal with that
 * layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.valmera.app.data.model.antmedia.OptionData;
import co.edvin.yaakj.R;

public abstract class PollOptionBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatRadioButton optionRadio;

    @NonNull
    public final AppCompatTextView optionText;

    /**
     * This field is public and not final. It starts as null, so getOption returns null until
     * something assigns it.
     */
    public OptionData mOption;

    public PollOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView optionText, AppCompatRadioButton optionRadio) {
        super(_bindingComponent, _root, _localFieldCount);
        this.optionText = optionText;
        this.optionRadio = optionRadio;
    }

    public abstract void setOption(@Nullable OptionData option);

    @Nullable
    public OptionData getOption() {
        return mOption;
    }

    @NonNull
    public static PollOptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default binding component from DataBindingUtil. That component is null unless
        // one has been set.
        return inflate(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PollOptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dataBindingComponent) {
        // Inflation and attaching are left to inflateInternal. root may be null when attachToRoot
        // is false.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_poll_option, root, attachToRoot, dataBindingComponent);
    }
}
