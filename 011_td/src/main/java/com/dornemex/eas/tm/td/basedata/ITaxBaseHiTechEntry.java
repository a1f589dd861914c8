/*
 * Declares only lookups for TaxBaseHiTechEntryInfo on top of IDataBase: a single record by
 * IObjectPK, by key plus a SelectorItemCollection, or by OQL string, and a
 * TaxBaseHiTechEntryCollection for all rows, an EntityViewInfo or an OQL string.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.IDataBase;

public interface ITaxBaseHiTechEntry extends IDataBase
{
    public TaxBaseHiTechEntryInfo getTaxBaseHiTechEntryInfo(IObjectPK pk) throws BOSException, EASBizException;
    public TaxBaseHiTechEntryInfo getTaxBaseHiTechEntryInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public TaxBaseHiTechEntryInfo getTaxBaseHiTechEntryInfo(String oql) throws BOSException, EASBizException;
    public TaxBaseHiTechEntryCollection getTaxBaseHiTechEntryCollection() throws BOSException;
    public TaxBaseHiTechEntryCollection getTaxBaseHiTechEntryCollection(EntityViewInfo view) throws BOSException;
    public TaxBaseHiTechEntryCollection getTaxBaseHiTechEntryCollection(String oql) throws BOSException;
}
