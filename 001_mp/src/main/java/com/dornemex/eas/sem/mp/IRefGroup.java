/*
 * Declares how RefGroupInfo records are read: one at a time by key, by key with a selector or by
 * query string, or as a collection in three forms. It adds operations that copy data using an org
 * map, test whether a record is referenced, and insert into or delete from KPI data.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.IDataBase;
import java.util.HashMap;

public interface IRefGroup extends IDataBase
{
    public RefGroupInfo getRefGroupInfo(IObjectPK pk) throws BOSException, EASBizException;
    public RefGroupInfo getRefGroupInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public RefGroupInfo getRefGroupInfo(String oql) throws BOSException, EASBizException;
    public RefGroupCollection getRefGroupCollection() throws BOSException;
    public RefGroupCollection getRefGroupCollection(EntityViewInfo view) throws BOSException;
    public RefGroupCollection getRefGroupCollection(String oql) throws BOSException;
    /**
     * Takes an array of keys together with a raw HashMap, so the signature fixes neither the key
     * type nor the value type of the map.
     */
    public void importDataFromParent(IObjectPK[] pk, HashMap orgMap) throws BOSException, EASBizException;
    public boolean isRefed(IObjectValue model) throws BOSException, EASBizException;
    public void insertNewDataToKPI(IObjectValue kpiMode) throws BOSException, EASBizException;
    public void deleteDataFromKPI(IObjectValue mode) throws BOSException, EASBizException;
}
