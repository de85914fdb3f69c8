// Stand-in for the Umetrip check-in SDK (com.umetrip.umesdk): its check-in log-in page; the SDK's service is not
// available here, so the page only shows what it was opened for.
package com.umetrip.umesdk.checkin.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.umetrip.umesdk.helper.UmetripSdk;

public class CheckLoginActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("值机");
        Bundle extras = getIntent().getExtras();
        String certType = extras != null ? extras.getString(UmetripSdk.CERT_TYPE, "") : "";
        TextView textView = new TextView(this);
        textView.setGravity(Gravity.CENTER);
        textView.setText(UmetripSdk.getJumpType() == UmetripSdk.JUMP_TO_TRAVEL_RECORD
                ? "值机记录（证件类型 " + certType + "）\n航旅纵横值机服务暂不可用"
                : "航旅纵横值机服务暂不可用");
        setContentView(textView);
    }
}
