/*
 * Base delegate that adds an unchecked cast of the parent fragment to a delegate type chosen by
 * the caller.
 */
package com.mivotec.left.zapp.delegates;

public abstract class LeftDelegate extends PermissionCheckerDelegate {

    @SuppressWarnings("unchecked")
    public <T extends LeftDelegate> T getParentDelegate() {
        return (T) getParentFragment();
    }
}
