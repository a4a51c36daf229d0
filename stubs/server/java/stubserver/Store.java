/*
 * Reads config.json, cities.tsv and accounts.json once in the constructor. Devices, verify codes
 * and feedback live only in memory, and uploads go to a new temp directory, so all of them start
 * empty on each run.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * The data the replacement server keeps: its files under data/, and what the app sends it (devices, follows,
 * push settings, accounts, verify codes, feedback, uploaded pictures).
 */
public class Store {

    public static class City {
        public String cityName, name, code, stationCode;
        public int level;
        public double lat, lng;
    }

    public static class Device {
        public String deviceCode, token, channelId, push;
        public final Set<String> cities = new LinkedHashSet<>();
    }

    public static class Account {
        public int accountId;
        public String accountName, accountPwd, accountPhone, accountEmail, accountNickname, accountProvince, accountCity,
                headPortrait, jurisdiction, platform, platformUser;
    }

    public final File dir;
    public final JsonObject config;
    public final List<City> cities = new ArrayList<>();
    public final Map<String, Device> devices = new LinkedHashMap<>();
    public final List<Account> accounts = new ArrayList<>();
    public final String newAccountJurisdiction;
    /** Verify codes by phone number or email. */
    public final Map<String, String> codes = new HashMap<>();
    public final List<Map<String, String>> feedback = new ArrayList<>();
    /** Pictures the app uploads, served as files/uploads/...; a temp dir, so the repo's data dir stays as it is. */
    public final File uploads;

    Store(File dir) throws IOException {
        this.dir = dir;
        config = new Gson().fromJson(read("config.json"), JsonObject.class);
        for (String line : read("cities.tsv").split("\n")) {
            if (line.startsWith("#") || line.trim().isEmpty()) continue;
            String[] f = line.split("\t");
            City c = new City();
            c.cityName = f[0];
            c.name = f[1];
            c.code = f[2];
            c.level = Integer.parseInt(f[3]);
            c.lat = Double.parseDouble(f[4]);
            c.lng = Double.parseDouble(f[5]);
            c.stationCode = f[6];
            cities.add(c);
        }
        JsonObject a = json("accounts.json");
        newAccountJurisdiction = a.get("newAccountJurisdiction").getAsString();
        for (JsonElement e : a.getAsJsonArray("accounts")) accounts.add(new Gson().fromJson(e, Account.class));
        uploads = Files.createTempDirectory("hnqx-uploads").toFile();
    }

    public JsonObject json(String name) throws IOException {
        return new Gson().fromJson(read(name), JsonObject.class);
    }

    /** The rows of a tab-separated data file, without its # comment lines. */
    public List<String[]> tsv(String name) throws IOException {
        List<String[]> rows = new ArrayList<>();
        for (String line : read(name).split("\n")) {
            if (!line.startsWith("#") && !line.trim().isEmpty()) rows.add(line.split("\t"));
        }
        return rows;
    }

    public String read(String name) throws IOException {
        return new String(Files.readAllBytes(new File(dir, name).toPath()), StandardCharsets.UTF_8);
    }

    /** A file under data/files that a route names ("files/x" or "x"), or null. */
    File file(String route) {
        // A route containing .. gives null; files/uploads/x is looked up in the temp uploads
        // folder, and both x and files/x as data/files/x.
        if (route.contains("..")) return null;
        File f = route.startsWith("files/uploads/") ? new File(uploads, route.substring(14))
                : new File(dir, route.startsWith("files/") ? route : "files/" + route);
        return f.isFile() ? f : null;
    }

    public synchronized Device register(String deviceCode, String channelId) {
        Device d = devices.get(deviceCode);
        if (d == null) {
            d = new Device();
            d.deviceCode = deviceCode;
            // A device keeps its first token; registering the same code again only updates a
            // non-empty channel id.
            d.token = UUID.randomUUID().toString().replace("-", "");
            d.push = config.get("pushDefault").getAsString();
            devices.put(deviceCode, d);
        }
        if (channelId != null && !channelId.isEmpty()) d.channelId = channelId;
        return d;
    }

    public synchronized Device byToken(String token) {
        for (Device d : devices.values()) {
            if (d.token.equals(token)) return d;
        }
        return null;
    }

    /** The account a name, phone number or email (any of them) belongs to, or null. */
    public synchronized Account account(String key) {
        for (Account a : accounts) {
            if (!key.isEmpty() && (key.equals(a.accountName) || key.equals(a.accountPhone) || key.equals(a.accountEmail))) return a;
        }
        return null;
    }

    public City city(String code) {
        for (City c : cities) {
            if (c.code.equals(code) || c.stationCode.equals(code)) return c;
        }
        return null;
    }
}
