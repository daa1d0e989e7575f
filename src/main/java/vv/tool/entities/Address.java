/*
 * Holds three address strings as public fields; each starts null until assigned.
 */
package vv.tool.entities;

public class Address {
    public String street;
    public String city;
    public String zip;
}
