package com.mivotec.left.zapp.icon;

import com.joanzapata.iconify.Icon;

/**
 * Icon keys of FontLeftModule and their glyphs in DejaVu Sans Mono: a pencil, an envelope and a
 * face.
 */
public enum LeftIcons implements Icon {
    icon_work('\u270e'),
    icon_message('\u2709'),
    icon_my('\u263a');

    private final char CHARACTER;

    LeftIcons(char character) {
        this.CHARACTER = character;
    }

    @Override
    public String key() {
        return name().replace('_', '-');
    }

    @Override
    public char character() {
        return CHARACTER;
    }
}
