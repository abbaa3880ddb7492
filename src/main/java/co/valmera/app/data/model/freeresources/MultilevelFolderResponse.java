/*
 * Response whose "data" object describes one folder page: lists of FolderModel subfolders and
 * Attachment files, their counts, and a StudyMaterialModel. The counts are read as the server
 * sends them, not computed from the lists, and default to 0 when absent. Setters replace whole
 * list references.
 */
package co.valmera.app.data.model.freeresources;

import java.util.ArrayList;

import co.valmera.app.data.model.base.BaseResponseModel;
import co.valmera.app.data.model.notices.history.Attachment;
import com.google.gson.annotations.SerializedName;

public class MultilevelFolderResponse extends BaseResponseModel {

    @SerializedName("data")
    private MultilevelFolder multilevelFolder;

    public MultilevelFolder getMultilevelFolder() {
        return multilevelFolder;
    }

    public void setMultilevelFolder(MultilevelFolder multilevelFolder) {
        this.multilevelFolder = multilevelFolder;
    }

    /**
     * One page of a folder: its subfolders and files, their totals, and the batch's study
     * material link.
     */
    public static class MultilevelFolder {

        /**
         * Null, not empty, when "folders" is missing; the same holds for attachments.
         */
        @SerializedName("folders")
        private ArrayList<FolderModel> folders;

        @SerializedName("attachments")
        private ArrayList<Attachment> attachments;

        /**
         * Read from its own key and independent of folders.size().
         */
        @SerializedName("foldersCount")
        private int foldersCount;

        @SerializedName("attachmentsCount")
        private int attachmentsCount;

        /**
         * Holds a StudyMaterialModel object, not a string; the link itself is its
         * batchStudyMaterialUrl field.
         */
        @SerializedName("studyMaterialUrl")
        private StudyMaterialModel studyMaterialUrl;

        public ArrayList<FolderModel> getFolders() {
            return folders;
        }

        public void setFolders(ArrayList<FolderModel> folders) {
            this.folders = folders;
        }

        public ArrayList<Attachment> getAttachments() {
            return attachments;
        }

        public void setAttachments(ArrayList<Attachment> attachments) {
            this.attachments = attachments;
        }

        public int getFoldersCount() {
            return foldersCount;
        }

        public int getAttachmentsCount() {
            return attachmentsCount;
        }

        public StudyMaterialModel getStudyMaterialUrl() {
            return studyMaterialUrl;
        }
    }
}
