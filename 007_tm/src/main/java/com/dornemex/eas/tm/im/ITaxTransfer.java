/*
 * Declares the service contract for TaxTransferInfo bills under IBillBase. It combines the
 * standard existence, read, insert, update, delete and query methods with an audit pair and a
 * batch reverse-save operation. The audit pair receives a key together with a CoreBaseInfo model,
 * and batchReverseSave takes parallel inputs: an IObjectPK array, a CoreBillBaseCollection, a
 * BOTBillOperStateEnum operation state and a BOTRelationCollection. updateBigObject and the
 * collection getters declare only BOSException; every other method also declares EASBizException.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.bot.BOTRelationCollection;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.base.botp.BOTBillOperStateEnum;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.framework.CoreBillBaseCollection;
import com.dornemex.eas.framework.IBillBase;

public abstract interface ITaxTransfer extends IBillBase
{
	public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
	public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
	public boolean exists(String oql) throws BOSException, EASBizException;
	/**
	 * Reads accept a key, a key plus a SelectorItemCollection, or an oql string.
	 */
	public TaxTransferInfo getTaxTransferInfo(IObjectPK pk) throws BOSException, EASBizException;
	public TaxTransferInfo getTaxTransferInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
	public TaxTransferInfo getTaxTransferInfo(String oql) throws BOSException, EASBizException;
	/**
	 * This insert form returns the new key, while the next one takes a caller-supplied key and
	 * returns nothing.
	 */
	public IObjectPK addnew(TaxTransferInfo model) throws BOSException, EASBizException;
	public void addnew(IObjectPK pk, TaxTransferInfo model) throws BOSException, EASBizException;
	public void update(IObjectPK pk, TaxTransferInfo model) throws BOSException, EASBizException;
	/**
	 * No key is passed, so the bill to update can only be identified through model.
	 */
	public void updatePartial(TaxTransferInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
	public void updateBigObject(IObjectPK pk, TaxTransferInfo model) throws BOSException;
	public void delete(IObjectPK pk) throws BOSException, EASBizException;
	public IObjectPK[] getPKList() throws BOSException, EASBizException;
	public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
	/**
	 * Only this getPKList overload accepts a SorterItemCollection, so use it when key order
	 * matters.
	 */
	public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException;
	public TaxTransferCollection getTaxTransferCollection() throws BOSException;
	public TaxTransferCollection getTaxTransferCollection(EntityViewInfo view) throws BOSException;
	public TaxTransferCollection getTaxTransferCollection(String oql) throws BOSException;
	/**
	 * The filter and oql deletes return key arrays, while the key-array form returns nothing.
	 */
	public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
	public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
	public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException;
    /**
     * The model parameter is typed as CoreBaseInfo rather than TaxTransferInfo, so the signature
     * does not restrict the model to a TaxTransferInfo.
     */
    public void passAudit(IObjectPK pk,CoreBaseInfo model) throws BOSException, EASBizException;
    /**
     * Mirrors passAudit with the same key and CoreBaseInfo parameters and returns nothing.
     */
    public void unpassAudit(IObjectPK pk,CoreBaseInfo model) throws BOSException, EASBizException;
    /**
     * 批量反写保存
     * 
     * @param pks
     * @param cols
     * @param operState
     * @param relations
     * @throws BOSException
     * @throws EASBizException
     */
    public void batchReverseSave(IObjectPK[] pks, CoreBillBaseCollection cols,
		BOTBillOperStateEnum operState, BOTRelationCollection relations)
		throws BOSException, EASBizException;

}
