/*
 * Returns the current address list as PostAddre entries together with an updateTime string. The
 * two fields are independent, and the class neither sorts the list nor parses the time.
 */
package zhx.application.bean.postAddress;

import zhx.application.bean.PostAddre;

import java.util.ArrayList;

/**
 * 邮寄地址接口（POST_ADDRESS）的返回
 */
public class PostAddressResponse {

    private ArrayList<PostAddre> postAddrInfos;
    private String updateTime;

    public ArrayList<PostAddre> getPostAddrInfos() {
        return postAddrInfos;
    }

    public void setPostAddrInfos(ArrayList<PostAddre> postAddrInfos) {
        this.postAddrInfos = postAddrInfos;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
