// Stands in for Fragmentation's SupportActivity (not served): an AppCompat activity whose fragment
// stack is reached through getSupportDelegate() and whose back key goes to that stack first.
package me.yokeyword.fragmentation;

import android.support.v7.app.AppCompatActivity;

public class SupportActivity extends AppCompatActivity {

    private final SupportDelegate DELEGATE = new SupportDelegate(this);

    public SupportDelegate getSupportDelegate() {
        return DELEGATE;
    }

    @Override
    public void onBackPressed() {
        DELEGATE.onBackPressed();
    }
}
