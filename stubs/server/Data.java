package server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The replacement server's data files (stubs/server/data/*.json), read once per start. */
final class Data {

    static final class Airport {
        String code, name, shortName, cityCode, cityName, pinyin, abbr, en, country;
        int tz;

        /** What the screens show: city + airport short name, e.g. 北京首都. */
        String display() {
            return cityName + (shortName == null ? "" : shortName);
        }

        boolean domestic() {
            return "China".equals(country);
        }
    }

    static final class Airline {
        String code, name, numericCode, ffpCode, paFlag, checkinUrl;
        double gpRate;
        Map<String, List<String>> support;
    }

    static final class Ffp {
        String code, name, regularExpression;
    }

    static final class Bank {
        String id, bankName, pinyin, cardbin, createTime, updateTime;
        boolean deleted;
    }

    static final class Banner {
        String id, title, page, color, updateTime;
    }

    static final class CabinDef {
        int fare, seats;
    }

    static final class FlightDef {
        String flightNo, airline, operatedBy, from, to, dep, arr, depTerm, arrTerm, plane, meal, days;
        int arrDays;
        Map<String, Integer> taxes;
        LinkedHashMap<String, CabinDef> cabins;

        int tax(String name) {
            Integer v = taxes == null ? null : taxes.get(name);
            return v == null ? 0 : v;
        }
    }

    static final class IdTypes {
        Map<String, String> names;
        List<Kind> passenger, international;
        List<String> register;

        List<Kind> registerKinds() {
            List<Kind> list = new ArrayList<>();
            for (String k : register) {
                Kind kind = new Kind();
                kind.kind = k;
                kind.others = new ArrayList<>();
                list.add(kind);
            }
            return list;
        }
    }

    static final class Kind {
        String kind;
        List<String> others;
    }

    static final class Area {
        String code, name;
    }

    static final class PCity {
        String code, name;
        List<Area> area;
    }

    static final class Province {
        String code, name;
        List<PCity> city;
    }

    static final class ProviderData {
        List<String> dimensions;
        Map<String, List<Tag>> tags;
        List<Provider> providers;
        List<RatingSeed> ratings;
    }

    static final class Tag {
        String name, dimension;
    }

    static final class Provider {
        String id, gpCode, name, type, province, city, address, ticketSellerTel;
        int volume;
    }

    static final class RatingSeed {
        String gpCode, userName, userType, score, tags, time;
    }

    static final class UserSeed {
        String userName, password, mobile, email, surname, givenName, idType, idNumber, bankCode;
        List<JsonObject> passengers, contacts, addresses;
    }

    static final class AppInfo {
        String latestVersion, minVersion, apk, description;
    }

    static final class Notice {
        String id, title, content, from, to;
    }

    static final class Insurance {
        String id, prodctName, premium;
        List<Map<String, String>> items;
    }

    static final class PsgNotice {
        String title, page;
        boolean usaOnly;
    }

    static final class Settings {
        AppInfo app;
        int sessionTimeoutMinutes, passwordMaxAgeDays, codeValidMinutes, tokenValidMinutes;
        int intlPollCount, intlPollIntervalMs;
        Notice popNotice;
        List<String> hotCitiesD, hotCitiesI;
        int domesticAirportTax, domesticFuelTax, chinaDepartureTax;
        double roundTripFactor;
        int connectionMinMinutes, connectionMaxMinutes;
        String postPay;
        List<Insurance> insurance;
        List<PsgNotice> passengerNotices;
    }

    Settings settings;
    final Map<String, Airport> airports = new LinkedHashMap<>();
    final Map<String, Airline> airlines = new LinkedHashMap<>();
    final Map<String, Ffp> ffps = new LinkedHashMap<>();
    final Map<String, FlightDef> flights = new LinkedHashMap<>();
    List<Bank> banks;
    List<Banner> banners;
    IdTypes idTypes;
    List<Province> provinces;
    ProviderData providerData;
    List<UserSeed> users;

    static Data load(File dir) throws IOException {
        Gson gson = new Gson();
        Data d = new Data();
        d.settings = gson.fromJson(read(dir, "settings.json"), Settings.class);
        for (Airport a : gson.<List<Airport>>fromJson(read(dir, "airports.json"), listOf(Airport.class))) {
            d.airports.put(a.code, a);
        }
        for (Airline a : gson.<List<Airline>>fromJson(read(dir, "airlines.json"), listOf(Airline.class))) {
            d.airlines.put(a.code, a);
        }
        for (Ffp f : gson.<List<Ffp>>fromJson(read(dir, "ffp.json"), listOf(Ffp.class))) {
            d.ffps.put(f.code, f);
        }
        for (FlightDef f : gson.<List<FlightDef>>fromJson(read(dir, "schedules.json"), listOf(FlightDef.class))) {
            if (!d.airports.containsKey(f.from) || !d.airports.containsKey(f.to) || !d.airlines.containsKey(f.airline)) {
                throw new IOException("schedules.json: unknown airport or airline in " + f.flightNo);
            }
            d.flights.put(f.flightNo, f);
        }
        d.banks = gson.fromJson(read(dir, "banks.json"), listOf(Bank.class));
        d.banners = gson.fromJson(read(dir, "banners.json"), listOf(Banner.class));
        d.idTypes = gson.fromJson(read(dir, "idtypes.json"), IdTypes.class);
        // the same province/city/area list the app ships as its asset my.txt
        d.provinces = gson.fromJson(read(new File(dir, "../../../src/main/assets"), "my.txt"), listOf(Province.class));
        d.providerData = gson.fromJson(read(dir, "providers.json"), ProviderData.class);
        d.users = gson.fromJson(read(dir, "users.json"), listOf(UserSeed.class));
        return d;
    }

    private static String read(File dir, String name) throws IOException {
        File f = new File(dir, name);
        if (!f.isFile()) {
            throw new IOException("replacement server data file missing: " + f.getAbsolutePath());
        }
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
    }

    private static Type listOf(Class<?> c) {
        return TypeToken.getParameterized(List.class, c).getType();
    }

    /** ID types as the app's CertTypeModel list: {identityKind, identityName, parentIdentityInfos}. */
    List<Map<String, Object>> certTypes(List<Kind> kinds) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Kind k : kinds) {
            List<Map<String, Object>> others = new ArrayList<>();
            for (String o : k.others) {
                others.add(ReplacementServer.map("identityKind", o, "identityName", idTypes.names.get(o),
                        "parentIdentityInfos", new ArrayList<>()));
            }
            list.add(ReplacementServer.map("identityKind", k.kind, "identityName", idTypes.names.get(k.kind),
                    "parentIdentityInfos", others));
        }
        return list;
    }

    Bank bank(String cardbin) {
        for (Bank b : banks) {
            if (b.cardbin.equals(cardbin) && !b.deleted) {
                return b;
            }
        }
        return null;
    }

    Data.Provider provider(String gpCode) {
        for (Provider p : providerData.providers) {
            if (p.gpCode.equals(gpCode) || p.id.equals(gpCode)) {
                return p;
            }
        }
        return null;
    }
}
