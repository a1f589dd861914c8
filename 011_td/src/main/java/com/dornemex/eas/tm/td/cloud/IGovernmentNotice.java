/*
 * Declares read access to GovernmentNoticeInfo records over ICoreBillBase: collections in full, by
 * EntityViewInfo or by OQL string, and single records by key, key with SelectorItemCollection, or
 * OQL.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBillBase;

public interface IGovernmentNotice extends ICoreBillBase
{
    public GovernmentNoticeCollection getGovernmentNoticeCollection() throws BOSException;
    public GovernmentNoticeCollection getGovernmentNoticeCollection(EntityViewInfo view) throws BOSException;
    public GovernmentNoticeCollection getGovernmentNoticeCollection(String oql) throws BOSException;
    /**
     * Unlike the collection reads, these single-record reads declare EASBizException too.
     */
    public GovernmentNoticeInfo getGovernmentNoticeInfo(IObjectPK pk) throws BOSException, EASBizException;
    public GovernmentNoticeInfo getGovernmentNoticeInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public GovernmentNoticeInfo getGovernmentNoticeInfo(String oql) throws BOSException, EASBizException;
}
