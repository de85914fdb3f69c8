/*
 * Top of the place tree: a province's code and name with its City list, each City in turn holding
 * its Area list. All lists stay null until set.
 */
package zhx.application.bean.place;

import java.util.ArrayList;

/**
 * 省
 */
public class Province {

    private String code;
    private String name;
    private ArrayList<City> city;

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

    public ArrayList<City> getCity() {
        return city;
    }

    public void setCity(ArrayList<City> city) {
        this.city = city;
    }
}
