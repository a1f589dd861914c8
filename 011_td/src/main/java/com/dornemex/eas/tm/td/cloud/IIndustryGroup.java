/*
 * Adds read-only IndustryGroup lookups to IDataBase: single records by key, by key with a
 * selector, or by OQL, and collections by nothing, a view or OQL. The single-record getters
 * declare EASBizException, while the collection getters declare only BOSException.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.IDataBase;

public interface IIndustryGroup extends IDataBase
{
    public IndustryGroupInfo getIndustryGroupInfo(IObjectPK pk) throws BOSException, EASBizException;
    public IndustryGroupInfo getIndustryGroupInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public IndustryGroupInfo getIndustryGroupInfo(String oql) throws BOSException, EASBizException;
    public IndustryGroupCollection getIndustryGroupCollection() throws BOSException;
    public IndustryGroupCollection getIndustryGroupCollection(EntityViewInfo view) throws BOSException;
    public IndustryGroupCollection getIndustryGroupCollection(String oql) throws BOSException;
}
