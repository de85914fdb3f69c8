/*
 * Checks an air ticket by passenger name and ticket number. A text watcher on each field restores
 * its label color and re-runs verify, so the check button is enabled only while both fields hold
 * non-blank text. Pressing the button validates the input and opens a verification dialog; only
 * the token that dialog returns leads to a JSON POST. A response opens the result screen, and
 * errors are shown on the error line under the form.
 */
package zhx.application.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;

import zhx.application.R;
import zhx.application.bean.ErrorMessage;
import zhx.application.bean.verifyticket.VerifyTicketRequest;
import zhx.application.bean.verifyticket.VerifyTicketResultModel;
import zhx.application.fragment.dx.DialogDXFragment;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.global.MyApplication;
import zhx.application.network.okhttp.RequestUtils;
import zhx.application.util.CommonUtil;
import zhx.application.util.SensorsUtils;
import zhx.application.util.ToastUtil;

/**
 * 机票查验
 */
public class VerifyTicketActivity extends BaseActivity implements View.OnClickListener {
    private EditText et_passenger_name, et_check_no;
    private Button bt_check;
    private TextView tv_passenger_name,tv_check_no,tv_check_error;
    private ImageView iv_errorinfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inintView();
    }

    /**
     * Trims both fields, so text made only of spaces counts as empty. Enabling the button also
     * clears the error text and hides the error icon.
     */
    private void verify(){
        if(!"".equals(et_passenger_name.getText().toString().trim())
               &&!"".equals(et_check_no.getText().toString().trim())){
            bt_check.setEnabled(true);
            tv_check_error.setText("");
            iv_errorinfo.setVisibility(View.INVISIBLE);
        }else{
            bt_check.setEnabled(false);
        }
    }

    private void inintView() {
        ImageView im_title_back = (ImageView) findViewById(R.id.im_title_back);
        bt_check = (Button) findViewById(R.id.bt_check);
        et_passenger_name = (EditText) findViewById(R.id.et_passenger_name);
        et_check_no = (EditText) findViewById(R.id.et_check_no);
        iv_errorinfo = (ImageView) findViewById(R.id.iv_errorinfo);
        tv_passenger_name = (TextView) findViewById(R.id.tv_passenger_name);
        tv_check_no = (TextView) findViewById(R.id.tv_check_no);
        tv_check_error = (TextView) findViewById(R.id.tv_check_error);

        et_passenger_name.addTextChangedListener(new MyTextWatcher(et_passenger_name));
        et_check_no.addTextChangedListener(new MyTextWatcher(et_check_no));

        bt_check.setOnClickListener(this);
        im_title_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_title_back:
                finish();
                break;
            case R.id.bt_check:
                // Any IOException from checkTicket is swallowed, leaving the form unchanged.
                try {
                    checkTicket();
                } catch (IOException e) {

                }
                break;
            default:
                break;
        }

    }

    /**
     * 查验机票信息
     *
     * @throws IOException
     */
    public void checkTicket() throws IOException {
        // Checks run in order and stop at the first failure: empty name, a name matching neither
        // the Chinese nor the English format, then an empty ticket number. Each failure marks the
        // matching label red and shows a message.
        final String passengerName = et_passenger_name.getText().toString().trim();
        final String eleTktNo = et_check_no.getText().toString().trim();
        if (passengerName.equals("")) {
            tv_passenger_name.setTextColor(getResources().getColorStateList(R.color.colorRed));
            tv_check_error.setText("请输入旅客姓名");
            iv_errorinfo.setVisibility(View.VISIBLE);
            return;
        }

        // A name passes if either format check accepts it.
        if(!CommonUtil.chineseNameFormat(passengerName) && !CommonUtil.englisheNameFormat(passengerName)){
            tv_passenger_name.setTextColor(getResources().getColorStateList(R.color.colorRed));
            tv_check_error.setText("旅客姓名格式错误");
            iv_errorinfo.setVisibility(View.VISIBLE);
            return;
        }

        if (eleTktNo.equals("")) {
            tv_check_no.setTextColor(getResources().getColorStateList(R.color.colorRed));
            tv_check_error.setText("请输入查验单数字部分");
            iv_errorinfo.setVisibility(View.VISIBLE);
            return;
        }

        // The request is built only in onSuccess, from the captured trimmed values plus the
        // dialog's token. onFail shows a toast and sends nothing.
        DialogDXFragment.newDialogFragment(this,new DialogDXFragment.DialogDXInterface() {
            @Override
            public void onSuccess(String token) {
                VerifyTicketRequest verifyTicketRequest = new VerifyTicketRequest(passengerName,eleTktNo,token);
                requestVerify(verifyTicketRequest);
            }

            @Override
            public void onFail() {
                ToastUtil.showShort(MyApplication.getInstance(), getString(R.string.string_verification_failed));
            }
        });
    }

    /**
     * Serializes the request with Gson, shows a loading dialog keyed by the URL, and posts it.
     * Both callbacks dismiss that dialog first.
     */
    private void requestVerify(final VerifyTicketRequest verifyTicketRequest) {
        String url = GlobalConstants.V2_GP_ELE_TICKET();
        String json = new Gson().toJson(verifyTicketRequest);
        showCancelLoading(url);

        RequestUtils.requestPost(url, json, new BeanCallBack<VerifyTicketResultModel>() {
            @Override
            public void onResponse(VerifyTicketResultModel response, int id) {
				dismissLoadingDialog();
				// A null response closes the loading dialog and does nothing else.
				if(response == null)
					return;

                VerifyTicketResultActivity.start(VerifyTicketActivity.this,response);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
				dismissLoadingDialog();
                try {
                    // Expects the exception message to hold the server's JSON error body. Code
                    // 500080 marks both labels red; any other code only shows the message. A null
                    // parse result or a parse exception falls back to the timeout text.
                    String jsonString = e.getMessage();
                    ErrorMessage error = new Gson().fromJson(jsonString, ErrorMessage.class);
                    if (error != null) {
                        if ("500080".equalsIgnoreCase(error.getCode())){
                            tv_passenger_name.setTextColor(getResources().getColorStateList(R.color.colorRed));
                            tv_check_no.setTextColor(getResources().getColorStateList(R.color.colorRed));
                        }
                        tv_check_error.setText(error.getMessage());
                        iv_errorinfo.setVisibility(View.VISIBLE);
                    } else {
                        tv_check_error.setText("请求超时，查询验证单失败");
                        iv_errorinfo.setVisibility(View.VISIBLE);
                    }
                } catch (Exception ex) {
                    tv_check_error.setText("请求超时，查询验证单失败");
                    iv_errorinfo.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Records the page view each time the window gains focus, so returning from the result
        // screen logs it again.
        if (hasFocus) {
            SensorsUtils.setPageViewEvent("机票查验");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_verify_ticket;
    }

    /**
     * One instance per field, dispatching on that field's id. It calls verify after every change,
     * so the button state follows each keystroke.
     */
    private class MyTextWatcher implements TextWatcher {

        private TextView et;

        public MyTextWatcher(TextView et) {
            this.et = et;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            switch (et.getId()) {
                case R.id.et_passenger_name:
                    // Resets a red label to the normal color only when the text is non-blank.
                    // Clearing a field leaves the label color as it is.
                    if(!"".equals(et_passenger_name.getText().toString().trim())) {
                        tv_passenger_name.setTextColor(getResources().getColorStateList(R.color.colorWelcome));
                    }
                    break;
                case R.id.et_check_no:

                    if(!"".equals(et_check_no.getText().toString().trim()))
                    tv_check_no.setTextColor(getResources().getColorStateList(R.color.colorWelcome));
                    break;
            }
            verify();
        }

        @Override
        public void afterTextChanged(Editable s) {
        }

    }
}
