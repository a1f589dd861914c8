/*
 * Local IDataFetchFacade implementation with one operation: getConditionSQLPreview passes the
 * current context and both IDs to DataFetchFacadeController and returns its string, rethrowing
 * RemoteException as EJBRemoteException.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.AbstractBizCtrl;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.td.cloud.datamodel.app.DataFetchFacadeController;

import java.rmi.RemoteException;

public class DataFetchFacade extends AbstractBizCtrl implements IDataFetchFacade
{
	public DataFetchFacade()
	{
		super();
		registerInterface(IDataFetchFacade.class, this);
	}
	public DataFetchFacade(Context ctx)
	{
		super(ctx);
		registerInterface(IDataFetchFacade.class, this);
	}
	public BOSObjectType getType()
	{
		// Same code that DataFetchFacadeFactory builds, which ties the factory to this class.
		return new BOSObjectType("601D7647");
	}
	private DataFetchFacadeController getController() throws BOSException
	{
		// Casts the base controller; the call below fails with ClassCastException if it is of
		// another type.
		return (DataFetchFacadeController)getBizController();
	}
	public String getConditionSQLPreview(String conditionId, String dataFetchId) throws BOSException, EASBizException
	{
		try {
			// The argument order, conditionId then dataFetchId, reaches the controller unchanged.
			return getController().getConditionSQLPreview(getContext(), conditionId, dataFetchId);
		}
		catch (RemoteException err) {
			throw new EJBRemoteException(err);
		}
	}

}
