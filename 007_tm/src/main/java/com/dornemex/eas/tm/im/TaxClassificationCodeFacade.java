/*
 * Gives callers an ITaxClassificationCodeFacade object that forwards tree loading, grid loading
 * for a node, advanced queries and page refresh by id to a TaxClassificationCodeFacadeController.
 * Each call carries this object's context. It follows the same pattern as TaxClassificationCode:
 * both constructors register the object under its interface, and each method wraps RemoteException
 * in EJBRemoteException while letting BOSException and EASBizException through. Results come back
 * as untyped Maps whose contents are decided entirely by the controller.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.AbstractBizCtrl;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.app.TaxClassificationCodeFacadeController;

import java.rmi.RemoteException;
import java.util.Map;

public class TaxClassificationCodeFacade extends AbstractBizCtrl implements ITaxClassificationCodeFacade
{
    public TaxClassificationCodeFacade()
    {
        super();
        registerInterface(ITaxClassificationCodeFacade.class, this);
    }
    public TaxClassificationCodeFacade(Context ctx)
    {
        super(ctx);
        registerInterface(ITaxClassificationCodeFacade.class, this);
    }
    public BOSObjectType getType()
    {
        // Shares this literal with TaxClassificationCodeFacadeFactory, which builds instances from
        // it; keep the two equal.
        return new BOSObjectType("4E929071");
    }
    private TaxClassificationCodeFacadeController getController() throws BOSException
    {
        // A controller of any other class fails here with ClassCastException.
        return (TaxClassificationCodeFacadeController)getBizController();
    }
    @Override
    public Map loadTreeData() throws BOSException, EASBizException
    {
        try {
            return getController().loadTreeData(getContext());
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    @Override
    public Map loadGridData(String nodeId) throws BOSException, EASBizException
    {
        try {
            // nodeId is forwarded without any null or empty check, as are advQryFilter and uuid
            // below; handling of such values is left to the controller.
            return getController().loadGridData(getContext(), nodeId);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    @Override
    public Map getAdvanceQueryData(Map advQryFilter) throws BOSException, EASBizException
    {
        try {
            return getController().getAdvanceQueryData(getContext(), advQryFilter);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    @Override
    public Map refreshPageDataById(String uuid) throws BOSException, EASBizException
    {
        try {
            return getController().refreshPageDataById(getContext(), uuid);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }

}
