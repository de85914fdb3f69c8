/*
 * Groups what a city list page shows: a type string, the full city list and the common cities, all
 * as selectcity.City entries.
 */
package zhx.application.bean.selectcity;

import java.util.List;

/**
 * 城市列表页的数据
 */
public class CityData {

    /**
     * A free-form string that the bean does not restrict to known values.
     */
    private String cityType;
    private List<City> cityList;
    /**
     * A separate list from cityList, so an entry can appear in both.
     */
    private List<City> showCommonCity; // 常用城市

    public String getCityType() {
        return cityType;
    }

    public void setCityType(String cityType) {
        this.cityType = cityType;
    }

    public List<City> getCityList() {
        return cityList;
    }

    public void setCityList(List<City> cityList) {
        this.cityList = cityList;
    }

    public List<City> getShowCommonCity() {
        return showCommonCity;
    }

    public void setShowCommonCity(List<City> showCommonCity) {
        this.showCommonCity = showCommonCity;
    }
}
