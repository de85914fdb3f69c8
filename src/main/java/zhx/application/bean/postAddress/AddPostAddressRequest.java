/*
 * Carries a postal address for the add or edit call, built through one of two constructors that
 * differ only in whether they take the address id. Province, city and area each appear twice, as a
 * display name and as a code, and the class does not check that each pair matches. versionId and
 * lastUpdateTime travel with the address and are stored exactly as given, without being compared
 * to anything.
 */
package zhx.application.bean.postAddress;

/**
 * 新增/修改邮寄地址（POST_ADDRESS）的请求
 */
public class AddPostAddressRequest {

    /**
     * A primitive int, so a request built by the constructor without an id holds 0 here, not null.
     */
    private int id; // 修改时的地址id
    private String versionId; // 地址版本号，新增时为空
    private String name;
    private String mobile;
    private String province;
    private String city;
    private String area;
    /**
     * Codes are kept apart from the province, city and area names, so keeping each name in step
     * with its code is the caller's job.
     */
    private String provinceCode;
    private String cityCode;
    private String areaCode;
    private String address;
    private String postCode;
    /**
     * The bean neither generates nor refreshes it, so the request holds whatever the caller
     * passes.
     */
    private String lastUpdateTime;
    /**
     * Passed in by both constructors rather than fixed here, so callers supply the value the
     * comment gives.
     */
    private String type; // 地址类型 "1"

    /**
     * Builds a new-address request that assigns every field except id, leaving it at 0. For
     * example, passing versionId null and type "1" gives id 0, versionId null and type "1". All
     * thirteen arguments are Strings, so swapping two of them, such as city and cityCode, still
     * compiles.
     */
    public AddPostAddressRequest(String versionId, String name, String mobile, String province, String city, String area, String provinceCode, String cityCode, String areaCode, String address, String postCode, String lastUpdateTime, String type) {
        this.versionId = versionId;
        this.name = name;
        this.mobile = mobile;
        this.province = province;
        this.city = city;
        this.area = area;
        this.provinceCode = provinceCode;
        this.cityCode = cityCode;
        this.areaCode = areaCode;
        this.address = address;
        this.postCode = postCode;
        this.lastUpdateTime = lastUpdateTime;
        this.type = type;
    }

    /**
     * Builds an edit request from the same thirteen string arguments in the same order, preceded
     * by the id of the address being changed.
     */
    public AddPostAddressRequest(int id, String versionId, String name, String mobile, String province, String city, String area, String provinceCode, String cityCode, String areaCode, String address, String postCode, String lastUpdateTime, String type) {
        this.id = id;
        this.versionId = versionId;
        this.name = name;
        this.mobile = mobile;
        this.province = province;
        this.city = city;
        this.area = area;
        this.provinceCode = provinceCode;
        this.cityCode = cityCode;
        this.areaCode = areaCode;
        this.address = address;
        this.postCode = postCode;
        this.lastUpdateTime = lastUpdateTime;
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getVersionId() {
        return versionId;
    }

    public void setVersionId(String versionId) {
        this.versionId = versionId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPostCode() {
        return postCode;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public String getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(String lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
