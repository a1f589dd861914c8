/*
 * Client-side proxy implementing ITaxPolicy. Each method fetches the TaxPolicyController, passes
 * the current Context as the first argument followed by the caller's arguments, and returns the
 * controller's result unchanged. RemoteException from the controller is wrapped in
 * EJBRemoteException, while EASBizException passes through uncaught. Besides reads by primary key,
 * selector, OQL string or EntityViewInfo, it forwards publish, cancel-publish, set-top and
 * cancel-set-top requests by primary key.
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
import com.dornemex.eas.tm.td.cloud.app.TaxPolicyController;

import java.rmi.RemoteException;

public class TaxPolicy extends CoreBillBase implements ITaxPolicy
{
	public TaxPolicy()
	{
		super();
		// Both constructors register this instance under ITaxPolicy right after the superclass is
		// built, so the no-argument and Context-based creation paths stay equivalent.
		registerInterface(ITaxPolicy.class, this);
	}
	public TaxPolicy(Context ctx)
	{
		super(ctx);
		registerInterface(ITaxPolicy.class, this);
	}
	public BOSObjectType getType()
	{
		// This is the same type key that TaxPolicyFactory passes; changing one without the other
		// would make the factory and this class disagree on the type.
		return new BOSObjectType("2CDF2809");
	}
	private TaxPolicyController getController() throws BOSException
	{
		// The cast assumes getBizController returns a TaxPolicyController; anything else fails
		// with ClassCastException before any controller call is made.
		return (TaxPolicyController)getBizController();
	}
	public TaxPolicyCollection getTaxPolicyCollection() throws BOSException
	{
		try {
			return getController().getTaxPolicyCollection(getContext());
		}
		catch(RemoteException err) {
			// The checked RemoteException is converted into EJBRemoteException, the pattern every
			// method here follows, so callers never see RemoteException.
			throw new EJBRemoteException(err);
		}
	}
	public TaxPolicyCollection getTaxPolicyCollection(EntityViewInfo view) throws BOSException
	{
		try {
			return getController().getTaxPolicyCollection(getContext(), view);
		}
		catch(RemoteException err) {
			throw new EJBRemoteException(err);
		}
	}
	public TaxPolicyCollection getTaxPolicyCollection(String oql) throws BOSException
	{
		try {
			return getController().getTaxPolicyCollection(getContext(), oql);
		}
		catch(RemoteException err) {
			throw new EJBRemoteException(err);
		}
	}
	public TaxPolicyInfo getTaxPolicyInfo(IObjectPK pk) throws BOSException, EASBizException
	{
		try {
			return getController().getTaxPolicyInfo(getContext(), pk);
		}
		catch(RemoteException err) {
			throw new EJBRemoteException(err);
		}
	}
	public TaxPolicyInfo getTaxPolicyInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
	{
		try {
			return getController().getTaxPolicyInfo(getContext(), pk, selector);
		}
		catch(RemoteException err) {
			throw new EJBRemoteException(err);
		}
	}
	public TaxPolicyInfo getTaxPolicyInfo(String oql) throws BOSException, EASBizException
	{
		try {
			return getController().getTaxPolicyInfo(getContext(), oql);
		}
		catch(RemoteException err) {
			throw new EJBRemoteException(err);
		}
	}
	public void publish(IObjectPK pk) throws BOSException, EASBizException
	{
		try {
			getController().publish(getContext(), pk);
		}
		catch(RemoteException err) {
			throw new EJBRemoteException(err);
		}
	}
	public void cancelPublish(IObjectPK pk) throws BOSException, EASBizException
	{
		try {
			getController().cancelPublish(getContext(), pk);
		}
		catch(RemoteException err) {
			throw new EJBRemoteException(err);
		}
	}
	public void setTop(IObjectPK pk) throws BOSException, EASBizException
	{
		try {
			getController().setTop(getContext(), pk);
		}
		catch(RemoteException err) {
			throw new EJBRemoteException(err);
		}
	}
	public void cancelSetTop(IObjectPK pk) throws BOSException, EASBizException
	{
		try {
			getController().cancelSetTop(getContext(), pk);
		}
		catch(RemoteException err) {
			throw new EJBRemoteException(err);
		}
	}
}
