/*
 * Client-side proxy implementing ITaxPost. It reads one record by primary key, selector or OQL,
 * and reads collections with no arguments, an EntityViewInfo or OQL. It also offers addEntry,
 * which sends a primary key and a Map to the controller. Each method puts the current Context
 * first, delegates to TaxPostController and wraps RemoteException in EJBRemoteException.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBillBase;
import com.dornemex.eas.tm.td.cloud.app.TaxPostController;

import java.rmi.RemoteException;
import java.util.Map;

public class TaxPost extends CoreBillBase implements ITaxPost
{
	public TaxPost()
	{
		super();
		// Both constructors register this instance under ITaxPost once the superclass is built, so
		// either creation path yields the same registered interface.
		registerInterface(ITaxPost.class, this);
	}
	public TaxPost(Context ctx)
	{
		super(ctx);
		registerInterface(ITaxPost.class, this);
	}
	public BOSObjectType getType()
	{
		// A fresh BOSObjectType is built on every call from the same fixed key.
		return new BOSObjectType("D306E537");
	}
	private TaxPostController getController() throws BOSException
	{
		// The cast fails with ClassCastException if the base class supplies a different controller
		// type.
		return (TaxPostController)getBizController();
	}
	public TaxPostCollection getTaxPostCollection() throws BOSException
	{
		try {
			return getController().getTaxPostCollection(getContext());
		}
		catch(RemoteException err) {
			throw new EJBRemoteException(err);
		}
	}
	public TaxPostCollection getTaxPostCollection(EntityViewInfo view) throws BOSException
	{
		try {
			return getController().getTaxPostCollection(getContext(), view);
		}
		catch(RemoteException err) {
			throw new EJBRemoteException(err);
		}
	}
	public TaxPostCollection getTaxPostCollection(String oql) throws BOSException
	{
		try {
			return getController().getTaxPostCollection(getContext(), oql);
		}
		catch(RemoteException err) {
			throw new EJBRemoteException(err);
		}
	}
	public TaxPostInfo getTaxPostInfo(IObjectPK pk) throws BOSException, EASBizException
	{
		try {
			return getController().getTaxPostInfo(getContext(), pk);
		}
		catch(RemoteException err) {
			throw new EJBRemoteException(err);
		}
	}
	public TaxPostInfo getTaxPostInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
	{
		try {
			return getController().getTaxPostInfo(getContext(), pk, selector);
		}
		catch(RemoteException err) {
			throw new EJBRemoteException(err);
		}
	}
	public TaxPostInfo getTaxPostInfo(String oql) throws BOSException, EASBizException
	{
		try {
			return getController().getTaxPostInfo(getContext(), oql);
		}
		catch(RemoteException err) {
			throw new EJBRemoteException(err);
		}
	}
	/**
	* 新增分录
	*/
	public void addEntry(IObjectPK pk, Map map) throws BOSException, EASBizException
	{
		try {
			// map is a raw Map handed over as is; this method neither reads nor copies it, so its
			// keys and values are defined by the controller.
			getController().addEntry(getContext(), pk, map);
		}
		catch(RemoteException err) {
			throw new EJBRemoteException(err);
		}
	}
}
