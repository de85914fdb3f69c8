/*
 * Provides a static country/region table for nationality and issuing-country pickers, plus
 * frequent-flyer programme data kept as JSON in preferences. getCountryList builds Country objects
 * from the table once and caches a sorted list, while getCountryName scans the raw table directly.
 * The frequent-flyer methods write and read the "ffpinfo" preference through SharedPrefUtils and
 * JsonUtil, so setFfpInfo must run before the getters can return anything but empty results.
 */
package zhx.application.util;

import android.util.Log;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import zhx.application.bean.appupdate.FfpInfo;

/**
 * 本地基础数据：国家/地区表（国籍、签发国选择）与常旅客计划（启动时由服务器数据写入偏好 "ffpinfo"）
 */
public class DataUtil {
    /**
     * Log tag used when stored frequent-flyer JSON can't be read.
     */
    private static final String TAG = "DataUtil";
    /**
     * Preference key shared by setFfpInfo and getFfpList, so both must use the same value.
     */
    private static final String KEY_FFP_INFO = "ffpinfo";

    /**
     * 国家/地区：ISO 3166 两位代码（用作国籍 id）、三位代码、中文名、中文名拼音首字母
     */
    private static final String[][] COUNTRIES = {
            {"AL", "ALB", "阿尔巴尼亚", "A"},
            {"DZ", "DZA", "阿尔及利亚", "A"},
            {"AF", "AFG", "阿富汗", "A"},
            {"AR", "ARG", "阿根廷", "A"},
            {"AE", "ARE", "阿拉伯联合酋长国", "A"},
            {"AW", "ABW", "阿鲁巴", "A"},
            {"OM", "OMN", "阿曼", "A"},
            {"AZ", "AZE", "阿塞拜疆", "A"},
            {"EG", "EGY", "埃及", "A"},
            {"ET", "ETH", "埃塞俄比亚", "A"},
            {"IE", "IRL", "爱尔兰", "A"},
            {"EE", "EST", "爱沙尼亚", "A"},
            {"AD", "AND", "安道尔", "A"},
            {"AO", "AGO", "安哥拉", "A"},
            {"AI", "AIA", "安圭拉", "A"},
            {"AG", "ATG", "安提瓜和巴布达", "A"},
            {"AT", "AUT", "奥地利", "A"},
            {"AU", "AUS", "澳大利亚", "A"},
            {"BB", "BRB", "巴巴多斯", "B"},
            {"PG", "PNG", "巴布亚新几内亚", "B"},
            {"BS", "BHS", "巴哈马", "B"},
            {"PK", "PAK", "巴基斯坦", "B"},
            {"PY", "PRY", "巴拉圭", "B"},
            {"PS", "PSE", "巴勒斯坦", "B"},
            {"BH", "BHR", "巴林", "B"},
            {"PA", "PAN", "巴拿马", "B"},
            {"BR", "BRA", "巴西", "B"},
            {"BY", "BLR", "白俄罗斯", "B"},
            {"BM", "BMU", "百慕大", "B"},
            {"BG", "BGR", "保加利亚", "B"},
            {"MK", "MKD", "北马其顿", "B"},
            {"MP", "MNP", "北马里亚纳群岛", "B"},
            {"BJ", "BEN", "贝宁", "B"},
            {"BE", "BEL", "比利时", "B"},
            {"PE", "PER", "秘鲁", "B"},
            {"IS", "ISL", "冰岛", "B"},
            {"PR", "PRI", "波多黎各", "B"},
            {"PL", "POL", "波兰", "B"},
            {"BA", "BIH", "波斯尼亚和黑塞哥维那", "B"},
            {"BO", "BOL", "玻利维亚", "B"},
            {"BZ", "BLZ", "伯利兹", "B"},
            {"BW", "BWA", "博茨瓦纳", "B"},
            {"BT", "BTN", "不丹", "B"},
            {"BF", "BFA", "布基纳法索", "B"},
            {"BI", "BDI", "布隆迪", "B"},
            {"KP", "PRK", "朝鲜", "C"},
            {"GQ", "GNQ", "赤道几内亚", "C"},
            {"DK", "DNK", "丹麦", "D"},
            {"DE", "DEU", "德国", "D"},
            {"TL", "TLS", "东帝汶", "D"},
            {"TG", "TGO", "多哥", "D"},
            {"DO", "DOM", "多米尼加", "D"},
            {"DM", "DMA", "多米尼克", "D"},
            {"RU", "RUS", "俄罗斯", "E"},
            {"EC", "ECU", "厄瓜多尔", "E"},
            {"ER", "ERI", "厄立特里亚", "E"},
            {"FR", "FRA", "法国", "F"},
            {"FO", "FRO", "法罗群岛", "F"},
            {"PF", "PYF", "法属波利尼西亚", "F"},
            {"GF", "GUF", "法属圭亚那", "F"},
            {"VA", "VAT", "梵蒂冈", "F"},
            {"PH", "PHL", "菲律宾", "F"},
            {"FJ", "FJI", "斐济", "F"},
            {"FI", "FIN", "芬兰", "F"},
            {"CV", "CPV", "佛得角", "F"},
            {"GM", "GMB", "冈比亚", "G"},
            {"CG", "COG", "刚果（布）", "G"},
            {"CD", "COD", "刚果（金）", "G"},
            {"CO", "COL", "哥伦比亚", "G"},
            {"CR", "CRI", "哥斯达黎加", "G"},
            {"GD", "GRD", "格林纳达", "G"},
            {"GL", "GRL", "格陵兰", "G"},
            {"GE", "GEO", "格鲁吉亚", "G"},
            {"CU", "CUB", "古巴", "G"},
            {"GP", "GLP", "瓜德罗普", "G"},
            {"GU", "GUM", "关岛", "G"},
            {"GY", "GUY", "圭亚那", "G"},
            {"KZ", "KAZ", "哈萨克斯坦", "H"},
            {"HT", "HTI", "海地", "H"},
            {"KR", "KOR", "韩国", "H"},
            {"NL", "NLD", "荷兰", "H"},
            {"ME", "MNE", "黑山", "H"},
            {"HN", "HND", "洪都拉斯", "H"},
            {"KI", "KIR", "基里巴斯", "J"},
            {"DJ", "DJI", "吉布提", "J"},
            {"KG", "KGZ", "吉尔吉斯斯坦", "J"},
            {"GN", "GIN", "几内亚", "J"},
            {"GW", "GNB", "几内亚比绍", "J"},
            {"CA", "CAN", "加拿大", "J"},
            {"GH", "GHA", "加纳", "J"},
            {"GA", "GAB", "加蓬", "J"},
            {"KH", "KHM", "柬埔寨", "J"},
            {"CZ", "CZE", "捷克", "J"},
            {"ZW", "ZWE", "津巴布韦", "J"},
            {"CM", "CMR", "喀麦隆", "K"},
            {"QA", "QAT", "卡塔尔", "K"},
            {"KY", "CYM", "开曼群岛", "K"},
            {"KM", "COM", "科摩罗", "K"},
            {"CI", "CIV", "科特迪瓦", "K"},
            {"KW", "KWT", "科威特", "K"},
            {"HR", "HRV", "克罗地亚", "K"},
            {"KE", "KEN", "肯尼亚", "K"},
            {"CK", "COK", "库克群岛", "K"},
            {"LV", "LVA", "拉脱维亚", "L"},
            {"LS", "LSO", "莱索托", "L"},
            {"LA", "LAO", "老挝", "L"},
            {"LB", "LBN", "黎巴嫩", "L"},
            {"LT", "LTU", "立陶宛", "L"},
            {"LR", "LBR", "利比里亚", "L"},
            {"LY", "LBY", "利比亚", "L"},
            {"LI", "LIE", "列支敦士登", "L"},
            {"RE", "REU", "留尼汪", "L"},
            {"LU", "LUX", "卢森堡", "L"},
            {"RW", "RWA", "卢旺达", "L"},
            {"RO", "ROU", "罗马尼亚", "L"},
            {"MG", "MDG", "马达加斯加", "M"},
            {"MV", "MDV", "马尔代夫", "M"},
            {"MT", "MLT", "马耳他", "M"},
            {"MW", "MWI", "马拉维", "M"},
            {"MY", "MYS", "马来西亚", "M"},
            {"ML", "MLI", "马里", "M"},
            {"MH", "MHL", "马绍尔群岛", "M"},
            {"MQ", "MTQ", "马提尼克", "M"},
            {"MU", "MUS", "毛里求斯", "M"},
            {"MR", "MRT", "毛里塔尼亚", "M"},
            {"US", "USA", "美国", "M"},
            {"AS", "ASM", "美属萨摩亚", "M"},
            {"VI", "VIR", "美属维尔京群岛", "M"},
            {"MN", "MNG", "蒙古", "M"},
            {"BD", "BGD", "孟加拉国", "M"},
            {"FM", "FSM", "密克罗尼西亚", "M"},
            {"MM", "MMR", "缅甸", "M"},
            {"MD", "MDA", "摩尔多瓦", "M"},
            {"MA", "MAR", "摩洛哥", "M"},
            {"MC", "MCO", "摩纳哥", "M"},
            {"MZ", "MOZ", "莫桑比克", "M"},
            {"MX", "MEX", "墨西哥", "M"},
            {"NA", "NAM", "纳米比亚", "N"},
            {"ZA", "ZAF", "南非", "N"},
            {"SS", "SSD", "南苏丹", "N"},
            {"NR", "NRU", "瑙鲁", "N"},
            {"NI", "NIC", "尼加拉瓜", "N"},
            {"NP", "NPL", "尼泊尔", "N"},
            {"NE", "NER", "尼日尔", "N"},
            {"NG", "NGA", "尼日利亚", "N"},
            {"NO", "NOR", "挪威", "N"},
            {"PW", "PLW", "帕劳", "P"},
            {"PT", "PRT", "葡萄牙", "P"},
            {"JP", "JPN", "日本", "R"},
            {"SE", "SWE", "瑞典", "R"},
            {"CH", "CHE", "瑞士", "R"},
            {"SV", "SLV", "萨尔瓦多", "S"},
            {"WS", "WSM", "萨摩亚", "S"},
            {"RS", "SRB", "塞尔维亚", "S"},
            {"SL", "SLE", "塞拉利昂", "S"},
            {"SN", "SEN", "塞内加尔", "S"},
            {"CY", "CYP", "塞浦路斯", "S"},
            {"SC", "SYC", "塞舌尔", "S"},
            {"SA", "SAU", "沙特阿拉伯", "S"},
            {"ST", "STP", "圣多美和普林西比", "S"},
            {"KN", "KNA", "圣基茨和尼维斯", "S"},
            {"LC", "LCA", "圣卢西亚", "S"},
            {"SM", "SMR", "圣马力诺", "S"},
            {"VC", "VCT", "圣文森特和格林纳丁斯", "S"},
            {"LK", "LKA", "斯里兰卡", "S"},
            {"SK", "SVK", "斯洛伐克", "S"},
            {"SI", "SVN", "斯洛文尼亚", "S"},
            {"SZ", "SWZ", "斯威士兰", "S"},
            {"SD", "SDN", "苏丹", "S"},
            {"SR", "SUR", "苏里南", "S"},
            {"SB", "SLB", "所罗门群岛", "S"},
            {"SO", "SOM", "索马里", "S"},
            {"TJ", "TJK", "塔吉克斯坦", "T"},
            {"TH", "THA", "泰国", "T"},
            {"TZ", "TZA", "坦桑尼亚", "T"},
            {"TO", "TON", "汤加", "T"},
            {"TC", "TCA", "特克斯和凯科斯群岛", "T"},
            {"TT", "TTO", "特立尼达和多巴哥", "T"},
            {"TN", "TUN", "突尼斯", "T"},
            {"TV", "TUV", "图瓦卢", "T"},
            {"TR", "TUR", "土耳其", "T"},
            {"TM", "TKM", "土库曼斯坦", "T"},
            {"VU", "VUT", "瓦努阿图", "W"},
            {"GT", "GTM", "危地马拉", "W"},
            {"VE", "VEN", "委内瑞拉", "W"},
            {"BN", "BRN", "文莱", "W"},
            {"UG", "UGA", "乌干达", "W"},
            {"UA", "UKR", "乌克兰", "W"},
            {"UY", "URY", "乌拉圭", "W"},
            {"UZ", "UZB", "乌兹别克斯坦", "W"},
            {"ES", "ESP", "西班牙", "X"},
            {"GR", "GRC", "希腊", "X"},
            {"SG", "SGP", "新加坡", "X"},
            {"NC", "NCL", "新喀里多尼亚", "X"},
            {"NZ", "NZL", "新西兰", "X"},
            {"HU", "HUN", "匈牙利", "X"},
            {"SY", "SYR", "叙利亚", "X"},
            {"JM", "JAM", "牙买加", "Y"},
            {"AM", "ARM", "亚美尼亚", "Y"},
            {"YE", "YEM", "也门", "Y"},
            {"IQ", "IRQ", "伊拉克", "Y"},
            {"IR", "IRN", "伊朗", "Y"},
            {"IL", "ISR", "以色列", "Y"},
            {"IT", "ITA", "意大利", "Y"},
            {"IN", "IND", "印度", "Y"},
            {"ID", "IDN", "印度尼西亚", "Y"},
            {"GB", "GBR", "英国", "Y"},
            {"VG", "VGB", "英属维尔京群岛", "Y"},
            {"JO", "JOR", "约旦", "Y"},
            {"VN", "VNM", "越南", "Y"},
            {"ZM", "ZMB", "赞比亚", "Z"},
            {"TD", "TCD", "乍得", "Z"},
            {"GI", "GIB", "直布罗陀", "Z"},
            {"CL", "CHL", "智利", "Z"},
            {"CF", "CAF", "中非", "Z"},
            {"CN", "CHN", "中国", "Z"},
            {"HK", "HKG", "中国香港", "Z"},
            {"MO", "MAC", "中国澳门", "Z"},
            {"TW", "TWN", "中国台湾", "Z"}
    };

    /**
     * Lazily built by the first getCountryList call under the class lock, then reused for later
     * calls. It is never exposed directly.
     */
    private static ArrayList<Country> countryList;

    private DataUtil() {
    }

    /**
     * @return 全部国家/地区，按拼音首字母再按名称拼音排序
     */
    public static synchronized ArrayList<Country> getCountryList() {
        if (countryList == null) {
            ArrayList<Country> list = new ArrayList<>();
            for (String[] row : COUNTRIES) {
                // The table column order (id, 3-letter code, name, letter) differs from the
                // constructor order (name, id, code, letter), so the indexes are remapped here.
                list.add(new Country(row[2], row[0], row[1], row[3]));
            }
            // Sorts by the table's letter column first, then by each Country's pinyin sort key
            // within the same letter.
            Collections.sort(list, (a, b) -> {
                int byLetter = a.getLetter().compareTo(b.getLetter());
                // sortKey is read directly because the enclosing class can access the nested
                // class's private field; there is no getter for it.
                return byLetter != 0 ? byLetter : a.sortKey.compareTo(b.sortKey);
            });
            countryList = list;
        }
        // Returns a fresh copy so callers can reorder or filter it without changing the cache. The
        // Country objects themselves are shared.
        return new ArrayList<>(countryList);
    }

    /**
     * @param nationId 国籍 id（两位代码，不区分大小写）
     * @return 中文名；未知时为空串
     */
    public static String getCountryName(String nationId) {
        if (nationId == null) {
            return "";
        }
        for (String[] row : COUNTRIES) {
            // Compares the trimmed input case-insensitively against the two-letter column, so " cn
            // " returns "中国". An unknown or empty code falls through to "".
            if (row[0].equalsIgnoreCase(nationId.trim())) {
                return row[2];
            }
        }
        return "";
    }

    /**
     * 保存常旅客计划列表
     */
    public static void setFfpInfo(List<FfpInfo> ffpInfos) {
        // A null list is stored as a serialized empty list, so the preference is always written.
        SharedPrefUtils.putString(KEY_FFP_INFO, JsonUtil.serialize(ffpInfos == null ? new ArrayList<FfpInfo>() : ffpInfos));
    }

    /**
     * @return 保存的常旅客计划列表，没有时为空表
     */
    public static ArrayList<FfpInfo> getFfpList() {
        // A missing preference gives null json, which is passed to deserialize as is; a null
        // result is handled below.
        String json = SharedPrefUtils.getString(KEY_FFP_INFO, null);
        ArrayList<FfpInfo> list = JsonUtil.deserialize(json, new TypeToken<ArrayList<FfpInfo>>() {
        }.getType());
        if (list == null) {
            // A warning is logged only when data existed but couldn't be read. A simple absence of
            // data returns an empty list silently.
            if (json != null) {
                Log.w(TAG, "stored ffpinfo unreadable");
            }
            return new ArrayList<>();
        }
        return list;
    }

    /**
     * @return 常旅客计划名称；未知时为空串
     */
    public static String getFfpName(String ffpCode) {
        if (ffpCode == null) {
            return "";
        }
        // Reads and deserializes the preference on every call. The first entry with an equal code
        // wins, and null entries are skipped.
        for (FfpInfo info : getFfpList()) {
            if (info != null && ffpCode.equals(info.getCode())) {
                // A matching entry with a null name yields "", so callers never receive null.
                return info.getName() == null ? "" : info.getName();
            }
        }
        return "";
    }

    /**
     * 国家/地区
     */
    public static class Country {
        private final String name;
        private final String nationId;
        private final String code;
        private final String letter;
        /**
         * Pinyin-based key used only for sorting within the same letter; it is computed once in
         * the constructor.
         */
        private final String sortKey;

        Country(String name, String nationId, String code, String letter) {
            this.name = name;
            this.nationId = nationId;
            this.code = code;
            this.letter = letter;
            String key;
            // If the pinyin helper throws, the raw Chinese name is used as the sort key, so the
            // list can still be sorted.
            try {
                key = PinyinUtils.getFirstPinyin(name);
            } catch (Exception e) {
                key = name;
            }
            this.sortKey = key;
        }

        /** 中文名 */
        public String getName() {
            return name;
        }

        /** 国籍 id：ISO 3166 两位代码，如 "CN" */
        public String getNationId() {
            return nationId;
        }

        /** ISO 3166 三位代码，如 "CHN" */
        public String getCode() {
            return code;
        }

        /** 中文名拼音首字母（大写），用于按字母分组 */
        public String getLetter() {
            // Taken from the table's fourth column rather than computed from the name.
            return letter;
        }
    }
}
