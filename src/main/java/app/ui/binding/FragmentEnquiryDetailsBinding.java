/*
 * Gives typed access to the 26 child views of the fragment_enquiry_details layout under its
 * RelativeLayout root. inflate builds the layout and hands the root to bind. bind looks up each
 * child by id in a fixed order and calls the constructor only when every one is found; otherwise
 * it throws a NullPointerException naming the first id that was missing. Fields are final and set
 * once, so the object is a fixed set of references exposed through field reads and getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.ui.custom.NoDefaultSpinner;
import co.edvin.yaakj.R;

public final class FragmentEnquiryDetailsBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to RelativeLayout; getRoot returns this same object, and
     * inflate may add it to a parent.
     */
    public final RelativeLayout rootView;

    /**
     * Bound from the id b_done, not from a name matching the field, so look for b_done when
     * tracing this view in the layout.
     */
    public final Button buttonDone;

    public final CheckBox cbSendSms;

    public final EditText etName;

    public final EditText etNotes;

    public final EditText etPhone;

    public final EditText etSubject;

    public final ImageView ivAddLead;

    public final ImageView ivPickContact;

    /**
     * llBtnDone comes from ll_btn_done and is a separate required view from buttonDone; bind fails
     * if either one is absent.
     */
    public final LinearLayout llBtnDone;

    public final LinearLayout llLead;

    public final LinearLayout llName;

    public final LinearLayout llPhone;

    public final LinearLayout llSubject;

    /**
     * The three spinner fields are cast to NoDefaultSpinner in bind, so each of their ids in the
     * layout must refer to that class or a subclass; a plain Spinner there throws
     * ClassCastException.
     */
    public final NoDefaultSpinner spinnerEnquiryStatus;

    public final NoDefaultSpinner spinnerFollowupType;

    public final NoDefaultSpinner spinnerSource;

    public final TextView tvEnquiryDate;

    public final TextView tvLeadName;

    public final TextView tvSelectDate;

    public final TextView tvSelectEnquiry;

    public final TextView tvSelectEnquiryStatus;

    public final TextView tvSelectFollowUp;

    public final TextView tvSelectFollowupDate;

    public final TextView tvSelectFollowupType;

    public final TextView tvSelectSource;

    public final TextView tvSendSms;

    /**
     * Copies each reference into its field in parameter order, without checks; only the path
     * through bind guarantees that none is null.
     */
    public FragmentEnquiryDetailsBinding(RelativeLayout rootView, Button buttonDone, CheckBox cbSendSms, EditText etName, EditText etNotes, EditText etPhone, EditText etSubject, ImageView ivAddLead, ImageView ivPickContact, LinearLayout llBtnDone, LinearLayout llLead, LinearLayout llName, LinearLayout llPhone, LinearLayout llSubject, NoDefaultSpinner spinnerEnquiryStatus, NoDefaultSpinner spinnerFollowupType, NoDefaultSpinner spinnerSource, TextView tvEnquiryDate, TextView tvLeadName, TextView tvSelectDate, TextView tvSelectEnquiry, TextView tvSelectEnquiryStatus, TextView tvSelectFollowUp, TextView tvSelectFollowupDate, TextView tvSelectFollowupType, TextView tvSelectSource, TextView tvSendSms) {
        this.rootView = rootView;
        this.buttonDone = buttonDone;
        this.cbSendSms = cbSendSms;
        this.etName = etName;
        this.etNotes = etNotes;
        this.etPhone = etPhone;
        this.etSubject = etSubject;
        this.ivAddLead = ivAddLead;
        this.ivPickContact = ivPickContact;
        this.llBtnDone = llBtnDone;
        this.llLead = llLead;
        this.llName = llName;
        this.llPhone = llPhone;
        this.llSubject = llSubject;
        this.spinnerEnquiryStatus = spinnerEnquiryStatus;
        this.spinnerFollowupType = spinnerFollowupType;
        this.spinnerSource = spinnerSource;
        this.tvEnquiryDate = tvEnquiryDate;
        this.tvLeadName = tvLeadName;
        this.tvSelectDate = tvSelectDate;
        this.tvSelectEnquiry = tvSelectEnquiry;
        this.tvSelectEnquiryStatus = tvSelectEnquiryStatus;
        this.tvSelectFollowUp = tvSelectFollowUp;
        this.tvSelectFollowupDate = tvSelectFollowupDate;
        this.tvSelectFollowupType = tvSelectFollowupType;
        this.tvSelectSource = tvSelectSource;
        this.tvSendSms = tvSendSms;
    }

    /**
     * Resolves the 26 children in the order of the nested ifs below. id is set to each id just
     * before its lookup, so when one returns null, every remaining lookup is skipped and control
     * drops to the throw with id naming that view. The order of the lookups therefore decides
     * which id is reported when several views are missing at once.
     */
    public static FragmentEnquiryDetailsBinding bind(View view) {
        int id = R.id.b_done;
        // findChildViewById searches the descendants of view for the id and returns null when no
        // descendant has it; b_done is the first id checked, so it is the one reported when the
        // layout lacks all the children.
        Button button = (Button)ViewBindings.findChildViewById(view, R.id.b_done);
        if (button != null) {
            id = R.id.cb_send_sms;
            CheckBox checkBox = (CheckBox)ViewBindings.findChildViewById(view, R.id.cb_send_sms);
            if (checkBox != null) {
                id = R.id.et_name;
                EditText editText1 = (EditText)ViewBindings.findChildViewById(view, R.id.et_name);
                if (editText1 != null) {
                    id = R.id.et_notes;
                    EditText editText2 = (EditText)ViewBindings.findChildViewById(view, R.id.et_notes);
                    if (editText2 != null) {
                        id = R.id.et_phone;
                        EditText editText3 = (EditText)ViewBindings.findChildViewById(view, R.id.et_phone);
                        if (editText3 != null) {
                            id = R.id.et_subject;
                            EditText editText4 = (EditText)ViewBindings.findChildViewById(view, R.id.et_subject);
                            if (editText4 != null) {
                                id = R.id.iv_add_lead;
                                ImageView imageView1 = (ImageView)ViewBindings.findChildViewById(view, R.id.iv_add_lead);
                                if (imageView1 != null) {
                                    id = R.id.iv_pick_contact;
                                    ImageView imageView2 = (ImageView)ViewBindings.findChildViewById(view, R.id.iv_pick_contact);
                                    if (imageView2 != null) {
                                        id = R.id.ll_btn_done;
                                        LinearLayout linearLayout1 = (LinearLayout)ViewBindings.findChildViewById(view, R.id.ll_btn_done);
                                        if (linearLayout1 != null) {
                                            id = R.id.ll_lead;
                                            LinearLayout linearLayout2 = (LinearLayout)ViewBindings.findChildViewById(view, R.id.ll_lead);
                                            if (linearLayout2 != null) {
                                                id = R.id.ll_name;
                                                LinearLayout linearLayout3 = (LinearLayout)ViewBindings.findChildViewById(view, R.id.ll_name);
                                                if (linearLayout3 != null) {
                                                    id = R.id.ll_phone;
                                                    LinearLayout linearLayout4 = (LinearLayout)ViewBindings.findChildViewById(view, R.id.ll_phone);
                                                    if (linearLayout4 != null) {
                                                        id = R.id.ll_subject;
                                                        LinearLayout linearLayout5 = (LinearLayout)ViewBindings.findChildViewById(view, R.id.ll_subject);
                                                        if (linearLayout5 != null) {
                                                            id = R.id.spinner_enquiry_status;
                                                            // Cast to NoDefaultSpinner; a view of an unrelated
                                                            // class under this id throws ClassCastException
                                                            // rather than reaching the missing-view message
                                                            // below.
                                                            NoDefaultSpinner noDefaultSpinner1 = (NoDefaultSpinner)ViewBindings.findChildViewById(view, R.id.spinner_enquiry_status);
                                                            if (noDefaultSpinner1 != null) {
                                                                id = R.id.spinner_followup_type;
                                                                NoDefaultSpinner noDefaultSpinner2 = (NoDefaultSpinner)ViewBindings.findChildViewById(view, R.id.spinner_followup_type);
                                                                if (noDefaultSpinner2 != null) {
                                                                    id = R.id.spinner_source;
                                                                    NoDefaultSpinner noDefaultSpinner3 = (NoDefaultSpinner)ViewBindings.findChildViewById(view, R.id.spinner_source);
                                                                    if (noDefaultSpinner3 != null) {
                                                                        id = R.id.tv_enquiry_date;
                                                                        // The TextViews from here on are bound in the same
                                                                        // order as the constructor's last ten parameters,
                                                                        // textView1 through textView10, which keeps the call
                                                                        // below aligned field by field.
                                                                        TextView textView1 = (TextView)ViewBindings.findChildViewById(view, R.id.tv_enquiry_date);
                                                                        if (textView1 != null) {
                                                                            id = R.id.tv_lead_name;
                                                                            TextView textView2 = (TextView)ViewBindings.findChildViewById(view, R.id.tv_lead_name);
                                                                            if (textView2 != null) {
                                                                                id = R.id.tv_select_date;
                                                                                TextView textView3 = (TextView)ViewBindings.findChildViewById(view, R.id.tv_select_date);
                                                                                if (textView3 != null) {
                                                                                    id = R.id.tv_select_enquiry;
                                                                                    TextView textView4 = (TextView)ViewBindings.findChildViewById(view, R.id.tv_select_enquiry);
                                                                                    if (textView4 != null) {
                                                                                        id = R.id.tv_select_enquiry_status;
                                                                                        TextView textView5 = (TextView)ViewBindings.findChildViewById(view, R.id.tv_select_enquiry_status);
                                                                                        if (textView5 != null) {
                                                                                            id = R.id.tv_select_follow_up;
                                                                                            TextView textView6 = (TextView)ViewBindings.findChildViewById(view, R.id.tv_select_follow_up);
                                                                                            if (textView6 != null) {
                                                                                                id = R.id.tv_select_followup_date;
                                                                                                TextView textView7 = (TextView)ViewBindings.findChildViewById(view, R.id.tv_select_followup_date);
                                                                                                if (textView7 != null) {
                                                                                                    id = R.id.tv_select_followup_type;
                                                                                                    TextView textView8 = (TextView)ViewBindings.findChildViewById(view, R.id.tv_select_followup_type);
                                                                                                    if (textView8 != null) {
                                                                                                        id = R.id.tv_select_source;
                                                                                                        TextView textView9 = (TextView)ViewBindings.findChildViewById(view, R.id.tv_select_source);
                                                                                                        if (textView9 != null) {
                                                                                                            id = R.id.tv_send_sms;
                                                                                                            TextView textView10 = (TextView)ViewBindings.findChildViewById(view, R.id.tv_send_sms);
                                                                                                            // The final lookup: reached only when all 25 earlier
                                                                                                            // ones succeeded, and only then is view cast to
                                                                                                            // RelativeLayout and the binding built.
                                                                                                            if (textView10 != null)
                                                                                                                return new FragmentEnquiryDetailsBinding((RelativeLayout)view, button, checkBox, editText1, editText2, editText3, editText4, imageView1, imageView2, linearLayout1, linearLayout2, linearLayout3, linearLayout4, linearLayout5, noDefaultSpinner1, noDefaultSpinner2, noDefaultSpinner3, textView1, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10);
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
                        }
                    }
                }
            }
        }
        // Example: if et_phone is missing, id was set to R.id.et_phone before its lookup, so the
        // message ends with the package:id/et_phone name; getResourceName throws
        // Resources.NotFoundException if view's resources do not know the id.
        String str = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }

    /**
     * Inflates with attachToRoot false so parent, when given, only supplies layout params.
     * Attaching then happens through addView, which needs a non-null parent whenever
     * attachToParent is true. Because addView runs before bind, a missing child can throw after
     * the root has already been added to parent.
     */
    public static FragmentEnquiryDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_enquiry_details, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    /**
     * Returns the same RelativeLayout that bind received; the binding holds no other root.
     */
    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
