// Stand-in for the platform's com.dornemex.bos.dao.query.QueryExecutorOption.
package com.dornemex.bos.dao.query;

public class QueryExecutorOption
{
    /** Options of a query run (kept; the stand-in query honours none of them specially). */
    public boolean isIgnoreOrder, isAutoTranslateBoolean, isAutoTranslateEnum, isIgnorePermissionCheck, isAutoIgnoreZero;
}
