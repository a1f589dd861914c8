/*
 * Declares the EdgeParam contract over IDataBase, with lookups only. An EdgeParamInfo is fetched
 * by primary key, by key plus SelectorItemCollection, or by OQL, and an EdgeParamCollection in
 * full, by EntityViewInfo, or by OQL.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.IDataBase;

public interface IEdgeParam extends IDataBase
{
    /**
     * Lookups of one record declare EASBizException in addition to BOSException.
     */
    public EdgeParamInfo getEdgeParamInfo(IObjectPK pk) throws BOSException, EASBizException;
    public EdgeParamInfo getEdgeParamInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public EdgeParamInfo getEdgeParamInfo(String oql) throws BOSException, EASBizException;
    public EdgeParamCollection getEdgeParamCollection() throws BOSException;
    public EdgeParamCollection getEdgeParamCollection(EntityViewInfo view) throws BOSException;
    public EdgeParamCollection getEdgeParamCollection(String oql) throws BOSException;
}
