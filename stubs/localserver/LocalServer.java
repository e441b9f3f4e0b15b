/*
 * Local replacement server: stands in for every server the app talks to, none of which can be had
 * here: its cloud (app config, ad config, the encrypted server lists), the VPN servers that the
 * lists name, the IP lookup service, the AI chat service, the connect-report endpoint, the HTTPS
 * probe target and the help pages. Tests and the run command start it on 127.0.0.1 (free ports)
 * and point the setting syvavia.server (ServerHosts) at baseUrl, so https://HOST/PATH arrives here
 * as /HOST/PATH. Every answer is computed from the request and the data files beside this file
 * (read from stubs/localserver/ under the working directory; the key files from src/main/res/raw).
 *
 * HTTP (baseUrl):
 *  GET  /config.example/app-config/new-user.txt, old-user.txt: new-user.json / old-user.json with
 *       each profile's host and remote_port set to this server's TCP port, as Base64 (no line
 *       breaks) of AES/CBC/PKCS5 of the JSON; key = UTF-8 of the unwrapped Base64 of the hex digits
 *       made of the low bits of each 4 bytes of res/raw/wonder (96 bytes: 24 digits, a 32-byte
 *       key), IV = the key's first 16 characters (as AesCipherHelper and CloudSync decrypt).
 *  GET  /ip-api.com/json/: the ip-api.com shape (LocationInfoVo) for the request's own address:
 *       query = that address, the rest from data.json "ip" by its kind (loopback, site_local);
 *       another kind gets {"status":"fail","message":"no data",...}.
 *  GET  /connectivity.example/generate_204: 204, empty body (the HTTPS probe target).
 *  POST /report.example/ANY: the connect report; kept (reports()), answered 200 with the same JSON.
 *  GET  /service.example/chat/roles: {"error":0,"msg":"","data":{"roles":[RoleItem...]}}
 *       (HttpResult of ChatRoleResponse) from roles.json, "{server}" made http://HOST-HEADER, so
 *       role_icon, role_avatars[0] and prologue.preview (a photo X_preview.png; the full-size
 *       photo is X.png) are this server's images.
 *  POST /service.example/chat/chat_stream (as StreamHttpClient sends it): header Authorization
 *       must be the lowercase hex of HmacMD5(body text, data.json chat.hmac_key), else 401; the
 *       body is Base64 (line breaks allowed) of AES/CBC/PKCS5 of the JSON (content,
 *       conversation_id, role_id, reply_again, ...), key from res/raw/key_bin derived as above,
 *       IV = UTF-8 of header X-Yolo-Auth; undecryptable or no content: 400. Errors answer
 *       {"error":<status>,"msg":"<reason>"}. Otherwise 200, Content-Type text/event-stream,
 *       chunked: one event per word of the reply, each the line
 *         data: {"error":0,"msg":"","data":{"conversation_id":"<id>","type":"text","content":"<word and its following space>","finish":false}}
 *       followed by an empty line; the last event has "content":"" and "finish":true. Contents are
 *       deltas: the full answer is their concatenation. The reply is a template of data.json
 *       chat.replies ({role} = the role's name, {text} = the user's text), chosen by the text's
 *       hash, the next one for reply_again:true (so a regenerated answer differs).
 *  GET or HEAD any other /HOST/PATH: the file www/HOST/PATH (index.html for a folder), else 404: the app
 *       and ad configs, the help pages, the pages of www.google.com, www.facebook.com,
 *       www.tiktok.com, www.dnsleaktest.com, the role images.
 *
 * TCP (tcpPort): an echo. Whatever a connection sends is sent back unchanged: the 16-byte latency
 * probe (ServerLatencyTester, ScoreTester) gets its 16 bytes back, and the replacement VPN sends
 * chunks of N bytes and reads the same N bytes back, with no handshake before. The first answer
 * on each connection waits data.json rtt_ms, the round trip to the server this port stands for
 * (the probe scores reply bytes per elapsed millisecond and scores 0 when none elapsed).
 */
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class LocalServer {
    private static final Path DIR = Paths.get("stubs/localserver");
    private static final Path RAW = Paths.get("src/main/res/raw");

    public final String baseUrl;
    public final int tcpPort;
    private final HttpServer http;
    private final ServerSocket tcp;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "localserver");
        thread.setDaemon(true);
        return thread;
    });
    private final JsonObject data;
    private final List<String> reports = new CopyOnWriteArrayList<>();

    private LocalServer() throws IOException {
        data = JsonParser.parseString(read(DIR.resolve("data.json"))).getAsJsonObject();
        InetAddress loopback = InetAddress.getLoopbackAddress();
        tcp = new ServerSocket(0, 50, loopback);
        tcpPort = tcp.getLocalPort();
        http = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
        baseUrl = "http://" + loopback.getHostAddress() + ":" + http.getAddress().getPort();
        pool.execute(this::acceptLoop);
    }

    public static LocalServer start() throws IOException {
        return new LocalServer();
    }

    public void stop() {
        http.stop(0);
        try {
            tcp.close();
        } catch (IOException ignored) {
        }
        pool.shutdownNow();
    }

    /** The bodies POSTed to the report endpoint, oldest first. */
    public List<String> reports() {
        return reports;
    }

    private void acceptLoop() {
        while (!tcp.isClosed()) {
            try {
                Socket socket = tcp.accept();
                pool.execute(() -> echo(socket));
            } catch (IOException closed) {
                return;
            }
        }
    }

    private void echo(Socket socket) {
        try (Socket s = socket) {
            InputStream in = s.getInputStream();
            OutputStream out = s.getOutputStream();
            byte[] buffer = new byte[8192];
            boolean first = true;
            for (int n; (n = in.read(buffer)) > 0; first = false) {
                if (first) {
                    Thread.sleep(data.get("rtt_ms").getAsLong());
                }
                out.write(buffer, 0, n);
                out.flush();
            }
        } catch (IOException | InterruptedException ignored) {
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            boolean post = "POST".equals(exchange.getRequestMethod());
            if (path.matches("/config\\.example/app-config/(new|old)-user\\.txt")) {
                send(exchange, 200, "text/plain", serverList(path.substring(path.lastIndexOf('/') + 1, path.length() - 4)));
            } else if (path.matches("/ip-api\\.com/json/?")) {
                send(exchange, 200, "application/json", ipLookup(exchange.getRemoteAddress().getAddress()));
            } else if (path.equals("/connectivity.example/generate_204")) {
                exchange.sendResponseHeaders(204, -1);
            } else if (post && path.startsWith("/report.example/")) {
                String report = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                reports.add(report);
                send(exchange, 200, "application/json", report);
            } else if (post && path.equals("/service.example/chat/chat_stream")) {
                chat(exchange);
            } else if (path.equals("/service.example/chat/roles")) {
                String host = exchange.getRequestHeaders().getFirst("Host");
                send(exchange, 200, "application/json", "{\"error\":0,\"msg\":\"\",\"data\":"
                        + roles(host == null ? baseUrl : "http://" + host) + "}");
            } else {
                file(exchange, path);
            }
        } catch (Exception e) {
            if (exchange.getResponseCode() == -1) {
                send(exchange, 500, "text/plain", String.valueOf(e));
            }
        } finally {
            exchange.close();
        }
    }

    private String serverList(String name) throws Exception {
        JsonObject list = JsonParser.parseString(read(DIR.resolve(name + ".json"))).getAsJsonObject();
        for (JsonElement group : list.getAsJsonArray("server_list")) {
            for (JsonElement profile : group.getAsJsonObject().getAsJsonArray("servers")) {
                profile.getAsJsonObject().addProperty("host", tcp.getInetAddress().getHostAddress());
                profile.getAsJsonObject().addProperty("remote_port", tcpPort);
            }
        }
        byte[] key = secretKey(RAW.resolve("wonder"));
        String iv = new String(key, StandardCharsets.UTF_8).substring(0, 16);
        return Base64.getEncoder().encodeToString(aes(Cipher.ENCRYPT_MODE, key, iv, list.toString().getBytes(StandardCharsets.UTF_8)));
    }

    private String ipLookup(InetAddress address) {
        String kind = address.isLoopbackAddress() ? "loopback" : address.isSiteLocalAddress() ? "site_local" : "public";
        // Loopback and site-local callers get data.json's fixed answer with status success,
        // whereas ip-api.com answers such addresses with status fail and a message like private
        // range or reserved range.
        JsonObject known = data.getAsJsonObject("ip").getAsJsonObject(kind);
        JsonObject answer = known == null ? new JsonObject() : known.deepCopy();
        answer.addProperty("status", known == null ? "fail" : "success");
        // A public address gets this fail answer unless data.json has a public entry, whereas
        // ip-api.com would look it up.
        if (known == null) {
            answer.addProperty("message", "no data");
        }
        answer.addProperty("query", address.getHostAddress());
        return answer.toString();
    }

    private String roles(String server) throws IOException {
        return read(DIR.resolve("roles.json")).replace("{server}", server);
    }

    private void chat(HttpExchange exchange) throws Exception {
        JsonObject chat = data.getAsJsonObject("chat");
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Mac mac = Mac.getInstance("HmacMD5");
        mac.init(new SecretKeySpec(chat.get("hmac_key").getAsString().getBytes(StandardCharsets.UTF_8), "HmacMD5"));
        StringBuilder sign = new StringBuilder();
        for (byte b : mac.doFinal(body.getBytes(StandardCharsets.UTF_8))) {
            sign.append(String.format("%02x", b));
        }
        if (!sign.toString().equalsIgnoreCase(String.valueOf(exchange.getRequestHeaders().getFirst("Authorization")))) {
            send(exchange, 401, "application/json", "{\"error\":401,\"msg\":\"bad signature\"}");
            return;
        }
        JsonObject request;
        try {
            byte[] plain = aes(Cipher.DECRYPT_MODE, secretKey(RAW.resolve("key_bin")),
                    exchange.getRequestHeaders().getFirst("X-Yolo-Auth"), Base64.getMimeDecoder().decode(body));
            request = JsonParser.parseString(new String(plain, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            send(exchange, 400, "application/json", "{\"error\":400,\"msg\":\"undecryptable body\"}");
            return;
        }
        String text = string(request, "content");
        if (text.isEmpty()) {
            send(exchange, 400, "application/json", "{\"error\":400,\"msg\":\"no content\"}");
            return;
        }
        String roleName = "";
        JsonObject roleList = JsonParser.parseString(roles("")).getAsJsonObject();
        for (JsonElement role : roleList.getAsJsonArray("roles")) {
            if (string(role.getAsJsonObject(), "role_id").equals(string(request, "role_id"))) {
                roleName = string(role.getAsJsonObject(), "role_name");
            }
        }
        JsonArray replies = chat.getAsJsonArray("replies");
        boolean again = request.has("reply_again") && !request.get("reply_again").isJsonNull()
                && request.get("reply_again").getAsBoolean();
        String reply = replies.get(Math.floorMod(text.hashCode() + (again ? 1 : 0), replies.size())).getAsString()
                .replace("{role}", roleName).replace("{text}", text);

        exchange.getResponseHeaders().set("Content-Type", "text/event-stream; charset=utf-8");
        exchange.sendResponseHeaders(200, 0);
        OutputStream out = exchange.getResponseBody();
        String conversationId = string(request, "conversation_id");
        for (String word : reply.split("(?<= )")) {
            event(out, conversationId, word, false);
            Thread.sleep(chat.get("word_delay_ms").getAsLong());
        }
        event(out, conversationId, "", true);
    }

    private static void event(OutputStream out, String conversationId, String content, boolean finish) throws IOException {
        JsonObject item = new JsonObject();
        item.addProperty("conversation_id", conversationId);
        item.addProperty("type", "text");
        item.addProperty("content", content);
        item.addProperty("finish", finish);
        JsonObject event = new JsonObject();
        event.addProperty("error", 0);
        event.addProperty("msg", "");
        event.add("data", item);
        out.write(("data: " + event + "\n\n").getBytes(StandardCharsets.UTF_8));
        out.flush();
    }

    private void file(HttpExchange exchange, String path) throws IOException {
        Path www = DIR.resolve("www").toAbsolutePath().normalize();
        Path file = www.resolve(path.substring(1)).normalize();
        if (Files.isDirectory(file)) {
            file = file.resolve("index.html");
        }
        if (!exchange.getRequestMethod().matches("GET|HEAD") || !file.startsWith(www) || !Files.isRegularFile(file)) {
            send(exchange, 404, "text/plain", "not found: " + path);
            return;
        }
        String name = file.getFileName().toString();
        String type = name.endsWith(".html") ? "text/html" : name.endsWith(".json") ? "application/json"
                : name.endsWith(".png") ? "image/png" : "application/octet-stream";
        send(exchange, 200, type, Files.readAllBytes(file));
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        send(exchange, status, null, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        if (type != null) {
            exchange.getResponseHeaders().set("Content-Type", type);
        }
        boolean head = "HEAD".equals(exchange.getRequestMethod());
        exchange.sendResponseHeaders(status, head || body.length == 0 ? -1 : body.length);
        if (!head) {
            exchange.getResponseBody().write(body);
        }
    }

    /** The app's key: the low bits of each 4 bytes of the file make a hex digit; the key is the UTF-8 of their Base64. */
    private static byte[] secretKey(Path file) throws IOException {
        byte[] bytes = Files.readAllBytes(file);
        StringBuilder hex = new StringBuilder();
        for (int i = 0; i + 4 <= bytes.length; i += 4) {
            hex.append(Integer.toHexString((bytes[i] & 1) << 3 | (bytes[i + 1] & 1) << 2 | (bytes[i + 2] & 1) << 1 | (bytes[i + 3] & 1)));
        }
        return Base64.getEncoder().encodeToString(hex.toString().getBytes(StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] aes(int mode, byte[] key, String iv, byte[] input) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
        return cipher.doFinal(input);
    }

    private static String string(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static String read(Path file) throws IOException {
        return new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
    }
}
