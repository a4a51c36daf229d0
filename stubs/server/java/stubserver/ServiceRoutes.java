/*
 * Loads content.json and documents.json once at registration, sorting documents newest first, and
 * answers from those in-memory copies; feedback and push settings are kept in the Store under its
 * lock.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import static stubserver.Routes.fail;
import static stubserver.Routes.ok;

/** Documents, app info, activities, letters, feedback and push settings. */
class ServiceRoutes {

    static void register(ReplacementServer s) throws IOException {
        Store store = s.store;
        JsonObject content = store.json("content.json");
        List<JsonObject> documents = new ArrayList<>();
        for (JsonElement e : store.json("documents.json").getAsJsonArray("documents")) documents.add(e.getAsJsonObject());
        // newest first; the times are "yyyy-MM-dd HH:mm", so text order is time order
        documents.sort((a, b) -> b.get("time").getAsString().compareTo(a.get("time").getAsString()));
        int pageSize = store.config.get("documentPageSize").getAsInt();

        s.route("cityweather/document", r -> {
            List<Map<String, Object>> found = new ArrayList<>();
            for (JsonObject d : documents) {
                if (!d.get("type").getAsString().equals(r.get("type")) || !d.get("title").getAsString().contains(r.get("title").trim())) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("title", d.get("title").getAsString());
                m.put("content", d.get("content").getAsString());
                m.put("time", d.get("time").getAsString());
                m.put("file_type", d.get("file_type").getAsString());
                m.put("url", s.serverPath() + "files/" + d.get("file").getAsString());
                m.put("img_url", d.has("img") ? s.serverPath() + "files/" + d.get("img").getAsString() : "");
                found.add(m);
            }
            int page = Math.max(1, r.getInt("pageNum", 1));
            Map<String, Object> m = ok();
            // Pages are 1-based and the count is rounded up: with pageSize 10 and 23 matches,
            // totalPage is 3 and page 3 holds items 20 to 22, while a page past the end gives an
            // empty list.
            m.put("totalPage", (found.size() + pageSize - 1) / pageSize);
            m.put("datas", found.subList(Math.min(found.size(), (page - 1) * pageSize), Math.min(found.size(), page * pageSize)));
            return m;
        });

        s.route("appinfo/query", r -> {
            JsonElement info = content.getAsJsonObject("appinfo").get(r.get("id"));
            if (info == null) return fail("无此信息");
            List<String> urls = new ArrayList<>();
            for (String path : info.getAsString().split(",")) urls.add(s.serverPath() + path);
            Map<String, Object> m = ok();
            m.put("content", String.join(",", urls));
            return m;
        });

        s.route("appactivity/query", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement e : content.getAsJsonArray("activities")) {
                JsonObject a = e.getAsJsonObject();
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("title", a.get("title").getAsString());
                m.put("content", a.get("content").getAsString());
                m.put("icon", s.serverPath() + "files/" + a.get("icon").getAsString());
                list.add(m);
            }
            Map<String, Object> m = ok();
            m.put("appActivityDataList", list);
            return m;
        });

        s.route("appletter/query", r -> {
            // letters to everybody, and those to the signed-in account; newest first
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement e : content.getAsJsonArray("letters")) {
                JsonObject l = e.getAsJsonObject();
                String to = l.get("to").getAsString();
                if (!to.equals("all") && !to.equals(r.get("accountId"))) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("letterTitle", l.get("title").getAsString());
                m.put("letterContent", l.get("content").getAsString());
                m.put("letterAddTime", l.get("time").getAsString());
                list.add(m);
            }
            list.sort((a, b) -> ((String) b.get("letterAddTime")).compareTo((String) a.get("letterAddTime")));
            Map<String, Object> m = ok();
            m.put("appLetterDataList", list);
            return m;
        });

        s.route("deviceinfos/svaeOpinion", r -> {
            if (r.get("content").trim().isEmpty()) return fail("请输入反馈内容");
            Map<String, String> f = new LinkedHashMap<>();
            f.put("content", r.get("content"));
            f.put("phone", r.get("phone"));
            f.put("nickname", r.get("nickname"));
            f.put("token", r.get("token"));
            f.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            synchronized (store) {
                store.feedback.add(f);
            }
            return ok();
        });

        s.route("pushset/query", r -> {
            Store.Device d = store.byToken(r.get("token"));
            if (d == null) return fail("设备未注册");
            Map<String, Object> m = ok();
            m.put("setTypeArray", d.push);
            return m;
        });

        s.route("pushset/update", r -> {
            Store.Device d = store.byToken(r.get("token"));
            int type = r.getInt("setType", 0), open = r.getInt("openType", 0);
            if (d == null) return fail("设备未注册");
            if (type < 1 || type > 4 || (open != 1 && open != 2)) return fail("参数错误");
            synchronized (store) {
                TreeSet<String> types = new TreeSet<>();
                // The TreeSet keeps the comma list sorted and without duplicates, so opening type
                // 3 on "1,4" gives "1,3,4".
                for (String t : d.push.split(",")) if (!t.isEmpty()) types.add(t);
                if (open == 1) types.add("" + type);
                else types.remove("" + type);
                d.push = String.join(",", types);
            }
            Map<String, Object> m = ok();
            m.put("setTypeArray", d.push);
            return m;
        });
    }
}
