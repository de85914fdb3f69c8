/*
 * Holds one mailing address as a plain mutable bean: each private field has a getter and a setter
 * that read or write it directly, with no checks and no derived values. Flags such as the deletion
 * marker are strings rather than booleans, so callers compare text values. The class is
 * Serializable, so a whole address can be passed through Java serialization as one object.
 */
package zhx.application.bean;

import java.io.Serializable;

/**
 * 邮寄地址
 */
public class PostAddre implements Serializable {

    /**
     * Numeric record key; as an int it is 0 when never set, unlike the String fields, which are
     * null.
     */
    private int id;
    private String uer_id; // 用户id（服务端字段名如此）
    private String name; // 收件人
    private String mobile;
    private String email;
    /**
     * Province, city and area appear twice, as display names here and as codes below; nothing in
     * the class keeps the two sets in step, so changing one side leaves the other as it was.
     */
    private String province;
    private String city;
    private String area;
    private String provinceCode;
    private String cityCode;
    private String areaCode;
    private String address; // 详细地址
    private String postCode; // 邮编
    /**
     * Held as text, so a check compares against the string "1", for example
     * "1".equals(getIsDelete()); a null value simply fails that comparison.
     */
    private String isDelete; // "1" 已删除
    /**
     * A string like isDelete; the class gives it no fixed values.
     */
    private String isUpdate;
    /**
     * An unparsed string; the class enforces no format.
     */
    private String updateTime;
    /**
     * Nothing in this class fills it, so code that sorts addresses must set it first, or it stays
     * null.
     */
    private String namePinyin; // 本地排序用

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUer_id() {
        return uer_id;
    }

    public void setUer_id(String uer_id) {
        this.uer_id = uer_id;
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

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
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

    public String getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public String getIsUpdate() {
        return isUpdate;
    }

    public void setIsUpdate(String isUpdate) {
        this.isUpdate = isUpdate;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getNamePinyin() {
        return namePinyin;
    }

    public void setNamePinyin(String namePinyin) {
        this.namePinyin = namePinyin;
    }
}
