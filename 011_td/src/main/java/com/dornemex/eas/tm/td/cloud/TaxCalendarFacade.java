/*
 * Client-side facade for calendar summary and detail data. Each call fetches the business
 * controller, passes the current context with the caller's parameter map, and rethrows a
 * RemoteException as EJBRemoteException; other exceptions reach the caller unchanged.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.AbstractBizCtrl;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.td.cloud.app.TaxCalendarFacadeController;

import java.rmi.RemoteException;
import java.util.Map;

public class TaxCalendarFacade extends AbstractBizCtrl implements ITaxCalendarFacade
{
    public TaxCalendarFacade()
    {
        super();
        // Both constructors register this object as the implementation of ITaxCalendarFacade, the
        // interface the factory casts to.
        registerInterface(ITaxCalendarFacade.class, this);
    }
    public TaxCalendarFacade(Context ctx)
    {
        super(ctx);
        registerInterface(ITaxCalendarFacade.class, this);
    }
    public BOSObjectType getType()
    {
        // Must stay identical to the type code used in TaxCalendarFacadeFactory.
        return new BOSObjectType("E002BAED");
    }
    private TaxCalendarFacadeController getController() throws BOSException
    {
        // Resolved on every call rather than cached; a controller of another class fails here with
        // ClassCastException.
        return (TaxCalendarFacadeController)getBizController();
    }
    /**
     *获取日历汇总数据
     */
    @Override
    public Map getCalenderTotalData(Map paramMap) throws BOSException, EASBizException
    {
        try {
            return getController().getCalenderTotalData(getContext(), paramMap);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     *获取日历明细数据
     */
    @Override
    public Map getCalenderDetailData(Map paramMap) throws BOSException, EASBizException
    {
        try {
            return getController().getCalenderDetailData(getContext(), paramMap);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

}
