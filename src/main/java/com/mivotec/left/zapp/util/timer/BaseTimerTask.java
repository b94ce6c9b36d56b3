/*
 * Adapts a listener to java.util.TimerTask, so every run the Timer makes of the task calls
 * onTimer.
 */
package com.mivotec.left.zapp.util.timer;

import java.util.TimerTask;

public class BaseTimerTask extends TimerTask {

    private final ITimerListener mITimerListener;

    public BaseTimerTask(ITimerListener timerListener) {
        this.mITimerListener = timerListener;
    }

    @Override
    public void run() {
        mITimerListener.onTimer();
    }
}
