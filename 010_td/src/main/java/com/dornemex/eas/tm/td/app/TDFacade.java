/*
 * Client-side proxy for the TD facade. It registers itself as ITDFacade and forwards
 * getAccountData to the business controller together with its current context.
 */
package com.dornemex.eas.tm.td.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.AbstractBizCtrl;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.td.account.engine.model.AccountCalculatorParams;
import com.dornemex.eas.tm.td.account.engine.model.AccountCalculatorResult;

import java.rmi.RemoteException;

public class TDFacade extends AbstractBizCtrl implements ITDFacade
{
    public TDFacade()
    {
        super();
        // Both constructors register the interface, so the object answers for ITDFacade whichever
        // way it is built.
        registerInterface(ITDFacade.class, this);
    }
    public TDFacade(Context ctx)
    {
        super(ctx);
        registerInterface(ITDFacade.class, this);
    }
    public BOSObjectType getType()
    {
        return new BOSObjectType("07020378");
    }
    private TDFacadeController getController() throws BOSException
    {
        return (TDFacadeController)getBizController();
    }
    /**
     *计算获取数据
     */
    public AccountCalculatorResult getAccountData(AccountCalculatorParams param) throws BOSException, EASBizException
    {
        try {
            return getController().getAccountData(getContext(), param);
        }
        catch(RemoteException err) {
            // A remote failure is wrapped in EJBRemoteException, so the method keeps to its
            // declared exception types.
            throw new EJBRemoteException(err);
        }
    }

}
