/*
 * Lets the user enter a contact's name, mobile, landline and email, and posts them as JSON to the
 * contacts endpoint. Text watchers on the four fields call verify(), which enables the add button
 * only while name and mobile are non-empty. Tapping the button runs initViewHttp(), which checks
 * the stored device token and each field's format before sending. A successful response returns
 * the server's contact list and update time to the caller with result code 3. A failure is turned
 * into a message and a red label on the matching field.
 */
package zhx.application.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.MediaType;

import zhx.application.R;
import zhx.application.bean.Contact;
import zhx.application.bean.ErrorMessage;
import zhx.application.bean.contact.AddContactRequest;
import zhx.application.bean.contact.ContactsResponse;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.util.CommonUtil;
import zhx.application.util.SharedPrefUtils;

public class AddContactActivity extends BaseActivity implements View.OnClickListener {

    private EditText contact_name;
    private EditText contact_tel;
    private EditText contact_phone;
    private EditText contact_Email;
    private TextView tv_erroy;
    private Button bt_add;
    private ImageView iv_errorinfo;
    private TextView tv_contact_name;
    private TextView tv_contact_phone;
    private TextView tv_contact_tel;
    private TextView tv_contact_Email;
    /**
     * Trimmed field text, refreshed by verify() on every edit and again in initViewHttp() before
     * validation.
     */
    private String name;
    private String tel;
    private String phone;
    private String email;
    /**
     * Request last built by initViewHttp(); it is only used as the object serialized into the JSON
     * body.
     */
    private AddContactRequest addReq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * Looks up the fields, labels and buttons, wires the click and text listeners, and leaves the
     * add button disabled until verify() sees both a name and a mobile number.
     */
    private void initView() {
        contact_name = findViewById(R.id.et_contact_name);
        contact_tel = findViewById(R.id.et_contact_tel);
        contact_phone = findViewById(R.id.et_contact_phone);
        contact_Email = findViewById(R.id.et_contact_Email);

        contact_name = findViewById(R.id.et_contact_name);
        contact_tel = findViewById(R.id.et_contact_tel);
        contact_phone = findViewById(R.id.et_contact_phone);
        contact_Email = findViewById(R.id.et_contact_Email);
        ImageView backView = findViewById(R.id.im_title_back);
        ImageView homeView = findViewById(R.id.im_title_myHome);
        backView.setOnClickListener(this);
        findViewById(R.id.im_title_myHome).setOnClickListener(this);
        homeView.setOnClickListener(this);
        tv_erroy = findViewById(R.id.tv_erroy);
        bt_add = findViewById(R.id.bt_add);
        bt_add.setOnClickListener(this);
        contact_name.addTextChangedListener(new MyTextWatcher(contact_name));
        contact_tel.addTextChangedListener(new MyTextWatcher(contact_tel));
        contact_phone.addTextChangedListener(new MyTextWatcher(contact_phone));
        contact_Email.addTextChangedListener(new MyTextWatcher(contact_Email));
        iv_errorinfo = findViewById(R.id.iv_errorinfo);
        tv_contact_name = findViewById(R.id.tv_contact_name);
        tv_contact_phone = findViewById(R.id.tv_contact_phone);
        tv_contact_tel = findViewById(R.id.tv_contact_tel);
        tv_contact_Email = findViewById(R.id.tv_contact_Email);

        // Starts disabled because no watcher has fired yet; the first edit that leaves name and
        // mobile both non-empty turns it on.
        bt_add.setEnabled(false);
    }

    /**
     * Builds the body, reads the tokens saved in shared preferences, and validates the form; only
     * then does it show the loading dialog and post. Each check stops at the first problem, so a
     * form with a bad name and a bad mobile number reports only the name.
     */
    private void initViewHttp() {
        String contactsUrl = GlobalConstants.CONTACTS();

        // The body uses the fields as verify() last set them, before the re-read below; id 0 and
        // the fixed time string are sent as given.
        addReq = new AddContactRequest(0, name, phone, email, "", tel, "19700101000000", "");
        Gson gs = new Gson();
        String jsonContacts = gs.toJson(addReq);

        String token = SharedPrefUtils.getString(AddContactActivity.this, "DeviceToken", "");
        String accessToken = SharedPrefUtils.getString(AddContactActivity.this, "AccessToken", "");

        // a valid device token is exactly 32 characters long
        if (token == null || token.length() != 32) {
            tv_erroy.setText("请重新启动应用，进行更新！！");
            return;
        }
        // Re-reading here makes the checks use exactly what is on screen when the button is
        // tapped.
        name = contact_name.getText().toString().trim();
        tel = contact_tel.getText().toString().trim();
        phone = contact_phone.getText().toString().trim();
        email = contact_Email.getText().toString().trim();

        // Name and mobile are required; landline and email are checked only when filled in, so an
        // empty landline passes.
        if (name.equals("")) {
            tv_contact_name.setTextColor(getResources().getColorStateList(R.color.colorRed));
            iv_errorinfo.setVisibility(View.VISIBLE);
            tv_erroy.setText("请输入常联系人姓名");
            return;
        }
        // A name passes if it matches either the English or the Chinese name format.
        if (!CommonUtil.englisheNameFormat(name) && !CommonUtil.chineseNameFormat(name)) {
            tv_contact_name.setTextColor(getResources().getColorStateList(R.color.colorRed));
            iv_errorinfo.setVisibility(View.VISIBLE);
            tv_erroy.setText("用户名为2到18位中文姓名");
            return;
        }
        if (!CommonUtil.phoneNumberFormat(phone)) {
            tv_contact_phone.setTextColor(getResources().getColorStateList(R.color.colorRed));
            iv_errorinfo.setVisibility(View.VISIBLE);
            tv_erroy.setText("手机输入有误，请重新输入");
            return;
        }
        if (!tel.equals("") && !CommonUtil.telNumberFormat(tel)) {
            tv_contact_tel.setTextColor(getResources().getColorStateList(R.color.colorRed));
            iv_errorinfo.setVisibility(View.VISIBLE);
            tv_erroy.setText("请输入正确的座机号码（至少包括区号和号码）");
            return;
        }
        if (!email.equals("") && !CommonUtil.emailFormat(email)) {
            tv_erroy.setText("邮箱格式错误,请确认重输");
            tv_contact_Email.setTextColor(getResources().getColorStateList(R.color.colorRed));
            iv_errorinfo.setVisibility(View.VISIBLE);
            return;
        }
        // Both saved tokens go in headers; the dialog shown here is dismissed at the start of each
        // callback.
        showNewLoading();
        OkHttpUtils.postString()
                .url(contactsUrl)
                .addHeader("DeviceToken", token)
                .addHeader("AccessToken", accessToken)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(jsonContacts)
                .build()
                .execute(new BeanCallBack<ContactsResponse>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissLoadingDialog();
                        try {
                            String errMsg = e.getMessage();
                            Gson gs = new Gson();
                            ErrorMessage message = gs.fromJson(errMsg, ErrorMessage.class);
                            iv_errorinfo.setVisibility(View.VISIBLE);
                            // A null parse shows the network-failure text. Codes 1 and 2, or the
                            // message 非法访问, send the user to log in again through reLogin2 with 3.
                            // Code 400033 marks the landline label, and 400028 or the name-format
                            // message marks the mobile label. Any other code marks the name label,
                            // and each of these shows the server message.
                            if (message == null) {
                                tv_erroy.setText("网络连接失败");
                                return;
                            } else if (message.getCode().equals("1") || message.getCode().equals("2")
                                    || (message.getMessage() != null && message.getMessage().equals("非法访问"))) {
                                reLogin2(AddContactActivity.this, 3);
                            } else if (message.getCode().equals("400033")) {
                                tv_contact_tel.setTextColor(getResources().getColorStateList(R.color.colorRed));
                                tv_erroy.setText(message.getMessage());
                            } else if (message.getCode().equals("400028") || message.getMessage().equals("请输入中文姓名或者英文姓名")) {
                                tv_contact_phone.setTextColor(getResources().getColorStateList(R.color.colorRed));
                                tv_erroy.setText(message.getMessage());
                            } else {
                                tv_contact_name.setTextColor(getResources().getColorStateList(R.color.colorRed));
                                tv_erroy.setText(message.getMessage());
                            }
                        } catch (Exception e1) {
                            tv_erroy.setText("网络连接失败");
                        }
                    }

                    @Override
                    public void onResponse(ContactsResponse response, int id) {
                        dismissLoadingDialog();
                        if (response != null) {
                            ArrayList<Contact> contactInfo = response.getContactInfos();
                            Intent it = new Intent();
                            it.setClass(AddContactActivity.this, ContactMessageActivity.class);
                            Bundle bd = new Bundle();
                            bd.putSerializable("contacts", contactInfo);
                            it.putExtras(bd);
                            it.putExtra("updateTime", response.getUpdateTime());
                            setResult(3, it);
                            finish();
                        }
                    }
                });
    }

    /**
     * Watches one input field; that field's view id picks which label to reset, so a new field
     * needs its own case below.
     */
    private class MyTextWatcher implements TextWatcher {
        private TextView et;

        public MyTextWatcher(final TextView e) {
            et = e;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            switch (et.getId()) {
                case R.id.et_contact_name:
                    if (!"".equals(contact_name.getText().toString().trim())) {
                        tv_contact_name.setTextColor(getResources().getColorStateList(R.color.colorWelcome));
                    }
                    break;
                case R.id.et_contact_phone:
                    if (!"".equals(contact_phone.getText().toString().trim())) {
                        tv_contact_phone.setTextColor(getResources().getColorStateList(R.color.colorWelcome));
                    }
                    break;
                case R.id.et_contact_tel:
                    if (!"".equals(contact_tel.getText().toString().trim())) {
                        tv_contact_tel.setTextColor(getResources().getColorStateList(R.color.colorWelcome));
                    }
                    break;
                case R.id.et_contact_Email:
                    if (!"".equals(contact_Email.getText().toString().trim())) {
                        tv_contact_Email.setTextColor(getResources().getColorStateList(R.color.colorWelcome));
                    }
                    break;
            }
            verify();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Enables the add button only when the trimmed name and mobile are both non-empty, and then
     * also clears the error text and hides the error icon. Otherwise it disables the button but
     * leaves any shown error in place. Whitespace-only input counts as empty.
     */
    private void verify() {
        name = contact_name.getText().toString().trim();
        tel = contact_tel.getText().toString().trim();
        phone = contact_phone.getText().toString().trim();
        email = contact_Email.getText().toString().trim();

        if (!name.equals("") && !phone.equals("")) {
            bt_add.setEnabled(true);
            tv_erroy.setText("");
            iv_errorinfo.setVisibility(View.INVISIBLE);
        } else {
            bt_add.setEnabled(false);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_title_back:
                finish();
                break;
            case R.id.im_title_myHome:
                startActivity(new Intent(AddContactActivity.this, MainActivity.class));
                finish();
                break;
            case R.id.bt_add:
                initViewHttp();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_relation;
    }
}
