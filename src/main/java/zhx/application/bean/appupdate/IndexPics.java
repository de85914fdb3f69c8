/*
 * Describes one home page banner: the image location, where a tap leads, and its title, each set
 * and read directly.
 */
package zhx.application.bean.appupdate;

/**
 * 首页广告图
 */
public class IndexPics {

    private String url; // 图片地址
    private String link; // 点击跳转地址
    private String title;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
