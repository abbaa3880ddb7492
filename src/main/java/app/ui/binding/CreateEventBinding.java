/*
 * Binds the views of the activity_create_event layout: a LinearLayout root holding a toolbar, a
 * scroll view, a name input, a done button, two selection texts, and a send-SMS check box with its
 * text. Either inflate overload inflates that layout and hands the root to bind. bind finds each
 * child by ID and throws on the first one missing; it can also be called directly on an already
 * inflated root. getRoot returns the LinearLayout that bind cast the root to.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class CreateEventBinding implements ViewBinding {
    public final LinearLayout rootLayout;

    public final Button doneButton;

    public final CheckBox sendSmsCheckBox;

    public final EditText eventNameInput;

    public final ScrollView scrollView;

    public final Toolbar toolbar;

    public final TextView selectBatchText;

    public final TextView selectTimeText;

    public final TextView sendSmsText;

    public CreateEventBinding(LinearLayout rootLayout, Button doneButton,
            CheckBox sendSmsCheckBox, EditText eventNameInput,
            ScrollView scrollView, Toolbar toolbar,
            TextView selectBatchText, TextView selectTimeText,
            TextView sendSmsText) {
        this.rootLayout = rootLayout;
        this.doneButton = doneButton;
        this.sendSmsCheckBox = sendSmsCheckBox;
        this.eventNameInput = eventNameInput;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.selectBatchText = selectBatchText;
        this.selectTimeText = selectTimeText;
        this.sendSmsText = sendSmsText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent and no attaching, so the layout params on the root element are not
     * resolved against any parent.
     */
    public static CreateEventBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CreateEventBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false makes inflate return the new root rather than the
        // parent, which bind needs; the parent, when given, still supplies the root's layout
        // params.
        View root = inflater.inflate(R.layout.activity_create_event, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the eight child IDs in a fixed order; id tracks the one being looked up so the
     * failure message can name it.
     */
    public static CreateEventBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.b_done;
            Button doneButton = ViewBindings.findChildViewById(rootView, R.id.b_done);
            if (doneButton != null) {
                id = R.id.cb_send_sms_event;
                CheckBox sendSmsCheckBox = ViewBindings.findChildViewById(rootView, R.id.cb_send_sms_event);
                if (sendSmsCheckBox != null) {
                    id = R.id.et_event_name;
                    EditText eventNameInput = ViewBindings.findChildViewById(rootView, R.id.et_event_name);
                    if (eventNameInput != null) {
                        id = R.id.scroll_view;
                        ScrollView scrollView = ViewBindings.findChildViewById(rootView, R.id.scroll_view);
                        if (scrollView != null) {
                            id = R.id.toolbar;
                            // The lookup is generic, so a view with ID toolbar that is not an
                            // androidx Toolbar fails with ClassCastException instead of counting
                            // as missing.
                            Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
                            if (toolbar != null) {
                                id = R.id.tv_select_batch;
                                TextView selectBatchText = ViewBindings.findChildViewById(rootView, R.id.tv_select_batch);
                                if (selectBatchText != null) {
                                    id = R.id.tv_select_time;
                                    TextView selectTimeText = ViewBindings.findChildViewById(rootView, R.id.tv_select_time);
                                    if (selectTimeText != null) {
                                        id = R.id.tv_send_sms;
                                        TextView sendSmsText = ViewBindings.findChildViewById(rootView, R.id.tv_send_sms);
                                        if (sendSmsText != null) {
                                            // Reached only when all eight lookups succeed; casting
                                            // the root to LinearLayout throws ClassCastException
                                            // if the layout's root is another class.
                                            return new CreateEventBinding((LinearLayout) rootView,
                                                    doneButton, sendSmsCheckBox, eventNameInput,
                                                    scrollView, toolbar, selectBatchText,
                                                    selectTimeText, sendSmsText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only after a null lookup, and later IDs are never tried: if both
            // tv_select_time and tv_send_sms are absent, the message names only tv_select_time.
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
