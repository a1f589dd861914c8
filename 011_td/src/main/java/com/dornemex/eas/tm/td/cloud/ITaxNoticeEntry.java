/*
 * Declares read-only access on ICoreBillEntryBase to TaxNoticeEntryInfo rows, the entry side of
 * notices. It adds lookups by key, key plus selector or OQL, and collection reads.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBillEntryBase;

public interface ITaxNoticeEntry extends ICoreBillEntryBase{
    /**
     * Single reads throw EASBizException as well as BOSException; the collection reads below throw
     * only BOSException.
     */
    public TaxNoticeEntryInfo getTaxNoticeEntryInfo(IObjectPK pk) throws BOSException, EASBizException;
    public TaxNoticeEntryInfo getTaxNoticeEntryInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public TaxNoticeEntryInfo getTaxNoticeEntryInfo(String oql) throws BOSException, EASBizException;
    public TaxNoticeEntryCollection getTaxNoticeEntryCollection() throws BOSException;
    public TaxNoticeEntryCollection getTaxNoticeEntryCollection(EntityViewInfo view) throws BOSException;
    public TaxNoticeEntryCollection getTaxNoticeEntryCollection(String oql) throws BOSException;
}
