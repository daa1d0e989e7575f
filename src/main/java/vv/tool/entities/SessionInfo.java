/*
 * Serializable holder with a fixed serialVersionUID; the int nation starts zero, the strings null.
 */
package vv.tool.entities;

import java.io.Serializable;

public class SessionInfo implements Serializable {
    private static final long serialVersionUID = -4031833639843758731L;
    public int nation;
    public String id;
    public String name;
    public String value;
}
