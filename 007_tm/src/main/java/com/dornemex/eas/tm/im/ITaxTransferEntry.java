package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.IBillEntryBase;

/**
 * Declares standard data access for TaxTransferEntryInfo records under IBillEntryBase: existence
 * checks, reads, inserts, full, partial and big-object updates, deletes, and key and collection
 * queries. Each is offered by key, by FilterInfo or by an oql string where it applies.
 * updateBigObject and the three collection getters declare only BOSException; every other method
 * also declares EASBizException.
 */
public abstract interface ITaxTransferEntry extends IBillEntryBase
{
	/**
	 * Each exists overload answers with a boolean, whether given a key, a FilterInfo or an oql
	 * string.
	 */
	public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
	public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
	public boolean exists(String oql) throws BOSException, EASBizException;
	/**
	 * The selector overload limits the properties loaded; the oql overload selects without a key.
	 */
	public TaxTransferEntryInfo getTaxTransferEntryInfo(IObjectPK pk) throws BOSException, EASBizException;
	public TaxTransferEntryInfo getTaxTransferEntryInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
	public TaxTransferEntryInfo getTaxTransferEntryInfo(String oql) throws BOSException, EASBizException;
	/**
	 * Returns the key of the new entry; the overload below takes the key from the caller.
	 */
	public IObjectPK addnew(TaxTransferEntryInfo model) throws BOSException, EASBizException;
	public void addnew(IObjectPK pk, TaxTransferEntryInfo model) throws BOSException, EASBizException;
	public void update(IObjectPK pk, TaxTransferEntryInfo model) throws BOSException, EASBizException;
	/**
	 * Takes no key, so the entry to update can only be identified through model.
	 */
	public void updatePartial(TaxTransferEntryInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
	public void updateBigObject(IObjectPK pk, TaxTransferEntryInfo model) throws BOSException;
	public void delete(IObjectPK pk) throws BOSException, EASBizException;
	public IObjectPK[] getPKList() throws BOSException, EASBizException;
	public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
	/**
	 * Only this overload takes a SorterItemCollection that orders the returned keys.
	 */
	public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException;
	public TaxTransferEntryCollection getTaxTransferEntryCollection() throws BOSException;
	public TaxTransferEntryCollection getTaxTransferEntryCollection(EntityViewInfo view) throws BOSException;
	public TaxTransferEntryCollection getTaxTransferEntryCollection(String oql) throws BOSException;
	/**
	 * The filter and oql deletes return key arrays; the array overload returns nothing.
	 */
	public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
	public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
	public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException;
}
