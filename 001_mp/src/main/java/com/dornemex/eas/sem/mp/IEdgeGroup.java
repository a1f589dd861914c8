/*
 * Declares the EdgeGroup contract on top of IDataBase. It offers single EdgeGroupInfo and
 * EdgeGroupCollection lookups by key, selector, view or OQL, plus checkEdge, a parameterless check
 * that returns a boolean.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.IDataBase;

public interface IEdgeGroup extends IDataBase
{
    public EdgeGroupInfo getEdgeGroupInfo(IObjectPK pk) throws BOSException, EASBizException;
    public EdgeGroupInfo getEdgeGroupInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public EdgeGroupInfo getEdgeGroupInfo(String oql) throws BOSException, EASBizException;
    public EdgeGroupCollection getEdgeGroupCollection() throws BOSException;
    public EdgeGroupCollection getEdgeGroupCollection(EntityViewInfo view) throws BOSException;
    public EdgeGroupCollection getEdgeGroupCollection(String oql) throws BOSException;
    /**
     * checkEdge takes no argument, so whatever it checks comes from data the implementation reads
     * itself. It declares only BOSException.
     */
    public boolean checkEdge() throws BOSException;
}
