/*
 * Serves Drive v3 files calls from an in-memory map of JSON metadata, with each file's content
 * kept in the storage folder under its id. handle checks the bearer token against those issueToken
 * made and gunzips the body when needed. It then routes by path and method to upload, store, list
 * or the per-id get and delete. Ids, page tokens and ordering are simpler than real Drive's, and
 * stored files are lost when the server object goes.
 */
package com.google.api.services.drive.local;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

/**
 * Stand-in for the Google Drive server, which can't be had here: a small HTTP server on
 * 127.0.0.1 that does for real the few Drive v3 calls the app makes, storing the files it is
 * given in a folder: files.create (a folder from metadata, or a file by multipart, media or
 * resumable upload), files.list (the q terms the app uses: "'id' in parents", name, mimeType,
 * trashed; orderBy createdTime; pageSize and pageToken), files.get (metadata, or the content with
 * alt=media) and files.delete. Requests must carry a bearer token that this server issued
 * ({@link #issueToken}). The app's Drive client reaches it through its root-URL setting.
 */
public final class LocalDriveServer implements AutoCloseable {
    private static final String FOLDER_MIME = "application/vnd.google-apps.folder";
    private static final DateTimeFormatter CREATED_TIME =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);

    private final HttpServer server;
    private final File storage;
    private final Map<String, JsonObject> files = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> pendingUploads = new ConcurrentHashMap<>();
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    private final SecureRandom random = new SecureRandom();
    private final Gson gson = new Gson();
    private long clock = System.currentTimeMillis();

    private LocalDriveServer(File storage) throws IOException {
        this.storage = storage;
        storage.mkdirs();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            try {
                handle(exchange);
            } catch (Exception e) {
                // Any exception, such as malformed JSON or an unsupported q term, becomes a 500
                // with a Drive-style error body; the finally block ends every exchange either way.
                send(exchange, 500, error(500, String.valueOf(e)));
            } finally {
                exchange.close();
            }
        });
        server.start();
    }

    /** Starts a server on a free port of 127.0.0.1 that keeps its files in the given folder. */
    public static LocalDriveServer start(File storage) throws IOException {
        return new LocalDriveServer(storage);
    }

    /** The root URL to give the Drive client, e.g. "http://127.0.0.1:41234/". */
    public String rootUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** A new access token that this server accepts, for the given account. */
    public String issueToken(String account) {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder("ya29.local.");
        for (byte b : bytes) token.append(String.format("%02x", b));
        tokens.add(token.toString());
        return token.toString();
    }

    /** Names of the files (not folders) stored now, oldest first. */
    public List<String> fileNames() {
        List<String> names = new ArrayList<>();
        sorted("createdTime").forEach(f -> {
            if (!FOLDER_MIME.equals(str(f, "mimeType"))) names.add(str(f, "name"));
        });
        return names;
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        if (auth == null || !auth.startsWith("Bearer ") || !tokens.contains(auth.substring(7).trim())) {
            send(exchange, 401, error(401, "Request had invalid authentication credentials."));
            return;
        }
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getRawPath();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        byte[] body = readAll(exchange.getRequestBody());
        if ("gzip".equalsIgnoreCase(exchange.getRequestHeaders().getFirst("Content-Encoding"))) {
            body = readAll(new GZIPInputStream(new ByteArrayInputStream(body)));
        }

        if (path.equals("/upload/drive/v3/files") && method.equals("POST")) {
            upload(exchange, query, body);
        } else if (path.equals("/upload/drive/v3/files") && method.equals("PUT") && query.containsKey("upload_id")) {
            // The whole content of a resumable session arrives in this one PUT, with no
            // Content-Range chunks pieced together. remove makes each upload id usable only once.
            JsonObject meta = pendingUploads.remove(query.get("upload_id"));
            if (meta == null) { send(exchange, 404, error(404, "Upload not found")); return; }
            send(exchange, 200, gson.toJson(store(meta, body)));
        } else if (path.equals("/drive/v3/files") && method.equals("POST")) {
            JsonObject meta = body.length == 0 ? new JsonObject() : JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            send(exchange, 200, gson.toJson(store(meta, null)));
        } else if (path.equals("/drive/v3/files") && method.equals("GET")) {
            list(exchange, query);
        } else if (path.startsWith("/drive/v3/files/")) {
            String id = URLDecoder.decode(path.substring("/drive/v3/files/".length()), StandardCharsets.UTF_8);
            JsonObject file = files.get(id);
            if (file == null) { send(exchange, 404, error(404, "File not found: " + id)); return; }
            if (method.equals("DELETE")) {
                // Deleting removes the file outright rather than trashing it, so every stored file
                // keeps trashed false.
                files.remove(id);
                new File(storage, id).delete();
                exchange.sendResponseHeaders(204, -1);
            } else if (method.equals("GET") && "media".equals(query.get("alt"))) {
                byte[] content = Files.readAllBytes(new File(storage, id).toPath());
                exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
                exchange.sendResponseHeaders(200, content.length);
                try (OutputStream out = exchange.getResponseBody()) { out.write(content); }
            } else if (method.equals("GET")) {
                send(exchange, 200, gson.toJson(file));
            } else {
                send(exchange, 405, error(405, "Method not allowed"));
            }
        } else {
            send(exchange, 404, error(404, "Not found: " + method + " " + path));
        }
    }

    private void upload(HttpExchange exchange, Map<String, String> query, byte[] body) throws IOException {
        String type = query.getOrDefault("uploadType", "media");
        String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (type.equals("resumable")) {
            JsonObject meta = body.length == 0 ? new JsonObject() : JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            String uploadId = Long.toHexString(random.nextLong());
            pendingUploads.put(uploadId, meta);
            exchange.getResponseHeaders().set("Location", rootUrl() + "upload/drive/v3/files?uploadType=resumable&upload_id=" + uploadId);
            exchange.sendResponseHeaders(200, -1);
        } else if (type.equals("multipart")) {
            Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
            if (!boundary.find()) { send(exchange, 400, error(400, "No multipart boundary")); return; }
            List<byte[]> parts = parts(body, boundary.group(1));
            if (parts.size() < 2) { send(exchange, 400, error(400, "Expected metadata and media parts")); return; }
            JsonObject meta = JsonParser.parseString(new String(parts.get(0), StandardCharsets.UTF_8)).getAsJsonObject();
            send(exchange, 200, gson.toJson(store(meta, parts.get(1))));
        } else {
            send(exchange, 200, gson.toJson(store(new JsonObject(), body)));
        }
    }

    /** Keeps a new file (or folder when content is null) and returns its metadata. */
    private synchronized JsonObject store(JsonObject meta, byte[] content) throws IOException {
        String id = Long.toString(Math.abs(random.nextLong()), 36);
        JsonObject file = new JsonObject();
        file.addProperty("kind", "drive#file");
        file.addProperty("id", id);
        file.addProperty("name", meta.has("name") ? meta.get("name").getAsString() : "Untitled");
        file.addProperty("mimeType", meta.has("mimeType") ? meta.get("mimeType").getAsString()
                : content == null ? FOLDER_MIME : "application/octet-stream");
        file.add("parents", meta.has("parents") ? meta.get("parents") : gson.toJsonTree(List.of("root")));
        // Creation times stay strictly increasing and always carry their milliseconds (as Drive
        // writes them), so createdTime's text orders files as they came.
        clock = Math.max(clock + 1, System.currentTimeMillis());
        file.addProperty("createdTime", CREATED_TIME.format(Instant.ofEpochMilli(clock)));
        file.addProperty("trashed", false);
        if (content != null) {
            Files.write(new File(storage, id).toPath(), content);
            file.addProperty("size", String.valueOf(content.length));
        }
        files.put(id, file);
        return file;
    }

    private void list(HttpExchange exchange, Map<String, String> query) throws IOException {
        String q = query.getOrDefault("q", "");
        String orderBy = query.getOrDefault("orderBy", "createdTime");
        List<JsonObject> matching = new ArrayList<>();
        for (JsonObject file : sorted(orderBy)) {
            if (matches(file, q)) matching.add(file);
        }
        int pageSize = Integer.parseInt(query.getOrDefault("pageSize", "100"));
        // pageToken is an offset into the matching list: 250 matches with pageSize 100 give the
        // tokens 100 and then 200, and the last page carries no token.
        int start = Integer.parseInt(query.getOrDefault("pageToken", "0"));
        int end = Math.min(matching.size(), start + pageSize);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("kind", "drive#fileList");
        if (end < matching.size()) result.put("nextPageToken", String.valueOf(end));
        result.put("files", matching.subList(Math.min(start, end), end));
        send(exchange, 200, gson.toJson(result));
    }

    private List<JsonObject> sorted(String orderBy) {
        List<JsonObject> all = new ArrayList<>(files.values());
        Comparator<JsonObject> byCreated = Comparator.comparing(f -> str(f, "createdTime"));
        // Whatever field orderBy names, files sort by createdTime, descending only when the text
        // ends in desc.
        all.sort(orderBy.trim().endsWith("desc") ? byCreated.reversed() : byCreated);
        return all;
    }

    /** The q terms the app uses, joined by "and". */
    private boolean matches(JsonObject file, String q) {
        for (String term : q.split("(?i)\\s+and\\s+")) {
            term = term.trim();
            if (term.isEmpty()) continue;
            Matcher m;
            if ((m = Pattern.compile("'(.*)'\\s+in\\s+parents").matcher(term)).matches()) {
                // A file matches when the quoted id appears in the JSON text of its parents array.
                if (!file.get("parents").toString().contains("\"" + m.group(1) + "\"")) return false;
            } else if ((m = Pattern.compile("(name|mimeType)\\s*(!?=)\\s*'(.*)'").matcher(term)).matches()) {
                boolean equal = str(file, m.group(1)).equals(m.group(3).replace("\\'", "'"));
                if (equal != m.group(2).equals("=")) return false;
            } else if ((m = Pattern.compile("trashed\\s*=\\s*(true|false)").matcher(term)).matches()) {
                if (file.get("trashed").getAsBoolean() != Boolean.parseBoolean(m.group(1))) return false;
            } else {
                throw new IllegalArgumentException("Unsupported query term: " + term);
            }
        }
        return true;
    }

    private static List<byte[]> parts(byte[] body, String boundary) {
        // ISO-8859-1 maps each byte to one char and back, so binary media survives the split
        // unchanged.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        List<byte[]> parts = new ArrayList<>();
        for (String part : text.split("--" + Pattern.quote(boundary))) {
            int headersEnd = part.indexOf("\r\n\r\n");
            if (headersEnd < 0 || part.startsWith("--")) continue;
            String content = part.substring(headersEnd + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            parts.add(content.getBytes(StandardCharsets.ISO_8859_1));
        }
        return parts;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsString() : "";
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static String error(int code, String message) {
        return "{\"error\":{\"code\":" + code + ",\"message\":" + new Gson().toJson(message) + "}}";
    }

    private static void send(HttpExchange exchange, int code, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) { out.write(bytes); }
    }
}
