/*
 * Carries the old and new password for a password change, both given to the constructor.
 */
package zhx.application.bean.editpassword;

/**
 * 修改密码（EDIT_PASSWORD）的请求
 */
public class EditPasswordRequest {

    private String oldPassword;
    private String newPassword;

    /**
     * Order is old, then new; both are Strings, so swapping them still compiles.
     */
    public EditPasswordRequest(String oldPassword, String newPassword) {
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }

    public String getOldPassword() {
        return oldPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
