package co.valmera.app.data.model.days

import com.google.gson.annotations.SerializedName

// TODO-DRAFT callers=3 methods=['static:getDaysList()', 'static:getSelectedDaysCount()'] ctors=[]
class Day {

}
