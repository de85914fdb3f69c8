/*
 * Edits, adds or deletes one frequent-flyer card for a passenger and returns the outcome to the
 * screen that opened it for result. start and getIntent pack the card being edited and the
 * passenger's full card list; onBindView reads them back and picks add or edit mode. Saving checks
 * for a repeated card type and, when a pattern is known, the number format. It then returns the
 * updated card with RESULT_OK, and deleting returns the card with an extra "delete" flag.
 */
package zhx.application.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import zhx.application.base.ActionBarActivity;
import zhx.application.bean.appupdate.FfpInfo;
import zhx.application.bean.passenger.TravelerFfp;
import zhx.application.databinding.ActivityPassengerFfpEditBinding;
import zhx.application.util.CommonUtil;
import zhx.application.util.DataUtil;
import zhx.application.util.StringUtil;

public class PassengerFfpEditActivity extends ActionBarActivity<ActivityPassengerFfpEditBinding> {

    /**
     * Null from the caller means add mode; onBindView then replaces it with a new TravelerFfp so
     * edit can fill it in.
     */
    private TravelerFfp travelerFfp;//修改的常客卡

    /**
     * All cards of the passenger; edit uses it only to detect a repeated card type.
     */
    private ArrayList<TravelerFfp> travelerFfps = new ArrayList<>(); // 所有的常客卡

    /**
     * Request code 1 is what the caller's result handler receives for both save and delete.
     */
    public static void start(AppCompatActivity activity, TravelerFfp t, ArrayList<TravelerFfp> travelerFfpsList) {
        activity.startActivityForResult(getIntent(activity, t, travelerFfpsList), 1);
    }

    public static Intent getIntent(AppCompatActivity activity, TravelerFfp t, ArrayList<TravelerFfp> travelerFfpsList) {
        Intent intent = new Intent(activity, PassengerFfpEditActivity.class);
        intent.putExtra("travelerFfp", t);
        intent.putExtra("travelerFfps", travelerFfpsList);
        return intent;
    }

    @Override
    protected void onBindView(Bundle savedInstanceState) {
        // 获取传过来的travelerFfp
        travelerFfp = (TravelerFfp) savedInstanceState.getSerializable("travelerFfp");
        // Reads the same keys that getIntent stores, "travelerFfp" and "travelerFfps".
        travelerFfps = (ArrayList<TravelerFfp>) savedInstanceState.getSerializable("travelerFfps");

        // With no card passed in, the screen is in add mode and the delete button is hidden.
        if (travelerFfp == null) {
            travelerFfp = new TravelerFfp();
            setTitleBarTitle("新增常客卡");
            viewBinding.btnDelete.setVisibility(View.GONE);
        } else {
            setTitleBarTitle("修改常客卡");
            viewBinding.btnDelete.setVisibility(View.VISIBLE);
        }
        viewBinding.tlFfpType.setFfpCode(travelerFfp.getFfpCode());
        viewBinding.tlFfpNo.setTextText(travelerFfp.getFfpNumber());

        viewBinding.btnSave.setOnClickListener(v -> {
            edit();
        });
        viewBinding.btnDelete.setOnClickListener(v -> {
            delete();
        });
    }

    @Override
    protected ActivityPassengerFfpEditBinding getViewBinding(LayoutInflater inflater, RelativeLayout layout) {
        return ActivityPassengerFfpEditBinding.inflate(inflater, layout, false);
    }

    /**
     * The caller tells a deletion from a save by the "delete" extra, since both return RESULT_OK
     * with the card.
     */
    private void delete() {
        Intent intent = new Intent();
        intent.putExtra("travelerFfp", travelerFfp);
        intent.putExtra("delete", true);
        setResult(RESULT_OK, intent);
        finish();
    }

    public void edit() {
        String ffpCode = viewBinding.tlFfpType.getFfpCode();//常客卡代码
        String ffpNumebr = viewBinding.tlFfpNo.getTextString().trim();//常客卡号

        // A single match for the chosen code is allowed and the second match rejects the save. For
        // example, with card codes [A, B, A] and A chosen, the count reaches 2 at the third card.
        if (travelerFfps != null && !travelerFfps.isEmpty()) {
            int count = 0;
            for (TravelerFfp ffp : travelerFfps) {
                if (ffp.getFfpCode().equals(ffpCode)) {
                    count++;
                    if (count == 2) {
                        showErrorText("常客卡类型已存在！请重新选择");
                        return;
                    }
                }
            }
        }
        String ffpReg = null;
        // Looks up the number pattern for the chosen code; if several entries match, the last one
        // wins.
        for (FfpInfo f : DataUtil.getFfpList()) {
            if (ffpCode.equals(f.getCode())) {
                ffpReg = f.getRegularExpression();
            }
        }
        // When no pattern is found, any number is accepted.
        if (ffpReg != null && !CommonUtil.verifyForNummber(ffpNumebr, ffpReg)) {
            viewBinding.tlFfpNo.setErrorTitleColor();
            showErrorText("常客卡号错误！请重新输入");
            return;
        }
        // The card is changed only after both checks pass, so a rejected save leaves it as it was.
        travelerFfp.setFfpCode(ffpCode);
        travelerFfp.setFfpName(DataUtil.getFfpName(ffpCode));
        travelerFfp.setFfpNumber(ffpNumebr);

        Intent intent = new Intent();
        intent.putExtra("travelerFfp", travelerFfp);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void showErrorText(String error) {
        viewBinding.tvError.setText(error);
        // An empty message uses INVISIBLE rather than GONE, so the error line keeps its space in
        // the layout.
        viewBinding.tvError.setVisibility(StringUtil.isNotEmpty(error) ? View.VISIBLE : View.INVISIBLE);
    }
}
