package app.prefs

import co.valmera.app.data.model.dynamicStore.DynamicStoreTabsModel

/**
 * Subclass fixes ps.a_2's type argument to ArrayList<DynamicStoreTabsModel>.
 */
class DynamicStoreTabsTypeToken : com.google.gson.reflect.TypeToken<ArrayList<DynamicStoreTabsModel>>()
