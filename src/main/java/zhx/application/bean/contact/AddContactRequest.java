/*
 * Holds the fields sent to add or edit a contact, filled in one go through the constructor and
 * changeable afterwards through the setters. Both cases use the same request shape, and the id
 * tells them apart.
 */
package zhx.application.bean.contact;

/**
 * 新增/修改联系人（CONTACTS）的请求
 */
public class AddContactRequest {

    /**
     * 0 marks a new contact, so an edit must pass the existing contact's id.
     */
    private int id; // 新增时为 0
    private String name;
    private String telePhone; // 手机号
    private String email;
    private String phone_two; // 备用电话（app 传空）
    private String phone_one; // 固定电话
    /**
     * Sent along with the request, as in DeleteContactRequest; the class does not check its
     * format.
     */
    private String lastUpdateTime;
    private String phone_thr; // 备用电话（app 传空）

    /**
     * Argument order is phone_two before phone_one, with phone_thr last, and all three are
     * Strings, so a swapped pair still compiles and silently sends numbers in the wrong fields.
     */
    public AddContactRequest(int id, String name, String telePhone, String email, String phone_two, String phone_one, String lastUpdateTime, String phone_thr) {
        this.id = id;
        this.name = name;
        this.telePhone = telePhone;
        this.email = email;
        this.phone_two = phone_two;
        this.phone_one = phone_one;
        this.lastUpdateTime = lastUpdateTime;
        this.phone_thr = phone_thr;
    }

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

    public String getPhone_two() {
        return phone_two;
    }

    public void setPhone_two(String phone_two) {
        this.phone_two = phone_two;
    }

    public String getPhone_one() {
        return phone_one;
    }

    public void setPhone_one(String phone_one) {
        this.phone_one = phone_one;
    }

    public String getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(String lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public String getPhone_thr() {
        return phone_thr;
    }

    public void setPhone_thr(String phone_thr) {
        this.phone_thr = phone_thr;
    }
}
