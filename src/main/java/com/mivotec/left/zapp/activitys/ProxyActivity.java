package com.mivotec.left.zapp.activitys;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.FrameLayout;

import com.mivotec.left.R;
import com.mivotec.left.zapp.delegates.LeftDelegate;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * The one activity of a screen stack: a full-screen container holding the root delegate, which the
 * subclass names.
 */
public abstract class ProxyActivity extends SupportActivity {

    public abstract LeftDelegate setRootDelegate();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContainer(savedInstanceState);
    }

    /**
     * After a restart the fragment manager brings the stack back itself, so the root is loaded
     * only on a fresh start.
     */
    private void initContainer(@Nullable Bundle savedInstanceState) {
        final FrameLayout container = new FrameLayout(this);
        container.setId(R.id.delegate_container);
        setContentView(container);
        if (savedInstanceState == null) {
            getSupportDelegate().loadRootFragment(R.id.delegate_container, setRootDelegate());
        }
    }
}
