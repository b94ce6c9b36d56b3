/*
 * Empty FileProvider subclass, so it behaves exactly like the support library FileProvider.
 */
package com.mivotec.left.left_app.left_app;

import android.support.v4.content.FileProvider;

public class MyFileProvide extends FileProvider {
}
