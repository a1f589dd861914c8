/*
 * Declares the read operations for TaxBaseBranchEntryInfo records: one record by primary key, by
 * key with a selector, or by a query string, and a collection of them unfiltered, through an
 * EntityViewInfo, or by query string.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.IDataBase;

public interface ITaxBaseBranchEntry extends IDataBase
{
    public TaxBaseBranchEntryInfo getTaxBaseBranchEntryInfo(IObjectPK pk) throws BOSException, EASBizException;
    public TaxBaseBranchEntryInfo getTaxBaseBranchEntryInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public TaxBaseBranchEntryInfo getTaxBaseBranchEntryInfo(String oql) throws BOSException, EASBizException;
    /**
     * Collection lookups declare only BOSException, while the single-record lookups also declare
     * EASBizException.
     */
    public TaxBaseBranchEntryCollection getTaxBaseBranchEntryCollection() throws BOSException;
    public TaxBaseBranchEntryCollection getTaxBaseBranchEntryCollection(EntityViewInfo view) throws BOSException;
    public TaxBaseBranchEntryCollection getTaxBaseBranchEntryCollection(String oql) throws BOSException;
}
