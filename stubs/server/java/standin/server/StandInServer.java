/*
 * Unlike the real services, every user, session, grant and feedback lives only in this process's
 * memory and is lost when it ends, and one loopback port stands in for every host, telling them
 * apart by path alone.
 */
package standin.server;

/*
 * Stand-in for the servers the app talks to but that can't be had here: its own backend API
 * (RetrofiService), WeChat's OAuth API (WXService), the image-AI API (BaiDuSrevice, see ImageAi)
 * and the upgrade service behind the Bugly Beta stand-in. One loopback port answers all of them;
 * lists, config and upgrade info come from stubs/server/data/data.json, whose relative image and
 * package paths are turned into absolute URLs of this server when answering.
 */

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StandInServer {

    private static final String DATA_DIR = "stubs/server/data/";
    private static final int PAGE_SIZE = 4;
    private static final long TOKEN_LIFE_MS = 30L * 24 * 3600 * 1000;
    private static final int PACKAGE_SIZE = 512 * 1024;
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private static HttpServer server;
    private static ExecutorService executor;
    private static JsonObject data;

    // WeChat: authorization codes already exchanged, and the grants issued by access token
    private static final Set<String> usedCodes = ConcurrentHashMap.newKeySet();
    private static final Map<String, JsonObject> wxGrants = new ConcurrentHashMap<>();
    // backend: users by unionid, app token -> {unionid, expires}
    private static final Map<String, JsonObject> users = new ConcurrentHashMap<>();
    private static final Map<String, JsonObject> sessions = new ConcurrentHashMap<>();
    private static final List<Map<String, String>> feedbacks = Collections.synchronizedList(new ArrayList<>());

    /** Starts the server on 127.0.0.1 (port 0 = a free port) once per JVM; returns the bound port. */
    public static synchronized int start(int port) {
        if (server == null) {
            try (InputStreamReader in = new InputStreamReader(
                    Files.newInputStream(Paths.get(DATA_DIR + "data.json")), StandardCharsets.UTF_8)) {
                data = JsonParser.parseReader(in).getAsJsonObject();
                server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            // several threads: merge fetches its template image from this same server
            executor = Executors.newCachedThreadPool();
            server.setExecutor(executor);
            server.createContext("/", StandInServer::handle);
            server.start();
        }
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdown();
            server = null;
        }
    }

    public static void main(String[] args) {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8099);
        System.out.println("stand-in server on http://127.0.0.1:" + port + "/");
    }

    private static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        String base = "http://127.0.0.1:" + ex.getLocalAddress().getPort() + "/";
        String type = "application/json; charset=utf-8";
        int code = 200;
        byte[] out;
        try {
            byte[] body = readAll(ex.getRequestBody());
            if (path.matches("img/\\w+\\.png")) {
                out = Files.readAllBytes(Paths.get(DATA_DIR + path));
                type = "image/png";
            } else if (path.equals(data.getAsJsonObject("upgrade").get("apkUrl").getAsString())) {
                out = new byte[PACKAGE_SIZE];
                // The package is 512 KiB of repeating counting bytes rather than a valid APK, so a
                // download can finish but the file cannot be installed.
                for (int i = 0; i < out.length; i++) out[i] = (byte) i;
                type = "application/vnd.android.package-archive";
            } else {
                JsonElement reply = answer(path, params(ex.getRequestURI().getRawQuery()), body,
                        ex.getRequestHeaders().getFirst("token"));
                if (reply == null) {
                    code = 404;
                    reply = result(404, "not found", null);
                }
                out = GSON.toJson(absolute(reply, base)).getBytes(StandardCharsets.UTF_8);
            }
        } catch (NoSuchFileException e) {
            code = 404;
            out = GSON.toJson(result(404, "not found", null)).getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            code = 500;
            out = GSON.toJson(result(500, String.valueOf(e), null)).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length);
        ex.getResponseBody().write(out);
        ex.close();
        System.out.println(ex.getRequestMethod() + " /" + path + " " + code);
    }

    private static JsonElement answer(String path, Map<String, String> q, byte[] body, String token)
            throws IOException {
        switch (path) {
            case "api/v1/qimiao/getConfig":
                return ok(data.get("config"));
            case "api/v1/banner/index":
                return ok(data.get("banners"));
            case "api/v1/fctchannel/gettab":
                return ok(templateTabs(q.get("fcname")));
            case "api/v1/fctchannel/getlist":
                JsonObject fctchannel = data.getAsJsonObject("fctchannel");
                JsonObject function = function(q.get("fcname"));
                boolean offered = function != null
                        && function.getAsJsonArray("tabtypes").contains(new JsonPrimitive(Integer.parseInt(q.get("tabtype"))));
                return ok(offered ? page(fctchannel.getAsJsonArray("items"), "tabtype", q.get("tabtype"), q.get("page"))
                        : new JsonArray());
            case "api/v1/background/gettab":
            case "api/v1/wallpaper/gettab":
                return ok(data.getAsJsonObject(path.split("/")[2]).get("tabs"));
            case "api/v1/background/getlist":
            case "api/v1/wallpaper/getlist":
                return ok(page(data.getAsJsonObject(path.split("/")[2]).getAsJsonArray("items"),
                        "type", q.get("type"), q.get("page")));
            case "api/v2/user/weixinlogin":
                return weixinLogin(q.get("openid"), q.get("token"), q.get("unionid"));
            case "api/v3/user/userInfo":
                JsonObject session = session(token);
                if (session == null) return result(202, "login expired", null);
                JsonObject user = new JsonObject();
                user.add("user", users.get(session.get("unionid").getAsString()));
                return ok(user);
            case "api/v2/user/refresh":
                JsonObject old = session(token);
                if (old == null) return result(202, "login expired", null);
                sessions.remove(token);
                return ok(new JsonPrimitive(newToken(old.get("unionid").getAsString())));
            case "api/v1/feedback/addFeedback":
                Map<String, String> form = params(new String(body, StandardCharsets.UTF_8));
                String content = form.get("content");
                if (content == null || content.trim().isEmpty()) return result(400, "feedback content is empty", null);
                feedbacks.add(form);
                return result(200, "thanks for your feedback", null);
            case "sns/oauth2/access_token":
                return wxAccessToken(q.get("appid"), q.get("code"));
            case "sns/userinfo":
                JsonObject grant = wxGrants.get(String.valueOf(q.get("access_token")));
                if (grant == null || !grant.get("openid").getAsString().equals(q.get("openid"))) {
                    return wxError(40001, "invalid credential, access_token is invalid");
                }
                // The reply is the grant itself, with its tokens and scope, rather than the
                // nickname, avatar and location fields that WeChat's userinfo returns.
                return grant;
            case "rest/2.0/image-classify/v1/body_seg":
                if (!bdTokenValid("human_token", q)) return ImageAi.error(110, "Access token invalid or no longer valid");
                return ImageAi.bodySeg(params(new String(body, StandardCharsets.UTF_8)).get("image"));
            case "rest/2.0/image-process/v1/selfie_anime":
                if (!bdTokenValid("texiao_token", q)) return ImageAi.error(110, "Access token invalid or no longer valid");
                return ImageAi.selfieAnime(params(new String(body, StandardCharsets.UTF_8)).get("image"));
            case "rest/2.0/face/v1/merge":
                if (!bdTokenValid("face_token", q)) return ImageAi.error(110, "Access token invalid or no longer valid");
                return ImageAi.merge(JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject());
            case "rest/2.0/face/v3/detect":
                if (!bdTokenValid("face_token", q)) return ImageAi.error(110, "Access token invalid or no longer valid");
                return ImageAi.detect(JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject());
            case "beta/upgrade":
                JsonObject upgrade = data.getAsJsonObject("upgrade");
                String versionCode = q.get("versionCode");
                boolean newer = upgrade.get("versionCode").getAsInt() > (versionCode == null ? 0 : Integer.parseInt(versionCode));
                return newer ? upgrade : new JsonObject();
            default:
                return null;
        }
    }

    // ---- backend ----

    private static JsonObject function(String fcname) {
        for (JsonElement f : data.getAsJsonObject("fctchannel").getAsJsonArray("functions")) {
            if (f.getAsJsonObject().getAsJsonArray("fcnames").contains(new JsonPrimitive(String.valueOf(fcname)))) {
                return f.getAsJsonObject();
            }
        }
        return null;
    }

    /** The template tabs a function offers, in its order; none for a function without templates. */
    private static JsonArray templateTabs(String fcname) {
        JsonArray tabs = new JsonArray();
        JsonObject function = function(fcname);
        if (function == null) return tabs;
        for (JsonElement tabtype : function.getAsJsonArray("tabtypes")) {
            for (JsonElement tab : data.getAsJsonObject("fctchannel").getAsJsonArray("tabs")) {
                if (tab.getAsJsonObject().get("tabtype").equals(tabtype)) tabs.add(tab);
            }
        }
        return tabs;
    }

    /** Page (from 1) of the items whose field equals value; pages past the end are empty. */
    private static JsonArray page(JsonArray items, String field, String value, String page) {
        List<JsonElement> matching = new ArrayList<>();
        for (JsonElement item : items) {
            if (item.getAsJsonObject().get(field).getAsString().equals(value)) matching.add(item);
        }
        int from = (page == null ? 0 : Integer.parseInt(page) - 1) * PAGE_SIZE;
        JsonArray out = new JsonArray();
        for (int i = Math.max(from, 0); i < Math.min(from + PAGE_SIZE, matching.size()); i++) out.add(matching.get(i));
        return out;
    }

    /** Signs in the WeChat identity of a grant this server issued; answers a new app token. */
    private static JsonObject weixinLogin(String openid, String wxToken, String unionid) {
        JsonObject grant = wxGrants.get(String.valueOf(wxToken));
        if (grant == null || !grant.get("openid").getAsString().equals(openid)
                || !grant.get("unionid").getAsString().equals(unionid)) {
            return result(400, "WeChat authorization invalid", null);
        }
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        JsonObject user = users.computeIfAbsent(unionid, k -> {
            int id = users.size() + 1;
            JsonObject u = new JsonObject();
            u.addProperty("id", id);
            u.addProperty("nickname", "WeChat user " + id);
            u.addProperty("avatar", "img/avatar.png");
            u.addProperty("register_date", now);
            return u;
        });
        user.addProperty("login_date", now);
        return ok(new JsonPrimitive(newToken(unionid)));
    }

    private static String newToken(String unionid) {
        String token = UUID.randomUUID().toString().replace("-", "");
        JsonObject session = new JsonObject();
        session.addProperty("unionid", unionid);
        session.addProperty("expires", System.currentTimeMillis() + TOKEN_LIFE_MS);
        sessions.put(token, session);
        return token;
    }

    /** The session of a token this server issued and that has not expired, else null. */
    private static JsonObject session(String token) {
        JsonObject session = token == null ? null : sessions.get(token);
        if (session != null && session.get("expires").getAsLong() < System.currentTimeMillis()) {
            sessions.remove(token);
            return null;
        }
        return session;
    }

    private static JsonObject ok(JsonElement data) {
        return result(200, "success", data);
    }

    private static JsonObject result(int status, String message, JsonElement data) {
        JsonObject r = new JsonObject();
        r.addProperty("status", status);
        r.addProperty("message", message);
        r.add("data", data);
        return r;
    }

    // ---- WeChat ----

    /**
     * Exchanges an authorization code, each code once. The machine has one WeChat user, so the
     * openid depends only on the app id and the unionid is always the same.
     */
    private static JsonObject wxAccessToken(String appid, String code) {
        // Any non-empty code is accepted and no app secret is checked, whereas WeChat accepts only
        // codes it issued for that app and rejects a wrong secret.
        if (code == null || code.isEmpty()) return wxError(40029, "invalid code");
        if (!usedCodes.add(code)) return wxError(40163, "code been used");
        JsonObject grant = new JsonObject();
        grant.addProperty("access_token", UUID.randomUUID().toString().replace("-", ""));
        // Nothing here ever expires a grant, although WeChat invalidates an access token once
        // expires_in seconds have passed.
        grant.addProperty("expires_in", 7200);
        grant.addProperty("refresh_token", UUID.randomUUID().toString().replace("-", ""));
        grant.addProperty("openid", "o" + UUID.nameUUIDFromBytes(String.valueOf(appid).getBytes(StandardCharsets.UTF_8))
                .toString().replace("-", ""));
        grant.addProperty("scope", "snsapi_userinfo");
        grant.addProperty("unionid", "u" + UUID.nameUUIDFromBytes("standin-wechat-user".getBytes(StandardCharsets.UTF_8))
                .toString().replace("-", ""));
        wxGrants.put(grant.get("access_token").getAsString(), grant);
        return grant;
    }

    private static JsonObject wxError(int errcode, String errmsg) {
        JsonObject r = new JsonObject();
        r.addProperty("errcode", errcode);
        r.addProperty("errmsg", errmsg);
        return r;
    }

    // ---- image-AI ----

    private static boolean bdTokenValid(String type, Map<String, String> q) {
        // Access tokens are matched against fixed values from the config data and never expire
        // here, while the real image-AI service issues tokens that do.
        for (JsonElement token : data.getAsJsonObject("config").getAsJsonArray("bdtoken")) {
            JsonObject t = token.getAsJsonObject();
            if (t.get("type").getAsString().equals(type) && t.get("value").getAsString().equals(q.get("access_token"))) {
                return true;
            }
        }
        return false;
    }

    // ---- plumbing ----

    /** Copy of the reply with the data's relative paths (img/..., beta/...) made absolute. */
    private static JsonElement absolute(JsonElement e, String base) {
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(absolute(x, base));
            return a;
        }
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) o.add(x.getKey(), absolute(x.getValue(), base));
            return o;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().matches("(img|beta)/.*")) {
            return new JsonPrimitive(base + e.getAsString());
        }
        return e;
    }

    private static Map<String, String> params(String raw) throws UnsupportedEncodingException {
        Map<String, String> m = new HashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            m.put(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8"),
                    i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
        return m;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
