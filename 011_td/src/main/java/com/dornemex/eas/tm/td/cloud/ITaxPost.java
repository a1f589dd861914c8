/*
 * Declares the tax post bill service on ICoreBillBase. It reads TaxPostInfo and TaxPostCollection
 * by key, selector, view or OQL, and has one write that adds an entry to the bill named by a key.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBillBase;

import java.util.Map;

public interface ITaxPost extends ICoreBillBase{
    public TaxPostCollection getTaxPostCollection() throws BOSException;
    public TaxPostCollection getTaxPostCollection(EntityViewInfo view) throws BOSException;
    public TaxPostCollection getTaxPostCollection(String oql) throws BOSException;
    public TaxPostInfo getTaxPostInfo(IObjectPK pk) throws BOSException, EASBizException;
    public TaxPostInfo getTaxPostInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public TaxPostInfo getTaxPostInfo(String oql) throws BOSException, EASBizException;
    /**
     * The entry arrives as a raw Map rather than a TaxPostEntryInfo, so its keys are agreed
     * between caller and implementation.
     */
    public void addEntry(IObjectPK pk, Map entry) throws BOSException, EASBizException;
}
