package zhx.application.bean.calendar;

import java.io.Serializable;

/**
 * 单程日历的航线
 */
public class CalendarOneWayModel implements Serializable {

    public String org; // 出发城市三字码
    public String dst; // 到达城市三字码
    public String fromType; // "ticketBook" / "ticketGroupBook" / "ticketMileageBook"
}
