/*
 * Shows an editable form for one existing contact, prefilled from the launching intent's extras,
 * and either saves it with a JSON POST or removes it with a JSON DELETE to the contacts URL. Each
 * keystroke goes through MyTextWatcher into verify(), which copies the trimmed field text into the
 * cached fields and enables the save button only when name and mobile number are non-empty. Saving
 * runs onClick then initViewHttp, where the full format checks happen before any request. Deleting
 * runs onClick, showDialog, then deletedContactHttp after confirmation. Both requests send the
 * stored DeviceToken and AccessToken headers, and a successful reply finishes the activity with
 * result code 1 for an edit or 2 for a delete.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import zhx.application.R;
import zhx.application.bean.Contact;
import zhx.application.bean.ErrorMessage;
import zhx.application.bean.contact.AddContactRequest;
import zhx.application.bean.contact.ContactsResponse;
import zhx.application.bean.contact.DeleteContactRequest;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.util.CommonUtil;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.ToastUtil;

public class EditContactActivity extends BaseActivity implements View.OnClickListener {
    private TextView tv_erroy;
    private Button bt_edit;
    private Button bt_delete;
    private EditText contact_name;
    private EditText contact_tel;
    private EditText contact_phone;
    private EditText contact_Email;
    /**
     * Cached copies of the form values. verify() and the save click overwrite them with the
     * trimmed field text, so from onCreate on they hold what the form shows, not the raw extras.
     */
    private String name;
    private String tel;
    private String phone;
    private String email;
    /**
     * Server id of the contact being edited, read once from the extras. It is sent in both the
     * update and the delete request and returned in the delete result.
     */
    private int id;
    private AddContactRequest addReq;
    private ImageView iv_errorinfo;
    private TextView tv_edit_contact_name;
    private TextView tv_edit_contact_phone;
    private TextView tv_edit_contact_tel;
    private TextView tv_edit_contact_Email;
    /**
     * Read from the extras and passed unchanged into the update request.
     */
    private String lastUpdateTime;
    /**
     * Watches one form field. Only onTextChanged does work, so input is re-checked on every edit.
     */
    private class MyTextWatcher implements TextWatcher {
        /**
         * The watched field. Its view id selects the matching label in onTextChanged.
         */
        private TextView et;

        public MyTextWatcher(TextView et) {
            this.et = et;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Reads the field itself rather than s. Once the field holds non-whitespace text, its
            // label leaves the red error color set by initViewHttp. Emptying a field does not turn
            // the label red again.
            switch (et.getId()) {
                case R.id.et_edit_contact_name://常联系人开始输入
                    if (!"".equals(contact_name.getText().toString().trim())) {
                        tv_edit_contact_name.setTextColor(getResources().getColorStateList(R.color.colorWelcome));
                    }
                    break;
                case R.id.et_edit_contact_phone:
                    if (!"".equals(contact_phone.getText().toString().trim())) {
                        tv_edit_contact_phone.setTextColor(getResources().getColorStateList(R.color.colorWelcome));
                    }
                    break;
                case R.id.et_edit_contact_tel:
                    if (!"".equals(contact_tel.getText().toString().trim())) {
                        tv_edit_contact_tel.setTextColor(getResources().getColorStateList(R.color.colorWelcome));
                    }
                    break;
                case R.id.et_edit_contact_Email:
                    if (!"".equals(contact_Email.getText().toString().trim())) {
                        tv_edit_contact_Email.setTextColor(getResources().getColorStateList(R.color.colorWelcome));
                    }
                    break;
            }
            // Runs after every edit, so the save button and the error line follow the current
            // text.
            verify();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_relation;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // verify is called here because the prefilled text is set before the watchers are
        // attached, so it triggers none of them.
        initView();
        verify();
    }

    private void initView() {
        Intent intent = getIntent();
        // getExtras() must be non-null, so the activity has to be started with extras. A missing
        // int key yields 0 and a missing string key yields null.
        id = intent.getExtras().getInt("id");
        name = intent.getExtras().getString("name");
        phone = intent.getExtras().getString("telePhone");
        email =  intent.getExtras().getString("email");
        tel = intent.getExtras().getString("Phone_two");
        lastUpdateTime = intent.getExtras().getString("lastUpdateTime");
        contact_name = (EditText) findViewById(R.id.et_edit_contact_name);
        contact_tel = (EditText) findViewById(R.id.et_edit_contact_tel);
        contact_phone = (EditText) findViewById(R.id.et_edit_contact_phone);
        contact_Email = (EditText) findViewById(R.id.et_edit_contact_Email);
        tv_erroy = (TextView) findViewById(R.id.tv_erroy);
        ImageView iv_left = (ImageView) findViewById(R.id.im_title_back);
        ImageView iv_right = (ImageView) findViewById(R.id.im_title_myHome);
        iv_left.setOnClickListener(this);
        iv_right.setOnClickListener(this);
        // Prefilling must happen before the watchers are added. Adding them first would fire
        // onTextChanged while the label fields looked up below are still null.
        contact_name.setText(name);
        contact_phone.setText(phone);
        contact_Email.setText(email);
        contact_tel.setText(tel);
        bt_edit = (Button) findViewById(R.id.bt_edit);
        bt_delete = (Button) findViewById(R.id.bt_delete);
        bt_edit.setOnClickListener(this);
        bt_delete.setOnClickListener(this);
        // 添加监听事件，根据用户输入动态显示错误信息
        contact_name.addTextChangedListener(new MyTextWatcher(contact_name));
        contact_tel.addTextChangedListener(new MyTextWatcher(contact_tel));
        contact_phone.addTextChangedListener(new MyTextWatcher(contact_phone));
        contact_Email.addTextChangedListener(new MyTextWatcher(contact_Email));
        iv_errorinfo = (ImageView) findViewById(R.id.iv_errorinfo);
        tv_edit_contact_name = (TextView) findViewById(R.id.tv_edit_contact_name);
        tv_edit_contact_phone = (TextView) findViewById(R.id.tv_edit_contact_phone);
        tv_edit_contact_tel = (TextView) findViewById(R.id.tv_edit_contact_tel);
        tv_edit_contact_Email = (TextView) findViewById(R.id.tv_edit_contact_Email);
    }   
    private void initViewHttp() {
        String httpUrl = GlobalConstants.CONTACTS();
        // Built from the cached fields, which onClick has just refreshed. The two empty strings
        // are sent as they are.
        addReq = new AddContactRequest(id, name, phone, email, "", tel, lastUpdateTime, "");
        String addReqJson = new Gson().toJson(addReq);
        String getDeviceToken = SharedPrefUtils.getString(this, "DeviceToken", "");
        String getAccessToken = SharedPrefUtils.getString(this, "AccessToken", "");
        // The device token must be exactly 32 characters long. Otherwise nothing is sent and the
        // error line asks the user to restart the app.
        if (getDeviceToken == null || getDeviceToken.length() != 32) {
            tv_erroy.setText("请重新启动应用，进行更新！！");
            return;
        }
        // The checks run in a fixed order and stop at the first failure. Each failure turns that
        // field's label red and shows the error icon and message. verify() clears the icon and
        // message once name and phone are both filled.
        if (("").equals(name)) {//用户名为空,
            tv_edit_contact_name.setTextColor(getResources().getColorStateList(R.color.colorRed));
            iv_errorinfo.setVisibility(View.VISIBLE);
            tv_erroy.setText("请输入常联系人名字");
            return;
        } else if (!(CommonUtil.englisheNameFormat(name)) && !(CommonUtil.chineseNameFormat(name))) {
            tv_edit_contact_name.setTextColor(getResources().getColorStateList(R.color.colorRed));
            iv_errorinfo.setVisibility(View.VISIBLE);
            tv_erroy.setText("用户名为2到18位中文姓名");
            return;
        } else if (!"".equals(tel) && ((tel.length() != 11) || !CommonUtil.telNumberFormat(tel))) {//验证座机号
            tv_edit_contact_tel.setTextColor(getResources().getColorStateList(R.color.colorRed));
            iv_errorinfo.setVisibility(View.VISIBLE);
            tv_erroy.setText("请输入正确的座机号码（含区号的11位数字）");
            return;
        } else if (!CommonUtil.phoneNumberFormat(phone)) {
            tv_edit_contact_phone.setTextColor(getResources().getColorStateList(R.color.colorRed));
            iv_errorinfo.setVisibility(View.VISIBLE);
            tv_erroy.setText("手机输入有误，请重新输入");
            return;
        }
        // Email is optional, and only a non-empty value is format-checked.
        if (!"".equals(email) && !(CommonUtil.emailFormat(email))) {//验证邮箱号
            tv_erroy.setText("邮编格式错误,请确认重输");
            tv_edit_contact_Email.setTextColor(getResources().getColorStateList(R.color.colorRed));
            iv_errorinfo.setVisibility(View.VISIBLE);
            return;
        }
        //上面各条件都符合，则提交信息
        showNewLoading();
        // Posts the serialized request as the body to the same contacts URL the delete uses.
        OkHttpUtils.postString()
                .url(httpUrl)
                .addHeader("DeviceToken", getDeviceToken)
                .addHeader("AccessToken", getAccessToken)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(addReqJson)
                .build()
                .execute(new BeanCallBack<ContactsResponse>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The loading dialog opened before the request is closed first, on every
                        // error path.
                        dismissLoadingDialog();
                        try {
                            //防止没有网络的时候错误信息
                            String noNetwork = e.getMessage();
                            // The exception message is parsed as a server error body. Gson returns
                            // null for a null message, which leads to the generic network toast.
                            // Malformed JSON throws into the catch, which shows the same toast.
                            ErrorMessage errorMessage = new Gson().fromJson(noNetwork, ErrorMessage.class);
                            if (errorMessage != null) {
                                ToastUtil.showLong(EditContactActivity.this, errorMessage.getMessage());
                                // Error codes 1 or 2, or this exact message text, are treated as
                                // an expired token and lead to reLogin2 after the message toast.
                                if ("1".equals(errorMessage.getCode()) ||"2".equals(errorMessage.getCode())|| (errorMessage.getMessage() != null && "非法访问".equals(errorMessage.getMessage()))) {
                                    //token过期，重新获取
                                    reLogin2(EditContactActivity.this, 3);
                                }
                            }else{
                                ToastUtil.showLong(EditContactActivity.this, "网络连接失败");
                            }

                        } catch (Exception e1) {
                            ToastUtil.showLong(EditContactActivity.this, "网络连接失败");
                        }
                    }
                    @Override
                    public void onResponse(ContactsResponse response, int id) {
                        dismissLoadingDialog();
                        if(response!=null){
                            // Uses the first contact in the reply. An empty contact list makes
                            // get(0) throw.
                            Contact data=response.getContactInfos().get(0);
                            // Reuses the launching intent, so its original extras go back too,
                            // overlaid by these keys. The returned keys phone, tel and updateTime
                            // differ from the incoming telePhone, Phone_two and lastUpdateTime,
                            // and the caller must read these new names.
                            Intent intent = getIntent();
                            intent.putExtra("id", data.getId());
                            intent.putExtra("name", data.getName());
                            intent.putExtra("phone", data.getTelePhone());
                            intent.putExtra("updateTime", response.getUpdateTime());
                            intent.putExtra("tel", data.getPhone_one());
                            intent.putExtra("email", data.getEmail());
                            // Result code 1 tells the caller the contact was updated.
                            setResult(1,intent);
                            finish();
                        }

                    }
                });
    }
    /**
     * 验证输入输入项
     */
    private void verify() {
        // Refreshes the cached values from the trimmed text, so later checks and the request see
        // what is on screen.
        name = contact_name.getText().toString().trim();
        tel = contact_tel.getText().toString().trim();
        phone = contact_phone.getText().toString().trim();
        email = contact_Email.getText().toString().trim();
        // Only name and mobile are needed to enable saving. Format errors are reported later by
        // initViewHttp, not here.
        if ("".equals(name) || "".equals(phone)) {
            bt_edit.setEnabled(false);
            return;
        }
        bt_edit.setEnabled(true);
        // Clears any earlier validation message as soon as both required fields are filled.
        tv_erroy.setText("");
        iv_errorinfo.setVisibility(View.INVISIBLE);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_delete:
                //删除常联系人
                showDialog(new DeleteContactRequest(id, "19700101000000"));
                break;
            case R.id.bt_edit:
                // Re-reads the fields because initViewHttp validates and sends the cached values.
                name=contact_name.getText().toString().trim();
                tel=contact_tel.getText().toString().trim();
                phone=contact_phone.getText().toString().trim();
                email=contact_Email.getText().toString().trim();
                initViewHttp();
                break;
            case R.id.im_title_back://返回按钮
                finish();
                break;
            case R.id.im_title_myHome://跳转到主页
                // Opens MainActivity and closes this screen without setting a result.
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
            default:
                break;
        }

    }
    /**
     * Sends the delete request as a JSON body on an HTTP DELETE to the contacts URL, with the same
     * token headers as the update. No loading dialog is shown for this request.
     */
    private void deletedContactHttp(DeleteContactRequest deleteContactRequest) {
        String httpUrl = GlobalConstants.CONTACTS();
        String getDeviceToken=SharedPrefUtils.getString(this,"DeviceToken","");
        String getAccessToken=SharedPrefUtils.getString(this,"AccessToken","");
        String data = new Gson().toJson(deleteContactRequest);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);
        OkHttpUtils
                .delete()
                .url(httpUrl)
                .addHeader("DeviceToken", getDeviceToken)
                .addHeader("AccessToken", getAccessToken)
                .requestBody(requestBody)
                .build()
                .execute(new BeanCallBack<ContactsResponse>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        try {
                            //防止没有网络的时候错误信息
                            String noNetwork = e.getMessage();
                            // Uses the same error parsing as the update, but has no re-login path
                            // and appends the raw message to the fallback toast.
                            ErrorMessage errorMessage = new Gson().fromJson(noNetwork, ErrorMessage.class);
                            if (errorMessage != null) {
                                ToastUtil.showLong(EditContactActivity.this, errorMessage.getMessage());
                            }else{
                                ToastUtil.showLong(EditContactActivity.this, "网络连接失败，" + noNetwork);
                            }

                        }catch (Exception e1){
                            ToastUtil.showLong(EditContactActivity.this, "网络连接失败,请连接网络");
                        }

                    }
                    @Override
                    public void onResponse(ContactsResponse response, int id) {
                        if(response!=null){
                            if(response!=null){
                                Intent intent = getIntent();
                                // The qualified field is needed because the callback parameter id
                                // shadows the activity's id.
                                intent.putExtra("id", EditContactActivity.this.id);
                                // Result code 2 tells the caller which contact id was removed.
                                setResult(2,intent);
                                finish();
                            }
                        }else{
                            ToastUtil.showShort(EditContactActivity.this,"未查到联系人数据！");
                        }

                    }
                });

    }
    /**
     * @param deleteContactRequest 删除联系人的请求
     */
    private void showDialog(final DeleteContactRequest deleteContactRequest) {
        // show() returns the inflated dialog layout. Both buttons dismiss the inherited dialog
        // field, and only the confirm button goes on to send the delete.
        RelativeLayout layout = show(R.layout.dialog_delete);
        ((TextView) layout.findViewById(R.id.dialog_title)).setText("删除联系人");
        ((TextView) layout.findViewById(R.id.dialog_msg)).setText("你确认要删除联系人吗?");
        Button ok = (Button) layout.findViewById(R.id.dialog_ok);
        Button cancel = (Button) layout.findViewById(R.id.dialog_cancel);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                deletedContactHttp(deleteContactRequest);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}
