// Stand-in for me.leefeng citypicker (not served): receives "province city district".
package me.leefeng.citypicker;

public interface CityPickerListener {
    void getCity(String name);
}
