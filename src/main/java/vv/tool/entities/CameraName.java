/*
 * Wraps a single name string, null until assigned.
 */
package vv.tool.entities;

public class CameraName {
    public String name;
}
