// Stand-in for the Baidu location SDK's location fix.
package com.baidu.location;

public class BDLocation {
    double latitude, longitude;
    float radius, direction;
    String province, city, district, street = "", streetNumber = "", addrStr;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** Accuracy in metres. */
    public float getRadius() {
        return radius;
    }

    /** Heading in degrees. */
    public float getDirection() {
        return direction;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetNumber() {
        return streetNumber;
    }

    public String getAddrStr() {
        return addrStr;
    }

    /** The address (the same text as getAddrStr), or null when there is none. */
    public String getAddress() {
        return addrStr;
    }
}
