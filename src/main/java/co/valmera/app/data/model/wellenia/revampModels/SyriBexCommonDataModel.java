/*
 * Read-only Gson target shared by the revamped cards. Gson fills the private fields by reflection,
 * so the class has no setters and callers only read through the getters. Each getter returns its
 * field unchanged, which is null when the key was missing, so every card type must null-check the
 * parts it reads.
 */
package co.valmera.app.data.model.wellenia.revampModels;

import java.util.ArrayList;

import co.valmera.app.data.model.wellenia.CTAModel;
import co.valmera.app.data.model.wellenia.CardResponseModel;
import com.google.gson.annotations.SerializedName;

/**
 * The common payload of the revamped cards: a heading and description with their colours, a
 * background, the cards it lists and its calls to action. Each card type reads the part it shows.
 */
public class SyriBexCommonDataModel {

    @SerializedName("title")
    private String title;

    @SerializedName("heading")
    private String heading;

    @SerializedName("headingColor")
    private String headingColor;

    @SerializedName("description")
    private String description;

    @SerializedName("descriptionColor")
    private String descriptionColor;

    /**
     * color is a key of its own, separate from headingColor, descriptionColor and bgColor.
     */
    @SerializedName("color")
    private String color;

    @SerializedName("bgColor")
    private String bgColor;

    @SerializedName("bgImage")
    private String bgImage;

    @SerializedName("imageUrl")
    private String imageUrl;

    @SerializedName("contentType")
    private String contentType;

    @SerializedName("cards")
    private ArrayList<CardResponseModel> cards;

    /**
     * Three separate CTAs, keyed cta, viewAll and viewAllBottom; any of them may be null
     * independently of the others.
     */
    @SerializedName("cta")
    private CTAModel cta;

    @SerializedName("viewAll")
    private CTAModel viewAll;

    @SerializedName("viewAllBottom")
    private CTAModel viewAllBottom;

    public String getTitle() {
        return title;
    }

    public String getHeading() {
        return heading;
    }

    public String getHeadingColor() {
        return headingColor;
    }

    public String getDescription() {
        return description;
    }

    public String getDescriptionColor() {
        return descriptionColor;
    }

    public String getColor() {
        return color;
    }

    public String getBgColor() {
        return bgColor;
    }

    public String getBgImage() {
        return bgImage;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getContentType() {
        return contentType;
    }

    /**
     * Returns the list itself, not a copy, so sorting or removing through it changes what every
     * later reader of this model sees.
     */
    public ArrayList<CardResponseModel> getCards() {
        return cards;
    }

    public CTAModel getCta() {
        return cta;
    }

    public CTAModel getViewAll() {
        return viewAll;
    }

    public CTAModel getViewAllBottom() {
        return viewAllBottom;
    }
}
