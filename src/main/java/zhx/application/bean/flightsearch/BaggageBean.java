/*
 * Holds a baggage allowance as three strings, checked, carry-on and a remark, with no parsing, so
 * any numbers in them stay text and must be parsed before comparison.
 */
package zhx.application.bean.flightsearch;

import java.io.Serializable;

/**
 * 行李额
 */
public class BaggageBean implements Serializable {

    private String shipment; // 托运行李
    private String hand; // 手提行李
    private String baggageRemark;

    public String getShipment() {
        return shipment;
    }

    public void setShipment(String shipment) {
        this.shipment = shipment;
    }

    public String getHand() {
        return hand;
    }

    public void setHand(String hand) {
        this.hand = hand;
    }

    public String getBaggageRemark() {
        return baggageRemark;
    }

    public void setBaggageRemark(String baggageRemark) {
        this.baggageRemark = baggageRemark;
    }
}
