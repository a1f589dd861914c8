/*
 * Delegates invoice request calls to a VehicleInvoiceReqFacadeController on behalf of clients.
 * Each public method gets that controller from the base class, calls the method of the same name
 * with this object's context put before the caller's arguments, and returns the result. A
 * RemoteException from the call is rethrown as EJBRemoteException, so callers see only that
 * wrapper, BOSException or EASBizException. No state is kept here beyond what the base class
 * holds, and the methods need no fixed call order.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.AbstractBizCtrl;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.app.VehicleInvoiceReqFacadeController;

import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;

public class VehicleInvoiceReqFacade extends AbstractBizCtrl implements IVehicleInvoiceReqFacade
{
    public VehicleInvoiceReqFacade()
    {
        super();
        // Both constructors register here, so either construction path exposes this object as
        // IVehicleInvoiceReqFacade.
        registerInterface(IVehicleInvoiceReqFacade.class, this);
    }
    public VehicleInvoiceReqFacade(Context ctx)
    {
        super(ctx);
        registerInterface(IVehicleInvoiceReqFacade.class, this);
    }
    public BOSObjectType getType()
    {
        // VehicleInvoiceReqFacadeFactory creates instances under this same type key.
        return new BOSObjectType("3514F630");
    }
    private VehicleInvoiceReqFacadeController getController() throws BOSException
    {
        // If the base class holds a controller of any other type, this cast throws
        // ClassCastException.
        return (VehicleInvoiceReqFacadeController)getBizController();
    }
    /**
     *检查开票信息是否合法
     * @param paramMap
     * @return
     * @throws BOSException
     * @throws EASBizException
     */
    public Map checkBeforeInvoice(Map paramMap) throws BOSException, EASBizException
    {
        try {
            return getController().checkBeforeInvoice(getContext(), paramMap);
        }
        catch (RemoteException e)
        {
            throw new EJBRemoteException(e);
        }
    }
    
    /**
     *调用开票接口开票
     * @param idList
     * @param entryIdList
     * @param isReq
     * @return
     * @throws BOSException
     * @throws EASBizException
     */
    public InvoiceRespInfo generateInvoice(List idList, List entryIdList, boolean isReq, Map combinRule) throws BOSException, EASBizException
    {
        try {
            // The controller gets idList, entryIdList, isReq and combinRule unchanged, even when
            // they are null, so any checks on them happen there.
            return getController().generateInvoice(getContext(), idList, entryIdList, isReq, combinRule);
        }
        catch (RemoteException e)
        {
            throw new EJBRemoteException(e);
        }
    }
    
    /**
     *打印前检查
     * @param paramMap
     * @return
     * @throws BOSException
     * @throws EASBizException
     */
    public Map checkBeforePrint(Map paramMap) throws BOSException, EASBizException
    {
        try {
            return getController().checkBeforePrint(getContext(), paramMap);
        }
        catch (RemoteException e)
        {
            throw new EJBRemoteException(e);
        }
    }
}
