/*
 * Holds one formats table row as loaded by CodeDatabase.
 */
package remote.irlib;

public class Format {
	public int id;
	public int deviceId;
	public int fid;
	public String formatName;
	public String formatString;
	public String c3rv;
	public String matchs;
}
