/*
 * Reads data.categories as CategoryResponse items. It does not extend BaseResponseModel, and with
 * no setters only Gson fills it.
 */
package co.valmera.app.data.model.videostore.categories;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** The course categories of one level, as the category list call returns them. */
public class GetCategoriesModel {

    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        @SerializedName("categories")
        private ArrayList<CategoryResponseModel.CategoryResponse> categories;

        /**
         * Null, not empty, when the key is absent; getData is null too when data is missing.
         */
        public ArrayList<CategoryResponseModel.CategoryResponse> getCategories() {
            return categories;
        }
    }
}
