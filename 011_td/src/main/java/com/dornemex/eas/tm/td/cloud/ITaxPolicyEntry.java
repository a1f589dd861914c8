/*
 * Declares lookups on ICoreBillEntryBase for TaxPolicyEntryInfo rows. It returns one row by key,
 * key plus selector or OQL, or a TaxPolicyEntryCollection with no filter, an EntityViewInfo or an
 * OQL string.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBillEntryBase;

public interface ITaxPolicyEntry extends ICoreBillEntryBase{
    /**
     * Single-row reads may throw EASBizException besides BOSException.
     */
    public TaxPolicyEntryInfo getTaxPolicyEntryInfo(IObjectPK pk) throws BOSException, EASBizException;
    public TaxPolicyEntryInfo getTaxPolicyEntryInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public TaxPolicyEntryInfo getTaxPolicyEntryInfo(String oql) throws BOSException, EASBizException;
    /**
     * The no-argument collection read takes no filter argument.
     */
    public TaxPolicyEntryCollection getTaxPolicyEntryCollection() throws BOSException;
    public TaxPolicyEntryCollection getTaxPolicyEntryCollection(EntityViewInfo view) throws BOSException;
    public TaxPolicyEntryCollection getTaxPolicyEntryCollection(String oql) throws BOSException;
}
