/*
 * The back button exits only on a second press within two seconds of the first; otherwise it shows
 * a toast.
 */
package com.mivotec.left.zapp.delegates.Bottom;

import android.widget.Toast;

import com.mivotec.left.R;
import com.mivotec.left.zapp.app.Left;
import com.mivotec.left.zapp.delegates.LeftDelegate;

public abstract class BottomItemDelegate extends LeftDelegate {

    private static final long WAIT_TIME = 2000L;
    private long TOUCH_TIME = 0;

    @Override
    public boolean onBackPressedSupport() {
        // TOUCH_TIME starts at 0, so the first press always shows the toast. Presses at 10000 and
        // 11500 ms differ by 1500, under 2000, so the activity finishes.
        if (System.currentTimeMillis() - TOUCH_TIME < WAIT_TIME) {
            _mActivity.finish();
        } else {
            TOUCH_TIME = System.currentTimeMillis();
            Toast.makeText(_mActivity
            ,"双击退出"+ Left.getApplicationContext().getString(R.string.app_name)
            ,Toast.LENGTH_SHORT).show();

        }
        return true;
    }
}
