/*
 * Holds the data for a plan creation request, organised as one object graph. At the top level are
 * a product id and a condition string, plus three groups: contact details, a list of passengers
 * and postal details. Each group is its own static nested Serializable class. Every value goes in
 * through a setter and comes out through a getter, with no checks and no copying. String fields
 * stay null until set, and int fields stay 0. The whole graph can be serialized with Java
 * serialization only if every nested object, and the List implementation passed in, is itself
 * serializable.
 */
package zhx.application.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 创建方案
 */
public class PlanReverseRequestBean implements Serializable {

    /**
     * No constructor is declared, so an instance starts with every field null and is filled
     * through setters. No serialVersionUID is declared, so the JVM derives one from the class
     * shape, and adding or renaming a field makes previously serialized instances unreadable.
     */
    private String insuranceProductId;// 投保产品ID
    private ContactInfo contactInfo;// 联系人信息
    /**
     * setPsgInfos stores the caller's list as given and does not copy it, so later changes to that
     * list show up in this request. Null and an empty list are kept as distinct values.
     */
    private List<PsgInfos> psgInfos;// 乘机人信息
    private String conditionStr;// 查询的流程信息
    /**
     * getPostInfo returns null until a PostInfo is set; no empty object is created on demand.
     */
    private PostInfo postInfo;// 寄送信息

    public PostInfo getPostInfo() {
        return postInfo;
    }

    public void setPostInfo(PostInfo postInfo) {
        this.postInfo = postInfo;
    }

    /**
     * The ContactInfo is stored by reference, so getContactInfo().setName(...) changes this
     * request directly.
     */
    public void setContactInfo(ContactInfo contactInfo) {
        this.contactInfo = contactInfo;
    }

    public ContactInfo getContactInfo() {
        return contactInfo;
    }

    public void setPsgInfos(List<PsgInfos> psgInfos) {
        this.psgInfos = psgInfos;
    }

    public List<PsgInfos> getPsgInfos() {
        return psgInfos;
    }

    public String getInsuranceProductId() {
        return insuranceProductId;
    }

    public void setInsuranceProductId(String insuranceProductId) {
        this.insuranceProductId = insuranceProductId;
    }

    /**
     * The condition string is kept verbatim; nothing in this class parses or checks it.
     */
    public void setConditionStr(String conditionStr) {
        this.conditionStr = conditionStr;
    }

    public String getConditionStr() {
        return conditionStr;
    }

    /**
     * Static nested class, so it can be built on its own as new PlanReverseRequestBean.PsgInfos()
     * and added to the list passed to setPsgInfos.
     */
    public static class PsgInfos implements Serializable {

        /**
         * Every passenger field is a String, including birthday and expirydate, so no date format
         * is enforced here; the text the caller writes is what gets serialized.
         */
        private String bankCode;// 银行代码
        private String birthday;// 生日
        private String expirydate;// 有效期
        private String gender;// 性别
        private String givenname_EN;// 英文名
        private String givenname_ZH;// 中文名
        /**
         * idNum and ppid are separate fields with separate accessors; setting one never fills the
         * other.
         */
        private String idNum;// 证件号
        private String idtype;// 证件类型
        private String issure;// 证件签发机关
        private String nationality;// 国籍
        private String ppid;// 证件号
        private String psgMobile;// 手机号
        private String surname_EN;// 英文姓
        private String surname_ZH;// 中文姓
        private String cardtype;// 会员卡类型
        private String ffpid;// 会员卡号
        /**
         * The four usa-prefixed fields are independent strings; none is derived from another or
         * checked against another.
         */
        private String usacity;
        private String usapostcode;
        private String usastate;
        private String usastreet;

        /**
         * Each accessor in this class reads or writes exactly one field, with no trimming, null
         * checks or defaults.
         */
        public void setBankCode(String bankCode) {
            this.bankCode = bankCode;
        }

        public String getBankCode() {
            return bankCode;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setExpirydate(String expirydate) {
            this.expirydate = expirydate;
        }

        public String getExpirydate() {
            return expirydate;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getGender() {
            return gender;
        }

        public void setGivenname_EN(String givenname_EN) {
            this.givenname_EN = givenname_EN;
        }

        public String getGivenname_EN() {
            return givenname_EN;
        }

        public void setGivenname_ZH(String givenname_ZH) {
            this.givenname_ZH = givenname_ZH;
        }

        public String getGivenname_ZH() {
            return givenname_ZH;
        }

        public void setIdNum(String idNum) {
            this.idNum = idNum;
        }

        public String getIdNum() {
            return idNum;
        }

        public void setIdtype(String idtype) {
            this.idtype = idtype;
        }

        public String getIdtype() {
            return idtype;
        }

        public void setIssure(String issure) {
            this.issure = issure;
        }

        public String getIssure() {
            return issure;
        }

        public void setNationality(String nationality) {
            this.nationality = nationality;
        }

        public String getNationality() {
            return nationality;
        }

        public void setPpid(String ppid) {
            this.ppid = ppid;
        }

        public String getPpid() {
            return ppid;
        }

        public void setPsgMobile(String psgMobile) {
            this.psgMobile = psgMobile;
        }

        public String getPsgMobile() {
            return psgMobile;
        }

        public void setSurname_EN(String surname_EN) {
            this.surname_EN = surname_EN;
        }

        public String getSurname_EN() {
            return surname_EN;
        }

        public void setSurname_ZH(String surname_ZH) {
            this.surname_ZH = surname_ZH;
        }

        public String getSurname_ZH() {
            return surname_ZH;
        }

        /**
         * cardtype and ffpid are set separately, so a card number without a type, or a type
         * without a number, is accepted.
         */
        public String getCardtype() {
            return cardtype;
        }

        public void setCardtype(String cardtype) {
            this.cardtype = cardtype;
        }

        public String getFfpid() {
            return ffpid;
        }

        public void setFfpid(String ffpid) {
            this.ffpid = ffpid;
        }

        public void setUsacity(String usacity) {
            this.usacity = usacity;
        }

        public String getUsacity() {
            return usacity;
        }

        public void setUsapostcode(String usapostcode) {
            this.usapostcode = usapostcode;
        }

        public String getUsapostcode() {
            return usapostcode;
        }

        public void setUsastate(String usastate) {
            this.usastate = usastate;
        }

        public String getUsastate() {
            return usastate;
        }

        public void setUsastreet(String usastreet) {
            this.usastreet = usastreet;
        }

        public String getUsastreet() {
            return usastreet;
        }
    }

    /**
     * Mixes String and int fields; id, op_id and pageNumber read 0 when unset, which cannot be
     * told apart from an explicit 0.
     */
    public static class ContactInfo implements Serializable {

        private String email;// 邮件地址
        /**
         * The three phone_ fields and telePhone are separate values; no getter falls back to
         * another when one is null.
         */
        private String phone_one;// 移动手机号
        private String phone_two;// 联系手机号
        private String phone_thr;// 其他联系手机号
        private int id;// ID
        private String name;// 姓名
        private int op_id;// 操作ID
        private int pageNumber;// 页码
        private String telePhone;// 电话号码


        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getPhone_one() {
            return phone_one;
        }

        public void setPhone_one(String phone_one) {
            this.phone_one = phone_one;
        }

        public String getPhone_two() {
            return phone_two;
        }

        public void setPhone_two(String phone_two) {
            this.phone_two = phone_two;
        }

        public String getPhone_thr() {
            return phone_thr;
        }

        public void setPhone_thr(String phone_thr) {
            this.phone_thr = phone_thr;
        }

        /**
         * Accepts any int, including negatives and 0.
         */
        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setOp_id(int op_id) {
            this.op_id = op_id;
        }

        public int getOp_id() {
            return op_id;
        }

        public void setPageNumber(int pageNumber) {
            this.pageNumber = pageNumber;
        }

        public int getPageNumber() {
            return pageNumber;
        }

        public void setTelePhone(String telePhone) {
            this.telePhone = telePhone;
        }

        public String getTelePhone() {
            return telePhone;
        }

    }

    /**
     * Stores address next to province, city, area and addressDetail without combining them, so
     * keeping the full address in line with its parts is up to the caller.
     */
    public static class PostInfo implements Serializable {
        private String postMan;            //收件人
        private String postTel;          //手机号
        private String postCode;            // 邮编
        /**
         * postPay is a String, so no amount arithmetic or rounding happens here, and any
         * formatting the caller uses is kept as text.
         */
        private String postPay;            //邮费
        private String postType;            //寄送方式
        private String address;           //完整地址
        private String addressDetail;     //详细地址
        private String province;           //省
        private String city;               //市
        private String area;               //区

        public String getPostMan() {
            return postMan;
        }

        public void setPostMan(String postMan) {
            this.postMan = postMan;
        }

        public String getPostTel() {
            return postTel;
        }

        public void setPostTel(String postTel) {
            this.postTel = postTel;
        }

        public String getPostCode() {
            return postCode;
        }

        public void setPostCode(String postCode) {
            this.postCode = postCode;
        }

        public String getPostPay() {
            return postPay;
        }

        public void setPostPay(String postPay) {
            this.postPay = postPay;
        }

        public String getPostType() {
            return postType;
        }

        public void setPostType(String postType) {
            this.postType = postType;
        }

        public String getAddress() {
            return address;
        }

        /**
         * Setting address does not update province, city, area or addressDetail, and setting those
         * does not rebuild address.
         */
        public void setAddress(String address) {
            this.address = address;
        }

        public String getAddressDetail() {
            return addressDetail;
        }

        public void setAddressDetail(String addressDetail) {
            this.addressDetail = addressDetail;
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

        /**
         * Like the other setters, this stores the value as given, so null or an empty string is
         * kept.
         */
        public void setArea(String area) {
            this.area = area;
        }
    }
}
