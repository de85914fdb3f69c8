/*
 * Collects an email address and, after the user confirms in a dialog, posts a JSON request to have
 * a ticket check sheet sent to it. The passenger name and e-ticket number come from the launching
 * Intent's "verifyTicketRequest" extra. The share button is enabled only while the text passes
 * CommonUtil.emailFormat, and sendMail checks the address again before sending. When the server
 * answers with result "1", the input area is hidden and the result panels are shown. The @BindView
 * fields are assigned by ShareTicketActivity_ViewBinding.
 */
package zhx.application.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;
import okhttp3.MediaType;

import zhx.application.R;
import zhx.application.bean.sharemail.ShareMailRequest;
import zhx.application.bean.sharemail.ShareMailResponse;
import zhx.application.bean.verifyticket.VerifyTicketRequest;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.layout.TitleBar;
import zhx.application.util.CommonUtil;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.ToastUtil;

public class ShareTicketActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These fields are package-visible because the binding class in the same package assigns them
     * directly.
     */
    @BindView(R.id.im_title_back)
    ImageView imTitleBack;
    @BindView(R.id.im_title_myHome)
    ImageView imTitleMyHome;
    @BindView(R.id.txtv_title)
    TextView txtvTitle;
    @BindView(R.id.rl_title)
    TitleBar rlTitle;
    @BindView(R.id.et_input_email)
    EditText etInputEmail;
    @BindView(R.id.btn_share)
    Button btnShare;
    @BindView(R.id.tv_share_explain)
    TextView tvShareExplain;
    @BindView(R.id.ll_et_email)
    LinearLayout llEtEmail;
    @BindView(R.id.ll_show_result)
    LinearLayout llShowResult;
    @BindView(R.id.tv_share_result)
    TextView tvShareResult;
    /**
     * The most recent confirm dialog, kept so that a second tap does not open another one while it
     * is showing.
     */
    private Dialog mDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_ticket;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        imTitleBack.setOnClickListener(this);
        txtvTitle.setText("查验单下载");
        imTitleMyHome.setOnClickListener(this);
        btnShare.setOnClickListener(this);
        // Enables or disables the share button on every edit. Until the first edit, the button
        // keeps whatever state the layout gives it.
        etInputEmail.addTextChangedListener(new VerifyTextWatcher(etInputEmail));

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_title_back:
                finish();
                break;
            case R.id.im_title_myHome:
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
            case R.id.btn_share:
                // A new dialog opens only when none exists or the last one has closed, so repeated
                // taps do not stack dialogs.
                if (mDialog == null || !mDialog.isShowing()) {
                    String emailStr = etInputEmail.getText().toString().trim();
                    showConfirmDialog(emailStr);
                }
                break;
        }
    }


    /**
     * Reads the address again from the field rather than from the dialog. It shows a toast and
     * stops on an empty or malformed address; otherwise it shows the loading dialog and posts the
     * request.
     */
    private void sendMail() {
        String emailstr = etInputEmail.getText().toString().trim();
        if (TextUtils.isEmpty(emailstr)) {
            ToastUtil.showShort(this, "邮箱不能为空");
            return;
        }
        if (!CommonUtil.emailFormat(etInputEmail.getText().toString().trim())) {
            ToastUtil.showShort(this, "邮箱地址不合法");
            return;
        }
        showNewLoading();
        // The launching Intent must carry a VerifyTicketRequest under "verifyTicketRequest".
        VerifyTicketRequest verifyTicketRequest = (VerifyTicketRequest) getIntent().getSerializableExtra("verifyTicketRequest");
        ShareMailRequest request = new ShareMailRequest(verifyTicketRequest.getPassengerName(), verifyTicketRequest.getEleTktNo(), etInputEmail.getText().toString().trim());
        Gson gson = new Gson();
        final String json = gson.toJson(request);
        String url = GlobalConstants.GP_SHARE_TICKET();
        // The device token goes in a header and defaults to an empty string.
        String deviceToken = SharedPrefUtils.getString(this, "DeviceToken", "");

        OkHttpUtils.postString().url(url)
                .addHeader("DeviceToken", deviceToken)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(json)
                .build()
                .execute(new BeanCallBack<ShareMailResponse>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The loading dialog is dismissed in both callbacks before anything else.
                        dismissLoadingDialog();
                        e.getMessage();
                        ToastUtil.showShort(ShareTicketActivity.this,"发送失败！请稍后再试！");
                    }

                    @Override
                    public void onResponse(ShareMailResponse response, int id) {
                        dismissLoadingDialog();
                        if (response == null) return;
                        // Only the result "1" switches to the result view. Any other result leaves
                        // the form as it is, with no message.
                        if (response.getResult().equals("1")) {
                            llEtEmail.setVisibility(View.GONE);
                            tvShareResult.setVisibility(View.VISIBLE);
                            llShowResult.setVisibility(View.VISIBLE);
                        }
                    }
                });



    }

    /**
     * Recomputes the share button's enabled state after each edit from the whole current text.
     */
    private class VerifyTextWatcher implements TextWatcher {
        private EditText et;

        public VerifyTextWatcher(EditText et) {
            this.et = et;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (!TextUtils.isEmpty(editable.toString()) && CommonUtil.emailFormat(editable.toString())) {
                btnShare.setEnabled(true);
            } else {
                btnShare.setEnabled(false);
            }
        }
    }

    /**
     * Wraps the inflated confirm layout in a LinearLayout padded by 30 pixels on each side. The
     * message is the sure_send string followed by the address. Confirm dismisses the dialog and
     * then calls sendMail; cancel or a touch outside only dismisses it.
     */
    private  void showConfirmDialog(String s){
        mDialog = new Dialog(this, R.style.Theme_dialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_confirm, null);
        LinearLayout layout = new LinearLayout(this);
        layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        layout.setPadding(30, 0, 30, 0);
        layout.addView(view);

        /* 将自定义的布局文件设置给Dialog */
        mDialog.setContentView(layout);
        mDialog.setCanceledOnTouchOutside(true);

        TextView mTvMessage = (TextView) view.findViewById(R.id.dialog_msg);
        mTvMessage.setText(getString(R.string.sure_send)+s);
        Button mBtnSure = (Button) view.findViewById(R.id.btn_dialog_confirm);
        mBtnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                sendMail();
            }
        });

        Button mBtnCancel = (Button) view.findViewById(R.id.btn_dialog_cancel);
        mBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        mDialog.show();

    }
}
