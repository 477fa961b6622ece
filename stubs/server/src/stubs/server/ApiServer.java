// Stand-in for the app's backend: a small HTTP server (JDK HttpServer + Gson, data in memory) that
// answers the paths HttpManager1 and the upload classes call, computing each answer from what was
// stored before. Tests and the start run it on 127.0.0.1 and point the app at it through the system
// property app.base.url (see controller.url.AppUrl).
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ApiServer {

    /** One path's answer: query (and form) parameters and the JSON body (empty when none) in, an object for Gson out. */
    public interface Handler {
        Object handle(Map<String, String> query, JsonObject body);
    }

    /** A signed-up account. executor_type is the role the app reads (4 = home owner, as sign-up sets it). */
    public static class User {
        public String id, login, password;
        public int executorType = 4;
        /** What the user told about himself (name, picture, area, settle-in data...), by JSON name. */
        public final JsonObject profile = new JsonObject();
    }

    private static final Map<String, String> CODES = new ConcurrentHashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final List<String> UPLOADS = Arrays.asList("uploadType.action", "fileuploaddiarypicture.action",
            "uploadRepair.action", "uploadCaseshare.action", "uploadImage.action", "FileHandler.ashx");

    /** Path (without the leading slash) -> handler. Area code adds its paths here. */
    public final Map<String, Handler> routes = new HashMap<>();
    /** Uploaded files by the path they are served under (relative to the base). */
    public final Map<String, byte[]> files = new HashMap<>();
    /** Accounts by login name (the phone number). */
    public final Map<String, User> users = new LinkedHashMap<>();
    /** Everything else the app stores, as rows of JSON by table name (see each area's routes). */
    public final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Set<String> verified = new HashSet<>();
    private final Map<String, Integer> lastIds = new HashMap<>();
    private final Gson gson = new Gson();
    private HttpServer server;
    /** The base URL this server answers under, once started. */
    public String base;

    public ApiServer() {
        // The operators' pictures (banners, effect pictures...) are served under seed/NAME.
        java.io.File[] seedImages = new java.io.File("stubs/server/seed/img").listFiles();
        for (java.io.File image : seedImages == null ? new java.io.File[0] : seedImages) {
            try {
                files.put("seed/" + image.getName(), java.nio.file.Files.readAllBytes(image.toPath()));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        for (String path : UPLOADS) {
            routes.put(path, (q, b) -> answer(0, "上传成功", "data", b.get("files")));
        }
        routes.put("UserProcess/SendCheckCode", (q, b) -> {
            String phone = str(b, "mobile");
            if (phone.isEmpty()) return answer(1, "请输入手机号");
            CODES.put(phone, String.valueOf(100000 + RANDOM.nextInt(900000)));
            System.out.println("SMS code for " + phone + ": " + CODES.get(phone));
            return answer(0, "验证码已发送");
        });
        routes.put("UserProcess/JudgeCode", (q, b) -> {
            String phone = str(b, "mobile");
            if (!str(b, "sms_check_code").equals(CODES.get(phone))) return answer(1, "验证码错误");
            verified.add(phone);
            return answer(0, "验证成功");
        });
        routes.put("UserProcess/AddRegister", (q, b) -> {
            String phone = str(b, "mobile");
            if (!verified.contains(phone)) return answer(1, "请先验证手机号");
            if (users.containsKey(phone)) return answer(1, "该手机号已注册");
            User u = new User();
            u.id = String.valueOf(users.size() + 1);
            u.login = phone;
            u.password = str(b, "new_password");
            users.put(phone, u);
            return answer(0, "注册成功", "user_id", u.id);
        });
        routes.put("UserProcess/GetUserInfoList", (q, b) -> {
            User u = users.get(str(q, "login"));
            if (u == null) return answer(1, "用户不存在");
            if (!u.password.equals(str(q, "pass"))) return answer(1, "用户名或密码错误");
            return answer(0, "登录成功", "user_list", Collections.singletonList(
                    map("id", u.id, "login_name", u.login, "executor_type", u.executorType)));
        });
        routes.put("UserProcess/GetExecutor_type", (q, b) -> {
            User u = users.get(str(q, "login_name"));
            if (u == null) return answer(1, "用户不存在");
            return answer(0, "", "executor_type", Collections.singletonList(map("executor_type", u.executorType)));
        });
        routes.put("resetpassword.action", (q, b) -> {
            // This screen sends the new password in clear; it is stored as the MD5 hex that sign-in sends.
            User u = users.get(str(q, "tel"));
            if (u == null || !verified.contains(u.login) || str(q, "password").isEmpty()) return map("status", "fail");
            u.password = md5(str(q, "password"));
            return map("status", "success");
        });
        routes.put("BasicInstall/UpdatePasswordModify", (q, b) -> {
            User u = userById(str(b, "id"));
            if (u == null) return answer(1, "用户不存在");
            if (!u.password.equals(str(b, "originalPass"))) return answer(1, "原密码错误");
            u.password = str(b, "newPass");
            return answer(0, "修改成功");
        });
        HomeRoutes.add(this);
        ProfessionalRoutes.add(this);
        ForemanRoutes.add(this);
        CompanyRoutes.add(this);
        CircleRoutes.add(this);
        MeRoutes.add(this);
        OrderRoutes.add(this);
        RepairRoutes.add(this);
    }

    /** The rows of a table, made empty on first use. */
    public List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** The id of a new row of a table: one past the last it gave, so none comes twice, whatever rows were removed. */
    public String nextId(String table) {
        return String.valueOf(lastIds.merge(table, 1, Integer::sum));
    }

    /** The rows of a table whose key holds the value. */
    public List<JsonObject> rows(String table, String key, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : table(table)) {
            if (str(row, key).equals(value)) found.add(row);
        }
        return found;
    }

    /** Content that only the backend's operators create, from stubs/server/seed/NAME.json. */
    public static JsonObject seed(String name) {
        try {
            return JsonParser.parseString(new String(java.nio.file.Files.readAllBytes(
                    java.nio.file.Paths.get("stubs/server/seed/" + name + ".json")), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts on a free port of 127.0.0.1 and returns the base URL (ending in "/"). */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::serve);
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        return base;
    }

    public void stop() {
        server.stop(0);
    }

    /** The last SMS code made for this phone, or null. */
    public static String lastCode(String phone) {
        return CODES.get(phone);
    }

    public User userById(String id) {
        for (User u : users.values()) {
            if (u.id.equals(id)) return u;
        }
        return null;
    }

    public static Map<String, Object> answer(int code, String msg, Object... more) {
        Map<String, Object> m = map("code", code, "msg", msg);
        m.putAll(map(more));
        return m;
    }

    public static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    public static String str(Map<String, String> q, String key) {
        String v = q.get(key);
        return v == null ? "" : v;
    }

    public static String str(JsonObject b, String key) {
        return b.has(key) && !b.get(key).isJsonNull() ? b.get(key).getAsString() : "";
    }

    static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // Runs on the server's single dispatch thread, so the stores need no locking.
    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        byte[] in = ex.getRequestBody().readAllBytes();
        Map<String, String> query = params(ex.getRequestURI().getRawQuery());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        JsonObject body = new JsonObject();
        if (type.startsWith("multipart/")) {
            body.add("files", multipart(in, type.substring(type.indexOf("boundary=") + 9).split(";")[0].replace("\"", ""), query));
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            query.putAll(params(new String(in, StandardCharsets.UTF_8)));
        } else if (in.length > 0 && new String(in, StandardCharsets.UTF_8).trim().startsWith("{")) {
            body = JsonParser.parseString(new String(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        int status = 200;
        byte[] out;
        if (ex.getRequestMethod().equals("GET") && files.containsKey(path)) {
            out = files.get(path);
        } else if (!routes.containsKey(path)) {
            status = 404;
            out = gson.toJson(answer(404, "没有这个接口: " + path)).getBytes(StandardCharsets.UTF_8);
        } else {
            try {
                out = gson.toJson(routes.get(path).handle(query, body)).getBytes(StandardCharsets.UTF_8);
                ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            } catch (RuntimeException e) {
                status = 500;
                out = gson.toJson(answer(500, String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
            }
        }
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static Map<String, String> params(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    /**
     * Text parts go into the parameters; each file part is stored under "dir" (the upload's dir
     * parameter, else "upload") and answered as {"href": its path}.
     */
    private JsonArray multipart(byte[] in, String boundary, Map<String, String> query) {
        JsonArray hrefs = new JsonArray();
        String all = new String(in, StandardCharsets.ISO_8859_1);
        List<String[]> stored = new ArrayList<>();
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head);
            String content = part.substring(head + 4, Math.max(head + 4, part.length() - 2));
            String name = attr(headers, "name"), filename = attr(headers, "filename");
            if (filename == null) {
                query.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            } else {
                stored.add(new String[]{filename, content});
            }
        }
        String dir = query.containsKey("dir") ? query.get("dir") : "upload";
        for (String[] f : stored) {
            int dot = f[0].lastIndexOf('.');
            String href = dir + "/" + (files.size() + 1) + (dot < 0 ? "" : f[0].substring(dot));
            files.put(href, f[1].getBytes(StandardCharsets.ISO_8859_1));
            JsonObject o = new JsonObject();
            o.addProperty("href", href);
            hrefs.add(o);
        }
        return hrefs;
    }

    private static String attr(String headers, String key) {
        int i = headers.indexOf(" " + key + "=\"");
        if (i < 0) i = headers.indexOf(";" + key + "=\"");
        if (i < 0) return null;
        int from = i + key.length() + 3;
        return headers.substring(from, headers.indexOf('"', from));
    }
}
