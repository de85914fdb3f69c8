/*
 * Holds the passenger list together with ikList, a list of CertTypeModel entries, in one response.
 * Both lists are null until set, and this class does not link them to each other.
 */
package zhx.application.bean.passenger;

import zhx.application.bean.common.CertTypeModel;

import java.util.ArrayList;

/**
 * 常用乘机人列表（PASSENGERS）的返回
 */
public class PassengerResponse {

    private ArrayList<Passenger> passengers;
    private ArrayList<CertTypeModel> ikList;

    public ArrayList<Passenger> getPassengers() {
        return passengers;
    }

    public void setPassengers(ArrayList<Passenger> passengers) {
        this.passengers = passengers;
    }

    public ArrayList<CertTypeModel> getIkList() {
        return ikList;
    }

    public void setIkList(ArrayList<CertTypeModel> ikList) {
        this.ikList = ikList;
    }
}
