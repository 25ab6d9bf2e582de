/*
 * Stand-in for JDAddressSelector (not served): chihane.jdaddressselector.model.Province, one entry of that
 * level, picked in an AddressSelector.
 */
package chihane.jdaddressselector.model;

public class Province {
    public int id;
    public String name;
}
