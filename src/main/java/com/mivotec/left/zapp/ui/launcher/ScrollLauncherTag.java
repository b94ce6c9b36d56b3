package com.mivotec.left.zapp.ui.launcher;

/**
 * name() is the preference key of the flag.
 */
public enum ScrollLauncherTag {
    HAS_FIRST_LAUNCHER_APP
}
