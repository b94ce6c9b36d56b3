/*
 * The two outcomes passed to ILauncherListener.onLauncherFinish.
 */
package com.mivotec.left.zapp.ui.launcher;

public enum OnLauncherFinshTag {
    SIGNED,
    NOT_SIGNED
}
