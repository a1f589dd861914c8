/*
 * Declares read-only lookups on ICoreBillEntryBase for TaxPostEntryInfo rows, by key, key plus
 * selector or OQL, and as collections.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBillEntryBase;

public interface ITaxPostEntry extends ICoreBillEntryBase{
    /**
     * Single reads declare EASBizException too; the collection reads below declare only
     * BOSException.
     */
    public TaxPostEntryInfo getTaxPostEntryInfo(IObjectPK pk) throws BOSException, EASBizException;
    public TaxPostEntryInfo getTaxPostEntryInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public TaxPostEntryInfo getTaxPostEntryInfo(String oql) throws BOSException, EASBizException;
    /**
     * Collection reads take nothing, an EntityViewInfo or an OQL string.
     */
    public TaxPostEntryCollection getTaxPostEntryCollection() throws BOSException;
    public TaxPostEntryCollection getTaxPostEntryCollection(EntityViewInfo view) throws BOSException;
    public TaxPostEntryCollection getTaxPostEntryCollection(String oql) throws BOSException;
}
