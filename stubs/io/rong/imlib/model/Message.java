package io.rong.imlib.model;

/**
 * Stands in for Rong IM's Message model: a received message and the type of its conversation.
 */
public class Message {

    private final Conversation.ConversationType mConversationType;

    public Message(Conversation.ConversationType conversationType) {
        this.mConversationType = conversationType;
    }

    public Conversation.ConversationType getConversationType() {
        return mConversationType;
    }
}
