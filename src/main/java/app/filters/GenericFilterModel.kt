/*
 * Holds one filter group as Gson reads it: its options, the options picked so far keyed by id,
 * and, for range groups, a chosen and an available min and max. A filter sheet edits clones of
 * these models, so changes stay off the source until they are handed back. equals and hashCode
 * cover every field, so two groups match only when all their values do.
 */
package app.filters

import co.valmera.app.data.model.base.NameId
import com.google.gson.annotations.SerializedName

data class GenericFilterModel constructor (
    @SerializedName("name")
    var name: String= "",
    @SerializedName("list")
    var list: ArrayList<NameId>? = null,
    @SerializedName("count")
    var count: Int=0,
    @SerializedName("returnKey")
    var returnKey: String="",
    @SerializedName("status")
    var status: Int=0,
    @SerializedName("type")
    var type: String="",
    @SerializedName("typeId")
    var typeId: Int=0,
    var min: Int=0,
    var max: Int=0,
    var availableMin: Int=0,
    var availableMax: Int=0,
    var selectedItems: HashMap<Int,NameId> = hashMapOf()
) :Cloneable {


    /**
     * Builds a new model from the same values but gives selectedItems its own HashMap copy, so
     * clearing or adding picks on the copy leaves the source's map alone. The list and the NameId
     * values in both maps are the same instances as in the source.
     */
    public override fun clone(): GenericFilterModel {
        return GenericFilterModel( name, list,count,returnKey,status,type,typeId,min,max,availableMin,availableMax,
            selectedItems.clone() as HashMap<Int, NameId>)

    }

    override fun toString(): String {
        return "GenericFiltersDataModel(name='$name', list=$list, " +
                "count=$count, returnKey='$returnKey', status=$status, " +
                "type='$type', typeId=$typeId, min=$min, max=$max," +
                " availableMin=$availableMin, availableMax=$availableMax, " +
                "selectedItems=$selectedItems)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if(other !is GenericFilterModel) return false
        if (name != other.name) return false
        if (list != other.list) return false
        if (count != other.count) return false
        if (returnKey != other.returnKey) return false
        if (status != other.status) return false
        if (type != other.type) return false
        if (typeId != other.typeId) return false
        if (min != other.min) return false
        if (max != other.max) return false
        if (availableMin != other.availableMin) return false
        if (availableMax != other.availableMax) return false
        return selectedItems == other.selectedItems
    }

    /**
     * Folds the fields in the same order as equals, using the usual factor 31 and counting a null
     * list as 0, so models that are equal get the same hash.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + (list?.hashCode() ?: 0)
        result = 31 * result + count
        result = 31 * result + returnKey.hashCode()
        result = 31 * result + status
        result = 31 * result + type.hashCode()
        result = 31 * result + typeId
        result = 31 * result + min
        result = 31 * result + max
        result = 31 * result + availableMin
        result = 31 * result + availableMax
        result = 31 * result + (selectedItems.hashCode())
        return result
    }
}
