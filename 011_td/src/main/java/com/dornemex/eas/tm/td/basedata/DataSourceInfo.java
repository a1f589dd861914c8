/*
 * Adds table lookup, alias handling and filter parsing to the generated data-source record.
 * Entries are found by their main-table flag or by alias. Alias clashes are both detected and
 * avoided through the same alias lookup. getFromSQL starts at the main table and recurses through
 * appendChildren. getFilterInfo turns the stored filter string back into a FilterInfo.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.metadata.entity.FilterInfo;

import java.io.Serializable;

/**
 * A data source: its tables (entries, one of them the main table, the others joined to their
 * parent) and its filter. Builds the FROM part of the SQL that takes data from it.
 */
public class DataSourceInfo extends AbstractDataSourceInfo implements Serializable
{
    public DataSourceInfo()
    {
        super();
    }
    protected DataSourceInfo(String pkField)
    {
        super(pkField);
    }

    /** The entry marked as main table; null when there is none. */
    public DataSourceEntryInfo getMainTable()
    {
        DataSourceEntryCollection entries = getEntry();
        // The null check sits in the loop condition, so a record with no entry collection yields
        // null; if several entries carry the flag, the first one wins.
        for (int i = 0; entries != null && i < entries.size(); i++) {
            if (entries.get(i).isIsMainTable()) {
                return entries.get(i);
            }
        }
        return null;
    }

    public DataSourceEntryInfo getDataTableByTableAlias(String tableAlias)
    {
        DataSourceEntryCollection entries = getEntry();
        for (int i = 0; entries != null && i < entries.size(); i++) {
            // Matching ignores case, so "T1" finds an entry aliased "t1"; a null alias never
            // matches anything.
            if (tableAlias != null && tableAlias.equalsIgnoreCase(entries.get(i).getTableAlias())) {
                return entries.get(i);
            }
        }
        return null;
    }

    /** True when an entry other than the one with the id already uses the alias. */
    public boolean isTableAliasDumplicate(com.dornemex.bos.util.BOSUuid id, String tableAlias)
    {
        DataSourceEntryInfo e = getDataTableByTableAlias(tableAlias);
        // Example: entry X with id a has alias "t"; asking with id a gives false because that is
        // X's own alias, while id b or a null id gives true.
        return e != null && (id == null || e.getId() == null || !id.equals(e.getId()));
    }

    /** The alias itself when no entry uses it, else the alias with the first free number appended. */
    public String getNoDumplicateTableAlias(String tableAlias)
    {
        String alias = tableAlias;
        // With "t" and "t1" already taken, "t" becomes "t1" and then "t2", and "t2" is returned;
        // the entry being renamed also counts as taken.
        for (int i = 1; getDataTableByTableAlias(alias) != null; i++) alias = tableAlias + i;
        return alias;
    }

    /** "FROM main m JOIN child c ON …" and a line end, tables in parent-before-child order (callers append "Where …" directly). */
    public String getFromSQL()
    {
        DataSourceEntryInfo main = getMainTable();
        if (main == null) {
            return "";
        }
        StringBuffer sql = new StringBuffer(" FROM ").append(main.toSQL());
        appendChildren(sql, main);
        return sql.append("\r\n").toString();
    }

    private void appendChildren(StringBuffer sql, DataSourceEntryInfo parent)
    {
        DataSourceEntryCollection children = parent.getChildren(getEntry());
        // Depth first: each child's whole subtree is written before the next sibling, so main A
        // with children B and C, where B has child D, gives A B D C.
        for (int i = 0; i < children.size(); i++) {
            sql.append(' ').append(children.get(i).toSQL());
            appendChildren(sql, children.get(i));
        }
    }

    /** The stored filter of the data source; an empty filter when none is set. */
    public FilterInfo getFilterInfo() throws BOSException
    {
        String filter = getFilterString();
        if (filter == null || filter.trim().length() == 0) {
            return new FilterInfo();
        }
        try {
            return new FilterInfo(filter);
        } catch (Exception e) {
            throw new BOSException(e);
        }
    }
}
