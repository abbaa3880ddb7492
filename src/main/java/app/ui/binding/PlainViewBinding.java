/*
 * Gives a ViewBinding for a bare view with no children to look up. bind rejects null and stores
 * the same view in both fields, so getRoot and root refer to one object.
 */
package app.ui.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class PlainViewBinding implements ViewBinding {
    public final View rootView;

    public final View root;

    public PlainViewBinding(View rootView, View rootCopy) {
        this.rootView = rootView;
        this.root = rootCopy;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static PlainViewBinding bind(View rootView) {
        // Fails fast with a message naming the parameter, before any field is set.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new PlainViewBinding(rootView, rootView);
    }
}
