package com.mivotec.left.left_app.left_app.database;

import android.content.Context;

import org.greenrobot.greendao.database.DatabaseOpenHelper;

/**
 * The GreenDAO schema master; the schema has no entities yet.
 */
public class DaoMaster {

    public static final int SCHEMA_VERSION = 1;

    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }
    }
}
