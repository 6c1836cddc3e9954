// Stand-in for the app's backend (the paths of cyretec/base/ApiService.java, replies {code, message, data})
// and for the update server that com.solvefen asks. State lives in memory, seeded from /server/seed.json (its
// $HOST is this server, its $MONTH the month of the day it starts, so that dated records fall in the month a screen opens at).
// What the real backend does to the IM service it does to the IM stand-in (com.tencent.imsdk.v2), which runs in the same process.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.logging.Logger;

import javax.crypto.Cipher;

public final class BackendServer {
    static final Logger LOG = Logger.getLogger("BackendServer");
    static final String API = "/partner/";          // path of app.config2.AppConfig's base URLs
    static final String UPDATE = "/version/version"; // path of com.solvefen.UpdateManager.updateUrl
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** A reply with a code other than 200. */
    static final class Fail extends RuntimeException {
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    /** One request: path below the API root, query, body (JSON, or the text parts of a multipart form). */
    static final class Req {
        String path, method;
        Map<String, String> query = new HashMap<>();
        JsonObject body = new JsonObject();
        JsonObject user;
        String token;
        String s(String k) { JsonElement e = body.get(k); if (e == null || e.isJsonNull()) return query.get(k); return e.isJsonPrimitive() ? e.getAsString() : e.toString(); }
        int i(String k, int def) { String v = s(k); try { return v == null || v.isEmpty() ? def : (int) Double.parseDouble(v); } catch (NumberFormatException e) { return def; } }
        JsonElement e(String k) { return body.get(k); }
        String pid() { return user == null ? s("pid") : str(user, "pid"); }
    }

    interface Handler { Object handle(Req r) throws Exception; }

    private final HttpServer http;
    private final KeyPair keys;
    private final JsonObject db;
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final Map<String, String> sms = new HashMap<>();      // phone -> code still valid
    private final Map<String, String> sent = new HashMap<>();     // phone -> last code sent
    private final Map<String, Long> smsAt = new HashMap<>();      // phone -> time sent
    private final Map<String, String> tokens = new HashMap<>();   // token -> pid
    private final Map<String, byte[]> files = new HashMap<>();    // name -> bytes, served at /files/name
    private final SecureRandom random = new SecureRandom();
    private final java.util.concurrent.ExecutorService pool = java.util.concurrent.Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "backend-stand-in"); t.setDaemon(true); return t; });
    private long nextId = 90000;
    private final String host;

    private BackendServer(int port) throws Exception {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        host = "http://127.0.0.1:" + http.getAddress().getPort();
        KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
        g.initialize(1024);
        keys = g.generateKeyPair();
        String seed;
        try (InputStream in = BackendServer.class.getResourceAsStream("/server/seed.json")) {
            seed = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        db = JsonParser.parseString(seed.replace("$HOST", host).replace("$MONTH", new SimpleDateFormat("yyyy-MM").format(new Date()))).getAsJsonObject();
        for (JsonElement f : db.getAsJsonArray("files")) {
            JsonObject o = f.getAsJsonObject();
            files.put(str(o, "name"), o.has("b64") ? Base64.getDecoder().decode(str(o, "b64")) : str(o, "text").getBytes(StandardCharsets.UTF_8));
        }
        imImport();
        routes();
        http.createContext("/", this::serve);
        http.setExecutor(pool);
        http.start();
        LOG.info("backend stand-in at " + baseUrl());
    }

    /** Starts the server on 127.0.0.1 (port 0 = a free port). */
    public static BackendServer start(int port) {
        try { return new BackendServer(port); } catch (Exception e) { throw new RuntimeException(e); }
    }

    public String baseUrl() { return host + API; }
    public String updateUrl() { return host + UPDATE; }
    public String fileUrl(String name) { return host + "/files/" + name; }
    public String publicKeyBase64() { return Base64.getEncoder().encodeToString(keys.getPublic().getEncoded()); }
    /** The last SMS code the server made for this phone (also written to the log). */
    public synchronized String lastSmsCode(String phone) { return sent.get(phone); }
    /** Signs a user in as partner/login does and returns the UserModel JSON (with its token), for tests that start behind the login. */
    public synchronized String loginAs(String phone) { JsonObject u = userByPhone(phone); return u == null ? null : GSON.toJson(userModel(u)); }
    public synchronized JsonObject state() { return db.deepCopy(); }
    /** Publishes a new app version (partner/version and the update server then offer it). */
    public synchronized void setAppVersion(String version, boolean force) {
        JsonObject v = db.getAsJsonObject("version");
        v.addProperty("version", version);
        v.addProperty("force", force);
        v.addProperty("foreUpdata", force ? "1" : "0");
    }
    public void stop() { http.stop(0); pool.shutdownNow(); }
    java.util.Set<String> routesForTest() { return routes.keySet(); }

    // ---------------------------------------------------------------- HTTP

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            if (path.startsWith("/files/")) { serveFile(ex, path.substring(7)); return; }
            Req r = new Req();
            r.method = ex.getRequestMethod();
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) for (String kv : q.split("&")) {
                if (kv.isEmpty()) continue;
                int i = kv.indexOf('=');
                r.query.put(dec(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : dec(kv.substring(i + 1)));
            }
            byte[] raw = ex.getRequestBody().readAllBytes();
            if (path.equals(UPDATE) || path.equals("/version")) { send(ex, 200, GSON.toJson(update(r)), "application/json"); return; }
            if (!path.startsWith(API)) { send(ex, 404, "not found", "text/plain"); return; }
            r.path = path.substring(API.length());
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            if (ct != null && ct.startsWith("multipart/")) synchronized (this) { multipart(r, raw, ct); }
            else if (raw.length > 0) {
                JsonElement b = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
                if (b.isJsonObject()) r.body = b.getAsJsonObject();
            }
            r.token = ex.getRequestHeaders().getFirst("token");
            JsonObject reply;
            synchronized (this) { reply = dispatch(r); }
            LOG.info(r.method + " " + path + " " + r.query + " " + r.body + " -> " + reply.get("code"));
            send(ex, 200, GSON.toJson(reply), "application/json;charset=utf-8");
        } catch (Exception e) {
            LOG.warning("request failed: " + e);
            send(ex, 500, String.valueOf(e), "text/plain");
        }
    }

    private JsonObject dispatch(Req r) {
        JsonObject env = new JsonObject();
        try {
            Handler h = routes.get(r.path);
            String[] seg = r.path.split("/");
            if (h == null) {  // path parameters
                for (String p : new String[]{"journal/info", "messageBoard/list", "messageBoard/info", "app/riHouse/selectHalls"})
                    if (r.path.startsWith(p + "/")) {
                        h = routes.get(p);
                        String[] vals = r.path.substring(p.length() + 1).split("/");
                        r.query.put("p0", dec(vals[0]));
                        if (vals.length > 1) r.query.put("p1", dec(vals[1]));
                    }
            }
            if (h == null) throw new Fail(404, "no such path: " + r.path);
            if (!OPEN.contains("," + r.path + ",")) {
                String pid = r.token == null ? null : tokens.get(r.token);
                r.user = pid == null ? null : one("users", "pid", pid);
                if (r.user == null) throw new Fail(401, "登录已失效，请重新登录");
            }
            Object data = h.handle(r);
            env.addProperty("code", 200);
            env.addProperty("message", "success");
            env.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        } catch (Fail f) {
            env.addProperty("code", f.code);
            env.addProperty("message", f.getMessage());
            env.add("data", JsonNull.INSTANCE);
        } catch (Exception e) {
            LOG.warning(r.path + ": " + e);
            env.addProperty("code", 500);
            env.addProperty("message", "服务器错误");
            env.add("data", JsonNull.INSTANCE);
        }
        return env;
    }

    static final String OPEN = ",partner/sms,partner/sendSubSms,partner/login,partner/loginPassword,partner/insert,partner/update,partner/version,partner/isGrey,";

    private void send(HttpExchange ex, int status, String text, String type) throws IOException {
        byte[] b = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length);
        try (OutputStream o = ex.getResponseBody()) { o.write(b); }
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        name = dec(name);
        if (ex.getRequestMethod().equals("PUT") || ex.getRequestMethod().equals("POST")) {
            byte[] b = ex.getRequestBody().readAllBytes();
            synchronized (this) { files.put(name, b); }
            send(ex, 200, fileUrl(name), "text/plain");
            return;
        }
        byte[] b;
        synchronized (this) { b = files.get(name); }
        if (b == null) { send(ex, 404, "no file", "text/plain"); return; }
        int from = 0;
        String range = ex.getRequestHeaders().getFirst("Range");
        if (range != null && range.startsWith("bytes=")) {
            String f = range.substring(6).split("-")[0];
            if (!f.isEmpty()) from = Math.min(Integer.parseInt(f), b.length);
        }
        ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        if (range != null) ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (b.length - 1) + "/" + b.length);
        if (ex.getRequestMethod().equals("HEAD")) { ex.sendResponseHeaders(range != null ? 206 : 200, -1); ex.close(); return; }
        ex.sendResponseHeaders(range != null ? 206 : 200, b.length - from == 0 ? -1 : b.length - from);
        try (OutputStream o = ex.getResponseBody()) { o.write(b, from, b.length - from); }
    }

    /** multipart/form-data: text parts go into the body (names trimmed), file parts are kept and their URL goes into the body. */
    private void multipart(Req r, byte[] raw, String ct) {
        String boundary = "--" + ct.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        String all = new String(raw, StandardCharsets.ISO_8859_1);
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = part.substring(0, h);
            String content = part.substring(h + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            java.util.regex.Matcher n = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!n.find()) continue;
            String name = n.group(1).trim();
            java.util.regex.Matcher fn = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (fn.find()) {
                String stored = (nextId++) + "-" + fn.group(1).replaceAll("[^A-Za-z0-9._-]", "_");
                files.put(stored, bytes);
                JsonElement old = r.body.get(name);
                JsonArray urls = old != null && old.isJsonArray() ? old.getAsJsonArray() : new JsonArray();
                urls.add(fileUrl(stored));
                r.body.add(name, urls);
                if (name.equals("req")) r.body.add("req", JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8)));
            } else {
                r.body.addProperty(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    static String dec(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    // ---------------------------------------------------------------- RSA

    /** Opens a field that the app encrypted with this server's public key (Base64, RSA/ECB/PKCS1Padding, 128-byte blocks). */
    String decrypt(String v) {
        if (v == null || v.isEmpty()) return v;
        try {
            byte[] in = Base64.getMimeDecoder().decode(v.replace('-', '+').replace('_', '/'));
            if (in.length == 0 || in.length % 128 != 0) return v;  // not encrypted blocks (the MIME decoder skips what is no Base64, as in a name): taken as sent
            Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            c.init(Cipher.DECRYPT_MODE, keys.getPrivate());
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int i = 0; i < in.length; i += 128) out.write(c.doFinal(in, i, Math.min(128, in.length - i)));
            return out.toString(StandardCharsets.UTF_8);
        } catch (Exception e) {
            LOG.warning("field is not encrypted with this server's key, taken as sent: " + v);
            return v;
        }
    }

    /** Encrypts with the private key, so that the app opens it with the public key. */
    String encryptPrivate(String v) {
        try {
            byte[] in = v.getBytes(StandardCharsets.UTF_8);
            Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            c.init(Cipher.ENCRYPT_MODE, keys.getPrivate());
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int i = 0; i < in.length; i += 117) out.write(c.doFinal(in, i, Math.min(117, in.length - i)));
            return Base64.getEncoder().encodeToString(out.toByteArray());
        } catch (Exception e) { throw new RuntimeException(e); }
    }

    // ---------------------------------------------------------------- store

    JsonArray all(String coll) {
        if (!db.has(coll)) db.add(coll, new JsonArray());
        return db.getAsJsonArray(coll);
    }
    List<JsonObject> where(String coll, Predicate<JsonObject> p) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : all(coll)) if (p.test(e.getAsJsonObject())) l.add(e.getAsJsonObject());
        return l;
    }
    List<JsonObject> where(String coll, String k, Object v) { return where(coll, o -> eq(o, k, v)); }
    JsonObject one(String coll, String k, Object v) { List<JsonObject> l = where(coll, k, v); return l.isEmpty() ? null : l.get(0); }
    JsonObject need(String coll, String k, Object v) {
        JsonObject o = one(coll, k, v);
        if (o == null) throw new Fail(500, "数据不存在");
        return o;
    }
    JsonObject add(String coll, JsonObject o) {
        if (!o.has("id")) o.addProperty("id", String.valueOf(nextId++));
        all(coll).add(o);
        return o;
    }
    void remove(String coll, Predicate<JsonObject> p) {
        JsonArray a = all(coll);
        for (int i = a.size() - 1; i >= 0; i--) if (p.test(a.get(i).getAsJsonObject())) a.remove(i);
    }
    static boolean eq(JsonObject o, String k, Object v) { return v != null && String.valueOf(v).equals(str(o, k)); }
    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
    static int num(JsonObject o, String k) { String s = str(o, k); return s == null || s.isEmpty() ? 0 : (int) Double.parseDouble(s); }
    static boolean flag(JsonObject o, String k) { String s = str(o, k); return "true".equals(s) || "1".equals(s); }
    static boolean has(String s, String kw) { return kw == null || kw.isEmpty() || (s != null && s.contains(kw)); }

    /** A JSON object from key/value pairs. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : GSON.toJsonTree(kv[i + 1]));
        return o;
    }
    /** A copy of the named fields (a:b copies field b as a). */
    static JsonObject pick(JsonObject src, String... ks) {
        JsonObject o = new JsonObject();
        for (String k : ks) {
            String[] ab = k.split(":");
            JsonElement e = src == null ? null : src.get(ab.length > 1 ? ab[1] : k);
            o.add(ab[0], e == null ? JsonNull.INSTANCE : e.deepCopy());
        }
        return o;
    }
    static JsonArray arr(List<?> l) {
        JsonArray a = new JsonArray();
        for (Object x : l) a.add(x instanceof JsonElement ? (JsonElement) x : GSON.toJsonTree(x));
        return a;
    }
    static <T> List<T> page(List<T> l, int page, int size) {
        if (size <= 0) return l;
        int from = Math.max(0, (Math.max(page, 1) - 1) * size);
        return from >= l.size() ? new ArrayList<>() : new ArrayList<>(l.subList(from, Math.min(l.size(), from + size)));
    }
    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }
    static String today() { return now().substring(0, 10); }
    /** Turns a field that holds a list (a JSON array, or "[a, b]" as List.toString() writes it) into strings. */
    static List<String> list(JsonElement e) {
        List<String> l = new ArrayList<>();
        if (e == null || e.isJsonNull()) return l;
        if (e.isJsonArray()) { for (JsonElement x : e.getAsJsonArray()) l.add(x.getAsString()); return l; }
        for (String s : e.getAsString().replaceAll("^\\[|\\]$", "").split(",")) if (!s.trim().isEmpty()) l.add(s.trim());
        return l;
    }

    // ---------------------------------------------------------------- IM

    // The real backend acts on the IM service (accounts, group members, friends) and hears of the join requests made
    // there; the IM stand-in runs in this process, and these are the one place where the paths reach it.
    static com.tencent.imsdk.v2.V2TIMManager im() { return com.tencent.imsdk.v2.V2TIMManager.getInstance(); }
    void imAccount(JsonObject u) { im().importAccount(str(u, "pid"), str(u, "username"), str(u, "headImg")); }
    /** Puts the seed's accounts, groups (owner, members, mutes) and friendships into IM, where the real backend keeps them. */
    void imImport() {
        for (JsonElement u : all("users")) imAccount(u.getAsJsonObject());
        for (JsonElement e : all("groups")) {
            JsonObject g = e.getAsJsonObject();
            Map<String, Long> muted = new HashMap<>();
            if (g.has("muted")) for (Map.Entry<String, JsonElement> m : g.getAsJsonObject("muted").entrySet()) muted.put(m.getKey(), m.getValue().getAsLong());
            im().importGroup(str(g, "groupId"), "Public", str(g, "name"), str(g, "owner"), list(g.get("members")), muted);
        }
        for (JsonElement f : all("friends")) im().addFriends(str(f.getAsJsonObject(), "pid"), str(f.getAsJsonObject(), "friendPid"));
    }
    /** Brings friends in line with IM's friendships: those made in IM are added, those ended there go, one that stays keeps its remark. */
    void imFriends() {
        for (JsonElement e : all("users")) {
            String pid = str(e.getAsJsonObject(), "pid");
            List<String> inIm = im().getFriendIDs(pid);
            remove("friends", f -> eq(f, "pid", pid) && !inIm.contains(str(f, "friendPid")));
            for (String other : inIm) if (friendRel(pid, other) == null) add("friends", o("pid", pid, "friendPid", other, "remark", ""));
        }
    }
    /** Records the join requests made in IM that are new here (an open one of the same user to the same group is that request). */
    void imJoinRequests() {
        for (com.tencent.imsdk.v2.V2TIMGroupApplication a : im().getGroupApplications()) {
            String t = String.valueOf(a.getAddTime());
            Predicate<JsonObject> same = j -> eq(j, "groupId", a.getGroupID()) && eq(j, "requestAccount", a.getFromUser());
            if (!where("joinRequests", j -> same.test(j) && eq(j, "imTime", t)).isEmpty()) continue;
            List<JsonObject> open = where("joinRequests", j -> same.test(j) && !flag(j, "handled") && !j.has("imTime"));
            if (!open.isEmpty()) open.get(0).addProperty("imTime", t);
            else add("joinRequests", o("groupId", a.getGroupID(), "requestAccount", a.getFromUser(), "imTime", t, "handled", false, "agree", false, "readType", false, "handlerTime", ""));
        }
    }

    // ---------------------------------------------------------------- domain helpers

    JsonObject user(String pid) { return one("users", "pid", pid); }
    String userName(String pid) { JsonObject u = user(pid); return u == null ? "" : str(u, "username"); }
    List<JsonObject> staffOf(String pid) { return where("staff", "pid", pid); }
    List<String> companyIds(String pid) { List<String> l = new ArrayList<>(); for (JsonObject s : staffOf(pid)) if (!l.contains(str(s, "companyId"))) l.add(str(s, "companyId")); return l; }
    int tag(String pid) { return staffOf(pid).isEmpty() ? 2 : 1; }  // 1 内部 (has a company), 2 外部
    boolean sameCompany(String a, String b) { for (String c : companyIds(a)) if (companyIds(b).contains(c)) return true; return false; }
    boolean isAdmin(String pid, String companyId) { for (JsonObject s : staffOf(pid)) if (eq(s, "companyId", companyId) && num(s, "role") == 1) return true; return false; }
    String pos(JsonObject s, String k) {
        JsonObject c = one("companies", "id", str(s, "companyId")), d = one("departments", "id", str(s, "departmentId")), p = one("positions", "id", str(s, "positionId"));
        return str(k.equals("company") ? c : k.equals("department") ? d : p, "name");
    }
    /** A staff entry in the flat shape that AddEmployeeItem, CompanyBean, OrganizationPositionListDto.DtoListBean and friends read. */
    JsonObject staffItem(JsonObject s) {
        JsonObject u = user(str(s, "pid"));
        return o("id", str(s, "id"), "staffId", str(s, "id"), "uid", str(s, "pid"), "pid", str(s, "pid"), "name", str(u, "username"),
                "userName", str(u, "username"), "headPic", str(u, "headImg"), "avatar", str(u, "headImg"), "phone", str(u, "phone"),
                "companyId", str(s, "companyId"), "companyName", pos(s, "company"), "departmentId", str(s, "departmentId"),
                "departmentName", pos(s, "department"), "positionId", str(s, "positionId"), "positionName", pos(s, "position"),
                "auditStatus", str(s, "auditStatus"), "tag", tag(str(s, "pid")), "type", 1, "role", num(s, "role"));
    }
    JsonObject companyItem(JsonObject c, String pid) {
        return o("id", str(c, "id"), "companyId", str(c, "id"), "name", str(c, "name"), "companyName", str(c, "name"),
                "authRole", isAdmin(pid, str(c, "id")) ? "1" : "0", "role", isAdmin(pid, str(c, "id")) ? 1 : 0, "level", "0".equals(str(c, "parentId")) ? 1 : 2,
                "hasChildCompany", !where("companies", "parentId", str(c, "id")).isEmpty(), "children", new JsonArray(), "dtoList", new JsonArray());
    }
    JsonObject myCompanies(String pid, String nameFilter) {
        JsonArray dto = new JsonArray();
        for (String cid : companyIds(pid)) {
            JsonObject c = one("companies", "id", cid);
            if (!has(str(c, "name"), nameFilter)) continue;
            dto.add(o("id", Long.parseLong(cid), "name", str(c, "name"), "depListBeanList", new JsonArray()));  // departments come from depAndUserAllList
        }
        return o("dtoList", dto);
    }
    JsonObject depWithStaff(JsonObject d) {
        JsonArray child = new JsonArray();
        for (JsonObject s : where("staff", "departmentId", str(d, "id"))) child.add(staffItem(s));
        return o("departmentId", num(d, "id"), "departmentName", str(d, "name"), "name", str(d, "name"), "child", child, "sum", child.size());
    }
    JsonObject contact(String pid, String remark) {
        JsonObject u = user(pid);
        JsonArray cs = new JsonArray();
        for (JsonObject s : staffOf(pid)) cs.add(o("companyName", pos(s, "company"), "departmentName", pos(s, "department"), "positionName", pos(s, "position")));
        return o("pid", pid, "nickname", remark == null || remark.isEmpty() ? str(u, "username") : remark, "image", str(u, "headImg"),
                "tag", tag(pid), "companyDtoList", cs, "memberList", new JsonArray());
    }
    JsonObject friendRel(String pid, String other) {
        for (JsonObject f : where("friends", "pid", pid)) if (eq(f, "friendPid", other)) return f;
        return null;
    }
    JsonObject member(JsonObject g, String pid) {
        JsonObject u = user(pid);
        List<JsonObject> st = staffOf(pid);
        JsonObject s = st.isEmpty() ? null : st.get(0);
        JsonObject muted = g.has("muted") ? g.getAsJsonObject("muted") : new JsonObject();
        long until = muted.has(pid) ? muted.get(pid).getAsLong() : 0;
        return o("memberAccount", pid, "memberUserName", str(u, "username"), "memberAvatar", str(u, "headImg"),
                "role", eq(g, "owner", pid) ? "Owner" : "Member", "tag", tag(pid), "companyName", s == null ? "" : pos(s, "company"),
                "departmentName", s == null ? "" : pos(s, "department"), "positionName", s == null ? "" : pos(s, "position"),
                "muteUntil", until, "switchForbiddenSpeak", until > System.currentTimeMillis() / 1000);
    }
    JsonObject userModel(JsonObject u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, str(u, "pid"));
        JsonObject m = pick(u, "pid", "username", "realStatus", "heardUrl:headImg", "url", "faceRealStatus", "authTimes", "permission", "lead", "boss");
        m.addProperty("pid", Long.parseLong(str(u, "pid")));
        m.addProperty("tag", tag(str(u, "pid")));
        m.addProperty("token", token);
        m.addProperty("userSig", userSig(str(u, "pid")));
        m.addProperty("ticket", UUID.randomUUID().toString());
        m.addProperty("skey", Integer.toHexString(random.nextInt()));
        m.addProperty("phone", encryptPrivate(str(u, "phone")));
        return m;
    }
    /**
     * A readable string made from the pid and a hash code, not a UserSig signed with the app's
     * secret key as Tencent Cloud IM issues and checks them.
     */
    String userSig(String pid) { return "sig-" + pid + "-" + Integer.toHexString((pid + "salt").hashCode()); }
    JsonObject userByPhone(String phone) { return one("users", "phone", phone); }
    JsonObject newUser(String phone) {
        JsonObject u = o("pid", String.valueOf(nextId++), "phone", phone, "username", "用户" + phone.substring(Math.max(0, phone.length() - 4)),
                "headImg", fileUrl("avatar.png"), "realStatus", false, "faceRealStatus", 0, "authTimes", 0, "boss", false, "lead", false,
                "permission", new JsonArray(), "integral", 0, "signDays", 0, "onlineStatusId", "1");
        all("users").add(u);
        imAccount(u);
        return u;
    }
    String sendSms(String phone) {
        Long at = smsAt.get(phone);
        if (at != null && System.currentTimeMillis() - at < 60_000) throw new Fail(201, "验证码已发送");
        String code = String.format("%04d", random.nextInt(10000));
        sms.put(phone, code);
        sent.put(phone, code);
        smsAt.put(phone, System.currentTimeMillis());
        LOG.info("SMS code for " + phone + ": " + code);
        return code;
    }
    void checkSms(String phone, String code) {
        if (code == null || !code.equals(sms.get(phone))) throw new Fail(202, "验证码错误");
        sms.remove(phone);
        smsAt.remove(phone);
    }
    JsonObject noticeList(String pid, int page, int size) {
        List<JsonObject> ns = where("notices", o -> true);
        int unread = 0;
        JsonArray l = new JsonArray();
        for (JsonObject n : ns) {
            boolean read = list(n.get("readBy")).contains(pid);
            if (!read) unread++;
        }
        for (JsonObject n : page(ns, page, size)) {
            JsonObject x = pick(n, "id", "title", "content", "pushTime", "imgUrl");
            x.addProperty("pushTimeAll", str(n, "pushTime"));
            x.addProperty("noticeReadFlag", list(n.get("readBy")).contains(pid));
            x.addProperty("status", list(n.get("readBy")).contains(pid));  // read: the list's "new" badge hides
            l.add(x);
        }
        return o("total", ns.size(), "noticeUnreadSum", unread, "noticeReadFlag", unread == 0, "noticeDtoList", l);
    }
    void markRead(JsonObject o, String pid) {
        if (!o.has("readBy")) o.add("readBy", new JsonArray());
        if (!list(o.get("readBy")).contains(pid)) o.getAsJsonArray("readBy").add(pid);
    }
    JsonObject docItem(JsonObject d, String pid) {
        JsonObject x = pick(d, "id", "createTime", "releaseStatus", "bigFileTitle", "updatePerson", "showType");
        x.addProperty("title", str(d, "bigFileTitle"));
        x.addProperty("readType", list(d.get("readBy")).contains(pid) ? 1 : 0);
        return x;
    }
    JsonObject folder(JsonObject f, String pid) {
        JsonArray l = new JsonArray();
        for (JsonObject d : where("docs", "folderId", str(f, "id"))) l.add(docItem(d, pid));
        return o("id", str(f, "id"), "title", str(f, "title"), "contentsFileDto", l);
    }
    JsonObject feedbackModel() { return o("total", 0, "noticeUnreadSum", 0, "noticeReadFlag", true, "noticeDtoList", new JsonArray()); }
    JsonObject clockRecords(String pid, int type, int year, int month, int page, int size) {
        Map<String, JsonArray> byDay = new LinkedHashMap<>();
        String ym = year > 0 ? String.format("%04d-%02d", year, month) : "";
        List<JsonObject> cs = where("clockIns", c -> eq(c, "pid", pid) && (type == 0 || num(c, "clockInType") == type) && str(c, "clockInDateTime").startsWith(ym));
        cs.sort((a, b) -> str(b, "clockInDateTime").compareTo(str(a, "clockInDateTime")));
        for (JsonObject c : cs) byDay.computeIfAbsent(str(c, "clockInDateTime").substring(0, 10), k -> new JsonArray()).add(c.deepCopy());
        JsonArray recs = new JsonArray();
        for (Map.Entry<String, JsonArray> e : page(new ArrayList<>(byDay.entrySet()), page, size)) recs.add(o("clockInTime", e.getKey(), "clockInMessageList", e.getValue()));
        return o("records", recs);
    }
    JsonArray calendar(String pid, int year, int month) {
        JsonArray l = new JsonArray();
        Map<String, String> st = new LinkedHashMap<>();
        for (JsonObject c : where("clockIns", "pid", pid)) {
            String d = str(c, "clockInDateTime").substring(0, 10);
            if (d.startsWith(String.format("%04d-%02d", year, month))) st.merge(d, "正常".equals(str(c, "clockResult")) ? "1" : "2", (a, b) -> a.equals("2") || b.equals("2") ? "2" : "1");
        }
        for (Map.Entry<String, String> e : st.entrySet()) l.add(o("time", e.getKey(), "status", e.getValue()));
        return l;
    }
    /** Fields of a staff record that travel RSA-encrypted both ways. */
    static final List<String> SECRET = List.of("idCard", "contactWay", "address", "residenceAddress");
    JsonObject staffInfoModel(JsonObject info) {
        if (info == null) return o("auditDto", null, "staffBaseDto", null);
        JsonObject m = info.has("info") ? info.getAsJsonObject("info").deepCopy() : new JsonObject();
        JsonObject base = m.has("staffBaseDto") ? m.getAsJsonObject("staffBaseDto") : new JsonObject();
        for (String k : SECRET) if (str(base, k) != null && !str(base, k).isEmpty()) base.addProperty(k, encryptPrivate(str(base, k)));
        m.add("auditDto", pick(info, "auditStatusAdmin", "auditStatusHq", "auditCauseAdmin", "auditCauseHq", "adminName", "endTimeAdmin", "auditNameHq", "endTimeHq"));
        return m;
    }
    /** The review state as MineModel.staffVerify and the review list give it: 1 to fill in, 2/4 company/head office reviewing, 3/5 refused there, 6 passed. */
    int reviewState(String pid) {
        JsonObject i = one("staffInfos", "pid", pid);
        if (i == null) return staffOf(pid).isEmpty() ? 0 : 1;
        int a = num(i, "auditStatusAdmin"), h = num(i, "auditStatusHq");  // 0 pending, 1 refused, 2 passed
        return a == 0 ? 2 : a == 1 ? 3 : h == 0 ? 4 : h == 1 ? 5 : 6;
    }
    JsonObject verifyList(String pid, boolean verified, int page, int size) {
        List<String> cids = new ArrayList<>();
        for (String c : companyIds(pid)) if (isAdmin(pid, c)) cids.add(c);
        List<JsonObject> l = where("staffInfos", i -> cids.contains(str(i, "companyId")) && (num(i, "auditStatusAdmin") != 0) == verified);
        JsonArray a = new JsonArray();
        for (JsonObject i : page(l, page, size)) {
            JsonObject u = user(str(i, "pid"));
            a.add(o("informationId", str(i, "informationId"), "auditId", str(i, "informationId"), "informationName", str(u, "username"),
                    "contactWay", str(u, "phone"), "createTime", str(i, "createTime"), "auditStatusAdmin", reviewState(str(i, "pid"))));
        }
        return o("total", l.size(), "verifyDtoList", a);
    }
    // the detail screens read base.status as the task's stage (typeInfo 1-7)
    JsonObject taskInfo(JsonObject t) {
        JsonObject base = pick(t, "id", "name", "status:typeInfo", "enabled", "closeViewStatus", "createTime:created", "drawings", "products", "supplierName", "supplierPerson", "supplierMobile", "legalPerson", "legalMobile");
        JsonObject m = o("base", base);
        for (String k : new String[]{"acceptedInfo", "closeInfo", "installConfirm", "installInput", "installPersons", "marchConfirm", "marchInput", "processInfo"})
            m.add(k, t.has(k) ? t.get(k).deepCopy() : JsonNull.INSTANCE);
        return m;
    }
    JsonObject confirm(JsonObject target, String key, String pid) {
        JsonObject c = o("confirmTime", now(), "confirmPeople", userName(pid), "time", now(), "person", userName(pid), "personMobile", str(user(pid), "phone"));
        if (target != null) target.add(key, c);
        return c;
    }
    void sortBy(List<JsonObject> l, String k) { l.sort((a, b) -> Integer.compare(num(a, k), num(b, k))); }
    JsonObject update(Req r) {
        JsonObject v = db.getAsJsonObject("version");
        JsonObject base = null, patch = null;
        String baseV = r.query.getOrDefault("baseVersion", ""), patchV = r.query.getOrDefault("patchVersion", "");
        if (compare(str(v, "version"), baseV) > 0) base = o("url", str(v, "allUrl"), "force", flag(v, "force"), "title", str(v, "title"), "content", str(v, "content"));
        else if (eq(v, "patchBase", baseV) && compare(str(v, "patchVersion"), patchV) > 0) patch = o("url", str(v, "partUrl"));
        return o("data", o("base", base, "patch", patch));
    }
    static int compare(String a, String b) {
        String[] x = a == null ? new String[0] : a.split("\\."), y = b == null ? new String[0] : b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0, q = i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    void on(String path, Handler h) { routes.put(path, h); }

    // ---------------------------------------------------------------- routes

    private void routes() {
        // login and account
        Handler smsH = r -> { sendSms(decrypt(r.s("phone"))); return null; };
        on("partner/sms", smsH);
        on("partner/sendSubSms", smsH);
        on("partner/login", r -> {
            String phone = decrypt(r.s("phone"));
            checkSms(phone, decrypt(r.s("smsCode")));
            JsonObject u = userByPhone(phone);
            return userModel(u != null ? u : newUser(phone));
        });
        on("partner/loginPassword", r -> {
            JsonObject u = userByPhone(decrypt(r.s("phone")));
            if (u == null || str(u, "password") == null || !str(u, "password").equals(decrypt(r.s("password")))) throw new Fail(500, "账号或密码错误");
            return userModel(u);
        });
        Handler setPsw = r -> {
            String phone = decrypt(r.s("phone"));
            checkSms(phone, decrypt(r.s("smsCode")));
            JsonObject u = userByPhone(phone);
            if (u == null && r.path.endsWith("update")) throw new Fail(500, "该手机号未注册");
            (u != null ? u : newUser(phone)).addProperty("password", decrypt(r.s("password")));
            return null;
        };
        on("partner/insert", setPsw);
        on("partner/update", setPsw);
        on("partner/version", r -> pick(db.getAsJsonObject("version"), "version", "allUrl", "partUrl", "foreUpdata"));
        on("partner/isGrey", r -> db.get("grey"));
        on("partner/logout", r -> { tokens.remove(r.token); return null; });
        on("partner/deleteAccount", r -> {
            String pid = r.pid();
            remove("users", u -> eq(u, "pid", pid));
            remove("staff", s -> eq(s, "pid", pid));
            remove("friends", f -> eq(f, "pid", pid) || eq(f, "friendPid", pid));
            im().deleteAccount(pid);
            tokens.values().removeIf(pid::equals);
            return new JsonObject();
        });
        on("partner/me", r -> {
            JsonObject u = r.user;
            JsonObject info = one("staffInfos", "pid", r.pid());
            JsonObject st = one("onlineStatuses", "id", str(u, "onlineStatusId"));
            return o("userName", str(u, "username"), "headImg", str(u, "headImg"), "realStatus", String.valueOf(num(u, "faceRealStatus")),
                    "staffVerify", reviewState(r.pid()), "staffInfoCommitCount", info == null ? 0 : num(info, "commitCount"),
                    "verifyInfo", info == null ? "" : String.valueOf(num(info, "auditStatusAdmin") == 1 ? str(info, "auditCauseAdmin") : num(info, "auditStatusHq") == 1 ? str(info, "auditCauseHq") : ""), "password", str(u, "password") != null,
                    "boss", flag(u, "boss"), "lead", flag(u, "lead"), "tag", tag(r.pid()), "permission", u.get("permission"),
                    "onLineStatusDto", pick(st, "id", "name", "imgUrl"));
        });
        on("partner/encrypt", r -> encryptPrivate(r.s("value")));
        on("partner/getOaToken", r -> { String t = "oa-" + UUID.randomUUID(); add("oaTokens", o("phone", r.s("phone"), "token", t)); return t; });
        on("partner/getTokenTencent", r -> {
            JsonObject f = add("faceOrders", o("orderNo", "order" + nextId, "pid", r.s("userId"), "idCard", decrypt(r.s("idCard")), "userName", decrypt(r.s("userName")), "ticket", UUID.randomUUID().toString()));
            // sign is the hex of a hash code and faceId a local name, not the SHA-1 sign and the
            // Tencent-issued face id that WeBank's face SDK sends to Tencent Cloud for checking.
            return o("orderNo", str(f, "orderNo"), "faceId", "face" + str(f, "id"), "sign", Integer.toHexString(f.hashCode()), "nonce", UUID.randomUUID().toString().substring(0, 32),
                    "ticket", str(f, "ticket"), "apiVersion", "1.0.0");
        });
        // Any known order number passes. No verdict is fetched from Tencent Cloud, and the user is
        // marked face-verified at once.
        on("partner/getResultTencent", r -> {
            need("faceOrders", "orderNo", r.s("orderNo"));
            r.user.addProperty("faceRealStatus", 1);
            r.user.addProperty("realStatus", true);
            r.user.addProperty("authTimes", num(r.user, "authTimes") + 1);
            return null;
        });
        on("partner/describeVerifyToken", r -> o("verifyToken", str(add("faceOrders", o("orderNo", UUID.randomUUID().toString(), "pid", r.pid())), "orderNo")));
        // The user's latest order counts as passed, with no query to Tencent Cloud for the
        // verification's real outcome.
        on("partner/describeVerifyResult", r -> {
            List<JsonObject> l = where("faceOrders", "pid", r.pid());
            if (l.isEmpty()) throw new Fail(500, "认证未完成");
            r.user.addProperty("faceRealStatus", 1);
            r.user.addProperty("realStatus", true);
            return o("verifyToken", str(l.get(l.size() - 1), "orderNo"));
        });
        on("partner/queryAutChannel", r -> str(db, "authChannel"));
        on("partner/inOutRecordList", r -> {
            // the app asks type "0" for the income tab and "1" for the expense tab; records are type "1" income, "2" expense
            String type = "1".equals(r.s("type")) ? "2" : "1";
            List<JsonObject> l = where("pointRecords", p -> eq(p, "pid", r.pid()) && eq(p, "type", type));
            return o("total", l.size(), "inOutRecordDtoList", arr(page(l, r.i("curPage", 1), r.i("pageSize", 20))));
        });
        on("partner/sign", r -> {
            JsonObject u = r.user;
            if (today().equals(str(u, "lastSign"))) throw new Fail(500, "今日已签到");
            int gain = num(db, "signPoints");
            u.addProperty("lastSign", today());
            u.addProperty("signDays", num(u, "signDays") + 1);
            u.addProperty("integral", num(u, "integral") + gain);
            add("pointRecords", o("pid", r.pid(), "type", "1", "title", "签到", "integral", gain, "createTime", now()));
            return o("integral", gain, "signDay", num(u, "signDays"), "partnerSumIntegral", num(u, "integral"));
        });
        on("partner/taskCenterInit", r -> {
            JsonObject u = r.user;
            JsonArray tasks = new JsonArray();
            for (JsonObject t : where("pointTasks", x -> true)) {
                boolean done = "sign".equals(str(t, "kind")) ? today().equals(str(u, "lastSign")) : "auth".equals(str(t, "kind")) ? flag(u, "realStatus") : one("staffInfos", "pid", r.pid()) != null;
                tasks.add(o("id", num(t, "id"), "status", done ? 2 : 1, "name", str(t, "name"), "integral", num(t, "integral")));
            }
            JsonArray week = new JsonArray();
            for (int d = 1; d <= 7; d++) week.add(o("day", d, "integral", num(db, "signPoints"), "sign", d <= num(u, "signDays") % 7));
            return o("integral", num(u, "integral"), "authStatus", flag(u, "realStatus") ? 1 : 0, "signStatus", today().equals(str(u, "lastSign")) ? 1 : 0,
                    "partnerSumIntegral", num(u, "integral"), "partnerSumSignDay", num(u, "signDays"),
                    "integralList", week, "integralTaskDtos", tasks);
        });
        on("partner/uploadHeadImg", r -> {
            List<String> urls = list(r.e("imgUrl"));
            urls.addAll(list(r.e("files")));
            urls.addAll(list(r.e("file")));
            if (!urls.isEmpty()) r.user.addProperty("headImg", urls.get(0));
            imAccount(r.user);
            return o("imageUrlList", urls);
        });
        on("partner/uploadIDCardImg", r -> {
            add("verifications", o("pid", r.pid(), "kind", "idcard", "images", arr(list(r.e("imgUrl"))), "status", 0, "createTime", now()));
            return feedbackModel();
        });
        on("partner/artificialRealVerify", r -> {
            List<String> imgs = list(r.e("identifyFiles"));
            imgs.addAll(list(r.e("files")));
            add("verifications", o("pid", r.pid(), "kind", "manual", "identifyType", r.s("identifyType"), "userName", decrypt(r.s("userName")),
                    "idNumber", decrypt(r.s("identifyNumber") != null ? r.s("identifyNumber") : r.s("idcard")), "faceFiles", r.s("faceFiles"),
                    "images", arr(imgs), "status", 0, "createTime", now()));
            return feedbackModel();
        });
        on("partner/manualRealVerify", r -> { add("verifications", o("pid", r.pid(), "kind", "manual", "status", 0, "createTime", now())); return null; });
        on("partner/rel/modify", r -> {
            JsonObject f = friendRel(r.s("sourcePid"), r.s("targetPid"));
            if (f == null) throw new Fail(500, "好友关系不存在");  // a remark changes a friendship that exists; a request makes none before it is accepted
            f.addProperty("remark", r.s("remark"));
            return o("id", str(f, "id"), "remark", str(f, "remark"));
        });
        on("partner/rel/delete", r -> {
            JsonObject f = friendRel(r.s("sourcePid"), r.s("targetPid"));
            if (f != null) f.addProperty("remark", "");
            return "ok";
        });
        on("partner/v1.1/index", r -> {
            JsonArray files = new JsonArray(), applets = new JsonArray();
            for (JsonObject d : where("docs", x -> true)) files.add(docItem(d, r.pid()));
            int unreadDocs = where("docs", d -> !list(d.get("readBy")).contains(r.pid())).size(), oaWait = 0;
            for (JsonObject a : where("oaApps", x -> true)) oaWait += num(a, "waitCount");
            for (JsonObject a : where("applets", x -> true)) {
                JsonObject x = a.deepCopy();
                if ("docs".equals(str(a, "kind"))) x.addProperty("readFlag", unreadDocs > 0 ? 1 : 0);
                if ("oa".equals(str(a, "kind"))) x.addProperty("bpmCount", oaWait);
                applets.add(x);
            }
            JsonArray plays = new JsonArray();
            for (JsonObject l : where("lives", x -> true)) plays.add(pick(l, "id", "status", "startTime", "picture", "playUrlRtmp"));
            return o("bannerList", all("banners"), "appPlayDtoList", plays, "appletList", applets, "fileListDtoLists", files, "journalDtoList", all("journals"));
        });

        // PC status
        on("pc/getOnlineStatus", r -> pick(one("onlineStatuses", "id", str(user(r.s("pid")) != null ? user(r.s("pid")) : r.user, "onlineStatusId")), "id", "name", "imgUrl"));
        on("pc/loginPC", r -> { r.user.addProperty("pcLogin", now()); return "ok"; });
        on("pc/scanCodeSuccess", r -> { r.user.addProperty("pcScan", now()); return "ok"; });
        on("pc/onlineStatusList", r -> all("onlineStatuses"));
        on("pc/updOnlineStatus", r -> { need("onlineStatuses", "id", r.s("pcStatusId")); r.user.addProperty("onlineStatusId", r.s("pcStatusId")); return "ok"; });

        // small live rooms
        on("play/GainPlay", r -> all("lives"));
        on("play/EnterPlay", r -> { JsonObject l = need("lives", "id", r.s("id")); l.addProperty("watchCounts", num(l, "watchCounts") + 1); return null; });
        on("play/outPlay", r -> { JsonObject l = need("lives", "id", r.s("id")); l.addProperty("watchCounts", Math.max(0, num(l, "watchCounts") - 1)); return null; });

        // IM
        on("im/getUserSig", r -> userSig(r.s("pid") != null ? r.s("pid") : r.pid()));
        on("im/isEnable", r -> {
            imFriends();
            String other = r.s("pidC") != null ? r.s("pidC") : r.s("pidP");
            if (other == null) return companyIds(r.pid()).contains(r.s("companyId"));
            for (String c : companyIds(r.pid())) if (companyIds(other).contains(c)) return true;
            return friendRel(r.pid(), other) != null;
        });
        on("im/addToIM", r -> true);
        on("im/companyList", r -> {
            JsonArray a = new JsonArray();
            for (String c : companyIds(r.pid())) a.add(companyItem(one("companies", "id", c), r.pid()));
            return a;
        });
        on("im/friend/add", r -> {
            String a = r.s("sourcePid"), b = r.s("targetPid");
            if (user(b) == null) throw new Fail(500, "用户不存在");
            if (friendRel(a, b) == null) add("friends", o("pid", a, "friendPid", b, "remark", r.s("remark") == null ? "" : r.s("remark")));
            if (friendRel(b, a) == null) add("friends", o("pid", b, "friendPid", a, "remark", ""));
            im().addFriends(a, b);
            return "ok";
        });
        on("im/sendMsgCommon", r -> {
            add("messages", r.body.deepCopy());
            // its text elements go into IM from fromAccount to toAccount, as IM's "send C2C message" does
            if (r.e("msgBody") != null && r.e("msgBody").isJsonArray()) for (JsonElement e : r.e("msgBody").getAsJsonArray()) {
                JsonObject b = e.getAsJsonObject();
                if ("TIMTextElem".equals(str(b, "msgType"))) im().sendC2CTextMessage(r.s("fromAccount"), r.s("toAccount"), str(b.getAsJsonObject("msgContent"), "text"));
            }
            return new JsonObject();
        });
        on("im/group/groupPendingApprovalList", r -> {
            imJoinRequests();
            List<JsonObject> l = where("joinRequests", j -> !flag(j, "handled") && (r.s("groupId") == null || eq(j, "groupId", r.s("groupId"))));
            return o("total", l.size(), "records", arr(l));
        });
        on("im/group/joinGroupHandler", r -> {
            imJoinRequests();
            JsonObject j = null;
            for (JsonObject x : where("joinRequests", "groupId", r.s("groupId"))) if (eq(x, "requestAccount", r.s("requestAccount")) && !flag(x, "handled")) j = x;
            if (j == null) throw new Fail(500, "申请已处理");
            boolean agree = "true".equals(r.s("agree")) || "1".equals(r.s("agree"));
            j.addProperty("handled", true);
            j.addProperty("agree", agree);
            j.addProperty("handlerAccount", r.s("handlerAccount"));
            j.addProperty("handlerTime", now());
            if (agree) need("groups", "groupId", r.s("groupId")).getAsJsonArray("members").add(r.s("requestAccount"));
            return pick(j, "id", "groupId", "requestAccount", "agree");
        });
        on("im/group/joinGroupList", r -> {
            imJoinRequests();
            JsonArray a = new JsonArray();
            for (JsonObject j : where("joinRequests", x -> eq(x, "groupId", r.s("groupId")) && !flag(x, "handled")))
                a.add(o("requestAccount", str(j, "requestAccount"), "requestCompanyDtoList", contact(str(j, "requestAccount"), null).get("companyDtoList")));
            return a;
        });
        on("im/group/joinGroupStatistics", r -> {
            imJoinRequests();
            List<JsonObject> l = where("joinRequests", "groupId", r.s("groupId"));
            int handled = where("joinRequests", j -> eq(j, "groupId", r.s("groupId")) && flag(j, "handled")).size();
            return o("groupId", r.s("groupId"), "unHandlerCount", l.size() - handled, "handlerCount", handled, "totalCount", l.size());
        });
        on("im/group/member/add", r -> {
            JsonObject g = need("groups", "groupId", r.s("groupId"));
            for (String m : list(r.e("memberIds"))) if (!list(g.get("members")).contains(m)) g.getAsJsonArray("members").add(m);
            im().addGroupMembers(r.s("groupId"), list(r.e("memberIds")));
            return null;
        });
        on("im/group/member/list", r -> {
            JsonObject g = need("groups", "groupId", r.s("groupId"));
            String kw = r.s("keyword") != null ? r.s("keyword") : r.s("search");
            JsonArray a = new JsonArray();
            for (String m : list(g.get("members"))) if (has(userName(m), kw)) a.add(member(g, m));
            return o("memberList", a, "pid", str(g, "owner"), "nickname", str(g, "name"));
        });
        on("im/group/muted/account", r -> {
            JsonObject g = need("groups", "groupId", r.s("groupId"));
            JsonArray a = new JsonArray();
            for (String m : list(g.get("members"))) { JsonObject x = member(g, m); if (x.get("switchForbiddenSpeak").getAsBoolean()) a.add(x); }
            return a;
        });
        on("im/group/readJoinGroup", r -> {
            for (JsonObject j : where("joinRequests", x -> r.s("id") == null ? eq(x, "requestAccount", r.s("memberAccount")) : eq(x, "id", r.s("id")))) j.addProperty("readType", true);
            return null;
        });
        on("im/group/revoke/message", r -> { add("revoked", r.body.deepCopy()); return "ok"; });
        on("im/group/userJoinGroupList", r -> {
            imJoinRequests();
            JsonArray a = new JsonArray();
            for (JsonObject j : where("joinRequests", "requestAccount", r.pid())) {
                JsonObject x = pick(j, "id", "handlerTime", "readType", "agree");
                x.addProperty("groupName", str(one("groups", "groupId", str(j, "groupId")), "name"));
                a.add(x);
            }
            return a;
        });
        on("im/user/contacts", r -> {
            imFriends();
            JsonArray a = new JsonArray();
            for (JsonObject f : where("friends", "pid", r.pid())) if (user(str(f, "friendPid")) != null) a.add(contact(str(f, "friendPid"), str(f, "remark")));
            return a;
        });
        on("im/user/contacts/search", r -> {
            imFriends();
            JsonArray a = new JsonArray();
            for (JsonObject f : where("friends", "pid", r.pid())) {
                JsonObject c = user(str(f, "friendPid")) == null ? null : contact(str(f, "friendPid"), str(f, "remark"));
                if (c != null && (has(str(c, "nickname"), r.s("search")) || has(userName(str(f, "friendPid")), r.s("search")))) a.add(c);
            }
            return a;
        });
        on("im/user/searchAll", r -> {
            JsonArray a = new JsonArray();
            List<String> seen = new ArrayList<>();
            for (String c : companyIds(r.pid())) for (JsonObject s : where("staff", "companyId", c)) {
                String p = str(s, "pid");
                if (!seen.contains(p) && !p.equals(r.pid()) && has(userName(p), r.s("search"))) { seen.add(p); a.add(contact(p, null)); }
            }
            return a;
        });
        on("im/user/search", r -> {
            JsonArray a = new JsonArray();
            String kw = r.s("search");
            for (JsonObject u : where("users", u -> kw != null && !kw.isEmpty() && (kw.equals(str(u, "phone")) || has(str(u, "username"), kw)))) a.add(contact(str(u, "pid"), null));
            return a;
        });

        // complaints and feedback
        on("inform/install", r -> {
            JsonObject b = r.body;
            add("informs", o("informId", r.s("informId") != null ? r.s("informId") : r.pid(), "informName", str(r.user, "username"), "informPhone", str(r.user, "phone"),
                    "beInformName", str(b, "beInformName"), "beInformPhone", str(b, "beInformPhone"), "province", str(b, "province"), "city", str(b, "city"),
                    "street", str(b, "street"), "beInformCompany", str(b, "beInformCompany"), "compendium", str(b, "compendium"), "content", str(b, "content"),
                    "imgUrl", String.join(",", list(b.get("imgUrl"))), "createTime", now()));
            return feedbackModel();
        });
        on("inform/list", r -> {
            List<JsonObject> l = where("informs", "informId", r.s("informId") != null ? r.s("informId") : r.pid());
            JsonArray a = new JsonArray();
            for (JsonObject i : page(l, r.i("curPage", 1), r.i("pageSize", 20))) a.add(pick(i, "id", "beInformCompany", "createTime"));
            return o("total", l.size(), "partnerInformDtoList", a);
        });
        on("inform/details", r -> need("informs", "id", r.s("id")));
        on("messageBoard/addMessageBoard", r -> {
            add("messageBoards", o("pid", r.pid(), "userName", r.s("userName"), "content", r.s("content"), "contactInformation", r.s("contactInformation"),
                    "image", arr(list(r.e("imgUrl"))), "createTime", now()));
            return feedbackModel();
        });
        on("messageBoard/list", r -> {
            List<JsonObject> l = where("messageBoards", "pid", r.query.get("p0"));
            JsonArray a = new JsonArray();
            int todayN = 0;
            for (JsonObject m : l) { a.add(pick(m, "id", "createTime", "content")); if (str(m, "createTime").startsWith(today())) todayN++; }
            return o("total", l.size(), "totalToday", todayN, "messageBoardDtoList", a);
        });
        on("messageBoard/info", r -> pick(need("messageBoards", "id", r.query.get("p1")), "content", "contactInformation", "image"));

        // weekly magazine
        on("journal/list", r -> {
            List<JsonObject> l = where("journals", x -> true);
            return o("total", l.size(), "journalDtoList", arr(page(l, r.i("curPage", 1), r.i("pageSize", 20))));
        });
        on("journal/info", r -> {
            JsonObject j = need("journals", "id", r.query.get("p0"));
            j.addProperty("pageView", num(j, "pageView") + 1);
            return pick(j, "id", "fileUrl");
        });

        // meetings
        on("meeting/list", r -> {
            boolean playback = "true".equals(r.s("playbackStatus"));
            List<JsonObject> l = where("meetings", m -> (num(m, "status") == 1) == playback);
            return arr(page(l, r.i("pageNum", 1), r.i("pageSize", 10)));
        });
        on("meeting/detail", r -> {
            JsonObject m = need("meetings", "id", r.s("id"));
            JsonObject d = pick(m, "name", "coverImg", "playbackUrl", "lecturerName", "lecturerPic", "introduction");
            d.addProperty("docsNum", m.has("docs") ? m.getAsJsonArray("docs").size() : 0);
            return d;
        });
        on("meeting/docs", r -> { JsonObject m = need("meetings", "id", r.s("id")); return m.has("docs") ? m.get("docs") : new JsonArray(); });
        on("meeting/login", r -> {
            JsonObject m = need("meetings", "id", r.s("meetingId"));
            if (!m.has("online")) m.add("online", new JsonObject());
            if ("false".equals(r.s("operationType"))) m.getAsJsonObject("online").remove(r.s("uid"));
            else { m.getAsJsonObject("online").addProperty(r.s("uid"), System.currentTimeMillis()); m.addProperty("viewsNumber", num(m, "viewsNumber") + 1); }
            return "ok";
        });
        on("meeting/heartbeat", r -> {
            JsonObject m = need("meetings", "id", r.s("meetingId"));
            if (!m.has("online")) m.add("online", new JsonObject());
            JsonObject on = m.getAsJsonObject("online");
            on.addProperty(r.s("pid"), System.currentTimeMillis());
            int n = 0;
            for (Map.Entry<String, JsonElement> e : on.entrySet()) if (System.currentTimeMillis() - e.getValue().getAsLong() < 60_000) n++;
            return o("currentNum", n);
        });
        on("meeting/status", r -> {  // status 0 = may enter; else reason 1 = removed from the room, 2 = over, 0 = full
            JsonObject m = need("meetings", "id", r.s("meetingId"));
            int online = m.has("online") ? m.getAsJsonObject("online").size() : 0;
            if (list(m.get("removed")).contains(r.s("uid"))) return o("status", 1, "reason", 1);
            if (num(m, "status") == 2) return o("status", 1, "reason", 2);
            return online >= num(m, "maxEnterNum") ? o("status", 1, "reason", 0) : o("status", 0, "reason", 0);
        });
        on("meeting/user", r -> {
            JsonObject m = need("meetings", "id", r.s("meetingId"));
            JsonObject u = user(r.s("uid"));
            List<JsonObject> st = u == null ? new ArrayList<>() : staffOf(str(u, "pid"));
            return o("silentStatus", list(m.get("silenced")).contains(r.s("uid")) ? 1 : 0, "leaveStatus", list(m.get("removed")).contains(r.s("uid")) ? 1 : 0, "isPause", flag(m, "paused"),
                    "staffStructure", st.isEmpty() ? "" : pos(st.get(0), "company") + "-" + pos(st.get(0), "department"),
                    "anchorCameraStatus", num(m, "anchorCameraStatus"), "maxEnterNum", num(m, "maxEnterNum"), "sharedScreenState", num(m, "sharedScreenState"));
        });
        on("userTime/meetingTime", r -> {
            JsonObject t = add("watchTimes", o("pid", r.s("pid"), "mid", r.s("mid"), "type", r.s("type"), "watchTime", r.i("watchTime", 0), "time", now()));
            long sum = 0;
            for (JsonObject w : where("watchTimes", w -> eq(w, "pid", str(t, "pid")) && eq(w, "mid", str(t, "mid")))) sum += num(w, "watchTime");
            return String.valueOf(sum);
        });
        on("userTime/videoTime", r -> {
            add("watchTimes", o("pid", r.s("pid"), "mid", r.s("mid"), "type", r.s("type"), "watchTime", r.i("watchTime", 0), "beginTime", r.s("beginTime"), "time", now()));
            return o("name", "videoTime", "type", r.s("type"), "state", 1);
        });

        // notices and home messages
        on("notice/list", r -> noticeList(r.pid(), r.i("curPage", 1), r.i("pageSize", 20)));
        on("notice/allReadNotice", r -> { for (JsonObject n : where("notices", x -> true)) markRead(n, r.pid()); return noticeList(r.pid(), r.i("curPage", 1), r.i("pageSize", 20)); });
        on("notice/info", r -> { JsonObject n = need("notices", "id", r.s("noticeId")); markRead(n, r.pid()); return pick(n, "title", "content", "pushTime"); });
        on("msg/obtainMsg", r -> {
            List<JsonObject> l = where("homeMessages", m -> eq(m, "pid", r.pid()) && !flag(m, "done"));
            JsonObject m = l.isEmpty() ? o("id", "", "messageType", 0, "messageDesc", "") : pick(l.get(0), "id", "messageType", "messageDesc");
            m.addProperty("realStatus", l.isEmpty() ? "0" : "1");
            return m;
        });
        on("msg/reverse", r -> { need("homeMessages", "id", r.s("id")).addProperty("done", true); return null; });
        on("general/allCounts", r -> {
            int files = where("docs", d -> !list(d.get("readBy")).contains(r.pid())).size();
            int groupNotice = where("joinRequests", j -> !flag(j, "readType") && (eq(j, "requestAccount", r.pid()) || eq(one("groups", "groupId", str(j, "groupId")), "owner", r.pid()))).size();
            return o("groupUnReadCount", groupNotice, "fileSum", files, "meansSum", 0, "noticeSum", num(noticeList(r.pid(), 1, 0), "noticeUnreadSum"),
                    "systemSum", where("homeMessages", m -> eq(m, "pid", r.pid()) && !flag(m, "done")).size(), "groupNoticeSum", groupNotice);
        });

        // documents
        on("general/contentsFileList", r -> { JsonArray a = new JsonArray(); for (JsonObject f : where("docFolders", x -> r.s("showType") == null || eq(x, "showType", r.s("showType")))) a.add(folder(f, r.pid())); return a; });
        on("general/contentsFileDetail", r -> folder(need("docFolders", "id", r.s("id")), r.pid()));
        on("general/contentsFileNoticeList", r -> {
            JsonArray l = new JsonArray();
            for (JsonObject d : where("docs", x -> r.s("showType") == null || eq(x, "showType", r.s("showType")))) l.add(docItem(d, r.pid()));
            return o("id", "", "title", "", "contentsFileDto", l);
        });
        on("general/fileDetail", r -> {
            JsonObject d = need("docs", "id", r.s("id"));
            markRead(d, r.pid());
            JsonObject x = pick(d, "updatePerson", "bigFileTitle", "id", "createTime", "bigFileSubstance");
            x.add("fileBranchDtoList", d.get("annex"));
            return x;
        });
        on("general/fileDownload", r -> {
            for (JsonObject d : where("docs", x -> true)) for (JsonElement a : d.getAsJsonArray("annex"))
                if (eq(a.getAsJsonObject(), "id", r.s("id"))) {
                    a.getAsJsonObject().addProperty("downloads", num(a.getAsJsonObject(), "downloads") + 1);
                    return pick(a.getAsJsonObject(), "annexUrl");
                }
            throw new Fail(500, "文件不存在");
        });

        // organisation
        on("organization/index", r -> {
            JsonArray a = new JsonArray();
            int auth = 0;
            for (String c : companyIds(r.pid())) { a.add(companyItem(one("companies", "id", c), r.pid())); if (isAdmin(r.pid(), c)) auth = 1; }
            return o("authRole", auth, "unVerifyNum", num(verifyList(r.pid(), false, 1, 0), "total"), "dtoList", a);
        });
        on("organization/managementCompany", r -> {
            JsonArray a = new JsonArray();
            for (String c : companyIds(r.pid())) if (isAdmin(r.pid(), c)) a.add(companyItem(one("companies", "id", c), r.pid()));
            return o("authRole", a.size() > 0 ? 1 : 0, "unVerifyNum", 0, "dtoList", a);
        });
        on("organization/positionList", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject p : where("positions", "departmentId", r.s("departmentId"))) a.add(o("id", str(p, "id"), "name", str(p, "name"), "role", flag(p, "lead") ? 1 : 0));
            return o("authRole", isAdmin(r.pid(), r.s("companyId")) ? 1 : 0, "unVerifyNum", 0, "dtoList", a, "total", a.size());
        });
        on("organization/myCompany", r -> myCompanies(r.pid(), null));
        on("organization/companyStructureAll", r -> myCompanies(r.pid(), r.s("companyName")));
        Handler companyTree = r -> {
            String cid = r.s("companyId");
            JsonArray a = new JsonArray();
            if (cid == null || cid.isEmpty()) { for (String c : companyIds(r.pid())) a.add(companyItem(one("companies", "id", c), r.pid())); }
            else for (JsonObject c : where("companies", "parentId", cid)) a.add(companyItem(c, r.pid()));
            JsonObject top = cid == null || "0".equals(cid) ? new JsonObject() : companyItem(need("companies", "id", cid), r.pid());
            top.add("dtoList", a);
            return top;
        };
        on("organization/companyStructure", companyTree);
        on("organization/companyList", companyTree);
        on("organization/searchCompany", r -> {
            JsonArray a = new JsonArray();
            for (String c : companyIds(r.pid())) { JsonObject x = one("companies", "id", c); if (has(str(x, "name"), r.s("name"))) a.add(companyItem(x, r.pid())); }
            return o("dtoList", a);
        });
        on("organization/company/search", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject c : where("companies", c -> r.s("name") != null && (has(str(c, "name"), r.s("name")) || eq(c, "number", r.s("name")))))
                a.add(o("id", Long.parseLong(str(c, "id")), "name", str(c, "name"), "depListBeanList", new JsonArray()));
            return a;
        });
        on("organization/company/companyById", r -> {
            JsonObject c = need("companies", "id", r.s("companyId"));
            return pick(c, "name", "phone", "addressDetail", "introduce", "customerService");  // customerService = the serving staff member's pid
        });
        on("organization/company/updateCustomerService", r -> {
            JsonObject c = need("companies", "id", r.s("cid"));
            for (String k : new String[]{"customerService", "phone", "addressDetail", "introduce"}) if (r.s(k) != null) c.addProperty(k, r.s(k));
            return "ok";
        });
        on("organization/company/userOrderByDept", r -> {
            JsonElement l = r.e("list");
            if (l != null && l.isJsonArray()) for (JsonElement d : l.getAsJsonArray()) {
                JsonObject x = d.getAsJsonObject();
                for (JsonObject s : where("staff", s -> eq(s, "pid", str(x, "uid")) && eq(s, "departmentId", str(x, "departmentId")))) s.addProperty("order", num(x, "order"));
            }
            return null;
        });
        on("organization/companyInfo", r -> pick(need("companies", "id", r.s("companyId")), "name", "phone", "introduce", "address", "juridicalPerson"));
        on("organization/depAndUserAllList", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject d : where("departments", "companyId", r.s("companyId"))) a.add(depWithStaff(d));
            return o("depList", a);
        });
        on("organization/departmentChildrenListNew", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject d : where("departments", "companyId", r.s("companyId"))) a.add(o("name", str(d, "name"), "departmentName", str(d, "name"), "id", str(d, "id")));
            return o("depList", a);
        });
        on("organization/departmentChildrenList", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject d : where("departments", "companyId", r.s("companyId"))) {
                List<JsonObject> st = where("staff", "departmentId", str(d, "id"));
                a.add(o("id", str(d, "id"), "name", str(d, "name"), "sum", st.size(), "lead", eq(d, "leadPid", r.pid()), "dtoList", new JsonArray(), "children", new JsonArray()));
            }
            return o("id", r.s("companyId"), "name", str(one("companies", "id", r.s("companyId")), "name"), "dtoList", a);
        });
        on("organization/staffByDepartment", r -> {
            JsonArray a = new JsonArray();
            List<JsonObject> st = where("staff", s -> eq(s, "departmentId", r.s("departmentId")) && (r.s("companyId") == null || eq(s, "companyId", r.s("companyId"))));
            sortBy(st, "order");
            for (JsonObject s : st) a.add(staffItem(s));
            return o("departmentId", r.s("departmentId"), "dtoList", a);
        });
        on("organization/smallDepartment", r -> {
            JsonObject d = need("departments", "id", r.s("departmentId"));
            JsonArray st = new JsonArray(), deps = new JsonArray();
            List<JsonObject> l = where("staff", "departmentId", str(d, "id"));
            sortBy(l, "order");
            for (JsonObject s : l) st.add(staffItem(s));
            for (JsonObject c : where("departments", "parentId", str(d, "id")))
                deps.add(o("departmentId", str(c, "id"), "departmentName", str(c, "name"), "name", str(c, "name"), "sum", where("staff", "departmentId", str(c, "id")).size(), "lead", eq(c, "leadPid", r.pid())));
            return o("sign", eq(d, "leadPid", r.pid()) || isAdmin(r.pid(), str(d, "companyId")), "dtoList", st, "depList", deps);
        });
        on("organization/sameCompany", r -> {
            for (String c : companyIds(r.pid())) if (companyIds(r.s("friendPid") != null ? r.s("friendPid") : r.s("targetPid")).contains(c)) return o("same", true, "companyId", c);
            return o("same", false);
        });
        on("organization/sameDepartment", r -> {  // no userName: company -> department -> people; with one: the matching people, companyName "company->department"
            JsonArray a = new JsonArray();
            boolean search = r.s("userName") != null && !r.s("userName").isEmpty();
            Map<String, JsonArray> deps = new LinkedHashMap<>();
            for (JsonObject my : staffOf(r.pid())) {
                JsonArray ch = new JsonArray();
                for (JsonObject s : where("staff", "departmentId", str(my, "departmentId"))) {
                    if (!has(userName(str(s, "pid")), r.s("userName"))) continue;
                    JsonObject p = pick(staffItem(s), "pid", "name", "avatar", "positionName");
                    if (search) { p.addProperty("companyName", pos(s, "company") + "->" + pos(s, "department")); a.add(p); } else ch.add(p);
                }
                if (!search) deps.computeIfAbsent(str(my, "companyId"), k -> { JsonArray d = new JsonArray(); a.add(o("name", pos(my, "company"), "expand", false, "children", d)); return d; })
                        .add(o("name", pos(my, "department"), "expand", false, "children", ch));
            }
            return a;
        });
        on("organization/staffIM", r -> {
            JsonArray a = new JsonArray();
            for (String c : companyIds(r.pid())) for (JsonObject s : where("staff", "companyId", c))
                if (has(userName(str(s, "pid")), r.s("staffName"))) a.add(pick(staffItem(s), "pid", "name", "companyId", "companyName", "staffId"));
            return a;
        });
        on("organization/userListByCompany", r -> {
            JsonObject c = need("companies", "id", r.s("companyId"));
            JsonArray a = new JsonArray();
            for (JsonObject s : where("staff", "companyId", str(c, "id"))) {
                JsonObject x = pick(staffItem(s), "pid", "companyId", "headPic", "userName", "departmentName", "positionName", "companyName");
                x.addProperty("isSelect", eq(c, "customerService", str(s, "pid")));
                a.add(x);
            }
            return a;
        });
        on("organization/userListByDeptOrPosi", r -> {
            boolean byPos = "3".equals(r.s("type"));  // the app: 2 by department, 3 by position
            Map<String, JsonArray> groups = new LinkedHashMap<>();
            for (String c : companyIds(r.pid())) for (JsonObject s : where("staff", "companyId", c)) {
                String key = byPos ? pos(s, "position") : pos(s, "department");
                if (has(key, r.s("search")) || has(userName(str(s, "pid")), r.s("search"))) groups.computeIfAbsent(key, k -> new JsonArray()).add(staffItem(s));
            }
            JsonArray a = new JsonArray();
            for (Map.Entry<String, JsonArray> e : groups.entrySet()) a.add(o("name", e.getKey(), "userList", e.getValue(), "show", false, "selectAll", false));
            return a;
        });
        on("organization/allCompanyByStaff", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject s : staffOf(r.pid())) a.add(o("companyId", str(s, "companyId"), "companyName", pos(s, "company"), "departmentName", pos(s, "department")));
            return o("companyDtoList", a);
        });

        // staff
        on("organizationstaff/addStaff", r -> {
            String phone = decrypt(r.s("phone"));
            if (phone == null || phone.isEmpty()) throw new Fail(500, "请输入手机号");
            JsonObject u = userByPhone(phone);
            if (u == null) { u = newUser(phone); if (r.s("staffName") != null) u.addProperty("username", decrypt(r.s("staffName"))); imAccount(u); }
            String pid = str(u, "pid");
            List<JsonObject> targets = new ArrayList<>();
            JsonElement dtos = r.e("addCompanyDtos");
            if (dtos != null && dtos.isJsonArray()) for (JsonElement d : dtos.getAsJsonArray()) targets.add(d.getAsJsonObject());
            else targets.add(r.body);
            String id = null;
            for (JsonObject t : targets) {
                if (!where("staff", s -> eq(s, "pid", pid) && eq(s, "companyId", str(t, "companyId")) && eq(s, "departmentId", str(t, "departmentId"))).isEmpty()) throw new Fail(500, "该员工已存在");
                id = str(add("staff", o("pid", pid, "companyId", str(t, "companyId") != null ? str(t, "companyId") : r.s("companyId"), "departmentId", str(t, "departmentId"),
                        "positionId", str(t, "positionId"), "role", 0, "auditStatus", "0", "order", 99)), "id");
            }
            return id;
        });
        on("organizationstaff/editStaff", r -> {
            JsonObject s = need("staff", "id", r.s("staffId"));
            JsonObject u = user(str(s, "pid"));
            if (r.s("staffName") != null) u.addProperty("username", decrypt(r.s("staffName")));
            imAccount(u);
            JsonElement dtos = r.e("editCompanyDtos");
            JsonObject t = dtos != null && dtos.isJsonArray() && dtos.getAsJsonArray().size() > 0 ? dtos.getAsJsonArray().get(0).getAsJsonObject() : r.body;
            for (String k : new String[]{"companyId", "departmentId", "positionId"}) if (str(t, k) != null) s.addProperty(k, str(t, k));
            return "ok";
        });
        on("organizationstaff/deleteStaff", r -> {
            need("staff", "id", r.s("staffId"));
            if (!isAdmin(r.pid(), r.s("companyId"))) throw new Fail(500, "无权限");
            remove("staff", s -> eq(s, "id", r.s("staffId")));
            return "ok";
        });
        Handler staffInfoWrite = r -> {
            JsonObject info = r.s("informationId") != null && !r.s("informationId").isEmpty() ? one("staffInfos", "informationId", r.s("informationId")) : one("staffInfos", "pid", r.pid());
            if (info == null) {
                List<String> cids = companyIds(r.pid());
                info = add("staffInfos", o("informationId", String.valueOf(nextId++), "pid", r.pid(), "companyId", cids.isEmpty() ? "" : cids.get(0), "createTime", now(), "commitCount", 0));
            }
            JsonElement req = r.e("req");
            if (!info.has("info")) info.add("info", new JsonObject());
            JsonObject m = info.getAsJsonObject("info");
            for (String k : new String[]{"staffBaseDto", "contactDto", "educationDto", "partnerStaffInformationDto"}) if (!m.has(k)) m.add(k, new JsonObject());
            if (req != null && req.isJsonObject()) for (Map.Entry<String, JsonElement> e : req.getAsJsonObject().entrySet()) {
                String k = e.getKey();
                JsonElement v = e.getValue();
                if (v.isJsonArray() || v.isJsonObject()) m.add(k, v);  // studyDtoList, workDtoList, familyDtoList, nested dtos
                else if (k.startsWith("emergency") || k.equals("relation"))
                    m.getAsJsonObject("contactDto").add(k.equals("relation") ? k : k.substring(9, 10).toLowerCase() + k.substring(10), v);
                else if (List.of("language", "languageId", "companyLevel", "qualification", "trainingRecord").contains(k)) m.getAsJsonObject("educationDto").add(k, v);
                else if (k.startsWith("socialPay")) m.getAsJsonObject("partnerStaffInformationDto").add(k, v);
                else m.getAsJsonObject("staffBaseDto").add(k, SECRET.contains(k) && v.isJsonPrimitive() ? new JsonPrimitive(decrypt(v.getAsString())) : v);
            }
            m.getAsJsonObject("staffBaseDto").addProperty("informationId", str(info, "informationId"));
            if (r.s("fileString") != null) info.addProperty("files", r.s("fileString"));
            info.addProperty("auditStatusAdmin", 0);
            info.addProperty("auditStatusHq", 0);
            info.addProperty("commitCount", num(info, "commitCount") + 1);
            info.addProperty("createTime", now());
            return null;
        };
        on("organizationstaff/firstCompleteStaff", staffInfoWrite);
        on("organizationstaff/completeStaff", staffInfoWrite);
        on("organizationstaff/partner/companys", r -> {
            Map<String, JsonObject> m = new LinkedHashMap<>();
            for (String p : list(r.e("pids"))) {
                JsonArray a = new JsonArray();
                for (JsonObject s : staffOf(p)) a.add(pick(staffItem(s), "companyId", "companyName", "departmentId", "departmentName", "positionId", "positionName"));
                if (a.size() > 0) m.put(p, o("companyList", a)); // a user with no company is left out of the map
            }
            return m;
        });
        Handler searchStaff = r -> {
            JsonArray a = new JsonArray();
            List<String> cids = r.s("companyId") != null && !r.s("companyId").isEmpty() ? List.of(r.s("companyId")) : companyIds(r.pid());
            for (String c : cids) for (JsonObject s : where("staff", "companyId", c)) if (has(userName(str(s, "pid")), r.s("staffName"))) a.add(staffItem(s));
            return o("dtoList", a);
        };
        on("organizationstaff/searchStaff", searchStaff);
        on("organizationstaff/searchStaffByCompany", searchStaff);
        on("organizationstaff/searchStaffGroup", searchStaff);
        on("organizationstaff/staffCompanyInfo", r -> {
            String fp = r.s("friendPid");
            JsonObject u = user(fp);
            if (u == null) throw new Fail(500, "用户不存在");
            Map<String, JsonArray> byCompany = new LinkedHashMap<>();
            for (JsonObject s : staffOf(fp)) byCompany.computeIfAbsent(pos(s, "company"), k -> new JsonArray()).add(o("departmentName", pos(s, "department"), "positionName", pos(s, "position")));
            JsonArray l = new JsonArray();
            for (Map.Entry<String, JsonArray> e : byCompany.entrySet()) l.add(o("companyName", e.getKey(), "list", e.getValue()));
            JsonObject rel = friendRel(r.pid(), fp);
            return o("name", str(u, "username"), "headImg", str(u, "headImg"), "mobile", str(u, "phone"), "tag", tag(fp), "friendType", rel != null ? 1 : sameCompany(r.pid(), fp) ? 2 : 3,  // 1 friend, 2 colleague, 3 stranger
                    "boss", flag(u, "boss"), "userPCStatus", pick(one("onlineStatuses", "id", str(u, "onlineStatusId")), "name", "imgUrl"),
                    "partnerRel", rel == null ? null : pick(rel, "id", "remark"), "list", l);
        });
        on("organizationstaff/staffInfo", r -> {
            String sp = r.s("pid") != null ? r.s("pid") : r.pid();
            JsonObject known = one("staffInfos", "pid", sp);
            // a staff member with nothing filled in yet gets the form started from what the organization knows
            if (known == null && !staffOf(sp).isEmpty()) known = o("info", o("staffBaseDto", o("informationId", "", "informationName", str(user(sp), "username"),
                    "contactWay", str(user(sp), "phone"), "company", pos(staffOf(sp).get(0), "company")),
                    "partnerStaffInformationDto", o("path", new JsonArray()), "educationDto", new JsonObject(), "contactDto", new JsonObject(),
                    "studyDtoList", new JsonArray(), "workDtoList", new JsonArray(), "familyDtoList", new JsonArray()));
            JsonObject m = staffInfoModel(known);
            if (r.s("workImgUrl") != null && m.has("staffBaseDto") && m.get("staffBaseDto").isJsonObject()) m.getAsJsonObject("staffBaseDto").addProperty("workImgUrl", r.s("workImgUrl"));
            return m;
        });
        on("organizationstaff/staffPartInfo", r -> {
            JsonObject s = need("staff", "id", r.s("staffId"));
            String sp = str(s, "pid");
            JsonObject u = user(sp);
            JsonArray d = new JsonArray();
            for (JsonObject x : where("staff", x -> eq(x, "pid", sp) && eq(x, "companyId", str(s, "companyId"))))
                d.add(pick(staffItem(x), "departmentId", "departmentName", "positionId", "positionName"));
            return o("staffId", str(s, "id"), "staffPid", sp, "companyId", str(s, "companyId"), "companyName", pos(s, "company"), "name", str(u, "username"),
                    "headPic", str(u, "headImg"), "phone", encryptPrivate(str(u, "phone")), "role", String.valueOf(num(s, "role")), "auditStatus", str(s, "auditStatus"),
                    "friendType", friendRel(r.pid(), sp) != null ? 1 : 0, "boss", flag(u, "boss"), "self", sp.equals(r.pid()), "selfStatus", isAdmin(r.pid(), str(s, "companyId")) ? "1" : "0",
                    "editPositionStatus", "", "editPositionDesc", "", "dtoList", d);
        });

        // staff information review
        on("organizationVerify/unVerify", r -> verifyList(r.pid(), false, r.i("curPage", 1), r.i("pageSize", 20)));
        on("organizationVerify/verified", r -> verifyList(r.pid(), true, r.i("curPage", 1), r.i("pageSize", 20)));
        on("organizationVerify/verifyInfo", r -> staffInfoModel(need("staffInfos", "informationId", r.s("informationId"))));
        on("organizationVerify/verify", r -> {
            JsonObject i = need("staffInfos", "informationId", r.s("informationId"));
            if (!isAdmin(r.pid(), str(i, "companyId"))) throw new Fail(500, "无审核权限");
            i.addProperty("auditStatusAdmin", r.i("verifyStatus", 1));
            i.addProperty("auditCauseAdmin", r.s("verifyContent"));
            i.addProperty("adminName", str(r.user, "username"));
            i.addProperty("endTimeAdmin", now());
            for (JsonObject s : staffOf(str(i, "pid"))) s.addProperty("auditStatus", String.valueOf(r.i("verifyStatus", 1)));
            add("homeMessages", o("pid", str(i, "pid"), "messageType", r.i("verifyStatus", 1) == 1 ? 3 : 4, "messageDesc", r.s("verifyContent") == null ? "" : r.s("verifyContent")));
            return o("informationId", str(i, "informationId"), "auditStatusAdmin", num(i, "auditStatusAdmin"));
        });

        on("report/ordinaryReport", r -> { JsonObject x = r.body.deepCopy(); x.addProperty("createTime", now()); add("reports", x); return null; });

        // training videos
        on("videoType/appVideoType", r -> all("videoTypes"));
        on("trainVideo/video", r -> {
            int type = r.i("typeId", 0);
            List<JsonObject> l = where("videos", v -> type == 0 || num(v, "typeId") == type);
            JsonArray a = new JsonArray();
            for (JsonObject v : page(l, r.i("pageNum", 1), r.i("pageSize", 10))) a.add(pick(v, "id", "title", "imgUrl", "videoDuration", "pageView"));
            return o("total", l.size(), "records", a);
        });
        on("trainVideo/queryVideoById", r -> {
            JsonObject v = need("videos", "id", r.s("id"));
            v.addProperty("pageView", num(v, "pageView") + 1);
            return pick(v, "title", "videoUrl", "imgUrl", "lecturerName", "description");
        });
        on("video/list", r -> { JsonArray v = all("videos"); return v.size() == 0 ? null : pick(v.get(0).getAsJsonObject(), "videoUrl", "imgUrl"); });
        on("upload/uploadImage", r -> {
            JsonArray l = new JsonArray();
            for (Map.Entry<String, JsonElement> e : r.body.entrySet()) if (e.getValue().isJsonArray()) for (JsonElement u : e.getValue().getAsJsonArray()) if (u.isJsonPrimitive()) l.add(o("imgUrl", u.getAsString(), "id", e.getKey()));
            return o("total", l.size(), "noticeUnreadSum", 0, "noticeReadFlag", true, "noticeDtoList", l);
        });
        // The keys are random strings and the endpoint is this server, whose /files/ store takes
        // any PUT without a check. Tencent Cloud COS issues temporary keys through its STS and
        // checks request signatures.
        on("cos/getCosSTS", r -> {
            long t = System.currentTimeMillis() / 1000;
            return o("credentials", o("tmpSecretId", "id-" + r.pid(), "tmpSecretKey", UUID.randomUUID().toString(), "sessionToken", UUID.randomUUID().toString()),
                    "startTime", t, "expiredTime", t + 1800, "endpoint", host, "bucketName", "files", "diction", r.s("type"),
                    "cosPath", (r.s("type") == null ? "upload" : r.s("type")) + "/", "srcPath", host + "/files/");
        });

        // OA back-log
        on("backlog/appIndex", r -> all("oaApps"));
        on("backlog/backlogCount", r -> {
            int wait = 0, unread = 0;
            for (JsonObject a : where("oaApps", x -> true)) { wait += num(a, "waitCount"); unread += num(a, "unRedCount"); }
            return o("unRedCount", String.valueOf(unread), "waitCount", String.valueOf(wait));
        });

        // residence census
        on("app/riHouse/selectHalls", r -> all("halls"));
        on("app/riHouse/houseAppList", r -> {
            List<JsonObject> l = where("houses", h -> eq(h, "hallId", r.s("hallId")) && (r.s("status") == null || r.s("status").isEmpty() || "0".equals(r.s("status")) || eq(h, "status", r.s("status"))));
            int off = r.i("offset", 0), size = r.i("pageSize", 20);
            return o("total", l.size(), "houseInfoRespList", arr(l.subList(Math.min(off, l.size()), Math.min(l.size(), off + size))));
        });
        on("app/riHouse/selectRiHouse", r -> {
            JsonObject h = need("houses", "id", r.s("houseId"));
            List<JsonObject> fl = where("floors", "houseId", str(h, "id"));
            sortBy(fl, "sort");
            JsonArray a = new JsonArray();
            int off = r.i("offset", 0);
            for (JsonObject f : fl.subList(Math.min(off, fl.size()), Math.min(fl.size(), off + r.i("pageSize", 20)))) {
                int rooms = 0;
                List<JsonObject> units = where("units", "floorId", str(f, "id"));
                for (JsonObject u : units) for (JsonObject l : where("layers", "unitId", str(u, "id"))) rooms += where("rooms", "layerId", str(l, "id")).size();
                a.add(o("id", str(f, "id"), "floorName", str(f, "floorName"), "remarks", str(f, "remarks"), "unitNum", units.size(), "roomNum", rooms));
            }
            return o("total", fl.size(), "house", pick(h, "name", "provinceName", "cityName", "areaName", "address", "communityName"), "floors", a);
        });
        on("app/riHouse/addFloor", r -> {
            String hid = r.s("houseId");
            need("houses", "id", hid);
            return o("id", str(add("floors", o("houseId", hid, "floorName", r.s("floorName"), "remarks", "", "sort", where("floors", "houseId", hid).size() + 1)), "id"));
        });
        on("app/riHouse/reFloor", r -> { need("floors", "id", r.s("id")).addProperty("floorName", r.s("floorName")); return null; });
        on("app/riHouse/deleteFloor", r -> { need("floors", "id", r.s("floorId")); remove("floors", f -> eq(f, "id", r.s("floorId"))); return null; });
        on("app/riHouse/updateFloorRemarks", r -> { need("floors", "id", r.s("floorId")).addProperty("remarks", r.s("remarks")); return null; });
        on("app/riHouse/selectRiFloor", r -> {
            JsonObject f = need("floors", "id", r.s("floorId"));
            List<JsonObject> us = where("units", "floorId", str(f, "id"));
            sortBy(us, "sort");
            List<JsonObject> a = new ArrayList<>();
            int total = 0;
            for (JsonObject u : us) {
                List<JsonObject> ls = where("layers", "unitId", str(u, "id"));
                int rooms = 0;
                for (JsonObject l : ls) rooms += where("rooms", "layerId", str(l, "id")).size();
                total += rooms;
                a.add(o("id", str(u, "id"), "unitName", str(u, "unitName"), "roomNum", rooms, "layerNum", ls.size()));
            }
            int off = r.i("offset", 0);
            return o("total", us.size(), "roomNum", total, "unitNum", us.size(), "floorResp", pick(f, "houseId", "floorName", "remarks"),
                    "units", arr(a.subList(Math.min(off, a.size()), Math.min(a.size(), off + r.i("pageSize", 20)))));
        });
        on("app/riHouse/addUnit", r -> {
            JsonObject f = need("floors", "id", r.s("floorId"));
            JsonObject u = add("units", o("floorId", str(f, "id"), "houseId", str(f, "houseId"), "unitName", r.s("unitName"), "sort", where("units", "floorId", str(f, "id")).size() + 1));
            for (int l = 1; l <= r.i("layerNum", 0); l++) {
                JsonObject layer = add("layers", o("unitId", str(u, "id"), "layerName", l + "层", "sort", l));
                for (int k = 1; k <= r.i("roomNum", 0); k++) add("rooms", o("layerId", str(layer, "id"), "roomName", String.format("%d%02d", l, k), "roomCode", String.format("%d%02d", l, k)));
            }
            return o("id", str(u, "id"));
        });
        on("app/riHouse/reUnit", r -> { need("units", "id", r.s("unitId")).addProperty("unitName", r.s("unitName")); return null; });
        on("app/riHouse/deleteUnit", r -> { need("units", "id", r.s("unitId")); remove("units", u -> eq(u, "id", r.s("unitId"))); return null; });
        on("app/riHouse/selectLayerAll", r -> {
            JsonObject u = need("units", "id", r.s("unitId"));
            List<JsonObject> ls = where("layers", "unitId", str(u, "id"));
            sortBy(ls, "sort");
            Collections.reverse(ls); // top floor first: a new floor comes at position 0
            JsonArray a = new JsonArray();
            for (JsonObject l : ls) a.add(o("id", str(l, "id"), "layerName", str(l, "layerName"), "select", false));
            return o("unitResp", pick(u, "id", "houseId", "floorId"), "layers", a);
        });
        on("app/riHouse/addLayer", r -> {
            JsonObject u = need("units", "id", r.s("unitId"));
            int n = where("layers", "unitId", str(u, "id")).size() + 1;
            return o("id", str(add("layers", o("unitId", str(u, "id"), "layerName", n + "层", "sort", n)), "id"));
        });
        on("app/riHouse/deleteLayer", r -> { need("layers", "id", r.s("layerId")); remove("layers", l -> eq(l, "id", r.s("layerId"))); remove("rooms", x -> eq(x, "layerId", r.s("layerId"))); return null; });
        on("app/riHouse/dragLayer", r -> {
            List<JsonObject> ls = where("layers", "unitId", r.s("unitId"));
            sortBy(ls, "sort");
            Collections.reverse(ls); // positions as the list shows them, top floor first
            JsonObject moved = need("layers", "id", r.s("layerId"));
            ls.remove(moved);
            ls.add(Math.max(0, Math.min(ls.size(), r.i("layerSortAfter", 0))), moved);
            for (int i = 0; i < ls.size(); i++) ls.get(i).addProperty("sort", ls.size() - i);
            return null;
        });
        on("app/riHouse/selectLayerOne", r -> {
            JsonObject l = need("layers", "id", r.s("layerId"));
            JsonArray a = new JsonArray();
            for (JsonObject x : where("rooms", "layerId", str(l, "id"))) a.add(pick(x, "roomName", "roomCode", "id"));
            return o("layer", pick(l, "layerName"), "rooms", a);
        });
        on("app/riHouse/updateLayer", r -> {
            JsonObject l = need("layers", "id", r.s("layerId"));
            if (r.s("layerName") != null) l.addProperty("layerName", r.s("layerName"));
            JsonElement rooms = r.e("rooms");
            if (rooms != null && rooms.isJsonArray()) {
                remove("rooms", x -> eq(x, "layerId", str(l, "id")));
                for (JsonElement x : rooms.getAsJsonArray()) add("rooms", o("layerId", str(l, "id"), "roomName", str(x.getAsJsonObject(), "roomName"), "roomCode", str(x.getAsJsonObject(), "roomCode")));
            }
            return null;
        });
        on("app/riHouse/addRoom", r -> { need("layers", "id", r.s("layerId")); add("rooms", o("layerId", r.s("layerId"), "roomName", r.s("roomName"), "roomCode", r.s("roomCode"))); return null; });
        on("app/riHouse/deleteRoom", r -> { need("rooms", "id", r.s("id") != null ? r.s("id") : r.s("roomId")); remove("rooms", x -> eq(x, "id", r.s("id") != null ? r.s("id") : r.s("roomId"))); return null; });

        // attendance
        on("clockIn/getNumberSeconds", r -> {
            Calendar c = Calendar.getInstance();
            return o("seconds", c.get(Calendar.HOUR_OF_DAY) * 3600 + c.get(Calendar.MINUTE) * 60 + c.get(Calendar.SECOND), "year", c.get(Calendar.YEAR),
                    "month", c.get(Calendar.MONTH) + 1, "day", c.get(Calendar.DAY_OF_MONTH));
        });
        on("clockIn/determineClock", r -> {
            String t = now(), start = str(db, "startWorkClock"), end = str(db, "endWorkClock");
            String hm = t.substring(11, 16);
            int type = r.i("clockInType", 1);
            String result = type != 1 ? "外勤" : hm.compareTo(start) > 0 && hm.compareTo(end) < 0 ? (hm.compareTo("12:00") < 0 ? "迟到" : "早退") : "正常";
            add("clockIns", o("pid", r.pid(), "companyId", r.s("companyId"), "clockInTime", t.substring(0, 16), "clockInAddress", r.s("clockInAddress"), "clockInImg", r.s("clockInImg"),
                    "clockInType", type, "clockInDateTime", t, "lateMinute", 0, "earlyMinute", 0, "clockResult", result, "content", r.s("clockInRemark"),
                    "startWorkClock", start, "endWorkClock", end, "lat", r.s("clockInLat"), "lon", r.s("clockInLon")));
            return null;
        });
        on("clockIn/getClockInRecord", r -> clockRecords(r.pid(), 0, r.i("clockInYear", 0), r.i("clockInMonth", 0), r.i("pageNum", 1), r.i("pageSize", 31)));
        on("clockIn/getExternalClockIn", r -> clockRecords(r.pid(), 2, r.i("clockInYear", 0), r.i("clockInMonth", 0), r.i("pageNum", 1), r.i("pageSize", 31)));
        on("clockIn/getInteriorClockIn", r -> clockRecords(r.pid(), 1, r.i("clockInYear", 0), r.i("clockInMonth", 0), r.i("pageNum", 1), r.i("pageSize", 31)));
        on("clockIn/getLatestClockIn", r -> {
            List<JsonObject> l = where("clockIns", "pid", r.pid());
            l.sort((a, b) -> str(b, "clockInDateTime").compareTo(str(a, "clockInDateTime")));
            return l.isEmpty() ? null : l.get(0);
        });
        on("clockIn/optionDateReport", r -> calendar(r.pid(), r.i("clockInYear", 0), r.i("clockInMonth", 0)));
        on("clockIn/optionDate", r -> calendar(r.pid(), r.i("clockInYear", 0), r.i("clockInMonth", 0)));

        // digital hall: procurement tasks and delivery projects
        on("centralized/CentralizedTask", r -> {
            JsonArray a = new JsonArray();
            // tabs: status 1 in progress, 2 awaiting acceptance, 3 done, 4 closed; type "2" = group-buying tasks, else own purchases
            for (JsonObject t : where("tasks", t -> (r.s("projectId") == null || r.s("projectId").isEmpty() || eq(t, "projectId", r.s("projectId"))) && has(str(t, "name"), r.s("search"))
                    && "2".equals(r.s("type")) == eq(t, "kind", "2") && (r.s("status") == null || r.s("status").isEmpty()
                    || String.valueOf(num(t, "status") != 1 ? 4 : num(t, "typeInfo") == 7 ? 3 : num(t, "typeInfo") == 6 ? 2 : 1).equals(r.s("status")))))
                a.add(pick(t, "id", "name", "status", "typeInfo", "created", "supplierName", "supplierPerson", "supplierMobile", "productNames", "legalPerson", "legalMobile"));
            return a;
        });
        on("centralized/taskInfo", r -> taskInfo(need("tasks", "id", r.s("taskId"))));
        on("centralized/productsAll", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject t : where("tasks", t -> r.s("taskId") == null || eq(t, "id", r.s("taskId")) || eq(t, "parentId", r.s("taskId")))) a.add(taskInfo(t).get("base"));
            return a;
        });
        on("centralized/projectSoftList", r -> arr(where("projects", x -> true)));
        on("centralized/index", r -> null);
        // a task's stage (typeInfo, while status is 1): 1 march input, 2 march confirm, 3 installer assignment, 4 install input, 5 install confirm, 6 acceptance, 7 done
        on("centralized/input", r -> {
            JsonObject t = need("tasks", "id", r.s("taskId"));
            t.add("2".equals(r.s("inputType")) ? "installInput" : "marchInput", o("submitTime", now(), "images", String.join(",", list(r.e("images")))));
            return null;
        });
        on("centralized/submit", r -> {
            JsonObject t = need("tasks", "id", r.s("taskId"));
            boolean install = "2".equals(r.s("inputType"));
            if (!t.has(install ? "installInput" : "marchInput")) throw new Fail(500, "请先录入信息");
            t.addProperty("typeInfo", install ? 5 : 2);
            return confirm(null, null, r.pid());
        });
        on("centralized/confirmation", r -> {
            JsonObject t = need("tasks", "id", r.s("taskId"));
            boolean install = "2".equals(r.s("confirmType"));
            JsonObject c = confirm(t, install ? "installConfirm" : "marchConfirm", r.pid());
            t.addProperty("typeInfo", install ? 6 : t.has("installPersons") && t.getAsJsonArray("installPersons").size() > 0 ? 4 : 3);
            if (t.has("processInfo")) t.getAsJsonObject("processInfo").addProperty(install ? "installTime" : "marchTime", today());
            return c;
        });
        on("centralized/check", r -> {
            JsonObject t = need("tasks", "id", r.s("taskId"));
            boolean company = "2".equals(r.s("type"));
            JsonObject c = confirm(t, company ? "acceptedInfo" : "acceptRequest", r.pid());
            c.addProperty("msg", r.s("checkMsg"));
            if (company) {
                t.addProperty("typeInfo", 7);
                if (t.has("processInfo")) t.getAsJsonObject("processInfo").addProperty("acceptedTime", today());
            }
            return c;
        });
        on("halldelivery/devices", r -> { JsonObject p = need("projects", "projectId", r.s("projectId")); return p.has("devices") ? p.get("devices") : new JsonArray(); });
        on("halldelivery/products", r -> { JsonObject p = need("projects", "projectId", r.s("projectId")); return p.has("products") ? p.get("products") : new JsonArray(); });
        on("halldelivery/projectConfirm", r -> {
            JsonObject p = need("projects", "projectId", r.s("projectId"));
            p.addProperty("deliverStatus", "3");
            return confirm(p, "confirm", r.s("pid") != null ? r.s("pid") : r.pid());
        });
    }
}
