package co.valmera.app.data.model.tests

import com.google.gson.annotations.SerializedName

// TODO-DRAFT callers=4 methods=[] ctors=[]
class CreateTestOkModel {

}
