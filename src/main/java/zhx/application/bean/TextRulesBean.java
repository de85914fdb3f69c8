/*
 * Records the start and end positions of one clickable stretch of text, set in the constructor and
 * changeable later through the setters.
 */
package zhx.application.bean;

/**
 * 一段可点击文字的起止位置
 */
public class TextRulesBean {

    /**
     * Nothing ties startL to endL; code that builds a span from them must make sure startL is not
     * greater than endL.
     */
    private int startL; // 可点击文字起始位置
    private int endL; // 可点击文字结束位置

    public TextRulesBean(int startL, int endL) {
        this.startL = startL;
        this.endL = endL;
    }

    public int getStartL() {
        return startL;
    }

    public void setStartL(int startL) {
        this.startL = startL;
    }

    public int getEndL() {
        return endL;
    }

    public void setEndL(int endL) {
        this.endL = endL;
    }
}
