/*
 * Adds a transit notice to a container: bindView inflates view_transit_tip, appends it to the
 * given LinearLayout and fills its TextView with HTML text chosen by the bean's tips type. The
 * body goes through stringFilter before the red header is put in front of it. The result is
 * rendered with HtmlUtil.fromHtml and given link movement.
 */
package zhx.application.view;

import android.app.Activity;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import zhx.application.R;
import zhx.application.bean.TransitTipsBean;
import zhx.application.util.HtmlUtil;

public class TransitTipsView {
    /**
     * Inflates with a null parent, so the layout params are set explicitly: full width and
     * wrapping height.
     */
    private static View createView(Activity context) {
        LinearLayout.LayoutParams aap = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        View view = LayoutInflater.from(context).inflate(
                R.layout.view_transit_tip, null);
        view.setLayoutParams(aap);
        return view;
    }

    public static void bindView(final Activity context,
                                LinearLayout ll_tips_view, TransitTipsBean transitTipsBean) {
        View rootView = createView(context);
        // Each call appends a new view, so repeated calls stack tips rather than replacing them.
        ll_tips_view.addView(rootView);
        TextView tv_tips = rootView.findViewById(R.id.tv_tip);
        setTipsContent(tv_tips, transitTipsBean);

    }

    /**
     * tipsType must not be null, because a switch on a null String throws NullPointerException.
     * "0" uses the outbound station and time, "1" does the same with a semicolon, "2" uses the
     * return leg and "3" both legs; any other value leaves only the header.
     */
    private static void setTipsContent(TextView tv_tips, TransitTipsBean transitTipsBean) {
        String str = "<font color='#ff3300'>【中转提示】</font>";
        String tipTypeStr = "";
        String tipsType = transitTipsBean.getTipsType();
        switch (tipsType) {
            case "0":
                tipTypeStr = "您选择的行程为中转航班，将在<font color='#ff3300'>" +
                        transitTipsBean.getTowardTransitStation() + "</font>中转停留<font color='#ff3300'>" +
                        transitTipsBean.getTowardTransitTime() + "</font>。请您在办理行李托运时，向值机柜台了解行李是否直达。";
                break;
            case "1":
                tipTypeStr = "您选择的行程为中转航班，去程将在<font color='#ff3300'>" +
                        transitTipsBean.getTowardTransitStation() + "</font>中转停留<font color='#ff3300'>" +
                        transitTipsBean.getTowardTransitTime() + "</font>；" +
                        "请您在办理行李托运时，向值机柜台了解行李是否直达。";
                break;
            case "2":
                tipTypeStr = "您选择的行程为中转航班，回程将在<font color='#ff3300'>" +
                        transitTipsBean.getReturnTransitStation() + "</font>中转停留<font color='#ff3300'>" +
                        transitTipsBean.getReturnTransitTime() + "</font>。请您在办理行李托运时，向值机柜台了解行李是否直达。";
                break;
            case "3":
                tipTypeStr = "您选择的行程为中转航班，去程将在<font color='#ff3300'>" +
                        transitTipsBean.getTowardTransitStation() + "</font>中转停留<font color='#ff3300'>" +
                        transitTipsBean.getTowardTransitTime() + "</font>；" +
                        "回程将在<font color='#ff3300'>" +
                        transitTipsBean.getReturnTransitStation() + "</font>中转停留<font color='#ff3300'>" +
                        transitTipsBean.getReturnTransitTime() + "</font>。请您在办理行李托运时，向值机柜台了解行李是否直达。";
                break;
            default:
        }
        // Only the body is filtered, so the header keeps its full-width brackets.
        str = str + stringFilter(tipTypeStr);
        tv_tips.setText(HtmlUtil.fromHtml(str));
        tv_tips.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * @param str 待过滤的字符串
     * @return 过滤后的字符串
     */
    public static String stringFilter(String str) {
        // 将部分中文标点符号转为英文符号
        str = str.replaceAll("【", "[").replaceAll("】", "]")
                .replaceAll("！", "!").replaceAll("：", ":");
        // 清除掉『』符号
        String regEx = "[『』]";
        // Example: "提示：【A】！『B』 " becomes "提示:[A]!B". Other punctuation, such as ； and 。, is kept.
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("").trim();
    }
}
