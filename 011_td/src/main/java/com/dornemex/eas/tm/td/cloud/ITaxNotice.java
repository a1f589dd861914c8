/*
 * Declares the tax notice bill service on ICoreBillBase. It reads TaxNoticeInfo by key, selector
 * or OQL and TaxNoticeCollection by view or OQL, and adds two pairs of state actions on a single
 * bill key.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBillBase;

public interface ITaxNotice extends ICoreBillBase{
    public TaxNoticeCollection getTaxNoticeCollection() throws BOSException;
    public TaxNoticeCollection getTaxNoticeCollection(EntityViewInfo view) throws BOSException;
    public TaxNoticeCollection getTaxNoticeCollection(String oql) throws BOSException;
    public TaxNoticeInfo getTaxNoticeInfo(IObjectPK pk) throws BOSException, EASBizException;
    public TaxNoticeInfo getTaxNoticeInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public TaxNoticeInfo getTaxNoticeInfo(String oql) throws BOSException, EASBizException;
    /**
     * cancelPublish reverses publish; both take one key and return void.
     */
    public void publish(IObjectPK pk)throws BOSException, EASBizException;
    public void cancelPublish(IObjectPK pk)throws BOSException, EASBizException;
    /**
     * cancelSetTop reverses setTop, again with one key per call.
     */
    public void setTop(IObjectPK pk)throws BOSException, EASBizException;
    public void cancelSetTop(IObjectPK pk)throws BOSException, EASBizException;
}
