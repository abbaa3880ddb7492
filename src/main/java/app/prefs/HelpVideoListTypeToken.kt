package app.prefs

import co.valmera.app.data.model.jwplayer.HelpVideoData

/**
 * Subclass fixes TypeToken's type argument to ArrayList<HelpVideoData>.
 */
class HelpVideoListTypeToken : com.google.gson.reflect.TypeToken<ArrayList<HelpVideoData>>()
