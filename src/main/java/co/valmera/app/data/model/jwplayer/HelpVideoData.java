/*
 * Gson fills these three strings from a help-video entry. With no setters, the values come only
 * from parsing and stay null for missing keys.
 */
package co.valmera.app.data.model.jwplayer;

import com.google.gson.annotations.SerializedName;

/**
 * A help video offered on a screen: where it is shown (type), its button label and its address.
 */
public class HelpVideoData {

    @SerializedName("type")
    private String type;

    @SerializedName("buttonText")
    private String buttonText;

    @SerializedName("url")
    private String url;

    public String getType() { return type; }

    public String getButtonText() { return buttonText; }

    public String getUrl() { return url; }
}
