/*
 * Reads data.events into a list of TimetableEvent through getters only; there are no setters, so
 * Gson's reflection is the only writer.
 */
package co.valmera.app.data.model.timetable;

import java.util.ArrayList;

import co.valmera.app.data.model.base.BaseResponseModel;
import com.google.gson.annotations.SerializedName;

public class TimetableEventModel extends BaseResponseModel {

    @SerializedName("data")
    private Events events;

    public Events getEvents() {
        return events;
    }

    public static class Events {

        @SerializedName("events")
        private ArrayList<TimetableEvent> timetableEvents;

        /**
         * Null, not empty, when the events key is absent.
         */
        public ArrayList<TimetableEvent> getTimetableEvents() {
            return timetableEvents;
        }
    }
}
