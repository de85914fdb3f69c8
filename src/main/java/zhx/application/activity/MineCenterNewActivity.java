/*
 * Shows the account hub. It reads the stored username to decide whether the user is logged in,
 * fetches the account's mobile number to show as the account text, and opens a screen for each
 * tapped row. Most rows send a logged-out user to LoginActivity instead, nearly all with a numeric
 * targetActivity extra. mUserNameInfo is set in onCreate and onResume and read by both onClick and
 * getUserInfo. Logout goes through a confirm dialog, and Back moves the app to the home screen
 * rather than finishing this activity.
 */
package zhx.application.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

import zhx.application.LoginActivity;
import zhx.application.R;
import zhx.application.activity.safe.SafeSetActivity;
import zhx.application.bean.ErrorMessage;
import zhx.application.bean.register.UserInfoResponse;
import zhx.application.bean.serviceproviders.ServiceLoginResponse;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.util.SensorsUtils;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.ToastUtil;

/**
 * 我的页面
 */

public class MineCenterNewActivity extends BaseActivity {

  /**
   * Username read from shared preferences; every check in this class treats null or empty as
   * logged out.
   */
  private String mUserNameInfo;

  @BindView(R.id.tv_phone_text)
  TextView tvPhoneText;//账号

  @BindView(R.id.tv_message_new)
  ImageView imMessage;//消息

  @BindView(R.id.ll_safe_layout)
  LinearLayout ll_safe_layout;//安全布局

  @BindView(R.id.mine_person_info)
  LinearLayout lyPersonInfo;//个人信息

  @BindView(R.id.mine_exit)
  LinearLayout lyExit;//退出登录

  @BindView(R.id.mine_about)
  LinearLayout lyAbout;

  @BindView(R.id.mine_address)
  LinearLayout lyAddress;

  @BindView(R.id.mine_linkman)
  LinearLayout lyLinkman;

  @BindView(R.id.mine_my_eval)
  LinearLayout lyMyEval;

  @BindView(R.id.mine_order_info)
  LinearLayout lyOrderInfo;

  @BindView(R.id.mine_person)
  LinearLayout lyPerson;

  @BindView(R.id.mine_supplier)
  LinearLayout lySupplier;

  @BindView(R.id.mine_upset)
  LinearLayout lyUpset;

  @Override
  protected void onResume() {
    //用户信息
    String username = SharedPrefUtils.getString(this, "username", null);
    // Re-read on every resume so that a login or logout done on another screen takes effect here.
    this.mUserNameInfo = username;
    // Logged-out users don't see the exit row or the safety row, and INVISIBLE keeps the space
    // those rows take in the layout.
    if (TextUtils.isEmpty(username)) {
      lyExit.setVisibility(View.INVISIBLE);
      ll_safe_layout.setVisibility(View.INVISIBLE);
    } else {
      lyExit.setVisibility(View.VISIBLE);
      ll_safe_layout.setVisibility(View.VISIBLE);
    }
    super.onResume();
    //个人信息
    getUserInfo();
  }


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    //用户信息
    String username = SharedPrefUtils.getString(this, "username", null);
    // When logged in, a fresh launch calls getUserInfo here and again in onResume, and
    // isFirstRequestUserInfo limits the loading dialog to the first of the two calls.
    this.mUserNameInfo = username;
    //个人信息
    getUserInfo();
  }

  /**
   * 点击事件
   */
  @OnClick({R.id.tv_message_new, R.id.mine_supplier, R.id.mine_address, R.id.mine_person,
      R.id.mine_linkman,R.id.mine_my_eval,R.id.mine_about, R.id.mine_upset, R.id.mine_order_info, R.id.mine_exit,
      R.id.order_to_pay_layout, R.id.order_processing_layout, R.id.order_no_fly_layout,
      R.id.ll_safe_layout,R.id.mine_person_info})
  public void onClick(View v) {
    // Shared by every branch that builds an Intent before starting it.
    Intent intent;
    // Dispatch is by view id; an id not listed falls to default and does nothing.
    switch (v.getId()) {
      case R.id.tv_message_new://消息
        startActivity(new Intent(MineCenterNewActivity.this, MessageCenter.class));
        break;

      case R.id.mine_person://常用旅客
        // Logged-out path: LoginActivity gets targetActivity 1. The other guarded rows follow the
        // same pattern, each with its own value.
        if (TextUtils.isEmpty(mUserNameInfo)) {
          intent = new Intent();
          intent.setClass(MineCenterNewActivity.this, LoginActivity.class);
          intent.putExtra("targetActivity", 1);
          startActivity(intent);
        } else {
          startActivity(new Intent(MineCenterNewActivity.this, PassengerMessageActivity.class));
        }
        break;

      case R.id.mine_address://地址
        if (TextUtils.isEmpty(mUserNameInfo)) {
          intent = new Intent();
          intent.setClass(MineCenterNewActivity.this, LoginActivity.class);
          intent.putExtra("targetActivity", 4);
          startActivity(intent);
        } else {
          startActivity(new Intent(MineCenterNewActivity.this, AddressMessageActivity.class));
        }
        break;

      case R.id.mine_linkman://联系人
        if (TextUtils.isEmpty(mUserNameInfo)) {
          intent = new Intent();
          intent.setClass(MineCenterNewActivity.this, LoginActivity.class);
          intent.putExtra("targetActivity", 3);
          startActivity(intent);
        } else {
          startActivity(new Intent(MineCenterNewActivity.this, ContactMessageActivity.class));
        }
        break;
      case R.id.mine_my_eval:
        if (TextUtils.isEmpty(mUserNameInfo)) {
          intent = new Intent();
          intent.setClass(MineCenterNewActivity.this, LoginActivity.class);
          intent.putExtra("targetActivity", 10);
          startActivity(intent);
        } else {
          startActivity(new Intent(MineCenterNewActivity.this, MyEvalueteActivity.class));
        }
        break;
      case R.id.mine_order_info://全部订单
        if (TextUtils.isEmpty(mUserNameInfo)) {
          intent = new Intent();
          intent.setClass(MineCenterNewActivity.this, LoginActivity.class);
          intent.putExtra("targetActivity", 2);
          startActivity(intent);
        } else {
          // searchType picks the order list's filter: this row asks for ALL, and the next three
          // rows pass S, DW and ER.
          intent = new Intent(this, OrderQueryActivity.class);
          intent.putExtra("searchType", "ALL");
          startActivity(intent);
        }
        break;

      case R.id.order_to_pay_layout://待支付订单
        if (TextUtils.isEmpty(mUserNameInfo)) {
          intent = new Intent();
          intent.setClass(MineCenterNewActivity.this, LoginActivity.class);
          intent.putExtra("targetActivity", 22);
          startActivity(intent);
        } else {
          intent = new Intent(this, OrderQueryActivity.class);
          intent.putExtra("searchType", "S");
          startActivity(intent);
        }

        break;
      case R.id.order_processing_layout://处理中
        if (TextUtils.isEmpty(mUserNameInfo)) {
          intent = new Intent();
          intent.setClass(MineCenterNewActivity.this, LoginActivity.class);
          intent.putExtra("targetActivity", 222);
          startActivity(intent);
        } else {
          intent = new Intent(this, OrderQueryActivity.class);
          intent.putExtra("searchType", "DW");
          startActivity(intent);
        }

        break;
      case R.id.order_no_fly_layout://未飞行
        if (TextUtils.isEmpty(mUserNameInfo)) {
          intent = new Intent();
          intent.setClass(MineCenterNewActivity.this, LoginActivity.class);
          intent.putExtra("targetActivity", 2222);
          startActivity(intent);
        } else {
          intent = new Intent(this, OrderQueryActivity.class);
          intent.putExtra("searchType", "ER");
          startActivity(intent);
        }

        break;
      case R.id.ll_safe_layout://安全
        // Opens with no login check; onResume keeps this row visible only while a username is
        // stored.
        SafeSetActivity.startSafeSet(this);
        break;
      case R.id.mine_person_info://个人信息
        if (TextUtils.isEmpty(mUserNameInfo)) {
          intent = new Intent();
          // Unlike the other guarded rows, this one adds no targetActivity extra.
          intent.setClass(MineCenterNewActivity.this, LoginActivity.class);
          startActivity(intent);
        } else {
          startActivity(new Intent(MineCenterNewActivity.this, MineCenterActivity.class));
        }
        break;
      case R.id.mine_supplier://供应商查询
        // Records the tap with the analytics helper, then opens the supplier screen, which needs
        // no login.
        SensorsUtils.setButtonClickEvent("个人中心页", "供应商查询", "供应商查询");
        startActivity(new Intent(MineCenterNewActivity.this, SupplierActivity.class));
        break;
      case R.id.mine_about://关于我们
        startActivity(new Intent(MineCenterNewActivity.this, AboutUsActivity.class));
        break;
      case R.id.mine_upset://设置
        if (TextUtils.isEmpty(mUserNameInfo)) {
          intent = new Intent();
          intent.setClass(MineCenterNewActivity.this, LoginActivity.class);
          // Passes 2222, the same value the not-yet-flown order row uses.
          intent.putExtra("targetActivity", 2222);
          startActivity(intent);
        } else {
          startActivity(new Intent(MineCenterNewActivity.this, UpgradesActivity.class));
        }
        break;
      case R.id.mine_exit://退出
        showQuitDialog();
        break;
      default:
        break;
    }
  }

  /**
   * 退出对话框
   */
  private void showQuitDialog() {
    // The returned root holds the confirm and cancel buttons that are looked up next.
    RelativeLayout v = show(R.layout.dialog_quit);
    Button dialogOk = (Button) v.findViewById(R.id.dialog_ok);
    Button dialogCancel = (Button) v.findViewById(R.id.dialog_cancel);
    dialogOk.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The dialog is dismissed first. appOut then runs and fast login is switched off, and only
        // after that is LoginActivity started.
        MineCenterNewActivity.this.dialog.dismiss();
        appOut(MineCenterNewActivity.this);
        ServiceLoginResponse.getInstance().setFastLogin(false);
        Intent intent = new Intent(mContext, LoginActivity.class);
        mContext.startActivity(intent);
      }
    });
    dialogCancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        MineCenterNewActivity.this.dialog.dismiss();
      }
    });
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_mine_center_new;
  }

  /**
   * True until a request is sent. It resets whenever no username is found, so the loading dialog
   * shows again on the first fetch after the next login.
   */
  private boolean isFirstRequestUserInfo = true;

  public void getUserInfo() {
    if (TextUtils.isEmpty(mUserNameInfo)) {
      // Logged out: shows the login prompt and sends no request.
      tvPhoneText.setText("登录");
      isFirstRequestUserInfo = true;
      return;
    }

    String url = GlobalConstants.GETLOGINUSER();
    String DeviceToken = SharedPrefUtils.getString(this, "DeviceToken", "");
    // A request goes out only with a 32-character device token; a missing token or one of any
    // other length shows a toast and stops.
    if (DeviceToken == null || DeviceToken.length() != 32) {
      ToastUtil.showShort(this, "获取设备信息失败，请重新启动应用。");
      return;
    }
    String AccessToken = SharedPrefUtils.getString(this, "AccessToken", "");
    // Only a null token stops here; an empty token passes on to the request.
    if (AccessToken == null) {
      ToastUtil.showShort(this, "获取登录信息失败，请登录。");
      return;
    }
    JSONObject params = new JSONObject();
    // If put fails, the exception is ignored and an empty JSON object is sent.
    try {
      params.put("userName", mUserNameInfo);
    } catch (JSONException e) {

    }
    String requestParam = params.toString();
    //显示加载框
    if (isFirstRequestUserInfo) {
      // The same url is handed to the loading dialog and used below as the request's tag.
      showCancelLoading(url);
    }
    isFirstRequestUserInfo = false;
    // Posts a JSON body holding userName, with both tokens as headers; BeanCallBack turns the
    // reply into a UserInfoResponse.
    OkHttpUtils.postString()
        .url(url).addHeader("DeviceToken", DeviceToken)
        .addHeader("AccessToken", AccessToken)
        .mediaType(MediaType.parse("application/json; charset=utf-8"))
        .content(requestParam)
        .tag(url)
        .build()
        .execute(new BeanCallBack<UserInfoResponse>() {
          @Override
          public void onError(Call call, Exception e, int id) {
            //取消加载框
            dismissLoadingDialog();
            try {
              String strException = e.getMessage();
              Gson gson = new Gson();
              // The exception message is parsed as ErrorMessage JSON; if the message is not JSON,
              // the parse throws and the outer catch swallows it.
              ErrorMessage errInfo = gson.fromJson(strException, ErrorMessage.class);
              if (errInfo != null) {
                String errcode = errInfo.getCode();
                // Code 1 or 2, or the message 非法访问, sends the user to log in again through
                // reLogin2 with 5.
                if ("1".equals(errcode) || "2".equals(errcode) || ((errInfo.getMessage() != null) && ("非法访问"
                    .equals(errInfo.getMessage())))) {
                  reLogin2(MineCenterNewActivity.this, 5);
                } else if (errcode.equalsIgnoreCase("500008")) {

                }
              }

            } catch (Exception err2) {
            }
          }

          @Override
          public void onResponse(UserInfoResponse response, int id) {
            //取消加载框
            dismissLoadingDialog();
            // A null response leaves the text as it was; an empty mobile falls back to the login
            // prompt.
            if (response != null) {
              if (TextUtils.isEmpty(response.getMobile())) {
                tvPhoneText.setText("登录");
              } else {
                tvPhoneText.setText(response.getMobile());
              }
            }
          }
        });
  }




  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Back starts the home screen and consumes the key, so this activity stays in the back stack
    // instead of finishing; all other keys get the default handling.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      Intent intent = new Intent();
      intent.setAction(Intent.ACTION_MAIN);
      intent.addCategory(Intent.CATEGORY_HOME);
      startActivity(intent);
      return true;
    } else {
      return super.onKeyDown(keyCode, event);
    }
  }
}
