/*
 * Reads named items nested under data.list. getData is null when the response has no data, while a
 * data object without a list keeps the empty list its field starts with.
 */
package co.valmera.app.data.model.base;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

/**
 * A list of named items (categories, courses, subjects, chapters, co-owners) under data.list.
 */
public class NameIdModel extends BaseResponseModel {

    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        @SerializedName("list")
        private ArrayList<NameId> list = new ArrayList<>();

        public ArrayList<NameId> getList() {
            return list;
        }
    }
}
