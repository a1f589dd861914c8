/*
 * Adds read-only lookups for GovernmentNoticeEntry to ICoreBillEntryBase. A single entry can be
 * fetched by key, by key with a selector, or by OQL, and collections by nothing, a view or OQL. No
 * create, update or delete methods are declared here.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBillEntryBase;

public interface IGovernmentNoticeEntry extends ICoreBillEntryBase
{
    public GovernmentNoticeEntryInfo getGovernmentNoticeEntryInfo(IObjectPK pk) throws BOSException, EASBizException;
    public GovernmentNoticeEntryInfo getGovernmentNoticeEntryInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public GovernmentNoticeEntryInfo getGovernmentNoticeEntryInfo(String oql) throws BOSException, EASBizException;
    public GovernmentNoticeEntryCollection getGovernmentNoticeEntryCollection() throws BOSException;
    /**
     * The argument is an EntityViewInfo rather than OQL text. The String overload below is the one
     * that takes OQL.
     */
    public GovernmentNoticeEntryCollection getGovernmentNoticeEntryCollection(EntityViewInfo oql) throws BOSException;
    public GovernmentNoticeEntryCollection getGovernmentNoticeEntryCollection(String oql) throws BOSException;
}
