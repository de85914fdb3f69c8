/*
 * Runs the user registration screen: it collects a two-part name, an ID type, an ID number and an
 * issuing bank, checks them locally, and posts them for identity verification. Each field change
 * runs verify, which enables the register button only when all four inputs are non-empty. On
 * click, checkout validates the inputs and copies them into the shared fields name, name2 and
 * certNum. identityHttp then runs the DialogDXFragment verification, and only on its success does
 * requestRegister send the JSON. A successful reply opens RegisterEmailAuthActivity with the
 * returned identity token; an error reply is shown inline, and its code decides which field label
 * turns red.
 */
package zhx.application.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import okhttp3.Call;

import zhx.application.R;
import zhx.application.bean.ErrorMessage;
import zhx.application.bean.common.CertTypeModel;
import zhx.application.bean.register.identity.IdentityInfoRequest;
import zhx.application.bean.register.identity.IdentityInfoResponse;
import zhx.application.common.annotation.IdTypeUtil;
import zhx.application.fragment.dx.DialogDXFragment;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.global.MyApplication;
import zhx.application.http.HttpCallback;
import zhx.application.http.HttpUtil;
import zhx.application.network.okhttp.RequestUtils;
import zhx.application.util.CommonUtil;
import zhx.application.util.SensorsUtils;
import zhx.application.util.StringUtil;
import zhx.application.util.ToastUtil;
import zhx.application.view.CustomDialog;

/**
 * 注册界面
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener {
    /**
     * mTitle is used in onCreate before inintView runs, so it must already be bound when
     * super.onCreate returns.
     */
    @BindView(R.id.tv_toolbar_title)
    TextView mTitle;

    private Button bt_register;
    private EditText et_register_name;
    private EditText et_register_name2;
    private TextView tv_register_bank;
    private EditText et_register_id;
    private ImageView iv_errorinfo;
    private TextView tv_register_error; // 错误信息
    private ImageView iv_select_bank; // 选择银行图片
    /**
     * Filled at different times: name, name2 and certNum by checkout on each register click,
     * certType and bankCode by onActivityResult. identityHttp later reads all five to build the
     * request.
     */
    private String name, // 姓名1
            name2, // 姓名2
            certType, // 证件类型
            bankCode, // 银行代码
            certNum // 证件号码
            ;
    private TextView tv_register_name;
    private TextView tv_register_name2;
    private TextView tv_register_id;
    private TextView tv_register_bank_error;

    private ImageView iv_select_cert_type;

    private TextView tv_register_select_cert_type;

    private TextView tv_register_cert_type;

    /**
     * ID types returned by the init request and passed to the type picker; it stays null until
     * that response arrives.
     */
    private ArrayList<CertTypeModel> certTypeModels;

    private TextView mPrivacyPolicyText;
    /**
     * checkout reads this as the last gate before it returns true; verify does not look at it, so
     * the button can be enabled while it is unchecked.
     */
    private CheckBox mAgreeCheckbox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitle.setText("用户注册");
        // Records the entry to the registration screen through SensorsUtils before any view setup.
        SensorsUtils.setRegisterEvent();
        inintView();
        // The init request is posted with an empty body; its typed callback only stores the result
        // list.
        HashMap map = new HashMap<>();
        HttpUtil.postJson(GlobalConstants.URL_REGISTER_INIT(), map, new HttpCallback<ArrayList<CertTypeModel>>(this) {

            @Override
            public void onResponse(ArrayList<CertTypeModel> response, int id) {
                // Replaces the whole list on each response. If the user opens the type picker
                // before this line runs, the picker receives null.
                certTypeModels = response;
            }

        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Marks the toolbar as the title bar, and keyboardEnable(true) tells ImmersionBar to
        // handle the soft keyboard while the user types in the lower fields.
        ImmersionBar.with(this).titleBar(R.id.toolbar).keyboardEnable(true).init();
    }

    /**
     * Binds every view and listener, so it must run before any click or text change can reach
     * onClick or MyTextWatcher.
     */
    private void inintView() {
        ImageView backIcon = (ImageView) findViewById(R.id.iv_back);
        bt_register = (Button) findViewById(R.id.btn_register);
        et_register_name = (EditText) findViewById(R.id.et_register_name);
        et_register_name2 = (EditText) findViewById(R.id.et_register_name2);
        tv_register_bank = (TextView) findViewById(R.id.tv_register_bank);
        et_register_id = (EditText) findViewById(R.id.et_register_id);

        tv_register_select_cert_type = (TextView) findViewById(R.id.tv_register_select_cert_type);
        iv_select_cert_type = (ImageView) findViewById(R.id.iv_select_cert_type);
        tv_register_cert_type = (TextView) findViewById(R.id.tv_register_cert_type);

        tv_register_error = (TextView) findViewById(R.id.tv_register_error);
        ImageView homeIcon = (ImageView) findViewById(R.id.im_title_myHome);
        homeIcon.setVisibility(View.VISIBLE);
        homeIcon.setOnClickListener(this);

        tv_register_bank.setOnClickListener(this);
        bt_register.setOnClickListener(this);
        backIcon.setOnClickListener(this);
        tv_register_select_cert_type.setOnClickListener(this);
        iv_select_cert_type.setOnClickListener(this);

        // A separate watcher instance is created for each view, and it switches on that view's id
        // to decide which label to recolor.
        et_register_name.addTextChangedListener(new MyTextWatcher(et_register_name));
        et_register_name2.addTextChangedListener(new MyTextWatcher(et_register_name2));
        et_register_id.addTextChangedListener(new MyTextWatcher(et_register_id));
        // tv_register_bank is not typed into; its text changes only when onActivityResult sets the
        // chosen bank name, and that change also triggers verify.
        tv_register_bank.addTextChangedListener(new MyTextWatcher(tv_register_bank));

        iv_select_bank = (ImageView) findViewById(R.id.iv_select_bank);
        iv_select_bank.setOnClickListener(this);

        iv_errorinfo = (ImageView) findViewById(R.id.iv_errorinfo);

        tv_register_name = findViewById(R.id.tv_register_name);
        tv_register_name2 = findViewById(R.id.tv_register_name2);
        tv_register_id = findViewById(R.id.tv_register_id);
        tv_register_bank_error = findViewById(R.id.tv_register_bank_error);

        // The label TextViews also get watchers. Their ids fall into the default case, so any
        // label text change (for example after a new ID type is picked) only re-runs verify.
        tv_register_name.addTextChangedListener(new MyTextWatcher(tv_register_name));
        tv_register_name2.addTextChangedListener(new MyTextWatcher(tv_register_name2));
        tv_register_id.addTextChangedListener(new MyTextWatcher(tv_register_id));
        tv_register_bank_error.addTextChangedListener(new MyTextWatcher(tv_register_bank_error));

        mAgreeCheckbox = findViewById(R.id.agree_checkbox);
        mPrivacyPolicyText = findViewById(R.id.privacy_policy_text);
        mPrivacyPolicyText.setOnClickListener(this);

    }

    /**
     * The image and the text of each picker (bank and ID type) lead to the same action, so either
     * one can be tapped.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_select_bank:
                getBankInfo();
                break;
            case R.id.iv_select_cert_type:
                getCertTypeInfo();
                break;
            case R.id.btn_register:
                // checkout can throw a ParseException from its birth date parsing. It is caught
                // here and only printed, so the click ends with no message and no request.
                try {
                    if (checkout()) {
                        // An empty string from chineseNameRepeat means there is nothing to warn
                        // about, and the request starts at once.
                        final String sameMsg = CommonUtil.chineseNameRepeat(name, name2);
                        if (TextUtils.equals(sameMsg, "")) {
                            identityHttp();
                        } else {
                            // The warning dialog lets the user go ahead anyway ("确定" dismisses and
                            // calls identityHttp) or go back and edit ("去修改" only dismisses).
                            CustomDialog customDialog = new CustomDialog(this);
                            customDialog.setTitle("");
                            customDialog.setMessage(sameMsg);
                            customDialog.setLeftOnclickListener("确定", new CustomDialog.onLeftOnclickListener() {
                                @Override
                                public void onLeftClick() {
                                    customDialog.dismiss();
                                    identityHttp();
                                }
                            });
                            customDialog.setRightOnclickListener("去修改", new CustomDialog.onRightOnclickListener() {
                                @Override
                                public void onRightClick() {
                                    customDialog.dismiss();
                                }
                            });
                            customDialog.show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_register_bank:
                getBankInfo();
                break;
            case R.id.tv_register_select_cert_type:
                getCertTypeInfo();
                break;
            case R.id.im_title_myHome:
                // Going home opens MainActivity and finishes this screen, so back does not return
                // to the half-filled form.
                intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.privacy_policy_text:
                intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("url", GlobalConstants.ZCXX());
                intent.putExtra("title", "隐私政策");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    // 选择银行
    private void getBankInfo() {
        Intent intent = new Intent();
        intent.setClass(this, SelectBankActivity.class);
        // Request code 100 is passed here, but onActivityResult branches on the result code, not
        // on this request code.
        startActivityForResult(intent, 100);
    }

    private void getCertTypeInfo() {
        // The list may still be null if the init request has not answered yet. Results from the
        // picker arrive in onActivityResult under result code -1.
        SelectCertTypeActivity.start(this, certTypeModels, 101, SelectCertTypeActivity.SOURCE_PASSENGER);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Branches on resultCode only: 100 is treated as a bank pick and -1 (Activity.RESULT_OK)
        // as an ID type pick. Any other code leaves the form unchanged.
        if (100 == resultCode) {
            tv_register_bank.setText(data.getExtras().getString("bankName"));
            // bankCode is taken from the "cardbin" extra, while the label shows "bankName"; only
            // bankCode is sent in the request.
            bankCode = data.getExtras().getString("cardbin");
        } else if (-1 == resultCode) {
            certType = data.getExtras().getString("certType");
            tv_register_select_cert_type.setText(IdTypeUtil.getString(certType));
            // For the ID types listed here, the name labels allow English as well as Chinese; any
            // other type sets them back to Chinese only. These setText calls also fire the label
            // watchers and so re-run verify.
            if (StringUtil.contentEquals(certType, "hz", "HO", "TB", "yj")) {
                tv_register_name.setText("中文/英文姓");
                tv_register_name2.setText("中文/英文名");
            } else {
                tv_register_name.setText("中文姓");
                tv_register_name2.setText("中文名");
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private class MyTextWatcher implements TextWatcher {
        private TextView et;

        public MyTextWatcher(TextView et) {
            this.et = et;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        /**
         * Resets a label to the normal color once its field is non-empty again, undoing the red
         * set by checkout or onError. It then re-checks the button state.
         */
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            switch (et.getId()) {
                case R.id.et_register_name:
                    if (!"".equals(et_register_name.getText().toString().trim())) {
                        tv_register_name.setTextColor(getResources().getColorStateList(R.color.colorWelcome));
                    }
                    break;
                case R.id.et_register_name2:
                    if (!"".equals(et_register_name2.getText().toString().trim())) {
                        tv_register_name2.setTextColor(getResources().getColorStateList(R.color.colorWelcome));
                    }
                    break;
                case R.id.et_register_id:
                    if (!"".equals(et_register_id.getText().toString().trim())) {
                        tv_register_id.setTextColor(getResources().getColorStateList(R.color.colorWelcome));
                    }
                    break;
                // For the bank, the color change goes to the separate error label
                // tv_register_bank_error, not to the bank text itself.
                case R.id.tv_register_bank:
                    if (!"".equals(tv_register_bank.getText().toString().trim())) {
                        tv_register_bank_error.setTextColor(getResources().getColorStateList(R.color.colorWelcome));
                    }
                    break;
                default:
                    break;
            }
            // Called on every change, including ones that only recolor or clear a field, so the
            // button state always matches the current text.
            verify();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * 验证并且更新注册按钮的可用状态
     */
    private void verify() {
        // All four trimmed texts must be non-empty. A field holding only spaces counts as empty.
        // ID type and the agreement checkbox are not checked here; checkout checks them on click.
        if (!"".equals(et_register_name.getText().toString().trim())
                && !"".equals(et_register_name2.getText().toString().trim())
                && !"".equals(tv_register_bank.getText().toString().trim())
                && !"".equals(et_register_id.getText().toString().trim())) {

            bt_register.setEnabled(true);
            tv_register_error.setText("");
            iv_errorinfo.setVisibility(View.INVISIBLE);
        } else {
            // Disabling the button does not clear any earlier error text; only the enabled branch
            // resets it.
            bt_register.setEnabled(false);
        }
    }

    /**
     * 身份信息校验
     *
     * @throws IOException
     */
    public Boolean checkout() throws IOException, ParseException {

        // Values are trimmed and stored in fields so that identityHttp, which runs later through a
        // dialog callback, sends exactly what was validated.
        name = et_register_name.getText().toString().trim();
        name2 = et_register_name2.getText().toString().trim();

        String bankName = tv_register_bank.getText().toString().trim();
        certNum = et_register_id.getText().toString().trim();

        // Checks run in a fixed order (surname, given name, ID type, ID number, bank, agreement),
        // and only the first failure is reported. Each failure returns false at once.
        if (!CommonUtil.chineseRegistNameFormat(name)) {
            tv_register_name.setTextColor(getResources().getColorStateList(R.color.colorRed));
            tv_register_error.setText("请输入2-18位中文姓名");
            iv_errorinfo.setVisibility(View.VISIBLE);
            return false;
        } else if (!CommonUtil.chineseRegistNameFormat(name2)) {
            tv_register_name2.setTextColor(getResources().getColorStateList(R.color.colorRed));
            tv_register_error.setText("请输入2-18位中文姓名");
            iv_errorinfo.setVisibility(View.VISIBLE);
            return false;
        } else if (TextUtils.isEmpty(certType)) {
            // The type check only needs a non-empty certType, which is set only by a picker result
            // in onActivityResult.
            tv_register_cert_type.setTextColor(getResources().getColorStateList(R.color.colorRed));
            tv_register_error.setText("请先选择证件类型");
            return false;
        } else {
            if (IdTypeUtil.isChinaIdCard(certType)) {
                // For this ID type the number must be non-empty, pass CommonUtil.IdFormat and be
                // at most 31 characters long. The age checks below then run only for lengths 18 or
                // 15.
                if (TextUtils.isEmpty(certNum) || !CommonUtil.IdFormat(certNum) || certNum.length() > 31) {
                    tv_register_id.setTextColor(getResources().getColorStateList(R.color.colorRed));
                    tv_register_error.setText(IdTypeUtil.getString(certType) + "输入错误，请重新输入");
                    iv_errorinfo.setVisibility(View.VISIBLE);
                    return false;
                }
                /**
                 * 18 位验证是否在18岁
                 */
                if (certNum.length() == 18) {
                    // In an 18-character number, the year, month and day are the characters at
                    // index 6 to 9, 10 to 11 and 12 to 13. They are joined into a yyyyMMdd string
                    // for parsing.
                    String eighteenIdNumber = certNum.substring(6, 10);// 从第七位开始截取，共四位（年）
                    String eighteenMonth = certNum.substring(10, 12);// 获取月份
                    String eighteenDay = certNum.substring(12, 14);// 获取日期
                    // 将字符串格式转换为时间戳格式
                    SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
                    Date date = new Date();// 获取当前时间
                    Date eighteenDate = format.parse(eighteenIdNumber + eighteenMonth + eighteenDay);
                    // Whole days since the birth date, from integer division by 86,400,000 ms plus
                    // one. Dividing by 365 gives the age in years: 6570 days gives 18.00 and 6205
                    // days gives 17.00.
                    long days = (date.getTime() - eighteenDate.getTime()) / (1000 * 60 * 60 * 24) + 1;
                    float age = (float) days / 365;// 直接除365，以天数计
                    // Locale.US symbols keep the decimal point as '.', so the formatted text can
                    // go back through Double.parseDouble. A locale that uses ',' would make
                    // parseDouble throw.
                    DecimalFormat df = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));// 保留两位小数
                    double ageEightTeen = Double.parseDouble(df.format(age));
                    // Rounding to two decimals happens before this compare, so 6569 days (17.997)
                    // becomes 18.00 and is accepted.
                    if (ageEightTeen < 18.0) {
                        tv_register_error.setText("用户未满18岁，请重新输入");
                        iv_errorinfo.setVisibility(View.VISIBLE);
                        return false;
                    }
                }
                /**
                 * 15 位验证是否在18岁
                 */
                if (certNum.length() == 15) {
                    // A 15-character number carries only a two-digit year, at index 6 and 7. Month
                    // and day are at index 8 to 11.
                    String eighteenIdNumber = certNum.substring(6, 8);// 从第七位开始截取，共两位（年）
                    String eighteenMonth = certNum.substring(8, 10);// 获取月份
                    String eighteenDay = certNum.substring(10, 12);// 获取日期
                    // 将字符串格式转换为时间戳格式
                    SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
                    Date date = new Date();// 获取当前时间
                    // The century is fixed by putting "19" in front of the two-digit year before
                    // parsing.
                    Date eighteenDate = format.parse("19" + eighteenIdNumber + eighteenMonth + eighteenDay);
                    long days = (date.getTime() - eighteenDate.getTime()) / (1000 * 60 * 60 * 24) + 1;
                    float age = (float) days / 365;// 直接除365，以天数计
                    DecimalFormat df = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));// 保留两位小数
                    double ageEightTeen = Double.parseDouble(df.format(age));
                    if (ageEightTeen < 18.0) {
                        tv_register_error.setText("用户未满18岁，请重新输入");
                        iv_errorinfo.setVisibility(View.VISIBLE);
                        return false;
                    }
                }
            } else if (IdTypeUtil.isHZ(certType)) {
                // For the type that IdTypeUtil.isHZ matches, the only checks are non-empty and at
                // most 9 characters.
                if (TextUtils.isEmpty(certNum) || certNum.length() > 9) {
                    tv_register_id.setTextColor(getResources().getColorStateList(R.color.colorRed));
                    tv_register_error.setText(IdTypeUtil.getString(certType) + "输入错误，请重新输入");
                    iv_errorinfo.setVisibility(View.VISIBLE);
                    return false;
                }
            } else {
                // For every other ID type, any non-empty number is accepted.
                if (TextUtils.isEmpty(certNum)) {
                    tv_register_id.setTextColor(getResources().getColorStateList(R.color.colorRed));
                    tv_register_error.setText(IdTypeUtil.getString(certType) + "输入错误，请重新输入");
                    iv_errorinfo.setVisibility(View.VISIBLE);
                    return false;
                }
            }
            // Bank presence is checked only after the ID checks pass, so a missing bank is
            // reported only when everything before it is valid.
            if (TextUtils.isEmpty(bankName)) {
                tv_register_bank_error.setTextColor(getResources().getColorStateList(R.color.colorRed));
                tv_register_error.setText("发卡行不能为空");
                iv_errorinfo.setVisibility(View.VISIBLE);
                return false;
            }
            // The agreement failure shows only a toast and does not touch the inline error text.
            if (!mAgreeCheckbox.isChecked()) {
                ToastUtil.showLong(this, "请阅读并同意隐私政策");
                return false;
            }
        }

        // Reaching here means every check passed and the shared fields hold the values to send.
        return true;
    }

    /**
     * 身份信息验证
     */
    public void identityHttp() {
        // The registration request goes out only after this verification dialog succeeds, and it
        // carries the verifyToken it returns. On failure the user gets a toast and nothing is
        // sent.
        DialogDXFragment.newDialogFragment(this, new DialogDXFragment.DialogDXInterface() {
            @Override
            public void onSuccess(String verifyToken) {
                // The sixth argument of IdentityInfoRequest is passed as null; the other values
                // come from the fields set by checkout and onActivityResult.
                IdentityInfoRequest info = new IdentityInfoRequest(name, name2, certNum, certType, bankCode, null, verifyToken);
                String msg = new Gson().toJson(info);
                requestRegister(msg);
            }

            @Override
            public void onFail() {
                ToastUtil.showShort(MyApplication.getInstance(), getString(R.string.string_verification_failed));
            }
        });
    }

    private void requestRegister(String msg) {
        // The same URL string is passed to showCancelLoading to key the loading dialog. Both
        // callbacks dismiss it before doing anything else.
        String url = GlobalConstants.REGISTER_IDENTITY();
        showCancelLoading(url);
        RequestUtils.requestPost(url, msg, new BeanCallBack<IdentityInfoResponse>() {
            @Override
            public void onResponse(IdentityInfoResponse response, int id) {
                dismissLoadingDialog();
                // A null response closes the loading dialog and does nothing else. This activity
                // is not finished, so pressing back on the next screen returns to the filled form.
                if (response != null) {
                    Intent oInent = new Intent();
                    oInent.setClass(RegisterActivity.this, RegisterEmailAuthActivity.class);
                    oInent.putExtra("IdentityToken", response.getIdentityToken());
                    startActivity(oInent);
                }
            }

            // The server's error body is expected in the exception message as JSON, and it is
            // parsed into ErrorMessage to choose the message and the labels to mark.
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissLoadingDialog();
                try {
                    String exceptionMsg = e.getMessage();
                    // Gson returns null for a null message, which leads to the generic text below.
                    // A message that is not valid JSON throws and ends in the catch block with the
                    // same text.
                    ErrorMessage errorMessage = new Gson().fromJson(exceptionMsg, ErrorMessage.class);
                    if (errorMessage != null) {
                        iv_errorinfo.setVisibility(View.VISIBLE);
                        tv_register_error.setText(errorMessage.getMessage());
                        // Each known code marks the labels it refers to: 400008, 400009 mark both
                        // names; 400010 the ID number; 400011, 400012 the bank; 400133 the
                        // surname; 400134 the given name. Any other code shows only the server
                        // message.
                        if ("400008".equalsIgnoreCase(errorMessage.getCode())) {
                            tv_register_name.setTextColor(getResources().getColorStateList(R.color.colorRed));
                            tv_register_name2.setTextColor(getResources().getColorStateList(R.color.colorRed));
                        } else if ("400009".equalsIgnoreCase(errorMessage.getCode())) {
                            tv_register_name.setTextColor(getResources().getColorStateList(R.color.colorRed));
                            tv_register_name2.setTextColor(getResources().getColorStateList(R.color.colorRed));
                        } else if ("400010".equalsIgnoreCase(errorMessage.getCode())) {
                            tv_register_id.setTextColor(getResources().getColorStateList(R.color.colorRed));
                        } else if ("400011".equalsIgnoreCase(errorMessage.getCode())) {
                            tv_register_bank_error.setTextColor(getResources().getColorStateList(R.color.colorRed));
                        } else if ("400012".equalsIgnoreCase(errorMessage.getCode())) {
                            tv_register_bank_error.setTextColor(getResources().getColorStateList(R.color.colorRed));
                        } else if ("400133".equalsIgnoreCase(errorMessage.getCode())) {
                            tv_register_name.setTextColor(getResources().getColorStateList(R.color.colorRed));
                        } else if ("400134".equalsIgnoreCase(errorMessage.getCode())) {
                            tv_register_name2.setTextColor(getResources().getColorStateList(R.color.colorRed));
                        }
                    } else {
                        // Used when the error body parsed to null: the generic retry text is shown
                        // and no label changes color.
                        iv_errorinfo.setVisibility(View.VISIBLE);
                        tv_register_error.setText("确认并验证，请重新操作！");
                    }
                } catch (Exception e2) {
                    // Any exception while parsing or applying the error ends here with the same
                    // generic retry text.
                    iv_errorinfo.setVisibility(View.VISIBLE);
                    tv_register_error.setText("确认并验证，请重新操作！");
                }
            }
        });
    }

    /**
     * Supplies the layout that holds every view id looked up in inintView and in the click and
     * watcher switches.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

}
