package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import static server.ReplacementServer.Req;
import static server.ReplacementServer.bad;
import static server.ReplacementServer.map;
import static server.ReplacementServer.str;

/** A user's passengers, contacts and postal addresses. Contacts and addresses are incremental lists by stamp. */
final class Personal {

    /** A contact or an address with its stamps (yyyyMMddHHmmss, strictly increasing). */
    static final class Rec {
        int id;
        String created, updated;
        boolean deleted;
        Map<String, Object> item;
    }

    private final ReplacementServer srv;
    private final Data data;
    private final Map<Long, Map<String, Map<String, Object>>> passengers = new HashMap<>();
    private final Map<Long, List<Rec>> contacts = new HashMap<>();
    private final Map<Long, List<Rec>> addresses = new HashMap<>();
    private long nextPassengerId = 1;
    private int nextContactId = 1;
    private int nextAddressId = 1;
    private long lastStamp;

    Personal(ReplacementServer srv) {
        this.srv = srv;
        this.data = srv.data;
    }

    /** The users.json seed's passengers, contacts and addresses, through the same checks as the screens' calls. */
    void seed(Accounts.User u, Data.UserSeed s) {
        for (JsonObject p : s.passengers) {
            String id = String.valueOf(nextPassengerId++);
            passengersOf(u.id).put(id, passenger(p, u, id));
        }
        for (JsonObject c : s.contacts) {
            saveContact(u, c);
        }
        for (JsonObject a : s.addresses) {
            saveAddress(u, a);
        }
    }

    void removeUser(long userId) {
        passengers.remove(userId);
        contacts.remove(userId);
        addresses.remove(userId);
    }

    private String nextStamp() {
        long t = Math.max(System.currentTimeMillis() / 1000 * 1000, lastStamp + 1000);
        lastStamp = t;
        return ReplacementServer.stamp(t);
    }

    private static String since(Req r) {
        String s = r.str("lastUpdateTime");
        return s.isEmpty() ? "0" : s;
    }

    // ------------------------------------------------------------------ passengers

    private Map<String, Map<String, Object>> passengersOf(long userId) {
        Map<String, Map<String, Object>> m = passengers.get(userId);
        if (m == null) {
            m = new LinkedHashMap<>();
            passengers.put(userId, m);
        }
        return m;
    }

    Object passengers(Req r) {
        Accounts.User u = srv.accounts.session(r).user;
        return map("passengers", new ArrayList<>(passengersOf(u.id).values()),
                "ikList", data.certTypes(data.idTypes.passenger));
    }

    Object savePassenger(Req r) {
        Accounts.User u = srv.accounts.session(r).user;
        Map<String, Map<String, Object>> mine = passengersOf(u.id);
        String id = r.str("id");
        if (!id.isEmpty() && !mine.containsKey(id)) {
            throw bad("500040", "乘机人不存在");
        }
        Map<String, Object> p = passenger(r.json, u, id);
        if (id.isEmpty()) {
            id = String.valueOf(nextPassengerId++);
            p.put("id", id);
            fixTravelerIds(p, id);
        }
        mine.put(id, p);
        return p;
    }

    Object deletePassenger(Req r) {
        Accounts.User u = srv.accounts.session(r).user;
        String id = r.str("id");
        if (passengersOf(u.id).remove(id) == null) {
            throw bad("500040", "乘机人不存在");
        }
        return map("ID", Long.parseLong(id));
    }

    @SuppressWarnings("unchecked")
    private static void fixTravelerIds(Map<String, Object> p, String id) {
        for (Map<String, Object> card : (List<Map<String, Object>>) p.get("travelerIdCards")) {
            card.put("travelerId", id);
        }
        for (Map<String, Object> ffp : (List<Map<String, Object>>) p.get("travelerFfps")) {
            ffp.put("travelerId", id);
        }
    }

    /** Checks a passenger as sent by the edit screen and returns it in the Passenger bean's form. */
    private Map<String, Object> passenger(JsonObject o, Accounts.User u, String id) {
        String surnameZh = str(o, "surnameZh");
        String givennameZh = str(o, "givennameZh");
        String surnameEn = str(o, "surnameEn").toUpperCase(Locale.ROOT);
        String givennameEn = str(o, "givennameEn").toUpperCase(Locale.ROOT);
        if ((surnameZh + givennameZh + surnameEn + givennameEn).isEmpty()) {
            throw bad("400133", "请填写乘机人姓名");
        }
        // the edit screen asks this name in 拼音/英文 for a passport, in 中文/英文 for a permanent residence card
        boolean latin = "hz".equals(str(o, "idType")) || "yj".equals(str(o, "idType"));
        if (!(surnameZh + givennameZh).isEmpty()) {
            if (!ReplacementServer.isChineseName(surnameZh) && !(latin && ReplacementServer.isEnglishName(surnameZh))) {
                throw bad("400133", "中文姓须为汉字");
            }
            if (!ReplacementServer.isChineseName(givennameZh) && !(latin && ReplacementServer.isEnglishName(givennameZh))) {
                throw bad("400134", "中文名须为汉字");
            }
        }
        if (!(surnameEn + givennameEn).isEmpty()) {
            if (!ReplacementServer.isEnglishName(surnameEn)) {
                throw bad("400133", "英文姓须为字母");
            }
            if (!ReplacementServer.isEnglishName(givennameEn)) {
                throw bad("400134", "英文名须为字母");
            }
        }
        String idType = str(o, "idType");
        String idNumber = str(o, "idNumber").toUpperCase(Locale.ROOT);
        if (!data.idTypes.names.containsKey(idType)) {
            throw bad("400010", "请选择证件类型");
        }
        if (!validIdNumber(idType, idNumber)) {
            throw bad("400010", data.idTypes.names.get(idType) + "号码有误");
        }
        for (Map<String, Object> other : passengersOf(u.id).values()) {
            if (!other.get("id").equals(id) && idType.equals(other.get("idType")) && idNumber.equals(other.get("idNumber"))) {
                throw bad("400035", "该证件号码的乘机人已存在");
            }
        }
        String contact = str(o, "contact");
        if (!contact.isEmpty() && !ReplacementServer.isMobile(contact)) {
            throw bad("400028", "请输入正确的手机号");
        }
        String bankCode = str(o, "bankCode");
        if (!bankCode.isEmpty() && data.bank(bankCode) == null) {
            throw bad("400012", "发卡银行不存在");
        }
        String birthday = str(o, "birthday").isEmpty() ? str(o, "birthDay") : str(o, "birthday");
        boolean idCard = "sfz".equals(idType);
        if (birthday.isEmpty() && idCard) {
            birthday = birthdayOf(idNumber);
        }
        int gender = idCard ? (idNumber.charAt(16) - '0') % 2 : 1;
        if (!str(o, "gender").isEmpty()) {
            gender = (int) Double.parseDouble(str(o, "gender"));
        }
        String nationality = str(o, "nationality");
        if (nationality.isEmpty() && idCard) {
            nationality = "CN";
        }
        String now = ReplacementServer.format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
        List<Map<String, Object>> cards = new ArrayList<>();
        for (JsonElement e : array(o, "travelerIdCards")) {
            JsonObject c = e.getAsJsonObject();
            String type = str(c, "idCardType");
            String no = str(c, "idCardNo").toUpperCase(Locale.ROOT);
            if (!data.idTypes.names.containsKey(type) || !validIdNumber(type, no)) {
                throw bad("400010", "其他证件信息有误");
            }
            cards.add(map("travelerId", id, "idCardType", type, "idCardNo", no, "issue", str(c, "issue"),
                    "expiryDate", str(c, "expiryDate"), "optDate", now));
        }
        List<Map<String, Object>> ffps = new ArrayList<>();
        Map<String, Object> old = passengersOf(u.id).get(id);
        if (o.has("travelerFfps") || old == null) {
            for (JsonElement e : array(o, "travelerFfps")) {
                JsonObject f = e.getAsJsonObject();
                Data.Ffp ffp = data.ffps.get(str(f, "ffpCode"));
                if (ffp == null) {
                    throw bad("400036", "常旅客计划不存在");
                }
                String number = str(f, "ffpNumber");
                if (!Pattern.matches(ffp.regularExpression, number)) {
                    throw bad("400036", ffp.name + "卡号格式不正确");
                }
                ffps.add(map("travelerId", id, "ffpCode", ffp.code, "ffpName", ffp.name, "ffpNumber", number, "optDate", now));
            }
        } else {
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> kept = (List<Map<String, Object>>) old.get("travelerFfps");
            ffps.addAll(kept);
        }
        return map("id", id, "account", u.userName, "surnameZh", surnameZh, "givennameZh", givennameZh,
                "surnameEn", surnameEn, "givennameEn", givennameEn, "idType", idType, "idNumber", idNumber,
                "bankCode", bankCode, "nationality", nationality, "gender", gender, "birthday", birthday,
                "contact", contact, "travelerIdCards", cards, "travelerFfps", ffps);
    }

    private static Iterable<JsonElement> array(JsonObject o, String key) {
        JsonElement e = o.get(key);
        List<JsonElement> list = new ArrayList<>();
        if (e != null && e.isJsonArray()) {
            for (JsonElement item : e.getAsJsonArray()) {
                if (item.isJsonObject()) {
                    list.add(item);
                }
            }
        }
        return list;
    }

    static boolean validIdNumber(String type, String no) {
        if ("sfz".equals(type)) {
            return ReplacementServer.isIdCard(no);
        }
        if ("hz".equals(type)) {
            return no != null && no.matches("[A-Z0-9]{5,9}");
        }
        return no != null && no.matches("[A-Z0-9]{5,31}");
    }

    /** yyyy-MM-dd from an 18-digit ID card number. */
    static String birthdayOf(String idCard) {
        return idCard.substring(6, 10) + "-" + idCard.substring(10, 12) + "-" + idCard.substring(12, 14);
    }

    // ------------------------------------------------------------------ contacts

    private List<Rec> contactsOf(long userId) {
        List<Rec> l = contacts.get(userId);
        if (l == null) {
            l = new ArrayList<>();
            contacts.put(userId, l);
        }
        return l;
    }

    /** The user's contacts, as PriceResponse lists them. */
    List<Map<String, Object>> contactList(long userId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Rec rec : contactsOf(userId)) {
            if (!rec.deleted) {
                list.add(rec.item);
            }
        }
        return list;
    }

    Object contacts(Req r) {
        Accounts.User u = srv.accounts.session(r).user;
        return contactAnswer(u.id, since(r), null);
    }

    Object saveContact(Req r) {
        Accounts.User u = srv.accounts.session(r).user;
        return contactAnswer(u.id, since(r), saveContact(u, r.json));
    }

    private Rec saveContact(Accounts.User u, JsonObject o) {
        int id = str(o, "id").isEmpty() ? 0 : (int) Double.parseDouble(str(o, "id"));
        String name = str(o, "name");
        String telePhone = str(o, "telePhone");
        String email = str(o, "email");
        if (name.isEmpty()) {
            throw bad("400026", "请输入常联系人姓名");
        }
        if (!ReplacementServer.isChineseName(name) && !ReplacementServer.isEnglishName(name)) {
            throw bad("400026", "常联系人姓名只能为中文或英文");
        }
        if (!ReplacementServer.isMobile(telePhone)) {
            throw bad("400028", "请输入正确的手机号码");
        }
        for (String key : new String[]{"phone_one", "phone_two", "phone_thr"}) {
            String tel = str(o, key);
            if (!tel.isEmpty() && !tel.matches("0\\d{2,3}-?\\d{7,8}") && !ReplacementServer.isMobile(tel)) {
                throw bad("400033", "请输入正确的固定电话号码");
            }
        }
        if (!email.isEmpty() && !ReplacementServer.isEmail(email)) {
            throw bad("400029", "请输入正确的邮箱地址");
        }
        Rec rec = null;
        for (Rec other : contactsOf(u.id)) {
            if (other.deleted) {
                continue;
            }
            if (other.id == id) {
                rec = other;
            } else if (name.equals(other.item.get("name")) && telePhone.equals(other.item.get("telePhone"))) {
                throw bad("400034", "该常联系人已存在");
            }
        }
        if (id != 0 && rec == null) {
            throw bad("500040", "常联系人不存在");
        }
        if (rec == null) {
            rec = new Rec();
            rec.id = nextContactId++;
            rec.created = nextStamp();
            contactsOf(u.id).add(rec);
        }
        rec.updated = nextStamp();
        rec.item = map("id", rec.id, "name", name, "telePhone", telePhone, "email", email, "phone_one", str(o, "phone_one"),
                "phone_two", str(o, "phone_two"), "phone_thr", str(o, "phone_thr"), "lastUpdateTime", rec.updated);
        return rec;
    }

    Object deleteContact(Req r) {
        Accounts.User u = srv.accounts.session(r).user;
        int id = r.integer("id", 0);
        for (Rec rec : contactsOf(u.id)) {
            if (rec.id == id && !rec.deleted) {
                rec.deleted = true;
                rec.updated = nextStamp();
                return contactAnswer(u.id, since(r), null);
            }
        }
        throw bad("500040", "常联系人不存在");
    }

    /** Contacts changed after `since` (the one just saved first); the bean has no delete flag, so only live ones. */
    private Map<String, Object> contactAnswer(long userId, String since, Rec first) {
        List<Map<String, Object>> list = new ArrayList<>();
        String newest = "19700101000000";
        if (first != null) {
            list.add(first.item);
        }
        for (Rec rec : contactsOf(userId)) {
            if (rec.updated.compareTo(newest) > 0) {
                newest = rec.updated;
            }
            if (rec != first && !rec.deleted && rec.updated.compareTo(since) > 0) {
                list.add(rec.item);
            }
        }
        return map("contactInfos", list, "updateTime", newest);
    }

    // ------------------------------------------------------------------ postal addresses

    private List<Rec> addressesOf(long userId) {
        List<Rec> l = addresses.get(userId);
        if (l == null) {
            l = new ArrayList<>();
            addresses.put(userId, l);
        }
        return l;
    }

    /** The most recently saved live address (PriceResponse's default address), or null. */
    Map<String, Object> defaultAddress(long userId) {
        Rec best = null;
        for (Rec rec : addressesOf(userId)) {
            if (!rec.deleted && (best == null || rec.updated.compareTo(best.updated) > 0)) {
                best = rec;
            }
        }
        return best == null ? null : best.item;
    }

    Object addresses(Req r) {
        Accounts.User u = srv.accounts.session(r).user;
        return addressAnswer(u.id, since(r), null);
    }

    Object saveAddress(Req r) {
        Accounts.User u = srv.accounts.session(r).user;
        return addressAnswer(u.id, since(r), saveAddress(u, r.json));
    }

    private Rec saveAddress(Accounts.User u, JsonObject o) {
        int id = str(o, "id").isEmpty() ? 0 : (int) Double.parseDouble(str(o, "id"));
        String name = str(o, "name");
        String mobile = str(o, "mobile");
        String address = str(o, "address");
        String postCode = str(o, "postCode");
        if (!ReplacementServer.isChineseName(name) && !ReplacementServer.isEnglishName(name)) {
            throw bad("400041", "收件人姓名只能为中文或英文");
        }
        if (!ReplacementServer.isMobile(mobile)) {
            throw bad("400028", "请输入正确的手机号码");
        }
        Data.Province province = null;
        for (Data.Province p : data.provinces) {
            if (p.code.equals(str(o, "provinceCode"))) {
                province = p;
            }
        }
        if (province == null) {
            throw bad("400042", "请选择所在地区");
        }
        String cityName = str(o, "city");
        String areaName = str(o, "area");
        Data.Area district = municipalDistrict(province, str(o, "cityCode"));
        if (district != null) {
            cityName = district.name;
            areaName = null;
        } else if (province.city != null && !province.city.isEmpty()) {
            Data.PCity city = null;
            for (Data.PCity c : province.city) {
                if (c.code.equals(str(o, "cityCode"))) {
                    city = c;
                }
            }
            if (city == null) {
                throw bad("400042", "请选择所在城市");
            }
            cityName = city.name;
            if (city.area != null && !city.area.isEmpty()) {
                Data.Area area = null;
                for (Data.Area a : city.area) {
                    if (a.code.equals(str(o, "areaCode"))) {
                        area = a;
                    }
                }
                if (area == null) {
                    throw bad("400042", "请选择所在区县");
                }
                areaName = area.name;
            }
        }
        if (address.isEmpty() || address.length() > 60) {
            throw bad("400043", "详细地址须为1-60个字");
        }
        if (!postCode.matches("\\d{6}")) {
            throw bad("400044", "请输入6位邮政编码");
        }
        Rec rec = null;
        for (Rec other : addressesOf(u.id)) {
            if (!other.deleted && other.id == id) {
                rec = other;
            }
        }
        if (id != 0 && rec == null) {
            throw bad("500040", "邮寄地址不存在");
        }
        if (rec == null) {
            rec = new Rec();
            rec.id = nextAddressId++;
            rec.created = nextStamp();
            addressesOf(u.id).add(rec);
        }
        rec.updated = nextStamp();
        rec.item = map("id", rec.id, "uer_id", String.valueOf(u.id), "name", name, "mobile", mobile, "email", u.email,
                "province", province.name, "city", cityName, "area", areaName, "provinceCode", province.code,
                "cityCode", str(o, "cityCode"), "areaCode", str(o, "areaCode"), "address", address, "postCode", postCode,
                "isDelete", "0", "isUpdate", "0", "updateTime", rec.updated);
        return rec;
    }

    /**
     * A municipality (its one city has code "XX") with the district given as the city: the screens send a district
     * of Beijing, Tianjin, Shanghai, Chongqing as city name and code, with no area (the lists then show province,
     * city, address).
     */
    private static Data.Area municipalDistrict(Data.Province province, String cityCode) {
        for (Data.PCity c : province.city == null ? new ArrayList<Data.PCity>() : province.city) {
            for (Data.Area a : "XX".equals(c.code) && c.area != null ? c.area : new ArrayList<Data.Area>()) {
                if (a.code.equals(cityCode)) {
                    return a;
                }
            }
        }
        return null;
    }

    Object deleteAddress(Req r) {
        Accounts.User u = srv.accounts.session(r).user;
        int id = r.integer("id", 0);
        for (Rec rec : addressesOf(u.id)) {
            if (rec.id == id && !rec.deleted) {
                rec.deleted = true;
                rec.updated = nextStamp();
                rec.item.put("isDelete", "1");
                rec.item.put("updateTime", rec.updated);
                return addressAnswer(u.id, since(r), null);
            }
        }
        throw bad("500040", "邮寄地址不存在");
    }

    /**
     * Addresses changed after `since` (the one just saved first). A deleted one is listed (isDelete "1") only to a
     * client that could have it, i.e. it existed at `since`; isUpdate "1" marks a change to one the client has.
     */
    private Map<String, Object> addressAnswer(long userId, String since, Rec first) {
        List<Map<String, Object>> list = new ArrayList<>();
        String newest = "19700101000000";
        if (first != null) {
            list.add(withFlags(first, since));
        }
        for (Rec rec : addressesOf(userId)) {
            if (rec.updated.compareTo(newest) > 0) {
                newest = rec.updated;
            }
            boolean known = rec.created.compareTo(since) <= 0;
            if (rec != first && rec.updated.compareTo(since) > 0 && (!rec.deleted || known)) {
                list.add(withFlags(rec, since));
            }
        }
        return map("postAddrInfos", list, "updateTime", newest);
    }

    private static Map<String, Object> withFlags(Rec rec, String since) {
        Map<String, Object> item = new LinkedHashMap<>(rec.item);
        item.put("isUpdate", !rec.deleted && rec.created.compareTo(since) <= 0 ? "1" : "0");
        return item;
    }
}
