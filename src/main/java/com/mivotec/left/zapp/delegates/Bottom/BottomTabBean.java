package com.mivotec.left.zapp.delegates.Bottom;

/**
 * One tab of the bottom bar: an Iconify icon token such as "{icon-work}" and a title.
 */
public final class BottomTabBean {

    private final CharSequence ICON;
    private final CharSequence TITLE;

    public BottomTabBean(CharSequence icon, CharSequence title) {
        this.ICON = icon;
        this.TITLE = title;
    }

    public CharSequence getIcon() {
        return ICON;
    }

    public CharSequence getTitle() {
        return TITLE;
    }
}
