/*
 * Delegates vehicle invoice facade calls to a VehicleMakeInvoiceFacadeController on behalf of
 * clients. Each method gets that controller from getBizController, calls its method of the same
 * name with this object's context as the first argument, and returns the result. The build methods
 * take a list of ids and a TransSrcSystemEnum and return an ArrayList. The check methods either
 * take a set of ids and return a Map, or take one bill id and return nothing. As in the other
 * business controls, a RemoteException is wrapped in EJBRemoteException.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.AbstractBizCtrl;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.app.VehicleMakeInvoiceFacadeController;
import com.dornemex.eas.tm.im.common.comm.TransSrcSystemEnum;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

public class VehicleMakeInvoiceFacade extends AbstractBizCtrl implements IVehicleMakeInvoiceFacade
{
    public VehicleMakeInvoiceFacade()
    {
        super();
        registerInterface(IVehicleMakeInvoiceFacade.class, this);
    }
    public VehicleMakeInvoiceFacade(Context ctx)
    {
        super(ctx);
        registerInterface(IVehicleMakeInvoiceFacade.class, this);
    }
    public BOSObjectType getType()
    {
        // VehicleMakeInvoiceFacadeFactory creates instances under this same key.
        return new BOSObjectType("7CE8D774");
    }
    private VehicleMakeInvoiceFacadeController getController() throws BOSException
    {
        // If the controller is of another type, this cast throws ClassCastException.
        return (VehicleMakeInvoiceFacadeController)getBizController();
    }
    /**
     *传入所有业务主键，生成带传入参数
     * @param ids
     * @param ownerSystem
     * @return
     * @throws BOSException
     * @throws EASBizException
     */
	public ArrayList buildMakePwyParam(ArrayList ids, TransSrcSystemEnum ownerSystem) throws BOSException, EASBizException
    {
        try {
            return getController().buildMakePwyParam(getContext(), ids, ownerSystem);
        }
        catch (RemoteException e)
        {
            throw new EJBRemoteException(e);
        }
    }
    public ArrayList buildPrintPwyParam(ArrayList ids, TransSrcSystemEnum ownerSystem, boolean isRePrint) throws BOSException, EASBizException
    {
        try {
            // Adds isRePrint to the arguments that buildMakePwyParam passes; ids and ownerSystem
            // reach the controller unchanged.
            return getController().buildPrintPwyParam(getContext(), ids, ownerSystem, isRePrint);
        }
        catch (RemoteException e)
        {
            throw new EJBRemoteException(e);
        }
    }
    public ArrayList buildCancelPwyParam(ArrayList ids, TransSrcSystemEnum ownerSystem) throws BOSException, EASBizException
    {
        try {
            return getController().buildCancelPwyParam(getContext(), ids, ownerSystem);
        }
        catch (RemoteException e)
        {
            throw new EJBRemoteException(e);
        }
    }
    public void checkBeforeMake(String billId) throws BOSException, EASBizException
    {
        try {
            getController().checkBeforeMake(getContext(), billId);
        }
        catch (RemoteException e)
        {
            throw new EJBRemoteException(e);
        }
    }
    public Map checkBeforePrint(Set idSet) throws BOSException, EASBizException
    {
        try {
            // There are two checkBeforePrint overloads. This one takes a set of ids and returns a
            // map, while the last method in the class takes a single bill id with isRePrint and
            // returns nothing.
            return getController().checkBeforePrint(getContext(), idSet);
        }
        catch (RemoteException e)
        {
            throw new EJBRemoteException(e);
        }
    }
    public Map checkBeforeRePrint(Set invIdSet) throws BOSException, EASBizException
    {
        try {
            // The result map is whatever the controller returns; nothing is added to it here.
            return getController().checkBeforeRePrint(getContext(), invIdSet);
        }
        catch (RemoteException e)
        {
            throw new EJBRemoteException(e);
        }
    }
    public void checkBeforeCancel(String billId) throws BOSException, EASBizException
    {
        try {
            getController().checkBeforeCancel(getContext(), billId);
        }
        catch (RemoteException e)
        {
            throw new EJBRemoteException(e);
        }
    }
    public void checkBeforePrint(String billId, boolean isRePrint) throws BOSException, EASBizException
    {
        try {
            // A String first argument selects this overload; a Set selects the map-returning
            // overload above.
            getController().checkBeforePrint(getContext(), billId, isRePrint);
        }
        catch (RemoteException e)
        {
            throw new EJBRemoteException(e);
        }
    }
}
