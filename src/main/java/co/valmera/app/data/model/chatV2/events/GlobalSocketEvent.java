/*
 * Carries a global socket event's type and context strings; both are set by the constructor and
 * read only through getters, with no setters.
 */
package co.valmera.app.data.model.chatV2.events;

import com.google.gson.annotations.SerializedName;

/**
 * An app-wide socket event: its type and the context it happened in (e.g. "chat",
 * "chatListOpen").
 */
public class GlobalSocketEvent extends BaseSocketEvent {

    /**
     * Private, yet Gson reads and writes it by reflection under the key type.
     */
    @SerializedName("type")
    private String type;

    @SerializedName("context")
    private String context;

    public GlobalSocketEvent(String type, String context) {
        this.type = type;
        this.context = context;
    }

    public String getType() { return type; }

    public String getContext() { return context; }
}
