/*
 * Holds typed references to the views inside a card whose root is a CardView: three rows that each
 * pair a LinearLayout, a title text and a value text, plus one label. The static bind method
 * builds one from an inflated view tree. It looks up each child by ID in a fixed order, stops and
 * throws at the first one missing, and otherwise passes every found view to the constructor. There
 * is no inflate method, so callers must inflate the card themselves and pass its root to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class AbsentCardBinding implements ViewBinding {
    /**
     * The root that bind casts to CardView; getRoot returns it so callers can add or show the
     * whole card through this binding.
     */
    public final CardView rootCard;

    public final LinearLayout absentLayout1;

    public final LinearLayout absentLayout2;

    public final LinearLayout absentLayout3;

    public final TextView absentLabel;

    public final TextView absentTitle1;

    public final TextView absentTitle2;

    public final TextView absentTitle3;

    public final TextView absentValue1;

    public final TextView absentValue2;

    public final TextView absentValue3;

    /**
     * Stores the views as given, with no null checks; bind calls it only after every lookup has
     * returned a non-null view, so anyone calling it directly must pass non-null views.
     */
    public AbsentCardBinding(CardView rootCard, LinearLayout absentLayout1,
            LinearLayout absentLayout2, LinearLayout absentLayout3,
            TextView absentLabel, TextView absentTitle1,
            TextView absentTitle2, TextView absentTitle3,
            TextView absentValue1, TextView absentValue2,
            TextView absentValue3) {
        this.rootCard = rootCard;
        this.absentLayout1 = absentLayout1;
        this.absentLayout2 = absentLayout2;
        this.absentLayout3 = absentLayout3;
        this.absentLabel = absentLabel;
        this.absentTitle1 = absentTitle1;
        this.absentTitle2 = absentTitle2;
        this.absentTitle3 = absentTitle3;
        this.absentValue1 = absentValue1;
        this.absentValue2 = absentValue2;
        this.absentValue3 = absentValue3;
    }

    @Override
    public CardView getRoot() {
        return rootCard;
    }

    /**
     * Looks up the ten child views with ViewBindings.findChildViewById, which searches the
     * descendants of rootView rather than rootView itself, and returns a binding only if all ten
     * are found.
     */
    public static AbsentCardBinding bind(View rootView) {
        // Holds the ID of the lookup in progress, so that when a lookup returns null the error
        // message can name exactly the view that was missing.
        int id;
        // The labeled block gives every failed lookup one shared exit to the error path; the
        // success path returns from the innermost branch and never reaches the code after the
        // block.
        missingId: {
            id = R.id.ll_absent_1;
            // The lookup is generic, so if a view with this ID exists but is not a LinearLayout,
            // the assignment throws ClassCastException instead of the view counting as missing.
            LinearLayout absentLayout1 = ViewBindings.findChildViewById(rootView, R.id.ll_absent_1);
            if (absentLayout1 != null) {
                id = R.id.ll_absent_2;
                LinearLayout absentLayout2 = ViewBindings.findChildViewById(rootView, R.id.ll_absent_2);
                if (absentLayout2 != null) {
                    id = R.id.ll_absent_3;
                    LinearLayout absentLayout3 = ViewBindings.findChildViewById(rootView, R.id.ll_absent_3);
                    if (absentLayout3 != null) {
                        id = R.id.tv_absent_label;
                        TextView absentLabel = ViewBindings.findChildViewById(rootView, R.id.tv_absent_label);
                        if (absentLabel != null) {
                            id = R.id.tv_absent_title_1;
                            TextView absentTitle1 = ViewBindings.findChildViewById(rootView, R.id.tv_absent_title_1);
                            if (absentTitle1 != null) {
                                id = R.id.tv_absent_title_2;
                                TextView absentTitle2 = ViewBindings.findChildViewById(rootView, R.id.tv_absent_title_2);
                                if (absentTitle2 != null) {
                                    id = R.id.tv_absent_title_3;
                                    TextView absentTitle3 = ViewBindings.findChildViewById(rootView, R.id.tv_absent_title_3);
                                    if (absentTitle3 != null) {
                                        id = R.id.tv_absent_value_1;
                                        TextView absentValue1 = ViewBindings.findChildViewById(rootView, R.id.tv_absent_value_1);
                                        if (absentValue1 != null) {
                                            id = R.id.tv_absent_value_2;
                                            TextView absentValue2 = ViewBindings.findChildViewById(rootView, R.id.tv_absent_value_2);
                                            if (absentValue2 != null) {
                                                id = R.id.tv_absent_value_3;
                                                TextView absentValue3 = ViewBindings.findChildViewById(rootView, R.id.tv_absent_value_3);
                                                if (absentValue3 != null) {
                                                    // The root is cast to CardView only after all ten
                                                    // children are found; a root of another class fails
                                                    // here with ClassCastException.
                                                    return new AbsentCardBinding((CardView) rootView,
                                                            absentLayout1, absentLayout2,
                                                            absentLayout3, absentLabel,
                                                            absentTitle1, absentTitle2,
                                                            absentTitle3, absentValue1,
                                                            absentValue2, absentValue3);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when some lookup returned null; the IDs after that one are never
            // checked, so the error names just the first missing view in lookup order.
            break missingId;
        }
        // For example, if ll_absent_2 is missing, id still holds that ID, and getResourceName
        // turns it into its full package:id/ll_absent_2 name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means bind never returns a binding with a null view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
