/*
 * Read contract for AutoCreateKPISolution records, beyond what IDataBase declares. Single records
 * are read by key, by key plus selector, or by OQL. Collections are read unfiltered, by
 * EntityViewInfo, or by OQL.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.IDataBase;

public interface IAutoCreateKPISolution extends IDataBase
{
    /**
     * The single-record getters can throw EASBizException, while the collection getters below
     * declare only BOSException.
     */
    public AutoCreateKPISolutionInfo getAutoCreateKPISolutionInfo(IObjectPK pk) throws BOSException, EASBizException;
    public AutoCreateKPISolutionInfo getAutoCreateKPISolutionInfo(String oql) throws BOSException, EASBizException;
    public AutoCreateKPISolutionInfo getAutoCreateKPISolutionInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    /**
     * The no-argument form takes no selection argument at all.
     */
    public AutoCreateKPISolutionCollection getAutoCreateKPISolutionCollection() throws BOSException;
    public AutoCreateKPISolutionCollection getAutoCreateKPISolutionCollection(EntityViewInfo view) throws BOSException;
    public AutoCreateKPISolutionCollection getAutoCreateKPISolutionCollection(String oql) throws BOSException;
}
