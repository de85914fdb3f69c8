/*
 * Holds the password change result as a string, which a caller compares with "success".
 */
package zhx.application.bean.editpassword;

/**
 * 修改密码（EDIT_PASSWORD）的返回
 */
public class EditPasswordResponse {

    private String success; // "success"

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }
}
