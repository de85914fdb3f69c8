/*
 * Sends a passenger delete reply back to the PassengerEditActivity that made the request. A
 * non-null reply closes that screen with result code 2 and an "id" extra; a null reply keeps it
 * open and shows a toast.
 */
package zhx.application.activity;

import android.app.Activity;
import android.content.Intent;

import zhx.application.global.GPMap;
import zhx.application.http.HttpCallback;
import zhx.application.util.ToastUtil;

class DeletePassengerCallback extends HttpCallback<GPMap> {

    final PassengerEditActivity passengerEditActivity;

    DeletePassengerCallback(final PassengerEditActivity passengerEditActivity, Activity baseActivity) {
        super(baseActivity);
        this.passengerEditActivity = passengerEditActivity;
    }

    @Override
    public void onResponse(GPMap response, int id) {
        if (response != null) {
            Intent intent = new Intent();
            // The reply's "ID" is read as a long and passed back as a string, so the caller must
            // parse it if it needs a number.
            intent.putExtra("id", String.valueOf(response.getLong("ID")));
            passengerEditActivity.setResult(2, intent);
            passengerEditActivity.finish();
        } else {
            ToastUtil.showShort(passengerEditActivity.getBaseActivity(), "未查到联系人数据！");
        }
    }
}
