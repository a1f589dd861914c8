/*
 * Declares read access to DeedTaxInfo records over ICoreBillBase: collections in full, by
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

public interface IDeedTax extends ICoreBillBase
{
    public DeedTaxCollection getDeedTaxCollection() throws BOSException;
    public DeedTaxCollection getDeedTaxCollection(EntityViewInfo view) throws BOSException;
    public DeedTaxCollection getDeedTaxCollection(String oql) throws BOSException;
    /**
     * The single-record reads also declare EASBizException.
     */
    public DeedTaxInfo getDeedTaxInfo(IObjectPK pk) throws BOSException, EASBizException;
    public DeedTaxInfo getDeedTaxInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public DeedTaxInfo getDeedTaxInfo(String oql) throws BOSException, EASBizException;
}
