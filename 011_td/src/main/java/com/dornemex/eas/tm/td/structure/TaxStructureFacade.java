/*
 * Client-side business control for tax structure operations: each public method fetches the
 * framework controller, passes the current context plus its own arguments, and returns the
 * controller's Map unchanged. A RemoteException from the controller is wrapped in
 * EJBRemoteException, while BOSException and EASBizException pass straight through.
 */
package com.dornemex.eas.tm.td.structure;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.AbstractBizCtrl;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.td.structure.app.TaxStructureFacadeController;

import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;

public class TaxStructureFacade extends AbstractBizCtrl implements ITaxStructureFacade
{
    public TaxStructureFacade()
    {
        super();
        // Both constructors register this instance under ITaxStructureFacade; the Context variant
        // also hands the given context to the base class.
        registerInterface(ITaxStructureFacade.class, this);
    }
    public TaxStructureFacade(Context ctx)
    {
        super(ctx);
        registerInterface(ITaxStructureFacade.class, this);
    }
    public BOSObjectType getType()
    {
        // This type string must match the one TaxStructureFacadeFactory uses, since that factory
        // creates objects of this same BOS type.
        return new BOSObjectType("32407AF8");
    }
    private TaxStructureFacadeController getController() throws BOSException
    {
        // Casts the framework's controller; if it is not a TaxStructureFacadeController, the
        // ClassCastException escapes every facade method uncaught.
        return (TaxStructureFacadeController)getBizController();
    }
    /**
     *获取目录下一个申报项编码-sheet-sheet 
     */
    public Map getNextItemNumberBySheet(String taxSheetID, int taxSheetItemDimension) throws BOSException, EASBizException
    {
        try {
            return getController().getNextItemNumberBySheet(getContext(), taxSheetID, taxSheetItemDimension);
        }
        catch (RemoteException err) {
            // Only RemoteException is translated, and the same wrapping is repeated in each
            // method.
            throw new EJBRemoteException(err);
        }
    }
    /**
     *保存分录 
     */
    public Map saveReportItems(List reportItems) throws BOSException, EASBizException
    {
        try {
            return getController().saveReportItems(getContext(), reportItems);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *申报项数据采集 
     */
    public Map synchFormulaData(Map param) throws BOSException, EASBizException
    {
        try {
            return getController().synchFormulaData(getContext(), param);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * 获取申报项数据
     */
    public Map getItemDataByDim(List itemIds,String taxSheetDimension) throws BOSException, EASBizException
    {
        try {
            return getController().getItemDataByDim(getContext(), itemIds,taxSheetDimension);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
