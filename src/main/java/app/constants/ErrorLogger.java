/*
 * Static helpers for an Android app: toasts, snackbars, alerts and progress spinners; intents for
 * sharing, dialling, email, SMS and web pages; clipboard copies; cloning of model lists; size,
 * date, number and duration formatting; day lists for a calendar strip; permission conversion;
 * drawable lookup; and Crashlytics reporting. The only shared state is the static progressDialog
 * field. showProgressDialog fills it after dismissing any earlier dialog, and
 * dismissProgressDialog and clearCache empty it. showLoadingDialog and
 * showTransparentLoadingDialog instead hand their dialog to the caller, who must dismiss it.
 */
package app.constants;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import co.valmera.app.data.model.attendance.AttendanceItem;
import co.valmera.app.data.model.batch.list.BatchList;
import co.valmera.app.data.model.calendarview.VerticalDayModelSelected;
import co.valmera.app.ui.common.aboutus.CommonWebViewActivity;
import co.edvin.yaakj.R;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

import app.permissions.Permission;

public final class ErrorLogger {
    /**
     * Holds the one dialog opened by showProgressDialog, so at most one such spinner is tracked at
     * a time; dismissProgressDialog resets it to null on every path.
     */
    public static ProgressDialog progressDialog;

    private ErrorLogger() {
    }

    /**
     * Replaces the clipboard contents under a fixed label and shows no confirmation, unlike
     * copyText.
     */
    public static void copyToClipboard(Context context, String textToCopy) {
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        android.content.ClipData clip = android.content.ClipData.newPlainText("CHAT_CP_LABEL", textToCopy);
        clipboard.setPrimaryClip(clip);
    }

    /**
     * Sends the text as plain-text ACTION_SEND; no chooser is built, so the system decides the
     * target unless a Facebook app is found below.
     */
    public static void shareText(Context context, String textToShare) {
        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra(android.content.Intent.EXTRA_TEXT, textToShare);
        intent.setType("text/plain");
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> resolveInfoList = pm.queryIntentActivities(intent, 0);
        // Pins the intent to the first resolved activity whose lower-cased package name contains
        // either Facebook package name; with no match the intent stays unpinned.
        for (ResolveInfo resolveInfo : resolveInfoList) {
            if (resolveInfo.activityInfo.packageName.toLowerCase().contains("com.facebook.katana") || resolveInfo.activityInfo.packageName.toLowerCase().contains("com.facebook.lite")) {
                //check if facebook app is available here
                intent.setPackage(resolveInfo.activityInfo.packageName);
                break;
            }
        }
        context.startActivity(intent);
    }

    /**
     * Returns null instead of a dialog when the context is an activity that is finishing or
     * destroyed, or when show throws BadTokenException because the window token is gone, so
     * callers must null-check; the dialog is kept only in a local, not in the static field.
     */
    public static ProgressDialog showLoadingDialog(Context context) {
        if (context instanceof Activity
                && (((Activity) context).isFinishing()
                || ((Activity) context).isDestroyed())) {
            return null;
        }

        ProgressDialog progressDialog = new ProgressDialog(context);
        try {
            // show runs before setContentView because the dialog installs its own content when
            // first shown; setting the custom layout afterwards keeps it from being replaced.
            progressDialog.show();
            if (progressDialog.getWindow() != null) {
                // A transparent window background leaves only the custom progress layout visible.
                progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            progressDialog.setContentView(R.layout.progress_dialog);
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            return progressDialog;
        } catch (WindowManager.BadTokenException e) {
            return null;
        }
    }

    /**
     * Unlike showLoadingDialog, this does no finishing check and catches no BadTokenException; the
     * dialog uses the transparent style, is tinted with the primary colour and cannot be cancelled
     * by back or outside taps.
     */
    public static ProgressDialog showTransparentLoadingDialog(Context context) {
        System.out.println("showNoBackgroundLoadingDialog()");
        ProgressDialog progressDialog;
        progressDialog = new ProgressDialog(context, R.style.TransparentProgressDialog);

        progressDialog.setProgressDrawable(new ColorDrawable(context.getResources().getColor(R.color.colorPrimary)));
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        return progressDialog;
    }

    /**
     * Dismisses any tracked dialog first so repeated calls never stack spinners; a null title
     * leaves the dialog untitled, and any failure while building or showing is logged rather than
     * thrown.
     */
    public static void showProgressDialog(Context context, String message, String title) {
        if (progressDialog != null)
            dismissProgressDialog();
        try {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage(message);
            if (title != null) {
                progressDialog.setTitle(title);
            }
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.show();
        } catch (Exception e) {
            AppLogger.e("Progress Dialog", e.getMessage());
        }
    }

    /**
     * A null view makes this a no-op; otherwise the snackbar's own text view, found by its
     * snackbar_text id, is recoloured white before showing.
     */
    public static void showSnackbar(Context context, View view, String msg) {

        if (view != null) {
            Snackbar snackbar = Snackbar.make(view, msg, Snackbar.LENGTH_SHORT);
            TextView snackbarActionTextView = snackbar.getView().findViewById(
                    R.id.snackbar_text);
            // set message color here
            snackbarActionTextView.setTextColor(ContextCompat.getColor(context, R.color.white));
            snackbar.show();
        }
    }

    /**
     * A null context is ignored, so callers from detached screens do not crash.
     */
    public static void showLongToast(Context context, String message) {
        if (context != null)
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Shows the message in a plain dialog that an OK button closes.
     */
    public static void showAlert(Context context, String message) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /**
     * Same null-context guard as showLongToast, with the short duration.
     */
    public static void showToast(Context context, String message) {
        if (context != null)
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Numbers longer than 10 characters get a leading plus, e.g. "123456789012" (12 chars) is
     * dialled as "+123456789012", while a 10-character number is left as is. The dialer only opens
     * when some activity resolves the intent; any exception, including a null number failing on
     * length, shows the calling-error toast.
     */
    public static void dialNumber(Context context, String phoneNumber) {
        try {
            if (phoneNumber.length() > 10)
                phoneNumber = "+" + phoneNumber;
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + phoneNumber));
            if (intent.resolveActivity(context.getPackageManager()) != null)
                context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            showToast(context, context.getString(R.string.error_calling));
        }
    }

    /**
     * Null or empty text is ignored; otherwise the text is copied under a localized label and a
     * toast confirms it, with exceptions only printed.
     */
    public static void copyText(Context context, String textToCopy) {
        if (TextUtils.isEmpty(textToCopy)) return;
        try {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText(context.getString(R.string.copied_text), textToCopy);
            clipboard.setPrimaryClip(clip);
            Toast.makeText(context, context.getString(R.string.copied_to_clipboard), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a new list of per-element clones; how deep each copy goes depends on BatchList.clone.
     * An element whose clone throws CloneNotSupportedException is dropped, so the result can be
     * shorter than the input.
     */
    public static ArrayList<BatchList> cloneBatchList(ArrayList<BatchList> batchList) {
        ArrayList<BatchList> clonedList = new ArrayList<>();
        for (BatchList b : batchList) {
            try {
                clonedList.add((BatchList) b.clone());
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }
        return clonedList;
    }

    /**
     * Same element-by-element cloning as cloneBatchList, dropping any item whose clone throws.
     */
    public static ArrayList<AttendanceItem> cloneAttendanceItems(ArrayList<AttendanceItem> attendanceItems) {
        ArrayList<AttendanceItem> clonedList = new ArrayList<>();
        for (AttendanceItem a : attendanceItems) {
            try {
                clonedList.add((AttendanceItem) a.clone());
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }
        return clonedList;
    }

    /**
     * Dismisses only a showing dialog and logs any exception dismiss throws; the field is nulled
     * even when the dialog was not showing, so a hidden dialog is simply forgotten.
     */
    public static void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            try {
                progressDialog.dismiss();
            } catch (Exception e) {
                AppLogger.e("Progress Dialog", e.getMessage());
            } finally {
                progressDialog = null;
            }
        }
        progressDialog = null;
    }

    /** Drops the progress dialog kept in the static field, as dismissProgressDialog does. */
    public static void clearCache() {
        dismissProgressDialog();
    }

    /**
     * Picks a unit by integer division: KB from 1024 bytes, MB when the KB value reaches 1024, GB
     * only when the MB value exceeds 1024. Values are truncated and no space separates the unit,
     * so 3000 gives "2KB", 1,073,741,824 gives "1,024MB" and 5,368,709,120 gives "5GB"; below 1024
     * bytes no unit is added.
     */
    public static String formatFileSize(long fileSize) {
        long divBy = 1;
        String sizeDenomination = null;
        if (fileSize >= 1024) {
            divBy = 1024;
            sizeDenomination = "KB";
            if ((fileSize / divBy) >= 1024) {
                sizeDenomination = "MB";
                divBy *= 1024;
                if ((fileSize / divBy) > 1024) {
                    sizeDenomination = "GB";
                    divBy *= 1024;
                }
            }
        }

        fileSize = fileSize / divBy;
        StringBuilder fileSizeString = new StringBuilder(Long.toString(fileSize));
        // Inserts grouping commas from the right so earlier indexes stay valid: "1024" gets a
        // comma at index 1, giving "1,024", and "123456" gets one at 3, giving "123,456".
        int i = fileSizeString.length() - 3;
        while (i > 0) {
            fileSizeString.insert(i, ',');
            i -= 3;
        }

        if (sizeDenomination != null)
            fileSizeString.append(sizeDenomination);

        return fileSizeString.toString();
    }

    /**
     * Mutates the caller's calendar. The first loop steps it back by days and then forward one day
     * at a time, covering start-days to start-1 and skipping dates before d. Each entry is flagged
     * when its yyyy-MM-dd string is in slotDates. Example: start today, days 3 and an early d give
     * today-3, today-2, today-1 here, then today from the second loop.
     */
    public static ArrayList<VerticalDayModelSelected> buildDayList(Calendar pastCalendar, int days, ArrayList<String> slotDates, Date d) {
        DateFormat format = new SimpleDateFormat("EEE", Locale.getDefault());
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd",Locale.getDefault());
        DateFormat month_date = new SimpleDateFormat("MMM",Locale.getDefault());
        ArrayList<VerticalDayModelSelected> dayList = new ArrayList<>();
        for (int i = 0; i < days; i++) {
            if (i == 0) {
                pastCalendar.add(Calendar.DATE, -days);
            } else pastCalendar.add(Calendar.DATE, 1);
            if (pastCalendar.getTime().before(d)) continue;
            dayList.add(new VerticalDayModelSelected(format.format(pastCalendar.getTime()), pastCalendar.get(Calendar.DAY_OF_MONTH), sdf1.format(pastCalendar.getTime()), month_date.format(pastCalendar.getTime()),slotDates.contains(sdf1.format(pastCalendar.getTime()))));
        }
        // Walks forward from where the first loop stopped, adding each next day until the
        // calendar's date string equals today's, capped at days+1 additions. This loop does not
        // apply the d cutoff, and "today" is re-read on every pass.
        for (int i = 0; i < days + 1; i++) {
            String curr = sdf1.format(pastCalendar.getTimeInMillis());
            String today = sdf1.format(Calendar.getInstance().getTimeInMillis());
            if (curr.equals(today)) break;
            pastCalendar.add(Calendar.DATE, 1);
            dayList.add(new VerticalDayModelSelected(format.format(pastCalendar.getTime()), pastCalendar.get(Calendar.DAY_OF_MONTH), sdf1.format(pastCalendar.getTime()), month_date.format(pastCalendar.getTime()),slotDates.contains(sdf1.format(pastCalendar.getTime()))));

        }
        return dayList;
    }

    /**
     * Multiplies block size by the blocks available to apps on the primary external storage
     * volume, in long arithmetic so large volumes do not overflow.
     */
    public static long getAvailableStorageSize(){
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        return stat.getBlockSizeLong() * stat.getAvailableBlocksLong();
    }

    /**
     * Formats the current moment with the given pattern in the default locale; an invalid pattern
     * makes SimpleDateFormat throw IllegalArgumentException.
     */
    public static String formatCurrentDate(String format){
        Calendar date = Calendar.getInstance();
        SimpleDateFormat currDate = new SimpleDateFormat(format, Locale.getDefault());
        return currDate.format(date.getTime());
    }

    public static Locale getIndiaLocale(){
        return new Locale("en", "IN");
    }

    /**
     * Uses the en-IN number format with no fraction digits; NumberFormat rounds HALF_EVEN by
     * default, so 2.5 prints "2" and 3.5 prints "4".
     */
    public static NumberFormat getNumberFormat(){

        NumberFormat format = NumberFormat.getNumberInstance(getIndiaLocale());
        format.setMaximumFractionDigits(0);
        return format;

    }

    /**
     * Expects "H:M:S": null, empty or colon-free input returns 0. "01:02:03" gives 3,600,000 +
     * 120,000 + 3,000 = 3,723,000 ms. Fewer than three parts throws
     * ArrayIndexOutOfBoundsException, and non-numeric parts throw NumberFormatException.
     */
    public static long parseDurationMillis(String duration) {
        if(TextUtils.isEmpty(duration))
            return 0L;
        if (!duration.contains(":"))
            return 0L;
        String[] t = duration.split(":");
        return (long) (Integer.parseInt(t[0]) * 3600 * 1000) + (Integer.parseInt(t[1]) * 60 * 1000) + (Integer.parseInt(t[2]) * 1000);
    }

    /**
     * Maps each manifest permission string through Permission.fromManifestPermission, keeping
     * input order; toPermissionList does the same into a List.
     */
    public static Permission[] toPermissions(String... permissions){
        Permission[] permissionRequests= new Permission[permissions.length];
        for (int i=0;i<permissions.length;i++){
            permissionRequests[i]= Permission.fromManifestPermission(permissions[i]);
        }
        return permissionRequests;
    }

    public static List<Permission> toPermissionList(String...  permissions){
        List<Permission> permissionRequests= new ArrayList<>();
        for (String permission:permissions){
            permissionRequests.add(Permission.fromManifestPermission(permission));
        }
        return permissionRequests;
    }

    /**
     * getDrawable2, getResourceDrawable, getDrawable and loadDrawable all resolve through
     * Resources.getDrawable with a null theme, so themed attributes are not applied, and an
     * unknown id throws Resources.NotFoundException.
     */
    public static Drawable getDrawable2(int id, Context context){
        return context.getResources().getDrawable(id,null);
    }

    public static Drawable getResourceDrawable(int id, Context context){
        return context.getResources().getDrawable(id,null);
    }

    /** Opens the link in whatever app handles it, the browser or the store. */
    public static void openUrl(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static Drawable getDrawable(int id, Context context){
        return getResourceDrawable(id, context);
    }

    public static Drawable loadDrawable(int id, Context context){
        return getResourceDrawable(id, context);
    }

    /**
     * Returns the file unchanged; the context is not used.
     */
    public static File resolveFile(Context context, File file){
        return file;
    }

    /**
     * Copies from into the caller's calendar, adds one day per step while it is before the current
     * instant, then adds days more, none flagged. From midnight two days ago with days 2: today-2,
     * today-1 and today, then today+1 and today+2; a future from skips the first loop.
     */
    public static ArrayList<VerticalDayModelSelected> buildDayListFrom(Calendar pastCalendar,int days,Calendar from){
        DateFormat format = new SimpleDateFormat("EEE",Locale.getDefault());
        DateFormat date = new SimpleDateFormat("yyyy-MM-dd",Locale.getDefault());
        DateFormat month_date = new SimpleDateFormat("MMM",Locale.getDefault());
        ArrayList<VerticalDayModelSelected> dayList = new ArrayList<>();
        pastCalendar.setTime(from.getTime());
        final Calendar today = Calendar.getInstance();

        while (pastCalendar.before(today)) {
            dayList.add(new VerticalDayModelSelected(format.format(pastCalendar.getTime()), pastCalendar.get(Calendar.DAY_OF_MONTH),date.format(pastCalendar.getTime()),month_date.format(pastCalendar.getTime()),false));
            pastCalendar.add(Calendar.DATE, 1);
        }

        for (int i = 0; i < days; i++) {
            dayList.add(new VerticalDayModelSelected(format.format(pastCalendar.getTime()), pastCalendar.get(Calendar.DAY_OF_MONTH),date.format(pastCalendar.getTime()),month_date.format(pastCalendar.getTime()),false));
            pastCalendar.add(Calendar.DATE, 1);
        }
        return dayList;
    }

    /**
     * Mutates the caller's calendar and returns 2*days+1 entries: days dates from start-days to
     * start-1, then today, then days dates after today. With the calendar at today and days 2 this
     * is today-2 through today+2.
     */
    public static ArrayList<VerticalDayModelSelected> buildDayListAround(Calendar pastCalendar, int days) {
        DateFormat format = new SimpleDateFormat("EEE",Locale.getDefault());
        DateFormat date = new SimpleDateFormat("yyyy-MM-dd",Locale.getDefault());
        DateFormat month_date = new SimpleDateFormat("MMM",Locale.getDefault());
        ArrayList<VerticalDayModelSelected> dayList = new ArrayList<>();

        for (int i = 0; i < days; i++) {
            if (i == 0) {
                pastCalendar.add(Calendar.DATE, -days);
            } else pastCalendar.add(Calendar.DATE, 1);
            dayList.add(new VerticalDayModelSelected(format.format(pastCalendar.getTime()), pastCalendar.get(Calendar.DAY_OF_MONTH), date.format(pastCalendar.getTime()),  month_date.format(pastCalendar.getTime()),false));
        }
        Calendar calendar = Calendar.getInstance();
        dayList.add(new VerticalDayModelSelected(format.format(calendar.getTime()), calendar.get(Calendar.DAY_OF_MONTH), date.format(calendar.getTime()), month_date.format(calendar.getTime()), false));
        for (int i = 0; i < days; i++) {
            calendar.add(Calendar.DATE, 1);
            dayList.add(new VerticalDayModelSelected(format.format(calendar.getTime()), calendar.get(Calendar.DAY_OF_MONTH), date.format(calendar.getTime()), month_date.format(calendar.getTime()),false));
        }
        return dayList;
    }

    /**
     * Truncates to whole KiB and requires strictly between 1 and 40000: 2047 bytes gives 1 and
     * fails, 2048 passes, 40,959,999 passes, and 40,960,000 gives 40000 and fails. A missing file
     * has length 0 and fails.
     */
    public static boolean isFileSizeValid(File file) {
        long fileSize = file.length();
        fileSize = fileSize/1024;
        return fileSize > 1 && fileSize < 40000;
    }

    /**
     * Flags 0 fetch only basic info; NameNotFoundException is the not-installed signal.
     */
    public static Boolean isPackageInstalled(String packageName, PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * True only when the text parses as a JSON object; arrays such as "[1]", null and any other
     * input that throws give false.
     */
    public static Boolean isValidJson(String json_string) {
        try {
            new JSONObject(json_string);
        } catch (Exception ex) {
            return false;
        }
        return true;
    }

    /**
     * Records a non-fatal report in Crashlytics; logError, w and log all delegate here.
     */
    public static void logException(Throwable e){
        FirebaseCrashlytics.getInstance().recordException(e);
    }

    public static void logError(Throwable e){
        logException(e);
    }

    public static void w(Throwable e){
        logException(e);
    }

    public static void log(Throwable e){
        logException(e);
    }

    /**
     * The address travels in the mailto URI, and EXTRA_EMAIL carries an array holding one empty
     * string. When no activity handles ACTION_SENDTO, a toast replaces the launch.
     */
    public static void sendEmail(Context context, String emailId){
        Intent intentEmail = new Intent(Intent.ACTION_SENDTO);
        intentEmail.setData(Uri.parse("mailto:" + emailId));
        intentEmail.putExtra(Intent.EXTRA_EMAIL, new String[]{""});
        if (intentEmail.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intentEmail);
        } else {
            Toast.makeText(context, context.getString(R.string.email_app_not_installed), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens the page inside CommonWebViewActivity via the PARAM_URL extra; only null is rejected
     * with a toast, so an empty string is still passed on.
     */
    public static void openWebPage(Context context, String url){
        if (url == null) {
            Toast.makeText(context, context.getString(R.string.error_loading), Toast.LENGTH_SHORT).show();
            return;
        }
        context.startActivity(new Intent(context, CommonWebViewActivity.class).putExtra("PARAM_URL", url));
    }

    /**
     * Opens a messaging app addressed through an smsto URI; any exception from the launch is
     * printed and shown as the SMS error toast.
     */
    public static void sendSms(Context context, String mobileNo){
        try{
            Uri uri = Uri.parse("smsto:" + mobileNo);
            Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
            context.startActivity(intent);
        }catch (Exception e){
            e.printStackTrace();
            showToast(context, context.getString(R.string.error_sending_sms));
        }
    }
}
