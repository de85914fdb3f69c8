package zhx.application.bean.calendar;

import java.io.Serializable;
import java.util.List;

/**
 * 日历的显示范围和已选日期
 */
public class DefaultMonthModel implements Serializable {

    public CalendarModel max; // 最晚可选日期
    public CalendarModel min; // 最早可选日期
    public String selectDate; // 已选（去程）日期 yyyy-MM-dd
    public String selectBackDate; // 已选回程日期 yyyy-MM-dd
    public List<int[]> month; // 显示的月份，每项 {year, month(1-12)}
}
