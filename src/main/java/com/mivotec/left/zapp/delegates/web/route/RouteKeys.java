/*
 * Lists the keys a route can carry; URL is the only one.
 */
package com.mivotec.left.zapp.delegates.web.route;

public enum RouteKeys {
    URL
}
