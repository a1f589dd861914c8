/*
 * Read-only contract for RentalContractEntryInfo on ICoreBillEntryBase: a single entry by
 * IObjectPK, by IObjectPK with a SelectorItemCollection, or by a String, and a
 * RentalContractEntryCollection by no argument, an EntityViewInfo or a String.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBillEntryBase;

public interface IRentalContractEntry extends ICoreBillEntryBase
{
    public RentalContractEntryInfo getRentalContractEntryInfo(IObjectPK pk) throws BOSException, EASBizException;
    public RentalContractEntryInfo getRentalContractEntryInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public RentalContractEntryInfo getRentalContractEntryInfo(String oql) throws BOSException, EASBizException;
    /**
     * Collection getters declare BOSException only; the single-entry getters above also declare
     * EASBizException.
     */
    public RentalContractEntryCollection getRentalContractEntryCollection() throws BOSException;
    public RentalContractEntryCollection getRentalContractEntryCollection(com.dornemex.bos.metadata.entity.EntityViewInfo view) throws BOSException;
    public RentalContractEntryCollection getRentalContractEntryCollection(String oql) throws BOSException;
}
