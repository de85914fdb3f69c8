/*
 * Builds analytics events as ordered property maps and hands them to track, which logs the event
 * name and the properties as JSON at info level. Each public method uses a fixed event name and
 * fixed property keys. LinkedHashMap keeps the keys in insertion order in the logged JSON. Gson
 * leaves out null map values by default, so a null argument drops its key.
 */
package zhx.application.util;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 埋点事件。统计服务不在本工程内，每个事件以 JSON 写入日志（tag "SensorsUtils"）。
 */
public class SensorsUtils {
    private static final String TAG = "SensorsUtils";

    private SensorsUtils() {
    }

    /**
     * 按钮点击
     *
     * @param pageName   页面
     * @param moduleName 模块
     * @param buttonName 按钮
     */
    public static void setButtonClickEvent(String pageName, String moduleName, String buttonName) {
        // Example: ("Home", "Banner", "Search") logs ButtonClick
        // {"page_name":"Home","module_name":"Banner","button_name":"Search"}.
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("page_name", pageName);
        p.put("module_name", moduleName);
        p.put("button_name", buttonName);
        track("ButtonClick", p);
    }

    public static void setPageViewEvent(String pageName) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("page_name", pageName);
        track("PageView", p);
    }

    public static void setRegisterEvent() {
        // Events without properties log an empty object, e.g. "Register {}".
        track("Register", new LinkedHashMap<>());
    }

    public static void setMoreCabinEvent() {
        track("MoreCabin", new LinkedHashMap<>());
    }

    /**
     * Time and price sorting use separate event names but share the single sort_name property.
     */
    public static void setTimeSortEvent(String sortName) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("sort_name", sortName);
        track("TimeSort", p);
    }

    public static void setPriceSortEvent(String sortName) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("sort_name", sortName);
        track("PriceSort", p);
    }

    public static void setTicketInformationEvent(String airlineName, String noticeTitle) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("airline_name", airlineName);
        p.put("notice_title", noticeTitle);
        track("TicketInformation", p);
    }

    /**
     * 查询航班
     *
     * @param segType  S 单程 / R 往返
     * @param lineType d 国内 / i 国际
     */
    public static void setQueryFlightEvent(String departure, String destination, String departureDate,
                                           String returnDate, String segType, String lineType, String airlineName) {
        // All seven values are put even on one-way searches; a null returnDate is simply left out
        // of the logged JSON.
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("departure", departure);
        p.put("destination", destination);
        p.put("departure_date", departureDate);
        p.put("return_date", returnDate);
        p.put("seg_type", segType);
        p.put("line_type", lineType);
        p.put("airline_name", airlineName);
        track("QueryFlight", p);
    }

    /**
     * 航班列表页
     *
     * @param hasResult 是否查到航班
     */
    public static void setFlightListPageEvent(String departureDate, String segType, String lineType, boolean hasResult) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("departure_date", departureDate);
        p.put("seg_type", segType);
        p.put("line_type", lineType);
        // Booleans are written as JSON true/false, not as strings.
        p.put("has_result", hasResult);
        track("FlightListPage", p);
    }

    /**
     * 航班筛选
     */
    public static void setFlightScreeningEvent(List<String> times, List<String> airlines, List<String> cabins,
                                               List<String> airports, List<String> codes, boolean isShared) {
        Map<String, Object> p = new LinkedHashMap<>();
        // The lists are written as JSON arrays, e.g. "times":["morning","noon"]; an empty list
        // logs [] and a null list is left out.
        p.put("times", times);
        p.put("airlines", airlines);
        p.put("cabins", cabins);
        p.put("airports", airports);
        p.put("codes", codes);
        p.put("is_shared", isShared);
        track("FlightScreening", p);
    }

    private static void track(String event, Map<String, Object> properties) {
        // track is the only output point; every public method builds its map and ends here.
        Log.i(TAG, event + " " + JsonUtil.serialize(properties));
    }
}
