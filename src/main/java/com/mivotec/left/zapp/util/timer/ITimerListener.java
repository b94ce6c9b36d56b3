package com.mivotec.left.zapp.util.timer;

/**
 * Called on the timer's thread.
 */
public interface ITimerListener {

    void onTimer();
}
