/*
 * Holder filled wholly by its constructor, which copies each argument with no checks; ItemFilter
 * code 4 searches these rows by title.
 */
package model;

/**
 * One row of the harmony table (id, tableno, heading, incidentno, refs). The constructor takes
 * incidentno before heading.
 */
public final class HarmonyRecord {
    public Integer id;
    public Integer table;
    public Integer incidentNo;
    /** heading, HTML. */
    public String title;
    /** refs. */
    public String label;

    /**
     * Fields stay public and mutable after this sets them.
     */
    public HarmonyRecord(Integer id, Integer table, Integer incidentNo, String title, String label) {
        this.id = id;
        this.table = table;
        this.incidentNo = incidentNo;
        this.title = title;
        this.label = label;
    }
}
