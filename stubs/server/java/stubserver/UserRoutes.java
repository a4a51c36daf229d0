/*
 * Registers the account routes on the server. A code from accountverify/send is kept for its phone
 * number or email until a matching useCode call spends it. That call comes from phoneLogin,
 * accountRegister and updatePwd, so each of them needs a fresh send. Writes to the shared Store
 * happen under its lock. A new account's id is one more than the highest existing id.
 */
package stubserver;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Map;
import java.util.Random;

import static stubserver.Routes.fail;
import static stubserver.Routes.ok;

/** Accounts: login by password, by verify code or by a platform user; registration, password change, head picture. */
class UserRoutes {

    static void register(ReplacementServer s) {
        Store store = s.store;
        Random random = new Random();

        s.route("accountverify/send", r -> {
            String to = contact(r);
            if (to.isEmpty()) return fail("请输入手机号码或邮箱");
            String code = String.format("%06d", random.nextInt(1000000));
            synchronized (store) {
                store.codes.put(to, code);
            }
            // where the SMS or the mail would go
            System.out.println("verify code for " + to + ": " + code);
            return ok();
        });

        s.route("sysaccount/accountLogin", r -> {
            Store.Account a = store.account(r.get("accountName").trim());
            if (a == null || !r.get("accountPwd").equals(a.accountPwd)) return fail("账号或密码错误");
            return user(s, a);
        });

        s.route("sysaccount/phoneLogin", r -> {
            Store.Account a = store.account(r.get("accountPhone").trim());
            if (a == null) return fail("该手机号未注册");
            if (!useCode(store, r.get("accountPhone").trim(), r.get("verifyCode"))) return fail("验证码错误");
            return user(s, a);
        });

        s.route("sysaccount/accountRegister", r -> {
            String name = r.get("accountName").trim(), to = contact(r);
            if (name.isEmpty() || to.isEmpty() || r.get("accountPwd").isEmpty()) return fail("注册信息不完整");
            synchronized (store) {
                if (store.account(name) != null) return fail("用户名已存在");
                if (store.account(to) != null) return fail(to.contains("@") ? "该邮箱已注册" : "该手机号已注册");
                if (!useCode(store, to, r.get("verifyCode"))) return fail("验证码错误");
                Store.Account a = newAccount(store, name);
                a.accountPwd = r.get("accountPwd");
                if (to.contains("@")) a.accountEmail = to;
                else a.accountPhone = to;
            }
            return ok();
        });

        s.route("sysaccount/updatePwd", r -> {
            String to = contact(r);
            Store.Account a = store.account(to);
            if (a == null) return fail("账号不存在");
            if (r.get("newPwd").isEmpty()) return fail("请输入新密码");
            if (!useCode(store, to, r.get("verifyCode"))) return fail("验证码错误");
            synchronized (store) {
                a.accountPwd = r.get("newPwd");
            }
            return ok();
        });

        s.route("sysaccount/otherLogin", r -> {
            String platform = r.get("accountPattern"), userId = r.get("userInfo");
            if (userId.isEmpty()) return fail("缺少平台用户");
            synchronized (store) {
                for (Store.Account a : store.accounts) {
                    if (platform.equals(a.platform) && userId.equals(a.platformUser)) return user(s, a);
                }
                Store.Account a = newAccount(store, r.get("accountNickname"));
                a.platform = platform;
                a.platformUser = userId;
                return user(s, a);
            }
        });

        s.route("sysaccount/picUapte", r -> {
            Store.Account a = byId(store, r.get("accountId"));
            byte[] pic = r.files.get("accountPic");
            Map<String, Object> m = fail("上传失败");
            if (a == null) {
                m.put("error", "账号不存在，请重新登录");
            } else if (pic == null || extension(pic) == null) {
                m.put("error", "请选择图片文件");
            } else {
                String name = "head_" + a.accountId + "_" + System.currentTimeMillis() + extension(pic);
                Files.write(new File(store.uploads, name).toPath(), pic);
                synchronized (store) {
                    a.headPortrait = "files/uploads/" + name;
                }
                m = ok();
                m.put("headPortrait", s.serverPath() + a.headPortrait);
            }
            return m;
        });
    }

    /** The phone number or email the request names (the app sends one of them). */
    private static String contact(ReplacementServer.Request r) {
        return !r.get("accountEmail").trim().isEmpty() ? r.get("accountEmail").trim() : r.get("accountPhone").trim();
    }

    /** True, and the code is spent, when it is the one last sent to that phone number or email. */
    private static boolean useCode(Store store, String to, String code) {
        synchronized (store) {
            if (code.isEmpty() || !code.equals(store.codes.get(to))) return false;
            store.codes.remove(to);
            return true;
        }
    }

    private static Store.Account newAccount(Store store, String name) {
        Store.Account a = new Store.Account();
        for (Store.Account o : store.accounts) a.accountId = Math.max(a.accountId, o.accountId);
        a.accountId++;
        a.accountName = name;
        a.accountNickname = name;
        a.accountProvince = "湖南";
        a.jurisdiction = store.newAccountJurisdiction;
        store.accounts.add(a);
        return a;
    }

    /** The app sends the id as MD5("salt_placeholder_" + id) in upper case; a plain id is taken too. */
    private static Store.Account byId(Store store, String id) throws Exception {
        synchronized (store) {
            for (Store.Account a : store.accounts) {
                if (id.equals("" + a.accountId) || id.equalsIgnoreCase(md5("salt_placeholder_" + a.accountId))) return a;
            }
        }
        return null;
    }

    private static String md5(String text) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    private static String extension(byte[] pic) {
        if (pic.length > 4 && pic[0] == (byte) 0x89 && pic[1] == 'P' && pic[2] == 'N' && pic[3] == 'G') return ".png";
        if (pic.length > 3 && pic[0] == (byte) 0xFF && pic[1] == (byte) 0xD8) return ".jpg";
        return null;
    }

    private static Map<String, Object> user(ReplacementServer s, Store.Account a) {
        Map<String, Object> m = ok();
        m.put("msg", "登录成功");
        m.put("status", true);
        m.put("update", false);
        m.put("accountId", a.accountId);
        m.put("accountName", a.accountName);
        m.put("accountNickname", a.accountNickname);
        m.put("accountPhone", a.accountPhone == null ? "" : a.accountPhone);
        m.put("accountEmail", a.accountEmail == null ? "" : a.accountEmail);
        m.put("accountProvince", a.accountProvince);
        m.put("accountCity", a.accountCity == null ? "" : a.accountCity);
        m.put("headPortrait", a.headPortrait == null || a.headPortrait.isEmpty() ? "" : s.serverPath() + a.headPortrait);
        m.put("jurisdiction", a.jurisdiction);
        return m;
    }
}
