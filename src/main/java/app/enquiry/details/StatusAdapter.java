/*
 * Spinner adapter that shows each EnquiryStatus as its name beside a small colored circle, with
 * the same row for the closed and dropdown states. The superclass holds a parallel list of names,
 * so getPosition and getSelectedItem work with names, which EnquiryDetailsFragment maps back to
 * statuses; that list and statuses must keep the same order.
 */
package app.enquiry.details;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import co.valmera.app.data.model.enquiry.EnquiryStatus;
import co.edvin.yaakj.R;

import java.util.ArrayList;

import app.constants.ErrorLogger;
import app.constants.ViewUtils;

public class StatusAdapter extends ArrayAdapter<String> {

    public Context context;
    public ArrayList<EnquiryStatus> statuses;

    public StatusAdapter(Context context, ArrayList<EnquiryStatus> statuses) {
        super(context, R.layout.item_enquiry_options, mapStatusNames(statuses));
        this.context = context;
        this.statuses = statuses;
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
     * Copies the names in order, so index i of the result matches index i of statuses.
     */
    public static ArrayList<String> mapStatusNames(ArrayList<EnquiryStatus> statuses) {
        ArrayList<String> names = new ArrayList<>();
        for (EnquiryStatus enquiryStatus : statuses) {
            names.add(enquiryStatus.getName());
        }
        return names;
    }

    /**
     * Each row gets a 15dp circle tinted with the status colorCode; Color.parseColor throws
     * IllegalArgumentException for a code it cannot parse.
     */
    public final View getOptionView(int position, View convertView, ViewGroup parent) {

        View row = convertView;
        if (row == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = inflater.inflate(R.layout.item_enquiry_options, null);
        }

        EnquiryStatus status = statuses.get(position);

        TextView textStatus = (TextView) row.findViewById(R.id.tv_option);
        textStatus.setText(status.getName());

        ImageView ivStatus = (ImageView) row.findViewById(R.id.iv_option);
        ViewGroup.LayoutParams layoutParams = ivStatus.getLayoutParams();
        layoutParams.width = ViewUtils.dpToPx(15.0F);
        layoutParams.height = ViewUtils.dpToPx(15.0F);
        ivStatus.setLayoutParams(layoutParams);
        ivStatus.setImageDrawable(ErrorLogger.getDrawable(R.drawable.shape_circle_color_primary, context));
        ivStatus.setColorFilter(Color.parseColor(status.getColorCode()));
        return row;
    }
}
