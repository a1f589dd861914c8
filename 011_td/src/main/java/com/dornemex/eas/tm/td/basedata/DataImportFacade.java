/*
 * Exposes data import under IDataImportFacade and reports the same BOSObjectType string that
 * DataImportFacadeFactory uses. It forwards each dataImport call, together with the current
 * Context and the caller's parameter map, to the DataImportFacadeController the framework
 * supplies.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.AbstractBizCtrl;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.td.basedata.app.DataImportFacadeController;

import java.rmi.RemoteException;
import java.util.Map;

public class DataImportFacade extends AbstractBizCtrl implements IDataImportFacade
{
	public DataImportFacade()
	{
		super();
		// Both constructors register, so the object answers for IDataImportFacade whichever way it
		// was made.
		registerInterface(IDataImportFacade.class, this);
	}
	public DataImportFacade(Context ctx)
	{
		super(ctx);
		registerInterface(IDataImportFacade.class, this);
	}
	public BOSObjectType getType() {
		return new BOSObjectType("C822283B");
	}
    private DataImportFacadeController getController() throws BOSException
    {
		// The framework's controller is cast to this facade's controller type on each call.
		return (DataImportFacadeController)getBizController();
    }
    /**
     *导入数据
     */
    public Map dataImport(Map params) throws BOSException, EASBizException
    {
        try {
            return getController().dataImport(getContext(), params);
        }
        catch(RemoteException err) {
            // RemoteException is not in this method's throws clause, so it is wrapped in
            // EJBRemoteException.
            throw new EJBRemoteException(err);
        }
    }

}
