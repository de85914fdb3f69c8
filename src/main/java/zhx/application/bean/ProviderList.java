/*
 * Describes one service provider entry as a mutable Serializable bean whose getters and setters
 * read and write each field directly. ServiceProviderResponse collects these entries in its rows
 * list.
 */
package zhx.application.bean;

import java.io.Serializable;

/**
 * 服务商列表的一项
 */
public class ProviderList implements Serializable {

    /**
     * Unlike PostAddre, the id is a String, so it is null rather than 0 when absent.
     */
    private String id;
    private String gpCode; // 服务商代码
    private String name;
    private String address;
    private String ticketSellerTel;
    /**
     * The score is text, so numeric use needs parsing by the caller, which must handle null or
     * non-numeric values.
     */
    private String general; // 综合评分
    /**
     * Compared as a string; only "0" has a meaning noted here, and other values are left to the
     * caller.
     */
    private String type; // "0" 传统代售点

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGpCode() {
        return gpCode;
    }

    public void setGpCode(String gpCode) {
        this.gpCode = gpCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTicketSellerTel() {
        return ticketSellerTel;
    }

    public void setTicketSellerTel(String ticketSellerTel) {
        this.ticketSellerTel = ticketSellerTel;
    }

    public String getGeneral() {
        return general;
    }

    public void setGeneral(String general) {
        this.general = general;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
