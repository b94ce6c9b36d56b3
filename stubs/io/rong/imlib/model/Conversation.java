package io.rong.imlib.model;

/**
 * Stands in for Rong IM's Conversation model: only its conversation types.
 */
public class Conversation {

    public enum ConversationType {
        PRIVATE, GROUP, DISCUSSION, CHATROOM, CUSTOMER_SERVICE, SYSTEM
    }
}
