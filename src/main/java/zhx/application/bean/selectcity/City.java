/*
 * One entry in the city or airport picker, carrying a display name and search keys in numbered
 * info fields. There are no info5 or info6 fields; only the six shown are held.
 */
package zhx.application.bean.selectcity;

/**
 * 城市/机场
 */
public class City {

    private String name; // 城市/机场名
    private String info1; // 拼音
    private String info2; // 简拼
    private String info3; // 英文名
    /**
     * Held as a plain string with no length check, so the bean does not enforce three letters.
     */
    private String info4; // 三字码
    /**
     * Callers compare it with "China" to split domestic from international entries; the bean never
     * does this itself.
     */
    private String info7; // 国家，国内为 "China"

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getInfo1() {
        return info1;
    }

    public void setInfo1(String info1) {
        this.info1 = info1;
    }

    public String getInfo2() {
        return info2;
    }

    public void setInfo2(String info2) {
        this.info2 = info2;
    }

    public String getInfo3() {
        return info3;
    }

    public void setInfo3(String info3) {
        this.info3 = info3;
    }

    public String getInfo4() {
        return info4;
    }

    public void setInfo4(String info4) {
        this.info4 = info4;
    }

    public String getInfo7() {
        return info7;
    }

    public void setInfo7(String info7) {
        this.info7 = info7;
    }
}
