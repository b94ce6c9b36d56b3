package com.mivotec.left.zapp.ui.recycler;

import java.util.ArrayList;

/**
 * Turns a server response (set with setJsonData) into list rows.
 */
public abstract class DataConverter {

    private String mJsonData;

    public abstract ArrayList<MultipleItemEntity> convert();

    public DataConverter setJsonData(String json) {
        mJsonData = json;
        return this;
    }

    protected String getJsonData() {
        return mJsonData;
    }
}
