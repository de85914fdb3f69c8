/*
 * Holds the settings for one dialog as an Android Parcelable, so it can be passed in an Intent or
 * Bundle: the texts for the title, body and two buttons, the outside-tap and cancel-button flags,
 * two icon resource ids and a gravity value. Callers start from a content constructor and chain
 * the setters, each of which returns this. writeToParcel and the Parcel constructor must handle
 * the fields in the same order, or every later field is read from the wrong bytes.
 */
package zhx.application.bean.dialog;

import android.os.Parcel;
import android.os.Parcelable;

public class AlertModel implements Parcelable {
    private String title;//弹窗标题
    private String content;//弹窗内容
    private String confirmString;//确定按钮内容
    private String cancelString;//取消按钮内容
    private boolean isTouchSide = false;//点击边缘是否可关闭
    private boolean isCancel = true;//是否显示取消按钮，true(有取消按钮)
    private int titleDrawableId;//标题左边到icon
    private int contentDrawableId;//内容左边icon
    private int gravity;//内容显示样式

    /**
     * Reads the fields in exactly the order writeToParcel writes them; a new field must be added
     * at the same position in both places.
     */
    protected AlertModel(Parcel in) {
        title = in.readString();
        content = in.readString();
        confirmString = in.readString();
        cancelString = in.readString();
        // Booleans travel as one byte each, 1 for true and 0 for false, so any non-zero byte reads
        // back as true.
        isTouchSide = in.readByte() != 0;
        isCancel = in.readByte() != 0;
        titleDrawableId = in.readInt();
        contentDrawableId = in.readInt();
        gravity = in.readInt();
    }

    /**
     * Android looks up this static CREATOR to rebuild single instances and arrays when it
     * unmarshals a Parcel.
     */
    public static final Creator<AlertModel> CREATOR = new Creator<AlertModel>() {
        @Override
        public AlertModel createFromParcel(Parcel in) {
            return new AlertModel(in);
        }

        @Override
        public AlertModel[] newArray(int size) {
            return new AlertModel[size];
        }
    };

    /**
     * Sets only content; the title and button texts stay null, isTouchSide stays false, isCancel
     * stays true, and the icon ids and gravity stay 0.
     */
    public AlertModel(String content) {
        this.content = content;
    }

    public AlertModel(String content, boolean isTouchSide) {
        this.content = content;
        this.isTouchSide = isTouchSide;
    }

    public AlertModel(String content, boolean isTouchSide, boolean isCancel) {
        this.content = content;
        this.isTouchSide = isTouchSide;
        this.isCancel = isCancel;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(confirmString);
        dest.writeString(cancelString);
        dest.writeByte((byte) (isTouchSide ? 1 : 0));
        dest.writeByte((byte) (isCancel ? 1 : 0));
        dest.writeInt(titleDrawableId);
        dest.writeInt(contentDrawableId);
        dest.writeInt(gravity);
    }

    public AlertModel setCancel(boolean cancel) {
        isCancel = cancel;
        return this;
    }

    public boolean isCancel() {
        return isCancel;
    }

    public String getTitle() {
        return title;
    }

    public AlertModel setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getContent() {
        return content;
    }

    public AlertModel setContent(String content) {
        this.content = content;
        return this;
    }

    public String getConfirmString() {
        return confirmString;
    }

    public AlertModel setConfirmString(String confirmString) {
        this.confirmString = confirmString;
        return this;
    }

    public String getCancelString() {
        return cancelString;
    }

    public AlertModel setCancelString(String cancelString) {
        this.cancelString = cancelString;
        return this;
    }

    public boolean isTouchSide() {
        return isTouchSide;
    }

    public AlertModel setTouchSide(boolean touchSide) {
        isTouchSide = touchSide;
        return this;
    }

    public int getTitleDrawableId() {
        return titleDrawableId;
    }

    public AlertModel setTitleDrawableId(int titleDrawableId) {
        this.titleDrawableId = titleDrawableId;
        return this;
    }

    public int getGravity() {
        return gravity;
    }

    public AlertModel setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public int getContentDrawableId() {
        return contentDrawableId;
    }

    public AlertModel setContentDrawableId(int contentDrawableId) {
        this.contentDrawableId = contentDrawableId;
        return this;
    }
}
