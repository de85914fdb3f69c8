package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static server.ReplacementServer.Req;
import static server.ReplacementServer.bad;
import static server.ReplacementServer.map;
import static server.ReplacementServer.str;

/**
 * Flight schedules and fares (data/schedules.json) turned into searches for any date, cabins and prices, calendars,
 * the selection of an international itinerary, orders with their e-tickets, check-in list and ticket verification.
 *
 * <p>Keys: a leg is "FLIGHTNO.yyyyMMdd"; an itinerary (one direction) joins its legs with "+" (firstSegmentKey);
 * flightsKey = outbound [+ "/" + return]; priceKey = flightsKey + "|" + class + fare bucket + "|" + quoted price;
 * conditionStr = DEP-ARR-yyyyMMdd[-yyyyMMdd]. Fares: a cabin class's published fare times the bucket's factor
 * (cheaper buckets open further ahead of departure, each holds 10% of the class's seats); the government
 * procurement price is the published price times the airline's gpRate; sold seats come from orders.
 */
final class Flights {

    private static final DateTimeFormatter COMPACT = DateTimeFormatter.ofPattern("yyyyMMdd");
    private static final DateTimeFormatter HM = DateTimeFormatter.ofPattern("HH:mm");
    private static final DateTimeFormatter FULL = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final List<String> CLASSES = Arrays.asList("F", "C", "W", "Y");

    /** A fare bucket of a cabin class: price factor, days before departure it opens, share of the class's seats. */
    static final class Bucket {
        final String cls, code;
        final double factor, share;
        final int minDays;

        Bucket(String cls, String code, double factor, int minDays, double share) {
            this.cls = cls;
            this.code = code;
            this.factor = factor;
            this.minDays = minDays;
            this.share = share;
        }
    }

    private static final Map<String, List<Bucket>> DOMESTIC = new HashMap<>();
    private static final Map<String, List<Bucket>> INTERNATIONAL = new HashMap<>();

    static {
        DOMESTIC.put("F", Arrays.asList(new Bucket("F", "F", 1.0, 0, 1)));
        DOMESTIC.put("C", Arrays.asList(new Bucket("C", "C", 1.0, 0, 1)));
        DOMESTIC.put("Y", Arrays.asList(new Bucket("Y", "Y", 1.0, 0, 1), new Bucket("Y", "B", 0.9, 0, 0.1),
                new Bucket("Y", "M", 0.8, 3, 0.1), new Bucket("Y", "H", 0.7, 7, 0.1), new Bucket("Y", "K", 0.6, 14, 0.1),
                new Bucket("Y", "L", 0.5, 30, 0.1)));
        INTERNATIONAL.put("F", Arrays.asList(new Bucket("F", "F", 1.0, 0, 1)));
        INTERNATIONAL.put("C", Arrays.asList(new Bucket("C", "C", 1.0, 0, 1), new Bucket("C", "D", 0.85, 21, 0.1)));
        INTERNATIONAL.put("W", Arrays.asList(new Bucket("W", "W", 1.0, 0, 1), new Bucket("W", "E", 0.85, 14, 0.1)));
        INTERNATIONAL.put("Y", Arrays.asList(new Bucket("Y", "Y", 1.0, 0, 1), new Bucket("Y", "B", 0.85, 7, 0.1),
                new Bucket("Y", "M", 0.7, 14, 0.1), new Bucket("Y", "L", 0.55, 30, 0.1)));
    }

    /** One flight on one date; times are local to each airport. */
    final class Leg {
        final Data.FlightDef f;
        final LocalDate date;
        final Data.Airport from, to;
        final LocalDateTime dep, arr;
        final long depMinute, arrMinute;

        Leg(Data.FlightDef f, LocalDate date) {
            this.f = f;
            this.date = date;
            this.from = data.airports.get(f.from);
            this.to = data.airports.get(f.to);
            this.dep = date.atTime(LocalTime.parse(f.dep));
            this.arr = date.plusDays(f.arrDays).atTime(LocalTime.parse(f.arr));
            this.depMinute = dep.toEpochSecond(ZoneOffset.ofHours(from.tz)) / 60;
            this.arrMinute = arr.toEpochSecond(ZoneOffset.ofHours(to.tz)) / 60;
        }

        String key() {
            return f.flightNo + "." + date.format(COMPACT);
        }

        boolean domestic() {
            return from.domestic() && to.domestic();
        }

        Data.Airline airline() {
            return data.airlines.get(f.airline);
        }
    }

    /** A price of an itinerary (one or both directions) in one class and bucket, per passenger. */
    static final class Option {
        String cls, bucket, flightsKey;
        double factor;
        int fd, gp, left, taxCN, taxYQ, taxOT;

        String priceKey() {
            return flightsKey + "|" + cls + bucket + "|" + gp;
        }

        int total() {
            return gp + taxCN + taxYQ + taxOT;
        }
    }

    static final class Selection {
        List<Leg> out, ret;
        Option option;
    }

    static final class Ticket {
        String no, orderNo, nameZh, nameEn, idType, idNumber;
        List<Leg> legs;
        Option option;
        int insurance;

        String name() {
            return nameZh.isEmpty() ? nameEn : nameZh;
        }

        int total() {
            return option.total() + insurance;
        }
    }

    static final class Order {
        String no;
        long userId;
        List<Leg> out, ret;
        Option option;
        final List<Ticket> tickets = new ArrayList<>();
        String contactName, contactPhone;
        int total;
    }

    private final ReplacementServer srv;
    private final Data data;
    private final Data.Settings settings;
    private final Map<String, Integer> sold = new HashMap<>();
    private final Map<String, Selection> selections = new HashMap<>();
    private final List<Order> orders = new ArrayList<>();
    private final Map<String, Ticket> tickets = new LinkedHashMap<>();
    private final Map<String, List<Map<String, Object>>> history = new HashMap<>();
    private int orderSeq = 1;
    private long ticketSeq = 2345000001L;

    Flights(ReplacementServer srv) {
        this.srv = srv;
        this.data = srv.data;
        this.settings = srv.data.settings;
    }

    // ------------------------------------------------------------------ schedule, itineraries, prices

    private static boolean operates(Data.FlightDef f, LocalDate date) {
        return f.days.indexOf((char) ('0' + date.getDayOfWeek().getValue())) >= 0;
    }

    /** Airports of an airport code or a city code (BJS = PEK + PKX). */
    private Set<String> airportsOf(String code) {
        Set<String> set = new LinkedHashSet<>();
        for (Data.Airport a : data.airports.values()) {
            if (a.code.equalsIgnoreCase(code) || a.cityCode.equalsIgnoreCase(code)) {
                set.add(a.code);
            }
        }
        return set;
    }

    private boolean allDomestic(String dep, String arr) {
        for (String code : union(airportsOf(dep), airportsOf(arr))) {
            if (!data.airports.get(code).domestic()) {
                return false;
            }
        }
        return true;
    }

    private static Set<String> union(Set<String> a, Set<String> b) {
        Set<String> s = new LinkedHashSet<>(a);
        s.addAll(b);
        return s;
    }

    private static boolean departed(Leg l) {
        return l.depMinute * 60 < Instant.now().getEpochSecond();
    }

    /** Non-stop flights on that date, and (international) one-stop connections through the same airport. */
    private List<List<Leg>> itineraries(String dep, String arr, LocalDate date, boolean connections) {
        Set<String> origins = airportsOf(dep);
        Set<String> dests = airportsOf(arr);
        List<List<Leg>> result = new ArrayList<>();
        for (Data.FlightDef f : data.flights.values()) {
            if (origins.contains(f.from) && dests.contains(f.to) && operates(f, date)) {
                Leg l = new Leg(f, date);
                if (!departed(l)) {
                    result.add(Collections.singletonList(l));
                }
            }
        }
        if (connections) {
            for (Data.FlightDef f1 : data.flights.values()) {
                if (!origins.contains(f1.from) || dests.contains(f1.to) || origins.contains(f1.to) || !operates(f1, date)) {
                    continue;
                }
                Leg first = new Leg(f1, date);
                if (departed(first)) {
                    continue;
                }
                for (Data.FlightDef f2 : data.flights.values()) {
                    if (!f2.from.equals(f1.to) || !dests.contains(f2.to)) {
                        continue;
                    }
                    for (int plus = 0; plus <= 1; plus++) {
                        LocalDate d2 = first.arr.toLocalDate().plusDays(plus);
                        if (!operates(f2, d2)) {
                            continue;
                        }
                        Leg second = new Leg(f2, d2);
                        long gap = second.depMinute - first.arrMinute;
                        if (gap >= settings.connectionMinMinutes && gap <= settings.connectionMaxMinutes) {
                            result.add(Arrays.asList(first, second));
                        }
                    }
                }
            }
        }
        Collections.sort(result, new Comparator<List<Leg>>() {
            @Override
            public int compare(List<Leg> a, List<Leg> b) {
                return Long.compare(a.get(0).depMinute, b.get(0).depMinute);
            }
        });
        return result;
    }

    private int sold(Leg l, String what) {
        Integer n = sold.get(l.key() + "|" + what);
        return n == null ? 0 : n;
    }

    private void sell(Leg l, Bucket b, int n) {
        sold.put(l.key() + "|" + b.cls, sold(l, b.cls) + n);
        sold.put(l.key() + "|" + b.cls + b.code, sold(l, b.cls + b.code) + n);
    }

    /** Seats left in a bucket: its share of the class, less what orders took, within what the class has left. */
    private int available(Leg l, Bucket b) {
        int capacity = l.f.cabins.get(b.cls).seats;
        int classLeft = capacity - sold(l, b.cls);
        if (b.share >= 1) {
            return classLeft;
        }
        int bucketSeats = Math.max(1, (int) Math.floor(capacity * b.share));
        return Math.min(bucketSeats - sold(l, b.cls + b.code), classLeft);
    }

    /** Whether a bucket is open for travel on that date; domestic discounts open a week later for Friday/Sunday. */
    private static boolean open(Bucket b, LocalDate travel, boolean domestic) {
        long days = ChronoUnit.DAYS.between(LocalDate.now(), travel);
        DayOfWeek dow = travel.getDayOfWeek();
        int extra = domestic && b.factor < 1 && (dow == DayOfWeek.FRIDAY || dow == DayOfWeek.SUNDAY) ? 7 : 0;
        return days >= b.minDays + extra;
    }

    private static int round10(double v) {
        return (int) (Math.round(v / 10.0) * 10);
    }

    private static String key(List<Leg> legs) {
        StringBuilder sb = new StringBuilder();
        for (Leg l : legs) {
            sb.append(sb.length() == 0 ? "" : "+").append(l.key());
        }
        return sb.toString();
    }

    private static String flightsKey(List<Leg> out, List<Leg> ret) {
        return key(out) + (ret == null ? "" : "/" + key(ret));
    }

    /** All open prices of an itinerary (ret may be null), cheapest first. */
    private List<Option> options(List<Leg> out, List<Leg> ret) {
        List<Leg> all = new ArrayList<>(out);
        if (ret != null) {
            all.addAll(ret);
        }
        boolean domestic = true;
        for (Leg l : all) {
            domestic &= l.domestic();
        }
        Data.Airline airline = out.get(0).airline();
        List<Option> list = new ArrayList<>();
        for (String cls : CLASSES) {
            boolean served = true;
            for (Leg l : all) {
                served &= l.f.cabins.containsKey(cls);
            }
            if (!served) {
                continue;
            }
            for (Bucket b : (domestic ? DOMESTIC : INTERNATIONAL).get(cls)) {
                if (!open(b, out.get(0).date, domestic)) {
                    continue;
                }
                Option o = new Option();
                o.cls = cls;
                o.bucket = b.code;
                o.factor = b.factor;
                o.flightsKey = flightsKey(out, ret);
                o.left = Integer.MAX_VALUE;
                int fd = 0;
                for (Leg l : all) {
                    o.left = Math.min(o.left, available(l, b));
                    fd += round10(l.f.cabins.get(cls).fare * b.factor);
                    if (domestic) {
                        o.taxCN += settings.domesticAirportTax;
                        o.taxYQ += settings.domesticFuelTax;
                    } else {
                        o.taxCN += l.from.domestic() ? settings.chinaDepartureTax : 0;
                        o.taxYQ += l.f.tax("YQ");
                        o.taxOT += l.f.tax("OT");
                    }
                }
                if (o.left < 1) {
                    continue;
                }
                o.fd = ret == null ? fd : round10(fd * settings.roundTripFactor);
                o.gp = round10(o.fd * airline.gpRate);
                list.add(o);
            }
        }
        Collections.sort(list, new Comparator<Option>() {
            @Override
            public int compare(Option a, Option b) {
                return Integer.compare(a.gp, b.gp);
            }
        });
        return list;
    }

    private static Option find(List<Option> options, String clsAndBucket) {
        for (Option o : options) {
            if ((o.cls + o.bucket).equals(clsAndBucket)) {
                return o;
            }
        }
        return null;
    }

    private static String level(String cls) {
        return "F".equals(cls) ? "头等" : "C".equals(cls) ? "公务" : "W".equals(cls) ? "超级经济" : "经济";
    }

    /** Refund and change fees in percent of the price, before / after 2 hours before departure. */
    private static int[] refundPercent(double factor) {
        return factor >= 1 ? new int[]{5, 10} : factor >= 0.8 ? new int[]{10, 20} : factor >= 0.6 ? new int[]{20, 30} : new int[]{30, 50};
    }

    private static int[] changePercent(double factor) {
        return factor >= 1 ? new int[]{0, 5} : factor >= 0.8 ? new int[]{5, 10} : factor >= 0.6 ? new int[]{10, 20} : new int[]{20, 30};
    }

    private static String baggage(String cls, boolean domestic) {
        if (domestic) {
            return "F".equals(cls) ? "40KG" : "C".equals(cls) ? "30KG" : "20KG";
        }
        return "F".equals(cls) || "C".equals(cls) ? "2件×32KG" : "2件×23KG";
    }

    private static String refundInfo(Option o) {
        int[] refund = refundPercent(o.factor);
        int[] change = changePercent(o.factor);
        return "退票：航班起飞前2小时(含)以前收取¥" + round10(o.gp * refund[0] / 100.0) + "/人，以后收取¥"
                + round10(o.gp * refund[1] / 100.0) + "/人<br/>变更：航班起飞前2小时(含)以前收取¥" + round10(o.gp * change[0] / 100.0)
                + "/人，以后收取¥" + round10(o.gp * change[1] / 100.0) + "/人<br/>签转：" + (o.factor >= 1 ? "可签转" : "不得签转")
                + "<br/>行李：免费托运" + baggage(o.cls, false);
    }

    private static String duration(long minutes) {
        return minutes >= 60 ? minutes / 60 + "小时" + (minutes % 60 == 0 ? "" : minutes % 60 + "分钟") : minutes + "分钟";
    }

    // ------------------------------------------------------------------ answer pieces

    private Map<String, Object> flightVO(Leg l, Option o) {
        Map<String, Object> m = map("airlineName", l.airline().name, "airlineCode", l.f.airline, "flightNumber", l.f.flightNo,
                "codeShare", l.f.operatedBy == null ? "" : l.f.operatedBy, "stopNum", "0",
                "depCity", l.from.display(), "arrCity", l.to.display(), "depTerminal", nz(l.f.depTerm), "arrTerminal", nz(l.f.arrTerm),
                "depDate", l.dep.toLocalDate().toString(), "depTime", l.dep.format(HM),
                "arrDate", l.arr.toLocalDate().toString(), "arrTime", l.arr.format(HM),
                "flyTime", String.valueOf(l.arrMinute - l.depMinute), "meal", l.f.meal, "craf", l.f.plane);
        if (o != null) {
            m.put("cabin", map("refundInfo", refundInfo(o), "serviceLevel", level(o.cls), "seatCode", o.bucket));
        }
        return m;
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    /** One direction as the beans' segment: ends, transfer stops and the flights. */
    private Map<String, Object> segment(List<Leg> legs, Option o) {
        Leg first = legs.get(0);
        Leg last = legs.get(legs.size() - 1);
        List<Map<String, Object>> trans = new ArrayList<>();
        List<Map<String, Object>> vos = new ArrayList<>();
        for (int i = 0; i < legs.size(); i++) {
            if (i > 0) {
                trans.add(map("transCity", legs.get(i).from.display(), "transTime", duration(legs.get(i).depMinute - legs.get(i - 1).arrMinute)));
            }
            vos.add(flightVO(legs.get(i), o));
        }
        return map("transMark", legs.size() > 1 ? "1" : "0", "depTime", first.dep.format(HM), "arrTime", last.arr.format(HM),
                "depDate", first.dep.toLocalDate().toString(), "arrDate", last.arr.toLocalDate().toString(),
                "depCity", first.from.display(), "arrCity", last.to.display(), "depTerminal", nz(first.f.depTerm),
                "arrTerminal", nz(last.f.arrTerm),
                "addDays", String.valueOf(ChronoUnit.DAYS.between(first.dep.toLocalDate(), last.arr.toLocalDate())),
                "transInfos", trans, "flightVOs", vos);
    }

    private Map<String, Object> price(Option o, List<Leg> legs) {
        List<Map<String, Object>> cabins = new ArrayList<>();
        for (Leg l : legs) {
            cabins.add(map("flightNumber", l.f.flightNo, "serviceLevel", level(o.cls), "seatCode", o.bucket, "refundInfo", refundInfo(o)));
        }
        return map("priceKey", o.priceKey(), "gpPrice", String.valueOf(o.gp), "fdPrice", String.valueOf(o.fd),
                "leftTicketNum", o.left >= 9 ? "A" : String.valueOf(o.left), "cabins", cabins);
    }

    private static List<Leg> both(List<Leg> out, List<Leg> ret) {
        List<Leg> all = new ArrayList<>(out);
        if (ret != null) {
            all.addAll(ret);
        }
        return all;
    }

    // ------------------------------------------------------------------ parsing

    private static LocalDate date(String s, String what) {
        String t = s.trim().replace('.', '-').replace('/', '-');
        if (t.matches("\\d{8}")) {
            t = t.substring(0, 4) + "-" + t.substring(4, 6) + "-" + t.substring(6);
        }
        try {
            return LocalDate.parse(t);
        } catch (DateTimeParseException e) {
            throw bad("400001", what + "格式错误");
        }
    }

    /** Legs of an itinerary key, or null if a flight is unknown or does not fly that day. */
    private List<Leg> parseItinerary(String key) {
        List<Leg> legs = new ArrayList<>();
        for (String part : key.split("\\+")) {
            int dot = part.indexOf('.');
            Data.FlightDef f = dot < 0 ? null : data.flights.get(part.substring(0, dot));
            if (f == null) {
                return null;
            }
            LocalDate d;
            try {
                d = LocalDate.parse(part.substring(dot + 1), COMPACT);
            } catch (DateTimeParseException e) {
                return null;
            }
            if (!operates(f, d)) {
                return null;
            }
            legs.add(new Leg(f, d));
        }
        return legs.isEmpty() ? null : legs;
    }

    /** [out, ret] of a flightsKey (ret null for one way), or null. */
    private List<List<Leg>> parseFlightsKey(String flightsKey) {
        String[] parts = flightsKey.split("/");
        List<Leg> out = parseItinerary(parts[0]);
        List<Leg> ret = parts.length > 1 ? parseItinerary(parts[1]) : null;
        if (out == null || (parts.length > 1 && ret == null)) {
            return null;
        }
        return Arrays.asList(out, ret);
    }

    private static String conditionStr(String dep, String arr, LocalDate depDate, LocalDate rtnDate) {
        return dep + "-" + arr + "-" + depDate.format(COMPACT) + (rtnDate == null ? "" : "-" + rtnDate.format(COMPACT));
    }

    private static boolean matchesDot(List<Leg> it, String dot) {
        return "0".equals(dot) ? it.size() == 1 : !"1".equals(dot) || it.size() > 1;
    }

    private void checkRoute(String dep, String arr, LocalDate depDate, LocalDate rtnDate) {
        if (airportsOf(dep).isEmpty() || airportsOf(arr).isEmpty()) {
            throw bad("400001", "城市代码不存在");
        }
        if (!Collections.disjoint(airportsOf(dep), airportsOf(arr)) || dep.equalsIgnoreCase(arr)) {
            throw bad("500050", "出发城市和到达城市不能相同");
        }
        if (depDate.isBefore(LocalDate.now())) {
            throw bad("500051", "出发日期不能早于今天");
        }
        if (rtnDate != null && rtnDate.isBefore(depDate)) {
            throw bad("500051", "返程日期不能早于出发日期");
        }
    }

    // ------------------------------------------------------------------ search history

    private String owner(Req r, Accounts.Device d) {
        Accounts.Session s = srv.accounts.optionalSession(r);
        return s != null ? "user:" + s.user.id : "device:" + d.token;
    }

    private List<Map<String, Object>> historyOf(String owner) {
        List<Map<String, Object>> list = history.get(owner);
        if (list == null) {
            list = new ArrayList<>();
            history.put(owner, list);
        }
        return list;
    }

    private String placeName(String code) {
        Data.Airport a = data.airports.get(code.toUpperCase(Locale.ROOT));
        if (a != null) {
            return a.display();
        }
        for (Data.Airport c : data.airports.values()) {
            if (c.cityCode.equalsIgnoreCase(code)) {
                return c.cityName;
            }
        }
        return code;
    }

    private void record(String owner, String dep, String arr, String segtype, LocalDate depDate, LocalDate rtnDate, boolean domestic) {
        List<Map<String, Object>> list = historyOf(owner);
        for (int i = list.size() - 1; i >= 0; i--) {
            Map<String, Object> h = list.get(i);
            if (dep.equals(h.get("depCityCode")) && arr.equals(h.get("arrCityCode")) && segtype.equals(h.get("segtype"))) {
                list.remove(i);
            }
        }
        list.add(0, map("depCityCode", dep, "depCityName", placeName(dep), "arrCityCode", arr, "arrCityName", placeName(arr),
                "segtype", segtype, "depDate", depDate.toString(), "arrDate", rtnDate == null ? "" : rtnDate.toString(),
                "conType", domestic ? "d" : "i"));
        while (list.size() > 10) {
            list.remove(list.size() - 1);
        }
    }

    Object history(Req r) {
        Accounts.Device d = srv.accounts.device(r);
        return new ArrayList<>(historyOf(owner(r, d)));
    }

    Object clearHistory(Req r) {
        Accounts.Device d = srv.accounts.device(r);
        historyOf(owner(r, d)).clear();
        return map("success", "success");
    }

    // ------------------------------------------------------------------ domestic search

    /** pre-search-flight: the domestic search; trips[0] the outbound, trips[1] the return of a round trip ("R"). */
    Object domesticSearch(Req r) {
        Accounts.Device d = srv.accounts.device(r);
        String segtype = "R".equals(r.str("segtype")) ? "R" : "S";
        String dep = r.str("depCityCode").toUpperCase(Locale.ROOT);
        String arr = r.str("arrCityCode").toUpperCase(Locale.ROOT);
        if (dep.isEmpty() || arr.isEmpty() || r.str("depDate").isEmpty() || ("R".equals(segtype) && r.str("arrDate").isEmpty())) {
            throw bad("400001", "请选择出发地、目的地和日期");
        }
        LocalDate depDate = date(r.str("depDate"), "出发日期");
        LocalDate rtnDate = "R".equals(segtype) ? date(r.str("arrDate"), "返程日期") : null;
        checkRoute(dep, arr, depDate, rtnDate);
        String airline = r.str("airline").toUpperCase(Locale.ROOT);
        if ("ALL".equals(airline) || !data.airlines.containsKey(airline)) {
            airline = "";
        }
        record(owner(r, d), dep, arr, segtype, depDate, rtnDate, allDomestic(dep, arr));
        List<Map<String, Object>> trips = new ArrayList<>();
        trips.add(trip(dep, arr, depDate, airline));
        if (rtnDate != null) {
            trips.add(trip(arr, dep, rtnDate, airline));
        }
        return map("trips", trips);
    }

    private Map<String, Object> trip(String dep, String arr, LocalDate date, String airline) {
        List<Map<String, Object>> flights = new ArrayList<>();
        for (List<Leg> it : itineraries(dep, arr, date, false)) {
            Leg l = it.get(0);
            if (!airline.isEmpty() && !airline.equals(l.f.airline)) {
                continue;
            }
            List<Map<String, Object>> cabins = new ArrayList<>();
            for (Option o : options(it, null)) {
                cabins.add(classInfo(l, o));
            }
            if (cabins.isEmpty()) {
                continue;
            }
            Data.FlightDef operating = l.f.operatedBy == null ? null : data.flights.get(l.f.operatedBy);
            flights.add(map("flightNo", l.f.flightNo, "planezhname", l.f.plane, "depport", l.from.code, "arrport", l.to.code,
                    "depPortZhName", l.from.display(), "arrPortZhName", l.to.display(), "deptTerm", nz(l.f.depTerm),
                    "arriTerm", nz(l.f.arrTerm), "depDate", l.dep.toLocalDate().toString(), "deptime", l.dep.format(HM),
                    "arriDate", l.arr.toLocalDate().toString(), "arrtime", l.arr.format(HM),
                    "flyTime", String.valueOf(l.arrMinute - l.depMinute), "stopnumber", "0", "meal", l.f.meal,
                    "codeShare", operating == null ? "N" : "Y",
                    "codeShareInfo", operating == null ? "" : operating.flightNo,
                    "airporttax", String.valueOf(settings.domesticAirportTax), "adultfueltax", String.valueOf(settings.domesticFuelTax),
                    "cabins", cabins));
        }
        return map("flights", flights);
    }

    /** A domestic cabin as the app's ClassInfoBean; a code-share's marketing carrier gives its rules as text only. */
    private Map<String, Object> classInfo(Leg l, Option o) {
        int[] refund = refundPercent(o.factor);
        int[] change = changePercent(o.factor);
        List<Map<String, Object>> refunds = new ArrayList<>();
        List<Map<String, Object>> reissues = new ArrayList<>();
        String[] blocks = {"航班起飞前2小时(含)以前", "航班起飞前2小时以后"};
        for (int i = 0; i < 2 && l.f.operatedBy == null; i++) {
            refunds.add(map("applyrefund", "Y", "refundfixedcharge", String.valueOf(round10(o.gp * refund[i] / 100.0)), "refundflightdateblock", blocks[i]));
            reissues.add(map("applyreissue", "Y", "reissuefixedcharge", String.valueOf(round10(o.gp * change[i] / 100.0)), "reissueflightdateblock", blocks[i]));
        }
        String label = level(o.cls) + "舱";
        return map("adultprice", String.valueOf(o.gp), "gbAdultPrice", String.valueOf(o.fd),
                "discount", String.format(Locale.ROOT, "%.1f", o.factor * 10), "label", label, "name", o.bucket,
                "info", o.left < 10 ? String.valueOf(o.left) : "", "isSanke", "0",
                "changead", "起飞前2小时(含)以前收取" + change[0] + "%，以后收取" + change[1] + "%",
                "refundad", "起飞前2小时(含)以前收取" + refund[0] + "%，以后收取" + refund[1] + "%",
                "cabinAdv", o.factor >= 1 && "Y".equals(o.cls) ? "全价经济舱" : "", "priceKey", o.priceKey(),
                "refunds", refunds, "reissues", reissues,
                "baggage", map("shipment", "免费托运" + baggage(o.cls, true), "hand", "可携带1件5KG以内的随身行李", "baggageRemark", ""),
                "cabinRemark", "", "endorsement", o.factor >= 1 ? "可签转" : "不得签转",
                "depPortZhName", l.from.display(), "arrPortZhName", l.to.display());
    }

    // ------------------------------------------------------------------ international query (polled)

    /**
     * queryflight. The search runs over intlPollCount polls: while times < count the answer says count = the number
     * of polls, and once complete count = "0" (so the screen stops and shows the result, or the empty view).
     */
    Object internationalQuery(Req r) {
        Accounts.Device d = srv.accounts.device(r);
        int times = r.integer("times", 0);
        String count = times < settings.intlPollCount ? String.valueOf(settings.intlPollCount) : "0";
        String time = String.valueOf(settings.intlPollIntervalMs);
        if (!r.str("firstSegmentKey").isEmpty()) {
            return returnQuery(r, count, time);
        }
        String dep = r.str("depCity").toUpperCase(Locale.ROOT);
        String arr = r.str("arrCity").toUpperCase(Locale.ROOT);
        if (dep.isEmpty() || arr.isEmpty() || r.str("depDate").isEmpty()) {
            throw bad("400001", "请选择出发地、目的地和日期");
        }
        LocalDate depDate = date(r.str("depDate"), "出发日期");
        LocalDate rtnDate = r.str("rtnDate").isEmpty() ? null : date(r.str("rtnDate"), "返程日期");
        checkRoute(dep, arr, depDate, rtnDate);
        if (times == 0) {
            record(owner(r, d), dep, arr, rtnDate == null ? "S" : "R", depDate, rtnDate, allDomestic(dep, arr));
        }
        String dot = r.str("dot");
        Set<String> airlines = listParam(r.str("airlines"));
        Set<String> slots = listParam(r.str("timeSlot"));
        Set<String> depAirports = listParam(r.str("airportsDep"));
        Set<String> arrAirports = listParam(r.str("airportsArr"));
        List<List<Leg>> returns = rtnDate == null ? null : filterDot(itineraries(arr, dep, rtnDate, true), dot);
        Map<String, String> airlineFilter = new LinkedHashMap<>();
        final List<Map<String, Object>> segments = new ArrayList<>();
        final Map<Map<String, Object>, long[]> sortKeys = new IdentityHashMap<>();
        for (List<Leg> out : filterDot(itineraries(dep, arr, depDate, true), dot)) {
            Leg first = out.get(0);
            Leg last = out.get(out.size() - 1);
            airlineFilter.put(first.f.airline, first.airline().name);
            if ((!airlines.isEmpty() && !airlines.contains(first.f.airline))
                    || (!slots.isEmpty() && !slots.contains(slot(first.dep.getHour())))
                    || (!depAirports.isEmpty() && !depAirports.contains(first.from.display()))
                    || (!arrAirports.isEmpty() && !arrAirports.contains(last.to.display()))) {
                continue;
            }
            List<Map<String, Object>> flights = new ArrayList<>();
            Option lowest = null;
            if (returns == null) {
                List<Option> opts = options(out, null);
                if (!opts.isEmpty()) {
                    lowest = opts.get(0);
                    flights.add(map("flightsKey", flightsKey(out, null), "prices", Collections.singletonList(price(lowest, out))));
                }
            } else {
                for (Map<String, Object> combo : combos(out, returns)) {
                    flights.add(combo);
                }
                if (!flights.isEmpty()) {
                    lowest = cheapest(out, returns);
                }
            }
            if (lowest == null) {
                continue;
            }
            Map<String, Object> entry = map("firstSegmentKey", key(out), "lowestPrice", String.valueOf(lowest.gp),
                    "lowestFDPrice", String.valueOf(lowest.fd), "firstSegment", segment(out, null), "flights", flights);
            sortKeys.put(entry, new long[]{first.depMinute, lowest.gp});
            segments.add(entry);
        }
        final String sort = r.str("sort");
        Collections.sort(segments, new Comparator<Map<String, Object>>() {
            @Override
            public int compare(Map<String, Object> a, Map<String, Object> b) {
                long[] x = sortKeys.get(a);
                long[] y = sortKeys.get(b);
                if ("2".equals(sort)) {
                    return Long.compare(y[0], x[0]);
                }
                if ("3".equals(sort)) {
                    return Long.compare(y[1], x[1]);
                }
                if ("4".equals(sort)) {
                    return Long.compare(x[1], y[1]);
                }
                return Long.compare(x[0], y[0]);
            }
        });
        List<Map<String, Object>> filter = new ArrayList<>();
        for (Map.Entry<String, String> e : airlineFilter.entrySet()) {
            filter.add(map("airlineCode", e.getKey(), "airlineName", e.getValue()));
        }
        Map<String, Object> info = map("conditionStr", conditionStr(dep, arr, depDate, rtnDate), "firstSegments", segments);
        if (segments.isEmpty()) {
            info.put("noResultMessage", "很抱歉，未查询到符合条件的航班");
        }
        return map("count", count, "time", time, "airlineFilter", filter, "flightInfo", info);
    }

    private static Set<String> listParam(String value) {
        Set<String> set = new HashSet<>();
        if (!value.isEmpty() && !"all".equalsIgnoreCase(value)) {
            for (String s : value.split(",")) {
                if (!s.trim().isEmpty()) {
                    set.add(s.trim());
                }
            }
        }
        return set;
    }

    private static String slot(int hour) {
        return hour < 6 ? "DAYBREAK" : hour < 12 ? "MORNING" : hour < 14 ? "NOON" : hour < 18 ? "AFTER" : "EVENING";
    }

    private static List<List<Leg>> filterDot(List<List<Leg>> list, String dot) {
        List<List<Leg>> result = new ArrayList<>();
        for (List<Leg> it : list) {
            if (matchesDot(it, dot)) {
                result.add(it);
            }
        }
        return result;
    }

    /** Return flights that leave at least 2 hours after the outbound lands, each with its cheapest round-trip price. */
    private List<Map<String, Object>> combos(List<Leg> out, List<List<Leg>> returns) {
        final Map<Map<String, Object>, Integer> prices = new IdentityHashMap<>();
        List<Map<String, Object>> list = new ArrayList<>();
        for (List<Leg> ret : returns) {
            if (ret.get(0).depMinute < out.get(out.size() - 1).arrMinute + 120) {
                continue;
            }
            List<Option> opts = options(out, ret);
            if (opts.isEmpty()) {
                continue;
            }
            Map<String, Object> combo = map("flightsKey", flightsKey(out, ret),
                    "segments", Arrays.asList(segment(out, null), segment(ret, null)),
                    "prices", Collections.singletonList(price(opts.get(0), both(out, ret))));
            prices.put(combo, opts.get(0).gp);
            list.add(combo);
        }
        Collections.sort(list, new Comparator<Map<String, Object>>() {
            @Override
            public int compare(Map<String, Object> a, Map<String, Object> b) {
                return Integer.compare(prices.get(a), prices.get(b));
            }
        });
        return list;
    }

    private Option cheapest(List<Leg> out, List<List<Leg>> returns) {
        Option best = null;
        for (List<Leg> ret : returns) {
            if (ret.get(0).depMinute < out.get(out.size() - 1).arrMinute + 120) {
                continue;
            }
            List<Option> opts = options(out, ret);
            if (!opts.isEmpty() && (best == null || opts.get(0).gp < best.gp)) {
                best = opts.get(0);
            }
        }
        return best;
    }

    /** queryflight with firstSegmentKey (+conditionStr): the returns for a chosen outbound, as DesFlightResponse. */
    private Object returnQuery(Req r, String count, String time) {
        String[] composite = r.str("firstSegmentKey").split("~");
        String condition = r.str("conditionStr").isEmpty() && composite.length > 1 ? composite[1] : r.str("conditionStr");
        List<Leg> out = parseItinerary(composite[0]);
        String[] cond = condition.split("-");
        if (out == null || cond.length < 4) {
            throw bad("500060", "航班信息已失效，请重新查询");
        }
        LocalDate rtnDate = date(cond[3], "返程日期");
        List<Map<String, Object>> flights = combos(out, filterDot(itineraries(cond[1], cond[0], rtnDate, true), r.str("dot")));
        return map("count", count, "time", time, "firstSegment", map("firstSegmentKey", key(out), "flights", flights));
    }

    /** searchmorecabin: every open price of the itinerary. */
    Object moreCabins(Req r) {
        srv.accounts.device(r);
        String flightsKey = r.str("flightsKey");
        List<List<Leg>> trip = parseFlightsKey(flightsKey);
        String segmentKey = r.str("firstSegmentKey").split("~")[0];
        if (trip == null || !flightsKey.startsWith(segmentKey)) {
            return map("errorMessage", "航班信息已失效，请重新查询");
        }
        List<Map<String, Object>> prices = new ArrayList<>();
        for (Option o : options(trip.get(0), trip.get(1))) {
            prices.add(price(o, both(trip.get(0), trip.get(1))));
        }
        if (prices.isEmpty()) {
            return map("errorMessage", "该航班舱位已售完");
        }
        return map("iFlightsVO", map("flightsKey", flightsKey, "prices", prices));
    }

    /** selectflight: prices the chosen itinerary and cabin for the logged-in user (PriceResponse). */
    Object selectFlight(Req r) {
        Accounts.User u = srv.accounts.session(r).user;
        String flightsKey = r.str("flightsKey");
        String[] priceKey = r.str("priceKey").split("\\|");
        List<List<Leg>> trip = parseFlightsKey(flightsKey);
        if (trip == null || priceKey.length < 3 || !priceKey[0].equals(flightsKey)) {
            return map("errorMessage", "航班信息已失效，请重新查询");
        }
        List<Leg> out = trip.get(0);
        List<Leg> ret = trip.get(1);
        Option o = find(options(out, ret), priceKey[1]);
        if (o == null) {
            return map("errorMessage", "该舱位已售完，请选择其他舱位");
        }
        String[] composite = r.str("firstSegmentKey").split("~");
        Leg first = out.get(0);
        Leg last = out.get(out.size() - 1);
        String condition = composite.length > 1 && !composite[1].isEmpty() ? composite[1]
                : conditionStr(first.from.code, last.to.code, first.date, ret == null ? null : ret.get(0).date);
        Selection sel = new Selection();
        sel.out = out;
        sel.ret = ret;
        sel.option = o;
        selections.put(u.id + "|" + condition, sel);

        boolean toUsa = false;
        for (Leg l : both(out, ret)) {
            toUsa |= "United States".equals(l.to.country);
        }
        List<Map<String, Object>> segments = new ArrayList<>();
        segments.add(segment(out, o));
        if (ret != null) {
            segments.add(segment(ret, o));
        }
        List<Map<String, Object>> notices = new ArrayList<>();
        for (Data.PsgNotice n : settings.passengerNotices) {
            if (!n.usaOnly || toUsa) {
                notices.add(map("noticeTitle", n.title, "notice", r.base() + "/h5/" + n.page));
            }
        }
        Map<String, Object> travelPlan = map("single", ret == null, "is2USA", toUsa, "segments", segments,
                "priceDetail", map("totalPrice", o.total(), "baseFare", o.gp, "taxCN", o.taxCN, "taxYQ", o.taxYQ, "taxOther", o.taxOT),
                "psgNotices", notices);
        List<Map<String, Object>> contacts = new ArrayList<>();
        Map<String, Object> latest = null;
        Order lastOrder = null;
        for (Order order : orders) {
            if (order.userId == u.id) {
                lastOrder = order;
            }
        }
        for (Map<String, Object> c : srv.personal.contactList(u.id)) {
            Map<String, Object> bean = map("id", c.get("id"), "name", c.get("name"), "telePhone", c.get("telePhone"),
                    "email", c.get("email"), "phone_one", c.get("phone_one"), "phone_two", c.get("phone_two"),
                    "phone_thr", c.get("phone_thr"), "op_id", 0, "rowCount", 1, "pageNumber", 1, "pageSize", 1,
                    "isDelete", "0", "isUpdate", "0", "lastUpdateTime", c.get("lastUpdateTime"));
            contacts.add(bean);
            if (latest == null || (lastOrder != null && c.get("name").equals(lastOrder.contactName)
                    && c.get("telePhone").equals(lastOrder.contactPhone))) {
                latest = bean;
            }
        }
        Map<String, Object> addr = srv.personal.defaultAddress(u.id);
        Map<String, Object> defaultAddr = addr == null ? null : map("id", addr.get("id"), "user_id", addr.get("uer_id"),
                "email", addr.get("email"), "name", addr.get("name"), "mobile", addr.get("mobile"), "province", addr.get("province"),
                "city", addr.get("city"), "area", addr.get("area"), "provinceCode", addr.get("provinceCode"),
                "cityCode", addr.get("cityCode"), "areaCode", addr.get("areaCode"), "address", addr.get("address"),
                "postCode", addr.get("postCode"), "updateDate", addr.get("updateTime"), "isUpdate", "0", "isDelete", "0");
        List<Map<String, Object>> insurance = new ArrayList<>();
        for (Data.Insurance i : settings.insurance) {
            insurance.add(map("id", i.id, "prodctName", i.prodctName, "premium", i.premium, "productDesc", srv.gson.toJson(i.items)));
        }
        Data.Airline airline = first.airline();
        Data.Ffp ffp = data.ffps.get(airline.ffpCode);
        return map("priceChange", String.valueOf(o.gp).equals(priceKey[2]) ? "0" : "1",
                "ikList", data.certTypes(data.idTypes.international),
                "airlineFfpInfo", map("ffpCode", airline.ffpCode, "ffpName", ffp == null ? "" : ffp.name),
                "contactInfos", contacts, "latestContact", latest,
                "postInfo", map("postPay", settings.postPay, "defaultAddr", defaultAddr),
                "insuranceProducts", insurance, "travelPlan", travelPlan);
    }

    // ------------------------------------------------------------------ orders, tickets, check-in, verification

    /** commit-flight: PlanReverseRequestBean; books the selection of that conditionStr and issues e-tickets. */
    Object commit(Req r) {
        Accounts.User u = srv.accounts.session(r).user;
        String condition = r.str("conditionStr");
        Selection sel = selections.get(u.id + "|" + condition);
        if (sel == null) {
            throw bad("500060", "航班信息已失效，请重新查询");
        }
        Option o = find(options(sel.out, sel.ret), sel.option.cls + sel.option.bucket);
        if (o == null) {
            throw bad("500062", "余票不足，请重新选择舱位");
        }
        List<Leg> legs = both(sel.out, sel.ret);
        boolean toUsa = false;
        boolean domestic = true;
        for (Leg l : legs) {
            toUsa |= "United States".equals(l.to.country);
            domestic &= l.domestic();
        }
        List<JsonObject> psgs = new ArrayList<>();
        for (JsonElement e : r.array("psgInfos")) {
            if (e.isJsonObject()) {
                psgs.add(e.getAsJsonObject());
            }
        }
        if (psgs.isEmpty()) {
            throw bad("500061", "请添加乘机人");
        }
        Set<String> ids = new HashSet<>();
        for (JsonObject p : psgs) {
            String zh = str(p, "surname_ZH") + str(p, "givenname_ZH");
            String en = str(p, "surname_EN") + str(p, "givenname_EN");
            if (zh.isEmpty() && en.isEmpty()) {
                throw bad("500061", "请填写乘机人姓名");
            }
            if (str(p, "idNum").isEmpty() || str(p, "idtype").isEmpty()) {
                throw bad("500061", "请填写乘机人证件信息");
            }
            if (!ids.add(str(p, "idtype") + str(p, "idNum").toUpperCase(Locale.ROOT))) {
                throw bad("500061", "乘机人重复");
            }
            if (!domestic && str(p, "ppid").isEmpty() && !"hz".equals(str(p, "idtype"))) {
                throw bad("500061", "国际航班乘机人须提供护照信息");
            }
            if (toUsa && (str(p, "usastate").isEmpty() || str(p, "usacity").isEmpty() || str(p, "usastreet").isEmpty()
                    || str(p, "usapostcode").length() < 5)) {
                throw bad("500061", "请填写美国目的地地址");
            }
        }
        Bucket bucket = bucket(o, domestic);
        for (Leg l : legs) {
            if (available(l, bucket) < psgs.size()) {
                throw bad("500062", "余票不足，请重新选择舱位");
            }
        }
        JsonObject contact = r.object("contactInfo");
        if (str(contact, "name").isEmpty()) {
            throw bad("500063", "请填写联系人姓名");
        }
        if (!ReplacementServer.isMobile(str(contact, "telePhone"))) {
            throw bad("500063", "请填写正确的联系人手机号");
        }
        JsonObject post = r.object("postInfo");
        if ("1".equals(str(post, "postType")) && (str(post, "postMan").isEmpty() || str(post, "postTel").isEmpty()
                || str(post, "address").isEmpty())) {
            throw bad("500064", "请填写完整的配送信息");
        }
        Data.Insurance insurance = null;
        if (!r.str("insuranceProductId").isEmpty()) {
            for (Data.Insurance i : settings.insurance) {
                if (i.id.equals(r.str("insuranceProductId"))) {
                    insurance = i;
                }
            }
            if (insurance == null) {
                throw bad("500065", "保险产品不存在");
            }
        }
        Order order = issue(u, sel, o, bucket, psgs, contact, insurance);
        selections.remove(u.id + "|" + condition);
        StringBuilder flightNos = new StringBuilder();
        for (Leg l : legs) {
            flightNos.append(flightNos.length() == 0 ? "" : "/").append(l.f.flightNo);
        }
        return map("success", true, "orderNoLocal", order.no, "airline", sel.out.get(0).airline().name,
                "ticketTimeLimit", LocalDateTime.now().plusMinutes(30).format(FULL),
                "flightOrderResults", Collections.singletonList(map("flightNo", flightNos.toString(), "totalPay", String.valueOf(order.total))));
    }

    private static Bucket bucket(Option o, boolean domestic) {
        for (Bucket b : (domestic ? DOMESTIC : INTERNATIONAL).get(o.cls)) {
            if (b.code.equals(o.bucket)) {
                return b;
            }
        }
        return null;
    }

    /** Makes the order of a checked selection: one e-ticket per passenger, seats sold. */
    private Order issue(Accounts.User u, Selection sel, Option o, Bucket bucket, List<JsonObject> psgs, JsonObject contact,
                        Data.Insurance insurance) {
        List<Leg> legs = both(sel.out, sel.ret);
        Order order = new Order();
        order.no = "GP" + LocalDate.now().format(COMPACT) + String.format(Locale.ROOT, "%04d", orderSeq++);
        order.userId = u.id;
        order.out = sel.out;
        order.ret = sel.ret;
        order.option = o;
        order.contactName = str(contact, "name");
        order.contactPhone = str(contact, "telePhone");
        Data.Airline validating = sel.out.get(0).airline();
        for (JsonObject p : psgs) {
            Ticket t = new Ticket();
            t.no = validating.numericCode + (ticketSeq++);
            t.orderNo = order.no;
            t.nameZh = str(p, "surname_ZH") + str(p, "givenname_ZH");
            t.nameEn = (str(p, "surname_EN") + "/" + str(p, "givenname_EN")).toUpperCase(Locale.ROOT);
            t.idType = str(p, "idtype");
            t.idNumber = str(p, "idNum").toUpperCase(Locale.ROOT);
            t.legs = legs;
            t.option = o;
            t.insurance = insurance == null ? 0 : Integer.parseInt(insurance.premium) * legs.size();
            order.tickets.add(t);
            order.total += t.total();
            tickets.put(t.no, t);
        }
        for (Leg l : legs) {
            sell(l, bucket, psgs.size());
        }
        orders.add(order);
        return order;
    }

    /**
     * Test hook: the user books, for himself, the cheapest open fare of that flight daysAhead days from today, as
     * commit-flight would. Returns the e-ticket number (13 digits).
     */
    String issueTicket(Accounts.User u, String flightNo, int daysAhead) {
        Selection sel = new Selection();
        sel.out = Collections.singletonList(new Leg(data.flights.get(flightNo), LocalDate.now().plusDays(daysAhead)));
        Option o = options(sel.out, null).get(0);
        JsonObject p = new JsonObject();
        p.addProperty("surname_ZH", u.surname);
        p.addProperty("givenname_ZH", u.givenName);
        p.addProperty("idtype", u.idType);
        p.addProperty("idNum", u.idNumber);
        JsonObject contact = new JsonObject();
        contact.addProperty("name", u.name());
        contact.addProperty("telePhone", u.mobile);
        return issue(u, sel, o, bucket(o, sel.out.get(0).domestic()), Collections.singletonList(p), contact, null).tickets.get(0).no;
    }

    /** The order with that number for the test hook ReplacementServer.order, or null. */
    Map<String, Object> orderInfo(String no) {
        for (Order o : orders) {
            if (o.no.equals(no)) {
                List<String> names = new ArrayList<>();
                int insurance = 0;
                for (Ticket t : o.tickets) {
                    names.add(t.name());
                    insurance += t.insurance;
                }
                StringBuilder flightNos = new StringBuilder();
                for (Leg l : both(o.out, o.ret)) {
                    flightNos.append(flightNos.length() == 0 ? "" : "/").append(l.f.flightNo);
                }
                return map("contact", o.contactName, "phone", o.contactPhone, "passengers", names,
                        "insurance", insurance, "total", o.total, "flights", flightNos.toString());
            }
        }
        return null;
    }

    /** checkininfolist: every flight of the user's tickets not yet departed, one row per passenger and flight. */
    Object checkInList(Req r) {
        Accounts.User u = srv.accounts.session(r).user;
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Order order : orders) {
            if (order.userId != u.id) {
                continue;
            }
            for (Ticket t : order.tickets) {
                for (Leg l : t.legs) {
                    if (departed(l)) {
                        continue;
                    }
                    Data.Airline a = l.airline();
                    rows.add(map("passengerName", t.name(), "identityNumber", Accounts.mask(t.idNumber),
                            "ticketNo", formatTicket(t.no), "flightNo", l.f.flightNo, "airlineCode", l.f.airline,
                            "depAirport", l.from.code, "depAirportName", l.from.name, "arrAirport", l.to.code,
                            "arrAirportName", l.to.name, "depDateStr", l.dep.format(FULL), "arrDateStr", l.arr.format(FULL),
                            "paFlag", a.paFlag, "paUrl", a.checkinUrl));
                }
            }
        }
        Collections.sort(rows, new Comparator<Map<String, Object>>() {
            @Override
            public int compare(Map<String, Object> a, Map<String, Object> b) {
                return ((String) a.get("depDateStr")).compareTo((String) b.get("depDateStr"));
            }
        });
        return map("result", rows);
    }

    private static String formatTicket(String no) {
        return no.substring(0, 3) + "-" + no.substring(3);
    }

    private static String normalName(String s) {
        return s.replaceAll("[\\s/]", "").toUpperCase(Locale.ROOT);
    }

    /** The issued ticket of that number whose passenger has that name, else 500080. Null if unknown but well formed. */
    private Ticket ticket(String passengerName, String number) {
        if (passengerName.isEmpty()) {
            throw bad("500080", "请输入旅客姓名");
        }
        if (!number.matches("\\d{13}")) {
            throw bad("500080", "票号应为13位数字");
        }
        Ticket t = tickets.get(number);
        if (t != null && !normalName(passengerName).equals(normalName(t.nameZh)) && !normalName(passengerName).equals(normalName(t.nameEn))) {
            throw bad("500080", "旅客姓名与票号不符");
        }
        return t;
    }

    private Data.Airline airlineByNumber(String number) {
        for (Data.Airline a : data.airlines.values()) {
            if (number.startsWith(a.numericCode)) {
                return a;
            }
        }
        return null;
    }

    /**
     * v2-gp-ele-ticket: a ticket issued here verifies (government-procurement ticket slip); an unknown number of a
     * known airline is answered verifyResult=false (no procurement record); anything else is 500080.
     */
    Object verifyTicket(Req r) {
        srv.accounts.device(r);
        String name = r.str("passengerName");
        String number = r.str("eleTktNo").replaceAll("[\\s-]", "");
        Ticket t = ticket(name, number);
        if (t == null) {
            Data.Airline a = airlineByNumber(number);
            if (a == null) {
                throw bad("500080", "未查询到该客票，请核对票号");
            }
            return map("verifyResult", false, "title", "<font color=\"#FF3300\">未查询到政府采购购票记录</font>",
                    "content", "票号" + formatTicket(number) + "为" + a.name + "客票，未查询到其政府采购购票记录，不能作为公务机票报销凭证。",
                    "passengerName", name, "eletktseq", formatTicket(number), "carbin", "", "ticketPrice", 0, "delFound", 0,
                    "fuelSurcharge", 0, "otherTax", 0, "insurance", 0, "totalPrice", 0);
        }
        return map("verifyResult", true, "title", "政府采购机票查验单", "content", "查验单验真：公务机票",
                "passengerName", t.name(), "eletktseq", formatTicket(t.no), "carbin", t.option.bucket,
                "ticketPrice", t.option.gp, "delFound", t.option.taxCN, "fuelSurcharge", t.option.taxYQ,
                "otherTax", t.option.taxOT, "insurance", t.insurance, "totalPrice", t.total(), "orderNo", t.orderNo);
    }

    /** gp-share-ticket: mails the verification slip of an issued ticket (kept for lastMail). */
    Object shareTicket(Req r) {
        srv.accounts.device(r);
        String email = r.str("email");
        if (!ReplacementServer.isEmail(email)) {
            throw bad("400029", "请输入正确的邮箱地址");
        }
        String number = r.str("eleTktNo").replaceAll("[\\s-]", "");
        Ticket t = ticket(r.str("passengerName"), number);
        if (t == null) {
            throw bad("500080", "未查询到该客票的政府采购记录");
        }
        StringBuilder text = new StringBuilder("政府采购机票查验单\n");
        text.append("旅客姓名：").append(t.name()).append("\n票号：").append(formatTicket(t.no)).append("\n");
        for (Leg l : t.legs) {
            text.append("航班：").append(l.f.flightNo).append(' ').append(l.from.display()).append('-').append(l.to.display())
                    .append(' ').append(l.dep.format(FULL)).append("\n");
        }
        text.append("舱位：").append(t.option.bucket).append("\n票价：CNY ").append(t.option.gp)
                .append("\nCN：").append(t.option.taxCN).append("\nYQ：").append(t.option.taxYQ)
                .append("\n其他税费：").append(t.option.taxOT).append("\n保险：").append(t.insurance)
                .append("\n合计：CNY ").append(t.total()).append("\n查验单验真：公务机票\n");
        srv.accounts.recordMail(email, text.toString());
        return map("result", "1");
    }

    /** cmb-insurance-pay {code}: the payment request of one of the user's orders (payment itself is not made here). */
    Object cmbPay(Req r) {
        Accounts.User u = srv.accounts.session(r).user;
        for (Order o : orders) {
            if (o.userId == u.id && o.no.equals(r.str("code"))) {
                return map("orderNo", o.no, "amount", String.valueOf(o.total), "payType", "CMBCHINA", "status", "unpaid");
            }
        }
        throw bad("500090", "订单不存在");
    }

    // ------------------------------------------------------------------ airlines, cities, calendars

    Object airlines(Req r) {
        srv.accounts.device(r);
        Map<String, String> d = new LinkedHashMap<>();
        Map<String, String> i = new LinkedHashMap<>();
        for (Data.FlightDef f : data.flights.values()) {
            boolean domestic = data.airports.get(f.from).domestic() && data.airports.get(f.to).domestic();
            (domestic ? d : i).put(f.airline, data.airlines.get(f.airline).name);
        }
        return map("airlinesD", airlineList(d), "airlinesI", airlineList(i));
    }

    private static List<Map<String, Object>> airlineList(Map<String, String> m) {
        List<Map<String, Object>> list = new ArrayList<>();
        list.add(map("airlineCode", "ALL", "airlineName", "全部航空公司")); // the search takes ALL as all airlines
        for (Map.Entry<String, String> e : m.entrySet()) {
            list.add(map("airlineCode", e.getKey(), "airlineName", e.getValue()));
        }
        return list;
    }

    Object airlineSupport(Req r) {
        srv.accounts.device(r);
        Data.Airline a = data.airlines.get(r.str("airlineCode").toUpperCase(Locale.ROOT));
        List<String> lines = a == null || a.support == null ? null : a.support.get("I".equals(r.str("international")) ? "I" : "D");
        if (lines == null || lines.isEmpty()) {
            return map("code", "1", "message", "暂无该航空公司的服务信息");
        }
        return lines;
    }

    /** cities / cities-dynamic (the airports the schedule serves): the list unless the client has this version. */
    Object cities(Req r, boolean dynamic) {
        Accounts.Device d = srv.accounts.device(r);
        Set<String> served = new HashSet<>();
        for (Data.FlightDef f : data.flights.values()) {
            served.add(f.from);
            served.add(f.to);
        }
        List<Map<String, Object>> cities = new ArrayList<>();
        for (Data.Airport a : data.airports.values()) {
            if (!dynamic || served.contains(a.code)) {
                cities.add(city(a));
            }
        }
        String version = (dynamic ? "D" : "C") + Integer.toHexString(srv.gson.toJson(cities).hashCode());
        List<Data.Airport> usedDep = new ArrayList<>();
        List<Data.Airport> usedArr = new ArrayList<>();
        for (Map<String, Object> h : historyOf(owner(r, d))) {
            for (String code : airportsOf((String) h.get("depCityCode"))) {
                usedDep.add(data.airports.get(code));
            }
            for (String code : airportsOf((String) h.get("arrCityCode"))) {
                usedArr.add(data.airports.get(code));
            }
        }
        Map<String, Object> answer = map("version", version);
        if (!version.equals(r.str("version"))) {
            answer.put("cities", cities);
        }
        answer.put("usualDepD", usual(usedDep, true, dynamic, served));
        answer.put("usualArrD", usual(usedArr, true, dynamic, served));
        answer.put("usualDepI", usual(usedDep, false, dynamic, served));
        answer.put("usualArrI", usual(usedArr, false, dynamic, served));
        return answer;
    }

    private Map<String, Object> city(Data.Airport a) {
        return map("name", a.display(), "info1", a.pinyin, "info2", a.abbr, "info3", a.en, "info4", a.code,
                "info5", a.cityCode, "info6", a.pinyin.substring(0, 1).toUpperCase(Locale.ROOT), "info7", a.country);
    }

    /** Common cities: the ones searched before (newest first), then the hot cities of the settings; six at most. */
    private List<Map<String, Object>> usual(List<Data.Airport> used, boolean domestic, boolean dynamic, Set<String> served) {
        Set<String> codes = new LinkedHashSet<>();
        for (Data.Airport a : used) {
            if (a.domestic() == domestic) {
                codes.add(a.code);
            }
        }
        codes.addAll(domestic ? settings.hotCitiesD : settings.hotCitiesI);
        List<Map<String, Object>> list = new ArrayList<>();
        for (String code : codes) {
            if (list.size() < 6 && (!dynamic || served.contains(code))) {
                list.add(city(data.airports.get(code)));
            }
        }
        return list;
    }

    private Option lowest(String dep, String arr, LocalDate date, boolean domestic) {
        Option best = null;
        for (List<Leg> it : itineraries(dep, arr, date, !domestic)) {
            List<Option> opts = options(it, null);
            if (!opts.isEmpty() && (best == null || opts.get(0).gp < best.gp)) {
                best = opts.get(0);
            }
        }
        return best;
    }

    /** uel-one-calendar {depCity,arrCity}: the lowest price of each date of the coming year. */
    Object oneWayCalendar(Req r) {
        srv.accounts.device(r);
        String dep = r.str("depCity").toUpperCase(Locale.ROOT);
        String arr = r.str("arrCity").toUpperCase(Locale.ROOT);
        if (airportsOf(dep).isEmpty() || airportsOf(arr).isEmpty()) {
            throw bad("400001", "城市代码不存在");
        }
        boolean domestic = allDomestic(dep, arr);
        Map<String, Object> days = new LinkedHashMap<>();
        int low = 0;
        for (int i = 0; i < 365; i++) {
            LocalDate date = LocalDate.now().plusDays(i);
            Option o = lowest(dep, arr, date, domestic);
            if (o != null) {
                days.put(date.toString(), map("price", String.valueOf(o.gp)));
                low = low == 0 ? o.gp : Math.min(low, o.gp);
            }
        }
        Map<String, Object> answer = map("lowprice", String.valueOf(low));
        answer.putAll(days);
        return answer;
    }

    /** uel-goback-calendar {depCity,arrCity,goDate,backDate}: per return date, the lowest round trip from goDate. */
    Object roundTripCalendar(Req r) {
        srv.accounts.device(r);
        String dep = r.str("depCity").toUpperCase(Locale.ROOT);
        String arr = r.str("arrCity").toUpperCase(Locale.ROOT);
        if (airportsOf(dep).isEmpty() || airportsOf(arr).isEmpty()) {
            throw bad("400001", "城市代码不存在");
        }
        LocalDate go = r.str("goDate").isEmpty() ? LocalDate.now() : date(r.str("goDate"), "去程日期");
        boolean domestic = allDomestic(dep, arr);
        Map<String, Object> rt = new LinkedHashMap<>();
        int low = 0;
        Option out = lowest(dep, arr, go, domestic);
        if (out != null) {
            for (int i = 0; i < 90 && !go.plusDays(i).isAfter(LocalDate.now().plusDays(364)); i++) {
                LocalDate back = go.plusDays(i);
                Option ret = lowest(arr, dep, back, domestic);
                if (ret != null) {
                    int price = round10((out.gp + ret.gp) * settings.roundTripFactor);
                    rt.put(back.toString(), map("price", String.valueOf(price)));
                    low = low == 0 ? price : Math.min(low, price);
                }
            }
        }
        return map("goDate", go.toString(), "lowprice", String.valueOf(low), "RT", rt);
    }
}
