/*
 * Declares full persistence for TaxEntBasicLicenseInfo bills on ICoreBillBase: existence checks,
 * single and bulk reads, inserts, full, partial and large-object updates, and deletes. Reads,
 * existence checks and deletes accept the same ways of picking rows: key, FilterInfo or OQL
 * string. A caller can therefore test a FilterInfo with exists or getPKList before passing that
 * same filter to delete.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBillBase;

public interface ITaxEntBasicLicense extends ICoreBillBase{
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public TaxEntBasicLicenseInfo getTaxEntBasicLicenseInfo(IObjectPK pk) throws BOSException, EASBizException;
    public TaxEntBasicLicenseInfo getTaxEntBasicLicenseInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public TaxEntBasicLicenseInfo getTaxEntBasicLicenseInfo(String oql) throws BOSException, EASBizException;
    /**
     * One addnew returns the newly assigned key; the other stores the model under a key the caller
     * supplies and returns nothing.
     */
    public IObjectPK addnew(TaxEntBasicLicenseInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, TaxEntBasicLicenseInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, TaxEntBasicLicenseInfo model) throws BOSException, EASBizException;
    /**
     * Writes only the properties named by the selector, whereas update takes a key and the whole
     * model.
     */
    public void updatePartial(TaxEntBasicLicenseInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    /**
     * Unlike update, this declares only BOSException, so callers need not catch EASBizException
     * here.
     */
    public void updateBigObject(IObjectPK pk, TaxEntBasicLicenseInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sii) throws BOSException, EASBizException;
    public TaxEntBasicLicenseCollection getTaxEntBasicLicenseCollection() throws BOSException;
    public TaxEntBasicLicenseCollection getTaxEntBasicLicenseCollection(EntityViewInfo view) throws BOSException;
    public TaxEntBasicLicenseCollection getTaxEntBasicLicenseCollection(String oql) throws BOSException;
    /**
     * Filter and OQL deletes return the keys of the removed rows; the key-array delete at the end
     * returns nothing.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    public void delete(IObjectPK[] pk) throws BOSException, EASBizException;
}
