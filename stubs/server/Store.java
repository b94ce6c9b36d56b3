package server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/** Stand-in API server state: teachers, students, orders, lessons and lists, seeded as shared/API.md section 3. */
final class Store {

    /** Placeholder for the request's base URL inside stored values; replaced when a reply is written. */
    static final String B = "{base}";
    static final String[] PRICES = {"citypriceone", "citypricetwo", "citypricethree", "citypricefour",
            "citypricefive", "citypricesix", "citypriceseven", "citypriceeight", "citypricenine", "citypriceten",
            "citypriceeleven", "citypricetwelve"};
    static final String[] GRADES = {"一年级", "二年级", "三年级", "四年级", "五年级", "六年级", "初中一年级", "初中二年级",
            "初中三年级", "高中一年级", "高中二年级", "高中三年级"};
    static final String[] SUBJECTS = {"语文", "数学", "英语", "物理", "化学", "生物", "历史", "地理", "政治"};
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    /** A record written as a JSON object, all values strings, lists or records. */
    static class Rec extends LinkedHashMap<String, Object> {
        String s(String key) {
            Object v = get(key);
            return v == null ? "" : v.toString();
        }

        Rec set(Object... kv) {
            for (int i = 0; i + 1 < kv.length; i += 2) {
                put((String) kv[i], kv[i + 1]);
            }
            return this;
        }
    }

    static final class Teacher extends Rec {
        String token = "";
        /** Grade value to subject values. */
        final Map<String, Set<String>> pairs = new LinkedHashMap<>();
        final List<Rec> certs = new ArrayList<>();
        final List<Rec> trans = new ArrayList<>();
        final List<Rec> fees = new ArrayList<>();
        final List<Rec> invitees = new ArrayList<>();
        final Rec accounts = new Rec();
        final Rec share = new Rec();
    }

    static final class Lesson extends Rec {
        Teacher owner;
    }

    static final class Order extends Rec {
        long end;
        final Set<String> grabbers = new LinkedHashSet<>();
    }

    final long started = System.currentTimeMillis() / 1000;
    final Map<String, Teacher> teachers = new LinkedHashMap<>();
    final List<Rec> students = new ArrayList<>();
    final List<Order> orders = new ArrayList<>();
    final List<Lesson> lessons = new ArrayList<>();
    final List<Rec> grades = new ArrayList<>();
    final List<Rec> labels = new ArrayList<>();
    final List<Rec> questions = new ArrayList<>();
    final List<Rec> goods = new ArrayList<>();
    final List<Rec> banners = new ArrayList<>();
    final List<Rec> payments = new ArrayList<>();
    /** Phone to {code, issue time ms} of the unused code. */
    final Map<String, Object[]> sms = new HashMap<>();
    final Map<String, String> lastSms = new HashMap<>();
    /** Upload name to {content type, bytes}. */
    final Map<String, Object[]> files = new HashMap<>();
    private int seq = 1000;

    Store() {
        seed();
    }

    static Rec rec(Object... kv) {
        return new Rec().set(kv);
    }

    String nextId() {
        return String.valueOf(++seq);
    }

    static BigDecimal dec(String s) {
        try {
            return new BigDecimal(s.trim());
        } catch (RuntimeException e) {
            return null;
        }
    }

    static String money(BigDecimal d) {
        return d.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static String now() {
        return LocalDateTime.now().format(MINUTE);
    }

    /** The first record whose key holds value, or null. */
    static <T extends Rec> T find(Collection<T> recs, String key, String value) {
        return recs.stream().filter(x -> x.s(key).equals(value)).findFirst().orElse(null);
    }

    Teacher byPhone(String phone) {
        return find(teachers.values(), "phone", phone);
    }

    @SuppressWarnings("unchecked")
    static String subjectLabel(Rec grade, String value) {
        Rec s = find((List<Rec>) grade.get("children"), "value", value);
        return s == null ? null : s.s("label");
    }

    /** A teacher with the defaults of a new sign-up. */
    Teacher newTeacher(String phone) {
        Teacher t = new Teacher();
        int n = teachers.size() + 1;
        t.set("id", String.valueOf(n), "teacherid", String.valueOf(10000000 + n), "phone", phone,
                "nick", "教师" + phone.substring(Math.max(0, phone.length() - 4)), "cardname", "", "sex", "",
                "credit", "80", "cityid", "1", "head", B + "/static/avatar/default.png", "education", "",
                "worktime", "0", "unit", "", "unittype", "", "unitlook", "0", "oneselfinfo", "", "teachertype", "",
                "cardstatu", "0", "educationstatu", "0", "senioritystatu", "0", "planhour", "0",
                "teachertohome", "0", "studenttohome", "0", "otheraddr", "0", "addr", "", "range", "10");
        for (String p : PRICES) {
            t.put(p, "100");
        }
        t.set("lessonmoney", "0.00", "sharemoney", "0.00");
        t.accounts.set("weixin", "", "zhifubao", "", "yinlian", "", "cardname", "");
        t.share.set("c2", "0.00", "c3", "0", "c5", "0", "c6", "0.00", "c8", "0.00");
        teachers.put(t.s("id"), t);
        return t;
    }

    private Teacher certified(String phone, String nick, String cardname, String sex, String credit) {
        Teacher t = newTeacher(phone);
        t.set("nick", nick, "cardname", cardname, "sex", sex, "credit", credit, "head", B + "/static/avatar/t"
                        + t.s("id") + ".png", "education", "大学本科", "worktime", "1420070400", "unit", "示例中学",
                "unittype", "中学", "unitlook", "1", "oneselfinfo",
                "从事初中数学与物理教学十年，善于因材施教，注重培养学生的思维能力和学习习惯，耐心细致。",
                "teachertype", "全职教师", "cardstatu", "2", "educationstatu", "2", "senioritystatu", "2",
                "planhour", "4", "teachertohome", "1", "studenttohome", "1", "otheraddr", "0",
                "addr", "北京市海淀区中关村大街1号", "range", "30");
        int[] prices = {80, 80, 90, 90, 100, 100, 120, 120, 140, 160, 180, 200};
        for (int i = 0; i < PRICES.length; i++) {
            t.put(PRICES[i], String.valueOf(prices[i]));
        }
        t.pairs.put("7", new LinkedHashSet<>(List.of("2", "4")));
        t.pairs.put("8", new LinkedHashSet<>(List.of("2")));
        t.accounts.put("cardname", cardname);
        return t;
    }

    private void seed() {
        for (int g = 1; g <= 12; g++) {
            List<Rec> children = new ArrayList<>();
            for (int s = 1; s <= (g >= 7 ? 9 : 3); s++) {
                children.add(rec("value", String.valueOf(s), "label", SUBJECTS[s - 1]));
            }
            grades.add(rec("value", String.valueOf(g), "label", GRADES[g - 1], "children", children));
        }
        String[] names = {"李华", "王芳", "赵强", "陈静", "刘洋"};
        for (int i = 1; i <= 5; i++) {
            students.add(rec("id", String.valueOf(i), "studentid", String.format("S%04d", i),
                    "longid", String.valueOf(20000000 + i), "name", names[i - 1], "sex", i % 2 == 1 ? "男" : "女",
                    "head", B + "/static/avatar/s" + i + ".png",
                    "credit", String.valueOf(88 + i * 2 + (i == 5 ? 2 : 0)),
                    "phone", "1390000000" + i, "addr", "北京市海淀区学院路" + (10 + i) + "号"));
        }
        Teacher t1 = certified("13800000001", "张老师", "张明", "男", "98");
        certified("13800000002", "李老师", "李娜", "女", "85").set("lessonmoney", "-50.00", "sharemoney", "0.00");
        String[][] rank = {{"王老师", "王伟", "99"}, {"赵老师", "赵敏", "97"}, {"钱老师", "钱进", "95"},
                {"孙老师", "孙丽", "93"}, {"周老师", "周杰", "90"}};
        for (int i = 0; i < rank.length; i++) {
            certified("1380000000" + (i + 3), rank[i][0], rank[i][1], i % 2 == 0 ? "男" : "女", rank[i][2]);
        }
        byPhone("13800000007").set("planhour", "0", "addr", "");
        // One teacher stopped at each work-tab gate (13810000001..08, city 2: out of the ranking): ID, then
        // education not sent / under review / refused, no planned hours, no grade-subject pair.
        String[][] gates = {{"cardstatu", "0"}, {"cardstatu", "1"}, {"cardstatu", "3"}, {"educationstatu", "0"},
                {"educationstatu", "1"}, {"educationstatu", "3"}, {"planhour", "0"}};
        for (int i = 0; i <= gates.length; i++) {
            Teacher t = certified("1381000000" + (i + 1), "吴老师", "吴" + "一二三四五六七八".charAt(i), "男", "80");
            t.put("cityid", "2");
            if (i < gates.length) {
                t.put(gates[i][0], gates[i][1]);
            } else {
                t.pairs.clear();
            }
        }
        t1.set("lessonmoney", "860.00", "sharemoney", "120.00");
        t1.accounts.put("zhifubao", "zhangming@example.com");
        t1.share.set("c2", "120.00", "c3", "12", "c5", "1", "c6", "10.00", "c8", "30.00");
        t1.certs.add(rec("id", nextId(), "name", "数学", "statu", "2", "pic", B + "/static/cert1.png"));
        t1.certs.add(rec("id", nextId(), "name", "物理", "statu", "1", "pic", B + "/static/cert2.png"));
        LocalDateTime now = LocalDateTime.now();
        for (int i = 0; i < 4; i++) {
            t1.invitees.add(rec("id", nextId(), "createtime", now.minusDays(3L * i + 1).format(MINUTE),
                    "phone", "137000000" + (11 + i), "money", "10.00"));
        }
        seedOrders();
        seedLessons(t1);
        String[] labelNames = {"认真听讲", "积极思考", "按时完成作业", "基础扎实", "表达清晰", "进步明显", "需加强练习", "注意力不集中"};
        for (int i = 0; i < labelNames.length; i++) {
            labels.add(rec("id", String.valueOf(i + 1), "name", labelNames[i]));
        }
        for (String q : new String[]{"功能异常", "使用体验", "订单问题", "提现问题", "其他"}) {
            questions.add(rec("name", q));
        }
        String[][] g = {{"新教师礼包", "首次接单奖励50元课时补贴"}, {"教材优惠券", "合作书店教材满100减20"},
                {"培训课程", "免费参加线上教学技能培训一次"}};
        for (int i = 0; i < g.length; i++) {
            goods.add(rec("id", String.valueOf(i + 1), "name", g[i][0], "content", g[i][1],
                    "url", B + "/web/welfare/" + (i + 1) + ".html", "validtime", "2024-12-31"));
        }
        for (int i = 1; i <= 2; i++) {
            banners.add(rec("pic", B + "/static/banner" + i + ".png", "url", B + "/web/active/" + i + ".html"));
        }
    }

    private void seedOrders() {
        int[] price = {80, 90, 100, 100, 120, 120, 140, 150, 160, 180, 190, 200};
        for (int i = 0; i < 12; i++) {
            Rec st = students.get(i % 5);
            Rec grade = grades.get(i);
            @SuppressWarnings("unchecked")
            List<Rec> subs = (List<Rec>) grade.get("children");
            int hour = 4 + i * 16 / 11;
            BigDecimal total = BigDecimal.valueOf((long) price[i] * hour);
            BigDecimal teacher = total.multiply(new BigDecimal("0.8"));
            LocalDate first = LocalDate.now().plusDays(i % 7 + 1);
            List<Rec> times = new ArrayList<>();
            for (int k = 0; k < i % 3 + 2; k++) {
                LocalDate d = first.plusDays(7L * k);
                times.add(rec("week", week(d), "date", d.format(DAY),
                        "time", i % 2 == 0 ? "09:00-11:00" : "14:00-16:00"));
            }
            Order o = new Order();
            o.end = started + 7200 + i * (3L * 86400 - 7200) / 11;
            o.set("id", String.valueOf(i + 1), "name", st.s("name"), "studentname", st.s("name"), "head", st.s("head"),
                    "studentid", st.s("studentid"), "credit", st.s("credit"), "grade", grade.s("label"),
                    "subject", subs.get(i % subs.size()).s("label"), "price", String.valueOf(price[i]),
                    "hour", String.valueOf(hour), "teacherPrice", money(teacher),
                    "platformPrice", money(total.subtract(teacher)), "endtime", String.valueOf(o.end),
                    "long", String.format(Locale.ROOT, "%.4f", 116.30 + i * 0.005),
                    "lat", String.format(Locale.ROOT, "%.4f", 39.98 - i * 0.004),
                    "startime", first.format(DAY) + "起 每周" + week(first) + (i % 2 == 0 ? "上午" : "下午"),
                    "addrinfo", st.s("addr"), "method", i % 2 == 0 ? "老师上门" : "学生上门", "people", "1",
                    "remark", i % 2 == 0 ? "希望老师耐心讲解基础知识" : "需要提高解题速度", "times", times);
            orders.add(o);
        }
        orders.get(0).grabbers.add("1");
        orders.get(1).grabbers.add("3");
    }

    private void seedLessons(Teacher t1) {
        String[][] pairs = {{"初中一年级", "数学"}, {"初中一年级", "物理"}, {"初中二年级", "数学"}};
        LocalDate today = LocalDate.now();
        for (int i = 0; i < 12; i++) {
            boolean taught = i >= 6;
            LocalDate d = taught ? today.minusDays(i - 5) : today.plusDays(i / 2 + 1);
            String time = i % 2 == 0 ? "09:00-11:00" : "14:00-16:00";
            Rec st = students.get(i % 5);
            Lesson l = new Lesson();
            l.owner = t1;
            l.set("id", String.valueOf(101 + i), "type", taught ? "2" : "1", "grade", pairs[i % 3][0],
                    "subject", pairs[i % 3][1], "head", st.s("head"), "addr", st.s("addr"), "price", "100",
                    "hour", "2", "teacherPrice", "160.00", "platformPrice", "40.00", "date", d.format(DAY),
                    "time", time, "startime", d.format(DAY) + " " + time.substring(0, 5),
                    "from", i % 2 == 0 ? "抢单" : "预约", "status", taught ? "已完成" : "待上课", "phone", st.s("phone"),
                    "studentid", st.s("studentid"), "studentname", st.s("name"), "name", st.s("name"),
                    "credit", st.s("credit"), "longid", st.s("longid"), "homework", "", "prehomework", "",
                    "teachercontent", i >= 9 ? "孩子上课认真，进步明显" : "", "teachercomment", i >= 9 ? "1" : "",
                    "teacherlabel", i >= 9 ? "1,6" : "", "long", String.format(Locale.ROOT, "%.4f", 116.31 + i * 0.003),
                    "lat", String.format(Locale.ROOT, "%.4f", 39.97 + i * 0.002),
                    "method", i % 2 == 0 ? "老师上门" : "学生上门",
                    "people", "1", "remark", "请提前十分钟到达");
            lessons.add(l);
            if (taught && i < 11) {
                t1.fees.add(rec("id", nextId(), "name", st.s("name"), "grade", l.s("grade"), "subject", l.s("subject"),
                        "price", "160.00", "createtime", d.format(DAY) + " " + time.substring(6)));
            }
        }
        String[][] tr = {{"课时费-" + students.get(1).s("name"), "+160.00", "4", "1"},
                {"邀请奖励", "+10.00", "5", "2"}, {"课时费-" + students.get(2).s("name"), "+160.00", "4", "3"},
                {"提现-支付宝", "-30.00", "5", "4"}, {"课时费-" + students.get(3).s("name"), "+160.00", "4", "5"}};
        for (String[] r : tr) {
            t1.trans.add(rec("id", nextId(), "content", r[0], "money", r[1], "accounttype", r[2],
                    "createtime", LocalDateTime.now().minusDays(Long.parseLong(r[3])).format(MINUTE)));
        }
    }

    static String week(LocalDate d) {
        return String.valueOf("一二三四五六日".charAt(d.getDayOfWeek().getValue() - 1));
    }
}
