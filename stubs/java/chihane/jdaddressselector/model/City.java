/*
 * Stand-in for JDAddressSelector (not served): chihane.jdaddressselector.model.City, one entry of that
 * level, picked in an AddressSelector.
 */
package chihane.jdaddressselector.model;

public class City {
    public int id;
    public int province_id;
    public String name;
}
