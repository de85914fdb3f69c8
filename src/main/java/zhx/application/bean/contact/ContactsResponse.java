/*
 * Holds the contact list returned by the contacts call together with an update time; the list is
 * null if the reply lacks it.
 */
package zhx.application.bean.contact;

import zhx.application.bean.Contact;

import java.util.ArrayList;

/**
 * 联系人接口（CONTACTS）的返回
 */
public class ContactsResponse {

    private ArrayList<Contact> contactInfos;
    /**
     * Kept as an unparsed string.
     */
    private String updateTime;

    public ArrayList<Contact> getContactInfos() {
        return contactInfos;
    }

    public void setContactInfos(ArrayList<Contact> contactInfos) {
        this.contactInfos = contactInfos;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
