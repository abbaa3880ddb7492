/*
 * Shows a form for creating or viewing a lead enquiry and hands the result to its host activity.
 * Arguments are read and the presenter injected in onCreateView; setupViews then creates the two
 * calendars, fills the three spinners, fills the fields from the arguments or an existing enquiry,
 * and routes clicks to onClick. Clickable text views open the matching spinner, date picker or
 * input dialog and write the choice back into their own text, which saveEnquiry later reads.
 * Contact and lead picks return through onActivityResult, and validateAndSave checks the form
 * before saveEnquiry builds a new Enquiry and passes it to the listener.
 */
package app.enquiry.details;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import co.valmera.app.data.model.base.NameId;
import co.valmera.app.data.model.contact.ContactModel;
import co.valmera.app.data.model.enquiry.Enquiry;
import co.valmera.app.data.model.enquiry.EnquiryFollowup;
import co.valmera.app.data.model.enquiry.EnquiryStatus;
import co.valmera.app.ui.base.Selectable;
import co.valmera.app.ui.common.pickcontact.PickContactActivity;
import co.valmera.app.ui.tutor.enquiry.create.AssignLeadActivity;
import co.edvin.yaakj.R;

import app.event2.EventPresenter;
import app.event2.EventView;

import app.mvp.PermissionFragment;

import java.util.ArrayList;
import java.util.Calendar;

import javax.inject.Inject;

import androidx.core.content.ContextCompat;

import app.constants.DateUtils2;
import app.constants.DateUtils3;

import app.ui.binding.FragmentEnquiryDetailsBinding;

import app.dialogs.BatchCodeDialogFragment;
import app.dialogs.TimePickerDialog;
import app.dialogs.DatePickerFragment;

import app.dialog.callback.TextCallback;
import app.dialog.callback.TimeCallback;
import app.dialog.callback.PageCallback;

public class EnquiryDetailsFragment extends PermissionFragment implements View.OnClickListener {

    public static final String TAG = EnquiryDetailsFragment.class.getSimpleName();
    public FragmentEnquiryDetailsBinding binding;
    public Enquiry enquiry;
    /**
     * When true, the follow-up type and date inputs are shown, and validateAndSave requires both.
     */
    public boolean showFollowup;
    public OnEnquirySaveListener listener;
    /**
     * Follow-up date and time, set by the date picker and then the time picker; it starts at the
     * current time and is always written by saveEnquiry, even when the follow-up inputs are
     * hidden.
     */
    public Calendar followupCalendar;
    /**
     * Kept as a field so populateFields can find the position of a stored status.
     */
    public StatusAdapter statusAdapter;
    /**
     * Lead the enquiry is assigned to; it must be non-null before saving and comes from the
     * arguments or from AssignLeadActivity.
     */
    public Selectable assignedLead;
    /**
     * Created date of the enquiry, shown in tvEnquiryDate and sent as createdAt.
     */
    public Calendar dateCalendar;
    /**
     * When false, the add-lead button is hidden.
     */
    public boolean editable = true;

    /**
     * Prefix removed from phone numbers; it stays empty when the presenter has no organization
     * details.
     */
    public String countryIso = "";

    @Inject
    public EventPresenter<EventView> presenter;

    /**
     * The host activity must implement this, and onAttach enforces it.
     */
    public interface OnEnquirySaveListener {
        void saveEnquiry(Enquiry enquiry);
    }

    /**
     * initFromArguments and populateFields read these arguments back; name and mobile only prefill
     * the form, and an enquiry's own values override them.
     */
    public static EnquiryDetailsFragment newInstance(Enquiry enquiry, boolean toShowFollowup, String name, String mobile, boolean isEditable) {
        EnquiryDetailsFragment fragment = new EnquiryDetailsFragment();
        Bundle args = new Bundle();
        args.putParcelable("param_enquiry", enquiry);
        args.putBoolean("param_to_show_followup", toShowFollowup);
        args.putString("PARAM_NAME", name);
        args.putString("PARAM_MOBILE", mobile);
        args.putBoolean("PARAM_IS_EDITABLE", isEditable);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The order matters: setupSpinners treats index 0 as nothing chosen and the last entry as the
     * prompt for a typed source.
     */
    public static ArrayList<String> getSourceOptions(Context context) {
        ArrayList<String> sources = new ArrayList<>();
        sources.add(context.getString(R.string.select_source));
        sources.add(context.getString(R.string.justdial));
        sources.add(context.getString(R.string.sulekha));
        sources.add(context.getString(R.string.hoarding));
        sources.add(context.getString(R.string.online_marketing));
        sources.add(context.getString(R.string.reference));
        sources.add(context.getString(R.string.others));
        return sources;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initFromArguments sets showFollowup, enquiry and assignedLead and injects the presenter,
        // and setupViews reads all of these, so it has to run first.
        binding = FragmentEnquiryDetailsBinding.inflate(inflater, container, false);
        initFromArguments(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws a RuntimeException if the host does not implement OnEnquirySaveListener, so
        // listener is non-null while attached; onDetach clears it.
        if (context instanceof OnEnquirySaveListener) {
            listener = (OnEnquirySaveListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void setupViews(View view) {

        // Both calendars are created before populateFields, because updateDateText reads
        // dateCalendar.
        followupCalendar = Calendar.getInstance();
        dateCalendar = Calendar.getInstance();
        binding.tvEnquiryDate.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_calendar, 0);
        binding.tvSelectDate.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_calendar, 0);
        binding.tvSelectSource.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_keyboard_arrow_down_gray, 0);
        binding.tvSelectFollowUp.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_keyboard_arrow_down_gray, 0);
        binding.tvSelectEnquiry.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_keyboard_arrow_down_gray, 0);

        if (presenter.getOrganizationDetails() != null)
            countryIso = presenter.getOrganizationDetails().getCountryISO();
        // setupSpinners must run before populateFields, which selects the stored status through
        // statusAdapter.
        setupSpinners();
        populateFields();
        setClickListeners();
    }

    public final void showTimePicker() {
        TimePickerDialog timePickerFragment = new TimePickerDialog();
        timePickerFragment.setTime(followupCalendar.get(Calendar.HOUR_OF_DAY), followupCalendar.get(Calendar.MINUTE), false);
        timePickerFragment.setListener(new PageCallback() {
            @Override
            public void onPageSelected(int hr, int min) {
                // If the presenter's isValidDateTime returns true for this date and hour/minute, a
                // toast is shown and the picker reopens, which repeats until a time fails that
                // check. Otherwise the time is stored and the date-time text goes into
                // tvSelectDate, which validateAndSave requires to be non-empty.
                if (presenter.isValidDateTime(followupCalendar, hr, min)) {
                    showToast(getString(R.string.enquiry_time_validation_msg));
                    showTimePicker();
                } else {
                    followupCalendar.set(Calendar.HOUR_OF_DAY, hr);
                    followupCalendar.set(Calendar.MINUTE, min);
                    binding.tvSelectDate.setText(DateUtils3.INSTANCE.formatMillisAsDateTime(followupCalendar.getTime().getTime()));
                }

            }
        });
        timePickerFragment.show(getChildFragmentManager(), TimePickerDialog.TAG);
    }

    /**
     * Request code 671 is matched in onActivityResult.
     */
    public void openContactPicker() {
        Intent intent = new Intent(getActivity(), PickContactActivity.class);
        startActivityForResult(intent, 671);
    }

    public final void updateDateText() {
        binding.tvEnquiryDate.setText(DateUtils2.convertTimeZoneFormat(dateCalendar.getTime(), DateUtils3.DATE_FORMAT));
    }

    /**
     * The date is picked first and the time picker follows; the minimum date is now, so past days
     * cannot be chosen, and the picker opens on the current followupCalendar day.
     */
    public void showDatePicker() {
        clearFocusAndHideKeyboard();
        DatePickerFragment datePickerFragment = new DatePickerFragment();
        datePickerFragment.setDate(followupCalendar.get(Calendar.YEAR), followupCalendar.get(Calendar.MONTH), followupCalendar.get(Calendar.DATE));
        datePickerFragment.setMinDate(Calendar.getInstance().getTimeInMillis());
        datePickerFragment.setListener(new TimeCallback() {
            @Override
            public void onTimeSet(int year, int month, int dayOfMonth) {
                followupCalendar.set(Calendar.YEAR, year);
                followupCalendar.set(Calendar.MONTH, month);
                followupCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                showTimePicker();
            }
        });
        datePickerFragment.show(getChildFragmentManager(), DatePickerFragment.TAG);
    }

    /**
     * The created date can range only from the epoch start to the current time.
     */
    public void showCreatedDatePicker() {
        clearFocusAndHideKeyboard();
        DatePickerFragment datePickerFragment = new DatePickerFragment();
        datePickerFragment.setDate(dateCalendar.get(Calendar.YEAR), dateCalendar.get(Calendar.MONTH), dateCalendar.get(Calendar.DATE));
        datePickerFragment.setMinDate(0L);
        datePickerFragment.setMaxDate(System.currentTimeMillis());
        datePickerFragment.setListener((year, month, dayOfMonth) -> EnquiryDetailsFragment.this.applyDate(year, month, dayOfMonth));
        datePickerFragment.show(getChildFragmentManager(), DatePickerFragment.TAG);
    }

    /**
     * Changes only the year, month and day; the hour and minute of dateCalendar are left as they
     * were.
     */
    private void applyDate(int year, int month, int dayOfMonth) {
        dateCalendar.set(Calendar.YEAR, year);
        dateCalendar.set(Calendar.MONTH, month);
        dateCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        updateDateText();
    }

    /**
     * performClick opens the spinner's dropdown, so the text view serves as the spinner's visible
     * face.
     */
    public void openStatusSpinner() {
        clearFocusAndHideKeyboard();
        binding.spinnerEnquiryStatus.performClick();
    }

    public void openFollowupSpinner() {
        clearFocusAndHideKeyboard();
        binding.spinnerFollowupType.performClick();
    }

    public void openSourceSpinner() {
        clearFocusAndHideKeyboard();
        binding.spinnerSource.performClick();
    }

    public final void setupSpinners() {

        ArrayList<String> sources = getSourceOptions(getContext());
        ArrayAdapter<String> sourceAdapter = new ArrayAdapter<>(getActivity(),
                android.R.layout.simple_spinner_dropdown_item, sources);
        binding.spinnerSource.setAdapter(sourceAdapter);
        binding.spinnerSource.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                clearFocusAndHideKeyboard();
                // With the seven source entries, position 0 clears the text, position 6 opens the
                // input dialog, and positions 1 to 5 copy their label.
                if (position == 0) {
                    binding.tvSelectSource.setText("");
                } else if (position == sources.size() - 1) {
                    // the last entry lets the user type a custom source
                    showSourceInputDialog();
                } else
                    binding.tvSelectSource.setText(sources.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        ArrayList<EnquiryFollowup> enquiryFollowups = EnquiryFollowup.getEnquiryFollowups(getContext());
        // The placeholder at index 0 makes the spinner start on a select entry: FollowupAdapter
        // hides its icon, the listener below ignores it, and validateAndSave rejects it.
        enquiryFollowups.add(0, new EnquiryFollowup(getString(R.string.select), getString(R.string.fragment_enquiry_details_tv_select_follow_up_text), R.drawable.ic_chevron_down));
        FollowupAdapter followupAdapter = new FollowupAdapter(getActivity(), enquiryFollowups);
        binding.spinnerFollowupType.setAdapter(followupAdapter);
        binding.spinnerFollowupType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 leaves the current text unchanged.
                if (position != 0)
                    binding.tvSelectFollowUp.setText(enquiryFollowups.get(position).getItemName());
                clearFocusAndHideKeyboard();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        ArrayList<EnquiryStatus> enquiryStatuses = EnquiryStatus.getEnquiryStatuses(getContext());
        statusAdapter = new StatusAdapter(getActivity(), enquiryStatuses);
        binding.spinnerEnquiryStatus.setAdapter(statusAdapter);
        binding.spinnerEnquiryStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Every position, the first included, is copied into tvSelectEnquiry, so the
                // spinner's initial selection fills it.
                binding.tvSelectEnquiry.setText(enquiryStatuses.get(position).getItemName());
                clearFocusAndHideKeyboard();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    public final void showSourceInputDialog() {
        BatchCodeDialogFragment batchCodeDialogFragment = BatchCodeDialogFragment.newInstance(getString(R.string.enter_source),
                getString(R.string.cancel),
                getString(R.string.done),
                getString(R.string.enter_your_message),
                false,
                null);

        // The dialog reports typed text through showError. Empty text shows a toast and keeps the
        // dialog open; non-empty text becomes the source and closes the dialog. showMessage closes
        // the dialog without changing the source.
        batchCodeDialogFragment.setCallback(new TextCallback() {
            @Override
            public void showError(String msg) {
                if (TextUtils.isEmpty(msg)) {
                    showToast(getString(R.string.empty_source_entered));
                } else {
                    hideLoading();
                    binding.tvSelectSource.setText(msg);
                    batchCodeDialogFragment.dismiss();
                }
            }

            @Override
            public void showMessage(String msg) {
                batchCodeDialogFragment.dismiss();
            }
        });

        batchCodeDialogFragment.show(getChildFragmentManager(), BatchCodeDialogFragment.TAG);
    }

    /**
     * The current assignedLead is passed to the picker, and request code 123 is matched in
     * onActivityResult.
     */
    public void openAssignLead() {
        Intent intent = new Intent(getActivity(), AssignLeadActivity.class);
        intent.putExtra("param_selected_item", assignedLead);
        intent.putExtra("PARAM_TYPE", 1);
        startActivityForResult(intent, 123);
    }

    public final void populateFields() {
        // getBoolean returns false when the argument is missing, so the fragment is read-only
        // unless editable was passed.
        editable = getArguments().getBoolean("PARAM_IS_EDITABLE");
        if (!editable) {
            binding.ivAddLead.setVisibility(View.GONE);
        }
        String name = getArguments().getString("PARAM_NAME");
        // Only the name argument gates the prefill; a missing mobile falls back to an empty
        // string.
        if (name != null) {
            binding.etName.setText(getArguments().getString("PARAM_NAME", ""));
            String number = getArguments().getString("PARAM_MOBILE", "");

            // Example: with countryIso "91", "919876543210" (12 chars) becomes "9876543210", and
            // "+919876543210" (13 chars) gives the same; numbers of any other length are kept
            // unchanged.
            if (number.startsWith(this.countryIso) && number.length() == 12) {
                //to remove country code
                number = number.substring(2, 12);
            } else if (number.startsWith("+" + this.countryIso) && number.length() == 13) {
                //to remove country code
                number = number.substring(3, 13);
            }

            binding.etPhone.setText(number);
        }

        // The status inputs are visible in both branches; only the follow-up inputs toggle.
        if (showFollowup) {
            binding.tvSelectFollowupType.setVisibility(View.VISIBLE);
            binding.spinnerFollowupType.setVisibility(View.VISIBLE);
            binding.tvSelectFollowupDate.setVisibility(View.VISIBLE);
            binding.tvSelectDate.setVisibility(View.VISIBLE);
            binding.tvSelectEnquiryStatus.setVisibility(View.VISIBLE);
            binding.spinnerEnquiryStatus.setVisibility(View.VISIBLE);
            binding.tvSelectEnquiry.setVisibility(View.VISIBLE);
            binding.tvSelectFollowUp.setVisibility(View.VISIBLE);

        } else {
            binding.tvSelectFollowupType.setVisibility(View.GONE);
            binding.tvSelectFollowUp.setVisibility(View.GONE);
            binding.spinnerFollowupType.setVisibility(View.GONE);
            binding.tvSelectFollowupDate.setVisibility(View.GONE);
            binding.tvSelectDate.setVisibility(View.GONE);

            binding.tvSelectEnquiryStatus.setVisibility(View.VISIBLE);
            binding.tvSelectEnquiry.setVisibility(View.VISIBLE);
            binding.spinnerEnquiryStatus.setVisibility(View.VISIBLE);
            // Preselects the stored status by mapping its value to a display name, then finding
            // that name's index in the adapter's name list.
            if (statusAdapter != null && enquiry != null && !TextUtils.isEmpty(enquiry.getStatus())) {
                binding.spinnerEnquiryStatus.setSelection(statusAdapter.getPosition(EnquiryStatus.valueOfStatusName(enquiry.getStatus(), getContext()).getName()));
            }
        }

        // An existing enquiry overrides the argument prefill; its phone is locked, and the contact
        // picker and SMS checkbox are hidden.
        if (enquiry != null) {
            binding.etName.setText(enquiry.getName() == null ? "" : enquiry.getName());
            String number = enquiry.getMobile() == null ? "" : enquiry.getMobile();
            // Removes the country code in the same way as above.
            if (number.startsWith(this.countryIso) && number.length() == 12) {
                //to remove country code
                number = number.substring(2, 12);
            } else if (number.startsWith("+" + this.countryIso) && number.length() == 13) {
                //to remove country code
                number = number.substring(3, 13);
            }

            binding.etPhone.setText(number);
            binding.etSubject.setText(enquiry.getSubject() == null ? "" : enquiry.getSubject());

            // Posted so the source text is set later on the UI thread rather than during this
            // call.
            binding.tvSelectSource.post(() -> updateSourceText());

            binding.etNotes.setText(enquiry.getNotes() != null ? enquiry.getNotes() : "");
            binding.etPhone.setEnabled(false);
            if (!TextUtils.isEmpty(enquiry.getAssignedLeadName()))
                binding.tvLeadName.setText(getString(R.string.to) + enquiry.getAssignedLeadName());
            binding.etPhone.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorSecondaryText));
            binding.ivPickContact.setVisibility(View.GONE);
            binding.cbSendSms.setVisibility(View.GONE);
            // Parsed with the same pattern saveEnquiry uses to write createdAt.
            dateCalendar.setTime(DateUtils2.convertDateFormat(enquiry.getCreatedAt(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"));
            updateDateText();
        } else {
            binding.ivPickContact.setVisibility(View.VISIBLE);
            binding.cbSendSms.setVisibility(View.VISIBLE);
            // A new enquiry shows today's date, which dateCalendar holds from setupViews.
            updateDateText();
        }
    }

    /**
     * Falls back to the select-source label when the enquiry has no source.
     */
    private void updateSourceText() {
        if (enquiry.getSource() != null) {
            binding.tvSelectSource.setText(enquiry.getSource());
        } else {
            binding.tvSelectSource.setText(getString(R.string.select_source));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the first returned contact is used, and its mobile goes through the same
        // country-code removal.
        if (requestCode == 671 && resultCode == Activity.RESULT_OK) {
            if (data.hasExtra("param_selected_contacts") && data.getParcelableArrayListExtra("param_selected_contacts").size() > 0) {
                ContactModel selectedContact = (ContactModel) data.getParcelableArrayListExtra("param_selected_contacts").get(0);
                String number = selectedContact.getMobile();

                if (number.startsWith(this.countryIso) && number.length() == 12) {
                    //to remove country code
                    number = number.substring(2, 12);
                } else if (number.startsWith("+" + this.countryIso) && number.length() == 13) {
                    //to remove country code
                    number = number.substring(3, 13);
                }
                binding.etPhone.setText(number);
            }
        } else if (requestCode == 123 && resultCode == Activity.RESULT_OK) {
            // If the picker returns no item, an error is shown only when no lead was chosen
            // before; an earlier choice is kept.
            if (data.hasExtra("param_selected_item") && data.getParcelableExtra("param_selected_item") != null) {
                assignedLead = (Selectable) data.getParcelableExtra("param_selected_item");
                binding.tvLeadName.setText(getString(R.string.to) + assignedLead.getItemName());
            } else if (assignedLead == null) {
                showError(getString(R.string.select_person_to_assign_lead));
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_pick_contact:
                openContactPicker();
                break;
            case R.id.tv_enquiry_date:
                showCreatedDatePicker();
                break;
            case R.id.tv_select_date:
                showDatePicker();
                break;
            case R.id.tv_select_enquiry:
                openStatusSpinner();
                break;
            case R.id.tv_select_follow_up:
                openFollowupSpinner();
                break;
            case R.id.tv_select_source:
                openSourceSpinner();
                break;
            case R.id.b_done:
                validateAndSave();
                break;
            case R.id.iv_add_lead:
                openAssignLead();
                break;
        }
    }

    /**
     * Checks run in order, and only the first failure is reported; the follow-up type and date are
     * required only when showFollowup is true.
     */
    public void validateAndSave() {
        if (assignedLead == null) {
            showError(getString(R.string.select_person_to_assign_lead));
        } else if (TextUtils.isEmpty(binding.etName.getText())) {
            showError(getString(R.string.enter_name_msg));
        } else if (TextUtils.isEmpty(binding.etPhone.getText())) {
            showError(getString(R.string.enter_mobile_hint));
        } else if (showFollowup && binding.spinnerFollowupType.getSelectedItemPosition() == 0) {
            showError(getString(R.string.select_followup_type));
        } else if (showFollowup && TextUtils.isEmpty(binding.tvSelectDate.getText())) {
            showError(getString(R.string.select_followup_date));
        } else {
            saveEnquiry();
        }
    }

    public final void saveEnquiry() {
        // A fresh Enquiry is built entirely from the form; nothing is copied from the enquiry
        // field, so any value not set here is absent.
        Enquiry enquiry = new Enquiry();
        enquiry.setName(String.valueOf(binding.etName.getText()));
        enquiry.setMobile(String.valueOf(binding.etPhone.getText()));
        enquiry.setSubject(String.valueOf(binding.etSubject.getText()));
        // assignedLead is non-null here when this is reached through validateAndSave.
        enquiry.setAssignedLead(assignedLead.getItemId());
        enquiry.setAssignedLeadName(assignedLead.getItemName());
        String createdAt = DateUtils2.convertTimeZoneFormat(dateCalendar.getTime(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        if (createdAt != null) {
            enquiry.setCreatedAt(createdAt);
        }

        if (!TextUtils.isEmpty(binding.tvSelectSource.getText())) {
            enquiry.setSource(String.valueOf(binding.tvSelectSource.getText()));
        }

        // The selected item of FollowupAdapter is its display-name string, which is mapped back to
        // a follow-up; the type is set only when that lookup is non-null.
        EnquiryFollowup enquiryFollowup = EnquiryFollowup.valueOfFollowupName(String.valueOf(binding.spinnerFollowupType.getSelectedItem()), getContext());
        if (enquiryFollowup != null) {
            enquiry.setRecentFollowUpType(enquiryFollowup.getValue());
        }
        // Always sent, built from followupCalendar, which defaults to the time setupViews ran.
        String recentFollowUpTime = DateUtils3.INSTANCE.formatMillis(followupCalendar.getTime().getTime(), "yyyy-MM-dd HH:mm:ss");
        if (recentFollowUpTime != null) {
            enquiry.setRecentFollowUpTime(recentFollowUpTime);
        }
        EnquiryStatus enquiryStatus = EnquiryStatus.valueOfStatusName(String.valueOf(binding.spinnerEnquiryStatus.getSelectedItem()), getContext());
        if (enquiryStatus != null) {
            enquiry.setStatus(enquiryStatus.getValue());
        }
        if (!TextUtils.isEmpty(binding.etNotes.getText())) {
            enquiry.setNotes(String.valueOf(binding.etNotes.getText()));
        }
        // The checkbox state is sent as 1 or 0.
        enquiry.setSendSms(binding.cbSendSms.isChecked() ? 1 : 0);
        listener.saveEnquiry(enquiry);
    }

    /**
     * Called before any picker or spinner opens; it clears focus from the four text fields and
     * calls hideLoading.
     */
    public final void clearFocusAndHideKeyboard() {
        binding.etNotes.clearFocus();
        binding.etSubject.clearFocus();
        binding.etPhone.clearFocus();
        binding.etName.clearFocus();
        hideLoading();
    }

    public final void setClickListeners() {
        binding.ivPickContact.setOnClickListener(this);
        binding.tvSelectSource.setOnClickListener(this);
        binding.tvSelectFollowUp.setOnClickListener(this);
        binding.tvSelectEnquiry.setOnClickListener(this);
        binding.ivAddLead.setOnClickListener(this);
        binding.tvEnquiryDate.setOnClickListener(this);
        binding.tvSelectDate.setOnClickListener(this);
        binding.buttonDone.setOnClickListener(this);
    }

    /**
     * A stored lead is rebuilt as a NameId; Integer.parseInt throws NumberFormatException if the
     * stored lead id is not numeric. Injection runs last and sets presenter for setupViews.
     */
    public final void initFromArguments(View view) {
        showFollowup = getArguments().getBoolean("param_to_show_followup");
        enquiry = getArguments().getParcelable("param_enquiry");
        if (enquiry != null && enquiry.getAssignedLead() != null && enquiry.getAssignedLeadName() != null) {
            NameId nameId = new NameId();
            nameId.setId(Integer.parseInt(enquiry.getAssignedLead()));
            nameId.setName(enquiry.getAssignedLeadName());
            assignedLead = nameId;
        }
        getActivityComponent().inject(this);
    }
}
