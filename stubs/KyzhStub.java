// KyzhStub: a plain stand-in of the platform's server and of the SY sign-in service, used by the tests
// and the demo. State lives in memory only. It bills nothing: every order stays unpaid.
// Run: java stubs/KyzhStub.java [port]   (default 18080, binds 127.0.0.1)
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.*;
import java.util.concurrent.Executors;
import static java.nio.charset.StandardCharsets.UTF_8;

public class KyzhStub {
    static final class User {
        String uid, account, password, nickName, realName = "", idCard = "";
        double balance = 0.0;
        final List<String[]> games = new ArrayList<>();
        final Map<Integer, String> giftCodes = new HashMap<>();
        final Map<String, Map<String, Object>> roles = new LinkedHashMap<>(); // by roleId
    }

    static final class Refusal extends RuntimeException {
        final int code;
        Refusal(int code, String msg) { super(msg); this.code = code; }
    }

    static final Random RND = new Random();
    static final Set<String> NEEDS_USER = Set.of("accounts", "userInfo", "editUserInfo", "voucherList",
            "giftList", "getGift", "rebateList", "rebateDetail", "pushRole", "pay");
    static final Map<String, User> usersByPhone = new HashMap<>(), usersByAccount = new HashMap<>();
    static final Map<String, User> tokens = new HashMap<>(), gameAccountOwners = new HashMap<>();
    static final Map<String, String> smsCodes = new HashMap<>(), syTokens = new HashMap<>();
    static final List<Map<String, Object>> orders = new ArrayList<>();
    static int port, nextUid = 10001, nextOrder = 1;

    static final List<Map<String, Object>> VOUCHERS = List.of(
            obj("id", 1, "name", "新人满减券", "money", "5", "endTime", "2030-12-31 23:59:59"),
            obj("id", 2, "name", "首充代金券", "money", "10", "endTime", "2030-12-31 23:59:59"),
            obj("id", 3, "name", "周末狂欢券", "money", "30", "endTime", "2030-06-30 23:59:59"));
    static final List<Map<String, Object>> GIFTS = List.of(
            obj("id", 1, "giftName", "新手礼包", "giftContent", "金币x1000，体力药水x5"),
            obj("id", 2, "giftName", "每日礼包", "giftContent", "钻石x50，经验卡x2"),
            obj("id", 3, "giftName", "豪华礼包", "giftContent", "坐骑碎片x10，金币x5000"));
    static final List<Map<String, Object>> SERVERS = List.of(
            obj("serverName", "双线1服 青云", "openTime", "2025-01-01 10:00"),
            obj("serverName", "双线2服 紫电", "openTime", "2025-02-01 10:00"),
            obj("serverName", "双线3服 惊雷", "openTime", "2025-03-01 10:00"));
    static final List<Map<String, Object>> REBATES = List.of(
            obj("id", 1, "rebateName", "单日充值返利", "awardContent", "单日累充满100元返元宝1000", "grantType", 1),
            obj("id", 2, "rebateName", "累计充值返利", "awardContent", "累充满500元送限定时装", "grantType", 2),
            obj("id", 3, "rebateName", "开服冲级返利", "awardContent", "开服七天内升到60级送金币", "grantType", 3));
    static final Map<Integer, Map<String, Object>> REBATE_DETAILS = Map.of(
            1, obj("awardExplain", "单日累计充值满100元，返还元宝1000", "startTime", "2025-01-01", "endTime", "2030-12-31",
                    "grantMode", "在盒子中申请", "rebateRemark", "<p>请在<b>次日</b>申请返利。</p>", "amount", "100元", "grantType", 1),
            2, obj("awardExplain", "活动期间累计充值满500元，赠送限定时装一套", "startTime", "2025-01-01", "endTime", "2030-12-31",
                    "grantMode", "联系客服发放", "rebateRemark", "<p>请联系<b>客服QQ</b>领取。</p>", "amount", "500元", "grantType", 2),
            3, obj("awardExplain", "开服七天内角色达到60级，赠送金币50000", "startTime", "2025-01-01", "endTime", "2030-12-31",
                    "grantMode", "系统自动发放", "rebateRemark", "<p>奖励将通过<b>游戏邮件</b>发放。</p>", "amount", "60级", "grantType", 3));
    static final List<Map<String, Object>> NOTICES = List.of(
            obj("title", "停服维护公告", "content", "本周四凌晨2点至6点停服维护，请提前下线。", "time", "2025-03-01 12:00"),
            obj("title", "新服开启公告", "content", "双线3服惊雷已开启，欢迎各位玩家加入。", "time", "2025-03-01 10:00"));

    public static void main(String[] args) throws IOException {
        port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", KyzhStub::handle);
        server.setExecutor(Executors.newSingleThreadExecutor());
        server.start();
        say("KyzhStub listening on " + port);
    }

    // Every answer goes out as HTTP 200; the outcome is the "code" inside the JSON.
    static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String body = new String(ex.getRequestBody().readAllBytes(), UTF_8);
        boolean sy = path.equals("/sy/") || path.equals("/sy");
        String msgKey = sy ? "info" : "msg", token = ex.getRequestHeaders().getFirst("token"), reply;
        try {
            Object data;
            if (path.equals("/lookup")) data = obj("url", "http://127.0.0.1:" + port + "/kyzh/");
            else if (path.startsWith("/kyzh/")) data = platform(path.substring(6), 
                    new JsonReader(body).object(), token);
            else if (sy) data = obj("val", signIn(parseForm(body)));
            else throw new Refusal(404, "接口不存在");
            reply = toJson(obj("code", 200, msgKey, "ok", "data", data));
        } catch (Refusal r) {
            reply = toJson(obj("code", r.code, msgKey, r.getMessage(), "data", null));
        } catch (IllegalArgumentException | IndexOutOfBoundsException e) { // unreadable body
            reply = toJson(obj("code", 400, msgKey, "请求格式错误", "data", null));
        }
        byte[] bytes = reply.getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    static synchronized Object platform(String name, Map<String, Object> in, String token) {
        User user = token == null ? null : tokens.get(token);
        if (user == null && NEEDS_USER.contains(name)) throw new Refusal(401, "请先登录");
        return switch (name) {
            case "sendCode" -> {
                String phone = str(in, "phone");
                if (!phone.matches("\\d{11}")) throw new Refusal(400, "手机号格式错误");
                String code = String.format("%06d", RND.nextInt(1_000_000));
                smsCodes.put(phone, code);
                say("SMS " + phone + " " + code);
                yield !usersByPhone.containsKey(phone);
            }
            case "phoneLogin" -> {
                String phone = str(in, "phone");
                if (!str(in, "captcha").equals(smsCodes.get(phone))) throw new Refusal(400, "验证码错误");
                User u = usersByPhone.get(phone);
                if (u == null) u = register(phone, str(in, "userPassword"));
                smsCodes.remove(phone);
                yield newSession(u);
            }
            case "pwdLogin" -> {
                User u = usersByAccount.get(str(in, "account"));
                if (u == null || !u.password.equals(str(in, "password"))) throw new Refusal(400, "账号或密码错误");
                yield newSession(u);
            }
            case "tokenLogin" -> {
                if (user == null) throw new Refusal(401, "登录已失效");
                yield obj("uid", user.uid, "token", token);
            }
            case "accounts" -> {
                List<Object> list = new ArrayList<>();
                for (String[] g : user.games) list.add(obj("id", g[0], "name", g[1]));
                yield list;
            }
            case "userInfo" -> obj("nickName", user.nickName, "account", user.account, "avatar", "",
                    "userBanlance", user.balance, "voucherNumber", VOUCHERS.size(),
                    "identityVerify", user.idCard.isEmpty() ? 1 : 2, "realName", user.realName, "idCard", user.idCard);
            case "qqAndUrl" -> obj("qqhuodong", 1, "qq", "800012345", "qqGoto", false,
                    "appUrl", "http://127.0.0.1:" + port + "/download/app.apk");
            case "editUserInfo" -> {
                String nick = str(in, "nickName").trim();
                int length = nick.codePointCount(0, nick.length());
                if (length < 1 || length > 12) throw new Refusal(400, "昵称长度为1到12个字");
                user.nickName = nick;
                yield null;
            }
            case "voucherList" -> page(VOUCHERS, in);
            case "giftList" -> {
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> gift : page(GIFTS, in)) {
                    Map<String, Object> item = new LinkedHashMap<>(gift);
                    item.put("giftbagCode", user.giftCodes.getOrDefault((Integer) gift.get("id"), ""));
                    list.add(item);
                }
                yield list;
            }
            case "getGift" -> {
                int id = integer(in, "giftId", 0);
                if (id < 1 || id > GIFTS.size()) throw new Refusal(404, "礼包不存在");
                yield user.giftCodes.computeIfAbsent(id, k -> "LB" + k + "-" + randomCode(6));
            }
            case "kaifuList" -> page(SERVERS, in);
            case "rebateList" -> REBATES;
            case "rebateDetail" -> {
                Map<String, Object> detail = REBATE_DETAILS.get(integer(in, "id", 0));
                if (detail == null) throw new Refusal(404, "返利不存在");
                yield detail;
            }
            case "noticeList" -> NOTICES;
            case "pushRole" -> {
                String roleName = str(in, "roleName"), roleId = str(in, "roleId");
                if (roleName.isEmpty() || roleId.isEmpty()) throw new Refusal(400, "角色信息不完整");
                user.roles.put(roleId, obj("gameAppId", str(in, "gameAppId"), "roleName", roleName, "roleId", roleId,
                        "roleLevel", str(in, "roleLevel"), "serverId", str(in, "serverId"),
                        "serverName", str(in, "serverName")));
                yield null;
            }
            case "pay" -> {
                String text = str(in, "money").trim();
                BigDecimal money = text.matches("\\d+(\\.\\d+)?") ? new BigDecimal(text) : BigDecimal.ZERO;
                if (money.signum() <= 0) throw new Refusal(400, "金额错误");
                String id = "P" + nextOrder++;
                orders.add(obj("orderId", id, "uid", user.uid, "gameAppId", str(in, "gameAppId"),
                        "money", money.toPlainString(), "gameOrderId", str(in, "orderId"), "status", "unpaid"));
                yield obj("orderId", id, "status", "unpaid");
            }
            default -> throw new Refusal(404, "接口不存在");
        };
    }

    static synchronized String signIn(Map<String, Object> in) {
        return switch (str(in, "method")) {
            case "login", "switchAccount" -> {
                String gameAccount = str(in, "user_id"), token = "SY" + UUID.randomUUID().toString().replace("-", "");
                if (!gameAccountOwners.containsKey(gameAccount)) throw new Refusal(400, "账号不存在");
                if (tokens.get(str(in, "token")) != gameAccountOwners.get(gameAccount)) throw new Refusal(401, "登录校验失败");
                syTokens.put(token, gameAccount);
                yield token;
            }
            case "certStatus" -> syUser(in).idCard.isEmpty() ? "0" : "1";
            case "certify" -> {
                User u = syUser(in);
                String name = str(in, "name").trim(), idNumber = str(in, "id_number").trim();
                if (name.isEmpty() || !idNumber.matches("\\d{17}[\\dX]")) {
                    throw new Refusal(400, "请填写正确的姓名和身份证号");
                }
                u.realName = name;
                u.idCard = idNumber;
                yield "1";
            }
            default -> throw new Refusal(400, "未知方法");
        };
    }

    static User register(String phone, String password) {
        if (password.isEmpty()) throw new Refusal(400, "新用户请设置密码");
        User u = new User();
        u.uid = String.valueOf(nextUid++);
        u.account = phone;
        u.password = password;
        u.nickName = "玩家" + phone.substring(7);
        u.games.add(new String[] {"g" + u.uid + "01", "小号1"});
        u.games.add(new String[] {"g" + u.uid + "02", "小号2"});
        for (String[] g : u.games) gameAccountOwners.put(g[0], u);
        usersByPhone.put(phone, u);
        usersByAccount.put(u.account, u);
        return u;
    }

    static Map<String, Object> newSession(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u);
        return obj("uid", u.uid, "token", token);
    }

    static User syUser(Map<String, Object> in) {
        String gameAccount = syTokens.get(str(in, "token"));
        if (gameAccount == null) throw new Refusal(401, "登录已失效");
        return gameAccountOwners.get(gameAccount);
    }

    static List<Map<String, Object>> page(List<Map<String, Object>> all, Map<String, Object> in) {
        int page = Math.max(1, integer(in, "page", 1)), size = Math.max(1, integer(in, "size", 10));
        int from = (int) Math.min(all.size(), (long) (page - 1) * size);
        return all.subList(from, (int) Math.min(all.size(), (long) from + size));
    }

    static String randomCode(int length) {
        String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < length; i++) b.append(alphabet.charAt(RND.nextInt(alphabet.length())));
        return b.toString();
    }

    static void say(String line) {
        System.out.println(line);
        System.out.flush();
    }

    // ---- input: flat JSON objects and form bodies, values read back as strings ----

    static String str(Map<String, Object> in, String key) {
        Object v = in.get(key);
        return v == null ? "" : v instanceof BigDecimal n ? n.toPlainString() : v.toString();
    }

    static int integer(Map<String, Object> in, String key, int fallback) {
        String v = str(in, key).trim();
        return v.matches("-?\\d{1,9}") ? Integer.parseInt(v) : fallback;
    }

    static Map<String, Object> parseForm(String body) {
        Map<String, Object> map = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                String key = URLDecoder.decode(pair.substring(0, eq), UTF_8);
                map.put(key, URLDecoder.decode(pair.substring(eq + 1), UTF_8));
            }
        }
        return map;
    }

    static final class JsonReader {
        final String s;
        int i;

        JsonReader(String s) { this.s = s; }

        Map<String, Object> object() {
            Map<String, Object> map = new HashMap<>();
            if (s.isBlank()) return map;
            expect('{');
            while (peek() != '}') {
                String key = string();
                expect(':');
                map.put(key, value());
                if (peek() != ',') break;
                i++;
            }
            expect('}');
            if (peek() != 0) throw new IllegalArgumentException("trailing text");
            return map;
        }

        Object value() {
            if (peek() == '"') return string();
            int start = i;
            while (i < s.length() && ",} \t\r\n".indexOf(s.charAt(i)) < 0) i++;
            String word = s.substring(start, i);
            return switch (word) {
                case "true", "false" -> Boolean.valueOf(word);
                case "null" -> null;
                default -> new BigDecimal(word);
            };
        }

        String string() {
            expect('"');
            StringBuilder b = new StringBuilder();
            char c;
            while ((c = s.charAt(i++)) != '"') {
                if (c == '\\') {
                    c = s.charAt(i++);
                    if (c == 'u') {
                        c = (char) Integer.parseInt(s.substring(i, i + 4), 16);
                        i += 4;
                    } else if ("nrtbf".indexOf(c) >= 0) {
                        c = "\n\r\t\b\f".charAt("nrtbf".indexOf(c));
                    }
                }
                b.append(c);
            }
            return b.toString();
        }

        char peek() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
            return i < s.length() ? s.charAt(i) : 0;
        }

        void expect(char c) {
            if (peek() != c) throw new IllegalArgumentException("expected " + c);
            i++;
        }
    }

    // ---- output ----

    static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int k = 0; k < keysAndValues.length; k += 2) map.put((String) keysAndValues[k], keysAndValues[k + 1]);
        return map;
    }

    static String toJson(Object v) {
        StringJoiner j;
        if (v == null) return "null";
        if (v instanceof String s) return quote(s);
        if (v instanceof Map<?, ?> map) {
            j = new StringJoiner(",", "{", "}");
            for (Map.Entry<?, ?> e : map.entrySet()) j.add(quote((String) e.getKey()) + ":" + toJson(e.getValue()));
        } else if (v instanceof List<?> list) {
            j = new StringJoiner(",", "[", "]");
            for (Object item : list) j.add(toJson(item));
        } else {
            return v.toString(); // numbers and booleans
        }
        return j.toString();
    }

    static String quote(String s) {
        StringBuilder b = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') b.append('\\').append(c);
            else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
            else b.append(c);
        }
        return b.append('"').toString();
    }
}
