/*
 * Holds a key string and a value string, both null initially.
 */
package vv.tool.entities;

public class KeyPair {
    public String key;
    public String value;
}
