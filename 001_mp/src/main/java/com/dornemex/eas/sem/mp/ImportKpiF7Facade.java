/*
 * Client-side entry point for the KPI import list. It obtains ImportKpiF7FacadeController through
 * the framework, passes each call on with this object's context first, and rethrows
 * RemoteException as EJBRemoteException.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.AbstractBizCtrl;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.sem.mp.app.ImportKpiF7FacadeController;
import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;

public class ImportKpiF7Facade extends AbstractBizCtrl implements IImportKpiF7Facade
{
    public ImportKpiF7Facade()
    {
        super();
        // Both constructors register the same interface, so the object serves IImportKpiF7Facade
        // whether or not it is built with a Context.
        registerInterface(IImportKpiF7Facade.class, this);
    }
    public ImportKpiF7Facade(Context ctx)
    {
        super(ctx);
        registerInterface(IImportKpiF7Facade.class, this);
    }
    public BOSObjectType getType()
    {
        // The same type string appears in ImportKpiF7FacadeFactory, so both name the same business
        // object and must change together.
        return new BOSObjectType("FFF6B147");
    }
    private ImportKpiF7FacadeController getController() throws BOSException
    {
        return (ImportKpiF7FacadeController)getBizController();
    }
    public List getImportList(Map param) throws BOSException
    {
        try {
            return getController().getImportList(getContext(), param);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
