package io.rong.imkit.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stands in for Rong IMKit's conversation screen: shows the title and target id of the private chat
 * that RongIM.startPrivateChat opened. No messages are sent or received.
 */
public class ConversationActivity extends Activity {

    public static final String EXTRA_TARGET_ID = "targetId";
    public static final String EXTRA_TITLE = "title";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String title = getIntent().getStringExtra(EXTRA_TITLE);
        setTitle(title);
        final TextView textView = new TextView(this);
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        textView.setPadding(0, 48, 0, 0);
        textView.setTextSize(18);
        textView.setText(title + "\n" + getIntent().getStringExtra(EXTRA_TARGET_ID));
        setContentView(textView);
    }
}
