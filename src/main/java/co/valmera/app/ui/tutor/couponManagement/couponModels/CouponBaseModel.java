/*
 * Gson-mapped coupon result whose errors list holds the messages the coupon screens show.
 */
package co.valmera.app.ui.tutor.couponManagement.couponModels;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The result of creating, updating or fetching a coupon; a failed mutation fills errors.
 */
public class CouponBaseModel {

    /**
     * Null when the response has no errors key.
     */
    @SerializedName("errors")
    private ArrayList<Error> errors;

    public ArrayList<Error> getErrors() { return errors; }

    /**
     * One error of the mutation; its message is what the coupon screens show.
     */
    public static class Error {

        @SerializedName("message")
        private String message;

        /**
         * Returns the same message as getMessage; both read the one field.
         */
        public String getFirstError() { return message; }

        public String getMessage() { return message; }
    }
}
