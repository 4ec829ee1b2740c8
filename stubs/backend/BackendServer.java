// Stand-in for the media backend server, used by runs and tests.
package backend;

import com.google.gson.*;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.*;
import java.io.IOException;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.function.Predicate;
import java.util.stream.Stream;
import static java.nio.charset.StandardCharsets.UTF_8;

public class BackendServer {
  public static final List<String> reports = Collections.synchronizedList(new ArrayList<>());

  record Catalog(JsonArray genres, List<JsonObject> movies, List<JsonObject> series) {}
  record Reply(int code, JsonElement body) {}

  private Catalog c;
  private final Set<String> watched = Collections.synchronizedSet(new HashSet<>());
  private final Map<String, Long> users = new HashMap<>();

  public static HttpServer start(int port) throws IOException {
    BackendServer b = new BackendServer();
    b.c = new Gson().fromJson(Files.readString(Path.of("stubs/backend/catalog.json")), Catalog.class);
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    server.createContext("/", b::serve);
    server.start();
    return server;
  }

  public static void main(String[] args) throws IOException {
    int port = start(Integer.parseInt(args[0])).getAddress().getPort();
    System.out.println("Backend stand-in at http://127.0.0.1:" + port + "/");
  }

  void serve(HttpExchange ex) throws IOException {
    Reply r;
    try {
      r = route(ex);
    } catch (RuntimeException e) {
      r = new Reply(400, obj("error", e.toString()));
    }
    byte[] b = r.body() == null ? new byte[0] : r.body().toString().getBytes(UTF_8);
    ex.getResponseHeaders().set("Content-Type", "application/json");
    ex.sendResponseHeaders(r.code(), b.length == 0 ? -1 : b.length);
    ex.getResponseBody().write(b);
    ex.close();
  }

  Reply route(HttpExchange ex) throws IOException {
    String[] p = ex.getRequestURI().getPath().substring(1).split("/");
    String a = p.length > 1 ? p[1] : "";
    Map<String, String> q = form(ex.getRequestURI().getRawQuery());
    String filter = q.getOrDefault("filter", ""), year = q.getOrDefault("year", "");
    return switch (ex.getRequestMethod() + " " + p[0] + " " + p.length) {
      case "GET movies 2" -> ok(items(c.movies().stream()
          .filter(m -> a.equals("all") || has(m, "categories", a) || has(m, "genres", a))
          .filter(m -> filter.isBlank() || has(m, "categories", filter))
          .filter(m -> year.isBlank() || m.get("year").getAsString().equals(year))));
      case "GET search 1" -> ok(search(low(q.getOrDefault("q", "").trim()), num(q, "limit", 60)));
      case "GET movie 2" -> ok(Optional.ofNullable(find(c.movies(), a)).orElseGet(() -> find(episodes(), a)));
      case "GET series 1" -> ok(items(c.series().stream().map(s -> view(s, false))));
      case "GET series 2" -> ok(view(find(c.series(), a), false));
      case "GET series 3" -> ok(p[2].equals("4k") ? view(find(c.series(), a), true) : null);
      case "GET provider 2" -> {
        List<String> names = List.of(low(a).split(" *, *"));
        int size = num(q, "pageSize", 20), page = num(q, "page", 1);
        yield ok(items(c.movies().stream()
            .filter(m -> strings(m, "providers").anyMatch(n -> names.contains(low(n))))
            .skip((long) (page - 1) * size).limit(size)));
      }
      case "GET genres 1" -> ok(obj("items", c.genres()));
      case "POST login 1" -> login(form(body(ex)));
      case "POST watched 1" -> {
        String id = q.get("id");
        if (find(c.movies(), id) == null) yield ok(null);
        if ("false".equalsIgnoreCase(q.get("watched"))) watched.remove(id); else watched.add(id);
        yield ok(items(c.movies().stream().filter(m -> watched.contains(m.get("id").getAsString()))));
      }
      case "POST playback 2" -> {
        if (!List.of("start", "stopped", "progress").contains(a)) yield ok(null);
        if (a.equals("start")) q.putAll(new Gson().fromJson(body(ex), new TypeToken<Map<String, String>>() {}.getType()));
        String line = "report " + a + " itemId=" + q.get("itemId")
            + (a.equals("stopped") ? "" : " positionTicks=" + q.get("positionTicks")) + " serverId=" + q.get("serverId");
        System.out.println(line);
        reports.add(line);
        yield new Reply(200, null);
      }
      default -> ok(null);
    };
  }

  // Every episode of every series, 4K ones included; they play like movies.
  List<JsonObject> episodes() {
    return c.series().stream().flatMap(s -> Stream.of("episodes", "episodes4k")
        .flatMap(f -> s.getAsJsonArray(f).asList().stream())).map(JsonElement::getAsJsonObject).toList();
  }

  JsonObject search(String s, int limit) {
    Predicate<String> hit = n -> !s.isEmpty() && low(n).contains(s);
    JsonObject o = items(c.movies().stream()
        .filter(m -> hit.test(m.get("title").getAsString()) || strings(m, "actors").anyMatch(hit)).limit(limit));
    JsonArray actors = new JsonArray();
    c.movies().stream().flatMap(m -> strings(m, "actors")).distinct().filter(hit).forEach(n -> actors.add(obj("name", n)));
    o.add("actors", actors);
    return o;
  }

  Reply login(Map<String, String> f) {
    String user = f.getOrDefault("user", "");
    if (user.isEmpty() || f.getOrDefault("password", "").isEmpty()) {
      return new Reply(401, obj("error", "user and password required"));
    }
    JsonObject o = obj("accessToken", UUID.randomUUID().toString());
    synchronized (users) {
      o.addProperty("userId", users.computeIfAbsent(user, k -> users.size() + 1L));
    }
    o.addProperty("userName", user);
    o.addProperty("serverId", "srv1");
    return ok(o);
  }

  // Series as served: episodes4k dropped, or moved into episodes when uhd.
  static JsonObject view(JsonObject s, boolean uhd) {
    if (s == null) return null;
    JsonObject v = s.deepCopy();
    JsonElement e = v.remove("episodes4k");
    if (uhd) v.add("episodes", e);
    return v;
  }

  static Reply ok(JsonObject body) {
    return body == null ? new Reply(404, obj("error", "not found")) : new Reply(200, body);
  }

  static JsonObject obj(String key, Object value) {
    JsonObject o = new JsonObject();
    o.add(key, value instanceof JsonElement e ? e : new JsonPrimitive(value.toString()));
    return o;
  }

  static JsonObject items(Stream<JsonObject> s) {
    JsonArray a = new JsonArray();
    s.forEach(a::add);
    return obj("items", a);
  }

  static Stream<String> strings(JsonObject o, String field) {
    return o.getAsJsonArray(field).asList().stream().map(JsonElement::getAsString);
  }

  static boolean has(JsonObject o, String field, String value) {
    return strings(o, field).anyMatch(value::equalsIgnoreCase);
  }

  static JsonObject find(List<JsonObject> list, String id) {
    return list.stream().filter(o -> o.get("id").getAsString().equals(id)).findFirst().orElse(null);
  }

  static String low(String s) {
    return s.toLowerCase(Locale.ROOT);
  }

  static int num(Map<String, String> q, String key, int def) {
    return q.getOrDefault(key, "").isBlank() ? def : Integer.parseInt(q.get(key));
  }

  static String body(HttpExchange ex) throws IOException {
    return new String(ex.getRequestBody().readAllBytes(), UTF_8);
  }

  static Map<String, String> form(String s) {
    Map<String, String> m = new HashMap<>();
    for (String kv : (s == null ? "" : s).split("&")) {
      String[] p = kv.split("=", 2);
      m.putIfAbsent(URLDecoder.decode(p[0], UTF_8), p.length > 1 ? URLDecoder.decode(p[1], UTF_8) : "");
    }
    return m;
  }
}
