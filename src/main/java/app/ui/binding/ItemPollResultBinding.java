/*
 * Declares the data-binding surface for a poll result row: four views and the OptionData being
 * shown. The concrete data-binding subclass implements setOption. Both inflate overloads go
 * through ViewDataBinding.inflateInternal with the item_poll_result layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.valmera.app.data.model.antmedia.OptionData;
import co.edvin.yaakj.R;

public abstract class ItemPollResultBinding extends ViewDataBinding {

    public final AppCompatTextView optionText;

    public final AppCompatTextView percentText;

    public final AppCompatSeekBar optionSeekBar;

    public final AppCompatTextView votesText;

    /**
     * Backing value returned by getOption; this class never writes it, so it stays null until a
     * subclass does.
     */
    public OptionData mOption;

    /**
     * The view arguments arrive as optionText, percentText, votesText, optionSeekBar, which
     * differs from the field order above.
     */
    public ItemPollResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView optionText, AppCompatTextView percentText,
            AppCompatTextView votesText, AppCompatSeekBar optionSeekBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.optionText = optionText;
        this.percentText = percentText;
        this.votesText = votesText;
        this.optionSeekBar = optionSeekBar;
    }

    /**
     * Abstract, so the subclass decides how a new option, including null, is stored and pushed to
     * the views.
     */
    public abstract void setOption(@Nullable OptionData option);

    @Nullable
    public OptionData getOption() {
        return mOption;
    }

    @NonNull
    public static ItemPollResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component from DataBindingUtil, so most callers need
        // only this overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPollResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_poll_result, root, attachToRoot, component);
    }
}
