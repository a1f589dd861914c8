// Stand-in for the platform's com.dornemex.bos.dao.query.IQueryExecutor.
package com.dornemex.bos.dao.query;

public interface IQueryExecutor
{
    void setObjectView(com.dornemex.bos.metadata.entity.EntityViewInfo view);
    com.dornemex.bos.metadata.entity.EntityViewInfo getObjectView();
    QueryExecutorOption option();
    int getRowCount() throws com.dornemex.bos.BOSException;
    com.dornemex.jdbc.rowset.IRowSet executeQuery() throws com.dornemex.bos.BOSException;
    com.dornemex.jdbc.rowset.IRowSet executeQuery(int start, int length) throws com.dornemex.bos.BOSException;
    String getSQL() throws com.dornemex.bos.BOSException;
    /** Opens the query for paged reading; the handle goes to doAllQueryTask. */
    String openQuery() throws com.dornemex.bos.BOSException;
    /** Reads rows start..start+length-1 of an opened query: the map holds them under "rowSet" (and their count under "rowCount"). */
    java.util.Map doAllQueryTask(String handle, int start, int length, Object option, boolean withCount) throws com.dornemex.bos.BOSException;
}
