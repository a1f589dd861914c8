/*
 * Declares record operations for PropertyTaxInfo on top of ICoreBillBase, covering existence
 * checks, reads, inserts, full, partial and big-object updates, deletes, key listing and
 * collection queries. Existence checks and deletes take an IObjectPK, a FilterInfo or a String;
 * reads take an IObjectPK, optionally with a SelectorItemCollection, or a String. Writes and key
 * lookups declare EASBizException beside BOSException, except updateBigObject, which declares
 * BOSException alone, as do the collection getters.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBillBase;

public interface IPropertyTax extends ICoreBillBase
{
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public PropertyTaxInfo getPropertyTaxInfo(IObjectPK pk) throws BOSException, EASBizException;
    public PropertyTaxInfo getPropertyTaxInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public PropertyTaxInfo getPropertyTaxInfo(String oql) throws BOSException, EASBizException;
    public IObjectPK addnew(PropertyTaxInfo model) throws BOSException, EASBizException;
    /**
     * Takes the key from the caller and returns void, where the one-argument addnew above returns
     * the new IObjectPK.
     */
    public void addnew(IObjectPK pk, PropertyTaxInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, PropertyTaxInfo model) throws BOSException, EASBizException;
    public void updatePartial(PropertyTaxInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    public void updateBigObject(IObjectPK pk, PropertyTaxInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    public IObjectPK[] getPKList(FilterInfo filter, com.dornemex.bos.metadata.entity.SorterItemCollection sic) throws BOSException, EASBizException;
    public PropertyTaxCollection getPropertyTaxCollection() throws BOSException;
    public PropertyTaxCollection getPropertyTaxCollection(com.dornemex.bos.metadata.entity.EntityViewInfo view) throws BOSException;
    public PropertyTaxCollection getPropertyTaxCollection(String oql) throws BOSException;
    /**
     * These two return an IObjectPK array, while the key-array delete below returns void.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    public void delete(IObjectPK[] pk) throws BOSException, EASBizException;
}
