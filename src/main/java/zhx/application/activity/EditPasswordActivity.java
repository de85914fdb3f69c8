/*
 * Runs a change-password screen: three password fields feed a text watcher that colours labels,
 * toggles the clear icons and enables the submit button once all fields are non-empty. On submit,
 * editHttp checks the stored device and access tokens, checks the inputs in a fixed order, then
 * posts a JSON request with both tokens as headers. A failure shows the server's message or sends
 * the user back to log in. A success drops the saved username, shows a dialog and, two seconds
 * later, closes this screen and opens LoginActivity through the handler.
 */
package zhx.application.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdato.safekeyboard.NKeyBoardTextField;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.MediaType;

import zhx.application.LoginActivity;
import zhx.application.R;
import zhx.application.bean.ErrorMessage;
import zhx.application.bean.editpassword.EditPasswordRequest;
import zhx.application.bean.editpassword.EditPasswordResponse;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.util.CommonUtil;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.TextUtils;
import zhx.application.util.ToastUtil;

public class EditPasswordActivity extends BaseActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView();
	}

	private NKeyBoardTextField et_password_old, et_password_new, et_password_new2;
	private ImageView im_delete, im_delete2, im_delete3, iv_back, iv_errorinfo;
	private TextView tv_error;
	private Button bt_submit;
	/**
	 * Set only by verify when all three fields are non-empty; editHttp sends these values but
	 * checks the live field text.
	 */
	private String password_old;
	private String password_new;
	private TextView tv_password_old, tv_password_new, tv_password_new2;

	private void initView() {
		// 初始化
		et_password_old = (NKeyBoardTextField) findViewById(R.id.et_password_old);
		et_password_new = (NKeyBoardTextField) findViewById(R.id.et_password_new);
		et_password_new2 = (NKeyBoardTextField) findViewById(R.id.et_password_newtwo);
		im_delete = (ImageView) findViewById(R.id.iv_delete);
		im_delete2 = (ImageView) findViewById(R.id.im_delete2);
		im_delete3 = (ImageView) findViewById(R.id.im_delete3);
		tv_error = (TextView) findViewById(R.id.tv_editpaw_error);
		bt_submit = (Button) findViewById(R.id.bt_editpaw_submit);
		iv_back = (ImageView) findViewById(R.id.im_title_back);
		iv_errorinfo = (ImageView) findViewById(R.id.iv_errorinfo);

		password_old = "";
		password_new = "";
		// 点击事件
		bt_submit.setOnClickListener(this);
		iv_back.setOnClickListener(this);
		im_delete.setOnClickListener(this);
		im_delete2.setOnClickListener(this);
		im_delete3.setOnClickListener(this);

		// 设置文字输入观察者
		et_password_old.addTextChangedListener(new MyTextWatcher(et_password_old));
		et_password_new.addTextChangedListener(new MyTextWatcher(et_password_new));
		et_password_new2.addTextChangedListener(new MyTextWatcher(et_password_new2));
		// 输入框的文字提示
		tv_password_old = (TextView) findViewById(R.id.tv_password_old);
		tv_password_new = (TextView) findViewById(R.id.tv_password_new);
		tv_password_new2 = (TextView) findViewById(R.id.tv_password_newtwo);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.bt_editpaw_submit:
				// 请求修改密码接口
				try {
					editHttp(password_old, password_new);
				} catch (IOException e) {
					dismissLoadingDialog();
					e.printStackTrace();
				}
				break;
			case R.id.im_title_back:
				// 返回
				finish();
				break;
			case R.id.iv_delete:
				// 删除输入框文字
				et_password_old.setText("");
				im_delete.setVisibility(View.INVISIBLE);
				break;
			case R.id.im_delete2:
				// 删除输入框文字
				et_password_new.setText("");
				im_delete2.setVisibility(View.INVISIBLE);
				break;
			case R.id.im_delete3:
				// 删除输入框文字
				et_password_new2.setText("");
				im_delete3.setVisibility(View.INVISIBLE);
				break;

			default:
				break;
		}
	}

	/**
	 * Called after every text change in any field, so the button is enabled exactly while none of
	 * the three keyboard texts is empty.
	 */
	private void verify() {
		// 输入框改变时,判断是否可以提交
		String edOld = et_password_old.getNKeyboardText();
		String edNew = et_password_new.getNKeyboardText();
		String edNew2 = et_password_new2.getNKeyboardText();
		if (edOld.equals("") || edNew.equals("") || edNew2.equals("")) {
			bt_submit.setEnabled(false);
		} else {
			// Clears the old error text and icon as soon as the form becomes complete again,
			// before the next submit re-checks it.
			tv_error.setText("");
			password_old = edOld;
			password_new = edNew;
			bt_submit.setEnabled(true);
			iv_errorinfo.setVisibility(View.INVISIBLE);
			tv_error.setText("");
		}
	}

	/**
	 * 修改密码
	 * @throws IOException
	 */
	public void editHttp(String oldpsd, String newpsd) throws IOException {
		// 请求链接
		String url = GlobalConstants.EDIT_PASSWORD();
		// 获得本地deviceToken
		String deviceToken = SharedPrefUtils.getString(this, "DeviceToken", "");
		// 获得本地accessToken
		String accessToken = SharedPrefUtils.getString(this, "AccessToken", "");
		// 判断DeviceToken
		if (deviceToken == null || deviceToken.length() != 32) {
			ToastUtil.showShort(this, "获取设备信息失败，请重新启动应用。");
			return;
		}
		//判断本地存储的accessToken
		if (accessToken == null){
			ToastUtil.showShort(this, "获取登录信息失败，请重新登录。");
			return;
		}
		// The checks run in this order and stop at the first failure, each one setting the error
		// text, turning the matching labels red and showing the error icon.
		if (TextUtils.isEmpty(et_password_old.getNKeyboardText())) {
			tv_error.setText("密码不能为空，请确认重输");
			tv_password_old.setTextColor(getResources().getColorStateList(R.color.colorRed));
			iv_errorinfo.setVisibility(View.VISIBLE);
			return;
		}
		if (TextUtils.isEmpty(et_password_new.getNKeyboardText())) {
			tv_error.setText("新密码不能为空，请确认重输");
			tv_password_new.setTextColor(getResources().getColorStateList(R.color.colorRed));
			iv_errorinfo.setVisibility(View.VISIBLE);
			return;
		} else if (!CommonUtil.passwordFormat(et_password_new.getNKeyboardText())) {
			tv_error.setText("新密码格式有误");
			tv_password_new.setTextColor(getResources().getColorStateList(R.color.colorRed));
			iv_errorinfo.setVisibility(View.VISIBLE);
			return;
		}
		if (TextUtils.isEmpty(et_password_new2.getNKeyboardText())) {
			tv_error.setText("确认新密码不能为空，请确认重输");
			tv_password_new2.setTextColor(getResources().getColorStateList(R.color.colorRed));
			iv_errorinfo.setVisibility(View.VISIBLE);
			return;
		}
		//两次密码须一致
		if (!TextUtils.equals(et_password_new.getNKeyboardText(), et_password_new2.getNKeyboardText())) {
			tv_error.setText("两次输入密码不一致，请重新输入");
			tv_password_new.setTextColor(getResources().getColorStateList(R.color.colorRed));
			tv_password_new2.setTextColor(getResources().getColorStateList(R.color.colorRed));
			iv_errorinfo.setVisibility(View.VISIBLE);
			return;
		}
		//新旧密码不能相同
		if (TextUtils.equals(et_password_old.getNKeyboardText(), et_password_new.getNKeyboardText())) {
			tv_error.setText("新旧密码不能相同，请重新输入");
			tv_password_old.setTextColor(getResources().getColorStateList(R.color.colorRed));
			tv_password_new.setTextColor(getResources().getColorStateList(R.color.colorRed));
			tv_password_new2.setTextColor(getResources().getColorStateList(R.color.colorRed));
			iv_errorinfo.setVisibility(View.VISIBLE);
			return;
		}
		// 创建请求接口
		EditPasswordRequest editPasswordRequest = new EditPasswordRequest(oldpsd, newpsd);
		// 转化为json字符串
		Gson gson = new Gson();
		String json = gson.toJson(editPasswordRequest);

		// The loading dialog opened here is dismissed in each callback below.
		showNewLoading();
		OkHttpUtils.postString()
				.url(url)
				.addHeader("DeviceToken", deviceToken)
				.addHeader("AccessToken", accessToken)
				.mediaType(MediaType.parse("application/json; charset=utf-8"))
				.content(json)
				.build()
				.execute(new BeanCallBack<EditPasswordResponse>() {
					@Override
					public void onError(Call call, Exception e, int id) {
						//向服务器请求数据失败后回调的方法
						dismissLoadingDialog();
						try {
							iv_errorinfo.setVisibility(View.VISIBLE);
							// 解析服务器返回的错误信息
							String json = e.getMessage();
							ErrorMessage errorMessage = new Gson().fromJson(json, ErrorMessage.class);
							if (errorMessage != null) {
								// Codes "1" and "2", or the message "非法访问", make the user log in
								// again. The screen still shows the server message afterwards.
								if (errorMessage.getCode().equals("1")
										|| errorMessage.getCode().equals("2")
										|| (errorMessage.getMessage() != null
										&& errorMessage.getMessage().equals("非法访问"))) {
									reLogin2(EditPasswordActivity.this, 5);
								} else if (errorMessage.getCode().equalsIgnoreCase("500008")) {

								}

								// If parsing yields null, no text is set and only the error icon
								// shows.
								if (errorMessage != null) {
									tv_error.setText("修改失败，" + errorMessage.getMessage());
								} else {
									tv_error.setText("修改失败，请检查您的网络。");
								}
							}
						}catch (Exception e2){
							tv_error.setText("修改失败，请检查您的网络。");
						}
					}

					@Override
					public void onResponse(EditPasswordResponse response, int id) {
						//向服务器请求数据成功后回调的方法
						dismissLoadingDialog();
						// Any reply other than a case-insensitive "success" just closes the
						// loading dialog and leaves the form as it is.
						if (response != null && "success".equalsIgnoreCase(response.getSuccess())) {
							//修改成功
							SharedPrefUtils.removeString(EditPasswordActivity.this,"username");
							showSuccessDialog();
						}
					}
				});
	}

	/**
	 * 显示修改密码成功的对话框
	 */
	private void showSuccessDialog() {
		show(R.layout.dialog_edit_password_success);
		// 修改密码成功后，延时2秒
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					Thread.sleep(2000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				handler.sendEmptyMessage(1);
			}
		}).start();
	}

	/**
	 * 延时跳转方法
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				finish();
				startActivity(new Intent(EditPasswordActivity.this, LoginActivity.class));
			}
			super.handleMessage(msg);
		}
	};

	@Override
	protected int getLayoutId() {
		// 布局id
		return R.layout.activity_edit_psw;
	}

	/**
	 * One instance per field; the stored view's id decides which label and clear icon it updates.
	 */
	private class MyTextWatcher implements TextWatcher {

		public MyTextWatcher(TextView et) {
			this.et = et;
		}

		private TextView et;

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			//根据输入框的变化决定是否可以提交
			switch (et.getId()) {
				case R.id.et_password_old:
					//输入框有值时文字提示颜色改变，并且显示删除图标;为空时隐藏删除图标
					if (!"".equals(et_password_old.getText().toString().trim())) {
						tv_password_old.setTextColor(getResources().getColorStateList(R.color.colorWelcome));
						im_delete.setVisibility(View.VISIBLE);

					} else {
						im_delete.setVisibility(View.INVISIBLE);
					}
					break;
				case R.id.et_password_new:
					//输入框有值时文字提示颜色改变，并且显示删除图标;为空时隐藏删除图标
					if (!"".equals(et_password_new.getText().toString().trim())) {
						tv_password_new.setTextColor(getResources().getColorStateList(R.color.colorWelcome));
						im_delete2.setVisibility(View.VISIBLE);

					} else {
						im_delete2.setVisibility(View.INVISIBLE);
					}
					break;
				case R.id.et_password_newtwo:
					//输入框有值时文字提示颜色改变，并且显示删除图标;为空时隐藏删除图标
					if (!"".equals(et_password_new2.getText().toString().trim())) {
						tv_password_new2.setTextColor(getResources().getColorStateList(R.color.colorWelcome));
						im_delete3.setVisibility(View.VISIBLE);

					} else {
						im_delete3.setVisibility(View.INVISIBLE);
					}
					break;
			}
			// Runs for every field, including when a clear icon empties one, so the submit button
			// is disabled right after clearing.
			verify();
		}

		@Override
		public void afterTextChanged(Editable s) {
		}

	}
}
