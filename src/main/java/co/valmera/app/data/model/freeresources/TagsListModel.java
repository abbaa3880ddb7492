/*
 * Response whose "data" object wraps a list of NameId tags under the "list" key. Getters and
 * setters expose both levels. Either level may be null, and the setters replace references rather
 * than copying.
 */
package co.valmera.app.data.model.freeresources;

import java.util.ArrayList;

import co.valmera.app.data.model.base.BaseResponseModel;
import co.valmera.app.data.model.base.NameId;
import com.google.gson.annotations.SerializedName;

public class TagsListModel extends BaseResponseModel {

    @SerializedName("data")
    private TagsList tagsList;

    public TagsList getTagsList() {
        return tagsList;
    }

    public void setTagsList(TagsList tagsList) {
        this.tagsList = tagsList;
    }

    /**
     * The intermediate object between "data" and "list"; its list is null when the key is absent.
     */
    public static class TagsList {

        @SerializedName("list")
        private ArrayList<NameId> list;

        public ArrayList<NameId> getList() {
            return list;
        }

        public void setList(ArrayList<NameId> list) {
            this.list = list;
        }
    }
}
