package co.valmera.app.data.model.freeresources

import com.google.gson.annotations.SerializedName

// TODO-DRAFT callers=4 methods=[] ctors=[]
class FolderDetailModel {


    // TODO-DRAFT nested callers=1 methods=[] ctors=[]
    class FolderDetail {

    }
}
