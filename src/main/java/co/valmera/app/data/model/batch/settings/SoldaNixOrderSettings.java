/*
 * Reads a list of tabs under data.tabs, each with an id, a label and an on/off flag. getData and
 * getTabs return null when the response omits them. setActive only changes this object's flag and
 * sends nothing.
 */
package co.valmera.app.data.model.batch.settings;

import java.util.ArrayList;

import co.valmera.app.data.model.base.BaseResponseModel;
import com.google.gson.annotations.SerializedName;

/**
 * The order and on/off state of a batch's (or course's) tabs.
 */
public class SoldaNixOrderSettings extends BaseResponseModel {

    @SerializedName("data")
    private SoldaNixBaseModel data;

    public SoldaNixBaseModel getData() {
        return data;
    }

    public static class SoldaNixBaseModel {

        @SerializedName("tabs")
        private ArrayList<SoldaNixModel> tabs;

        public ArrayList<SoldaNixModel> getTabs() {
            return tabs;
        }

        /**
         * One tab: active is 1 when it is shown, 0 when it is switched off.
         */
        public static class SoldaNixModel {

            @SerializedName("id")
            private Integer id;

            @SerializedName("label")
            private String label;

            /**
             * Boxed, so it is null when missing; compare it with 1 rather than unboxing it.
             */
            @SerializedName("isActive")
            private Integer active;

            public Integer getId() {
                return id;
            }

            public String getLabel() {
                return label;
            }

            /**
             * Returns the Integer, not a boolean; an unboxing test on a null value throws.
             */
            public Integer isActive() {
                return active;
            }

            public void setActive(Integer active) {
                this.active = active;
            }
        }
    }
}
