/*
 * Declares standard data access for TaxSeparationSchemeInfo records as an IBillBase: existence
 * checks, reads, inserts, updates, deletes, and key and collection queries, each offered by key,
 * by FilterInfo or by an oql string where it applies. Like the separation interfaces,
 * updateBigObject and the collection getters declare only BOSException, and every other method
 * also declares EASBizException.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.IBillBase;

public abstract interface ITaxSeparationScheme extends IBillBase
{
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    /**
     * Reads take a key, a key plus a SelectorItemCollection that limits the properties loaded, or
     * an oql string.
     */
    public TaxSeparationSchemeInfo getTaxSeparationSchemeInfo(IObjectPK pk) throws BOSException, EASBizException;
    public TaxSeparationSchemeInfo getTaxSeparationSchemeInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public TaxSeparationSchemeInfo getTaxSeparationSchemeInfo(String oql) throws BOSException, EASBizException;
    /**
     * Returns the key of the new record; the overload below takes the key from the caller instead.
     */
    public IObjectPK addnew(TaxSeparationSchemeInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, TaxSeparationSchemeInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, TaxSeparationSchemeInfo model) throws BOSException, EASBizException;
    /**
     * Has no key parameter, so the target record can only be identified through model, while
     * selector names the properties written.
     */
    public void updatePartial(TaxSeparationSchemeInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    public void updateBigObject(IObjectPK pk, TaxSeparationSchemeInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    /**
     * Only this getPKList overload takes a SorterItemCollection, so it is the one to use for
     * ordered keys.
     */
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException;
    public TaxSeparationSchemeCollection getTaxSeparationSchemeCollection() throws BOSException;
    public TaxSeparationSchemeCollection getTaxSeparationSchemeCollection(EntityViewInfo view) throws BOSException;
    public TaxSeparationSchemeCollection getTaxSeparationSchemeCollection(String oql) throws BOSException;
    /**
     * The filter and oql forms return arrays of keys; the key-array form returns nothing.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException;    
}
