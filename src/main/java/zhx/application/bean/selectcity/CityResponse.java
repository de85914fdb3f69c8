/*
 * Returns a version string, the full city list and four usual-city lists, usualDepD, usualArrD,
 * usualDepI and usualArrI. Each list is independent and null until set. Nothing here removes an
 * entry that appears in more than one list.
 */
package zhx.application.bean.selectcity;

import java.util.List;

/**
 * 城市列表（CITIES）的返回
 */
public class CityResponse {

    /**
     * Returned as text and never parsed or compared here.
     */
    private String version;
    /**
     * Holds the whole list as one List of selectcity.City, in the order given.
     */
    private List<City> cities;
    private List<City> usualDepD;
    private List<City> usualArrD;
    private List<City> usualDepI;
    private List<City> usualArrI;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public List<City> getCities() {
        return cities;
    }

    public void setCities(List<City> cities) {
        this.cities = cities;
    }

    public List<City> getUsualDepD() {
        return usualDepD;
    }

    public void setUsualDepD(List<City> usualDepD) {
        this.usualDepD = usualDepD;
    }

    public List<City> getUsualArrD() {
        return usualArrD;
    }

    public void setUsualArrD(List<City> usualArrD) {
        this.usualArrD = usualArrD;
    }

    public List<City> getUsualDepI() {
        return usualDepI;
    }

    public void setUsualDepI(List<City> usualDepI) {
        this.usualDepI = usualDepI;
    }

    public List<City> getUsualArrI() {
        return usualArrI;
    }

    public void setUsualArrI(List<City> usualArrI) {
        this.usualArrI = usualArrI;
    }
}
