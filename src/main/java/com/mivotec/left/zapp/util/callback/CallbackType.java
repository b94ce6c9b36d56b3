/*
 * Tag constants usable as CallbackManager keys.
 */
package com.mivotec.left.zapp.util.callback;

public enum CallbackType {
    ON_CROP
}
