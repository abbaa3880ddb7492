/*
 * Reads one level of free resources: data holds the folders, the videos as ResourceItem entries,
 * their counts and the ElmeRaData for the share dialog. Gson fills the private fields through
 * reflection and only getters are exposed, so callers get a read-only view.
 */
package co.valmera.app.data.model.resources;

import co.valmera.app.data.model.base.BaseResponseModel;
import co.valmera.app.data.model.freeresources.FolderModel;
import co.valmera.app.ui.common.appSharability.data.ElmeRaData;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A level of the free study material: folders and videos.
 */
public class FreeResourceV2ApiModel extends BaseResponseModel {

    @SerializedName("data")
    private Data data;

    public Data getData() { return data; }

    /**
     * The folders and videos of one level, their counts, and what can be shared about them.
     */
    public static class Data {

        /**
         * The lists are null, not empty, when their keys are missing.
         */
        @SerializedName("folders")
        private ArrayList<FolderModel> folders;
        @SerializedName("videos")
        private ArrayList<ResourceItem> videos;
        /**
         * The counts are boxed Integers, null when absent; they are read separately from the lists
         * rather than computed from them.
         */
        @SerializedName("foldersCount")
        private Integer foldersCount;
        @SerializedName("videoCount")
        private Integer videoCount;
        @SerializedName("shareabilityDialogData")
        private ElmeRaData shareabilityDialogData;

        public ArrayList<FolderModel> getFolders() { return folders; }

        public ArrayList<ResourceItem> getVideos() { return videos; }

        public Integer getFoldersCount() { return foldersCount; }

        public Integer getVideoCount() { return videoCount; }

        public ElmeRaData getShareabilityDialogData() { return shareabilityDialogData; }
    }
}
