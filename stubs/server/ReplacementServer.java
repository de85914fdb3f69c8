package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Stands in for the airline's backend server (the government-procurement ticket service the app talks to),
 * which is not available here. Plain Java: the JDK's com.sun.net.httpserver and gson. It is compiled for the
 * tests and the start command only, never into the app. It keeps its state in memory (devices, users, sessions,
 * codes, passengers, contacts, addresses, search history, orders, tickets, ratings, push messages) and computes
 * every answer from the request, that state and its data files (stubs/server/data/, or the directory named by the
 * system property "server.data"): airports/cities, airlines, flight schedules and fares, banks, banners,
 * frequent-flyer programmes, ID types, provinces, service providers and their tags, seed users, settings.
 *
 * <p>Run: in-process {@code int port = ReplacementServer.start(0);} (0 = a free loopback port) ...
 * {@code ReplacementServer.stop();}; or on its own:
 * {@code javac -d /tmp/server-out -cp gson-2.10.1.jar stubs/server/*.java;
 * java -cp /tmp/server-out:gson-2.10.1.jar server.ReplacementServer 18080} (from /work/main). It listens on
 * 127.0.0.1 only. The app reaches it through SharedPreferences "HELPER_TEST_URL" = http://127.0.0.1:PORT.
 *
 * <p>Paths: every GlobalConstants URL is SERVER_URL() + "/api/NAME" (JSON) or "/h5/NAME" (H5 pages of the server's
 * web app, not rebuilt: any /h5/... answers a small HTML page that echoes the form data or query it got). Banner
 * pictures are served as generated PNGs under /pics/. Test hooks are static Java methods below (not HTTP).
 *
 * <p>Conventions: DeviceToken and AccessToken are 32 characters. Headers DeviceToken, AccessToken, clientid. A
 * request without an AccessToken (or DeviceToken) header may carry it as a cookie of that name (log-in and the
 * /h5/h5-login form set the AccessToken cookie), because the app's HttpUtil calls (passenger add/edit/delete) send
 * no headers: the app's HTTP client needs a cookie jar, or an interceptor adding the headers. Errors are a
 * non-2xx status with body {"code":"…","message":"…"}: 401 code "1" = not logged in / unknown token ("非法访问"),
 * 401 code "2" = session ended (logged in on another device, timed out, password changed, account deleted);
 * 403 code "500003" = DeviceToken unknown (restart the app to register again); 400 for the rest, codes:
 * 400001 missing or malformed field; 500008 wrong password; 500009 password must be 6-20 letters and digits;
 * 500010 new password equals the old; 500020 account unknown; 400021 address not that of the account;
 * 500023 personal token unknown/expired ("较长时间未操作，请重试"); 500024 password not confirmed first;
 * 500025 wrong code; 500026 code expired; 500027 code not verified yet; 400008/400009 name missing/too long;
 * 400133/400134 surname/given name not Chinese; 400010 ID type/number wrong or already registered;
 * 400011/400012 bank missing/unknown; 400026 contact name; 400028 mobile number; 400029 e-mail; 400031 phone or
 * e-mail used by another account; 400032 same as the current one; 400033 landline; 400034 contact exists;
 * 400035 passenger with that ID exists; 400036 frequent-flyer card; 400041..400044 address name/region/text/post
 * code; 500040 passenger/contact/address unknown; 500050 same departure and arrival; 500051 date in the past or
 * return before departure; 500060 selection expired (query again); 500061 passengers; 500062 not enough seats;
 * 500063 contact; 500064 delivery address; 500065 insurance product; 500071 provider page parameters;
 * 500072 provider unknown; 500073 rating score/tags; 500080 ticket number/name not verifiable; 500090 order
 * unknown. SEARCHMORECABIN/SELECTFLIGHT report a vanished flight or sold-out cabin in a 200 body's
 * "errorMessage" (the form those screens read).
 *
 * <p>Log-in (for the log-in screen): POST /api/login, header DeviceToken (registered), optional clientid, body
 * {"userName":"…","password":"…"}; userName may be the account name, its mobile or its e-mail. Answer 200
 * {"accessToken":"<32>","userName","userId","userKey","mobile","email","name"} and cookie AccessToken. Store
 * prefs username = userName, AccessToken = accessToken, user_key = userKey. Errors: 400 500020 unknown account,
 * 400 500008 wrong password, 400 400001 empty field. A new log-in ends the user's previous session (code "2").
 * Seed accounts (data/users.json): zhangwei / Gp123456 (13800138000, zhangwei@example.com) and
 * liqiang / Gp654321.
 *
 * <p>Endpoints (request -> answer; JSON names are the app beans' accessor names), by file:
 * Accounts: devicetoken {platform,deviceType,osVersion,appVersion,uuid,channel,screenWidth,screenHeight,pushToken,
 * deviceModel,lang} -> {deviceToken,ykKey}; appupdate {dataUpdate:[{type:"bank"|"indexPics"|"ffpinfo",updateTime}]}
 * -> {appVersion:{available,isLatestVersion,latestVersion,description,downloadUrl},indexPics:[{url,link,title}],
 * ffpInfos:[{code,name,regularExpression}],bankData:{hasUpdate,updateTime,banks:[{id,bankName,pinyin,cardbin,
 * isUpdate,isDelete}]}}; GET check-msg-push -> {result:"1" push open (clientid known)|"0"}; GET querymsglist -> {messages:[{id,msgId,title,
 * content,sendTime,isRead,messageId,pm,orderNo,announcementId}]}; search-pop-content -> {pop,title,content};
 * login (above); getloginuser {userName} -> {userId,userName,name,mobile,email,userKey,personalToken};
 * DELETE getloginuser {authCodeType,emailAuthCodeID+emailAuthCode|mobileAuthCodeID+mobileAuthCode} deletes the
 * account (after checkpassword2 and a code from getnotecodep without personalToken) -> {success:"success"};
 * check-password -> {result:"0" expired|"1"}; url-register-init -> [CertTypeModel]; register-identity
 * {surname,givenName,certNo,certType,bankCode,extInfo,captchaToken} -> {identityToken}; user-identity
 * {captchaToken,type,mobile|email} -> {personalToken,temporaryToken}; getnotecodep {email|mobile,personalToken,
 * authCodeType} -> {emailAuthCodeID,email}|{mobileAuthCodeID,mobile}; check-code {personalToken,authCodeType,
 * emailAuthCodeID,emailAuthCode|mobileAuthCodeID,mobileAuthCode} -> {success:"success",email|mobile};
 * check-authcode {temporaryToken,emailAuthCodeID,emailAuthCode} -> {success}; resend-email-authcode
 * {temporaryToken} -> {emailAuthCodeID,email}; reset-password {personalToken,password} -> {success,email,mobile,
 * userName}; edit-password {oldPassword,newPassword} -> {success}; checkpassword {id,password,personalToken} ->
 * {success,personalToken}; checkpassword2 {password} -> {statusCode:"0",errorMessage}; url-check-pwd {password} ->
 * {code:"0",message,msg}; service-verification-code {phone} and service-fast-login {phone,verCode} ->
 * {resultCode:"0",resultMsg}. Personal-token purposes: user-identity = reset (code to the account's own
 * address, then reset-password); register-identity = register (code to a new address, then reset-password
 * creates the account with that e-mail/mobile as userName); getloginuser = rebind (checkpassword first, then
 * code to the new address; check-code binds it).
 * Flights: pre-search-flight {segtype,depCityCode,arrCityCode,depDate,arrDate,airline} -> {trips:[{flights:
 * [FlightInfoBean]}]} (domestic search; trips[1] = return); queryflight DepartureFlightRequest ->
 * DepartureFlightResponseV2 {count,time,airlineFilter,flightInfo:{conditionStr,noResultMessage,firstSegments}},
 * polled: while times is below settings.intlPollCount, count = that number, then "0" (the screen then stops and
 * shows the list or the empty view); time = the poll interval in ms; queryflight with {firstSegmentKey,
 * conditionStr} (the outbound of a round trip) -> DesFlightResponse
 * {count,time,firstSegment:{flights:[{flightsKey,segments:[out,ret],prices}]}}; searchmorecabin
 * {firstSegmentKey:"key~conditionStr~XX",flightsKey} -> {errorMessage|iFlightsVO:{flightsKey,prices}};
 * selectflight {flightsKey,firstSegmentKey,priceKey} -> PriceResponse; commit-flight PlanReverseRequestBean ->
 * {success,orderNoLocal,errorMessage,airline,ticketTimeLimit,flightOrderResults}; checkininfolist -> {result:[..]};
 * v2-gp-ele-ticket {passengerName,eleTktNo,captchaToken} -> VerifyTicketResultModel; gp-share-ticket
 * {passengerName,eleTktNo,email} -> {result:"1"}; newairlines4sale -> {airlinesD,airlinesI}; cities,
 * cities-dynamic {version} -> {version,cities?,usualDepD,usualArrD,usualDepI,usualArrI}; uel-one-calendar
 * {depCity,arrCity} -> {lowprice,"yyyy-MM-dd":{price}}; uel-goback-calendar {depCity,arrCity,goDate,backDate} ->
 * {RT:{date:{price}},lowprice}; url-airline-support {airlineCode,international} -> ["…"] or {code:"1"};
 * search-history-flight POST -> [history], DELETE clears it; cmb-insurance-pay {code: order number} ->
 * {orderNo,amount,payType}.
 * Personal: passengers GET -> {passengers,ikList}, POST passenger map -> Passenger, DELETE {id} -> {ID};
 * contacts GET ?lastUpdateTime, POST AddContactRequest, DELETE {id,lastUpdateTime} -> {contactInfos,updateTime};
 * post-address GET ?lastUpdateTime, POST AddPostAddressRequest, DELETE {id,lastUpdateTime} ->
 * {postAddrInfos,updateTime}. Lists carry the items changed after lastUpdateTime (all for 1970...), the item just
 * added/edited first.
 * Providers: GET search-provider ?name&province&city&providerType&pageNumber&pageSize[&sort=0|1 score|2 volume]
 * -> {rows,total}; service-provider-evaluation {gpCode} -> ServiceEvaluateResponse; service-provider-tag ->
 * {perfect,imperfect}; service-add-my-evaluation {gpCode,score,tags,userName,userType} -> {resultCode};
 * service-query-evaluation-detail {queryType,beginNum,endNum,starScore,userName|gpCode} -> [EvaluateListResponse].
 *
 * <p>Not served: the APK download (appVersion.downloadUrl answers 404) and the H5 web app's real pages.
 */
public final class ReplacementServer {

    private static ReplacementServer current;

    final Data data;
    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    final Accounts accounts;
    final Flights flights;
    final Personal personal;
    final Providers providers;
    private final Object lock = new Object();
    private HttpServer http;
    private ExecutorService pool;

    private ReplacementServer(Data data) {
        this.data = data;
        this.accounts = new Accounts(this);
        this.personal = new Personal(this);
        this.flights = new Flights(this);
        this.providers = new Providers(this);
        accounts.loadSeedUsers();
    }

    // ------------------------------------------------------------------ start, stop, test hooks

    /** Starts a fresh server (new state) on 127.0.0.1:port (0 = a free port) and returns the bound port. */
    public static synchronized int start(int port) throws IOException {
        stop();
        String dir = System.getProperty("server.data", "stubs/server/data");
        ReplacementServer s = new ReplacementServer(Data.load(new File(dir)));
        s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.pool = Executors.newCachedThreadPool(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "replacement-server");
                t.setDaemon(true);
                return t;
            }
        });
        final ReplacementServer server = s;
        s.http.createContext("/", new com.sun.net.httpserver.HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) {
                server.handle(exchange);
            }
        });
        s.http.setExecutor(s.pool);
        s.http.start();
        current = s;
        return s.http.getAddress().getPort();
    }

    /** Stops the running server, if any. */
    public static synchronized void stop() {
        if (current != null) {
            current.http.stop(0);
            current.pool.shutdownNow();
            current = null;
        }
    }

    /** The bound port of the running server. */
    public static synchronized int port() {
        return running().http.getAddress().getPort();
    }

    /** http://127.0.0.1:PORT, the value for the app's HELPER_TEST_URL. */
    public static String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    /** The last code sent by e-mail or SMS to that e-mail address or mobile number (null if none). */
    public static String lastCode(String account) {
        ReplacementServer s = running();
        synchronized (s.lock) {
            return s.accounts.lastCode(account);
        }
    }

    /** The text of the last e-mail sent to that address (ticket sharing), null if none. */
    public static String lastMail(String address) {
        ReplacementServer s = running();
        synchronized (s.lock) {
            return s.accounts.lastMail(address);
        }
    }

    /**
     * A ticket as if the user had booked it: that flight (e.g. "CA1501") daysAhead days from today, cheapest open
     * fare, the user himself as passenger. Returns the e-ticket number (13 digits).
     */
    public static String issueTicket(String userName, String flightNo, int daysAhead) {
        ReplacementServer s = running();
        synchronized (s.lock) {
            return s.flights.issueTicket(s.accounts.userByName(userName), flightNo, daysAhead);
        }
    }

    /**
     * Sets the app version the server offers (latest) and the oldest one it still accepts (min); with latest null the
     * server offers none and its appupdate reply has no appVersion.
     */
    public static void setAppVersion(String latestVersion, String minVersion) {
        ReplacementServer s = running();
        synchronized (s.lock) {
            s.data.settings.app.latestVersion = latestVersion;
            s.data.settings.app.minVersion = minVersion;
        }
    }

    /** Marks a user's password as expired (CHECK_PASSWORD answers "0") or not. */
    public static void setPasswordExpired(String userName, boolean expired) {
        ReplacementServer s = running();
        synchronized (s.lock) {
            s.accounts.userByName(userName).passwordExpired = expired;
        }
    }

    /** Ends a user's sessions as timed out: their next call gets code "2". */
    public static void expireSession(String userName) {
        ReplacementServer s = running();
        synchronized (s.lock) {
            s.accounts.endSessions(s.accounts.userByName(userName), "登录已超时，请重新登录");
        }
    }

    /**
     * Queues a push message for a DeviceToken, a userName (the devices where the user is logged in) or, with null,
     * every device. pm is the message's JSON parameter string (e.g. {"orderNo":"…"} for title "客票服务",
     * {"announcementId":"…"} for "服务公告"). Returns the message id.
     */
    public static String pushMessage(String target, String title, String content, String pm) {
        ReplacementServer s = running();
        synchronized (s.lock) {
            return s.accounts.pushMessage(target, title, content, pm);
        }
    }

    /** Makes a pop-up notice (SEARCH_POP_CONTENT) active from today for 30 days; shown once per device. */
    public static void setPopNotice(String title, String content) {
        ReplacementServer s = running();
        synchronized (s.lock) {
            s.accounts.setPopNotice(title, content);
        }
    }

    /**
     * The order with that number, as the server holds it: {contact, phone, passengers: [name], insurance (sum),
     * total, flights: "CA983/..."}; null if there is none.
     */
    public static Map<String, Object> order(String orderNo) {
        ReplacementServer s = running();
        synchronized (s.lock) {
            return s.flights.orderInfo(orderNo);
        }
    }

    private static synchronized ReplacementServer running() {
        if (current == null) {
            throw new IllegalStateException("ReplacementServer is not running");
        }
        return current;
    }

    public static void main(String[] args) throws Exception {
        int bound = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("ReplacementServer listening on http://127.0.0.1:" + bound);
        new CountDownLatch(1).await();
    }

    // ------------------------------------------------------------------ HTTP

    private void handle(HttpExchange ex) {
        Req r = new Req(this);
        try {
            r.read(ex);
            Object result;
            synchronized (lock) {
                result = dispatch(r);
            }
            if (result instanceof Raw) {
                Raw raw = (Raw) result;
                write(ex, raw.status, raw.contentType, raw.bytes, r.setCookies);
            } else {
                write(ex, 200, "application/json; charset=utf-8", gson.toJson(result).getBytes(StandardCharsets.UTF_8), r.setCookies);
            }
        } catch (ApiError e) {
            Map<String, Object> body = map("code", e.code, "message", e.getMessage());
            write(ex, e.status, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8), r.setCookies);
        } catch (Exception e) {
            e.printStackTrace();
            Map<String, Object> body = map("code", "500", "message", "服务器内部错误");
            write(ex, 500, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8), r.setCookies);
        }
    }

    private Object dispatch(Req r) {
        String path = r.path;
        if (path.startsWith("/h5/")) {
            return h5(r);
        }
        if (path.startsWith("/pics/")) {
            return picture(path.substring(6));
        }
        if (!path.startsWith("/api/")) {
            throw new ApiError(404, "404", "接口不存在");
        }
        String name = path.substring(5);
        switch (r.method + " " + name) {
            // device, app data, messages
            case "POST devicetoken": return accounts.deviceToken(r);
            case "POST appupdate": return accounts.appUpdate(r);
            case "GET check-msg-push": return accounts.checkMsgPush(r);
            case "GET querymsglist": return accounts.queryMsgList(r);
            case "POST search-pop-content": return accounts.popContent(r);
            // account
            case "POST login": return accounts.login(r);
            case "POST getloginuser": return accounts.loginUser(r);
            case "DELETE getloginuser": return accounts.deleteAccount(r);
            case "POST check-password": return accounts.passwordExpiry(r);
            case "POST url-register-init": return data.certTypes(data.idTypes.registerKinds());
            case "POST register-identity": return accounts.registerIdentity(r);
            case "POST user-identity": return accounts.userIdentity(r);
            case "POST getnotecodep": return accounts.sendCode(r);
            case "POST check-code": return accounts.checkCode(r);
            case "POST check-authcode": return accounts.checkAuthCode(r);
            case "POST resend-email-authcode": return accounts.resendEmailCode(r);
            case "POST reset-password": return accounts.resetPassword(r);
            case "POST edit-password": return accounts.editPassword(r);
            case "POST checkpassword": return accounts.checkPassword(r);
            case "POST checkpassword2": return accounts.checkPassword2(r);
            case "POST url-check-pwd": return accounts.urlCheckPassword(r);
            case "POST service-verification-code": return accounts.fastLoginCode(r);
            case "POST service-fast-login": return accounts.fastLogin(r);
            // flights and orders
            case "POST pre-search-flight": return flights.domesticSearch(r);
            case "POST queryflight": return flights.internationalQuery(r);
            case "POST searchmorecabin": return flights.moreCabins(r);
            case "POST selectflight": return flights.selectFlight(r);
            case "POST commit-flight": return flights.commit(r);
            case "POST checkininfolist": return flights.checkInList(r);
            case "POST v2-gp-ele-ticket": return flights.verifyTicket(r);
            case "POST gp-share-ticket": return flights.shareTicket(r);
            case "POST newairlines4sale": return flights.airlines(r);
            case "POST cities": return flights.cities(r, false);
            case "POST cities-dynamic": return flights.cities(r, true);
            case "POST uel-one-calendar": return flights.oneWayCalendar(r);
            case "POST uel-goback-calendar": return flights.roundTripCalendar(r);
            case "POST url-airline-support": return flights.airlineSupport(r);
            case "POST search-history-flight": return flights.history(r);
            case "DELETE search-history-flight": return flights.clearHistory(r);
            case "POST cmb-insurance-pay": return flights.cmbPay(r);
            // personal data
            case "GET passengers": return personal.passengers(r);
            case "POST passengers": return personal.savePassenger(r);
            case "DELETE passengers": return personal.deletePassenger(r);
            case "GET contacts": return personal.contacts(r);
            case "POST contacts": return personal.saveContact(r);
            case "DELETE contacts": return personal.deleteContact(r);
            case "GET post-address": return personal.addresses(r);
            case "POST post-address": return personal.saveAddress(r);
            case "DELETE post-address": return personal.deleteAddress(r);
            // service providers
            case "GET search-provider": return providers.search(r);
            case "POST service-provider-evaluation": return providers.detail(r);
            case "POST service-provider-tag": return providers.tags(r);
            case "POST service-add-my-evaluation": return providers.rate(r);
            case "POST service-query-evaluation-detail": return providers.ratings(r);
            default:
                throw new ApiError(404, "404", "接口不存在：" + r.method + " " + path);
        }
    }

    /** The server's web app is not rebuilt: every H5 page echoes what it was sent, so WebViews load something. */
    private Object h5(Req r) {
        String page = r.path.substring(4);
        Map<String, String> params = new LinkedHashMap<>(r.query);
        params.putAll(r.form);
        String accessToken = params.get("accessToken");
        if (accessToken != null && accounts.liveSession(accessToken) != null) {
            r.setCookies.add("AccessToken=" + accessToken + "; Path=/");
        }
        StringBuilder html = new StringBuilder();
        html.append("<!DOCTYPE html><html><head><meta charset=\"utf-8\">")
                .append("<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">")
                .append("<title>").append(escape(page)).append("</title></head><body>")
                .append("<h3>").append(escape(page)).append("</h3><p>").append(r.method).append("</p><dl>");
        for (Map.Entry<String, String> e : params.entrySet()) {
            html.append("<dt>").append(escape(e.getKey())).append("</dt><dd>").append(escape(e.getValue())).append("</dd>");
        }
        html.append("</dl></body></html>");
        return new Raw(200, "text/html; charset=utf-8", html.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** Banner pictures: banner-ID.png, 750x300 in the banner's colour with a lighter band at the bottom. */
    private Object picture(String name) {
        Data.Banner banner = null;
        for (Data.Banner b : data.banners) {
            if (name.equals("banner-" + b.id + ".png")) {
                banner = b;
            }
        }
        if (banner == null) {
            throw new ApiError(404, "404", "图片不存在");
        }
        int rgb = Integer.parseInt(banner.color.substring(1), 16);
        return new Raw(200, "image/png", png(750, 300, rgb, 220));
    }

    /** A plain RGB PNG: colour rgb, rows from bandTop on a lighter shade of it. */
    private static byte[] png(int width, int height, int rgb, int bandTop) {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < height; y++) {
            raw.write(0);
            for (int x = 0; x < width; x++) {
                for (int shift = 16; shift >= 0; shift -= 8) {
                    int c = (rgb >> shift) & 0xFF;
                    raw.write(y < bandTop ? c : Math.min(255, c + (255 - c) / 3));
                }
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!deflater.finished()) {
            z.write(buf, 0, deflater.deflate(buf));
        }
        deflater.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'}, 0, 8);
        ByteBuffer header = ByteBuffer.allocate(13).putInt(width).putInt(height).put((byte) 8).put((byte) 2)
                .put((byte) 0).put((byte) 0).put((byte) 0);
        chunk(out, "IHDR", header.array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        ByteBuffer b = ByteBuffer.allocate(12 + data.length).putInt(data.length).put(t).put(data).putInt((int) crc.getValue());
        out.write(b.array(), 0, b.capacity());
    }

    private static void write(HttpExchange ex, int status, String contentType, byte[] bytes, List<String> cookies) {
        try {
            ex.getResponseHeaders().set("Content-Type", contentType);
            for (String c : cookies) {
                ex.getResponseHeaders().add("Set-Cookie", c);
            }
            ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            if (bytes.length > 0) {
                OutputStream os = ex.getResponseBody();
                os.write(bytes);
                os.close();
            }
        } catch (IOException e) {
            // client went away
        } finally {
            ex.close();
        }
    }

    // ------------------------------------------------------------------ request, errors, helpers

    /** One HTTP request: method, path, headers, query, body (JSON object or form), and who sent it. */
    static final class Req {
        final ReplacementServer server;
        String method;
        String path;
        String host;
        String body = "";
        JsonObject json = new JsonObject();
        Map<String, String> query = new LinkedHashMap<>();
        Map<String, String> form = new LinkedHashMap<>();
        final List<String> setCookies = new ArrayList<>();
        private com.sun.net.httpserver.Headers headers;

        Req(ReplacementServer server) {
            this.server = server;
        }

        void read(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            path = ex.getRequestURI().getPath();
            headers = ex.getRequestHeaders();
            query = parseForm(ex.getRequestURI().getRawQuery());
            host = header("Host");
            if (host.isEmpty()) {
                host = "127.0.0.1:" + ex.getLocalAddress().getPort();
            }
            InputStream in = ex.getRequestBody();
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[8192];
            int n;
            while ((n = in.read(b)) > 0) {
                buf.write(b, 0, n);
            }
            body = new String(buf.toByteArray(), StandardCharsets.UTF_8);
            String text = body.trim();
            if (text.startsWith("{")) {
                try {
                    json = JsonParser.parseString(text).getAsJsonObject();
                } catch (RuntimeException e) {
                    throw bad("400001", "请求数据格式错误");
                }
            } else if (!text.isEmpty() && text.contains("=")) {
                form = parseForm(text);
            }
        }

        String header(String name) {
            String v = headers == null ? null : headers.getFirst(name);
            return v == null ? "" : v.trim();
        }

        String cookie(String name) {
            for (String line : headers.get("Cookie") == null ? new ArrayList<String>() : headers.get("Cookie")) {
                for (String part : line.split(";")) {
                    int eq = part.indexOf('=');
                    if (eq > 0 && part.substring(0, eq).trim().equals(name)) {
                        return part.substring(eq + 1).trim();
                    }
                }
            }
            return "";
        }

        /** The DeviceToken header; the cookie of that name only when the request has no such header. */
        String deviceToken() {
            return headers.containsKey("DeviceToken") ? header("DeviceToken") : cookie("DeviceToken");
        }

        /** The AccessToken header (even empty: logged out); the cookie only when the request has no such header. */
        String accessToken() {
            return headers.containsKey("AccessToken") ? header("AccessToken") : cookie("AccessToken");
        }

        /** http://host:port as the client reached it, for URLs in answers. */
        String base() {
            return "http://" + host;
        }

        /** A field of the JSON body (or query / form parameter), "" when absent or null. */
        String str(String key) {
            JsonElement e = json.get(key);
            if (e != null && !e.isJsonNull()) {
                return e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
            }
            if (query.containsKey(key)) {
                return query.get(key).trim();
            }
            if (form.containsKey(key)) {
                return form.get(key).trim();
            }
            return "";
        }

        boolean has(String key) {
            return json.has(key) || query.containsKey(key) || form.containsKey(key);
        }

        int integer(String key, int def) {
            String v = str(key);
            if (v.isEmpty()) {
                return def;
            }
            try {
                return (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                throw bad("400001", "参数格式错误：" + key);
            }
        }

        JsonObject object(String key) {
            JsonElement e = json.get(key);
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }

        JsonArray array(String key) {
            JsonElement e = json.get(key);
            return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        }
    }

    /** A non-JSON answer. */
    static final class Raw {
        final int status;
        final String contentType;
        final byte[] bytes;

        Raw(int status, String contentType, byte[] bytes) {
            this.status = status;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /** An error the screens parse: status + {"code","message"}. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final String code;

        ApiError(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    static ApiError bad(String code, String message) {
        return new ApiError(400, code, message);
    }

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return m;
    }

    /** A field of a JSON object as a trimmed string, "" when absent or null. */
    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) {
            return "";
        }
        return e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
    }

    private static final SecureRandom RANDOM = new SecureRandom();

    /** Random upper-case hex of the given length (tokens are 32). */
    static String randomHex(int length) {
        StringBuilder sb = new StringBuilder();
        while (sb.length() < length) {
            sb.append("0123456789ABCDEF".charAt(RANDOM.nextInt(16)));
        }
        return sb.toString();
    }

    static String randomDigits(int length) {
        StringBuilder sb = new StringBuilder();
        while (sb.length() < length) {
            sb.append(RANDOM.nextInt(10));
        }
        return sb.toString();
    }

    static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.ROOT).format(new Date(millis));
    }

    /** yyyyMMddHHmmss, the stamps of the incremental lists. */
    static String stamp(long millis) {
        return format(millis, "yyyyMMddHHmmss");
    }

    static String escape(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static Map<String, String> parseForm(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return m;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            m.put(decode(k), decode(v));
        }
        return m;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    static boolean isMobile(String s) {
        return s != null && s.matches("1[3-9]\\d{9}");
    }

    static boolean isEmail(String s) {
        return s != null && s.matches("[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}");
    }

    static boolean isChineseName(String s) {
        return s != null && s.matches("[\\u4e00-\\u9fa5·]{1,16}");
    }

    static boolean isEnglishName(String s) {
        return s != null && s.matches("[A-Za-z][A-Za-z ]{0,39}");
    }

    /** 18-digit resident ID card with its check digit. */
    static boolean isIdCard(String s) {
        if (s == null || !s.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (s.charAt(i) - '0') * w[i];
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(s.charAt(17));
    }
}
