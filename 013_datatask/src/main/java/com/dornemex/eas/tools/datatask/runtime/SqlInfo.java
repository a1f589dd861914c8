/*
 * Pairs one SQL text and its bind parameters with the import record it was built from, so a
 * failure can be reported against that record.
 */
package com.dornemex.eas.tools.datatask.runtime;

import com.dornemex.eas.tools.datatask.record.IRecord;

import java.io.Serializable;

/**
 * One SQL statement built from an import record, with its parameters (null for a plain statement)
 * and the record it came from, so errors can be logged against the record's row.
 */
public class SqlInfo implements Serializable
{
    private static final long serialVersionUID = 1L;
    private String sql;
    private Object[] params;
    /**
     * transient, so only sql and params are serialized; on a deserialized copy getRecord returns
     * null, and error reporting has to allow for a missing record.
     */
    private transient IRecord record;

    public SqlInfo()
    {
    }
    public SqlInfo(String sql, Object[] params)
    {
        this.sql = sql;
        this.params = params;
    }
    public String getSql()
    {
        return sql;
    }
    public void setSql(String sql)
    {
        this.sql = sql;
    }
    public Object[] getParams()
    {
        return params;
    }
    public void setParams(Object[] params)
    {
        this.params = params;
    }
    public IRecord getRecord()
    {
        return record;
    }
    public void setRecord(IRecord record)
    {
        this.record = record;
    }
}
