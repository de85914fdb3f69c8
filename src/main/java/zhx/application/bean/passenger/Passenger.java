/*
 * Models one frequent passenger as read from the passenger list and sent back when saving. It is
 * Serializable, so the whole record can be passed as one object, including both card lists, which
 * works only if their element types are Serializable too. namePinyi and checked are local state
 * for sorting and selection, kept alongside the passenger data. getBirthDay reads the same field
 * as getBirthday and has no matching setter.
 */
package zhx.application.bean.passenger;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 常用乘机人
 */
public class Passenger implements Serializable {

    /**
     * A String, so an absent id is null rather than 0, which tells a new record apart from a saved
     * one.
     */
    private String id; // 乘机人id，新增时为空
    private String account; // 所属账号
    private String surnameZh; // 中文姓
    private String givennameZh; // 中文名
    private String surnameEn; // 英文姓
    private String givennameEn; // 英文名
    /**
     * The bean never checks idNumber against this type, so matching the number's format to the
     * type is left to callers.
     */
    private String idType; // 证件类型（IdType）
    private String idNumber; // 证件号码
    private String bankCode; // 发卡行代码
    private String nationality; // 国籍
    /**
     * A primitive int, so it is 0 when never set or when parsed data lacks it. That reads as the
     * second value in the comment, not as unknown.
     */
    private int gender; // 1 男 / 0 女
    // 编辑页按 "birthDay" 提交，列表按 "birthday" 返回：两个名字都读到同一个字段
    @SerializedName(value = "birthday", alternate = {"birthDay"})
    private String birthday; // 生日 yyyy-MM-dd
    private String contact; // 手机号
    /**
     * Null, not empty, until set. Declared as ArrayList, a Serializable type, so Passenger
     * serializes as long as the elements do too.
     */
    private ArrayList<TravelerIdCard> travelerIdCards; // 其他证件
    /**
     * Like travelerIdCards, it is null rather than an empty list until set.
     */
    private ArrayList<TravelerFfp> travelerFfps; // 常旅客卡
    /**
     * Never derived here from surnameZh; it stays null until setNamePinyi is called.
     */
    private String namePinyi; // 本地：姓的拼音，排序用
    /**
     * A primitive boolean, so it is false by default. As a plain field it is also written out by
     * Java serialization with the rest.
     */
    private boolean checked; // 本地：是否选中

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getSurnameZh() {
        return surnameZh;
    }

    public void setSurnameZh(String surnameZh) {
        this.surnameZh = surnameZh;
    }

    public String getGivennameZh() {
        return givennameZh;
    }

    public void setGivennameZh(String givennameZh) {
        this.givennameZh = givennameZh;
    }

    public String getSurnameEn() {
        return surnameEn;
    }

    public void setSurnameEn(String surnameEn) {
        this.surnameEn = surnameEn;
    }

    public String getGivennameEn() {
        return givennameEn;
    }

    public void setGivennameEn(String givennameEn) {
        this.givennameEn = givennameEn;
    }

    public String getIdType() {
        return idType;
    }

    public void setIdType(String idType) {
        this.idType = idType;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    /**
     * 同 {@link #getBirthday()}（保存乘机人时以 "birthDay" 提交）
     */
    public String getBirthDay() {
        // Returns the same field as getBirthday, so the two can never disagree, and writes go
        // through setBirthday since there is no setBirthDay.
        return birthday;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public ArrayList<TravelerIdCard> getTravelerIdCards() {
        return travelerIdCards;
    }

    public void setTravelerIdCards(ArrayList<TravelerIdCard> travelerIdCards) {
        this.travelerIdCards = travelerIdCards;
    }

    public ArrayList<TravelerFfp> getTravelerFfps() {
        return travelerFfps;
    }

    public void setTravelerFfps(ArrayList<TravelerFfp> travelerFfps) {
        this.travelerFfps = travelerFfps;
    }

    public String getNamePinyi() {
        return namePinyi;
    }

    public void setNamePinyi(String namePinyi) {
        this.namePinyi = namePinyi;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
