/*
 * Stand-in for JDAddressSelector (not served): chihane.jdaddressselector.OnAddressSelectedListener,
 * told the finished pick; levels below the last one picked are null.
 */
package chihane.jdaddressselector;

import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

public interface OnAddressSelectedListener {
    void onAddressSelected(Province province, City city, County county, Street street);
}
