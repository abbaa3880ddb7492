/*
 * Declares a data-binding class for an inline video item that exposes one PlayerView. Its static
 * helpers inflate R.layout.item_inline_video without a parent and cast the result to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.media3.ui.PlayerView;

import co.edvin.yaakj.R;

public abstract class InlineVideoBinding extends ViewDataBinding {
    public final PlayerView playerView;

    public InlineVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, PlayerView playerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.playerView = playerView;
    }

    /**
     * Uses the default component supplied by DataBindingUtil.getDefaultComponent().
     */
    public static InlineVideoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static InlineVideoBinding inflate(LayoutInflater inflater, Object component) {
        // Passing a null parent and false returns a detached root that gets no layout parameters
        // from any container.
        return (InlineVideoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_inline_video, null, false, component);
    }
}
