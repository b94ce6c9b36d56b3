package com.mivotec.left.zapp.ui;

public enum LoaderStyle {
    SquareSpinIndicator
}
