/*
 * Adds read-only lookups for IncomeTaxNEntry to ICoreBillEntryBase. A single entry comes by key,
 * by key with a selector, or by OQL, and a collection by nothing, a view or OQL. No write
 * operations are declared.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBillEntryBase;

public interface IIncomeTaxNEntry extends ICoreBillEntryBase
{
    public IncomeTaxNEntryInfo getIncomeTaxNEntryInfo(IObjectPK pk) throws BOSException, EASBizException;
    public IncomeTaxNEntryInfo getIncomeTaxNEntryInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public IncomeTaxNEntryInfo getIncomeTaxNEntryInfo(String oql) throws BOSException, EASBizException;
    /**
     * Collection getters declare only BOSException, unlike the single-entry getters above.
     */
    public IncomeTaxNEntryCollection getIncomeTaxNEntryCollection() throws BOSException;
    public IncomeTaxNEntryCollection getIncomeTaxNEntryCollection(EntityViewInfo view) throws BOSException;
    public IncomeTaxNEntryCollection getIncomeTaxNEntryCollection(String oql) throws BOSException;
}
