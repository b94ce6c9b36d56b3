package io.rong.imlib;

import io.rong.imlib.model.Message;

/**
 * Stands in for Rong IM's RongIMClient: the connect callback, its error codes and the listener for
 * received messages.
 */
public class RongIMClient {

    public abstract static class ConnectCallback {

        public abstract void onTokenIncorrect();

        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);
    }

    public enum ErrorCode {
        // connect was called before RongIM.init.
        NOT_INIT
    }

    public interface OnReceiveMessageListener {

        boolean onReceived(Message message, int left);
    }
}
