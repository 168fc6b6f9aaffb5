/*
 * Mutable holder; ItemFilter code 5 matches these rows by name.
 */
package model;

/** One row of the hitchcocks table: id, name, meaning. */
public final class HitchcocksEntry {
    public Integer id;
    public String name;
    public String meaning;
}
