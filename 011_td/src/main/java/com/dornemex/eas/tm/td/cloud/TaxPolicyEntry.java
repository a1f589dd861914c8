/*
 * Client-side proxy implementing ITaxPolicyEntry that offers only reads. It returns a single entry
 * by primary key, optionally with a selector, or by OQL, and collections with no arguments, by
 * EntityViewInfo or by OQL. Each method gets the TaxPolicyEntryController, puts the current
 * Context before the caller's arguments, and wraps RemoteException in EJBRemoteException.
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
import com.dornemex.eas.framework.CoreBillEntryBase;
import com.dornemex.eas.tm.td.cloud.app.TaxPolicyEntryController;

import java.rmi.RemoteException;

public class TaxPolicyEntry extends CoreBillEntryBase implements ITaxPolicyEntry
{
	public TaxPolicyEntry()
	{
		super();
		// Both constructors register this instance under ITaxPolicyEntry after the superclass is
		// built, keeping the no-argument and Context-based paths equivalent.
		registerInterface(ITaxPolicyEntry.class, this);
	}
	public TaxPolicyEntry(Context ctx)
	{
		super(ctx);
		registerInterface(ITaxPolicyEntry.class, this);
	}
	public BOSObjectType getType()
	{
		// This key matches the one passed in TaxPolicyEntryFactory, so the two must change
		// together.
		return new BOSObjectType("5BB58DE9");
	}
	private TaxPolicyEntryController getController() throws BOSException
	{
		// The cast fails with ClassCastException if the base class supplies a controller of
		// another type.
		return (TaxPolicyEntryController)getBizController();
	}
	public TaxPolicyEntryInfo getTaxPolicyEntryInfo(IObjectPK pk) throws BOSException, EASBizException
	{
		try {
			return getController().getTaxPolicyEntryInfo(getContext(), pk);
		}
		catch(RemoteException err) {
			throw new EJBRemoteException(err);
		}
	}
	public TaxPolicyEntryInfo getTaxPolicyEntryInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
	{
		try {
			// selector is passed through untouched, so any field restriction it describes is
			// interpreted by the controller, not here.
			return getController().getTaxPolicyEntryInfo(getContext(), pk, selector);
		}
		catch(RemoteException err) {
			throw new EJBRemoteException(err);
		}
	}
	public TaxPolicyEntryInfo getTaxPolicyEntryInfo(String oql) throws BOSException, EASBizException
	{
		try {
			return getController().getTaxPolicyEntryInfo(getContext(), oql);
		}
		catch(RemoteException err) {
			throw new EJBRemoteException(err);
		}
	}
	public TaxPolicyEntryCollection getTaxPolicyEntryCollection() throws BOSException
	{
		try {
			return getController().getTaxPolicyEntryCollection(getContext());
		}
		catch(RemoteException err) {
			throw new EJBRemoteException(err);
		}
	}
	public TaxPolicyEntryCollection getTaxPolicyEntryCollection(EntityViewInfo view) throws BOSException
	{
		try {
			return getController().getTaxPolicyEntryCollection(getContext(), view);
		}
		catch(RemoteException err) {
			throw new EJBRemoteException(err);
		}
	}
	public TaxPolicyEntryCollection getTaxPolicyEntryCollection(String oql) throws BOSException
	{
		try {
			return getController().getTaxPolicyEntryCollection(getContext(), oql);
		}
		catch(RemoteException err) {
			// RemoteException is the only exception converted here; a BOSException thrown by
			// getController is not caught and propagates unchanged.
			throw new EJBRemoteException(err);
		}
	}
}
