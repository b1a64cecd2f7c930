/*
 * Stand-in for the app's backend server: the JSON API under /ht/ that the app calls through
 * Retrofit (sign-in by SMS code, user profile and its updates, sites and areas) and the two
 * multipart uploads of OkHttpClientManager. It keeps everything in memory, prints the SMS it would
 * send on the console, and reads areas and sites from /backend/sites.json on the class path.
 * Every reply is {code, message, content}: code 1 for success, 0 with a message for failure.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppServer {

    private static final Pattern NAME = Pattern.compile(";\\s*name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile(";\\s*filename=\"([^\"]*)\"");

    private final HttpServer server;
    private final Gson gson = new Gson();
    private final Random random = new Random();
    private final City[] cities;

    // Guarded by this.
    private final Map<String, String> codes = new HashMap<String, String>();                 // phone -> last code sent
    private final Map<String, Map<String, String>> users = new HashMap<String, Map<String, String>>(); // id -> fields
    private final Map<String, List<Upload>> files = new HashMap<String, List<Upload>>();      // id -> files in arrival order
    private int nextId = 1;

    private AppServer(int port) throws IOException {
        cities = loadSites();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/ht/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        });
    }

    /**
     * Starts a server on 127.0.0.1; port 0 takes a free port.
     */
    public static AppServer start(int port) {
        try {
            AppServer appServer = new AppServer(port);
            appServer.server.start();
            return appServer;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/ht/";
    }

    public static void main(String[] args) {
        AppServer appServer = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(appServer.baseUrl());
    }

    /** The last code sent to this phone, or null. */
    public synchronized String codeFor(String phone) {
        return codes.get(phone);
    }

    /** A copy of the user's fields (id, token, phone, nickname, sex, birthday, idCard, name), or null. */
    public synchronized Map<String, String> user(String id) {
        Map<String, String> user = users.get(id);
        return user == null ? null : new LinkedHashMap<String, String>(user);
    }

    /** The names of the files stored for this user, in arrival order. */
    public synchronized List<String> uploads(String id) {
        List<String> names = new ArrayList<String>();
        if (files.containsKey(id)) {
            for (Upload upload : files.get(id)) {
                names.add(upload.name);
            }
        }
        return names;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/ht/".length());
        if (path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        byte[] body = readAll(exchange.getRequestBody());
        Map<String, Object> reply;
        try {
            switch (path) {
                case "f/start/getSMSCode":
                    reply = getSMSCode(query.get("phone"));
                    break;
                case "f/start/login":
                    reply = login(json(body));
                    break;
                case "f/api/v1/appUser/getUserInfo":
                    reply = getUserInfo(query.get("token"));
                    break;
                case "f/api/v1/appUser/updateUserInfo":
                    reply = updateUserInfo(json(body));
                    break;
                case "f/api/v1/appSite/getNearestSite":
                    reply = getNearestSite(Double.parseDouble(query.get("lat")), Double.parseDouble(query.get("lng")));
                    break;
                case "f/api/v1/appArea/getAreaByCity":
                    reply = getAreaByCity(query.get("name"));
                    break;
                case "f/api/v1/appArea/getSiteByAreaCode":
                    reply = getSiteByAreaCode(query.get("areaCode"));
                    break;
                case "f/api/v1/appUser/headImg":
                case "f/api/v1/appUser/IdCardUpload":
                    reply = upload(exchange.getRequestHeaders().getFirst("Content-Type"), body);
                    break;
                default:
                    send(exchange, 404, reply(0, "没有这个接口", null));
                    return;
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, reply(0, e.toString(), null));
            return;
        }
        send(exchange, 200, reply);
    }

    private synchronized Map<String, Object> getSMSCode(String phone) {
        String code = String.valueOf(100000 + random.nextInt(900000));
        codes.put(phone, code);
        System.out.println("SMS to " + phone + ": " + code);
        return reply(1, "验证码已发送", code);
    }

    private synchronized Map<String, Object> login(JsonObject body) {
        String phone = str(body, "phone");
        String code = str(body, "code");
        if (code == null || !code.equals(codes.get(phone))) {
            return reply(0, "验证码错误", null);
        }
        Map<String, String> user = userWith("phone", phone);
        if (user == null) {
            user = new LinkedHashMap<String, String>();
            user.put("id", String.valueOf(nextId++));
            user.put("token", UUID.randomUUID().toString());
            user.put("phone", phone);
            user.put("nickname", "用户" + phone.substring(phone.length() - 4));
            user.put("sex", "3");
            user.put("birthday", "2000-01-01 00:00:00");
            user.put("idCard", "");
            user.put("name", "");
            users.put(user.get("id"), user);
        }
        Map<String, String> content = new LinkedHashMap<String, String>();
        content.put("id", user.get("id"));
        content.put("token", user.get("token"));
        return reply(1, "登录成功", content);
    }

    private synchronized Map<String, Object> getUserInfo(String token) {
        Map<String, String> user = userWith("token", token);
        if (user == null) {
            return reply(0, "用户不存在", null);
        }
        return reply(1, "获取成功", Collections.singletonList(new LinkedHashMap<String, String>(user)));
    }

    private synchronized Map<String, Object> updateUserInfo(JsonObject body) {
        Map<String, String> user = users.get(str(body, "id"));
        if (user == null) {
            return reply(0, "用户不存在", null);
        }
        for (String key : new String[]{"nickname", "sex", "birthday", "idCard", "name"}) {
            String value = str(body, key);
            if (value != null) {
                user.put(key, value);
            }
        }
        return reply(1, "修改成功", null);
    }

    private Map<String, Object> getNearestSite(double lat, double lng) {
        List<Map<String, Object>> content = new ArrayList<Map<String, Object>>();
        for (City city : cities) {
            for (Area area : city.areas) {
                for (Site site : area.sites) {
                    Map<String, Object> item = new LinkedHashMap<String, Object>();
                    item.put("name", site.name);
                    item.put("code", area.code);
                    item.put("lat", site.lat);
                    item.put("lng", site.lng);
                    item.put("distance", Math.round(distance(lat, lng, site.lat, site.lng)));
                    content.add(item);
                }
            }
        }
        Collections.sort(content, new Comparator<Map<String, Object>>() {
            @Override
            public int compare(Map<String, Object> a, Map<String, Object> b) {
                return Long.compare((Long) a.get("distance"), (Long) b.get("distance"));
            }
        });
        return reply(1, "获取成功", content);
    }

    private Map<String, Object> getAreaByCity(String name) {
        for (City city : cities) {
            if (city.name.equals(name)) {
                List<Map<String, String>> content = new ArrayList<Map<String, String>>();
                for (Area area : city.areas) {
                    Map<String, String> item = new LinkedHashMap<String, String>();
                    item.put("name", area.name);
                    item.put("code", area.code);
                    content.add(item);
                }
                return reply(1, "获取成功", content);
            }
        }
        return reply(0, "没有该城市的区域", null);
    }

    private Map<String, Object> getSiteByAreaCode(String areaCode) {
        for (City city : cities) {
            for (Area area : city.areas) {
                if (area.code.equals(areaCode)) {
                    List<Map<String, Object>> content = new ArrayList<Map<String, Object>>();
                    for (Site site : area.sites) {
                        Map<String, Object> item = new LinkedHashMap<String, Object>();
                        item.put("name", site.name);
                        item.put("lat", site.lat);
                        item.put("lng", site.lng);
                        content.add(item);
                    }
                    return reply(1, "获取成功", content);
                }
            }
        }
        return reply(0, "没有该区域的站点", null);
    }

    /**
     * Splits a multipart/form-data body on its boundary: parts with a filename are files, the
     * others form fields. The files go to the user named by the "id" field.
     */
    private Map<String, Object> upload(String contentType, byte[] body) {
        String boundary = contentType.substring(contentType.indexOf("boundary=") + "boundary=".length());
        boundary = boundary.split(";")[0].trim().replace("\"", "");
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        Map<String, String> fields = new HashMap<String, String>();
        List<Upload> parts = new ArrayList<Upload>();
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (body[start] == '-') {
                break; // "--" after the boundary closes the body
            }
            start += 2; // the CRLF ending the boundary line
            int next = indexOf(body, delimiter, start);
            int dataStart = indexOf(body, headerEnd, start) + headerEnd.length;
            String headers = new String(body, start, dataStart - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(body, dataStart, next - 2); // without the CRLF before the next boundary
            String filename = match(FILENAME, headers);
            if (filename == null) {
                fields.put(match(NAME, headers), new String(data, StandardCharsets.UTF_8));
            } else {
                parts.add(new Upload(filename, data));
            }
            pos = next;
        }
        return store(fields.get("id"), parts);
    }

    private synchronized Map<String, Object> store(String id, List<Upload> parts) {
        if (!users.containsKey(id)) {
            return reply(0, "用户不存在", null);
        }
        if (!files.containsKey(id)) {
            files.put(id, new ArrayList<Upload>());
        }
        files.get(id).addAll(parts);
        return reply(1, "上传成功", parts.size());
    }

    private Map<String, String> userWith(String field, String value) {
        for (Map<String, String> user : users.values()) {
            if (user.get(field).equals(value)) {
                return user;
            }
        }
        return null;
    }

    private static Map<String, Object> reply(int code, String message, Object content) {
        Map<String, Object> reply = new LinkedHashMap<String, Object>();
        reply.put("code", code);
        reply.put("message", message);
        reply.put("content", content);
        return reply;
    }

    private void send(HttpExchange exchange, int status, Map<String, Object> reply) throws IOException {
        byte[] bytes = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private JsonObject json(byte[] body) {
        return gson.fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class);
    }

    private static String str(JsonObject object, String key) {
        JsonElement element = object.get(key);
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }

    private static String match(Pattern pattern, String text) {
        Matcher matcher = pattern.matcher(text);
        return matcher.find() ? matcher.group(1) : null;
    }

    private static Map<String, String> parseQuery(String rawQuery) throws IOException {
        Map<String, String> query = new HashMap<String, String>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] keyValue = pair.split("=", 2);
                query.put(URLDecoder.decode(keyValue[0], "UTF-8"),
                        keyValue.length > 1 ? URLDecoder.decode(keyValue[1], "UTF-8") : "");
            }
        }
        return query;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        for (int i = from; i <= data.length - pattern.length; i++) {
            int j = 0;
            while (j < pattern.length && data[i + j] == pattern[j]) {
                j++;
            }
            if (j == pattern.length) {
                return i;
            }
        }
        return -1;
    }

    /** Great-circle distance in metres. */
    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    private static City[] loadSites() throws IOException {
        Reader reader = new InputStreamReader(AppServer.class.getResourceAsStream("/backend/sites.json"), StandardCharsets.UTF_8);
        try {
            return new Gson().fromJson(reader, City[].class);
        } finally {
            reader.close();
        }
    }

    static class City {
        String name;
        List<Area> areas;
    }

    static class Area {
        String name;
        String code;
        List<Site> sites;
    }

    static class Site {
        String name;
        double lat;
        double lng;
    }

    static class Upload {
        final String name;
        final byte[] data;

        Upload(String name, byte[] data) {
            this.name = name;
            this.data = data;
        }
    }
}
