package com.mivotec.left.zapp.icon;

import com.joanzapata.iconify.Icon;
import com.joanzapata.iconify.IconFontDescriptor;

/**
 * The app's icon font for Iconify ("{icon-work}" and the like); assets/iconfont.ttf is a copy of
 * DejaVu Sans Mono.
 */
public class FontLeftModule implements IconFontDescriptor {

    @Override
    public String ttfFileName() {
        return "iconfont.ttf";
    }

    @Override
    public Icon[] characters() {
        return LeftIcons.values();
    }
}
