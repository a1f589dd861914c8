/*
 * Declares standard data access for TaxSeparationEntryInfo records under IBillEntryBase: existence
 * checks, reads, inserts, full, partial and big-object updates, deletes, and key and collection
 * queries. Each operation is offered by key, by FilterInfo or by an oql string where it applies.
 * The exception pattern matches ITaxSeparation: updateBigObject and the collection getters declare
 * only BOSException, and the rest also declare EASBizException.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.IBillEntryBase;

public abstract interface ITaxSeparationEntry extends IBillEntryBase
{
    /**
     * The three exists overloads accept a key, a FilterInfo or an oql string, and each answers
     * with a boolean.
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    /**
     * The second overload takes a SelectorItemCollection that chooses which properties are loaded;
     * the third selects by an oql string instead of a key.
     */
    public TaxSeparationEntryInfo getTaxSeparationEntryInfo(IObjectPK pk) throws BOSException, EASBizException;
    public TaxSeparationEntryInfo getTaxSeparationEntryInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public TaxSeparationEntryInfo getTaxSeparationEntryInfo(String oql) throws BOSException, EASBizException;
    /**
     * This form returns the key of the new record, while the next one takes a caller-supplied key
     * and returns nothing.
     */
    public IObjectPK addnew(TaxSeparationEntryInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, TaxSeparationEntryInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, TaxSeparationEntryInfo model) throws BOSException, EASBizException;
    /**
     * Has no key parameter, so the entry to update can only be identified through model.
     */
    public void updatePartial(TaxSeparationEntryInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    public void updateBigObject(IObjectPK pk, TaxSeparationEntryInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    /**
     * Only this getPKList overload accepts a SorterItemCollection, so it is the one to use when
     * the order of the returned keys matters.
     */
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException;
    public TaxSeparationEntryCollection getTaxSeparationEntryCollection() throws BOSException;
    public TaxSeparationEntryCollection getTaxSeparationEntryCollection(EntityViewInfo view) throws BOSException;
    public TaxSeparationEntryCollection getTaxSeparationEntryCollection(String oql) throws BOSException;
    /**
     * The filter and oql deletes return an array of keys, while the key-array form returns
     * nothing.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException;    
}
