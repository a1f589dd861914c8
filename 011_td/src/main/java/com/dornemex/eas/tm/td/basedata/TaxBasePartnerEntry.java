/*
 * Client-side business object for partner entries. Each read method fetches the controller paired
 * with this object, passes the current context plus the caller's arguments, and returns the
 * controller's result unchanged. A single entry can be read by primary key, by primary key with a
 * field selector, or by an OQL string. A collection can be read whole, through an EntityViewInfo
 * filter and sort, or by OQL. A RemoteException from the controller is rewrapped as
 * EJBRemoteException, so callers only have to handle BOSException and EASBizException.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.DataBase;
import com.dornemex.eas.tm.td.basedata.app.TaxBasePartnerEntryController;

import java.rmi.RemoteException;

public class TaxBasePartnerEntry extends DataBase implements ITaxBasePartnerEntry{
	public TaxBasePartnerEntry(){
		super();
		// Both constructors register this instance under ITaxBasePartnerEntry, and any constructor
		// added later should do the same.
		registerInterface(ITaxBasePartnerEntry.class, this);
	}
	public TaxBasePartnerEntry(Context ctx){
		super(ctx);
		registerInterface(ITaxBasePartnerEntry.class, this);
	}
	public BOSObjectType getType(){
		// This is the same type string that TaxBasePartnerEntryFactory passes to BOSObjectFactory,
		// so the two must be kept in step.
		return new BOSObjectType("B94413B4");
	}
	private TaxBasePartnerEntryController getController()throws BOSException {
		// The cast assumes the framework pairs this object with a TaxBasePartnerEntryController;
		// the result of getBizController is not checked, so a mismatch surfaces as a
		// ClassCastException.
		return (TaxBasePartnerEntryController)getBizController();
	}
	/**
	 *获取单据实体(可根据pk获取)
	 *@param pk 单据Id
	 *@return TaxBasePartnerEntryInfo 单据实体类
	 */
	@Override
	public TaxBasePartnerEntryInfo getTaxBasePartnerEntryInfo(IObjectPK pk) throws BOSException, EASBizException{
		try {
			return getController().getTaxBasePartnerEntryInfo(getContext(), pk);
		}
		 catch (RemoteException err) {
			// Rewrapping keeps the checked RemoteException out of the interface signatures, and
			// every read method below repeats this pattern.
			throw new EJBRemoteException(err);
		}
	}
	/**
	 *获取单据实体 (可根据pk获取，带selector)
	 *@param pk 单据Id
	 *@return TaxBasePartnerEntryInfo 单据实体类
	 */
	@Override
	public TaxBasePartnerEntryInfo getTaxBasePartnerEntryInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException{
		try {
			return getController().getTaxBasePartnerEntryInfo(getContext(), pk, selector);
		}
		 catch (RemoteException err) {
			throw new EJBRemoteException(err);
		}
	}
	/**
	 *获取单据实体
	 *@param oql 取实体用的oql语句
	 *@return TaxBasePartnerEntryInfo 单据实体类
	 */
	@Override
	public TaxBasePartnerEntryInfo getTaxBasePartnerEntryInfo(String oql) throws BOSException, EASBizException{
		try {
			return getController().getTaxBasePartnerEntryInfo(getContext(), oql);
		}
		 catch (RemoteException err) {
			throw new EJBRemoteException(err);
		}
	}
	/**
	 *获取集合
	 *@return	TaxBasePartnerEntryCollection 单据集合类
	 */
	@Override
	public TaxBasePartnerEntryCollection getTaxBasePartnerEntryCollection() throws BOSException{
		try {
			return getController().getTaxBasePartnerEntryCollection(getContext());
		}
		 catch (RemoteException err) {
			throw new EJBRemoteException(err);
		}
	}
	/**
	 *获取集合
	 *@param view 过滤器和排序器
	 *@return TaxBasePartnerEntryCollection 单据集合类
	 */
	@Override
	public TaxBasePartnerEntryCollection getTaxBasePartnerEntryCollection(EntityViewInfo view) throws BOSException{
		try {
			return getController().getTaxBasePartnerEntryCollection(getContext(), view);
		}
		 catch (RemoteException err) {
			throw new EJBRemoteException(err);
		}
	}
	/**
	 *获取集合，通过oql
	 *@param oql 获取集合用的oql语句
	 *@return TaxBasePartnerEntryCollection 单据集合类
	 */
	@Override
	public TaxBasePartnerEntryCollection getTaxBasePartnerEntryCollection(String oql) throws BOSException{
		try {
			return getController().getTaxBasePartnerEntryCollection(getContext(), oql);
		}
		 catch (RemoteException err) {
			throw new EJBRemoteException(err);
		}
	}
}
