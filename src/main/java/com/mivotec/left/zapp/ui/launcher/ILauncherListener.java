/*
 * Receives the outcome tag once the launch flow is done.
 */
package com.mivotec.left.zapp.ui.launcher;

public interface ILauncherListener {

    void onLauncherFinish(OnLauncherFinshTag tag);
}
