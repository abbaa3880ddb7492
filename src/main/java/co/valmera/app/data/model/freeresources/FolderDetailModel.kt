package co.valmera.app.data.model.freeresources

import com.google.gson.annotations.SerializedName

class FolderDetailModel {


    class FolderDetail {

    }
}
