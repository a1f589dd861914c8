/*
 * Business object for a report that registers itself as the ITaxDeclarationProgressFacade
 * implementation. It forwards queryTotal to its business controller together with its own context.
 * A RemoteException from the controller is rethrown wrapped in EJBRemoteException.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.report.CommRptBase;
import com.dornemex.eas.tm.td.cloud.datamodel.app.TaxDeclarationProgressFacadeController;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Map;

public class TaxDeclarationProgressFacade extends CommRptBase implements ITaxDeclarationProgressFacade
{
    public TaxDeclarationProgressFacade()
    {
        super();
        // Both constructors register the interface, so the instance answers for it however it was
        // built.
        registerInterface(ITaxDeclarationProgressFacade.class, this);
    }
    public TaxDeclarationProgressFacade(Context ctx)
    {
        super(ctx);
        registerInterface(ITaxDeclarationProgressFacade.class, this);
    }
    public BOSObjectType getType()
    {
        // This is the same type key that TaxDeclarationProgressFacadeFactory passes when creating
        // instances.
        return new BOSObjectType("43F81699");
    }
    private TaxDeclarationProgressFacadeController getController() throws BOSException
    {
        // The inherited controller is cast to the concrete controller type. A controller of any
        // other type would fail here with a ClassCastException.
        return (TaxDeclarationProgressFacadeController)getBizController();
    }
    public ArrayList queryTotal(Map param) throws BOSException, EASBizException
    {
        try {
            // The caller's parameter map goes through unchanged, and getContext() supplies the
            // context.
            return getController().queryTotal(getContext(), param);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

}
