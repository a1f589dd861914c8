/*
 * Declares the solution-manager facade: column lookup for a table name, record counting and
 * listing driven by parameter maps, removal of old data for a solution number and main table id, a
 * blob update keyed by table name, and a byte-array encode and decode pair. Every method may throw
 * BOSException or EASBizException.
 */
package com.dornemex.eas.tm.td.solutionmgr;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.framework.IBizCtrl;
import com.dornemex.eas.common.EASBizException;

import java.util.Map;

public interface ISolutionMgrFacade extends IBizCtrl
{
    public Object[] getColunmsByTable(String tableName) throws BOSException, EASBizException;

    public Map getRecordCount(Map map) throws BOSException, EASBizException;

    public Map getRecordList(Map map) throws BOSException, EASBizException;

    public void deleteOldData(String solutionMgrNumber, String mainTblId) throws BOSException, EASBizException;

    public void updateBlob(String tblName, Map map) throws BOSException, EASBizException;

    public byte[] encodeFileOS(byte[] bytes) throws BOSException, EASBizException;

    public byte[] decodeFileOS(byte[] bytes) throws BOSException, EASBizException;

}
