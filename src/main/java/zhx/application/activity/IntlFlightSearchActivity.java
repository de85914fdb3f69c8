/*
 * Reuses the international search form and flow unchanged, overriding only the title shown at the
 * top.
 */
package zhx.application.activity;

/**
 * 国际机票查询：快捷登录（ServiceLoginDialog 目标 11）或登录后打开的国际/地区航线查询页。
 * 与国际航班推荐页同一表单（出发/到达城市、出发日期、可选返程日期），查询进入 FlightsTowardReservationAcitivity。
 */
public class IntlFlightSearchActivity extends IntlFlightRecActivity {

    @Override
    protected String getTitleText() {
        return "国际机票查询";
    }
}
