/*
 * A stand-in for the lending platform's app API server, used by the tests and the start; not part
 * of the app.
 *
 * It answers the app's API calls with JSON in the shapes of the app's result classes, from a data
 * file it is given (loans, upcoming loans, transfers, banners, index figures, banks, provinces with
 * their cities, members, version) plus what it keeps in memory while it runs (sent codes,
 * registered members, opened accounts, bank-card tickets, bound cards, login macs). Every path is
 * answered both under "/app" (the main adapter's endpoint) and at the root (the "sp" adapter).
 * Only the JDK's com.sun.net.httpserver and Gson are used.
 */
package platform;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class PlatformServer {

    /** Calls answered only for a member whose uid/time/sign match the member's current mac. */
    private static final Set<String> SIGNED = Set.of(
            "/checkLoginSign.jhtml", "/getMembers.jhtml", "/openAccount.jhtml",
            "/bingCardBank.jhtml", "/bingCard.jhtml", "/bindingBankCardAdvance.jhtml",
            "/getRechargeInfo.jhtml", "/appRecharge.jhtml",
            "/getWithdrawInfo.jhtml", "/getSinaWithdrawCounterFee.jhtml", "/appWithdraw.jhtml",
            "/set_pay_password.jhtml", "/modify_pay_password.jhtml", "/find_pay_password.jhtml",
            "/handle_withhold_authority.jhtml");
    private static final String ERROR = "9999";

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    private final HttpServer server;
    private final String host;
    private final Data data;
    private final Map<String, List<Map<String, String>>> received = new HashMap<>();
    private final Map<String, String> sentCodes = new HashMap<>();   // phone -> last code sent
    private final Map<String, Ticket> tickets = new HashMap<>();     // ticket -> bank-card code request
    private int sequence = 1000;

    private PlatformServer(String dataJson) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        host = "http://127.0.0.1:" + server.getAddress().getPort();
        // "${host}" in the data stands for this server's address (image and page links).
        data = gson.fromJson(dataJson.replace("${host}", host), Data.class);
        for (Member m : data.members) {
            for (Card c : m.cards) {
                if (c.cardId == null) c.cardId = "C" + (++sequence);
                for (JsonObject b : data.banks) if (c.bankName == null && str(b, "cdeCode").equals(c.bankCode)) c.bankName = str(b, "cdeName");
            }
        }
        server.createContext("/", this::handle);
        server.setExecutor(null); // one dispatcher thread: requests are handled one at a time
        server.start();
    }

    public static PlatformServer start(String dataJson) throws IOException {
        return new PlatformServer(dataJson);
    }

    public static PlatformServer start(File dataFile) throws IOException {
        return start(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8));
    }

    public String host() {
        return host;
    }

    public void stop() {
        server.stop(0);
    }

    /** Query and form parameters of every request received on that path, in order. */
    public List<Map<String, String>> requests(String path) {
        synchronized (received) {
            List<Map<String, String>> list = received.get(path);
            return list == null ? List.of() : List.copyOf(list);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> q = new LinkedHashMap<>();
            parse(ex.getRequestURI().getRawQuery(), q);
            String contentType = ex.getRequestHeaders().getFirst("Content-Type");
            byte[] body = ex.getRequestBody().readAllBytes();
            if (contentType != null && contentType.contains("x-www-form-urlencoded")) {
                parse(new String(body, StandardCharsets.UTF_8), q);
            }
            synchronized (received) {
                received.computeIfAbsent(path, k -> new ArrayList<>()).add(Collections.unmodifiableMap(q));
            }
            String p = path.startsWith("/app/") ? path.substring(4) : path;
            if (p.equals("/appCaptchaImage.jhtml") || p.startsWith("/img/")) {
                send(ex, 200, "image/png", png(p + q.get("captId")));
                return;
            }
            if (p.startsWith("/pay/") || p.startsWith("/page/")) {
                send(ex, 200, "text/html; charset=UTF-8", page(p, q).getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonObject answer;
            synchronized (this) {
                answer = answer(p, q);
            }
            if (answer == null) answer = obj("code", "NotFound", "text", "没有这个接口: " + path); // ApiError
            send(ex, answer.has("status") ? 200 : 404, "application/json; charset=UTF-8", json(answer));
        } catch (Exception e) {
            send(ex, 500, "application/json; charset=UTF-8", json(obj("code", "ServerError", "text", String.valueOf(e))));
        }
    }

    private JsonObject answer(String p, Map<String, String> q) {
        Member m = null;
        if (SIGNED.contains(p)) {
            m = signedMember(q);
            if (m == null) return fail("1000", "登录超时，请重新登录");
        }
        switch (p) {
            case "/checkVersion.jhtml": return checkVersion(q);
            case "/getIndexInfo.jhtml": return indexInfo();
            case "/getBorrowListByIndex.jhtml": return list(data.loans, 1);
            case "/getBorrowList.jhtml": return list(sortLoans(q), page(q));
            case "/getBorrowInfoYgList.jhtml": return list(data.upcoming, page(q));
            case "/getAttornRecordListForPage.jhtml": return list(data.transfers, page(q));
            case "/getArea.jhtml": return reply("0000", "", null, areas(data.provinces));
            case "/getBanksCityByPid.jhtml": return cities(q.get("pid"));
            case "/appSendCode.jhtml": return sendCode(q);
            case "/appRegister.jhtml": return register(q);
            case "/checkLoginSign.jhtml": return checkLogin(m);
            case "/getMembers.jhtml": return members(m);
            case "/openAccount.jhtml": return openAccount(m, q);
            case "/bingCardBank.jhtml": return banks(m);
            case "/bingCard.jhtml": return cardCode(m, q);
            case "/bindingBankCardAdvance.jhtml": return bindCard(m, q);
            case "/getRechargeInfo.jhtml": return rechargeInfo(m);
            case "/appRecharge.jhtml": return recharge(m, q);
            case "/getWithdrawInfo.jhtml": return withdrawInfo(m, null);
            case "/getSinaWithdrawCounterFee.jhtml": return withdrawFee(m, q);
            case "/appWithdraw.jhtml": return withdraw(m, q);
            case "/set_pay_password.jhtml": return payPage(m, "setPayPassword");
            case "/modify_pay_password.jhtml": return payPage(m, "modifyPayPassword");
            case "/find_pay_password.jhtml": return payPage(m, "findPayPassword");
            case "/handle_withhold_authority.jhtml": return payPage(m, "withholdAuthority");
            default: return null;
        }
    }

    private JsonObject checkVersion(Map<String, String> q) {
        Map<String, String> v = data.version;
        boolean newer = compareVersions(v.get("versionNo"), q.get("nowVersionNo")) > 0;
        return reply("0000", "", obj("isUpgrade", newer ? "0" : "1", "upgradeType", v.getOrDefault("upgradeType", "1"),
                "remarks", v.getOrDefault("remarks", ""), "url", v.getOrDefault("url", "")), null);
    }

    static int compareVersions(String a, String b) {
        String[] x = a == null ? new String[0] : a.trim().split("\\.");
        String[] y = b == null ? new String[0] : b.trim().split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = decimal(i < x.length ? x[i] : "0").compareTo(decimal(i < y.length ? y[i] : "0"));
            if (c != 0) return c;
        }
        return 0;
    }

    private JsonObject indexInfo() {
        JsonObject r = obj("allInvestAmount", data.index.getOrDefault("allInvestAmount", "0"),
                "meanYield", data.index.getOrDefault("meanYield", "0"),
                "releaseTime", data.index.getOrDefault("releaseTime", ""), "newBorrowNo", data.upcoming.size());
        return reply("0000", "", r, gson.toJsonTree(data.banners).getAsJsonArray());
    }

    private static int page(Map<String, String> q) {
        try { return Math.max(1, Integer.parseInt(q.getOrDefault("pageNumber", "1").trim())); }
        catch (NumberFormatException e) { return 1; }
    }

    private JsonObject list(List<JsonObject> all, int page) {
        int size = data.pageSize > 0 ? data.pageSize : 4;
        long from = (long) (page - 1) * size;
        JsonArray arr = new JsonArray();
        for (long i = from; i < Math.min(all.size(), from + size); i++) arr.add(all.get((int) i));
        return reply("0000", "", null, arr);
    }

    private List<JsonObject> sortLoans(Map<String, String> q) {
        List<JsonObject> loans = new ArrayList<>(data.loans);
        String amount = q.getOrDefault("amountOrderBy", ""), rate = q.getOrDefault("rateOrderBy", "");
        String field = !amount.isEmpty() ? "borrowMoney" : !rate.isEmpty() ? "borrowInterestRate" : null;
        String order = !amount.isEmpty() ? amount : rate;
        if (field != null && (order.equals("0") || order.equals("1"))) {
            Comparator<JsonObject> c = Comparator.comparing(o -> decimal(str(o, field)));
            loans.sort(order.equals("0") ? c : c.reversed()); // stable: equal values keep data order
        }
        return loans;
    }

    private JsonArray areas(List<Area> areas) {
        JsonArray arr = new JsonArray();
        for (Area a : areas) arr.add(obj("id", a.id, "name", a.name));
        return arr;
    }

    private JsonObject cities(String pid) {
        for (Area p : data.provinces) {
            if (p.id.equals(pid)) return reply("0000", "", null, areas(p.cities));
        }
        return fail(ERROR, "没有这个省份");
    }

    private JsonObject sendCode(Map<String, String> q) {
        String phone = q.getOrDefault("phone", "");
        if (!phone.matches("1\\d{10}")) return fail(ERROR, "请输入正确的手机号码");
        if (q.getOrDefault("capt", "").isEmpty()) return fail(ERROR, "请输入图形验证码");
        if (memberByPhone(phone) != null) return fail(ERROR, "该手机号已注册");
        sentCodes.put(phone, data.smsCode);
        return reply("0000", "1".equals(q.get("type")) ? "语音验证码已发送" : "短信验证码已发送", null, null);
    }

    private JsonObject register(Map<String, String> q) {
        String phone = q.getOrDefault("phone", ""), password = q.getOrDefault("password", "");
        String inviter = q.getOrDefault("tjpphone", "");
        if (!phone.matches("1\\d{10}")) return fail(ERROR, "请输入正确的手机号码");
        if (password.isEmpty()) return fail(ERROR, "请输入密码");
        if (q.getOrDefault("capt", "").isEmpty()) return fail(ERROR, "请输入图形验证码");
        if (memberByPhone(phone) != null) return fail(ERROR, "该手机号已注册");
        String code = sentCodes.get(phone);
        if (code == null) return fail(ERROR, "请先获取短信验证码");
        if (!code.equals(q.get("phoneCode"))) return fail(ERROR, "短信验证码错误");
        if (!inviter.isEmpty() && memberByPhone(inviter) == null) {
            return fail("0001", "推荐人手机号" + inviter + "不存在，是否不填推荐人继续注册？");
        }
        sentCodes.remove(phone);
        Member m = new Member();
        do m.uid = String.valueOf(++sequence); while (data.members.stream().anyMatch(o -> m.uid.equals(o.uid)));
        m.mac = newMac();
        m.phone = phone;
        m.password = password;
        m.userName = phone;
        m.inviter = inviter;
        m.newcomerCoupon = true;
        data.members.add(m);
        return reply("0000", "注册成功", token(m), null);
    }

    private JsonObject token(Member m) {
        return obj("name", m.userName, "logo", m.userLogo, "mac", m.mac, "uid", m.uid, "isTrue", m.accountState());
    }

    private Member signedMember(Map<String, String> q) {
        String uid = q.get("uid"), time = q.get("time"), sign = q.get("sign");
        if (uid == null || time == null || sign == null || time.isEmpty()) return null;
        for (Member m : data.members) {
            if (uid.equals(m.uid)) return sign.equals(md5(uid + time + m.mac)) ? m : null;
        }
        return null;
    }

    private JsonObject checkLogin(Member m) {
        m.mac = newMac(); // only this mac signs from now on
        return reply("0000", "", obj("mac", m.mac, "isTrue", m.accountState()), null);
    }

    private JsonObject members(Member m) {
        JsonObject u = obj("realName", m.realName, "userName", m.userName, "idcard", m.idcard, "balance", m.balance,
                "dueAmount", m.dueAmount, "allAmount", m.allAmount, "integral", m.integral, "phone", m.phone,
                "userLogo", m.userLogo);
        if (!m.payPasswordSet) return reply("1001", "请先设置支付密码", u, null);
        if (!m.withholdAuthority) return reply("1002", "请先开通委托代扣授权", u, null);
        return reply("0000", "", u, null);
    }

    private JsonObject openAccount(Member m, Map<String, String> q) {
        String name = q.getOrDefault("realName", "").trim(), idcard = q.getOrDefault("idcard", "").trim();
        if (m.opened()) return fail(ERROR, "您已开通托管账户");
        if (name.isEmpty()) return fail(ERROR, "请输入真实姓名");
        if (!idcard.matches("\\d{17}[\\dXx]|\\d{15}")) return fail(ERROR, "请输入正确的身份证号码");
        for (Member o : data.members) {
            if (idcard.equalsIgnoreCase(o.idcard)) return fail(ERROR, "该身份证号已开户");
        }
        m.realName = name;
        m.idcard = idcard.toUpperCase();
        return reply("0000", "开户成功", token(m), null);
    }

    private JsonObject banks(Member m) {
        return reply("0000", "", obj("realName", m.realName, "idcard", m.idcard), gson.toJsonTree(data.banks).getAsJsonArray());
    }

    /** Checks the card form, "sends" a code to the card's phone and returns a ticket for it. */
    private JsonObject cardCode(Member m, Map<String, String> q) {
        Card c = new Card();
        String error = fillCard(m, c, q);
        if (error != null) return fail(ERROR, error);
        Ticket t = new Ticket();
        t.ticket = UUID.randomUUID().toString().replace("-", "");
        t.requestNo = "R" + (++sequence);
        t.uid = m.uid;
        t.card = c;
        tickets.put(t.ticket, t);
        sentCodes.put(c.bankPhone, data.smsCode);
        return reply("0000", "验证码已发送", obj("ticket", t.ticket, "request_no", t.requestNo), null);
    }

    private JsonObject bindCard(Member m, Map<String, String> q) {
        Card c = new Card();
        String error = fillCard(m, c, q);
        if (error != null) return fail(ERROR, error);
        Ticket t = tickets.get(q.getOrDefault("ticket", ""));
        if (t == null || !t.uid.equals(m.uid) || !t.requestNo.equals(q.get("request_no"))) {
            return fail(ERROR, "请先获取验证码");
        }
        if (!c.bankNo.equals(t.card.bankNo) || !c.bankPhone.equals(t.card.bankPhone) || !c.bankCode.equals(t.card.bankCode)) {
            return fail(ERROR, "银行卡信息与获取验证码时不一致");
        }
        if (!data.smsCode.equals(q.get("valid_code"))) return fail(ERROR, "验证码错误");
        tickets.remove(t.ticket);
        sentCodes.remove(c.bankPhone);
        c.cardId = "C" + (++sequence);
        m.cards.add(c);
        JsonObject r = obj("gotoType", m.newcomerCoupon ? "0" : "1");
        m.newcomerCoupon = false;
        return reply("0000", "绑卡成功", r, null);
    }

    /** Fills the card from the request; answers the message of the first wrong field, else null. */
    private String fillCard(Member m, Card c, Map<String, String> q) {
        if (!m.opened()) return "请先开通托管账户";
        c.bankCode = q.getOrDefault("bankCode", "");
        for (JsonObject b : data.banks) if (c.bankCode.equals(str(b, "cdeCode"))) c.bankName = str(b, "cdeName");
        if (c.bankName == null) return "请选择开户银行";
        Area province = find(data.provinces, q.get("bankProvince"));
        if (province == null) return "请选择开户省份";
        Area city = find(province.cities, q.get("bankCity"));
        if (city == null) return "请选择开户城市";
        c.bankProvince = province.name;
        c.bankCity = city.name;
        c.bankBranch = q.getOrDefault("bankBranch", "").trim();
        c.bankNo = q.getOrDefault("bankNo", "").replace(" ", "");
        c.bankPhone = q.getOrDefault("bankPhone", "");
        if (c.bankBranch.isEmpty()) return "请输入开户支行";
        if (!c.bankNo.matches("\\d{12,19}")) return "请输入正确的银行卡号";
        if (!c.bankPhone.matches("1\\d{10}")) return "请输入正确的银行预留手机号";
        for (Card o : m.cards) if (o.bankNo.equals(c.bankNo)) return "该银行卡已绑定";
        return null;
    }

    private static Area find(List<Area> areas, String nameOrId) {
        for (Area a : areas) if (a.name.equals(nameOrId) || a.id.equals(nameOrId)) return a;
        return null;
    }

    private JsonObject rechargeInfo(Member m) {
        JsonObject r = cardInfo(m);
        r.addProperty("msg", m.cards.isEmpty() ? "您还没有绑定银行卡" : "");
        return reply("0000", "", r, null);
    }

    private JsonObject recharge(Member m, Map<String, String> q) {
        String amount = q.getOrDefault("amount", "");
        if (!m.opened()) return fail(ERROR, "请先开通托管账户");
        if (!isAmount(amount)) return fail(ERROR, "请输入正确的充值金额");
        String error = cardError(m, q.get("cardId"));
        if (error != null) return fail(ERROR, error);
        return reply("0000", "", obj("rechargeUrl", payUrl("recharge", m, "amount", amount, "cardId", q.get("cardId"))), null);
    }

    private JsonObject withdrawInfo(Member m, String withdrawUrl) {
        JsonObject r = cardInfo(m);
        r.addProperty("withdrawAmount", m.withdrawable());
        r.addProperty("integral", m.integral);
        r.addProperty("withdrawUrl", withdrawUrl);
        return reply("0000", "", r, null);
    }

    /** Balance and the first bound card (empty fields when none). */
    private static JsonObject cardInfo(Member m) {
        Card c = m.cards.isEmpty() ? new Card() : m.cards.get(0);
        return obj("balance", m.balance, "bankNo", c.bankNo == null ? "" : c.bankNo,
                "bankName", c.bankName == null ? "" : c.bankName, "cardId", c.cardId == null ? "" : c.cardId);
    }

    private JsonObject withdrawFee(Member m, Map<String, String> q) {
        String error = withdrawError(m, q.getOrDefault("amount", ""));
        if (error != null) return fail(ERROR, error);
        return reply("0000", "", obj("fee", data.withdrawFee, "savFee", "0.00"), null);
    }

    private JsonObject withdraw(Member m, Map<String, String> q) {
        String amount = q.getOrDefault("amount", "");
        String error = withdrawError(m, amount);
        if (error == null) error = cardError(m, q.get("cardId"));
        if (error != null) return fail(ERROR, error);
        return withdrawInfo(m, payUrl("withdraw", m, "amount", amount, "cardId", q.get("cardId")));
    }

    private String withdrawError(Member m, String amount) {
        if (!m.opened()) return "请先开通托管账户";
        if (!isAmount(amount)) return "请输入正确的提现金额";
        if (new BigDecimal(amount).compareTo(decimal(m.withdrawable())) > 0) return "可提现金额不足";
        return null;
    }

    private static String cardError(Member m, String cardId) {
        if (m.cards.isEmpty()) return "请先绑定银行卡";
        for (Card c : m.cards) if (c.cardId.equals(cardId)) return null;
        return "银行卡不存在";
    }

    private JsonObject payPage(Member m, String kind) {
        return reply("0000", "", obj("content", payUrl(kind, m)), null);
    }

    private String payUrl(String kind, Member m, String... pairs) {
        StringBuilder b = new StringBuilder(host).append("/pay/").append(kind).append("?uid=").append(m.uid);
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            b.append('&').append(pairs[i]).append('=')
                    .append(URLEncoder.encode(pairs[i + 1] == null ? "" : pairs[i + 1], StandardCharsets.UTF_8));
        }
        return b.append("&orderNo=P").append(++sequence).toString();
    }

    /** A plain page standing for the payment partner's and the platform's web pages. */
    private static String page(String path, Map<String, String> q) {
        StringBuilder b = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>")
                .append(escape(path)).append("</title></head><body><h3>").append(escape(path)).append("</h3><ul>");
        q.forEach((k, v) -> b.append("<li>").append(escape(k)).append(" = ").append(escape(v)).append("</li>"));
        return b.append("</ul></body></html>").toString();
    }

    private JsonObject reply(String code, String msg, JsonElement infobj, JsonArray infoArr) {
        JsonObject o = new JsonObject();
        o.add("status", obj("code", code, "msg", msg));
        if (infobj != null) o.add("infobj", infobj);
        o.add("infoArr", infoArr != null ? infoArr : new JsonArray());
        return o;
    }

    /** A JSON object from name/value pairs (String or Number values). */
    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            if (kv[i + 1] instanceof Number) o.addProperty((String) kv[i], (Number) kv[i + 1]);
            else o.addProperty((String) kv[i], (String) kv[i + 1]);
        }
        return o;
    }

    private byte[] json(JsonElement e) {
        return gson.toJson(e).getBytes(StandardCharsets.UTF_8);
    }

    private JsonObject fail(String code, String msg) {
        return reply(code, msg, null, null);
    }

    private Member memberByPhone(String phone) {
        for (Member m : data.members) if (phone.equals(m.phone)) return m;
        return null;
    }

    private static boolean isAmount(String s) {
        return s != null && s.matches("\\d+(\\.\\d{1,2})?") && new BigDecimal(s).signum() > 0;
    }

    private static BigDecimal decimal(String s) {
        try { return new BigDecimal(s.trim().replace(",", "")); } catch (RuntimeException e) { return BigDecimal.ZERO; }
    }

    private static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String newMac() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    static String md5(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                b.append(String.format("%02x", x));
            }
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void parse(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
            String v = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8);
            into.putIfAbsent(k, v); // the first value wins (the API's own param before the app's common ones)
        }
    }

    private static String escape(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** A small striped PNG (captcha image, banner and loan pictures). */
    private static byte[] png(String seed) throws IOException {
        int h = seed.hashCode();
        BufferedImage img = new BufferedImage(90, 32, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 90; x++) {
            for (int y = 0; y < 32; y++) {
                img.setRGB(x, y, ((x / 6 + y / 8) % 2 == 0) ? (0xE0E0E0 ^ (h & 0x1F1F1F)) : (0x3060A0 ^ (h & 0x0F0F0F)));
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** The data file: see the fields below; lists of loans, transfers, banners and banks are copied as they are. */
    static final class Data {
        int pageSize = 4;
        String smsCode = "123456";     // the code the stand-in "sends" by SMS/voice and for bank cards
        String withdrawFee = "2.00";
        Map<String, String> version = new HashMap<>(); // versionNo, remarks, url, upgradeType
        Map<String, String> index = new HashMap<>();   // allInvestAmount, meanYield, releaseTime
        List<JsonObject> banners = new ArrayList<>();  // imageSrc, openUrl
        List<JsonObject> loans = new ArrayList<>();    // BorrowResult.Result fields
        List<JsonObject> upcoming = new ArrayList<>(); // BorrowResult.Result fields
        List<JsonObject> transfers = new ArrayList<>();// DebtResult.Result fields
        List<JsonObject> banks = new ArrayList<>();    // cdeCode, cdeName
        List<Area> provinces = new ArrayList<>();
        List<Member> members = new ArrayList<>();
    }

    static final class Area {
        String id = "", name = "";
        List<Area> cities = new ArrayList<>();
    }

    static final class Member {
        String uid, mac, phone = "", password = "", inviter = "", userName = "", userLogo = "";
        String realName = "", idcard = "";
        String balance = "0.00", integral = "0", allAmount = "0.00", dueAmount = "0.00", withdrawAmount;
        boolean payPasswordSet, withholdAuthority, newcomerCoupon;
        List<Card> cards = new ArrayList<>();

        boolean opened() {
            return idcard != null && !idcard.isEmpty();
        }

        /** isTrue: "1" account not opened, "2" opened without a bound card, "0" ready. */
        String accountState() {
            return !opened() ? "1" : cards.isEmpty() ? "2" : "0";
        }

        String withdrawable() {
            return withdrawAmount != null ? withdrawAmount : balance;
        }
    }

    static final class Card {
        String cardId, bankCode, bankName, bankNo, bankProvince, bankCity, bankBranch, bankPhone;
    }

    static final class Ticket {
        String ticket, requestNo, uid;
        Card card;
    }
}
