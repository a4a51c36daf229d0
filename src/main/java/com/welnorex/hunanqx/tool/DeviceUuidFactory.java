/*
 * Gives the app one device UUID that all instances share. The first constructor call reads it from
 * preferences; if none is saved, it derives one from ANDROID_ID (a random one when that is empty)
 * and saves it. Later calls reuse the static value. getDeviceUuid only returns what a constructor
 * set, so build an instance before asking.
 */
package com.welnorex.hunanqx.tool;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.nio.charset.Charset;
import java.util.UUID;

/**
 * 设备唯一标识：第一次由 ANDROID_ID 生成（取不到时随机生成），之后从本地保存的值读取
 */
public class DeviceUuidFactory {
    private static final String PREFS_FILE = "device_id.xml";
    private static final String PREFS_DEVICE_ID = "device_id";
    /**
     * volatile, so the unlocked first check in the constructor sees a UUID written by another
     * thread only once it is fully built.
     */
    private static volatile UUID uuid;

    public DeviceUuidFactory(Context context) {
        if (uuid == null) {
            synchronized (DeviceUuidFactory.class) {
                // Checked again under the lock, so two threads racing through the first call still
                // load or create the id only once.
                if (uuid == null) {
                    final SharedPreferences prefs = context.getSharedPreferences(PREFS_FILE, 0);
                    final String id = prefs.getString(PREFS_DEVICE_ID, null);
                    if (id != null) {
                        uuid = UUID.fromString(id);
                    } else {
                        final String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                        // The same ANDROID_ID always gives the same UUID.
                        if (!TextUtils.isEmpty(androidId)) {
                            uuid = UUID.nameUUIDFromBytes(androidId.getBytes(Charset.forName("UTF-8")));
                        } else {
                            uuid = UUID.randomUUID();
                        }
                        // commit writes at once, so the next start reads this same id instead of
                        // making a fresh random one.
                        prefs.edit().putString(PREFS_DEVICE_ID, uuid.toString()).commit();
                    }
                }
            }
        }
    }

    public UUID getDeviceUuid() {
        return uuid;
    }
}
