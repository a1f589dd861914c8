/*
 * Declares read access to KPIComment records on top of IObjectBase rather than ICoreBase or
 * IDataBase. It covers one KPICommentInfo by key, key and selector, or OQL, and a
 * KPICommentCollection in full, by view, or by OQL.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.IObjectBase;

public interface IKPIComment extends IObjectBase
{
    /**
     * Single-record lookups also declare EASBizException.
     */
    public KPICommentInfo getKPICommentInfo(IObjectPK pk) throws BOSException, EASBizException;
    public KPICommentInfo getKPICommentInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public KPICommentInfo getKPICommentInfo(String oql) throws BOSException, EASBizException;
    public KPICommentCollection getKPICommentCollection() throws BOSException;
    public KPICommentCollection getKPICommentCollection(EntityViewInfo view) throws BOSException;
    public KPICommentCollection getKPICommentCollection(String oql) throws BOSException;
}
