package io.rong.imkit;

import android.content.Context;
import android.content.Intent;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import io.rong.imkit.activity.ConversationActivity;
import io.rong.imlib.RongIMClient;

/**
 * Stands in for Rong IMKit's RongIM (the IM service is not rebuilt here). connect accepts any
 * non-empty token and reports the user it names: the token up to its first ':' (the whole token if
 * it has none). Private chats started in this process are kept for ConversationListFragment and
 * opened in ConversationActivity. No message ever arrives, so the registered listener is only kept.
 */
public class RongIM {

    private static final RongIM INSTANCE = new RongIM();

    private static Context sContext = null;
    private static RongIMClient.OnReceiveMessageListener sReceiveMessageListener = null;

    // Target id -> title of the private chats started, in the order they were last opened.
    private final LinkedHashMap<String, String> mPrivateChats = new LinkedHashMap<>();
    private String mUserId = null;
    private boolean mMessageAttachedUserInfo = false;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        if (sContext == null) {
            callback.onError(RongIMClient.ErrorCode.NOT_INIT);
        } else if (token == null || token.isEmpty()) {
            callback.onTokenIncorrect();
        } else {
            final int end = token.indexOf(':');
            INSTANCE.mUserId = end < 0 ? token : token.substring(0, end);
            callback.onSuccess(INSTANCE.mUserId);
        }
    }

    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        sReceiveMessageListener = listener;
    }

    public void setMessageAttachedUserInfo(boolean state) {
        mMessageAttachedUserInfo = state;
    }

    public void startPrivateChat(Context context, String targetId, String title) {
        mPrivateChats.remove(targetId);
        mPrivateChats.put(targetId, title);
        final Intent intent = new Intent(context, ConversationActivity.class);
        intent.putExtra(ConversationActivity.EXTRA_TARGET_ID, targetId);
        intent.putExtra(ConversationActivity.EXTRA_TITLE, title);
        context.startActivity(intent);
    }

    /**
     * The private chats started in this process, target id -> title, the latest last.
     */
    public Map<String, String> getPrivateChats() {
        return Collections.unmodifiableMap(mPrivateChats);
    }
}
