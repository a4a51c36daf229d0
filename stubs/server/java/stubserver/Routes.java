/*
 * Registers the weather, service and user routes, then three device routes itself; their answers
 * are maps from ok() (success true) or fail() (success false plus msg).
 */
package stubserver;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/** The routes of tool/HttpUrl that the replacement server answers. */
class Routes {

    static void register(ReplacementServer s) throws IOException {
        Store store = s.store;
        WeatherRoutes.register(s);
        ServiceRoutes.register(s);
        UserRoutes.register(s);

        s.route("deviceinfos/saveDeviceInfos", r -> {
            if (r.get("device_code").isEmpty()) return fail("缺少设备编号");
            Store.Device d = store.register(r.get("device_code"), r.get("channel_id"));
            Map<String, Object> m = ok();
            m.put("token", d.token);
            m.put("jurisdiction", store.config.get("guestJurisdiction").getAsString());
            m.put("channel_id", d.channelId == null ? "" : d.channelId);
            return m;
        });

        s.route("deviceinfos/isNewVersion", r -> {
            JsonObject latest = store.config.getAsJsonObject("latestVersion");
            boolean newer = r.getInt("version", Integer.MAX_VALUE) < latest.get("code").getAsInt();
            Map<String, Object> m = newer ? ok() : fail("已是最新版本");
            if (newer) {
                m.put("url", s.serverPath() + latest.get("file").getAsString());
                m.put("msg", latest.get("msg").getAsString());
            }
            return m;
        });

        s.route("devicecityrelation/delete", r -> {
            Store.Device d = store.byToken(r.get("token"));
            if (d == null) return fail("设备未注册");
            synchronized (store) {
                return d.cities.remove(r.get("cityId")) ? ok() : fail("未关注该城市");
            }
        });
    }

    static Map<String, Object> ok() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("success", true);
        return m;
    }

    static Map<String, Object> fail(String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("success", false);
        m.put("msg", msg);
        return m;
    }
}
