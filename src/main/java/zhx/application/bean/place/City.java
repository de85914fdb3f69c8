/*
 * One city in the place tree, with a code, a name and its list of Area children, sitting under
 * Province.
 */
package zhx.application.bean.place;

import java.util.ArrayList;

/**
 * 市
 */
public class City {

    /**
     * Callers compare it with "XX" to detect a directly governed city; the bean itself never
     * checks it.
     */
    private String code; // "XX" 表示直辖市
    private String name;
    private ArrayList<Area> area;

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

    public ArrayList<Area> getArea() {
        return area;
    }

    public void setArea(ArrayList<Area> area) {
        this.area = area;
    }
}
