/*
 * Declares data-access operations for interface log records, typed to TePwyLogInfo and
 * TePwyLogCollection, with lookups by primary key, FilterInfo or OQL string. Beyond the CRUD set
 * shared with the area and service interfaces, it adds three log-handling calls. One takes a
 * single IObjectValue, and two take a List plus an int paramType.
 */
package com.dornemex.eas.tm.td.directdeclare;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.IDataBase;

import java.util.List;
import java.util.Map;

public interface ITePwyLog extends IDataBase
{
    /**
     * The exists, get, addnew, update and delete shapes match ITeArea, typed here to TePwyLogInfo.
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public TePwyLogInfo getTePwyLogInfo(IObjectPK pk) throws BOSException, EASBizException;
    public TePwyLogInfo getTePwyLogInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public TePwyLogInfo getTePwyLogInfo(String oql) throws BOSException, EASBizException;
    public IObjectPK addnew(TePwyLogInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, TePwyLogInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, TePwyLogInfo model) throws BOSException, EASBizException;
    public void updatePartial(TePwyLogInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    public void updateBigObject(IObjectPK pk, TePwyLogInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException;
    public TePwyLogCollection getTePwyLogCollection() throws BOSException;
    public TePwyLogCollection getTePwyLogCollection(EntityViewInfo view) throws BOSException;
    public TePwyLogCollection getTePwyLogCollection(String oql) throws BOSException;
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException;
    /**
     * addLog2Queue takes the general IObjectValue type rather than TePwyLogInfo, so its declared
     * type does not restrict it to log entries.
     */
    public void addLog2Queue(IObjectValue log) throws BOSException, EASBizException;
    /**
     * doAction and buildLogParam share the int paramType argument. doAction takes a list named
     * logList and buildLogParam one named pkList, and only buildLogParam returns a Map.
     */
    public void doAction(List logList, int paramType) throws BOSException, EASBizException;
    public Map buildLogParam(List pkList, int paramType) throws BOSException, EASBizException;
}
