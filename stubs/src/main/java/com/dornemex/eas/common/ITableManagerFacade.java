// Stand-in for the platform's com.dornemex.eas.common.ITableManagerFacade.
package com.dornemex.eas.common;

/** Hands out names of work tables and creates them. */
public interface ITableManagerFacade
{
    String getTableName(String key) throws com.dornemex.bos.BOSException;
    void releaseTableName(String table) throws com.dornemex.bos.BOSException;
    void createTempTable(String createSql) throws com.dornemex.bos.BOSException;
}
