/*
 * Runs the runtime-permission flow for MainActivity over one group of location and phone
 * permissions. requestCameraPermissionWithCheck calls target.requestCameraPermission at once if
 * all are granted. Otherwise it hands a PermissionRequest to target.showWhy when a rationale
 * should be shown, or asks the system directly. MainActivity must forward its permission results
 * to onRequestPermissionsResult, which proceeds on a grant, calls denied, or calls notAsk when no
 * rationale would show, as after "don't ask again".
 */
package com.welnorex.hunanqx;

import android.Manifest;
import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class MainActivityPermissionsDispatcher {
	/**
	 * Code that onRequestPermissionsResult matches; results with any other code are ignored.
	 */
	private static final int REQUEST_REQUESTCAMERAPERMISSION = 1;

	private static final String[] PERMISSION_REQUESTCAMERAPERMISSION = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CALL_PHONE};

	private MainActivityPermissionsDispatcher() {
		}

	static void requestCameraPermissionWithCheck(MainActivity target) {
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

	static void onRequestPermissionsResult(MainActivity target, int requestCode, int[] grantResults) {
		switch (requestCode) {
		case REQUEST_REQUESTCAMERAPERMISSION:
			if (PermissionUtils.verifyPermissions(grantResults)) {
				target.requestCameraPermission();
			} else {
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
		/**
		 * Weak reference, so a pending rationale prompt does not keep a finished activity alive.
		 * proceed and cancel do nothing once the activity has been collected.
		 */
		private final WeakReference<MainActivity> weakTarget;

		private RequestCameraPermissionPermissionRequest(MainActivity target) {
			this.weakTarget = new WeakReference<>(target);
		}

		@Override
		public void proceed() {
			MainActivity target = this.weakTarget.get();
			if (target == null) return;
			ActivityCompat.requestPermissions(target, PERMISSION_REQUESTCAMERAPERMISSION, REQUEST_REQUESTCAMERAPERMISSION);
		}

		@Override
		public void cancel() {
			MainActivity target = this.weakTarget.get();
			if (target == null) return;
			target.denied();
		}
	}
}
