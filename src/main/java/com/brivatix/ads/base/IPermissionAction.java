/*
 * Single-method contract for requesting the notification permission, with the outcome delivered
 * through a PermissionsUtils callback.
 */
package com.brivatix.ads.base;

import com.brivatix.utils.PermissionsUtils;

public interface IPermissionAction {
    void requestNotificationPermission(PermissionsUtils.IPermissionCallBack callback);
}
