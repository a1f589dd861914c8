/*
 * Declares the service contract for UsedCarInvoiceReqInfo bills under IVehicleInvoiceReqBase.
 * Besides the standard existence, read, insert, update, delete and query methods, it adds an audit
 * and unaudit pair, an entry-adjustment call, and three check methods that take an oql string and
 * return no value, one each before copy, entry adjustment and edit. updateBigObject and the
 * collection getters declare only BOSException; every other method also declares EASBizException.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.tm.im.common.IVehicleInvoiceReqBase;

public abstract interface IUsedCarInvoiceReq extends IVehicleInvoiceReqBase
{
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    /**
     * Reads accept a key, a key with a SelectorItemCollection, or an oql string.
     */
    public UsedCarInvoiceReqInfo getUsedCarInvoiceReqInfo(IObjectPK pk) throws BOSException, EASBizException;
    public UsedCarInvoiceReqInfo getUsedCarInvoiceReqInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public UsedCarInvoiceReqInfo getUsedCarInvoiceReqInfo(String oql) throws BOSException, EASBizException;
    /**
     * This insert returns the new key, while the next overload takes the key from the caller and
     * returns nothing.
     */
    public IObjectPK addnew(UsedCarInvoiceReqInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, UsedCarInvoiceReqInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, UsedCarInvoiceReqInfo model) throws BOSException, EASBizException;
    /**
     * No key is passed, so the bill to update can only be identified through model.
     */
    public void updatePartial(UsedCarInvoiceReqInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    public void updateBigObject(IObjectPK pk, UsedCarInvoiceReqInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    /**
     * Only this getPKList overload accepts a sorter, so use it when the order of keys matters.
     */
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException;
    public UsedCarInvoiceReqCollection getUsedCarInvoiceReqCollection() throws BOSException;
    public UsedCarInvoiceReqCollection getUsedCarInvoiceReqCollection(EntityViewInfo view) throws BOSException;
    public UsedCarInvoiceReqCollection getUsedCarInvoiceReqCollection(String oql) throws BOSException;
    /**
     * The filter and oql deletes return key arrays; the key-array delete returns nothing.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException;    
    /**
     * Both audit calls take a key plus a model typed as CoreBaseInfo, so the signature does not
     * restrict the model to a UsedCarInvoiceReqInfo.
     */
    public void audit(IObjectPK pk,CoreBaseInfo model) throws BOSException, EASBizException;
    public void unAudit(IObjectPK pk,CoreBaseInfo model) throws BOSException, EASBizException;
	/**
	 * The check methods return no value, so any objection must reach the caller as one of the
	 * declared exceptions.
	 */
	public void checkBeforeCopy(String oql) throws BOSException, EASBizException;
	/**
	 * Shares its key and CoreBaseInfo parameter shape with audit and unAudit.
	 */
	public void adjustEntries(IObjectPK pk,CoreBaseInfo model) throws BOSException, EASBizException;
	/**
	 * Pairs with adjustEntries by name only; nothing in the interface forces callers to run this
	 * check first.
	 */
	public void checkBeforeAdjustEntries(String oql) throws BOSException, EASBizException;
	/**
	 * Selects its target with an oql string rather than a key, like the other two checks.
	 */
	public void checkBeforeEdit(String oql) throws BOSException, EASBizException;
}
