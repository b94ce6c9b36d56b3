/*
 * Shared values for the web delegates: a cache flag key, two distinct request codes (111 and 112),
 * a cache path and a fixed UUID.
 */
package com.mivotec.left.zapp.delegates.web;

import java.util.UUID;

public class Constants {

    public static final String ISWEBCACHE="isWebCache";

    public static final int REQUERT_FILE_CODE=111;

    public static final int REQUEST_QR_CODE=112 ;

    public static final String WEBFILES="/webcache" ;

    public static final UUID MY_UUID = UUID
            .fromString("00001101-0000-1000-8000-00805F9B34FB");

}
