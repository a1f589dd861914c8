/*
 * Adds read-only IncomeTaxN lookups to ICoreBillBase: collections by nothing, a view or OQL, and
 * single records by key, by key with a selector, or by OQL. No write methods are declared here.
 * The collection getters throw only BOSException, while the single-record getters also declare
 * EASBizException.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBillBase;

public interface IIncomeTaxN extends ICoreBillBase
{
    public IncomeTaxNCollection getIncomeTaxNCollection() throws BOSException;
    public IncomeTaxNCollection getIncomeTaxNCollection(EntityViewInfo view) throws BOSException;
    public IncomeTaxNCollection getIncomeTaxNCollection(String oql) throws BOSException;
    public IncomeTaxNInfo getIncomeTaxNInfo(IObjectPK pk) throws BOSException, EASBizException;
    public IncomeTaxNInfo getIncomeTaxNInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public IncomeTaxNInfo getIncomeTaxNInfo(String oql) throws BOSException, EASBizException;
}
