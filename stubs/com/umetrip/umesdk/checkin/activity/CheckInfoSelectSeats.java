// Stand-in for the Umetrip check-in SDK (com.umetrip.umesdk): its seat-selection page; the SDK's service is not
// available here, so the page only shows the flight it was opened for.
package com.umetrip.umesdk.checkin.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.umetrip.umesdk.checkin.data.c2s.C2sFlightBean;

public class CheckInfoSelectSeats extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("选座");
        C2sFlightBean flight = (C2sFlightBean) getIntent().getSerializableExtra("c2s");
        TextView textView = new TextView(this);
        textView.setGravity(Gravity.CENTER);
        if (flight != null) {
            textView.setText(flight.getPassengerName() + " " + flight.getFlightNo() + " " + flight.getFlightDate()
                    + "\n" + flight.getDeptAirportCode() + " - " + flight.getDestAirportCode()
                    + "\n票号 " + flight.getTktNo()
                    + "\n航旅纵横选座服务暂不可用");
        } else {
            textView.setText("航旅纵横选座服务暂不可用");
        }
        setContentView(textView);
    }
}
