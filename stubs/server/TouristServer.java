package touristserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.*;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands in for the app's JSON-over-HTTP server, which cannot be had: users and SMS codes, travel
 * notes with likes and comments, scenic spots with rank, collections and comments, group trips,
 * image uploads and an about page. All is kept in memory, starting from seed.txt beside this file;
 * seed images are served from img/ beside it, uploads from memory. Requests are POSTs with form
 * fields (multipart for uploads); replies are {"code":"1","msg":..,"data":..}, refusals carry code
 * "0" and a Chinese msg. No SMS gateway exists, so getSMS prints the code it made.
 *
 * Alone: java stubs/server/TouristServer.java [port]  (default 8080; run from the project root, or
 * set the system property tourist.serverDir to this folder).
 * In tests: TouristServer.start(0), getUrl(), getSmsCode(mobile), stop().
 */
public class TouristServer implements HttpHandler {

    /** Anything with an author and a time; lists show the newest first. */
    static class Item {
        String id, userId, time;
        long seq;
    }

    static class User {
        String id, mobile, password, name, head, sign, idCard, realName;
        final Set<String> follows = new LinkedHashSet<>();
    }

    static class Spot {
        String sid, name, score, level, time, tickets, add, title, tips, traffic;
        List<String> imgs;
        final Set<String> collectors = new LinkedHashSet<>();
    }

    static class Note extends Item {
        String title;
        List<String> images;
        final Map<String, Item> likes = new LinkedHashMap<>();
    }

    /** A comment on a note or a spot (kind "note" or "spot"). */
    static class Comment extends Item {
        String kind, target, content;
    }

    static class Trip extends Item {
        String sid, endTime, biaoti, title;
        final Set<String> people = new LinkedHashSet<>();
    }

    /** A refusal: code "0" with msg, sent with the given HTTP status. */
    static class Refused extends RuntimeException {
        final int status;

        Refused(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    private static final Comparator<Item> NEWEST = (a, b) -> {
        int c = b.time.compareTo(a.time);
        return c != 0 ? c : Long.compare(b.seq, a.seq);
    };
    private static final String ABOUT = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>关于我们</title>"
            + "</head><body><h2>旅游攻略</h2><p>记录旅途，分享游记；查看景区排行与详情，发起或参加组团出游。</p>"
            + "<p>意见与建议请在“意见反馈”中告诉我们。</p></body></html>";

    private final HttpServer http;
    private final String base;
    private final File dir;
    private final Random random = new SecureRandom();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Spot> spots = new LinkedHashMap<>();
    private final Map<String, Note> notes = new LinkedHashMap<>();
    private final Map<String, Comment> comments = new LinkedHashMap<>();
    private final Map<String, Trip> trips = new LinkedHashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final List<String> records = new ArrayList<>();
    private long seq;

    private TouristServer(int port, File dir) throws IOException {
        this.dir = dir;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        seed(new File(dir, "seed.txt"));
        http.createContext("/", this);
        http.start();
    }

    /** Starts a seeded server on port (0 = any free port). */
    public static TouristServer start(int port) throws IOException {
        return new TouristServer(port, new File(System.getProperty("tourist.serverDir", "stubs/server")));
    }

    public static void main(String[] args) throws IOException {
        System.out.println("TouristServer listening on " + start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).getUrl());
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** The address for tourist.server and tourist.imgServer, e.g. http://127.0.0.1:8080 */
    public String getUrl() {
        return base;
    }

    /** The SMS code last made for mobile and not used up yet, or null. */
    public synchronized String getSmsCode(String mobile) {
        return codes.get(mobile);
    }

    public void stop() {
        http.stop(0);
    }

    // ---- seed: one record a line, fields split by "|" (see seed.txt) ----

    private void seed(File file) throws IOException {
        for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
            if (line.trim().isEmpty() || line.startsWith("#")) {
                continue;
            }
            String[] f = line.split("\\|", -1);
            if (f[0].equals("user")) {
                User u = new User();
                u.id = f[1]; u.mobile = f[2]; u.password = f[3]; u.name = f[4];
                u.head = first(seedImages(f[5])); u.sign = f[6];
                users.put(u.id, u);
            } else if (f[0].equals("spot")) {
                Spot s = new Spot();
                s.sid = f[1]; s.name = f[2]; s.score = f[3]; s.imgs = seedImages(f[4]); s.level = f[5];
                s.time = f[6]; s.tickets = f[7]; s.add = f[8]; s.title = f[9]; s.tips = f[10]; s.traffic = f[11];
                spots.put(s.sid, s);
            } else if (f[0].equals("note")) {
                Note n = item(new Note(), f[1], f[2], f[3]);
                n.images = seedImages(f[4]);
                n.title = f[5];
                notes.put(n.id, n);
            } else if (f[0].equals("comment")) {
                Comment c = item(new Comment(), f[1], f[4], f[5]);
                c.kind = f[2]; c.target = f[3]; c.content = f[6];
                comments.put(c.id, c);
            } else if (f[0].equals("like")) {
                notes.get(f[2]).likes.put(f[1], item(new Item(), f[2], f[1], f[3]));
            } else if (f[0].equals("follow")) {
                users.get(f[1]).follows.add(f[2]);
            } else if (f[0].equals("collect")) {
                spots.get(f[2]).collectors.add(f[1]);
            } else if (f[0].equals("trip")) {
                Trip t = item(new Trip(), f[1], f[2], f[4]);
                t.sid = f[3];
                t.endTime = f[5].startsWith("+")
                        ? LocalDate.now().plusDays(Integer.parseInt(f[5].substring(1))).toString() : f[5];
                t.biaoti = f[6]; t.title = f[7];
                t.people.addAll(split(f[8]));
                trips.put(t.id, t);
            } else {
                throw new IOException("seed.txt: unknown record " + f[0]);
            }
        }
    }

    private List<String> seedImages(String field) {
        List<String> urls = new ArrayList<>();
        for (String name : split(field)) {
            urls.add(base + "/img/" + name);
        }
        return urls;
    }

    private <T extends Item> T item(T it, String id, String userId, String time) {
        it.id = id;
        it.userId = userId;
        it.time = time;
        it.seq = ++seq;
        return it;
    }

    // ---- HTTP ----

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String type = "application/json;charset=UTF-8";
        int status = 200;
        byte[] out;
        try {
            if (ex.getRequestMethod().equals("GET")
                    && (path.equals("/about.html") || path.startsWith("/img/") || path.startsWith("/upload/"))) {
                out = file(path);
                String ext = path.substring(path.lastIndexOf('.') + 1).toLowerCase();
                type = ext.equals("html") ? "text/html;charset=UTF-8" : ext.equals("png") ? "image/png"
                        : ext.matches("jpe?g") ? "image/jpeg" : ext.equals("gif") ? "image/gif" : "application/octet-stream";
            } else {
                Map<String, String> p = new HashMap<>();
                List<Object[]> files = new ArrayList<>();
                read(ex, p, files);
                Object data;
                synchronized (this) {
                    data = api(path, p, files);
                }
                out = reply("1", "操作成功", data);
            }
        } catch (Refused r) {
            status = r.status;
            out = reply("0", r.getMessage(), "");
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            out = reply("0", "服务器出错了", "");
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        OutputStream body = ex.getResponseBody();
        body.write(out);
        body.close();
    }

    private byte[] file(String path) throws IOException {
        if (path.equals("/about.html")) {
            return ABOUT.getBytes(StandardCharsets.UTF_8);
        }
        String name = path.substring(path.indexOf('/', 1) + 1);
        if (name.matches("[A-Za-z0-9_-]+\\.[A-Za-z0-9]+")) {
            if (path.startsWith("/upload/")) {
                synchronized (this) {
                    if (uploads.containsKey(name)) {
                        return uploads.get(name);
                    }
                }
            } else if (new File(dir, "img/" + name).isFile()) {
                return Files.readAllBytes(new File(dir, "img/" + name).toPath());
            }
        }
        throw new Refused(404, "文件不存在");
    }

    /** Query and form fields go to p; multipart parts named "files" to files as {filename, bytes}. */
    private static void read(HttpExchange ex, Map<String, String> p, List<Object[]> files) throws IOException {
        if (ex.getRequestURI().getRawQuery() != null) {
            form(ex.getRequestURI().getRawQuery(), p);
        }
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        for (int n; (n = ex.getRequestBody().read(chunk)) > 0; ) {
            buf.write(chunk, 0, n);
        }
        // ISO-8859-1 keeps one char per byte, so file parts come back byte for byte.
        String body = new String(buf.toByteArray(), StandardCharsets.ISO_8859_1);
        Matcher boundary = Pattern.compile("(?i)^multipart/form-data.*boundary=\"?([^\";]+)")
                .matcher(String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")));
        if (!boundary.find()) {
            form(utf8(body), p);
            return;
        }
        for (String part : body.split(Pattern.quote("--" + boundary.group(1)))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd >= 0) {
                String head = utf8(part.substring(0, headEnd)), filename = attribute(head, "filename");
                String data = part.substring(headEnd + 4, Math.max(headEnd + 4, part.length() - 2));
                if (filename == null) {
                    p.put(attribute(head, "name"), utf8(data));
                } else if ("files".equals(attribute(head, "name"))) {
                    files.add(new Object[]{filename, data.getBytes(StandardCharsets.ISO_8859_1)});
                }
            }
        }
    }

    private static String utf8(String latin1) {
        return new String(latin1.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
    }

    private static void form(String s, Map<String, String> p) throws UnsupportedEncodingException {
        for (String pair : s.split("&")) {
            String[] kv = pair.split("=", 2);
            if (!pair.isEmpty()) {
                p.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
        }
    }

    private static String attribute(String head, String key) {
        Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    // ---- endpoints ----

    private Object api(String path, Map<String, String> p, List<Object[]> files) {
        if (path.endsWith("/file/upload")) {
            List<String> urls = new ArrayList<>();
            for (Object[] f : files) {
                String ext = ((String) f[0]).substring(((String) f[0]).lastIndexOf('.') + 1).toLowerCase();
                String name = "f" + (uploads.size() + 1) + (ext.matches("[a-z0-9]{1,5}") ? "." + ext : ".bin");
                uploads.put(name, (byte[]) f[1]);
                urls.add(base + "/upload/" + name);
            }
            need(!urls.isEmpty(), "没有收到图片");
            return String.join(",", urls);
        }
        final String person = arg(p, "userId"), keyWord = arg(p, "keyWord");
        final User me = users.get(person), viewer = users.get(arg(p, "id"));
        switch (path) {
            case "/user/getSMS":
                String mobile = arg(p, "userMobile");
                need(!mobile.isEmpty(), "请输入手机号");
                codes.put(mobile, String.format("%06d", random.nextInt(1000000)));
                System.out.println("SMS code for " + mobile + ": " + codes.get(mobile));
                return "";
            case "/user/login":
                return login(p);
            case "/user/register":
                need(!arg(p, "userMobile").isEmpty(), "请输入手机号");
                need(!arg(p, "passWord").isEmpty(), "请输入密码");
                checkCode(arg(p, "userMobile"), arg(p, "code"));
                need(byMobile(arg(p, "userMobile")) == null, "该手机号已注册");
                return userBean(useCode(newUser(arg(p, "userMobile"), arg(p, "passWord"))));
            case "/user/forgetPass":
                User forgot = byMobile(arg(p, "useMobile").isEmpty() ? arg(p, "userName") : arg(p, "useMobile"));
                need(forgot != null, "该手机号未注册");
                return newPassword(forgot, p);
            case "/user/updatePass":
                User changing = find(users, arg(p, "id"), "用户不存在");
                need(changing.password.equals(arg(p, "oldPwd")), "原密码错误");
                return newPassword(changing, p);
            case "/user/information":
                User edited = find(users, arg(p, "id"), "用户不存在");
                need(!arg(p, "userName").isEmpty(), "昵称不能为空");
                edited.name = arg(p, "userName");
                edited.head = p.containsKey("headerUrl") ? arg(p, "headerUrl") : edited.head;
                edited.sign = p.containsKey("signature") ? arg(p, "signature") : edited.sign;
                return userBean(edited);
            case "/user/realname":
                User named = find(users, arg(p, "id"), "用户不存在");
                need(!arg(p, "idCard").isEmpty() && !arg(p, "userName").isEmpty(), "请填写姓名和身份证号");
                named.idCard = arg(p, "idCard");
                named.realName = arg(p, "userName");
                return userBean(named);
            case "/record":
                need(!arg(p, "msg").isEmpty(), "请输入内容");
                records.add(arg(p, "msg") + " | " + arg(p, "msgs"));
                System.out.println("record: " + records.get(records.size() - 1));
                return "";
            case "/travel/list":
                return rows(noteRows(me, n -> true), p);
            case "/travel/follow":
                return rows(noteRows(me, n -> me != null && me.follows.contains(n.userId)), p);
            case "/travel/like":
                User liker = actor(me);
                Note liked = find(notes, arg(p, "id"), "游记不存在");
                if (liked.likes.remove(liker.id) == null) {
                    liked.likes.put(liker.id, item(new Item(), liked.id, liker.id, now()));
                }
                return "";
            case "/user/follow":
                User follower = actor(me);
                String followed = find(users, arg(p, "id"), "用户不存在").id;
                need(!followed.equals(follower.id), "不能关注自己");
                if (!follower.follows.remove(followed)) {
                    follower.follows.add(followed);
                }
                return "";
            case "/travel/details":
                Note shown = find(notes, arg(p, "id"), "游记不存在");
                Map<String, Object> details = noteBean(shown, me);
                details.put("list", commentRows("note", shown.id));
                return details;
            case "/travel/comment":
                return comment(actor(me), "note", find(notes, arg(p, "id"), "游记不存在").id, arg(p, "content"));
            case "/travel/post":
                need(!actor(me).id.isEmpty() && !arg(p, "title").isEmpty(), "请输入内容");
                Note n = item(new Note(), nextId(notes.keySet()), me.id, now());
                n.title = arg(p, "title");
                n.images = split(arg(p, "img"));
                notes.put(n.id, n);
                return "";
            case "/scenic/rank":
                return rows(spotRows(me, s -> true), p);
            case "/scenic/collection":
                Set<String> collectors = find(spots, arg(p, "sid"), "景区不存在").collectors;
                if (!collectors.remove(actor(me).id)) {
                    collectors.add(me.id);
                }
                return "";
            case "/scenic/details":
                Spot s = find(spots, arg(p, "sid"), "景区不存在");
                List<Object> banner = new ArrayList<>();
                for (String img : s.imgs) {
                    banner.add(obj("img", img));
                }
                return obj("sid", s.sid, "name", s.name, "score", s.score, "imgs", first(s.imgs), "img", banner,
                        "level", s.level, "time", s.time, "tickets", s.tickets, "add", s.add, "title", s.title,
                        "tips", s.tips, "traffic", s.traffic,
                        "isCollection", flag(me != null && s.collectors.contains(me.id)),
                        "pl", page(commentRows("spot", s.sid), p));
            case "/scenic/comment":
                return comment(actor(me), "spot", find(spots, arg(p, "sid"), "景区不存在").sid, arg(p, "content"));
            case "/scenic/search":
                List<Object> found = new ArrayList<>();
                for (Spot spot : spots.values()) {
                    if (spot.name.contains(keyWord)) {
                        found.add(sceneBean(spot));
                    }
                }
                return rows(found, p);
            case "/join/list":
                return rows(tripRows(me, t -> true), p);
            case "/join/add":
                Trip joined = find(trips, arg(p, "aid"), "组团不存在");
                need(!joined.people.contains(actor(me).id), "已参加");
                need(!ended(joined), "活动已结束");
                joined.people.add(me.id);
                return "";
            case "/join/post":
                User poster = actor(me);
                need(spots.containsKey(arg(p, "sid")), "景区不存在");
                need(!arg(p, "biaoti").isEmpty(), "请输入标题");
                need(!arg(p, "title").isEmpty(), "请输入内容");
                need(!arg(p, "endTime").isEmpty(), "请选择结束时间");
                try {
                    LocalDate.parse(arg(p, "endTime"));
                } catch (DateTimeParseException e) {
                    throw new Refused(200, "结束时间格式不对");
                }
                Trip t = item(new Trip(), nextId(trips.keySet()), poster.id, now());
                t.sid = arg(p, "sid");
                t.endTime = arg(p, "endTime");
                t.biaoti = arg(p, "biaoti");
                t.title = arg(p, "title");
                trips.put(t.id, t);
                return "";
            case "/join/details":
                Trip trip = find(trips, arg(p, "aid"), "组团不存在");
                Map<String, Object> tripDetails = tripBean(trip, me);
                tripDetails.put("personNum", String.valueOf(trip.people.size()));
                List<Object> people = new ArrayList<>();
                for (String id : trip.people) {
                    User u = users.get(id);
                    people.add(obj("userId", u.id, "headUrl", u.head, "userName", u.name));
                }
                tripDetails.put("list", page(people, p));
                return tripDetails;
            case "/user/search":
                return rows(userRows(u -> u.name.contains(keyWord)), p);
            case "/user/message":
                return rows(messages(me), p);
            case "/user/get":
                User viewed = find(users, person, "用户不存在");
                int fans = 0;
                for (User u : users.values()) {
                    fans += u.follows.contains(viewed.id) ? 1 : 0;
                }
                return obj("id", viewed.id, "headUrl", viewed.head, "userName", viewed.name, "signature", viewed.sign,
                        "like", flag(viewer != null && viewer.follows.contains(viewed.id)),
                        "fans", String.valueOf(fans), "guanzhu", String.valueOf(viewed.follows.size()));
            case "/people/list":
                List<Object> heads = new ArrayList<>();
                for (User u : users.values()) {
                    heads.add(obj("userId", u.id, "headerUrl", u.head));
                }
                return rows(heads, p);
            case "/people/travel":
                return rows(noteRows(viewer, note -> note.userId.equals(person)), p);
            case "/people/join":
                return rows(tripRows(viewer, j -> j.people.contains(person)), p);
            case "/people/post":
                return rows(tripRows(viewer, j -> j.userId.equals(person)), p);
            case "/my/like":
                return rows(noteRows(me, note -> me != null && note.likes.containsKey(me.id)), p);
            case "/my/comment":
                return rows(noteRows(me, note -> me != null && commented("note", note.id, me.id)), p);
            case "/my/scenicComment":
                return rows(spotRows(me, spot -> me != null && commented("spot", spot.sid, me.id)), p);
            case "/my/collection":
                return rows(spotRows(me, spot -> me != null && spot.collectors.contains(me.id)), p);
            case "/my/follow":
                return rows(userRows(u -> me != null && me.follows.contains(u.id)), p);
            default:
                throw new Refused(404, "接口不存在");
        }
    }

    /** Password login, or (with "code", userName = mobile) SMS login that makes the user if new. */
    private Object login(Map<String, String> p) {
        if (p.containsKey("code")) {
            String mobile = arg(p, "userName");
            need(!mobile.isEmpty(), "请输入手机号");
            checkCode(mobile, arg(p, "code"));
            return userBean(useCode(byMobile(mobile) != null ? byMobile(mobile) : newUser(mobile, "")));
        }
        User u = byMobile(arg(p, "userMobile"));
        need(u != null, "用户不存在");
        need(!u.password.isEmpty() && u.password.equals(arg(p, "passWord")), "密码错误");
        return userBean(u);
    }

    /** The code must be the one getSMS made for mobile; useCode drops it once the request succeeds. */
    private void checkCode(String mobile, String code) {
        need(!code.isEmpty() && code.equals(codes.get(mobile)), "验证码错误");
    }

    private User useCode(User u) {
        codes.remove(u.mobile);
        return u;
    }

    private Object newPassword(User u, Map<String, String> p) {
        need(!arg(p, "newPwd").isEmpty(), "请输入新密码");
        checkCode(u.mobile, arg(p, "smsCode"));
        useCode(u).password = arg(p, "newPwd");
        return "";
    }

    private Object comment(User u, String kind, String target, String content) {
        need(!content.isEmpty(), "评论内容不能为空");
        Comment c = item(new Comment(), nextId(comments.keySet()), u.id, now());
        c.kind = kind;
        c.target = target;
        c.content = content;
        comments.put(c.id, c);
        return "";
    }

    /** Comments and likes others made on u's notes, newest first; id is the note's. */
    private List<Object> messages(User u) {
        List<Comment> events = new ArrayList<>();
        for (Note n : notes.values()) {
            if (u == null || !n.userId.equals(u.id)) {
                continue;
            }
            for (Comment c : comments.values()) {
                if (c.kind.equals("note") && c.target.equals(n.id) && !c.userId.equals(u.id)) {
                    events.add(c);
                }
            }
            for (Item like : n.likes.values()) {
                if (!like.userId.equals(u.id)) {
                    Comment e = new Comment();
                    e.userId = like.userId; e.time = like.time; e.seq = like.seq;
                    e.target = n.id; e.content = "赞了你的游记";
                    events.add(e);
                }
            }
        }
        events.sort(NEWEST);
        List<Object> out = new ArrayList<>();
        for (Comment c : events) {
            User a = users.get(c.userId);
            out.add(obj("id", c.target, "userId", a.id, "userName", a.name, "headUrl", a.head,
                    "content", c.content, "time", c.time));
        }
        return out;
    }

    // ---- rows and beans ----

    private List<Object> noteRows(User viewer, Predicate<Note> which) {
        List<Object> out = new ArrayList<>();
        notes.values().stream().filter(which).sorted(NEWEST).forEach(n -> out.add(noteBean(n, viewer)));
        return out;
    }

    private List<Object> tripRows(User viewer, Predicate<Trip> which) {
        List<Object> out = new ArrayList<>();
        trips.values().stream().filter(which).sorted(NEWEST).forEach(t -> out.add(tripBean(t, viewer)));
        return out;
    }

    /** Spots in rank order (score, highest first); top is the place in the whole rank. */
    private List<Object> spotRows(User viewer, Predicate<Spot> which) {
        List<Spot> ranked = new ArrayList<>(spots.values());
        ranked.sort((a, b) -> Double.compare(Double.parseDouble(b.score), Double.parseDouble(a.score)));
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < ranked.size(); i++) {
            Spot s = ranked.get(i);
            if (which.test(s)) {
                out.add(obj("sid", s.sid, "img", first(s.imgs), "name", s.name, "score", s.score, "add", s.add,
                        "tickets", s.tickets, "level", s.level, "collection", String.valueOf(s.collectors.size()),
                        "pl", String.valueOf(commentRows("spot", s.sid).size()), "top", String.valueOf(i + 1),
                        "isCollection", flag(viewer != null && s.collectors.contains(viewer.id))));
            }
        }
        return out;
    }

    private List<Object> userRows(Predicate<User> which) {
        List<Object> out = new ArrayList<>();
        for (User u : users.values()) {
            if (which.test(u)) {
                out.add(obj("id", u.id, "userName", u.name, "headUrl", u.head, "signature", u.sign));
            }
        }
        return out;
    }

    private List<Object> commentRows(String kind, String target) {
        List<Object> out = new ArrayList<>();
        comments.values().stream().filter(c -> c.kind.equals(kind) && c.target.equals(target)).sorted(NEWEST)
                .forEach(c -> {
                    User a = users.get(c.userId);
                    out.add(obj("id", c.id, "userId", a.id, "headUrl", a.head, "userName", a.name,
                            "time", c.time, "content", c.content));
                });
        return out;
    }

    private boolean commented(String kind, String target, String userId) {
        for (Comment c : comments.values()) {
            if (c.kind.equals(kind) && c.target.equals(target) && c.userId.equals(userId)) {
                return true;
            }
        }
        return false;
    }

    private Map<String, Object> noteBean(Note n, User viewer) {
        User a = users.get(n.userId);
        return obj("id", n.id, "userId", a.id, "headUrl", a.head, "userName", a.name, "title", n.title,
                "time", n.time, "dz", String.valueOf(n.likes.size()),
                "zan", flag(viewer != null && n.likes.containsKey(viewer.id)),
                "pl", String.valueOf(commentRows("note", n.id).size()),
                "like", flag(viewer != null && viewer.follows.contains(a.id)), "images", new ArrayList<Object>(n.images));
    }

    private Map<String, Object> tripBean(Trip t, User viewer) {
        User a = users.get(t.userId);
        return obj("aid", t.id, "userId", a.id, "headUrl", a.head, "userName", a.name, "time", t.time,
                "endTime", t.endTime, "title", t.title, "biaoti", t.biaoti,
                "status", viewer != null && t.people.contains(viewer.id) ? "0" : "1",
                "timeOut", ended(t) ? "0" : "1", "sceneHd", sceneBean(spots.get(t.sid)));
    }

    private static Map<String, Object> sceneBean(Spot s) {
        return obj("sid", s.sid, "img", first(s.imgs), "name", s.name, "score", s.score, "tickets", s.tickets,
                "level", s.level, "add", s.add);
    }

    private static Map<String, Object> userBean(User u) {
        return obj("id", u.id, "userName", u.name, "userMobile", u.mobile, "headerUrl", u.head, "signature", u.sign);
    }

    // ---- small helpers ----

    /** The user who acts (userId); refused when unknown or signed out. */
    private static User actor(User me) {
        need(me != null, "请先登录");
        return me;
    }

    private static <T> T find(Map<String, T> map, String id, String missing) {
        need(map.containsKey(id), missing);
        return map.get(id);
    }

    private User byMobile(String mobile) {
        for (User u : users.values()) {
            if (u.mobile.equals(mobile)) {
                return u;
            }
        }
        return null;
    }

    private User newUser(String mobile, String password) {
        User u = new User();
        u.id = nextId(users.keySet());
        u.mobile = mobile;
        u.password = password;
        u.name = "用户" + mobile.substring(Math.max(0, mobile.length() - 4));
        u.head = "";
        u.sign = "";
        users.put(u.id, u);
        return u;
    }

    /** Ended once its end date has passed (the end date itself still counts as open). */
    private static boolean ended(Trip t) {
        return LocalDate.parse(t.endTime).isBefore(LocalDate.now());
    }

    private static String nextId(Collection<String> ids) {
        int max = 0;
        for (String id : ids) {
            max = Math.max(max, Integer.parseInt(id));
        }
        return String.valueOf(max + 1);
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
    }

    private static List<String> split(String s) {
        List<String> out = new ArrayList<>();
        for (String part : s.split(",")) {
            if (!part.trim().isEmpty()) {
                out.add(part.trim());
            }
        }
        return out;
    }

    private static String first(List<String> list) {
        return list.isEmpty() ? "" : list.get(0);
    }

    private static String flag(boolean on) {
        return on ? "1" : "0";
    }

    private static String arg(Map<String, String> p, String key) {
        return p.containsKey(key) ? p.get(key).trim() : "";
    }

    private static void need(boolean ok, String msg) {
        if (!ok) {
            throw new Refused(200, msg);
        }
    }

    /** One page as data.rows: pageNum 1-based (default 1), pageSize default 10. */
    private static Map<String, Object> rows(List<Object> all, Map<String, String> p) {
        return obj("rows", page(all, p));
    }

    private static List<Object> page(List<Object> all, Map<String, String> p) {
        int size = number(arg(p, "pageSize"), 10);
        int from = Math.min((number(arg(p, "pageNum"), 1) - 1) * size, all.size());
        return new ArrayList<>(all.subList(from, Math.min(from + size, all.size())));
    }

    private static int number(String s, int fallback) {
        try {
            return Integer.parseInt(s) > 0 ? Integer.parseInt(s) : fallback;
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    // ---- JSON: maps, lists and strings ----

    private static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return m;
    }

    private static byte[] reply(String code, String msg, Object data) {
        StringBuilder sb = new StringBuilder();
        json(sb, obj("code", code, "msg", msg, "data", data));
        return sb.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static void json(StringBuilder sb, Object v) {
        if (v instanceof Map || v instanceof List) {
            boolean map = v instanceof Map;
            sb.append(map ? '{' : '[');
            String sep = "";
            for (Object o : map ? ((Map<?, ?>) v).entrySet() : (List<?>) v) {
                sb.append(sep);
                sep = ",";
                if (map) {
                    json(sb, ((Map.Entry<?, ?>) o).getKey());
                    sb.append(':');
                    o = ((Map.Entry<?, ?>) o).getValue();
                }
                json(sb, o);
            }
            sb.append(map ? '}' : ']');
            return;
        }
        String s = String.valueOf(v);
        sb.append('"');
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') {
                sb.append('\\').append(c);
            } else if (c < 0x20) {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        sb.append('"');
    }
}
