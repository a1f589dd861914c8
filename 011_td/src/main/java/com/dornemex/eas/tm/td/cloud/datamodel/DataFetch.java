/*
 * Local IDataFetch implementation in which every operation gets the DataFetchController through
 * getController, passes the current context as the first argument, and returns the controller's
 * result unchanged. A RemoteException from the controller is rethrown as EJBRemoteException, and
 * other exceptions pass through as they are. Besides exists, read, add, update, delete and
 * key-list calls, it forwards four data-source calls by the same pattern. No state is kept here
 * beyond what the base class holds.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.DataBase;
import com.dornemex.eas.tm.td.cloud.datamodel.app.DataFetchController;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

public class DataFetch extends DataBase implements IDataFetch
{
	public DataFetch()
	{
		super();
		// Registers this object under IDataFetch; both constructors do this, so the registration
		// holds however the object is built.
		registerInterface(IDataFetch.class, this);
	}
	public DataFetch(Context ctx)
	{
		// Same as the no-argument constructor, but ctx is handed to the base class.
		super(ctx);
		registerInterface(IDataFetch.class, this);
	}
	public BOSObjectType getType()
	{
		// Builds a new type object with the same code DataFetchFactory uses, so the factory and
		// this class name the same business object type.
		return new BOSObjectType("6FF6474D");
	}
	private DataFetchController getController() throws BOSException
	{
		// Every public method reaches the controller through this cast; a controller of any other
		// type fails with ClassCastException on the first call.
		return (DataFetchController)getBizController();
	}
	public boolean exists(IObjectPK pk) throws BOSException, EASBizException
	{
		try {
			// The context is fetched on each call rather than cached, so each call uses whatever
			// getContext returns at that moment.
			return getController().exists(getContext(), pk);
		}
		catch (RemoteException err) {
			// Only RemoteException is translated here; BOSException and EASBizException thrown by
			// the controller reach the caller directly.
			throw new EJBRemoteException(err);
		}
	}
	/**
	 * Three exists overloads test by primary key, by FilterInfo, or by an OQL string, and all
	 * follow the same forwarding path.
	 */
	public boolean exists(FilterInfo filter) throws BOSException, EASBizException
	{
		try {
			return getController().exists(getContext(), filter);
		}
		catch (RemoteException err) {
			throw new EJBRemoteException(err);
		}
	}
	public boolean exists(String oql) throws BOSException, EASBizException
	{
		try {
			return getController().exists(getContext(), oql);
		}
		catch (RemoteException err) {
			throw new EJBRemoteException(err);
		}
	}
	public DataFetchInfo getDataFetchInfo(IObjectPK pk) throws BOSException, EASBizException
	{
		try {
			return getController().getDataFetchInfo(getContext(), pk);
		}
		catch (RemoteException err) {
			throw new EJBRemoteException(err);
		}
	}
	public DataFetchInfo getDataFetchInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
	{
		try {
			return getController().getDataFetchInfo(getContext(), pk, selector);
		}
		catch (RemoteException err) {
			throw new EJBRemoteException(err);
		}
	}
	public DataFetchInfo getDataFetchInfo(String oql) throws BOSException, EASBizException
	{
		try {
			return getController().getDataFetchInfo(getContext(), oql);
		}
		catch (RemoteException err) {
			throw new EJBRemoteException(err);
		}
	}
	/**
	 * Returns the key the controller produces for the new record; the overload below takes a
	 * caller-supplied key and returns nothing.
	 */
	public IObjectPK addnew(DataFetchInfo model) throws BOSException, EASBizException
	{
		try {
			return getController().addnew(getContext(), model);
		}
		catch (RemoteException err) {
			throw new EJBRemoteException(err);
		}
	}
	public void addnew(IObjectPK pk, DataFetchInfo model) throws BOSException, EASBizException
	{
		try {
			getController().addnew(getContext(), pk, model);
		}
		catch (RemoteException err) {
			throw new EJBRemoteException(err);
		}
	}
	public void update(IObjectPK pk, DataFetchInfo model) throws BOSException, EASBizException
	{
		try {
			getController().update(getContext(), pk, model);
		}
		catch (RemoteException err) {
			throw new EJBRemoteException(err);
		}
	}
	/**
	 * Takes no key argument: the controller receives only the model and the selector.
	 */
	public void updatePartial(DataFetchInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
	{
		try {
			getController().updatePartial(getContext(), model, selector);
		}
		catch (RemoteException err) {
			throw new EJBRemoteException(err);
		}
	}
	/**
	 * Unlike update, this declares only BOSException, so callers need not handle EASBizException
	 * here.
	 */
	public void updateBigObject(IObjectPK pk, DataFetchInfo model) throws BOSException
	{
		try {
			getController().updateBigObject(getContext(), pk, model);
		}
		catch (RemoteException err) {
			throw new EJBRemoteException(err);
		}
	}
	public void delete(IObjectPK pk) throws BOSException, EASBizException
	{
		try {
			getController().delete(getContext(), pk);
		}
		catch (RemoteException err) {
			throw new EJBRemoteException(err);
		}
	}
	public IObjectPK[] getPKList() throws BOSException, EASBizException
	{
		try {
			return getController().getPKList(getContext());
		}
		catch (RemoteException err) {
			throw new EJBRemoteException(err);
		}
	}
	public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException
	{
		try {
			return getController().getPKList(getContext(), oql);
		}
		catch (RemoteException err) {
			throw new EJBRemoteException(err);
		}
	}
	public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException
	{
		try {
			return getController().getPKList(getContext(), filter, sorter);
		}
		catch (RemoteException err) {
			throw new EJBRemoteException(err);
		}
	}
	/**
	 * The three collection getters also declare only BOSException; they return the controller's
	 * DataFetchCollection as it is.
	 */
	public DataFetchCollection getDataFetchCollection() throws BOSException
	{
		try {
			return getController().getDataFetchCollection(getContext());
		}
		catch (RemoteException err) {
			throw new EJBRemoteException(err);
		}
	}
	public DataFetchCollection getDataFetchCollection(EntityViewInfo view) throws BOSException
	{
		try {
			return getController().getDataFetchCollection(getContext(), view);
		}
		catch (RemoteException err) {
			throw new EJBRemoteException(err);
		}
	}
	public DataFetchCollection getDataFetchCollection(String oql) throws BOSException
	{
		try {
			return getController().getDataFetchCollection(getContext(), oql);
		}
		catch (RemoteException err) {
			throw new EJBRemoteException(err);
		}
	}
	/**
	 * The filter and OQL delete overloads return the key array the controller gives back, whereas
	 * the key-array overload at the end returns nothing.
	 */
	public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException
	{
		try {
			return getController().delete(getContext(), filter);
		}
		catch (RemoteException err) {
			throw new EJBRemoteException(err);
		}
	}
	public IObjectPK[] delete(String oql) throws BOSException, EASBizException
	{
		try {
			return getController().delete(getContext(), oql);
		}
		catch (RemoteException err) {
			throw new EJBRemoteException(err);
		}
	}
	public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException
	{
		try {
			getController().delete(getContext(), arrayPK);
		}
		catch (RemoteException err) {
			throw new EJBRemoteException(err);
		}
	}

	/**
	 * Returns a raw Set, so the element type is not fixed here and callers must cast.
	 */
	public Set getDataSourceByID(String dataFetchId) throws BOSException, EASBizException
	{
		try {
			return getController().getDataSourceByID(getContext(), dataFetchId);
		}
		catch (RemoteException err) {
			throw new EJBRemoteException(err);
		}
	}
	public void addDataSourceToDataFetch(String dataFetchID, String dataSourceID) throws BOSException, EASBizException
	{
		try {
			getController().addDataSourceToDataFetch(getContext(), dataFetchID, dataSourceID);
		}
		catch (RemoteException err) {
			throw new EJBRemoteException(err);
		}
	}
	/**
	 * The params map is passed through untouched, and a raw ArrayList comes back.
	 */
	public ArrayList getAccountByDataSource(Map params) throws BOSException, EASBizException
	{
		try {
			return getController().getAccountByDataSource(getContext(), params);
		}
		catch (RemoteException err) {
			throw new EJBRemoteException(err);
		}
	}
	public void copyDataSourceAndTakeDataCondition(String copyDataFetchID, String newDataFetchID) throws BOSException, EASBizException
	{
		try {
			// Both IDs are forwarded in the order received, copy source first and new target
			// second; swapping them reverses the direction of the copy.
			getController().copyDataSourceAndTakeDataCondition(getContext(), copyDataFetchID, newDataFetchID);
		}
		catch (RemoteException err) {
			throw new EJBRemoteException(err);
		}
	}

}
