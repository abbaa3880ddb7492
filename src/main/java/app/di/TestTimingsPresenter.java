package app.di;

import java.util.Calendar;

import app.mvp.MvpPresenter;
import app.mvp.MvpView;

/**
 * Date checks and formatting for the timings screen. All times use the device's default time zone
 * through Calendar.
 */
public interface TestTimingsPresenter<V extends MvpView> extends MvpPresenter<V> {

    boolean isInPast(Calendar calendar);

    boolean isTimeInPast(Calendar date, int hour, int minute);

    boolean isStartBeforeEnd(Calendar startTime, Calendar endTime);

    String formatDate(Calendar date);

    String formatTime(Calendar time);

    String formatFullDateTime(Calendar date);

    String formatDateAndTime(Calendar dateTime);

    long parseTimestamp(String timeString);

    /** True when assigning goes on to another step after the timings, which labels the button "next". */
    boolean hasNextStep();
}
