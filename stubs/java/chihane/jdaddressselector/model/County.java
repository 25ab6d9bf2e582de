/*
 * Stand-in for JDAddressSelector (not served): chihane.jdaddressselector.model.County, one entry of that
 * level, picked in an AddressSelector.
 */
package chihane.jdaddressselector.model;

public class County {
    public int id;
    public int city_id;
    public String name;
}
