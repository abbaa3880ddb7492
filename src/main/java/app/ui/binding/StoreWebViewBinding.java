/*
 * Binds a RelativeLayout root that contains one FrameLayout container, with inflate overloads for
 * the activity_store_common_web_view layout. With only one child to find, bind checks it directly
 * instead of tracking IDs through a labeled block. It throws, naming fragment_container, when that
 * view is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class StoreWebViewBinding implements ViewBinding {
    public final RelativeLayout rootLayout;

    public final FrameLayout fragmentContainer;

    public StoreWebViewBinding(RelativeLayout rootLayout,
            FrameLayout fragmentContainer) {
        this.rootLayout = rootLayout;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    public static StoreWebViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating unattached returns the layout root that bind needs; calling with attachToParent
     * true and a null parent makes addView throw NullPointerException.
     */
    public static StoreWebViewBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_store_common_web_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static StoreWebViewBinding bind(View rootView) {
        FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, R.id.fragment_container);
        if (fragmentContainer == null) {
            String missingId = rootView.getResources().getResourceName(R.id.fragment_container);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root is cast to RelativeLayout only after the container is found, so a root of the
        // wrong class fails with ClassCastException at this point.
        return new StoreWebViewBinding((RelativeLayout) rootView, fragmentContainer);
    }
}
