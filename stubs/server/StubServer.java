package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.DateTimeException;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import server.Store.Lesson;
import server.Store.Order;
import server.Store.Rec;
import server.Store.Teacher;

import static server.Store.B;
import static server.Store.dec;
import static server.Store.find;
import static server.Store.money;
import static server.Store.rec;

/**
 * Stands in for the app's API server (shared/API.md): every endpoint the app calls, answered from in-memory
 * state (seed + what the app sends), uploads and pages served back, SMS codes printed instead of sent.
 * Run alone: {@code java -cp target/classes server.StubServer [port]} (default 8086, bound to 127.0.0.1).
 */
public final class StubServer {

    private static final String OK = "1000";
    private static final String NO = "1001";
    private static final String LOGIN = "登录已失效，请重新登录";
    private static final String JSON = "application/json; charset=utf-8";
    private static final String HTML = "text/html; charset=utf-8";
    /** The empty object result (never changed). */
    private static final Rec NONE = new Rec();
    private static final String[] PAY_KEYS = {"weixin", "zhifubao", "yinlian", "cardname"};
    private static final String[] WX_KEYS = {"prepayid", "partnerid", "package", "timestamp", "noncestr", "sign"};
    private static final String[] COURSE_KEYS = {"grade", "name", "head", "studentid", "method", "teacherPrice",
            "subject", "startime", "credit", "people", "price", "hour", "platformPrice", "addr", "remark"};
    private static final String[] AUTH_KEYS = {"cardstatu", "educationstatu", "senioritystatu", "teachertype"};
    private static final String[] ORDER_KEYS = {"head", "status", "remark", "people", "studentid", "credit",
            "addrinfo", "studentname", "grade", "method", "subject", "teacherPrice", "price", "hour",
            "platformPrice"};

    /** An endpoint that needs the token of the teacher it names. */
    private interface Authed {
        Object on(Req r, Teacher t);
    }

    /** A non-JSON reply. */
    private record Raw(int status, String type, byte[] body) {
    }

    private final HttpServer http;
    private final ExecutorService pool;
    private final Store st = new Store();
    private final Map<String, Function<Req, Object>> routes = new HashMap<>();
    private final Map<String, byte[]> pngs = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        on("/home/active/shareturn", this::shareturn);
        on("/home/base/picupload", this::picupload);
        on("/home/basic/cash", NONE, this::cash);
        on("/home/basic/feedback", r -> log("Feedback", r, "感谢您的反馈"));
        on("/home/basic/feedbackquestion", r -> ok(st.questions));
        on("/home/basic/label_list", r -> ok(st.labels));
        on("/home/basic/my_share", blank("c1", "c2", "c3", "c4", "c5", "c6", "c7", "c8"), this::myShare);
        on("/home/basic/paynumber", blank(PAY_KEYS), this::paynumber);
        on("/home/basic/sharelist", List.of(), (r, t) -> ok(t.invitees));
        on("/home/basic/subject", r -> ok(st.grades));
        on("/home/basic/system", this::system);
        on("/home/basic/tip", r -> log("Report", r, "举报成功"));
        on("/home/basic/tranhistory_list", List.of(), (r, t) -> ok(t.trans));
        on("/home/login/sendsms", this::sendsms);
        on("/home/login/teacherinfo", rec("gradesubject", List.of(), "active", List.of()),
                (r, t) -> ok(info(t)));
        on("/home/login/teacherlogin", this::teacherlogin);
        on("/home/mes/rongcloud", this::rongcloud);
        on("/home/pay/teacherpayfor", blank(WX_KEYS), this::wxpay);
        on("/home/pay/teacherpayfor1", "", this::alipay);
        on("/home/phone/con", this::phoneCon);
        on("/home/phone/bind", r -> rec("binding_Relation_response", rec("smbms", r.p("otherphone"))));
        on("/home/student/getheadname", this::headname);
        on("/home/teacher/card_auth", NONE, (r, t) -> certify(r, t, "cardstatu"));
        on("/home/teacher/education_auth", NONE, (r, t) -> certify(r, t, "educationstatu"));
        on("/home/teacher/seniority_auth", NONE, (r, t) -> certify(r, t, "senioritystatu"));
        on("/home/teacher/card_picmatchfront", this::picmatch);
        on("/home/teacher/card_picmatchback", this::picmatch);
        on("/home/teacher/course_info", blank(COURSE_KEYS), this::courseInfo);
        on("/home/teacher/course_statu", NONE, this::courseStatu);
        on("/home/teacher/getauthstu", blank(AUTH_KEYS), (r, t) -> ok(pick(t, AUTH_KEYS)));
        on("/home/teacher/getgrasub", this::grasub);
        on("/home/teacher/homework", NONE, this::homework);
        on("/home/teacher/lesson_money", rec("money", "0.00", "list", List.of()),
                (r, t) -> ok(rec("money", t.s("lessonmoney"), "list", t.fees)));
        on("/home/teacher/my_student", List.of(), this::myStudent);
        on("/home/teacher/search_info", blank(ORDER_KEYS).set("times", List.of()), this::searchInfo);
        on("/home/teacher/search_list", List.of(), this::searchList);
        on("/home/teacher/search_remove", NONE, this::searchRemove);
        on("/home/teacher/searchteacher_grab", NONE, this::grab);
        on("/home/teacher/set_up", NONE, this::setUp);
        on("/home/teacher/subject_add", NONE, this::subjectAdd);
        on("/home/teacher/subject_list", List.of(), (r, t) -> ok(t.certs));
        on("/home/teacher/teacher_baseinfo", NONE, this::baseinfo);
        on("/home/teacher/teacher_classes", rec("info", rec("totalhour", "0", "okhour", "0", "nohour", "0"),
                "classes", List.of()), this::classes);
        on("/home/teacher/teacher_edit", NONE, this::edit);
        on("/home/teacher/teacher_purse", blank("money", "lessonmoney", "sharemoney"), this::purse);
        on("/home/teacher/teacher_ranking", rec("my", blank("id", "ranking", "head", "cardname", "credit", "lack"),
                "list", List.of()), this::ranking);
        on("/home/teacher/teachercomment_add", NONE, this::comment);
        on("/home/teacher/teachergoods_list", List.of(), (r, t) -> ok(st.goods));
        on("/home/teacher/updatePhone", NONE, this::updatePhone);
        on("/home/teacher/work_list", List.of(), this::workList);
        http.start();
    }

    /** Starts a server on 127.0.0.1:port (0 = any free port), state reset to the seed. */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last SMS code issued for phone, or null. */
    public synchronized String smsCode(String phone) {
        return st.lastSms.get(phone);
    }

    public static void main(String[] args) throws InterruptedException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8086);
        System.out.println("Stand-in API server on http://127.0.0.1:" + s.getPort() + "/");
        Thread.currentThread().join();
    }

    private void on(String path, Function<Req, Object> handler) {
        routes.put(path, handler);
    }

    /** Registers a token-checked endpoint: 1004 with result empty unless the token is current. */
    private void on(String path, Object empty, Authed handler) {
        routes.put(path, r -> {
            Teacher t = auth(r);
            return t == null ? env("1004", LOGIN, empty) : handler.on(r, t);
        });
    }

    private void handle(HttpExchange ex) throws IOException {
        System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI());
        Raw out;
        try {
            Req r = new Req(ex, getPort());
            Object reply;
            synchronized (this) {
                reply = route(r);
            }
            out = reply instanceof Raw ? (Raw) reply : new Raw(200, JSON,
                    Json.write(reply).replace(B, r.base).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            out = new Raw(500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
        ex.getResponseHeaders().set("Content-Type", out.type());
        ex.sendResponseHeaders(out.status(), out.body().length == 0 ? -1 : out.body().length);
        ex.getResponseBody().write(out.body());
        ex.close();
    }

    private Object route(Req r) {
        Function<Req, Object> f = routes.get(r.path);
        if (f != null) {
            return f.apply(r);
        }
        String p = r.path;
        if (p.startsWith("/uploads/")) {
            Object[] file = st.files.get(p.substring(9));
            if (file != null) {
                return new Raw(200, (String) file[0], (byte[]) file[1]);
            }
        } else if (p.equals("/icon.png") || p.startsWith("/static/") && p.endsWith(".png")) {
            return new Raw(200, "image/png", pngs.computeIfAbsent(p, StubServer::png));
        } else if (p.equals("/static/using_video.mp4")) {
            return new Raw(200, "video/mp4", "\0\0\0\u0014ftypisom\0\0\u0002\0isom".getBytes(StandardCharsets.ISO_8859_1));
        } else if (p.startsWith("/API_DOC/") || p.startsWith("/web/") || p.equals("/home/share/share")) {
            return page(r);
        } else if (p.startsWith("/apk/")) {
            return new Raw(200, "application/vnd.android.package-archive",
                    "stand-in apk".getBytes(StandardCharsets.UTF_8));
        }
        return new Raw(404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
    }

    private static Rec env(String code, String msg, Object result) {
        return rec("code", code, "msg", msg, "result", result);
    }

    private static Rec ok(Object result) {
        return env(OK, "请求成功", result);
    }

    private static Rec blank(String... keys) {
        Rec r = new Rec();
        for (String k : keys) {
            r.put(k, "");
        }
        return r;
    }

    private static Rec pick(Map<String, Object> from, String... keys) {
        Rec r = new Rec();
        for (String k : keys) {
            Object v = from.get(k);
            r.put(k, v == null ? "" : v);
        }
        return r;
    }

    /** The teacher named by userid (or teacherid) when token is that teacher's current token, else null. */
    private Teacher auth(Req r) {
        String id = r.p("userid").isEmpty() ? r.p("teacherid") : r.p("userid");
        Teacher t = st.teachers.get(id);
        return t == null || t.token.isEmpty() || !t.token.equals(r.p("token")) ? null : t;
    }

    private Object log(String what, Req r, String msg) {
        System.out.println(what + ": " + r.params);
        return env(OK, msg, NONE);
    }

    private static int num(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static <T> List<T> page(List<T> all, String page, int size) {
        long from = Math.min(all.size(), (long) (Math.max(1, num(page, 1)) - 1) * size);
        return all.subList((int) from, (int) Math.min(all.size(), from + size));
    }

    private String token() {
        return new BigInteger(128, random).toString(16);
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    /** What teacherinfo (and the profile writes) return for a teacher. */
    private Rec info(Teacher t) {
        Rec r = new Rec();
        r.putAll(t);
        r.put("gsstu", t.pairs.isEmpty() ? "0" : "1");
        List<Rec> gs = new ArrayList<>();
        for (Map.Entry<String, Set<String>> e : t.pairs.entrySet()) {
            Rec grade = find(st.grades, "value", e.getKey());
            List<Rec> subs = e.getValue().stream().map(s -> rec("name", Store.subjectLabel(grade, s)))
                    .collect(Collectors.toList());
            gs.add(rec("name", grade.s("label"), "value", subs));
        }
        r.put("gradesubject", gs);
        r.put("active", st.banners);
        return r;
    }

    private Lesson lesson(Teacher t, String id) {
        return st.lessons.stream().filter(l -> l.owner == t && l.s("id").equals(id)).findFirst().orElse(null);
    }

    private List<Lesson> lessons(Teacher t) {
        return st.lessons.stream().filter(l -> l.owner == t)
                .sorted(Comparator.comparing(l -> l.s("date") + l.s("time"))).collect(Collectors.toList());
    }

    private static Rec orderView(Order o, Teacher t) {
        Rec v = new Rec();
        v.putAll(o);
        v.put("status", o.grabbers.contains(t.s("id")) ? "抢单中" : "待抢单");
        v.put("teacherids", String.join(",", o.grabbers));
        return v;
    }

    private boolean useSms(String phone, String code) {
        Object[] s = st.sms.get(phone);
        if (s == null || !s[0].equals(code.trim()) || System.currentTimeMillis() - (Long) s[1] > 600_000) {
            return false;
        }
        st.sms.remove(phone);
        return true;
    }

    private String storeUpload(Req r) {
        if (r.file == null || r.file.length == 0) {
            return null;
        }
        String n = r.fileName == null ? "" : r.fileName.toLowerCase();
        String ext = n.matches(".*\\.[a-z0-9]{1,5}") ? n.substring(n.lastIndexOf('.')) : ".jpg";
        String type = r.fileType != null && r.fileType.startsWith("image/") ? r.fileType
                : URLConnection.guessContentTypeFromName(ext);
        String name = "u" + st.nextId() + ext;
        st.files.put(name, new Object[]{type, r.file});
        return B + "/uploads/" + name;
    }

    private static byte[] png(String path) {
        boolean banner = path.contains("banner");
        BufferedImage img = new BufferedImage(banner ? 640 : 96, banner ? 240 : 96, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((path.hashCode() & 255) / 255f, 0.6f, 0.9f));
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    private Raw page(Req r) {
        String p = r.path;
        String title = p.endsWith("agreement.html") ? "用户协议" : p.endsWith("commonProblem.html") ? "常见问题"
                : p.endsWith("service.html") ? "基本服务准则" : p.startsWith("/web/active/") ? "活动详情"
                : p.startsWith("/home/share/") ? "邀请您加入" : "页面";
        for (Rec g : st.goods) {
            if (p.equals("/web/welfare/" + g.s("id") + ".html")) {
                title = g.s("name") + "：" + g.s("content") + "（有效期至" + g.s("validtime") + "）";
            }
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>"
                + "<h1>" + title + "</h1><p>" + (p + (r.params.isEmpty() ? "" : " " + r.params)).replace("<", "&lt;")
                + "</p></body></html>";
        return new Raw(200, HTML, html.getBytes(StandardCharsets.UTF_8));
    }

    private Object sendsms(Req r) {
        String phone = r.p("phone").trim();
        if (!phone.matches("1\\d{10}")) {
            return env(NO, "1001", rec("sms", ""));
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        st.sms.put(phone, new Object[]{code, System.currentTimeMillis()});
        st.lastSms.put(phone, code);
        System.out.println("SMS to " + phone + ": " + code);
        return env(OK, "1000", rec("sms", ""));
    }

    private Object teacherlogin(Req r) {
        String[] keys = {"token", "id", "teacherid", "cityid", "credit", "nick", "phone", "head", "cardname",
                "senioritystatu", "sex", "msg"};
        String phone = r.p("phone").trim();
        if (!useSms(phone, r.p("sms"))) {
            return env(NO, "验证码错误或已过期", blank(keys));
        }
        Teacher t = st.byPhone(phone);
        if (t == null) {
            t = st.newTeacher(phone);
        }
        t.token = token();
        if (r.has("rid")) {
            t.put("rid", r.p("rid"));
        }
        Rec res = pick(t, keys);
        res.set("token", t.token, "msg", "登录成功");
        return env(OK, "登录成功", res);
    }

    private Object rongcloud(Req r) {
        String id = r.p("userid").trim();
        return id.isEmpty() ? env(NO, "获取通讯令牌失败", rec("token", ""))
                : ok(rec("token", "rc-" + id));
    }

    private Object edit(Req r, Teacher t) {
        Set<String> keys = new HashSet<>(r.params.keySet());
        keys.removeAll(Set.of("userid", "teacherid", "token"));
        if (keys.equals(Set.of("cardname"))) {
            return ok(info(t));
        }
        for (String k : Store.PRICES) {
            if (r.has(k) && !r.p(k).trim().matches("\\d{1,6}")) {
                return env("1005", "价格格式不正确", info(t));
            }
        }
        for (String k : Store.PRICES) {
            if (r.has(k)) {
                t.put(k, String.valueOf(Integer.parseInt(r.p(k).trim())));
            }
        }
        for (String k : new String[]{"cardname", "sex", "education", "unit", "unittype", "unitlook", "oneselfinfo",
                "teachertype", "head"}) {
            if (!r.p(k).isEmpty()) {
                t.put(k, r.p(k));
            }
        }
        String w = r.p("worktime").trim();
        if (w.matches("\\d{5,}")) {
            t.put("worktime", w);
        } else if (w.matches("\\d{4}(-\\d{1,2}){0,2}")) {
            int[] ymd = {0, 1, 1};
            String[] parts = w.split("-");
            for (int i = 0; i < parts.length; i++) {
                ymd[i] = Integer.parseInt(parts[i]);
            }
            try {
                t.put("worktime", String.valueOf(LocalDate.of(ymd[0], ymd[1], ymd[2])
                        .atStartOfDay(ZoneId.systemDefault()).toEpochSecond()));
            } catch (DateTimeException e) {
                // an impossible date keeps the stored one
            }
        }
        return env(OK, "修改成功", info(t));
    }

    private Object baseinfo(Req r, Teacher t) {
        boolean filled = !t.s("worktime").equals("0");
        for (String k : new String[]{"cardname", "sex", "education", "unit", "unittype"}) {
            filled &= !t.s(k).isEmpty();
        }
        return filled ? env(OK, "已填写", info(t)) : env(NO, "未填写认证信息", info(t));
    }

    private Object certify(Req r, Teacher t, String status) {
        String pic = r.p("pic");
        if (pic.replace(",", "").trim().isEmpty()) {
            return env(NO, "请上传照片", NONE);
        }
        t.put(status.replace("statu", "pic"), pic);
        t.put(status, "1");
        return env(OK, "提交成功，等待审核", NONE);
    }

    private Object picupload(Req r) {
        String url = storeUpload(r);
        return url == null ? env(NO, "未收到图片", rec("picaddr", "")) : env(OK, "上传成功", rec("picaddr", url));
    }

    private Object picmatch(Req r) {
        String url = storeUpload(r);
        return ok(url == null ? rec("error_code", "1", "picaddr", "", "msg", "未识别到身份证")
                : rec("error_code", "0", "picaddr", url, "msg", "识别成功"));
    }

    private Object updatePhone(Req r, Teacher t) {
        String phone = r.p("phone").trim();
        if (!useSms(phone, r.p("code"))) {
            return env(NO, "验证码错误", NONE);
        }
        Teacher other = st.byPhone(phone);
        if (other != null && other != t) {
            return env(NO, "该手机号已被绑定", NONE);
        }
        t.put("phone", phone);
        return env(OK, "绑定成功", NONE);
    }

    private Object system(Req r) {
        return ok(rec("versioncode", System.getProperty("stub.versioncode", "1"),
                "versionname", System.getProperty("stub.versionname", "1.0"), "apkurl", B + "/apk/app.apk",
                "content", System.getProperty("stub.versioncontent", "更新说明"),
                "force", System.getProperty("stub.versionforce", "0")));
    }

    private Object shareturn(Req r) {
        System.out.println("Share: " + r.params);
        return "分享成功".equals(r.p("status")) ? env(OK, "分享成功", NONE) : env("1002", "分享失败", NONE);
    }

    private Object setUp(Req r, Teacher t) {
        String[][] rules = {{"range", "同城不限距|\\d|[1-9]\\d|100", "距离不正确"}, {"teachertohome", "[01]", "授课方式不正确"},
                {"studenttohome", "[01]", "授课方式不正确"}, {"otheraddr", "[01]", "授课方式不正确"},
                {"addr", "(?s).*\\S.*", "请填写地址"}, {"planhour", "\\d|[1-9]\\d{1,2}", "课时不正确"}};
        for (String[] rule : rules) {
            if (r.has(rule[0]) && !r.p(rule[0]).trim().matches(rule[1])) {
                return env(NO, rule[2], info(t));
            }
        }
        Map<String, Set<String>> pairs = new LinkedHashMap<>();
        for (String part : r.p("onr").split("/")) {
            String[] gs = part.split(":", 2);
            Rec grade = find(st.grades, "value", gs[0].trim());
            for (String s : gs.length < 2 || grade == null ? new String[0] : gs[1].split(",")) {
                if (Store.subjectLabel(grade, s.trim()) != null) {
                    pairs.computeIfAbsent(gs[0].trim(), k -> new LinkedHashSet<>()).add(s.trim());
                }
            }
        }
        if (r.has("onr") && pairs.isEmpty()) {
            return env(NO, "请选择年级和科目", info(t));
        }
        boolean changed = r.has("onr");
        if (changed) {
            t.pairs.clear();
            t.pairs.putAll(pairs);
        }
        for (String[] rule : rules) {
            if (r.has(rule[0])) {
                t.put(rule[0], r.p(rule[0]).trim());
                changed = true;
            }
        }
        return changed ? env(OK, "保存成功", info(t)) : env(NO, "没有可保存的内容", info(t));
    }

    private Object grasub(Req r) {
        Teacher t = st.teachers.get(r.p("teacherid"));
        if (t == null) {
            return env(NO, "教师不存在", List.of());
        }
        List<Rec> out = new ArrayList<>();
        for (Map.Entry<String, Set<String>> e : t.pairs.entrySet()) {
            out.add(rec("id", e.getKey(), "sub", e.getValue().stream().map(s -> rec("id", s))
                    .collect(Collectors.toList())));
        }
        return ok(out);
    }

    private Object subjectAdd(Req r, Teacher t) {
        if (r.p("subjectname").trim().isEmpty()) {
            return env(NO, "请填写科目", NONE);
        }
        t.certs.add(rec("id", st.nextId(), "name", r.p("subjectname").trim(), "statu", "1", "pic", r.p("pic")));
        return env(OK, "提交成功，等待审核", NONE);
    }

    private Object purse(Req r, Teacher t) {
        return ok(rec("money", money(dec(t.s("lessonmoney")).add(dec(t.s("sharemoney")))),
                "lessonmoney", t.s("lessonmoney"), "sharemoney", t.s("sharemoney")));
    }

    private Object myShare(Req r, Teacher t) {
        BigDecimal c7 = dec(t.s("sharemoney"));
        return ok(rec("c1", String.valueOf(t.invitees.size()), "c2", t.share.s("c2"),
                "c3", t.share.s("c3"), "c4", money(c7.add(dec(t.share.s("c8")))), "c5", t.share.s("c5"),
                "c6", t.share.s("c6"), "c7", money(c7), "c8", t.share.s("c8")));
    }

    private Object paynumber(Req r, Teacher t) {
        boolean write = false;
        for (String k : PAY_KEYS) {
            write |= r.has(k);
        }
        if (write) {
            for (String k : PAY_KEYS) {
                t.accounts.put(k, r.p(k).trim());
            }
        }
        Rec out = pick(t.accounts, PAY_KEYS);
        if (out.s("cardname").isEmpty()) {
            out.put("cardname", t.s("cardname"));
        }
        return env(OK, write ? "保存成功" : "请求成功", out);
    }

    private Object cash(Req r, Teacher t) {
        String[] account = {"yinlian", "银联", "zhifubao", "支付宝", "weixin", "微信"};
        int a = num(r.p("account"), -1);
        if (a < 0 || a > 2 || t.accounts.s(account[a * 2]).isEmpty()) {
            return env(NO, "您还未设置提现账号", NONE);
        }
        boolean share = "5".equals(r.p("accounttype"));
        String key = share ? "sharemoney" : "lessonmoney";
        BigDecimal m = dec(r.p("money"));
        if (m == null || m.signum() <= 0 || m.compareTo(dec(t.s(key))) > 0) {
            return env("1002", "提现金额超出可提现金额", NONE);
        }
        t.put(key, money(dec(t.s(key)).subtract(m)));
        if (share) {
            t.share.put("c8", money(dec(t.share.s("c8")).add(m)));
        }
        t.trans.add(0, rec("id", st.nextId(), "content", "提现-" + account[a * 2 + 1], "money", "-" + money(m),
                "accounttype", share ? "5" : "4", "createtime", Store.now()));
        return env(OK, "提现申请已提交", NONE);
    }

    private Object wxpay(Req r, Teacher t) {
        Rec o = rec("prepayid", "wx" + st.nextId() + token().substring(0, 8), "partnerid", "1900000109",
                "package", "Sign=WXPay", "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                "noncestr", token());
        o.put("sign", sign(o + r.p("money")));
        st.payments.add(rec("teacher", t.s("id"), "money", r.p("money"), "order", o.s("prepayid")));
        return ok(o);
    }

    private Object alipay(Req r, Teacher t) {
        String no = "F" + System.currentTimeMillis() + st.nextId();
        String info = "out_trade_no=" + no + "&total_amount=" + r.p("money") + "&subject=" + enc("罚款")
                + "&seller_id=stand-in";
        st.payments.add(rec("teacher", t.s("id"), "money", r.p("money"), "order", no));
        return ok(info + "&sign=" + sign(info));
    }

    private static String sign(String s) {
        return UUID.nameUUIDFromBytes(s.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
    }

    private Object ranking(Req r, Teacher t) {
        String city = r.p("cityid").isEmpty() ? t.s("cityid") : r.p("cityid");
        List<Teacher> all = st.teachers.values().stream().filter(x -> x.s("cityid").equals(city))
                .sorted(Comparator.comparing((Teacher x) -> dec(x.s("credit"))).reversed())
                .collect(Collectors.toList());
        List<Rec> list = new ArrayList<>();
        for (int i = 0; i < all.size() && i < 20; i++) {
            Teacher x = all.get(i);
            list.add(rec("id", x.s("id"), "ranking", String.valueOf(i + 1), "cardname", x.s("cardname"),
                    "credit", x.s("credit"), "head", x.s("head")));
        }
        int i = all.indexOf(t);
        String lack = "未参与本城市排名";
        if (i == 0) {
            lack = "您已是第一名";
        } else if (i > 0) {
            lack = "距上一名还差" + dec(all.get(i - 1).s("credit")).subtract(dec(t.s("credit")))
                    .stripTrailingZeros().toPlainString() + "分";
        }
        Rec my = rec("id", t.s("id"), "ranking", i < 0 ? "" : String.valueOf(i + 1), "head", t.s("head"),
                "cardname", t.s("cardname"), "credit", t.s("credit"), "lack", lack);
        return ok(rec("my", my, "list", list));
    }

    private Object searchList(Req r, Teacher t) {
        long now = System.currentTimeMillis() / 1000;
        List<Rec> open = st.orders.stream().filter(o -> o.end > now).sorted(Comparator.comparingLong(o -> o.end))
                .map(o -> orderView(o, t)).collect(Collectors.toList());
        return ok(page(open, r.p("page"), 10));
    }

    private Object searchInfo(Req r, Teacher t) {
        Order o = find(st.orders, "id", r.p("id"));
        return o == null ? env(NO, "订单不存在", blank(ORDER_KEYS).set("times", List.of()))
                : ok(orderView(o, t));
    }

    private Object grab(Req r, Teacher t) {
        Order o = find(st.orders, "id", r.p("id"));
        if (o == null) {
            return env(NO, "订单不存在", NONE);
        }
        if (o.end <= System.currentTimeMillis() / 1000) {
            return env(NO, "订单已过期", NONE);
        }
        if (!o.grabbers.add(t.s("id"))) {
            return env(NO, "您已抢过该订单", NONE);
        }
        return env(OK, "抢单成功", NONE);
    }

    private Object searchRemove(Req r, Teacher t) {
        Order o = find(st.orders, "id", r.p("id"));
        return o != null && o.grabbers.remove(t.s("id")) ? env(OK, "已取消抢单", NONE)
                : env(NO, "您未抢该订单", NONE);
    }

    private Object workList(Req r, Teacher t) {
        int size = Math.max(1, num(r.p("limitnum"), 10));
        boolean taught = "2".equals(r.p("type"));
        List<Lesson> ls = lessons(t).stream().filter(l -> l.s("type").equals(taught ? "2" : "1"))
                .collect(Collectors.toList());
        if (taught) {
            java.util.Collections.reverse(ls);
            return ok(page(ls, r.p("page"), size));
        }
        Map<String, List<Rec>> days = new LinkedHashMap<>();
        for (Lesson l : page(ls, r.p("page"), size)) {
            days.computeIfAbsent(l.s("date"), k -> new ArrayList<>()).add(l);
        }
        List<Rec> out = new ArrayList<>();
        days.forEach((date, list) -> out.add(rec("date", date, "list", list)));
        return ok(out);
    }

    private Object courseInfo(Req r, Teacher t) {
        Lesson l = lesson(t, r.p("id"));
        return l == null ? env(NO, "课程不存在", blank(COURSE_KEYS)) : ok(pick(l, COURSE_KEYS));
    }

    private Object courseStatu(Req r, Teacher t) {
        Lesson l = lesson(t, r.p("id"));
        if (l == null || !l.s("type").equals("1")) {
            return env(NO, "课程不存在或已完成", NONE);
        }
        l.set("type", "2", "status", "已完成", "teachercontent", "");
        BigDecimal fee = dec(l.s("teacherPrice"));
        t.put("lessonmoney", money(dec(t.s("lessonmoney")).add(fee)));
        t.fees.add(0, rec("id", st.nextId(), "name", l.s("studentname"), "grade", l.s("grade"),
                "subject", l.s("subject"), "price", money(fee), "createtime", Store.now()));
        t.trans.add(0, rec("id", st.nextId(), "content", "课时费-" + l.s("studentname"), "money", "+" + money(fee),
                "accounttype", "4", "createtime", Store.now()));
        return env(OK, "课程已完成", NONE);
    }

    private Object homework(Req r, Teacher t) {
        Lesson l = lesson(t, r.p("id"));
        if (l == null) {
            return env(NO, "课程不存在", NONE);
        }
        String key = "2".equals(r.p("type")) ? "homework" : "prehomework";
        l.put(key, r.p("content"));
        l.put(key + "pic", r.p("pic"));
        return env(OK, "提交成功", NONE);
    }

    private Object comment(Req r, Teacher t) {
        Lesson l = lesson(t, r.p("id"));
        if (l == null || !l.s("type").equals("2")) {
            return env(NO, "课程不存在或未完成", NONE);
        }
        if (r.p("teachercontent").trim().isEmpty()) {
            return env(NO, "请填写评价内容", NONE);
        }
        l.set("teachercomment", r.p("teachercomment"), "teachercontent", r.p("teachercontent"),
                "teacherlabel", r.p("teacherlabel"));
        return env(OK, "评价成功", NONE);
    }

    private Object classes(Req r, Teacher t) {
        String year = r.p("year");
        int month = num(r.p("mouth"), 0);
        List<Lesson> ls = lessons(t).stream().filter(l -> (year.isEmpty() || year.equals("全部")
                || l.s("date").startsWith(year + "-")) && (month == 0 || num(l.s("date").substring(5, 7), 0) == month))
                .collect(Collectors.toList());
        int total = 0;
        int ok = 0;
        for (Lesson l : ls) {
            total += num(l.s("hour"), 0);
            ok += l.s("type").equals("2") ? num(l.s("hour"), 0) : 0;
        }
        List<Rec> rows = new ArrayList<>();
        for (Lesson l : page(ls, r.p("page"), Math.max(1, num(r.p("limitnum"), 10)))) {
            String time = l.s("time");
            rows.add(rec("id", l.s("id"), "name", l.s("studentname"), "subject", l.s("subject"), "grade", l.s("grade"),
                    "date", l.s("date"), "startime", time.substring(0, 5), "endtime", time.substring(6),
                    "week", Store.week(LocalDate.parse(l.s("date"))), "times", time));
        }
        return ok(rec("info", rec("totalhour", String.valueOf(total), "okhour", String.valueOf(ok),
                "nohour", String.valueOf(total - ok)), "classes", rows));
    }

    private Object myStudent(Req r, Teacher t) {
        Set<String> ids = new LinkedHashSet<>();
        for (Lesson l : lessons(t)) {
            ids.add(l.s("studentid"));
        }
        List<Rec> out = new ArrayList<>();
        for (String id : ids) {
            out.add(pick(find(st.students, "studentid", id), "id", "name", "sex", "head", "studentid", "credit",
                    "longid", "phone"));
        }
        return ok(page(out, r.p("page"), Math.max(1, num(r.p("limitnum"), 10))));
    }

    private Object phoneCon(Req r) {
        return ok(rec("url", B + "/home/phone/bind?phone=" + enc(r.p("phone")) + "&otherphone="
                + enc(r.p("otherphone"))));
    }

    private Object headname(Req r) {
        Rec s = find(st.students, "longid", r.p("id"));
        return s == null ? env(NO, "学生不存在", rec("head", "", "nick", ""))
                : ok(rec("head", "/static/avatar/s" + s.s("id") + ".png", "nick", s.s("name")));
    }
}
