/*
 * Provides a field that opens a popup wheel picker listing the names from DataUtil.getFfpList().
 * Pressing complete writes the chosen name as text and stores its code, and cancel just closes the
 * popup. The popup and its list are built on the first click and reused afterwards, so later
 * changes to the source list are not reflected. setFfpCode sets the code directly and resolves its
 * name through DataUtil.
 */
package zhx.application.layout;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;

import zhx.application.R;
import zhx.application.bean.appupdate.FfpInfo;
import zhx.application.util.DataUtil;
import zhx.application.util.ScreenUtil;
import zhx.application.view.EasyPickerView;

public class FfpTypeLayout extends TextLayout {
    /**
     * Set by the picker's complete button or by setFfpCode; null until either runs.
     */
    private String ffpCode;
    private PopupWindow mPopupWindow;
    private View showView;

    public FfpTypeLayout(Context context) {
        this(context, null);
    }

    public FfpTypeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FfpTypeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setOnClickListener(view -> {
            showPopUp();
        });
    }

    private void showPopUp() {
        // Built once, and later clicks reuse the same window and picker.
        if (showView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            showView = layoutInflater.inflate(R.layout.pop_selected_travelffp, null);
            // Sized to the full screen width and the height ScreenUtil gives for popups.
            mPopupWindow = new PopupWindow(showView, ScreenUtil.getScreenWidth(getActivity(getContext())), ScreenUtil.getPopupHeight(getActivity(getContext())));
            mPopupWindow.setFocusable(true);
            mPopupWindow.setOutsideTouchable(true);

            // A background drawable lets outside touches and back dismiss the popup on older
            // platform versions.
            mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            TextView cancel, complete;
            EasyPickerView pickerView;
            cancel = (TextView) showView.findViewById(R.id.txtv_cancel);
            complete = (TextView) showView.findViewById(R.id.txtv_complete);
            pickerView = (EasyPickerView) showView.findViewById(R.id.picker_view);

            // Picker rows are added in list order, so a picker index maps straight back to the
            // same index in infoList.
            final ArrayList<FfpInfo> infoList = DataUtil.getFfpList();
            ArrayList<String> list = new ArrayList<>();
            for (int i = 0; i < infoList.size(); i++) {
                list.add(infoList.get(i).getName());
            }
            pickerView.setDataList(list);

            cancel.setOnClickListener(v -> mPopupWindow.dismiss());
            complete.setOnClickListener(v -> {
                mPopupWindow.dismiss();
                int curIndex = pickerView.getCurIndex();
                setTextText(infoList.get(curIndex).getName());
                ffpCode = infoList.get(curIndex).getCode();
            });
        }
        // Shown from the top of the window that holds this view, at no offset.
        mPopupWindow.showAtLocation(FfpTypeLayout.this, Gravity.TOP, 0, 0);
    }

    /**
     * The displayed text comes from DataUtil's lookup of the code, not from the picker list.
     */
    public void setFfpCode(String ffpCode) {
        this.ffpCode = ffpCode;
        setTextText(DataUtil.getFfpName(ffpCode));
    }

    public String getFfpCode() {
        return ffpCode;
    }
}
