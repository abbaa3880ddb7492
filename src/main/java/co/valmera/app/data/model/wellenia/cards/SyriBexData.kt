/*
 * A subclass that only sets the inherited data from its constructor argument, leaving every other
 * field null.
 */
package co.valmera.app.data.model.wellenia.cards

import co.valmera.app.data.model.wellenia.CardResponseModel

/**
 * A card's response built on the client around data fetched for it later.
 */
class SyriBexData(data: Any?) : CardResponseModel() {
    init {
        this.data = data
    }
}
