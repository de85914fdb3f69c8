/*
 * Holds the result of the price check for a chosen cabin, which feeds the order-filling page. It
 * is built as a tree of plain value holders. The top object carries an error message, a
 * price-change flag, usable document types, frequent-flyer info, saved contacts, postal options,
 * insurance products and the travel plan; the travel plan nests a price breakdown, passenger
 * notices and segments, and each segment nests transfer points and flights, each with one cabin.
 * Every nested type is a static class implementing Serializable, so any of them can be built on
 * its own without an outer instance. No method does more than read or write its own field: getters
 * hand back the stored reference and setters keep what they receive with no checks, so lists and
 * nested objects are shared with whoever passed or fetched them.
 */
package zhx.application.bean.flight;

import zhx.application.bean.common.CertTypeModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 选定舱位价格（SELECTFLIGHT）的返回，填写订单页用
 */
public class PriceResponse implements Serializable {

    /**
     * Free text for a failure, null until set; nothing here ties it to the other fields, so a
     * response can carry a message and data at the same time.
     */
    private String errorMessage;
    /**
     * Kept as a String, so test it with "1".equals(getPriceChange()), which yields false rather
     * than throwing when the field is null.
     */
    private String priceChange; // "1" 价格有变化
    /**
     * Declared as ArrayList rather than List, so the setter accepts only an ArrayList or a
     * subclass; a list from Arrays.asList is a different class and must be copied into a new
     * ArrayList first.
     */
    private ArrayList<CertTypeModel> ikList; // 可用证件类型
    /**
     * Holds a single code string; the holder itself may be null, so check it before calling
     * getFfpCode().
     */
    private AirlineFfpInfoBean airlineFfpInfo;
    /**
     * Elements have the same fields as LatestContactBean but are a separate class, so a list
     * element cannot be assigned to latestContact without copying each field across.
     */
    private List<ContactInfosBean> contactInfos;
    /**
     * A single contact held on its own rather than inside contactInfos; its type is distinct from
     * the list's element type.
     */
    private LatestContactBean latestContact;
    /**
     * Groups the delivery-option string with one default address.
     */
    private PostInfoBean postInfo;
    /**
     * Null until set; an empty list and a null list are stored as given and are not told apart
     * here.
     */
    private List<InsuranceBean> insuranceProducts;
    /**
     * Most of the response's depth sits below this field: price breakdown, notices, segments,
     * flights and cabins.
     */
    private TravelPlanBean travelPlan;

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getPriceChange() {
        return priceChange;
    }

    public void setPriceChange(String priceChange) {
        this.priceChange = priceChange;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through it changes
     * this response.
     */
    public ArrayList<CertTypeModel> getIkList() {
        return ikList;
    }

    /**
     * Keeps the caller's list by reference, so later changes the caller makes show through here;
     * null is accepted.
     */
    public void setIkList(ArrayList<CertTypeModel> ikList) {
        this.ikList = ikList;
    }

    public AirlineFfpInfoBean getAirlineFfpInfo() {
        return airlineFfpInfo;
    }

    public void setAirlineFfpInfo(AirlineFfpInfoBean airlineFfpInfo) {
        this.airlineFfpInfo = airlineFfpInfo;
    }

    /**
     * Same sharing as getIkList: edits to the returned list alter this response directly.
     */
    public List<ContactInfosBean> getContactInfos() {
        return contactInfos;
    }

    public void setContactInfos(List<ContactInfosBean> contactInfos) {
        this.contactInfos = contactInfos;
    }

    public LatestContactBean getLatestContact() {
        return latestContact;
    }

    public void setLatestContact(LatestContactBean latestContact) {
        this.latestContact = latestContact;
    }

    public PostInfoBean getPostInfo() {
        return postInfo;
    }

    public void setPostInfo(PostInfoBean postInfo) {
        this.postInfo = postInfo;
    }

    public List<InsuranceBean> getInsuranceProducts() {
        return insuranceProducts;
    }

    /**
     * No null or empty check, so callers reading getInsuranceProducts() must handle both.
     */
    public void setInsuranceProducts(List<InsuranceBean> insuranceProducts) {
        this.insuranceProducts = insuranceProducts;
    }

    /**
     * Returns the live nested object; setting fields on it changes what this response holds.
     */
    public TravelPlanBean getTravelPlan() {
        return travelPlan;
    }

    public void setTravelPlan(TravelPlanBean travelPlan) {
        this.travelPlan = travelPlan;
    }

    /**
     * Single-field holder for a frequent-flyer code, kept as its own type so the response can
     * leave the whole part null.
     */
    public static class AirlineFfpInfoBean implements Serializable {

        private String ffpCode;

        public String getFfpCode() {
            return ffpCode;
        }

        public void setFfpCode(String ffpCode) {
            this.ffpCode = ffpCode;
        }
    }

    /**
     * One saved contact plus fields named rowCount, pageNumber, pageSize, isDelete, isUpdate and
     * lastUpdateTime; the class stores them as given and performs no paging or deletion itself.
     */
    public static class ContactInfosBean implements Serializable {

        /**
         * An int, so an unset id reads as 0 and cannot be told apart from a real id of 0.
         */
        private int id;
        private String name;
        private String telePhone;
        private String email;
        private String phone_one; // 固定电话
        /**
         * Stored independently of phone_one and phone_thr; no method here joins or validates the
         * three parts.
         */
        private String phone_two;
        private String phone_thr;
        /**
         * Plain int, defaulting to 0 when never set.
         */
        private int op_id;
        /**
         * rowCount, pageNumber and pageSize are plain ints with no range checks, so zero or
         * negative values are kept as given; for example a pageSize of 0 is stored and nothing
         * here divides by it.
         */
        private int rowCount;
        private int pageNumber;
        private int pageSize;
        /**
         * A flag held as a String rather than a boolean, so it carries whatever text was set;
         * compare it with equals, not ==.
         */
        private String isDelete;
        private String isUpdate;
        /**
         * Stored as text with no parsing, so its format is whatever the filler supplied.
         */
        private String lastUpdateTime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTelePhone() {
            return telePhone;
        }

        public void setTelePhone(String telePhone) {
            this.telePhone = telePhone;
        }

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

        public int getOp_id() {
            return op_id;
        }

        public void setOp_id(int op_id) {
            this.op_id = op_id;
        }

        public int getRowCount() {
            return rowCount;
        }

        public void setRowCount(int rowCount) {
            this.rowCount = rowCount;
        }

        public int getPageNumber() {
            return pageNumber;
        }

        public void setPageNumber(int pageNumber) {
            this.pageNumber = pageNumber;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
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

        public String getLastUpdateTime() {
            return lastUpdateTime;
        }

        public void setLastUpdateTime(String lastUpdateTime) {
            this.lastUpdateTime = lastUpdateTime;
        }
    }

    /**
     * Same fields, types and accessors as ContactInfosBean but a separate class; a change to one
     * is not reflected in the other, so edits must be made to both for them to stay alike.
     */
    public static class LatestContactBean implements Serializable {

        private int id;
        private String name;
        private String telePhone;
        private String email;
        private String phone_one; // 固定电话
        private String phone_two;
        private String phone_thr;
        private int op_id;
        private int rowCount;
        private int pageNumber;
        private int pageSize;
        private String isDelete;
        private String isUpdate;
        private String lastUpdateTime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTelePhone() {
            return telePhone;
        }

        public void setTelePhone(String telePhone) {
            this.telePhone = telePhone;
        }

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

        public int getOp_id() {
            return op_id;
        }

        public void setOp_id(int op_id) {
            this.op_id = op_id;
        }

        public int getRowCount() {
            return rowCount;
        }

        public void setRowCount(int rowCount) {
            this.rowCount = rowCount;
        }

        public int getPageNumber() {
            return pageNumber;
        }

        public void setPageNumber(int pageNumber) {
            this.pageNumber = pageNumber;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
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

        public String getLastUpdateTime() {
            return lastUpdateTime;
        }

        public void setLastUpdateTime(String lastUpdateTime) {
            this.lastUpdateTime = lastUpdateTime;
        }
    }

    /**
     * Both members are null until set; neither depends on the other.
     */
    public static class PostInfoBean implements Serializable {

        /**
         * Splitting with postPay.split(",") turns "1,2" into two entries, "1" and "2"; a null
         * value must be checked before splitting.
         */
        private String postPay; // 可选寄送方式，逗号分隔，如 "1,2"
        /**
         * A single address, not a list, so only one default can be held at a time.
         */
        private DefaultAddrBean defaultAddr;

        public String getPostPay() {
            return postPay;
        }

        public void setPostPay(String postPay) {
            this.postPay = postPay;
        }

        public DefaultAddrBean getDefaultAddr() {
            return defaultAddr;
        }

        public void setDefaultAddr(DefaultAddrBean defaultAddr) {
            this.defaultAddr = defaultAddr;
        }

        /**
         * Postal address with place names (province, city, area) alongside separate code fields;
         * nothing here checks that a name and its code agree.
         */
        public static class DefaultAddrBean implements Serializable {

            /**
             * An int while user_id below is a String; an unset id reads as 0.
             */
            private int id;
            private String user_id;
            private String email;
            private String name;
            private String mobile;
            private String province;
            private String city;
            private String area;
            /**
             * Codes are Strings, so leading zeros survive where an int field would drop them; a
             * code written "010" stays three characters.
             */
            private String provinceCode;
            private String cityCode;
            private String areaCode;
            private String address;
            /**
             * Text rather than a number, for the same reason as the codes above.
             */
            private String postCode;
            /**
             * Stored unparsed; its format comes from whoever set it.
             */
            private String updateDate;
            private String isUpdate;
            private String isDelete;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public String getEmail() {
                return email;
            }

            public void setEmail(String email) {
                this.email = email;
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

            public String getUpdateDate() {
                return updateDate;
            }

            public void setUpdateDate(String updateDate) {
                this.updateDate = updateDate;
            }

            public String getIsUpdate() {
                return isUpdate;
            }

            public void setIsUpdate(String isUpdate) {
                this.isUpdate = isUpdate;
            }

            public String getIsDelete() {
                return isDelete;
            }

            public void setIsDelete(String isDelete) {
                this.isDelete = isDelete;
            }
        }
    }

    /**
     * One insurance offer; every field, including the price, is a String.
     */
    public static class InsuranceBean implements Serializable {

        /**
         * A String id, unlike the int ids on the contact and address types.
         */
        private String id;
        /**
         * The accessors keep the same spelling, getProdctName and setProdctName, so renaming the
         * field means renaming both accessors too.
         */
        private String prodctName; // 产品名称（服务端字段名如此）
        /**
         * A String, so it must be parsed before arithmetic; as a per-segment amount, "20" across
         * two segments adds up to 40.
         */
        private String premium; // 每段保费
        /**
         * Held as raw text; turning it into items needs a JSON parser, and an empty or malformed
         * string fails there, not here.
         */
        private String productDesc; // JSON 数组字符串

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getProdctName() {
            return prodctName;
        }

        public void setProdctName(String prodctName) {
            this.prodctName = prodctName;
        }

        public String getPremium() {
            return premium;
        }

        public void setPremium(String premium) {
            this.premium = premium;
        }

        public String getProductDesc() {
            return productDesc;
        }

        public void setProductDesc(String productDesc) {
            this.productDesc = productDesc;
        }
    }

    /**
     * Itinerary summary: trip-shape flags, a price breakdown, passenger notices and the ordered
     * list of segments.
     */
    public static class TravelPlanBean implements Serializable {

        /**
         * Primitive boolean, so a plan where it was never set reads as false, the same as a trip
         * that is not single.
         */
        private boolean single; // true 单程
        /**
         * The bean pattern for booleans prefixes is to this name, which gives the accessor
         * isIs2USA.
         */
        private boolean is2USA; // 是否前往美国
        private PriceDetailBean priceDetail;
        /**
         * A List keeps segment order as inserted; the getter returns that same list, not a copy.
         */
        private List<SegmentsBean> segments;
        /**
         * Null until set; each entry pairs a title with where the notice lives.
         */
        private List<PsgNoticesBean> psgNotices;

        public boolean isSingle() {
            return single;
        }

        public void setSingle(boolean single) {
            this.single = single;
        }

        public boolean isIs2USA() {
            return is2USA;
        }

        public void setIs2USA(boolean is2USA) {
            this.is2USA = is2USA;
        }

        public PriceDetailBean getPriceDetail() {
            return priceDetail;
        }

        public void setPriceDetail(PriceDetailBean priceDetail) {
            this.priceDetail = priceDetail;
        }

        public List<SegmentsBean> getSegments() {
            return segments;
        }

        public void setSegments(List<SegmentsBean> segments) {
            this.segments = segments;
        }

        public List<PsgNoticesBean> getPsgNotices() {
            return psgNotices;
        }

        public void setPsgNotices(List<PsgNoticesBean> psgNotices) {
            this.psgNotices = psgNotices;
        }

        /**
         * Price breakdown in whole numbers: each part is an int, so fractional amounts cannot be
         * held, values above 2147483647 cannot be stored, and an unset part reads as 0. Nothing
         * here computes totalPrice from the other four; it is stored as set, so a check such as
         * baseFare + taxCN + taxYQ + taxOther == totalPrice is left to callers.
         */
        public static class PriceDetailBean implements Serializable {

            /**
             * Set independently of the parts below; a setter on one part does not update this
             * value.
             */
            private int totalPrice;
            private int baseFare;
            private int taxCN;
            private int taxYQ;
            private int taxOther;

            public int getTotalPrice() {
                return totalPrice;
            }

            public void setTotalPrice(int totalPrice) {
                this.totalPrice = totalPrice;
            }

            public int getBaseFare() {
                return baseFare;
            }

            public void setBaseFare(int baseFare) {
                this.baseFare = baseFare;
            }

            public int getTaxCN() {
                return taxCN;
            }

            public void setTaxCN(int taxCN) {
                this.taxCN = taxCN;
            }

            public int getTaxYQ() {
                return taxYQ;
            }

            public void setTaxYQ(int taxYQ) {
                this.taxYQ = taxYQ;
            }

            public int getTaxOther() {
                return taxOther;
            }

            public void setTaxOther(int taxOther) {
                this.taxOther = taxOther;
            }
        }

        /**
         * A title paired with the location of the notice text; both are plain strings with no
         * checks.
         */
        public static class PsgNoticesBean implements Serializable {

            private String noticeTitle;
            /**
             * Stored as given; no format is enforced here.
             */
            private String notice; // 须知页面地址

            public String getNoticeTitle() {
                return noticeTitle;
            }

            public void setNoticeTitle(String noticeTitle) {
                this.noticeTitle = noticeTitle;
            }

            public String getNotice() {
                return notice;
            }

            public void setNotice(String notice) {
                this.notice = notice;
            }
        }

        /**
         * One leg of the trip with its own cities, dates, times and terminals, plus a list of
         * transfer points and the list of flights flown in it. The segment-level fields and the
         * same-named fields on each flight are stored separately, so nothing here keeps them in
         * step.
         */
        public static class SegmentsBean implements Serializable {

            /**
             * Stored as given; no code here reads it or relates it to transInfos.
             */
            private String transMark;
            private String depCity;
            private String arrCity;
            /**
             * Date and time are split across depDate/depTime and arrDate/arrTime, so an overnight
             * leg shows up as an arrDate differing from depDate rather than in the times alone.
             */
            private String depDate;
            private String depTime;
            private String arrDate;
            private String arrTime;
            private String depTerminal;
            private String arrTerminal;
            /**
             * Transfer points, each a city and a time; null or empty as set by the filler.
             */
            private List<TransInfosBean> transInfos;
            /**
             * Flights within this segment, returned and stored by reference.
             */
            private List<FlightVOSBean> flightVOs;

            public String getTransMark() {
                return transMark;
            }

            public void setTransMark(String transMark) {
                this.transMark = transMark;
            }

            public String getDepCity() {
                return depCity;
            }

            public void setDepCity(String depCity) {
                this.depCity = depCity;
            }

            public String getArrCity() {
                return arrCity;
            }

            public void setArrCity(String arrCity) {
                this.arrCity = arrCity;
            }

            public String getDepDate() {
                return depDate;
            }

            public void setDepDate(String depDate) {
                this.depDate = depDate;
            }

            public String getDepTime() {
                return depTime;
            }

            public void setDepTime(String depTime) {
                this.depTime = depTime;
            }

            public String getArrDate() {
                return arrDate;
            }

            public void setArrDate(String arrDate) {
                this.arrDate = arrDate;
            }

            public String getArrTime() {
                return arrTime;
            }

            public void setArrTime(String arrTime) {
                this.arrTime = arrTime;
            }

            public String getDepTerminal() {
                return depTerminal;
            }

            public void setDepTerminal(String depTerminal) {
                this.depTerminal = depTerminal;
            }

            public String getArrTerminal() {
                return arrTerminal;
            }

            public void setArrTerminal(String arrTerminal) {
                this.arrTerminal = arrTerminal;
            }

            public List<TransInfosBean> getTransInfos() {
                return transInfos;
            }

            public void setTransInfos(List<TransInfosBean> transInfos) {
                this.transInfos = transInfos;
            }

            public List<FlightVOSBean> getFlightVOs() {
                return flightVOs;
            }

            public void setFlightVOs(List<FlightVOSBean> flightVOs) {
                this.flightVOs = flightVOs;
            }

            /**
             * A transfer city with its time, both as text.
             */
            public static class TransInfosBean implements Serializable {

                private String transCity;
                /**
                 * Kept as text, so ordering transfers by time depends on how the string is
                 * formatted.
                 */
                private String transTime;

                public String getTransCity() {
                    return transCity;
                }

                public void setTransCity(String transCity) {
                    this.transCity = transCity;
                }

                public String getTransTime() {
                    return transTime;
                }

                public void setTransTime(String transTime) {
                    this.transTime = transTime;
                }
            }

            /**
             * One flight within a segment: carrier, number, route, schedule and a single cabin.
             * Dates and times are Strings, so sorting or comparing them depends on their text
             * format rather than on time values.
             */
            public static class FlightVOSBean implements Serializable {

                private String airlineCode;
                private String airlineName;
                /**
                 * Kept as text, so a value mixing letters and digits is stored whole.
                 */
                private String flightNumber;
                private String depCity;
                private String arrCity;
                private String depTerminal;
                private String arrTerminal;
                private String depDate;
                private String depTime;
                private String arrDate;
                private String arrTime;
                /**
                 * Text, so any duration arithmetic needs parsing first.
                 */
                private String flyTime;
                private String meal;
                private String craf;
                /**
                 * One cabin per flight, not a list.
                 */
                private CabinBean cabin;

                public String getAirlineCode() {
                    return airlineCode;
                }

                public void setAirlineCode(String airlineCode) {
                    this.airlineCode = airlineCode;
                }

                public String getAirlineName() {
                    return airlineName;
                }

                public void setAirlineName(String airlineName) {
                    this.airlineName = airlineName;
                }

                public String getFlightNumber() {
                    return flightNumber;
                }

                public void setFlightNumber(String flightNumber) {
                    this.flightNumber = flightNumber;
                }

                public String getDepCity() {
                    return depCity;
                }

                public void setDepCity(String depCity) {
                    this.depCity = depCity;
                }

                public String getArrCity() {
                    return arrCity;
                }

                public void setArrCity(String arrCity) {
                    this.arrCity = arrCity;
                }

                public String getDepTerminal() {
                    return depTerminal;
                }

                public void setDepTerminal(String depTerminal) {
                    this.depTerminal = depTerminal;
                }

                public String getArrTerminal() {
                    return arrTerminal;
                }

                public void setArrTerminal(String arrTerminal) {
                    this.arrTerminal = arrTerminal;
                }

                public String getDepDate() {
                    return depDate;
                }

                public void setDepDate(String depDate) {
                    this.depDate = depDate;
                }

                public String getDepTime() {
                    return depTime;
                }

                public void setDepTime(String depTime) {
                    this.depTime = depTime;
                }

                public String getArrDate() {
                    return arrDate;
                }

                public void setArrDate(String arrDate) {
                    this.arrDate = arrDate;
                }

                public String getArrTime() {
                    return arrTime;
                }

                public void setArrTime(String arrTime) {
                    this.arrTime = arrTime;
                }

                public String getFlyTime() {
                    return flyTime;
                }

                public void setFlyTime(String flyTime) {
                    this.flyTime = flyTime;
                }

                public String getMeal() {
                    return meal;
                }

                public void setMeal(String meal) {
                    this.meal = meal;
                }

                public String getCraf() {
                    return craf;
                }

                public void setCraf(String craf) {
                    this.craf = craf;
                }

                public CabinBean getCabin() {
                    return cabin;
                }

                public void setCabin(CabinBean cabin) {
                    this.cabin = cabin;
                }

                /**
                 * Cabin details for one flight: service level, seat code and refund text, all
                 * strings.
                 */
                public static class CabinBean implements Serializable {

                    private String serviceLevel;
                    private String seatCode;
                    /**
                     * Free text stored as given.
                     */
                    private String refundInfo;

                    public String getServiceLevel() {
                        return serviceLevel;
                    }

                    public void setServiceLevel(String serviceLevel) {
                        this.serviceLevel = serviceLevel;
                    }

                    public String getSeatCode() {
                        return seatCode;
                    }

                    public void setSeatCode(String seatCode) {
                        this.seatCode = seatCode;
                    }

                    public String getRefundInfo() {
                        return refundInfo;
                    }

                    public void setRefundInfo(String refundInfo) {
                        this.refundInfo = refundInfo;
                    }
                }
            }
        }
    }
}
