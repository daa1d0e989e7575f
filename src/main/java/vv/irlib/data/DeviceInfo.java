/*
 * Plain holder for a device's name, login, address, port and timestamp.
 */
package vv.irlib.data;

public class DeviceInfo{
   public String name;
   public String user;
   public String password;
   public String address;
   public String port;
   public long	timestamp;
}
