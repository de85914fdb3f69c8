/*
 * Plain holder for one card-issuing bank: id, name, pinyin, bin code, and delete and update flags.
 * It can be filled through the full constructor or through the setters, and the flags are strings
 * rather than booleans.
 */
package zhx.application.bean;

/**
 * 发卡行
 */
public class Bank {

    private String id;
    private String bankName; // 银行名称
    private String pinyin; // 银行名称拼音（排序、索引用）
    private String cardbin; // 银行代码
    private String isDelete; // "1" 删除
    private String isUpdate; // "1" 更新

    public Bank() {
    }

    /**
     * Arguments follow the field order: id, name, pinyin, cardbin, then the delete flag and the
     * update flag, all strings, so passing them in a different order compiles but swaps values.
     */
    public Bank(String id, String bankName, String pinyin, String cardbin, String isDelete, String isUpdate) {
        this.id = id;
        this.bankName = bankName;
        this.pinyin = pinyin;
        this.cardbin = cardbin;
        this.isDelete = isDelete;
        this.isUpdate = isUpdate;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getCardbin() {
        return cardbin;
    }

    public void setCardbin(String cardbin) {
        this.cardbin = cardbin;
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
}
