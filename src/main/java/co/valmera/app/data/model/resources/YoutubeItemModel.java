/*
 * Reads a YouTube link lookup: items wraps a second items array of YoutubeItem, so the path is
 * getItems().getYoutubeItems(), and both levels can be null.
 */
package co.valmera.app.data.model.resources;

import java.util.ArrayList;

import co.valmera.app.data.model.base.BaseResponseModel;
import com.google.gson.annotations.SerializedName;

/**
 * The videos found for a YouTube link; items is null when the link is not valid.
 */
public class YoutubeItemModel extends BaseResponseModel {

    @SerializedName("items")
    private Items items;

    public Items getItems() {
        return items;
    }

    public static class Items {

        /**
         * The inner list reuses the key items inside the outer items object.
         */
        @SerializedName("items")
        private ArrayList<YoutubeItem> youtubeItems;

        public ArrayList<YoutubeItem> getYoutubeItems() {
            return youtubeItems;
        }
    }
}
