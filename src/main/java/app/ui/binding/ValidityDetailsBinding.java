/*
 * Holds typed references to the views of the validity and price-details layout. inflate builds
 * that layout from R.layout.layout_validity_details, adds it to a parent if asked, and passes it
 * to bind. bind finds each of nine child views under the root in a fixed order. It either returns
 * a binding holding them or throws, naming the first missing id. getRoot hands back the root
 * LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class ValidityDetailsBinding implements ViewBinding
{
    public final LinearLayout llStudentPriceDetails;
    public final LinearLayout ll_validity;
    public final LinearLayout rootLayout;
    public final RecyclerView rvPriceDetails;
    public final ImageButton stepOneArrowDown;
    public final ImageButton stepOneArrowUp;
    public final TextView tvPromoted;
    public final TextView tvStudentAmountPayable;
    public final TextView tvStudentAmountPayableAmount;
    public final TextView tv_validity;
    
    /**
     * Assigns the views without any checks; bind is what ensures none of them is null.
     */
    public ValidityDetailsBinding(final LinearLayout rootLayout, final LinearLayout llStudentPriceDetails, final LinearLayout ll_validity, final RecyclerView rvPriceDetails, final ImageButton stepOneArrowDown, final ImageButton stepOneArrowUp, final TextView tvPromoted, final TextView tvStudentAmountPayable, final TextView tvStudentAmountPayableAmount, final TextView tv_validity) {
        this.rootLayout = rootLayout;
        this.llStudentPriceDetails = llStudentPriceDetails;
        this.ll_validity = ll_validity;
        this.rvPriceDetails = rvPriceDetails;
        this.stepOneArrowDown = stepOneArrowDown;
        this.stepOneArrowUp = stepOneArrowUp;
        this.tvPromoted = tvPromoted;
        this.tvStudentAmountPayable = tvStudentAmountPayable;
        this.tvStudentAmountPayableAmount = tvStudentAmountPayableAmount;
        this.tv_validity = tv_validity;
    }
    
    // Looks up every child view; the first one missing is reported by its resource name.
    public static ValidityDetailsBinding bind(final View view) {
        // n tracks the id of the lookup in progress, so the first null result leaves n naming that
        // view for the error below.
        int n = R.id.llStudentPriceDetails;
        final LinearLayout linearLayout = (LinearLayout)ViewBindings.findChildViewById(view, R.id.llStudentPriceDetails);
        if (linearLayout != null) {
            n = R.id.ll_validity;
            final LinearLayout linearLayout2 = (LinearLayout)ViewBindings.findChildViewById(view, R.id.ll_validity);
            if (linearLayout2 != null) {
                n = R.id.rvPriceDetails;
                final RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(view, R.id.rvPriceDetails);
                if (recyclerView != null) {
                    n = R.id.stepOneArrowDown;
                    final ImageButton imageButton = (ImageButton)ViewBindings.findChildViewById(view, R.id.stepOneArrowDown);
                    if (imageButton != null) {
                        n = R.id.stepOneArrowUp;
                        final ImageButton imageButton2 = (ImageButton)ViewBindings.findChildViewById(view, R.id.stepOneArrowUp);
                        if (imageButton2 != null) {
                            // The field is named tvPromoted while the id looked up is tv_promoted,
                            // so a missing view here is reported as tv_promoted.
                            n = R.id.tv_promoted;
                            final TextView textView = (TextView)ViewBindings.findChildViewById(view, R.id.tv_promoted);
                            if (textView != null) {
                                n = R.id.tvStudentAmountPayable;
                                final TextView textView2 = (TextView)ViewBindings.findChildViewById(view, R.id.tvStudentAmountPayable);
                                if (textView2 != null) {
                                    n = R.id.tvStudentAmountPayableAmount;
                                    final TextView textView3 = (TextView)ViewBindings.findChildViewById(view, R.id.tvStudentAmountPayableAmount);
                                    if (textView3 != null) {
                                        n = R.id.tv_validity;
                                        final TextView textView4 = (TextView)ViewBindings.findChildViewById(view, R.id.tv_validity);
                                        if (textView4 != null) {
                                            // Reached only when all nine lookups succeed; the root
                                            // is cast to LinearLayout, so a root of any other type
                                            // throws ClassCastException.
                                            return new ValidityDetailsBinding((LinearLayout)view, linearLayout, linearLayout2, recyclerView, imageButton, imageButton2, textView, textView2, textView3, textView4);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if every view up to stepOneArrowUp is found but tv_promoted is not, n still
        // holds R.id.tv_promoted and the message ends with id/tv_promoted.
        final String resourceName = view.getResources().getResourceName(n);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    /**
     * Inflates with attachToRoot false, so the parent only supplies layout parameters, then adds
     * the view itself when b is true; viewGroup must be non-null whenever b is true, or addView
     * fails.
     */
    public static ValidityDetailsBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        final View inflate = layoutInflater.inflate(R.layout.layout_validity_details, viewGroup, false);
        if (b) {
            viewGroup.addView(inflate);
        }
        // bind runs after any addView, so a layout that lacks a view throws only after its root
        // has already been added to the parent.
        return bind(inflate);
    }
    
    @Override
    public LinearLayout getRoot() {
        return this.rootLayout;
    }
}
