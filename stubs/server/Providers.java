package server;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static server.ReplacementServer.ApiError;
import static server.ReplacementServer.Req;
import static server.ReplacementServer.bad;
import static server.ReplacementServer.map;

/** Service providers (ticket agencies), their rating tags, and the ratings users give them (scores 1..10). */
final class Providers {

    static final class Rating {
        String gpCode, userName, userType, score, tags;
        long time;
    }

    private final ReplacementServer srv;
    private final Data data;
    private final List<Rating> ratings = new ArrayList<>();

    Providers(ReplacementServer srv) {
        this.srv = srv;
        this.data = srv.data;
        for (Data.RatingSeed s : data.providerData.ratings) {
            Rating r = new Rating();
            r.gpCode = s.gpCode;
            r.userName = s.userName;
            r.userType = s.userType;
            r.score = s.score;
            r.tags = s.tags;
            try {
                r.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).parse(s.time).getTime();
            } catch (ParseException e) {
                throw new IllegalArgumentException("providers.json: bad rating time " + s.time);
            }
            ratings.add(r);
        }
    }

    /** Average score of the provider's ratings made before `before` (millis), or -1 without ratings. */
    private double average(String gpCode, long before) {
        double sum = 0;
        int n = 0;
        for (Rating r : ratings) {
            if (r.gpCode.equals(gpCode) && r.time < before) {
                sum += Integer.parseInt(r.score);
                n++;
            }
        }
        return n == 0 ? -1 : sum / n;
    }

    private int count(String gpCode) {
        int n = 0;
        for (Rating r : ratings) {
            if (r.gpCode.equals(gpCode)) {
                n++;
            }
        }
        return n;
    }

    private static String oneDecimal(double v) {
        return v < 0 ? "" : String.format(Locale.ROOT, "%.1f", v);
    }

    /** 1-based rank by average score (then volume) among the providers rated before `before`; 0 if not rated. */
    private int rank(final String gpCode, final long before) {
        List<Data.Provider> rated = new ArrayList<>();
        for (Data.Provider p : data.providerData.providers) {
            if (average(p.gpCode, before) >= 0) {
                rated.add(p);
            }
        }
        Collections.sort(rated, new Comparator<Data.Provider>() {
            @Override
            public int compare(Data.Provider a, Data.Provider b) {
                int c = Double.compare(average(b.gpCode, before), average(a.gpCode, before));
                return c != 0 ? c : b.volume - a.volume;
            }
        });
        for (int i = 0; i < rated.size(); i++) {
            if (rated.get(i).gpCode.equals(gpCode)) {
                return i + 1;
            }
        }
        return 0;
    }

    private static String plain(String s) {
        return s.replaceAll("(省|市|特别行政区|自治区)$", "");
    }

    /** GET search-provider: ?name&province&city&providerType&pageNumber&pageSize[&sort]. */
    Object search(Req r) {
        srv.accounts.device(r);
        int pageNumber;
        int pageSize;
        try {
            pageNumber = r.integer("pageNumber", 1);
            pageSize = r.integer("pageSize", 15);
        } catch (ApiError e) {
            throw bad("500071", "服务商分页查询失败，请重试");
        }
        if (pageNumber < 1 || pageSize < 1 || pageSize > 100) {
            throw bad("500071", "服务商分页查询失败，请重试");
        }
        String name = r.str("name");
        String province = plain(r.str("province"));
        String city = plain(r.str("city"));
        String type = r.str("providerType");
        final long now = System.currentTimeMillis();
        List<Data.Provider> found = new ArrayList<>();
        for (Data.Provider p : data.providerData.providers) {
            if ((type.isEmpty() || type.equals(p.type)) && (name.isEmpty() || p.name.contains(name))
                    && (province.isEmpty() || plain(p.province).equals(province)) && (city.isEmpty() || plain(p.city).equals(city))) {
                found.add(p);
            }
        }
        final String sort = r.str("sort");
        Collections.sort(found, new Comparator<Data.Provider>() {
            @Override
            public int compare(Data.Provider a, Data.Provider b) {
                if ("1".equals(sort)) {
                    return Double.compare(average(b.gpCode, now + 1), average(a.gpCode, now + 1));
                }
                if ("2".equals(sort)) {
                    return b.volume - a.volume;
                }
                return a.id.compareTo(b.id);
            }
        });
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = (pageNumber - 1) * pageSize; i < Math.min(found.size(), pageNumber * pageSize); i++) {
            Data.Provider p = found.get(i);
            rows.add(map("id", p.id, "gpCode", p.gpCode, "name", p.name, "address", p.address, "ticketSellerTel", p.ticketSellerTel,
                    "general", oneDecimal(average(p.gpCode, now + 1)), "type", p.type, "province", p.province, "city", p.city,
                    "volume", p.volume, "evaluateCount", count(p.gpCode)));
        }
        return map("rows", rows, "total", found.size(), "pageNumber", pageNumber, "pageSize", pageSize);
    }

    private Data.Provider provider(String gpCode) {
        Data.Provider p = data.provider(gpCode);
        if (p == null) {
            throw bad("500072", "服务商不存在");
        }
        return p;
    }

    /** service-provider-evaluation {gpCode}: score, rank now and at the start of today, lead rate, per dimension. */
    Object detail(Req r) {
        srv.accounts.device(r);
        Data.Provider p = provider(r.str("gpCode"));
        long now = System.currentTimeMillis() + 1;
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        long today = c.getTimeInMillis();
        double general = average(p.gpCode, now);
        int lastRank = rank(p.gpCode, today);
        int lower = 0;
        int others = 0;
        for (Data.Provider o : data.providerData.providers) {
            if (!o.gpCode.equals(p.gpCode)) {
                others++;
                if (average(o.gpCode, now) < general) {
                    lower++;
                }
            }
        }
        List<Map<String, Object>> detail = new ArrayList<>();
        for (String dimension : data.providerData.dimensions) {
            double sum = 0;
            int n = 0;
            for (Rating rating : ratings) {
                if (rating.gpCode.equals(p.gpCode) && hasDimension(rating.tags, dimension)) {
                    sum += Integer.parseInt(rating.score);
                    n++;
                }
            }
            detail.add(map("name", dimension, "score", n > 0 ? oneDecimal(sum / n) : general < 0 ? "0" : oneDecimal(general)));
        }
        return map("gpCode", p.gpCode, "name", p.name, "general", oneDecimal(general), "address", p.address,
                "ticketSellerTel", p.ticketSellerTel, "type", p.type, "rank", general < 0 ? "" : String.valueOf(rank(p.gpCode, now)),
                "lastRank", lastRank == 0 ? "" : String.valueOf(lastRank),
                "leadRate", others == 0 || general < 0 ? "0" : String.valueOf(Math.round(lower * 100.0 / others)),
                "detailEvaluation", detail, "province", p.province, "city", p.city, "evaluateCount", count(p.gpCode));
    }

    private boolean hasDimension(String tags, String dimension) {
        Set<String> set = new HashSet<>(Arrays.asList(tags.split(",")));
        for (List<Data.Tag> list : data.providerData.tags.values()) {
            for (Data.Tag t : list) {
                if (t.dimension.equals(dimension) && set.contains(t.name)) {
                    return true;
                }
            }
        }
        return false;
    }

    Object tags(Req r) {
        srv.accounts.device(r);
        return map("perfect", tagList("perfect"), "imperfect", tagList("imperfect"));
    }

    private List<Map<String, Object>> tagList(String kind) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Data.Tag t : data.providerData.tags.get(kind)) {
            list.add(map("name", t.name, "check", false));
        }
        return list;
    }

    /**
     * service-add-my-evaluation {gpCode,score,tags,userName,userType}: userType "1" = an account logged in on this
     * device, "0" = the phone quick-logged-in on this device. Tags come from the perfect list when score > 7, else the
     * imperfect list. A user's new rating of a provider replaces the old one.
     */
    Object rate(Req r) {
        Accounts.Device d = srv.accounts.device(r);
        Data.Provider p = provider(r.str("gpCode"));
        int score;
        try {
            score = Integer.parseInt(r.str("score"));
        } catch (NumberFormatException e) {
            score = 0;
        }
        if (score < 1 || score > 10) {
            throw bad("500073", "请选择评分");
        }
        String userName = r.str("userName");
        String userType = r.str("userType");
        boolean allowed = "1".equals(userType) ? srv.accounts.loggedInOnDevice(userName, d)
                : "0".equals(userType) && userName.equals(d.fastLoginPhone);
        if (!allowed) {
            throw new ApiError(401, "1", "请先登录");
        }
        Set<String> allowedTags = new HashSet<>();
        for (Data.Tag t : data.providerData.tags.get(score > 7 ? "perfect" : "imperfect")) {
            allowedTags.add(t.name);
        }
        List<String> tags = new ArrayList<>();
        for (String t : r.str("tags").split(",")) {
            if (t.trim().isEmpty()) {
                continue;
            }
            if (!allowedTags.contains(t.trim())) {
                throw bad("500073", "评价标签无效：" + t.trim());
            }
            tags.add(t.trim());
        }
        Rating rating = null;
        for (Rating old : ratings) {
            if (old.gpCode.equals(p.gpCode) && old.userName.equals(userName) && old.userType.equals(userType)) {
                rating = old;
            }
        }
        if (rating == null) {
            rating = new Rating();
            ratings.add(rating);
        }
        rating.gpCode = p.gpCode;
        rating.userName = userName;
        rating.userType = userType;
        rating.score = String.valueOf(score);
        rating.tags = String.join(",", tags);
        rating.time = System.currentTimeMillis();
        return map("resultCode", "0", "resultMsg", "评价成功");
    }

    /**
     * service-query-evaluation-detail: queryType "0" = the ratings of userName, "1" = the ratings of gpCode; starScore
     * "0"/"" = all, else stars as scores "2,4,..,10" (a score s counts as star (s+1)/2); rows beginNum..endNum
     * (1-based, 0 read as 1), newest first.
     */
    Object ratings(Req r) {
        srv.accounts.device(r);
        String queryType = r.str("queryType");
        String userName = r.str("userName");
        Data.Provider provider = "1".equals(queryType) ? provider(r.str("gpCode")) : null;
        Set<String> stars = new HashSet<>();
        for (String s : r.str("starScore").split(",")) {
            if (!s.trim().isEmpty() && !"0".equals(s.trim())) {
                stars.add(s.trim());
            }
        }
        List<Rating> found = new ArrayList<>();
        for (Rating rating : ratings) {
            boolean mine = provider == null && !userName.isEmpty() && rating.userName.equals(userName);
            boolean theirs = provider != null && rating.gpCode.equals(provider.gpCode);
            int star = (Integer.parseInt(rating.score) + 1) / 2;
            if ((mine || theirs) && (stars.isEmpty() || stars.contains(String.valueOf(star * 2)))) {
                found.add(rating);
            }
        }
        Collections.sort(found, new Comparator<Rating>() {
            @Override
            public int compare(Rating a, Rating b) {
                return Long.compare(b.time, a.time);
            }
        });
        int begin = Math.max(1, r.integer("beginNum", 1));
        int end = Math.max(begin, r.integer("endNum", begin + 19));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = begin - 1; i < Math.min(end, found.size()); i++) {
            Rating rating = found.get(i);
            String shown = provider != null && rating.userName.length() > 7
                    ? rating.userName.substring(0, 3) + "****" + rating.userName.substring(rating.userName.length() - 4) : rating.userName;
            rows.add(map("totalNum", String.valueOf(found.size()), "gpCode", rating.gpCode, "name", data.provider(rating.gpCode).name,
                    "userName", shown, "score", rating.score, "tags", rating.tags,
                    "evaluateTime", ReplacementServer.format(rating.time, "yyyy-MM-dd HH:mm:ss")));
        }
        return rows;
    }
}
