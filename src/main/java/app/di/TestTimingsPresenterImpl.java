/*
 * Presenter helpers for the timings screen: checks against the current clock, a start-before-end
 * comparison, text formatting and parsing of a UTC timestamp into epoch milliseconds. Each method
 * builds fresh Calendars from Calendar.getInstance() and keeps no state beyond what BasePresenter
 * holds.
 */
package app.di;

import app.mvp.MvpView;

import co.valmera.app.ui.base.BasePresenter;

import java.util.Calendar;

import javax.inject.Inject;

import app.constants.DateUtils2;
import app.constants.DateUtils3;
import app.data.DelegatingApiService;
import app.payment.di.ExtensionsKt;
import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProvider;

public class TestTimingsPresenterImpl<V extends MvpView> extends BasePresenter<V> implements TestTimingsPresenter<V> {

    @Inject
    public TestTimingsPresenterImpl(DelegatingApiService apiService, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(apiService, schedulerProvider, compositeDisposable);
    }

    @Override
    public boolean isInPast(Calendar calendar) {
        Calendar currentCalendar = Calendar.getInstance();
        return calendar.getTime().before(currentCalendar.getTime());
    }

    /**
     * Copies the date's day plus the given hour and minute onto the current moment, so seconds and
     * milliseconds come from now. Example: at 14:40:30, picking today at 14:40 gives 14:40:30 plus
     * a few milliseconds, compared with a later getInstance, so the current minute counts as past
     * unless both reads land in the same millisecond.
     */
    @Override
    public boolean isTimeInPast(Calendar date, int hour, int minute) {
        Calendar dateTime = Calendar.getInstance();
        dateTime.set(Calendar.YEAR, date.get(Calendar.YEAR));
        dateTime.set(Calendar.MONTH, date.get(Calendar.MONTH));
        dateTime.set(Calendar.DAY_OF_MONTH, date.get(Calendar.DAY_OF_MONTH));
        dateTime.set(Calendar.HOUR_OF_DAY, hour);
        dateTime.set(Calendar.MINUTE, minute);
        return dateTime.getTime().before(Calendar.getInstance().getTime());
    }

    @Override
    public boolean isStartBeforeEnd(Calendar startTime, Calendar endTime) {
        Calendar startDate = Calendar.getInstance();
        startDate.set(Calendar.YEAR, startTime.get(Calendar.YEAR));
        startDate.set(Calendar.MONTH, startTime.get(Calendar.MONTH));
        startDate.set(Calendar.DAY_OF_MONTH, startTime.get(Calendar.DAY_OF_MONTH));
        startDate.set(Calendar.HOUR_OF_DAY, startTime.get(Calendar.HOUR_OF_DAY));
        startDate.set(Calendar.MINUTE, startTime.get(Calendar.MINUTE));

        Calendar endDate = Calendar.getInstance();
        endDate.set(Calendar.YEAR, endTime.get(Calendar.YEAR));
        endDate.set(Calendar.MONTH, endTime.get(Calendar.MONTH));
        endDate.set(Calendar.DAY_OF_MONTH, endTime.get(Calendar.DAY_OF_MONTH));
        endDate.set(Calendar.HOUR_OF_DAY, endTime.get(Calendar.HOUR_OF_DAY));
        endDate.set(Calendar.MINUTE, endTime.get(Calendar.MINUTE));

        return startDate.getTime().before(endDate.getTime());
    }

    @Override
    public String formatDate(Calendar calendar) {
        return DateUtils2.formatDate(calendar.getTime(), DateUtils3.DATE_FORMAT);
    }

    /**
     * Gives the same date, space, time layout as formatDateAndTime.
     */
    @Override
    public String formatFullDateTime(Calendar val) {
        return DateUtils3.INSTANCE.formatDate(val.getTime(), DateUtils3.DATE_FORMAT) + " " + DateUtils3.INSTANCE.formatDate(val.getTime(), DateUtils3.TIME_FORMAT);
    }

    @Override
    public String formatDateAndTime(Calendar calendar) {
        return DateUtils3.INSTANCE.formatDate(calendar.getTime(), DateUtils3.DATE_FORMAT) + " " + DateUtils3.INSTANCE.formatDate(calendar.getTime(), DateUtils3.TIME_FORMAT);
    }

    @Override
    public String formatTime(Calendar calendar) {
        return DateUtils2.formatDate(calendar.getTime(), DateUtils3.TIME_FORMAT);
    }

    @Override
    public long parseTimestamp(String timestamp) {
        return DateUtils3.INSTANCE.parseToCalendar(DateUtils3.INSTANCE.parseGmtToLocal(timestamp, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"), DateUtils3.INSTANCE.getDefaultDateTimePattern()).getTimeInMillis();
    }

    /** A DIY organisation's class test takes its sections after the timings; otherwise submit assigns it. */
    @Override
    public boolean hasNextStep() {
        return getOrganizationDetails() != null && ExtensionsKt.isYes(getOrganizationDetails().isDiyBatch());
    }
}
