/*
 * Holds one US state's code and name as a Serializable value, so it can be put in an Intent or
 * Bundle.
 */
package zhx.application.bean;

import java.io.Serializable;

/**
 * 美国的州
 */
public class AmericaBean implements Serializable {

    private String code; // 州代码
    private String name; // 州名称

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
