/*
 * Marks messages as deleted in a MessageAdapter when a socket event is a delete that carries ids,
 * and returns whether it did so.
 */
package chatevents;

import app.chat.adapter.MessageAdapter;

import co.valmera.app.data.model.chatV2.events.MessageSocketEvent;

import java.util.List;

public class MessageDeleteHandler {

    public static boolean handle(MessageSocketEvent event, MessageAdapter adapter) {

        if (event == null || event.getType() == null)
            return false;

        // Lowercasing lets "DELETE" or "Delete" match as well. A null or empty id list still
        // returns false and leaves the adapter untouched.
        String type = event.getType().toLowerCase();
        List<String> messageIdList = event.getMessageIdList();

        if ("delete".equals(type) && messageIdList != null && !messageIdList.isEmpty()) {

            adapter.markMessagesDeleted(messageIdList);
            return true;
        }

        return false;
    }
}
