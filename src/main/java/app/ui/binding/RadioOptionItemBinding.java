/*
 * Binds the item_radio_options row, whose root is a CardView holding a LinearLayout and a
 * RadioButton. bind uses the root as both rootView and cardView and looks up the other two views
 * by id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import co.edvin.yaakj.R;

public final class RadioOptionItemBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final CardView rootView;

    /**
     * Always the same object as rootView, since bind passes the root for both.
     */
    @NonNull
    public final CardView cardView;

    @NonNull
    public final LinearLayout radioOptionLayout;

    @NonNull
    public final RadioButton radioButton;

    public RadioOptionItemBinding(@NonNull CardView rootView, @NonNull CardView cardView,
            @NonNull LinearLayout radioOptionLayout, @NonNull RadioButton radioButton) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.radioOptionLayout = radioOptionLayout;
        this.radioButton = radioButton;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static RadioOptionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_radio_options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RadioOptionItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root is cast first, before any lookup, so a root of another type throws a
            // ClassCastException even when both children exist.
            CardView cardView = (CardView) rootView;

            id = R.id.ll_rb;
            LinearLayout radioOptionLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (radioOptionLayout == null) {
                break missingId;
            }

            id = R.id.rb_option;
            // If ll_rb is found but rb_option is not, id still holds rb_option when the break
            // jumps to the throw, so the message names rb_option.
            RadioButton radioButton = (RadioButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (radioButton == null) {
                break missingId;
            }

            // The same CardView goes in twice, because no separate lookup is made for cardView.
            return new RadioOptionItemBinding(cardView, cardView, radioOptionLayout,
                    radioButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
