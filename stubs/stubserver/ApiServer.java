// Stand-in for the app's server (which can't be had): a plain HTTP server on loopback that answers
// the calls the app makes, computed from the catalogue it ships (stubserver/catalog.json) and the
// records it is sent, which it keeps in memory, plus a WebSocket server for the watch-together
// rooms (chat relay) and the P2P signalling.
package stubserver;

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

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Answers the app's HTTP calls on a free loopback port: handle merges query and form-body
 * parameters with the token header into one map, runs the route registered for the exact path, and
 * otherwise serves media, a pixel picture or an .html page, replying 404 when nothing matches.
 * Replies are computed from the catalog.json resource, which the public setters change in place,
 * and from in-memory users, sessions, SMS codes, comments and records. RoomSocketServer relays
 * room chat to holders of an intoRoom token and forwards P2P signals between peers. start must run
 * first, since it starts both servers and sets the share link.
 */
public class ApiServer {
    static final int PAGE = 10;
    /** A 1x1 PNG served as every cover picture. */
    static final byte[] PIXEL = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAQAAAC1HAwCAAAAC0lEQVR42mNkYAAAAAYAAjCB0C8AAAAASUVORK5CYII=");
    private final HttpServer server;
    private final RoomSocketServer sockets;
    private final Map<String, Function<Map<String, String>, Object>> routes = new HashMap<>();
    final JsonObject catalog;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    /** Records the app sends, by kind and owner ("kind:owner"). */
    private final Map<String, JsonArray> records = new ConcurrentHashMap<>();
    private final List<JsonObject> comments = new ArrayList<>();
    private final List<JsonObject> danmaku = new ArrayList<>();
    private final Map<String, JsonObject> users = new ConcurrentHashMap<>();
    /** SMS codes sent, by verify key: {mobile, code}; and the last code per mobile. */
    private final Map<String, String[]> codes = new ConcurrentHashMap<>();
    private final Map<String, String> lastCodes = new ConcurrentHashMap<>();
    /** Room tokens handed out by intoRoom: {room_number, user_id}. */
    private final Map<String, String[]> tokens = new ConcurrentHashMap<>();
    /** Sessions: the user each login's token stands for (the app sends it as the "token" header). */
    private final Map<String, JsonObject> sessions = new ConcurrentHashMap<>();
    private int nextId = 1;
    private volatile CountDownLatch mediaHold;

    public ApiServer() throws IOException {
        try (InputStream in = ApiServer.class.getResourceAsStream("catalog.json")) {
            catalog = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        sockets = new RoomSocketServer();
        routes.put("/oss", p -> oss());
        routes.put("/api.php/settings/location", p -> ok(new JsonObject()));
        routes.put("/api.php/settings/grayscale", p -> ok(grayscale()));
        routes.put("/api.php/settings/config", p -> ok(catalog.get("config")));
        // content (NetWorkService, ShortVideoService, AnalysisNetWorkService)
        routes.put("/api.php/provide/get", p -> ok(counts()));
        routes.put("/api.php/provide/indexData", p -> ok(indexData(num(p, "type_id", 0))));
        routes.put("/api.php/provide/videoData", p -> ok(page(videos(inType(num(p, "type_id", 0))), num(p, "pg", 1))));
        routes.put("/api.php/provide/indexMoreData", p -> ok(page(videos(inType(num(p, "type_id", 0)).and(v -> p.getOrDefault("title", "").equals(typeName(v)) || tags(v).contains(p.get("title")))), num(p, "pg", 1))));
        routes.put("/api.php/provide/search", p -> ok(search(p.getOrDefault("wd", ""))));
        routes.put("/api.php/provide/videoDetail", p -> video(num(p, "ids", 0)) == null ? fail("视频不存在") : ok(detail(video(num(p, "ids", 0)))));
        routes.put("/api.php/provide/videoRecommend", p -> ok(recommend(p)));
        routes.put("/api.php/provide/parse", p -> parse(p.getOrDefault("url", "")));
        routes.put("/api.php/provide/schedulingTable", p -> ok(schedule(num(p, "type_id", 0))));
        routes.put("/api.php/provide/special", p -> ok(specials()));
        routes.put("/api.php/provide/topicInfo", p -> ok(topic(num(p, "topic_id", 0))));
        routes.put("/api.php/provide/shortList", p -> ok(page(videos(inType(catalog.get("short_type_id").getAsInt())), num(p, "pg", 1))));
        routes.put("/api.php/settings/notice", p -> ok(notices()));
        routes.put("/api.php/settings/version", p -> ok(catalog.get("version")));
        routes.put("/api.php/settings/feedback", p -> ok(record("feedback", "", form(p, "info", "content", "type_id", "contact"), "提交成功")));
        routes.put("/api.php/settings/adFeedbackTips", p -> ok(catalog.get("ad_feedback_tips")));
        routes.put("/api.php/settings/adStat", p -> ok(record("adStat", p.get("supplier"), form(p, "name"), null)));
        routes.put("/api.php/settings/error_logs", p -> ok(record("error_logs", p.get("device_id"), form(p, "device_info", "version", "exception_name", "text", "device_type"), "ok")));
        routes.put("/api.php/other/qrCodeReportingVivo", p -> ok(record("qrCodeReporting", p.get("device_id"), form(p), null)));
        // comments
        routes.put("/api.php/provide/comment", this::commentPage);
        routes.put("/api.php/provide/submitComments", this::submitComment);
        routes.put("/api.php/provide/commentDigg", this::digg);
        routes.put("/api.php/provide/danmaku", this::danmakuOf);
        routes.put("/api.php/provide/deleteComments", this::deleteComment);
        // users (UserNetWorkService); a request is the user's whose token it carries
        routes.put("/api.php/user/getMobileCode", p -> sendCode(p.get("mobile")));
        routes.put("/api.php/user/getRetrievePwdCode", p -> users.containsKey(p.get("mobile")) ? sendCode(p.get("mobile")) : fail("账号不存在"));
        routes.put("/api.php/user/register", this::register);
        routes.put("/api.php/user/retrievePwd", this::retrievePwd);
        routes.put("/api.php/user/login", this::login);
        routes.put("/api.php/user/getUserInfo", p -> user(p) == null ? fail("请先登录") : ok(publicUser(user(p))));
        routes.put("/api.php/user/logout", p -> { sessions.remove(p.get("token")); return ok(text("已退出")); });
        routes.put("/api.php/user/info_update", this::infoUpdate);
        routes.put("/api.php/user/pwd_update", this::pwdUpdate);
        routes.put("/api.php/user/invitation", this::invitation);
        routes.put("/api.php/user/invitationRecord", p -> userRecords(p, "invitation"));
        routes.put("/api.php/user/pointsRecord", p -> userRecords(p, "points"));
        routes.put("/api.php/user/cashRecord", p -> userRecords(p, "cash"));
        routes.put("/api.php/provide/generalization_info", p -> ok(shareInfo(p.get("share_id"))));
        routes.put("/api.php/provide/share_list", p -> ok(list("share", p.get("share_id"))));
        routes.put("/api.php/provide/cash_list", p -> ok(list("cash", p.get("share_id"))));
        routes.put("/api.php/provide/generalization_cash", this::cash);
        // rooms (RoomService, WebSocketService)
        routes.put("/api.php/room/getRoomList", this::roomList);
        routes.put("/api.php/room/intoRoom", this::intoRoom);
        routes.put("/api.php/room/getRoomAll", p -> ok(roomAll(r -> true)));
        routes.put("/api.php/room/searchRoom", p -> {
            JsonObject all = roomAll(r -> str(r, "room_number").equals(p.get("room_id")));
            return all.getAsJsonArray("roomList").size() == 0 ? fail("房间不存在") : ok(all.getAsJsonArray("roomList").get(0));
        });
    }

    /** Starts serving; returns the base URL (ending with "/"). */
    public String start() {
        server.start();
        sockets.start();
        try {
            sockets.started.await(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        // The invitation link (the share QR code) is this server's download page.
        catalog.getAsJsonObject("config").getAsJsonObject("user").addProperty("share_url", baseUrl() + "share");
        return baseUrl();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The WebSocket base (ending with "/"): rooms at room?token=..., P2P signalling at p2p. */
    public String wsBaseUrl() {
        return "ws://127.0.0.1:" + sockets.getPort() + "/";
    }

    /** Episode files sent from now on stop halfway until releaseMedia. */
    public void holdMedia() {
        mediaHold = new CountDownLatch(1);
    }

    /** Episode files are sent whole again. */
    public void releaseMedia() {
        CountDownLatch hold = mediaHold;
        mediaHold = null;
        if (hold != null) hold.countDown();
    }

    /** Sets the version the server offers (a newer one makes the app offer an update). */
    public void setVersion(String appVersion, String appUrl, int forceUpdate) {
        JsonObject version = catalog.getAsJsonObject("version");
        version.addProperty("app_version", appVersion);
        version.addProperty("app_url", appUrl);
        version.addProperty("force_update", forceUpdate);
        version.addProperty("update_time", System.currentTimeMillis() / 1000);
    }

    /** The last SMS code sent to a mobile number (the SMS stand-in), or null. */
    public String lastCode(String mobile) {
        return lastCodes.get(mobile);
    }

    /** The invitation code the server gave a registered user (it comes with the user's record). */
    public String invitationCode(String phone) {
        return str(users.get(phone), "invitation_code");
    }

    /** The catalogue's name of a video type (config.video_type). */
    public String typeName(int typeId) {
        JsonObject v = new JsonObject();
        v.addProperty("type_id", typeId);
        return typeName(v);
    }

    /** Registers a user directly (as register does after the SMS check). */
    public void addUser(String phone, String password) {
        JsonObject u = new JsonObject();
        u.addProperty("user_phone", phone);
        u.addProperty("user_pwd", password);
        u.addProperty("user_nick_name", phone);
        u.addProperty("invitation_code", String.format("L%07d", users.size() + 1));
        u.addProperty("invitation_count", 0);
        u.addProperty("user_points", 0);
        u.addProperty("money_count", "0");
        // Profile fields not filled in yet are empty texts, as the profile pages expect.
        for (String key : new String[]{"user_email", "user_qq", "user_weixin", "user_alipay", "alipay_name"}) u.addProperty(key, "");
        users.put(phone, u);
    }

    /** Adds a video to the catalogue, of this year, not yet rated (0.0), its people unknown; with 0 episodes it has no play source. */
    public synchronized void addVideo(int vodId, String name, int typeId, int episodes) {
        JsonObject v = new JsonObject();
        v.addProperty("vod_id", vodId);
        v.addProperty("vod_name", name);
        v.addProperty("type_id", typeId);
        v.addProperty("vod_class", "");
        v.addProperty("vod_year", Integer.toString(LocalDate.now().getYear()));
        v.addProperty("vod_area", "未知");
        v.addProperty("vod_actor", "未知");
        v.addProperty("vod_director", "未知");
        v.addProperty("vod_score", "0.0");
        v.addProperty("episodes", episodes);
        catalog.getAsJsonArray("videos").add(v);
    }

    /** Turns ads on and configures the named suppliers (ad_name), first one highest weight, every format and slot on. */
    public synchronized void setAdSuppliers(String... names) {
        JsonObject config = catalog.getAsJsonObject("config");
        config.getAsJsonObject("ad").addProperty("main_switch", names.length > 0 ? 1 : 0);
        // The slots placed in screens: the home carousel and the user page.
        for (String slot : new String[]{"carousel_chart", "personal_center"}) config.getAsJsonObject("ad").addProperty(slot, names.length > 0 ? 1 : 0);
        JsonArray ads = new JsonArray();
        for (int i = 0; i < names.length; i++) {
            JsonObject formats = new JsonObject();
            for (String f : new String[]{"kp", "xxl", "jl", "cp"}) formats.addProperty(f, 1);
            for (String f : new String[]{"_id", "_kp_id", "_xxl_id", "_jl_id", "_cp_id", "_native_id"}) formats.addProperty(f, names[i] + f);
            JsonObject ad = new JsonObject();
            ad.addProperty("ad_name", names[i]);
            ad.addProperty("ad_weight", names.length - i);
            ad.addProperty("ad_status", 1);
            ad.add("config", formats);
            ads.add(ad);
        }
        config.add("ads", ads);
    }

    /** Turns the watch-together switch on or off (Look_together_status: 0 on, 1 off). */
    public void setTogether(boolean on) {
        catalog.getAsJsonObject("config").getAsJsonObject("other").addProperty("Look_together_status", on ? 0 : 1);
    }

    /** Adds a watch-together room playing episode index (from 0) of a catalogue video. */
    public void addRoom(String number, String name, int vodId, int index, int roomType) {
        JsonObject room = new JsonObject();
        room.addProperty("room_number", number);
        room.addProperty("room_name", name);
        room.addProperty("vod_id", vodId);
        room.addProperty("currentIndex", index);
        room.addProperty("room_type", roomType);
        room.addProperty("create_time", System.currentTimeMillis() / 1000);
        catalog.getAsJsonArray("rooms").add(room);
    }

    /** Records of a kind kept for an owner: feedback (owner ""), adStat (supplier), error_logs and
     *  qrCodeReporting (device id), invitation/points/cash (user phone), share/cash (share id). */
    public JsonArray records(String kind, String owner) {
        return list(kind, owner).deepCopy();
    }

    /** Adds a record, e.g. an invited device to a share account ("share", shareId, {...}). */
    public synchronized void addRecord(String kind, String owner, JsonObject record) {
        record(kind, owner, record, null);
    }

    // ---------------------------------------------------------------- content

    /** The server list the app fetches first: every server, and the IP lookups, are this one. */
    private JsonObject oss() {
        JsonObject oss = new JsonObject();
        JsonArray servers = new JsonArray();
        servers.add(baseUrl());
        oss.add("servers", servers);
        oss.addProperty("ip_url1", baseUrl() + "api.php/settings/location");
        oss.addProperty("ip_url2", baseUrl() + "api.php/settings/location");
        oss.add("packages", new JsonArray());
        return oss;
    }

    private JsonObject grayscale() {
        JsonObject grayscale = new JsonObject();
        JsonArray urls = new JsonArray();
        urls.add(baseUrl());
        grayscale.add("server_url", urls);
        JsonObject data = new JsonObject();
        data.add("grayscale", grayscale);
        return data;
    }

    private JsonObject video(int id) {
        for (JsonElement v : catalog.getAsJsonArray("videos")) {
            if (num(v.getAsJsonObject(), "vod_id") == id) return v.getAsJsonObject();
        }
        return null;
    }

    private String typeName(JsonObject v) {
        for (JsonElement t : catalog.getAsJsonObject("config").getAsJsonArray("video_type")) {
            if (num(t.getAsJsonObject(), "type_id") == num(v, "type_id")) return str(t.getAsJsonObject(), "type_name");
        }
        return "";
    }

    /** Type 0 is the home tab: every category. */
    private Predicate<JsonObject> inType(int typeId) {
        return v -> typeId == 0 || num(v, "type_id") == typeId;
    }

    private static List<String> tags(JsonObject v) {
        return List.of(str(v, "vod_class").split(","));
    }

    /** Catalogue videos as list items (VideoData), best score first. */
    private List<JsonObject> videos(Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement v : catalog.getAsJsonArray("videos")) {
            if (filter.test(v.getAsJsonObject())) out.add(item(v.getAsJsonObject()));
        }
        // A video added unrated (addVideo, 0.0) ranks last.
        out.sort(Comparator.comparingDouble((JsonObject v) -> str(v, "vod_score").isEmpty() ? 0 : Double.parseDouble(str(v, "vod_score"))).reversed());
        return out;
    }

    private JsonObject item(JsonObject v) {
        JsonObject item = v.deepCopy();
        item.remove("episodes");
        item.remove("weekday");
        item.addProperty("type_id_1", num(v, "type_id"));
        item.addProperty("type_pid", "0");
        item.addProperty("type_name", typeName(v));
        item.addProperty("vod_pic", baseUrl() + "media/" + num(v, "vod_id") + ".png");
        item.addProperty("vod_pic_thumb", baseUrl() + "media/" + num(v, "vod_id") + ".png");
        item.addProperty("vod_remarks", "共" + num(v, "episodes") + "集");
        item.addProperty("vod_content", str(v, "vod_blurb"));
        // The carousel's picture and caption.
        item.addProperty("vod_pic_slide", baseUrl() + "media/" + num(v, "vod_id") + ".png");
        item.addProperty("vod_rc_text", str(v, "vod_blurb"));
        return item;
    }

    private static JsonArray page(List<JsonObject> all, int pg) {
        JsonArray out = new JsonArray();
        all.stream().skip((long) Math.max(pg - 1, 0) * PAGE).limit(PAGE).forEach(out::add);
        return out;
    }

    private static JsonArray array(List<JsonObject> all) {
        return all.stream().collect(JsonArray::new, JsonArray::add, JsonArray::addAll);
    }

    /** The catalogue's size: videos per category id. */
    private JsonObject counts() {
        JsonObject counts = new JsonObject();
        for (JsonObject v : videos(v -> true)) counts.addProperty(Integer.toString(num(v, "type_id")), num(counts, Integer.toString(num(v, "type_id"))) + 1);
        return counts;
    }

    /** Carousel: the three best of the tab; blocks: per category on the home tab, else per tag. */
    private JsonObject indexData(int typeId) {
        List<JsonObject> all = videos(inType(typeId));
        JsonObject data = new JsonObject();
        data.add("tj", array(all.subList(0, Math.min(3, all.size()))));
        JsonArray blocks = new JsonArray();
        Map<String, List<JsonObject>> groups = new LinkedHashMap<>();
        for (JsonObject v : all) {
            for (String key : typeId == 0 ? List.of(str(v, "type_name")) : tags(v)) groups.computeIfAbsent(key, k -> new ArrayList<>()).add(v);
        }
        groups.forEach((name, list) -> {
            JsonObject block = new JsonObject();
            block.addProperty("type_id", typeId == 0 ? num(list.get(0), "type_id") : typeId);
            block.addProperty("type_name", name);
            block.add("data", array(list));
            blocks.add(block);
        });
        data.add("sub_data", blocks);
        return data;
    }

    /** Videos whose name, actors, director or tags hold every word of the query. */
    private JsonArray search(String wd) {
        String[] words = wd.trim().toLowerCase(Locale.ROOT).split("\\s+");
        return array(videos(v -> {
            String text = (str(v, "vod_name") + " " + str(v, "vod_actor") + " " + str(v, "vod_director") + " " + str(v, "vod_class")).toLowerCase(Locale.ROOT);
            for (String w : words) if (!text.contains(w)) return false;
            return !wd.trim().isEmpty();
        }));
    }

    /** Same category, not the video itself nor the ones watched (ids), most shared tags first. */
    private JsonArray recommend(Map<String, String> p) {
        List<String> watched = List.of(p.getOrDefault("ids", "").split(","));
        List<String> wanted = List.of(p.getOrDefault("vod_class", "").split(","));
        List<JsonObject> list = videos(v -> num(v, "type_id") == num(p, "type_id", 0) && !str(v, "vod_name").equals(p.get("vod_name"))
                && !watched.contains(Integer.toString(num(v, "vod_id"))));
        list.sort(Comparator.comparingLong((JsonObject v) -> tags(v).stream().filter(wanted::contains).count()).reversed());
        return array(list);
    }

    /** Gives a video one more play source (after "stub"), with the same episode files. */
    public synchronized void addSource(int vodId, String sourceId) {
        JsonObject v = video(vodId);
        if (!v.has("sources")) v.add("sources", new JsonArray());
        v.getAsJsonArray("sources").add(sourceId);
    }

    /** VideoInformation: the item with its play sources ("stub" first) whose episodes are files on this server. */
    private JsonObject detail(JsonObject v) {
        JsonObject info = item(v);
        JsonArray ids = new JsonArray();
        ids.add("stub");
        if (v.has("sources")) ids.addAll(v.getAsJsonArray("sources"));
        JsonArray sources = new JsonArray();
        for (int s = 0; s < ids.size() && num(v, "episodes") > 0; s++) {
            JsonObject source = new JsonObject();
            source.addProperty("id", ids.get(s).getAsString());
            source.addProperty("name", s == 0 ? "默认线路" : ids.get(s).getAsString());
            source.addProperty("sort", 1);
            JsonArray episodes = new JsonArray();
            for (int ep = 1; ep <= num(v, "episodes"); ep++) {
                JsonObject number = new JsonObject();
                number.addProperty("name", "第" + ep + "集");
                number.addProperty("url", baseUrl() + "media/" + num(v, "vod_id") + "-" + ep + ".mp4");
                episodes.add(number);
            }
            source.add("data", episodes);
            JsonArray parse = new JsonArray();
            parse.add(baseUrl() + "api.php/provide/parse?url=");
            source.add("parse", parse);
            source.addProperty("is_download", 1);
            source.addProperty("danmuku_status", 1);
            source.addProperty("player_core", "");
            sources.add(source);
        }
        info.add("vod_play_url", sources);
        info.addProperty("player_core", "");
        return info;
    }

    /** The parse line: an episode file of this server parses to itself. */
    private Object parse(String url) {
        Object file = media(URI.create(url.isEmpty() ? "/" : url).getPath());
        if (!url.startsWith(baseUrl()) || !(file instanceof byte[]) || !url.endsWith(".mp4")) return fail("解析失败");
        JsonObject analysis = new JsonObject();
        analysis.addProperty("url", url);
        analysis.addProperty("type", "MP4");
        analysis.add("header", new JsonObject());
        return ok(analysis);
    }

    /** /media/ID.png is the cover, /media/ID-EP.mp4 an episode (a few bytes); /captcha/N.jpg a slider picture and /portrait/default.png a commenter's portrait (the same pixel). */
    private Object media(String path) {
        String name = path.substring(path.lastIndexOf('/') + 1);
        try {
            if (name.endsWith(".png")) return video(Integer.parseInt(name.substring(0, name.length() - 4))) == null ? null : PIXEL;
            String[] parts = name.substring(0, name.length() - 4).split("-");
            JsonObject v = video(Integer.parseInt(parts[0]));
            int ep = Integer.parseInt(parts[1]);
            if (v == null || ep < 1 || ep > num(v, "episodes") || !name.endsWith(".mp4")) return null;
            return ("stub video " + parts[0] + "-" + ep + "\n").getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The week (Monday first) with the videos of the category that update on each day. */
    private JsonArray schedule(int typeId) {
        JsonArray days = new JsonArray();
        LocalDate today = LocalDate.now();
        LocalDate monday = today.with(DayOfWeek.MONDAY);
        String[] names = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
        for (int d = 0; d < 7; d++) {
            int weekday = d + 1;
            JsonObject day = new JsonObject();
            day.addProperty("date", monday.plusDays(d).toString());
            day.addProperty("scheduling_name", names[d]);
            day.addProperty("today", monday.plusDays(d).equals(today));
            day.add("list", array(videos(inType(typeId).and(v -> v.has("weekday") && num(v, "weekday") == weekday))));
            days.add(day);
        }
        return days;
    }

    private JsonArray specials() {
        JsonArray out = new JsonArray();
        for (JsonElement s : catalog.getAsJsonArray("specials")) {
            JsonObject special = s.getAsJsonObject().deepCopy();
            special.remove("ids");
            special.addProperty("topic_pic", baseUrl() + "media/" + s.getAsJsonObject().getAsJsonArray("ids").get(0).getAsInt() + ".png");
            special.addProperty("count", s.getAsJsonObject().getAsJsonArray("ids").size());
            out.add(special);
        }
        return out;
    }

    private JsonArray topic(int topicId) {
        for (JsonElement s : catalog.getAsJsonArray("specials")) {
            if (num(s.getAsJsonObject(), "topic_id") == topicId) {
                JsonArray ids = s.getAsJsonObject().getAsJsonArray("ids");
                return array(videos(v -> ids.contains(v.get("vod_id"))));
            }
        }
        return new JsonArray();
    }

    /** /agreement.html and /privacy.html: the catalogue's page of that name as an HTML page. */
    private byte[] page(String path) {
        JsonObject page = catalog.getAsJsonObject("pages").getAsJsonObject(path.substring(path.lastIndexOf('/') + 1));
        if (page == null) return null;
        return ("<html><head><meta charset=\"utf-8\"><title>" + str(page, "title") + "</title></head><body><h3>" + str(page, "title")
                + "</h3><p>" + str(page, "text") + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
    }

    /** Pinned first, then newest. */
    private JsonArray notices() {
        List<JsonObject> list = new ArrayList<>();
        catalog.getAsJsonArray("notices").forEach(n -> list.add(n.getAsJsonObject()));
        list.sort(Comparator.comparingInt((JsonObject n) -> num(n, "top")).thenComparingLong(n -> n.get("update_time").getAsLong()).reversed());
        return array(list);
    }

    // ---------------------------------------------------------------- records

    private JsonArray list(String kind, String owner) {
        return records.getOrDefault(kind + ":" + owner, new JsonArray());
    }

    private synchronized JsonElement record(String kind, String owner, JsonObject record, String answer) {
        record.addProperty("time", System.currentTimeMillis() / 1000);
        records.computeIfAbsent(kind + ":" + owner, k -> new JsonArray()).add(record);
        return answer == null ? JsonNull.INSTANCE : text(answer);
    }

    private static JsonObject form(Map<String, String> p, String... keys) {
        JsonObject record = new JsonObject();
        for (String key : keys) record.addProperty(key, p.get(key));
        return record;
    }

    /** Points: 10 per invited device; cashing out spends them. */
    private JsonObject shareInfo(String shareId) {
        JsonObject info = new JsonObject();
        info.addProperty("number", list("share", shareId).size());
        info.addProperty("point", 10 * list("share", shareId).size() - 10 * list("cash", shareId).size());
        return info;
    }

    private synchronized Object cash(Map<String, String> p) {
        if (num(shareInfo(p.get("share_id")), "point") < 10) return fail("积分不足");
        JsonObject record = form(p, "share_id", "alipay", "nick_name");
        record("cash", p.get("share_id"), record, null);
        if (user(p) != null) record("cash", str(user(p), "user_phone"), record.deepCopy(), null);
        // The share screen counts only code 200 as a granted claim here.
        JsonObject granted = ok(text("提现申请已提交"));
        granted.addProperty("code", 200);
        granted.addProperty("msg", "提现申请已提交");
        return granted;
    }

    // ---------------------------------------------------------------- comments

    /** Stores a bullet comment at a second of an episode (nid from 0) of a play source. */
    public synchronized void addDanmaku(int vid, String sid, int nid, int second, String content) {
        JsonObject b = new JsonObject();
        b.addProperty("vid", vid);
        b.addProperty("sid", sid);
        b.addProperty("nid", nid);
        b.addProperty("time", String.format("%02d:%02d", second / 60, second % 60));
        b.addProperty("content", content);
        b.addProperty("color", "#FFFFFF");
        danmaku.add(b);
    }

    /** An episode's bullet comments, grouped by their "mm:ss" time. */
    private synchronized Object danmakuOf(Map<String, String> p) {
        JsonObject byTime = new JsonObject();
        for (JsonObject b : danmaku) {
            if (num(b, "vid") != num(p, "vid", 0) || !str(b, "sid").equals(p.get("sid")) || num(b, "nid") != num(p, "nid", 0)) continue;
            if (!byTime.has(str(b, "time"))) byTime.add(str(b, "time"), new JsonArray());
            byTime.getAsJsonArray(str(b, "time")).add(b);
        }
        return ok(byTime);
    }

    private String me(Map<String, String> p) {
        JsonObject user = user(p);
        return user == null ? "guest" : str(user, "user_phone");
    }

    /** Adds a guest's comment on a video, written at a time (seconds since the epoch). */
    public synchronized void addComment(int vid, String content, long time) {
        submitComment(Map.of("vid", Integer.toString(vid), "content", content));
        comments.get(comments.size() - 1).addProperty("comment_time", time);
    }

    private synchronized Object submitComment(Map<String, String> p) {
        if (p.getOrDefault("content", "").trim().isEmpty()) return fail("评论内容不能为空");
        JsonObject c = new JsonObject();
        c.addProperty("comment_id", nextId++);
        c.addProperty("vid", num(p, "vid", 0));
        // an answer to a reply stays in the thread of the comment that reply answers
        JsonObject parent = comments.stream().filter(r -> num(r, "comment_id") == num(p, "pid", 0)).findFirst().orElse(null);
        c.addProperty("pid", parent != null && num(parent, "pid") != 0 ? num(parent, "pid") : num(p, "pid", 0));
        c.addProperty("episodes", num(p, "episodes", 0));
        c.addProperty("owner", me(p));
        c.addProperty("comment_name", user(p) == null ? "游客" : str(user(p), "user_nick_name"));
        c.addProperty("comment_content", p.get("content"));
        c.addProperty("comment_time", System.currentTimeMillis() / 1000);
        c.add("up", new JsonArray());
        c.add("down", new JsonArray());
        comments.add(c);
        return ok(text("评论成功"));
    }

    /** A page of a video's comments (pid 0) or of one comment's replies, by time or by likes. */
    private synchronized Object commentPage(Map<String, String> p) {
        int vid = num(p, "vid", 0), pid = num(p, "pid", 0);
        List<JsonObject> list = comments.stream().filter(c -> num(c, "vid") == vid && num(c, "pid") == pid
                && (!p.containsKey("episodes") || pid != 0 || num(c, "episodes") == num(p, "episodes", 0))).collect(Collectors.toList());
        Comparator<JsonObject> order = "comment_up".equals(p.get("order"))
                ? Comparator.comparingInt((JsonObject c) -> c.getAsJsonArray("up").size()) : Comparator.comparingInt((JsonObject c) -> num(c, "comment_id"));
        list.sort(order.reversed());
        JsonObject page = new JsonObject();
        page.addProperty("count", list.size());
        page.add("data", array(list.stream().skip((long) Math.max(num(p, "pg", 1) - 1, 0) * PAGE).limit(PAGE).map(c -> commentView(c, me(p))).collect(Collectors.toList())));
        return ok(page);
    }

    private JsonObject commentView(JsonObject c, String me) {
        JsonObject view = new JsonObject();
        for (String key : new String[]{"comment_id", "comment_name", "comment_content", "comment_time"}) view.add(key, c.get(key));
        view.addProperty("user_portrait", baseUrl() + "portrait/default.png");
        view.addProperty("comment_up", c.getAsJsonArray("up").size());
        view.addProperty("comment_down", c.getAsJsonArray("down").size());
        view.addProperty("is_up", c.getAsJsonArray("up").contains(new JsonPrimitive(me)) ? 1 : 0);
        view.addProperty("is_down", c.getAsJsonArray("down").contains(new JsonPrimitive(me)) ? 1 : 0);
        view.addProperty("is_own", me.equals(str(c, "owner")) ? 1 : 0);
        List<JsonObject> replies = comments.stream().filter(r -> num(r, "pid") == num(c, "comment_id")).collect(Collectors.toList());
        view.addProperty("comment_reply", replies.size());
        view.add("replys", array(replies.stream().limit(3).map(r -> commentView(r, me)).collect(Collectors.toList())));
        return view;
    }

    private JsonObject comment(Map<String, String> p) {
        return comments.stream().filter(c -> num(c, "vid") == num(p, "vid", 0) && num(c, "comment_id") == num(p, "cid", 0)).findFirst().orElse(null);
    }

    /** Like or dislike (type comment_up / comment_down): toggles this user's vote. */
    private synchronized Object digg(Map<String, String> p) {
        JsonObject c = comment(p);
        if (c == null || !("comment_up".equals(p.get("type")) || "comment_down".equals(p.get("type")))) return fail("评论不存在");
        JsonArray votes = c.getAsJsonArray("comment_up".equals(p.get("type")) ? "up" : "down");
        JsonPrimitive me = new JsonPrimitive(me(p));
        if (!votes.remove(me)) votes.add(me);
        JsonObject counts = new JsonObject();
        counts.addProperty("comment_up", c.getAsJsonArray("up").size());
        counts.addProperty("comment_down", c.getAsJsonArray("down").size());
        return ok(counts);
    }

    private synchronized Object deleteComment(Map<String, String> p) {
        JsonObject c = comment(p);
        if (c == null || !me(p).equals(str(c, "owner"))) return fail("无法删除该评论");
        comments.removeIf(r -> r == c || num(r, "pid") == num(c, "comment_id"));
        return ok(text("删除成功"));
    }

    // ---------------------------------------------------------------- users

    /** Verification reply: data.key goes back with the code; the code is "sent" (see lastCode). */
    private JsonObject sendCode(String mobile) {
        if (mobile == null || mobile.isEmpty()) return fail("请输入手机号");
        String key = UUID.randomUUID().toString();
        codes.put(key, new String[]{mobile, String.format("%06d", new Random().nextInt(1000000))});
        lastCodes.put(mobile, codes.get(key)[1]);
        JsonObject data = new JsonObject();
        data.addProperty("key", key);
        JsonObject sent = ok(data);
        sent.addProperty("msg", "验证码已发送");
        return sent;
    }

    private boolean codeOk(String mobile, Map<String, String> p) {
        String[] sent = codes.get(p.getOrDefault("verify_key", ""));
        return sent != null && sent[0].equals(mobile) && sent[1].equals(p.get("mobile_code"));
    }

    private synchronized Object register(Map<String, String> p) {
        String phone = p.get("user_phone");
        if (users.containsKey(phone)) return fail("该手机号已注册");
        if (!codeOk(phone, p)) return fail("验证码错误");
        codes.remove(p.get("verify_key"));
        addUser(phone, p.get("user_pwd"));
        return ok(text("注册成功"));
    }

    private synchronized Object retrievePwd(Map<String, String> p) {
        JsonObject u = users.get(p.getOrDefault("user_name", ""));
        if (u == null) return fail("账号不存在");
        if (!codeOk(p.get("user_name"), p)) return fail("验证码错误");
        codes.remove(p.get("verify_key"));
        u.addProperty("user_pwd", p.get("user_pwd"));
        return ok(text("密码已重置"));
    }

    private synchronized Object login(Map<String, String> p) {
        JsonObject u = users.get(p.getOrDefault("user_phone", ""));
        if (u == null || !str(u, "user_pwd").equals(p.get("user_pwd"))) return fail("账号或密码错误");
        u.addProperty("token", UUID.randomUUID().toString());
        sessions.put(str(u, "token"), u);
        return ok(publicUser(u));
    }

    /** The user whose login token the request carries, or null. */
    private JsonObject user(Map<String, String> p) {
        return sessions.get(p.getOrDefault("token", ""));
    }

    /** The records of a kind that the request's user owns. */
    private Object userRecords(Map<String, String> p, String kind) {
        JsonObject user = user(p);
        return user == null ? fail("请先登录") : ok(list(kind, str(user, "user_phone")));
    }

    private static JsonObject publicUser(JsonObject u) {
        JsonObject view = u.deepCopy();
        view.remove("user_pwd");
        view.remove("inviter");
        view.addProperty("user_portrait", "");
        return view;
    }

    private synchronized Object infoUpdate(Map<String, String> p) {
        JsonObject user = user(p);
        if (user == null) return fail("请先登录");
        for (String key : new String[]{"user_nick_name", "user_email", "user_qq", "user_weixin", "user_alipay", "alipay_name"}) {
            if (p.get(key) != null) user.addProperty(key, p.get(key));
        }
        return ok(text("修改成功"));
    }

    private synchronized Object pwdUpdate(Map<String, String> p) {
        JsonObject user = user(p);
        if (user == null) return fail("请先登录");
        if (!str(user, "user_pwd").equals(p.get("old_pwd"))) return fail("原密码错误");
        if (p.get("new_pwd") == null || !p.get("new_pwd").equals(p.get("new_pwd2"))) return fail("两次输入的新密码不一致");
        user.addProperty("user_pwd", p.get("new_pwd"));
        return ok(text("修改成功"));
    }

    /** Binds the user to the inviter with that code: the inviter gets a record and 10 points. */
    private synchronized Object invitation(Map<String, String> p) {
        JsonObject user = user(p);
        if (user == null) return fail("请先登录");
        if (user.has("inviter")) return fail("已填写过邀请码");
        JsonObject inviter = users.values().stream().filter(u -> str(u, "invitation_code").equals(p.get("invitation_code")) && u != user).findFirst().orElse(null);
        if (inviter == null) return fail("邀请码不存在");
        user.addProperty("inviter", str(inviter, "user_phone"));
        inviter.addProperty("invitation_count", num(inviter, "invitation_count") + 1);
        inviter.addProperty("user_points", num(inviter, "user_points") + 10);
        JsonObject invited = new JsonObject();
        invited.addProperty("user_phone", str(user, "user_phone"));
        invited.addProperty("user_nick_name", str(user, "user_nick_name"));
        record("invitation", str(inviter, "user_phone"), invited, null);
        JsonObject points = new JsonObject();
        points.addProperty("points", 10);
        points.addProperty("remarks", "邀请 " + str(user, "user_phone"));
        record("points", str(inviter, "user_phone"), points, null);
        return ok(text("邀请成功"));
    }

    // ---------------------------------------------------------------- rooms

    private List<JsonObject> rooms(Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement r : catalog.getAsJsonArray("rooms")) {
            if (video(num(r.getAsJsonObject(), "vod_id")) != null && filter.test(r.getAsJsonObject())) out.add(r.getAsJsonObject());
        }
        return out;
    }

    /** Rooms of a category (the video's type), as the room screen shows them (socket.http.entry.Room). */
    private Object roomList(Map<String, String> p) {
        int typeId = num(p, "type_id", 0);
        List<JsonObject> all = rooms(r -> typeId == 0 || num(video(num(r, "vod_id")), "type_id") == typeId);
        JsonObject data = new JsonObject();
        data.addProperty("roomCount", all.size());
        data.add("rooms", page(all.stream().map(r -> {
            JsonObject v = item(video(num(r, "vod_id")));
            JsonObject room = new JsonObject();
            room.add("room_number", r.get("room_number"));
            room.add("room_name", r.get("room_name"));
            room.addProperty("userSize", sockets.members(str(r, "room_number")));
            JsonObject video = new JsonObject();
            video.add("vod_id", v.get("vod_id"));
            video.add("name", v.get("vod_name"));
            video.add("pic", v.get("vod_pic"));
            video.add("currentIndex", r.get("currentIndex"));
            room.add("videoData", video);
            return room;
        }).collect(Collectors.toList()), num(p, "pg", 1)));
        return ok(data);
    }

    /** All rooms as the room list returns them (video.Room); vodId is the detail path. */
    private JsonObject roomAll(Predicate<JsonObject> filter) {
        JsonArray list = new JsonArray();
        for (JsonObject r : rooms(filter)) {
            JsonObject room = new JsonObject();
            room.add("roomId", r.get("room_number"));
            room.add("roomName", r.get("room_name"));
            room.add("roomType", r.get("room_type"));
            room.addProperty("createTime", r.get("create_time").getAsLong() * 1000);
            room.addProperty("roomSize", sockets.members(str(r, "room_number")));
            room.addProperty("vodId", "api.php/provide/videoDetail?ids=" + num(r, "vod_id"));
            list.add(room);
        }
        JsonObject data = new JsonObject();
        data.add("roomList", list);
        return data;
    }

    /** Hands out the token the room's WebSocket is opened with. */
    private Object intoRoom(Map<String, String> p) {
        String number = p.getOrDefault("room_number", "");
        if (rooms(r -> str(r, "room_number").equals(number)).isEmpty()) return fail("房间不存在");
        String token = UUID.randomUUID().toString();
        tokens.put(token, new String[]{number, p.getOrDefault("user_id", "")});
        JsonObject data = new JsonObject();
        data.addProperty("token", token);
        data.addProperty("room_number", number);
        return ok(data);
    }

    /**
     * /room?token=T: each text a member sends goes to every member of its room, the sender included.
     * /p2p (header userId): every peer gets the user list when it changes; offers, answers and
     * ICE sent to a receiveId reach it as their RECEIVE_ types, reconnects as they are.
     */
    class RoomSocketServer extends WebSocketServer {
        final CountDownLatch started = new CountDownLatch(1);

        RoomSocketServer() {
            super(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
            setReuseAddr(true);
            setDaemon(true);
        }

        int members(String room) {
            return (int) getConnections().stream().filter(c -> room.equals(c.getAttachment())).count();
        }

        @Override
        public void onStart() {
            started.countDown();
        }

        @Override
        public synchronized void onOpen(WebSocket conn, ClientHandshake handshake) {
            URI uri = URI.create(handshake.getResourceDescriptor());
            if (uri.getPath().endsWith("/p2p")) {
                conn.setAttachment(new String[]{handshake.getFieldValue("userId")});
                peers();
                return;
            }
            Map<String, String> query = new HashMap<>();
            parseForm(uri.getRawQuery(), query);
            String[] grant = tokens.get(query.getOrDefault("token", ""));
            if (grant == null) {
                conn.close(1008, "invalid token");
            } else {
                conn.setAttachment(grant[0]);
            }
        }

        private void peers() {
            List<String> ids = getConnections().stream().filter(c -> c.getAttachment() instanceof String[]).map(c -> ((String[]) c.getAttachment())[0]).collect(Collectors.toList());
            JsonObject list = new JsonObject();
            list.addProperty("messageType", 9991);
            list.addProperty("body", gson.toJson(ids));
            broadcast(list.toString(), getConnections().stream().filter(c -> c.getAttachment() instanceof String[]).collect(Collectors.toList()));
        }

        @Override
        public synchronized void onMessage(WebSocket conn, String message) {
            Object at = conn.getAttachment();
            if (at instanceof String) {
                broadcast(message, getConnections().stream().filter(c -> at.equals(c.getAttachment())).collect(Collectors.toList()));
                return;
            }
            if (!(at instanceof String[])) return;
            JsonObject signal = JsonParser.parseString(message).getAsJsonObject();
            int type = num(signal, "messageType");
            if (type >= 1001 && type <= 1003) signal.addProperty("messageType", type + 1000);
            String to = str(signal, "receiveId");
            broadcast(signal.toString(), getConnections().stream().filter(c -> c.getAttachment() instanceof String[] && to.equals(((String[]) c.getAttachment())[0])).collect(Collectors.toList()));
        }

        @Override
        public synchronized void onClose(WebSocket conn, int code, String reason, boolean remote) {
            if (conn.getAttachment() instanceof String[]) peers();
        }

        @Override
        public void onError(WebSocket conn, Exception ex) {
        }
    }

    // ---------------------------------------------------------------- plumbing

    static JsonObject ok(JsonElement data) {
        JsonObject result = new JsonObject();
        result.addProperty("code", 1);
        result.addProperty("msg", "ok");
        result.add("data", data);
        return result;
    }

    static JsonObject fail(String msg) {
        JsonObject result = new JsonObject();
        result.addProperty("code", 0);
        result.addProperty("msg", msg);
        return result;
    }

    private static JsonElement text(String text) {
        return new JsonPrimitive(text);
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static int num(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : 0;
    }

    private static int num(Map<String, String> p, String key, int def) {
        try {
            return Integer.parseInt(p.get(key).trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        parseForm(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), params);
        String token = exchange.getRequestHeaders().getFirst("token");
        params.put("token", token == null ? "" : token);
        String path = exchange.getRequestURI().getPath();
        Function<Map<String, String>, Object> route = routes.get(path);
        Object answer = route != null ? route.apply(params) : path.startsWith("/media/") ? media(path) : path.startsWith("/captcha/") || path.startsWith("/portrait/") ? PIXEL : path.endsWith(".html") ? page(path) : null;
        byte[] body = answer instanceof byte[] ? (byte[]) answer
                : (answer == null ? fail("not found").toString() : gson.toJson(answer)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", !(answer instanceof byte[]) ? "application/json; charset=utf-8" : path.endsWith(".html") ? "text/html; charset=utf-8" : path.endsWith(".png") ? "image/png" : path.startsWith("/captcha/") ? "image/jpeg" : "video/mp4");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            CountDownLatch hold = mediaHold;
            if (hold != null && path.endsWith(".mp4")) {
                // a held episode file: the first half now, the rest once the test lets it go
                out.write(body, 0, body.length / 2);
                out.flush();
                try {
                    hold.await(15, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                out.write(body, body.length / 2, body.length - body.length / 2);
            } else {
                out.write(body);
            }
        }
    }

    private static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                into.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }
}
