/*
 * One static list, replaced by MainActivity at start and filtered by Message for each chat.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

import app.model.chat.ChatMessage;

/** Every message, in send order. */
public class MessageStore {
    public static List<ChatMessage> messages = new ArrayList<>();
}
