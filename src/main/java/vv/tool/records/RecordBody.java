/*
 * Five string fields, all null until assigned; no behaviour.
 */
package vv.tool.records;

public class RecordBody {
    public String id;
    public String title;
    public String text;
    public String code;
    public String extra;
}
