/*
 * Spinner adapter that shows each EnquiryFollowup as a row with its name and icon, using the same
 * row view for the closed and dropdown states. The superclass gets a parallel list of names, so
 * getItem and getPosition work on names, while getOptionView reads followups at the same index;
 * the two lists must keep the same length and order.
 */
package app.enquiry.details;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.valmera.app.data.model.enquiry.EnquiryFollowup;
import co.edvin.yaakj.R;

import java.util.ArrayList;

import app.constants.ErrorLogger;

public class FollowupAdapter extends ArrayAdapter<String> {

    public Context context;
    public ArrayList<EnquiryFollowup> followups;

    public FollowupAdapter(Context context, ArrayList<EnquiryFollowup> followups) {
        super(context, R.layout.item_enquiry_options, mapFollowupNames(followups));
        this.context = context;
        this.followups = followups;
    }


    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getOptionView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getOptionView(position, convertView, parent);
    }

    /**
     * Copies the names in order, so index i of the result matches index i of followups.
     */
    public static ArrayList<String> mapFollowupNames(ArrayList<EnquiryFollowup> followups) {
        ArrayList<String> names = new ArrayList<>();
        for (EnquiryFollowup enquiryFollowup : followups) {
            names.add(enquiryFollowup.getName());
        }
        return names;
    }

    /**
     * Reuses convertView when it is given and otherwise inflates a new row. The icon container is
     * set on every call, hidden at 0 and shown elsewhere, so a recycled row does not keep the
     * wrong visibility.
     */
    public final View getOptionView(int position, View convertView, ViewGroup parent) {

        View row = convertView;
        if (row == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = inflater.inflate(R.layout.item_enquiry_options, null);
        }

        EnquiryFollowup followup = followups.get(position);

        TextView textStatus = (TextView) row.findViewById(R.id.tv_option);
        textStatus.setText(followup.getName());

        ImageView ivStatus = (ImageView) row.findViewById(R.id.iv_option);
        ivStatus.setImageDrawable(ErrorLogger.getDrawable(followup.getIcon(), context));

        // the first entry is the "select" placeholder and has no icon
        LinearLayout llImage = (LinearLayout) row.findViewById(R.id.ll_image);
        if(position == 0){
            llImage.setVisibility(View.GONE);
        } else {
            llImage.setVisibility(View.VISIBLE);
        }

        return row;
    }
}
