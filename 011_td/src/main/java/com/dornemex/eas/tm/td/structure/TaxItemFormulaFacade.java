/*
 * Acts as the client-side ITaxItemFormulaFacade. Each public call fetches the
 * TaxItemFormulaFacadeController from the base class and passes it the current context plus the
 * caller's arguments. Any RemoteException is rethrown as EJBRemoteException, so none reaches
 * callers unwrapped.
 */
package com.dornemex.eas.tm.td.structure;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.framework.AbstractBizCtrl;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.td.structure.app.TaxItemFormulaFacadeController;

import java.rmi.RemoteException;
import java.util.List;

public class TaxItemFormulaFacade extends AbstractBizCtrl implements ITaxItemFormulaFacade
{
    /**
     * Both constructors register this object as the ITaxItemFormulaFacade implementation. They
     * differ only in whether a Context is handed to the base class.
     */
    public TaxItemFormulaFacade()
    {
        super();
        registerInterface(ITaxItemFormulaFacade.class, this);
    }
    public TaxItemFormulaFacade(Context ctx)
    {
        super(ctx);
        registerInterface(ITaxItemFormulaFacade.class, this);
    }
    /**
     * Returns the same type code that TaxItemFormulaFacadeFactory uses, so the facade and its
     * factory name one business object type.
     */
    public BOSObjectType getType()
    {
        return new BOSObjectType("AD219198");
    }
    /**
     * Casts whatever controller the base class supplies. All three calls below go through this
     * method.
     */
    private TaxItemFormulaFacadeController getController() throws BOSException
    {
        return (TaxItemFormulaFacadeController)getBizController();
    }
    /**
     *公式中的变量
     */
    public List loadItemParamaters(String[] itemParameters) throws BOSException, EASBizException
    {
        try {
            return getController().loadItemParamaters(getContext(), itemParameters);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *公式值的写入
     */
    public void saveItemData(IObjectValue ovfdata) throws BOSException, EASBizException
    {
        try {
            getController().saveItemData(getContext(), ovfdata);
            return;
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *删除某个报表的所有变量公式值
     */
    public void clearItemData(String reoprtId) throws BOSException, EASBizException
    {
        try {
            // The controller receives the context first, then the report id exactly as given.
            getController().clearItemData(getContext(), reoprtId);
            return;
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

}
