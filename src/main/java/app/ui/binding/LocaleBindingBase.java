/*
 * Routes any model given to this binding, through setModel or the generic setVariable, into the
 * single abstract setLocale that the implementation supplies. The row view itself is created by
 * inflate from R.layout.item_locale with the default binding component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.edvin.yaakj.R;
import co.valmera.app.data.model.LocaleModel;

/**
 * Data binding of a locale row (R.layout.item_locale): the language name bound from a
 * LocaleModel. Callers set the row's model; the implementation pushes it into tvLanguage.
 */
public abstract class LocaleBindingBase extends ViewDataBinding {
    public final TextView tvLanguage;

    @Nullable
    protected LocaleModel locale;

    public LocaleBindingBase(Object bindingComponent, View root, int localFieldCount, TextView tvLanguage) {
        super(bindingComponent, root, localFieldCount);
        this.tvLanguage = tvLanguage;
    }

    public abstract void setLocale(@Nullable LocaleModel locale);

    /**
     * Reads the protected field. Whether setModel updates that field depends on how setLocale is
     * implemented.
     */
    @Nullable
    public LocaleModel getModel() {
        return locale;
    }

    public void setModel(@Nullable LocaleModel model) {
        setLocale(model);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // variableId is not consulted, so any id paired with null or a LocaleModel goes to
        // setLocale. For example, setVariable(7, null) calls setLocale(null) and returns true,
        // while a String value returns false.
        if (variable == null || variable instanceof LocaleModel) {
            setLocale((LocaleModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @NonNull
    public static LocaleBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_locale, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
