/*
 * Response of the evaluation tag lookup, split into a satisfied list and an unsatisfied list that
 * use the same nested PerfectBean item type.
 */
package zhx.application.bean.serviceproviders;

import java.util.List;

/**
 * 评价标签（SERVICE_PROVIDER_TAG）的返回
 */
public class ProviderTagResponse {

    private List<PerfectBean> perfect; // 满意标签
    private List<PerfectBean> imperfect; // 不满意标签

    public List<PerfectBean> getPerfect() {
        return perfect;
    }

    public void setPerfect(List<PerfectBean> perfect) {
        this.perfect = perfect;
    }

    public List<PerfectBean> getImperfect() {
        return imperfect;
    }

    public void setImperfect(List<PerfectBean> imperfect) {
        this.imperfect = imperfect;
    }

    public static class PerfectBean {

        private String name;
        /**
         * Local UI state rather than response data: it defaults to false and is set when the user
         * toggles the tag.
         */
        private boolean check; // 本地：是否选中

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
