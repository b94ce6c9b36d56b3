/*
 * Opens the database named by the caller, using DaoMaster.OpenHelper's behaviour unchanged.
 */
package com.mivotec.left.left_app.left_app.database;

import android.content.Context;

public class ReleaseOpenHelper extends DaoMaster.OpenHelper {
    public ReleaseOpenHelper(Context context, String name) {
        super(context, name);
    }
}
