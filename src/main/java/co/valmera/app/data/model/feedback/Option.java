/*
 * Gson model of an answer option with a nullable id and a name; only setSelected changes its
 * state.
 */
package co.valmera.app.data.model.feedback;

import com.google.gson.annotations.SerializedName;

/**
 * An answer option of a feedback question; isSelected is set on the client.
 */
public class Option {

    @SerializedName("id")
    private Integer id;

    @SerializedName("name")
    private String name;

    /**
     * transient makes Gson skip this field both ways, so it is false after parsing and never
     * serialized.
     */
    private transient boolean isSelected;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
