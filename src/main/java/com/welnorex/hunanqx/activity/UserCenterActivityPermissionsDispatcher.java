/*
 * Handles the camera and read-external-storage permission request for UserCenterActivity.
 * requestCameraPermissionWithCheck calls straight through when both permissions are held, shows
 * the rationale dialog, or asks the system with request code 0. onRequestPermissionsResult then
 * maps the answer back to the activity's callbacks. The PermissionRequest given to showWhy holds
 * the activity weakly, so a pending dialog does not keep a finished activity alive.
 */
package com.welnorex.hunanqx.activity;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class UserCenterActivityPermissionsDispatcher {
  private static final int REQUEST_REQUESTCAMERAPERMISSION = 0;

  /**
   * Both permissions are always requested and checked together; any refusal counts as a refusal of
   * the whole pair.
   */
  private static final String[] PERMISSION_REQUESTCAMERAPERMISSION = new String[] {"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE"};

  private UserCenterActivityPermissionsDispatcher() {
  }

  static void requestCameraPermissionWithCheck(UserCenterActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_REQUESTCAMERAPERMISSION)) {
      target.requestCameraPermission();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_REQUESTCAMERAPERMISSION)) {
        target.showWhy(new RequestCameraPermissionPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_REQUESTCAMERAPERMISSION, REQUEST_REQUESTCAMERAPERMISSION);
      }
    }
  }

  static void onRequestPermissionsResult(UserCenterActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_REQUESTCAMERAPERMISSION:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.requestCameraPermission();
        } else {
          // After a refusal, a false rationale flag means the system will not prompt again, so
          // notAsk is used; otherwise denied.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_REQUESTCAMERAPERMISSION)) {
            target.notAsk();
          } else {
            target.denied();
          }
        }
        break;
      default:
        break;
    }
  }

  private static final class RequestCameraPermissionPermissionRequest implements PermissionRequest {
    private final WeakReference<UserCenterActivity> weakTarget;

    private RequestCameraPermissionPermissionRequest(UserCenterActivity target) {
      this.weakTarget = new WeakReference<UserCenterActivity>(target);
    }

    @Override
    public void proceed() {
      // Returns quietly if the activity has already been garbage-collected before the user
      // answered the dialog.
      UserCenterActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_REQUESTCAMERAPERMISSION, REQUEST_REQUESTCAMERAPERMISSION);
    }

    @Override
    public void cancel() {
      UserCenterActivity target = weakTarget.get();
      if (target == null) return;
      target.denied();
    }
  }
}
