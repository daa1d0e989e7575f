/*
 * Carries an id and a name string, both null until set.
 */
package vv.tool.entities;

public class UsernameResult {
    public String id;
    public String name;
}
