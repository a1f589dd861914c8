/*
 * Client-facing facade for batch tax draft work: calculating, saving and taking data for report
 * collections, auto-creating reports, and a combined take-data, calculate and confirm run. Each
 * method fetches the framework's controller, passes the current Context followed by its own
 * arguments unchanged, and returns the controller's result as is. Only RemoteException is caught
 * and rewrapped; BOSException and EASBizException pass through. Draft record collections come with
 * a parameter Map, and other report collections come without one.
 */
package com.dornemex.eas.tm.td;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.AbstractBizCtrl;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;

import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;

public class TaxDraftCalculateFacade extends AbstractBizCtrl implements ITaxDraftCalculateFacade
{
    public TaxDraftCalculateFacade()
    {
        super();
        // Both constructors register this object for ITaxDraftCalculateFacade, and any new
        // constructor must do the same.
        registerInterface(ITaxDraftCalculateFacade.class, this);
    }
    public TaxDraftCalculateFacade(Context ctx)
    {
        super(ctx);
        registerInterface(ITaxDraftCalculateFacade.class, this);
    }
    public BOSObjectType getType()
    {
        // This type code identifies the facade, and a fresh BOSObjectType is built on each call.
        return new BOSObjectType("0BF995DC");
    }
    private TaxDraftCalculateFacadeController getController() throws BOSException
    {
        // The cast holds only if the framework resolves this type to a
        // TaxDraftCalculateFacadeController.
        return (TaxDraftCalculateFacadeController)getBizController();
    }
    /**
     *批量计算
     */
    public List batchCalc(TaxDraftRecordCollection reportCollection, Map param) throws BOSException, EASBizException
    {
        try {
            // The controller is looked up on every call rather than cached, and the facade's
            // Context is supplied as its first argument.
            return getController().batchCalc(getContext(), reportCollection, param);
        }
        catch (RemoteException err) {
            // Rewrapping keeps RemoteException out of the ITaxDraftCalculateFacade throws clause.
            throw new EJBRemoteException(err);
        }
    }
    /**
     *批量计算
     */
    public List batchCalc(TaxOtherReportCollection reportCollection) throws BOSException, EASBizException
    {
        try {
            return getController().batchCalc(getContext(), reportCollection);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *批量保存
     */
    public Map batchSave(TaxDraftRecordCollection reportCollection, Map param) throws BOSException, EASBizException
    {
        try {
            return getController().batchSave(getContext(), reportCollection, param);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *批量保存
     */
    public Map batchSave(TaxOtherReportCollection reportCollection) throws BOSException, EASBizException
    {
        try {
            return getController().batchSave(getContext(), reportCollection);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *批量取数
     */
    public List batchTakeData(TaxDraftRecordCollection reportCollection, Map param) throws BOSException, EASBizException
    {
        try {
            return getController().batchTakeData(getContext(), reportCollection, param);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *自动生成报表
     */
    public Map autoCreateReport(Map params) throws BOSException, EASBizException
    {
        try {
            return getController().autoCreateReport(getContext(), params);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *批量取数、计算与确认报表
     */
    public List batchCalcReport(TaxDraftRecordCollection reportCollection, boolean isTakeData, boolean isCalc, boolean isConfirm) throws BOSException, EASBizException
    {
        try {
            // The three flags go through untouched; the facade does not reject combinations such
            // as all three set to false.
            return getController().batchCalcReport(getContext(), reportCollection, isTakeData, isCalc, isConfirm);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

}
