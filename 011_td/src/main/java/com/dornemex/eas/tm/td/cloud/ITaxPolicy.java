/*
 * Declares the tax policy bill service on ICoreBillBase, with the same shape as ITaxNotice. It
 * reads TaxPolicyInfo and TaxPolicyCollection by key, selector, view or OQL, and adds publish and
 * top-flag actions on one bill key.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBillBase;

public interface ITaxPolicy extends ICoreBillBase{
    public TaxPolicyCollection getTaxPolicyCollection() throws BOSException;
    public TaxPolicyCollection getTaxPolicyCollection(EntityViewInfo view) throws BOSException;
    public TaxPolicyCollection getTaxPolicyCollection(String oql) throws BOSException;
    public TaxPolicyInfo getTaxPolicyInfo(IObjectPK pk) throws BOSException, EASBizException;
    public TaxPolicyInfo getTaxPolicyInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public TaxPolicyInfo getTaxPolicyInfo(String oql) throws BOSException, EASBizException;
    /**
     * cancelPublish undoes publish; each acts on a single key and returns nothing, so failures
     * surface only as exceptions.
     */
    public void publish(IObjectPK pk)throws BOSException, EASBizException;
    public void cancelPublish(IObjectPK pk)throws BOSException, EASBizException;
    /**
     * cancelSetTop undoes setTop for the same key.
     */
    public void setTop(IObjectPK pk)throws BOSException, EASBizException;
    public void cancelSetTop(IObjectPK pk)throws BOSException, EASBizException;
}
