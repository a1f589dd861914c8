/*
 * Forwards report-type lookups to KPIReportFacadeController, adding the current context and
 * turning RemoteException into EJBRemoteException. Both constructors register this object as the
 * IKPIReportFacade implementation. getType returns the same code that KPIReportFacadeFactory uses
 * to create it.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.AbstractBizCtrl;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.sem.mp.app.KPIReportFacadeController;
import java.rmi.RemoteException;

public class KPIReportFacade extends AbstractBizCtrl implements IKPIReportFacade
{
    public KPIReportFacade()
    {
        super();
        registerInterface(IKPIReportFacade.class, this);
    }
    public KPIReportFacade(Context ctx)
    {
        super(ctx);
        registerInterface(IKPIReportFacade.class, this);
    }
    public BOSObjectType getType()
    {
        return new BOSObjectType("4F0E53F2");
    }
    private KPIReportFacadeController getController() throws BOSException
    {
        // The base controller is cast on every call and never stored, so each lookup uses whatever
        // getBizController returns at that moment.
        return (KPIReportFacadeController)getBizController();
    }
    public KPITimeTypeEnum getReportType(String param) throws BOSException, EASBizException
    {
        try {
            // The caller passes only param, and the context is added here. The KPITimeTypeEnum
            // constant returned is chosen entirely by the controller.
            return getController().getReportType(getContext(), param);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
