package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static server.ReplacementServer.ApiError;
import static server.ReplacementServer.Req;
import static server.ReplacementServer.bad;
import static server.ReplacementServer.map;

/** Devices, users, sessions, e-mail/SMS codes, personal tokens, app data refresh and push messages. */
final class Accounts {

    static final class Device {
        String token, ykKey, uuid, appVersion, platform, osVersion, deviceType, channel, lang, deviceModel, pushToken;
        String clientId = "";
        String fastLoginPhone;
        final Set<String> shownNotices = new HashSet<>();
    }

    static final class User {
        long id;
        String userName, passwordHash, mobile, email, userKey, surname, givenName, idType, idNumber, bankCode;
        long passwordChangedAt;
        boolean passwordExpired, deleted;

        String name() {
            return (surname == null ? "" : surname) + (givenName == null ? "" : givenName);
        }
    }

    static final class Session {
        String token, deviceToken;
        User user;
        long lastUsed, deleteConfirmedAt;
    }

    /** A code sent by e-mail or SMS. ref ties it to a personal token, an account or a device. */
    static final class Code {
        String id, address, type, code, ref;
        long sentAt;
        boolean used;
    }

    /** personalToken / identityToken: a short-lived grant for one account flow (reset, register, rebind). */
    static final class PersonalToken {
        String token, temporaryToken, purpose;
        User user;
        long created;
        boolean passwordConfirmed, verified;
        String verifiedType, verifiedAddress;
        String surname, givenName, idType, idNumber, bankCode;
    }

    static final class Message {
        int id;
        String target, title, content, pm, sendTime;
        final Set<String> deliveredTo = new HashSet<>();
    }

    private final ReplacementServer srv;
    private final Data data;
    private final Map<String, Device> devices = new HashMap<>();
    private final List<User> users = new ArrayList<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, String> endedSessions = new HashMap<>();
    private final List<Code> codes = new ArrayList<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    private final Map<String, PersonalToken> tokens = new HashMap<>();
    private final Map<String, String> mails = new HashMap<>();
    private final List<Message> messages = new ArrayList<>();
    private long nextUserId = 10001;
    private int nextMessageId = 1;

    Accounts(ReplacementServer srv) {
        this.srv = srv;
        this.data = srv.data;
    }

    void loadSeedUsers() {
        for (Data.UserSeed s : data.users) {
            User u = createUser(s.userName, s.password, s.mobile, s.email);
            u.surname = s.surname;
            u.givenName = s.givenName;
            u.idType = s.idType;
            u.idNumber = s.idNumber;
            u.bankCode = s.bankCode;
            srv.personal.seed(u, s);
        }
    }

    // ------------------------------------------------------------------ lookups used by the other parts

    private static long now() {
        return System.currentTimeMillis();
    }

    private long minutes(int m) {
        return m * 60000L;
    }

    /** The registered device that sent the request (header or cookie DeviceToken), else 403 500003. */
    Device device(Req r) {
        Device d = devices.get(r.deviceToken());
        if (d == null) {
            throw new ApiError(403, "500003", "设备信息无效，请重新启动应用");
        }
        String clientId = r.header("clientid");
        if (!clientId.isEmpty()) {
            d.clientId = clientId;
        }
        return d;
    }

    /** The live session of the request's AccessToken, else 401 with code "1" or "2". */
    Session session(Req r) {
        String token = r.accessToken();
        if (token.isEmpty()) {
            throw new ApiError(401, "1", "请先登录");
        }
        Session s = sessions.get(token);
        if (s == null) {
            String reason = endedSessions.get(token);
            if (reason != null) {
                throw new ApiError(401, "2", reason);
            }
            throw new ApiError(401, "1", "非法访问");
        }
        if (now() - s.lastUsed > minutes(data.settings.sessionTimeoutMinutes)) {
            end(s, "登录已超时，请重新登录");
            throw new ApiError(401, "2", "登录已超时，请重新登录");
        }
        String deviceToken = r.deviceToken();
        if (!deviceToken.isEmpty() && !deviceToken.equals(s.deviceToken)) {
            throw new ApiError(401, "1", "非法访问");
        }
        s.lastUsed = now();
        return s;
    }

    /** The session if the request carries a live one of this device, else null (for calls that work logged out). */
    Session optionalSession(Req r) {
        Session s = liveSession(r.accessToken());
        if (s == null || (!r.deviceToken().isEmpty() && !r.deviceToken().equals(s.deviceToken))) {
            return null;
        }
        s.lastUsed = now();
        return s;
    }

    Session liveSession(String token) {
        Session s = sessions.get(token);
        return s != null && now() - s.lastUsed <= minutes(data.settings.sessionTimeoutMinutes) ? s : null;
    }

    boolean loggedInOnDevice(String userName, Device d) {
        for (Session s : sessions.values()) {
            if (s.deviceToken.equals(d.token) && s.user.userName.equals(userName) && liveSession(s.token) != null) {
                return true;
            }
        }
        return false;
    }

    private void end(Session s, String reason) {
        sessions.remove(s.token);
        endedSessions.put(s.token, reason);
    }

    void endSessions(User u, String reason) {
        for (Session s : new ArrayList<>(sessions.values())) {
            if (s.user == u) {
                end(s, reason);
            }
        }
    }

    User userByName(String userName) {
        User u = findUser(userName);
        if (u == null) {
            throw new IllegalArgumentException("no such user: " + userName);
        }
        return u;
    }

    /** By account name, mobile or e-mail. */
    private User findUser(String name) {
        for (User u : users) {
            if (!u.deleted && (name.equals(u.userName) || name.equals(u.mobile) || name.equalsIgnoreCase(u.email))) {
                return u;
            }
        }
        return null;
    }

    private User userWith(String type, String address) {
        for (User u : users) {
            if (!u.deleted && same(address, "email".equals(type) ? u.email : u.mobile)) {
                return u;
            }
        }
        return null;
    }

    private static boolean same(String a, String b) {
        return a != null && b != null && !a.isEmpty() && a.trim().equalsIgnoreCase(b.trim());
    }

    String lastCode(String account) {
        return lastCodes.get(account == null ? "" : account.trim().toLowerCase(Locale.ROOT));
    }

    String lastMail(String address) {
        return mails.get(address == null ? "" : address.trim().toLowerCase(Locale.ROOT));
    }

    void recordMail(String address, String text) {
        mails.put(address.trim().toLowerCase(Locale.ROOT), text);
    }

    private User createUser(String userName, String password, String mobile, String email) {
        User u = new User();
        u.id = nextUserId++;
        u.userName = userName;
        u.userKey = ReplacementServer.randomHex(32);
        u.mobile = mobile == null ? "" : mobile;
        u.email = email == null ? "" : email;
        setPassword(u, password);
        users.add(u);
        return u;
    }

    private void setPassword(User u, String password) {
        u.passwordHash = hash(u, password);
        u.passwordChangedAt = now();
        u.passwordExpired = false;
    }

    private static String hash(User u, String password) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] d = md.digest((u.userKey + ":" + password).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private boolean passwordMatches(User u, String password) {
        return u.passwordHash.equals(hash(u, password));
    }

    private static void checkPasswordFormat(String pw) {
        if (pw == null || !pw.matches("[\\x21-\\x7e]{6,20}") || !pw.matches(".*[A-Za-z].*") || !pw.matches(".*\\d.*")) {
            throw bad("500009", "密码须为6-20位字母和数字的组合");
        }
    }

    static int compareVersions(String a, String b) {
        String[] x = (a == null ? "0" : a).split("\\.");
        String[] y = (b == null ? "0" : b).split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parseIntOr(x[i]) : 0;
            int q = i < y.length ? parseIntOr(y[i]) : 0;
            if (p != q) {
                return p < q ? -1 : 1;
            }
        }
        return 0;
    }

    private static int parseIntOr(String s) {
        try {
            return Integer.parseInt(s.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ------------------------------------------------------------------ device, app data, notices, messages

    Object deviceToken(Req r) {
        String appVersion = r.str("appVersion");
        String uuid = r.str("uuid");
        if (appVersion.isEmpty() || uuid.isEmpty()) {
            throw bad("400001", "设备信息不完整");
        }
        Device d = devices.get(r.deviceToken());
        if (d == null) {
            for (Device other : devices.values()) {
                if (uuid.equals(other.uuid)) {
                    d = other;
                }
            }
        }
        if (d == null) {
            d = new Device();
            d.token = ReplacementServer.randomHex(32);
            d.ykKey = ReplacementServer.randomHex(32);
            devices.put(d.token, d);
        }
        d.uuid = uuid;
        d.appVersion = appVersion;
        d.platform = r.str("platform");
        d.deviceType = r.str("deviceType");
        d.osVersion = r.str("osVersion");
        d.channel = r.str("channel");
        d.lang = r.str("lang");
        d.deviceModel = r.str("deviceModel");
        d.pushToken = r.str("pushToken");
        if (!r.header("clientid").isEmpty()) {
            d.clientId = r.header("clientid");
        }
        return map("deviceToken", d.token, "ykKey", d.ykKey);
    }

    Object appUpdate(Req r) {
        Device d = device(r);
        Map<String, String> since = new HashMap<>();
        for (JsonElement e : r.array("dataUpdate")) {
            if (e.isJsonObject()) {
                since.put(ReplacementServer.str(e.getAsJsonObject(), "type"), ReplacementServer.str(e.getAsJsonObject(), "updateTime"));
            }
        }
        Data.AppInfo app = data.settings.app;
        Map<String, Object> appVersion = app.latestVersion == null ? null : map(
                "available", compareVersions(d.appVersion, app.minVersion) >= 0,
                "isLatestVersion", compareVersions(d.appVersion, app.latestVersion) >= 0,
                "latestVersion", app.latestVersion,
                "description", app.description,
                "downloadUrl", r.base() + "/download/" + app.apk);
        List<Map<String, Object>> pics = new ArrayList<>();
        for (Data.Banner b : data.banners) {
            pics.add(map("url", r.base() + "/pics/banner-" + b.id + ".png", "link", r.base() + "/h5/" + b.page, "title", b.title));
        }
        List<Map<String, Object>> ffps = new ArrayList<>();
        for (Data.Ffp f : data.ffps.values()) {
            ffps.add(map("code", f.code, "name", f.name, "regularExpression", f.regularExpression));
        }
        String bankSince = since.containsKey("bank") && since.get("bank").length() == 14 ? since.get("bank") : "19700101000000";
        List<Map<String, Object>> banks = new ArrayList<>();
        String newest = bankSince;
        for (Data.Bank b : data.banks) {
            if (b.updateTime.compareTo(newest) > 0) {
                newest = b.updateTime;
            }
            if (b.updateTime.compareTo(bankSince) <= 0) {
                continue;
            }
            boolean known = b.createTime.compareTo(bankSince) <= 0;
            if (b.deleted && !known) {
                continue;
            }
            banks.add(map("id", b.id, "bankName", b.bankName, "pinyin", b.pinyin, "cardbin", b.cardbin,
                    "isUpdate", known && !b.deleted ? "1" : "0", "isDelete", b.deleted ? "1" : "0"));
        }
        Map<String, Object> bankData = map("hasUpdate", !banks.isEmpty(), "updateTime", newest, "banks", banks);
        return map("appVersion", appVersion, "indexPics", pics, "ffpInfos", ffps, "bankData", bankData);
    }

    Object popContent(Req r) {
        Device d = device(r);
        Data.Notice n = data.settings.popNotice;
        String today = LocalDate.now().toString();
        if (n != null && !d.shownNotices.contains(n.id) && today.compareTo(n.from) >= 0 && today.compareTo(n.to) <= 0) {
            d.shownNotices.add(n.id);
            return map("pop", true, "title", n.title, "content", n.content);
        }
        return map("pop", false, "title", "", "content", "");
    }

    void setPopNotice(String title, String content) {
        Data.Notice n = new Data.Notice();
        n.id = "N" + now();
        n.title = title;
        n.content = content;
        n.from = LocalDate.now().toString();
        n.to = LocalDate.now().plusDays(30).toString();
        data.settings.popNotice = n;
    }

    String pushMessage(String target, String title, String content, String pm) {
        Message m = new Message();
        m.id = nextMessageId++;
        m.target = target;
        m.title = title;
        m.content = content;
        m.pm = pm == null ? "{}" : pm;
        m.sendTime = ReplacementServer.format(now(), "yyyy-MM-dd HH:mm:ss");
        messages.add(m);
        return String.valueOf(m.id);
    }

    private boolean addressedTo(Message m, Device d) {
        if (m.target == null || m.target.isEmpty() || m.target.equals(d.token)) {
            return true;
        }
        return loggedInOnDevice(m.target, d);
    }

    /**
     * Whether message push is open for the device: "1" once its push client id is known (header clientid, kept by
     * device()), else "0". The app shows its message entry on the home only for "1", whether or not a message waits.
     */
    Object checkMsgPush(Req r) {
        Device d = device(r);
        return map("result", d.clientId == null || d.clientId.isEmpty() ? "0" : "1");
    }

    /** The messages not yet fetched by this device; fetching marks them delivered. */
    Object queryMsgList(Req r) {
        Device d = device(r);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Message m : messages) {
            if (!addressedTo(m, d) || m.deliveredTo.contains(d.token)) {
                continue;
            }
            m.deliveredTo.add(d.token);
            JsonObject pm = new JsonObject();
            try {
                JsonElement e = JsonParser.parseString(m.pm);
                if (e.isJsonObject()) {
                    pm = e.getAsJsonObject();
                }
            } catch (RuntimeException ignored) {
                // pm kept as sent
            }
            list.add(map("id", m.id, "msgId", String.valueOf(m.id), "messageId", "MSG" + m.id, "title", m.title,
                    "content", m.content, "sendTime", m.sendTime, "isRead", 0, "pm", m.pm,
                    "orderNo", ReplacementServer.str(pm, "orderNo"), "announcementId", ReplacementServer.str(pm, "announcementId")));
        }
        return map("messages", list);
    }

    // ------------------------------------------------------------------ log-in, user, password

    Object login(Req r) {
        Device d = device(r);
        String name = r.str("userName");
        String password = r.str("password");
        if (name.isEmpty() || password.isEmpty()) {
            throw bad("400001", "请输入用户名和密码");
        }
        User u = findUser(name);
        if (u == null) {
            throw bad("500020", "账号不存在");
        }
        if (!passwordMatches(u, password)) {
            throw bad("500008", "用户名或密码错误");
        }
        endSessions(u, "您的账号已在其他设备登录，请重新登录");
        Session s = new Session();
        s.token = ReplacementServer.randomHex(32);
        s.user = u;
        s.deviceToken = d.token;
        s.lastUsed = now();
        sessions.put(s.token, s);
        r.setCookies.add("AccessToken=" + s.token + "; Path=/");
        return map("accessToken", s.token, "userName", u.userName, "userId", String.valueOf(u.id), "userKey", u.userKey,
                "mobile", u.mobile, "email", u.email, "name", u.name());
    }

    Object loginUser(Req r) {
        User u = session(r).user;
        PersonalToken t = newToken("rebind", u);
        return map("userId", String.valueOf(u.id), "userName", u.userName, "name", u.name(), "mobile", u.mobile,
                "email", u.email, "userKey", u.userKey, "idType", u.idType, "idNumber", mask(u.idNumber),
                "personalToken", t.token);
    }

    static String mask(String s) {
        if (s == null || s.length() < 9) {
            return s;
        }
        StringBuilder sb = new StringBuilder(s.substring(0, 4));
        for (int i = 4; i < s.length() - 4; i++) {
            sb.append('*');
        }
        return sb.append(s.substring(s.length() - 4)).toString();
    }

    Object passwordExpiry(Req r) {
        User u = session(r).user;
        boolean expired = u.passwordExpired
                || now() - u.passwordChangedAt > data.settings.passwordMaxAgeDays * 86400000L;
        return map("result", expired ? "0" : "1");
    }

    Object editPassword(Req r) {
        User u = session(r).user;
        String oldPassword = r.str("oldPassword");
        String newPassword = r.str("newPassword");
        if (!passwordMatches(u, oldPassword)) {
            throw bad("500008", "原密码错误");
        }
        checkPasswordFormat(newPassword);
        if (oldPassword.equals(newPassword)) {
            throw bad("500010", "新密码不能与原密码相同");
        }
        setPassword(u, newPassword);
        endSessions(u, "密码已修改，请重新登录");
        return map("success", "success");
    }

    /** Confirms the password for a rebind personal token (then a code to the new address). */
    Object checkPassword(Req r) {
        User u = session(r).user;
        PersonalToken t = token(r.str("personalToken"));
        if (!"rebind".equals(t.purpose) || t.user != u) {
            throw bad("500023", "较长时间未操作，请重试");
        }
        String id = r.str("id");
        if (!id.isEmpty() && !id.equals(String.valueOf(u.id))) {
            throw new ApiError(401, "1", "非法访问");
        }
        if (!passwordMatches(u, r.str("password"))) {
            throw bad("500008", "密码错误");
        }
        t.passwordConfirmed = true;
        return map("success", "success", "personalToken", t.token);
    }

    /** Confirms the password before deleting the account. */
    Object checkPassword2(Req r) {
        Session s = session(r);
        if (!passwordMatches(s.user, r.str("password"))) {
            throw bad("500008", "密码错误");
        }
        s.deleteConfirmedAt = now();
        return map("statusCode", "0", "errorMessage", "");
    }

    /** Password check of the gesture / fingerprint lock settings. */
    Object urlCheckPassword(Req r) {
        User u = session(r).user;
        if (!passwordMatches(u, r.str("password"))) {
            throw bad("500008", "密码错误");
        }
        return map("code", "0", "message", "密码正确", "msg", "密码正确");
    }

    /** DELETE getloginuser: needs checkpassword2 and a code sent (getnotecodep without personalToken) to the account. */
    Object deleteAccount(Req r) {
        Session s = session(r);
        User u = s.user;
        if (now() - s.deleteConfirmedAt > minutes(data.settings.tokenValidMinutes)) {
            throw bad("500024", "请先验证登录密码");
        }
        String type = authType(r);
        useCode(r.str(type + "AuthCodeID"), r.str(type + "AuthCode"), "account:" + u.id);
        u.deleted = true;
        srv.personal.removeUser(u.id);
        endSessions(u, "账号已注销");
        return map("success", "success");
    }

    // ------------------------------------------------------------------ register, forgotten password, codes

    Object registerIdentity(Req r) {
        device(r);
        String surname = r.str("surname");
        String givenName = r.str("givenName");
        String certType = r.str("certType");
        String certNo = r.str("certNo").toUpperCase(Locale.ROOT);
        String bankCode = r.str("bankCode");
        if (surname.isEmpty() || givenName.isEmpty()) {
            throw bad("400008", "请输入姓名");
        }
        if ((surname + givenName).length() > 18) {
            throw bad("400009", "姓名不能超过18个字");
        }
        if (!ReplacementServer.isChineseName(surname)) {
            throw bad("400133", "姓氏须为中文");
        }
        if (!ReplacementServer.isChineseName(givenName)) {
            throw bad("400134", "名字须为中文");
        }
        if (!data.idTypes.register.contains(certType)) {
            throw bad("400010", "请选择证件类型");
        }
        if (!Personal.validIdNumber(certType, certNo)) {
            throw bad("400010", data.idTypes.names.get(certType) + "号码有误");
        }
        if ("sfz".equals(certType) && LocalDate.parse(Personal.birthdayOf(certNo)).plusYears(18).isAfter(LocalDate.now())) {
            throw bad("400010", "未满18周岁不能注册");
        }
        for (User u : users) {
            if (!u.deleted && certType.equals(u.idType) && certNo.equalsIgnoreCase(u.idNumber)) {
                throw bad("400010", "该证件已注册");
            }
        }
        if (bankCode.isEmpty()) {
            throw bad("400011", "请选择发卡银行");
        }
        if (data.bank(bankCode) == null) {
            throw bad("400012", "发卡银行不存在");
        }
        PersonalToken t = newToken("register", null);
        t.surname = surname;
        t.givenName = givenName;
        t.idType = certType;
        t.idNumber = certNo;
        t.bankCode = bankCode;
        return map("identityToken", t.token);
    }

    Object userIdentity(Req r) {
        device(r);
        String type = "email".equals(r.str("type")) ? "email" : "mobile";
        String address = r.str(type);
        checkAddress(type, address);
        User u = userWith(type, address);
        if (u == null) {
            throw bad("500020", "email".equals(type) ? "该邮箱尚未注册" : "该手机号尚未注册");
        }
        PersonalToken t = newToken("reset", u);
        t.temporaryToken = ReplacementServer.randomHex(32);
        return map("personalToken", t.token, "temporaryToken", t.temporaryToken);
    }

    private static void checkAddress(String type, String address) {
        if ("email".equals(type) && !ReplacementServer.isEmail(address)) {
            throw bad("400029", "请输入正确的邮箱地址");
        }
        if ("mobile".equals(type) && !ReplacementServer.isMobile(address)) {
            throw bad("400028", "请输入正确的手机号");
        }
    }

    private static String authType(Req r) {
        String t = r.str("authCodeType");
        if ("email".equals(t) || "mobile".equals(t)) {
            return t;
        }
        return r.has("email") || r.has("emailAuthCodeID") ? "email" : "mobile";
    }

    private static String label(String type) {
        return "email".equals(type) ? "邮箱" : "手机号";
    }

    private PersonalToken newToken(String purpose, User u) {
        PersonalToken t = new PersonalToken();
        t.token = ReplacementServer.randomHex(32);
        t.purpose = purpose;
        t.user = u;
        t.created = now();
        tokens.put(t.token, t);
        return t;
    }

    private PersonalToken token(String token) {
        PersonalToken t = tokens.get(token);
        if (t != null && (now() - t.created > minutes(data.settings.tokenValidMinutes) || (t.user != null && t.user.deleted))) {
            tokens.remove(token);
            t = null;
        }
        if (t == null) {
            throw bad("500023", "较长时间未操作，请重试");
        }
        return t;
    }

    private PersonalToken byTemporaryToken(String temporaryToken) {
        for (PersonalToken t : tokens.values()) {
            if (temporaryToken.equals(t.temporaryToken)) {
                return token(t.token);
            }
        }
        throw bad("500023", "较长时间未操作，请重试");
    }

    private Code sendCode(String address, String type, String ref) {
        Code c = new Code();
        c.id = ReplacementServer.randomHex(32);
        c.code = ReplacementServer.randomDigits(6);
        c.address = address.trim();
        c.type = type;
        c.ref = ref;
        c.sentAt = now();
        codes.add(c);
        lastCodes.put(c.address.toLowerCase(Locale.ROOT), c.code);
        return c;
    }

    private static Map<String, Object> codeAnswer(Code c) {
        return "email".equals(c.type) ? map("emailAuthCodeID", c.id, "email", c.address)
                : map("mobileAuthCodeID", c.id, "mobile", c.address);
    }

    private Code useCode(String id, String code, String ref) {
        Code found = null;
        for (Code c : codes) {
            if (c.id.equals(id) && c.ref.equals(ref)) {
                found = c;
            }
        }
        if (found == null) {
            throw bad("500025", "验证码错误");
        }
        if (found.used || now() - found.sentAt > minutes(data.settings.codeValidMinutes)) {
            throw bad("500026", "验证码已过期，请重新获取");
        }
        if (!found.code.equals(code)) {
            throw bad("500025", "验证码错误");
        }
        found.used = true;
        return found;
    }

    /** getnotecodep: a code to an e-mail/mobile, for a personal token's flow or (no token) to the logged-in account. */
    Object sendCode(Req r) {
        device(r);
        String type = authType(r);
        String address = r.str(type);
        String tokenValue = r.str("personalToken");
        if (tokenValue.isEmpty()) {
            User u = session(r).user;
            String own = "email".equals(type) ? u.email : u.mobile;
            if (own == null || own.isEmpty()) {
                throw bad("400021", "账号未绑定" + label(type));
            }
            if (!address.isEmpty() && !same(address, own)) {
                throw bad("400021", "与账号绑定的" + label(type) + "不一致");
            }
            return codeAnswer(sendCode(own, type, "account:" + u.id));
        }
        checkAddress(type, address);
        PersonalToken t = token(tokenValue);
        User owner = userWith(type, address);
        if ("reset".equals(t.purpose)) {
            if (owner != t.user) {
                throw bad("400021", "该" + label(type) + "与账号绑定的不一致");
            }
        } else if ("register".equals(t.purpose)) {
            if (owner != null) {
                throw bad("400031", "该" + label(type) + "已被注册");
            }
        } else {
            if (!t.passwordConfirmed) {
                throw bad("500024", "请先验证登录密码");
            }
            if (owner == t.user) {
                throw bad("400032", "与当前绑定的" + label(type) + "相同");
            }
            if (owner != null) {
                throw bad("400031", "该" + label(type) + "已被其他账号绑定");
            }
        }
        return codeAnswer(sendCode(address, type, t.token));
    }

    /** check-code: verifies a code of a personal token; for a rebind token it binds the new address. */
    Object checkCode(Req r) {
        device(r);
        PersonalToken t = token(r.str("personalToken"));
        String type = authType(r);
        Code c = useCode(r.str(type + "AuthCodeID"), r.str(type + "AuthCode"), t.token);
        t.verified = true;
        t.verifiedType = c.type;
        t.verifiedAddress = c.address;
        if ("rebind".equals(t.purpose)) {
            if ("email".equals(c.type)) {
                t.user.email = c.address;
            } else {
                t.user.mobile = c.address;
            }
        }
        return map("success", "success", "authCodeType", c.type, c.type, c.address);
    }

    Object checkAuthCode(Req r) {
        device(r);
        PersonalToken t = byTemporaryToken(r.str("temporaryToken"));
        Code c = useCode(r.str("emailAuthCodeID"), r.str("emailAuthCode"), t.token);
        t.verified = true;
        t.verifiedType = c.type;
        t.verifiedAddress = c.address;
        return map("success", "success");
    }

    Object resendEmailCode(Req r) {
        device(r);
        PersonalToken t = byTemporaryToken(r.str("temporaryToken"));
        if (t.user == null || t.user.email.isEmpty()) {
            throw bad("400021", "账号未绑定邮箱");
        }
        return codeAnswer(sendCode(t.user.email, "email", t.token));
    }

    /** reset-password: new password after a verified code; for a register token it creates the account. */
    Object resetPassword(Req r) {
        device(r);
        PersonalToken t = token(r.str("personalToken"));
        if (!t.verified || "rebind".equals(t.purpose)) {
            throw bad("500027", "请先完成验证码验证");
        }
        String password = r.str("password");
        checkPasswordFormat(password);
        User u;
        if ("reset".equals(t.purpose)) {
            u = t.user;
            setPassword(u, password);
            endSessions(u, "密码已重置，请重新登录");
        } else {
            if (userWith(t.verifiedType, t.verifiedAddress) != null) {
                throw bad("400031", "该" + label(t.verifiedType) + "已被注册");
            }
            boolean email = "email".equals(t.verifiedType);
            u = createUser(t.verifiedAddress, password, email ? "" : t.verifiedAddress, email ? t.verifiedAddress : "");
            u.surname = t.surname;
            u.givenName = t.givenName;
            u.idType = t.idType;
            u.idNumber = t.idNumber;
            u.bankCode = t.bankCode;
        }
        tokens.remove(t.token);
        return map("success", "success", "email", u.email, "mobile", u.mobile, "userName", u.userName);
    }

    // ------------------------------------------------------------------ quick SMS log-in (service providers)

    Object fastLoginCode(Req r) {
        Device d = device(r);
        String phone = r.str("phone");
        if (!ReplacementServer.isMobile(phone)) {
            throw bad("400028", "请输入正确的手机号");
        }
        sendCode(phone, "mobile", "fast:" + d.token);
        return map("resultCode", "0", "resultMsg", "验证码已发送");
    }

    Object fastLogin(Req r) {
        Device d = device(r);
        String phone = r.str("phone");
        Code latest = null;
        for (Code c : codes) {
            if (c.ref.equals("fast:" + d.token) && c.address.equals(phone)) {
                latest = c;
            }
        }
        if (latest == null) {
            throw bad("500025", "验证码错误");
        }
        useCode(latest.id, r.str("verCode"), latest.ref);
        d.fastLoginPhone = phone;
        return map("resultCode", "0", "resultMsg", "登录成功");
    }
}
