/*
 * A callback that receives one argument of type T, which may be null.
 */
package com.mivotec.left.zapp.util.callback;

import android.support.annotation.Nullable;

public interface IGlobalCallback<T> {

    void executeCallback(@Nullable T args);
}
