/*
 * Holds one delivery address as strings: name, phone, region parts and street. app_Status is
 * separate from status, and AddressEditClickListener sets it to 2 before posting event 22 so the
 * form opens in edit mode.
 */
package brarerex.net.sports.bean;

import java.io.Serializable;

/**
 * A delivery address; app_Status says how the address form opens it (0 new without back, 1 new, 2 edit).
 */
public class Address implements Serializable {
    private String id;
    private String name;
    private String phone;
    private String province;
    private String city;
    private String area;
    private String street;
    private String region_id;
    /**
     * A string of its own, unrelated to app_Status; nothing in the adapters shown reads or sets
     * it.
     */
    private String status;
    /**
     * Defaults to 0 when never set, which the class comment reads as a new address with no back.
     */
    private int app_Status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getRegion_id() {
        return region_id;
    }

    public void setRegion_id(String region_id) {
        this.region_id = region_id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getApp_Status() {
        return app_Status;
    }

    public void setApp_Status(int app_Status) {
        // No range check: values other than 0, 1 or 2 are stored as given.
        this.app_Status = app_Status;
    }
}
