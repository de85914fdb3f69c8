/*
 * Detail of one service provider's evaluation: identity and contact fields, the overall score,
 * current and previous ranking, the share of peers it leads, and a list of named sub-scores for a
 * radar chart. Every value, numeric or not, is kept as the String received.
 */
package zhx.application.bean.serviceproviders;

import java.util.List;

/**
 * 服务商评价详情（SERVICE_PROVIDER_EVALUATION）的返回
 */
public class ServiceEvaluateResponse {

    private String gpCode;
    private String name;
    private String general; // 综合评分
    private String address;
    private String ticketSellerTel;
    /**
     * Compare with "0".equals(type) so that any other value, including null, falls into the online
     * outlet case.
     */
    private String type; // "0" 传统代售点 / 其他 网络代售点
    /**
     * Both ranks are Strings, so parse rank and lastRank before subtracting them to get the
     * movement between periods.
     */
    private String rank; // 本期排名
    private String lastRank; // 上期排名
    private String leadRate; // 高于同类百分比
    /**
     * Stays null if the response omits it, so check it before iterating to build the chart.
     */
    private List<DetailEvaluationBean> detailEvaluation; // 各项评分（雷达图）

    public String getGpCode() {
        return gpCode;
    }

    public void setGpCode(String gpCode) {
        this.gpCode = gpCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGeneral() {
        return general;
    }

    public void setGeneral(String general) {
        this.general = general;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTicketSellerTel() {
        return ticketSellerTel;
    }

    public void setTicketSellerTel(String ticketSellerTel) {
        this.ticketSellerTel = ticketSellerTel;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getLastRank() {
        return lastRank;
    }

    public void setLastRank(String lastRank) {
        this.lastRank = lastRank;
    }

    public String getLeadRate() {
        return leadRate;
    }

    public void setLeadRate(String leadRate) {
        this.leadRate = leadRate;
    }

    public List<DetailEvaluationBean> getDetailEvaluation() {
        return detailEvaluation;
    }

    public void setDetailEvaluation(List<DetailEvaluationBean> detailEvaluation) {
        this.detailEvaluation = detailEvaluation;
    }

    /**
     * One axis of the radar chart: a sub-score label and its score text, in the order the list
     * delivers them.
     */
    public static class DetailEvaluationBean {

        private String name;
        private String score;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }
    }
}
