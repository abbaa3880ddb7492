package app.prefs

import co.valmera.app.data.model.dynamicStore.DynamicStoreTabsModel

/**
 * Subclass fixes TypeToken's type argument to ArrayList<DynamicStoreTabsModel>.
 */
class DynamicStoreTabsTypeToken : com.google.gson.reflect.TypeToken<ArrayList<DynamicStoreTabsModel>>()
