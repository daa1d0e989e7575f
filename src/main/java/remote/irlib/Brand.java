/*
 * One brands table row; loadBrands fills all fields except notes.
 */
package remote.irlib;

public class Brand {
	public String name;
	public int deviceId;
	public String modelList;
	public String notes;
}
