/*
 * Holds one device table row: id, name and description.
 */
package remote.irlib;

public class Device {
	public int id;
	public String name;
	public String description;
}
