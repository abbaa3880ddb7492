/*
 * Holds one card as Gson parses it: a type, a cacheKey and a CardResponseModel, plus two flags
 * kept only on the client. type and cacheKey have getters but no setters, so only Gson sets them.
 * data can be replaced through setData, for instance with a SyriBexData built around fetched data.
 */
package co.valmera.app.data.model.wellenia.cards;

import co.valmera.app.data.model.wellenia.CardResponseModel;
import com.google.gson.annotations.SerializedName;

/**
 * One card of a card list. hasError and isLoading are set on the client while the card's own data
 * is fetched; they are not part of the response.
 */
public class WelleNiaModel {

    @SerializedName("type")
    private CardType type;

    @SerializedName("cacheKey")
    private String cacheKey;

    @SerializedName("data")
    private CardResponseModel data;

    /**
     * transient keeps Gson from reading or writing this field, so each parsed card starts with
     * false.
     */
    private transient boolean hasError;

    private transient boolean isLoading;

    public CardType getType() {
        return type;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public CardResponseModel getData() {
        return data;
    }

    public void setData(CardResponseModel data) {
        this.data = data;
    }

    public boolean getHasError() {
        return hasError;
    }

    public void setHasError(boolean hasError) {
        this.hasError = hasError;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    /**
     * The card's wire type; its name is matched against AppConstants.CardType2.
     */
    public static class CardType {

        /**
         * Read through getName(); null when the key is absent.
         */
        @SerializedName("name")
        private String name;

        public String getName() {
            return name;
        }
    }
}
