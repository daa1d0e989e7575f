/*
 * Serializable set of three domain and port pairs, all held as strings, so any numeric use of a
 * port needs parsing first.
 */
package vv.tool.entities;

import java.io.Serializable;

public class ServerInfo implements Serializable {
    private static final long serialVersionUID = 7080533281047080431L;
    public String tcpDomain;
    public String tcpPort;
    public String udpDomain;
    public String udpPort;
    public String cpuDomain;
    public String cpuPort;
}
