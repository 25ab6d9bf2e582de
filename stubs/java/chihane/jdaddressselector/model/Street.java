/*
 * Stand-in for JDAddressSelector (not served): chihane.jdaddressselector.model.Street, one entry of that
 * level, picked in an AddressSelector.
 */
package chihane.jdaddressselector.model;

public class Street {
    public int id;
    public String name;
}
