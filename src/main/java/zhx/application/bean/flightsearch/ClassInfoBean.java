/*
 * Serializable data holder for one cabin offer in a flight search result: prices, discount,
 * airport names, cabin name and class, label, fee texts, refund and reissue rule lists, baggage,
 * remarks and a price key. It has no logic beyond getters and setters, so any parsing or checking
 * of these values happens in the code that reads them. Java serialization of an instance also
 * needs the nested RefundsBean, ReissuesBean and BaggageBean objects and the actual list classes
 * to be serializable.
 */
package zhx.application.bean.flightsearch;

import java.io.Serializable;
import java.util.List;

public class ClassInfoBean implements Serializable {

    /**
     * 成人价
     */
    private String adultprice;
    /**
     * 起飞机场
     */
    private String depPortZhName;
    /**
     * 到达机场
     */
    private String arrPortZhName;
    /**
     * 改签费用
     */
    private String changead;
    /**
     * 折扣
     */
    private String discount;
    /**
     * 官方文档成人价格
     */
    private String gbAdultPrice;
    /**
     * 一级舱，商务舱，经济舱
     */
    private String info;
    /**
     * 是否是第三方平台的材料 false 表示自建材料 true表示三方平台
     */
    private String isSanke;
    /**
     * 标签
     */
    private String label;
    /**
     * 舱位
     */
    private String name;
    /**
     * 退票费用
     */
    private String refundad;
    /**
     * 是否可售
     */
    private boolean isEnable = true;

    /**
     * Exposed only through the getter below; the class has no setter for it, so it stays null
     * unless it is assigned without one.
     */
    private String cabinAdv;

    public String getCabinAdv() {
        return cabinAdv;
    }

    /**
     * updateMLOO更换进行该字段回传
     */
    private String priceKey;

    public String getPriceKey() {
        return priceKey;
    }

    public void setPriceKey(String priceKey) {
        this.priceKey = priceKey;
    }

    /**
     * 退票、改签费用变更规则
     */
    private List<RefundsBean> refunds;

    public List<RefundsBean> getRefunds() {
        return refunds;
    }

    public void setRefunds(List<RefundsBean> refunds) {
        this.refunds = refunds;
    }

    /**
     * Like refunds, this list may be null when it was never set, so callers must check it before
     * iterating.
     */
    private List<ReissuesBean> reissues;

    public List<ReissuesBean> getReissues() {
        return reissues;
    }

    public void setReissues(List<ReissuesBean> reissues) {
        this.reissues = reissues;
    }

    /**
     * 手提行李数量
     */
    private BaggageBean baggage;

    public BaggageBean getBaggage() {
        return baggage;
    }

    public void setBaggage(BaggageBean baggage) {
        this.baggage = baggage;
    }

    /**
     * Prices, fees and discount are kept as text, so code that calculates with them must parse
     * them and cope with empty or non-numeric values.
     */
    public String getAdultprice() {
        return adultprice;
    }

    public void setAdultprice(String adultprice) {
        this.adultprice = adultprice;
    }

    public String getChangead() {
        return changead;
    }

    public void setChangead(String changead) {
        this.changead = changead;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getGbAdultPrice() {
        return gbAdultPrice;
    }

    public void setGbAdultPrice(String gbAdultPrice) {
        this.gbAdultPrice = gbAdultPrice;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    /**
     * The third-party flag is a String, not a boolean, so it must be compared as text, for example
     * against "true".
     */
    public String getIsSanke() {
        return isSanke;
    }

    public void setIsSanke(String isSanke) {
        this.isSanke = isSanke;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRefundad() {
        return refundad;
    }

    public void setRefundad(String refundad) {
        this.refundad = refundad;
    }

    private String cabinRemark;   //J1,,,,

    private String endorsement; //本舱位行李默认免费托运2*30KG

    public String getCabinRemark() {
        return cabinRemark;
    }

    public void setCabinRemark(String cabinRemark) {
        this.cabinRemark = cabinRemark;
    }

    public String getEndorsement() {
        return endorsement;
    }

    public void setEndorsement(String endorsement) {
        this.endorsement = endorsement;
    }

    /**
     * isEnable defaults to true, so an offer counts as sellable until setEnable(false) is called.
     */
    public void setEnable(boolean enable) {
        isEnable = enable;
    }

    public boolean isEnable() {
        return isEnable;
    }

    public String getDepPortZhName() {
        return depPortZhName;
    }

    public void setDepPortZhName(String depPortZhName) {
        this.depPortZhName = depPortZhName;
    }

    public String getArrPortZhName() {
        return arrPortZhName;
    }

    public void setArrPortZhName(String arrPortZhName) {
        this.arrPortZhName = arrPortZhName;
    }
}
