/*
 * Client-side business object for income invoice bills. Each public method fetches the controller
 * bound to this object and passes its own context ahead of the caller's arguments. It returns the
 * controller's result unchanged and turns any RemoteException into an EJBRemoteException, so
 * RemoteException never reaches callers. Nothing is stored here beyond what the base class keeps,
 * so the methods can be called in any order. The business rules, and what each returned Map or Set
 * holds, belong to the controller.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.metadata.bot.BOTRelationCollection;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.base.botp.BOTBillOperStateEnum;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.BillBase;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.framework.CoreBillBaseCollection;
import com.dornemex.eas.tm.im.app.IncomeInvoiceController;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class IncomeInvoice extends BillBase implements IIncomeInvoice
{
    /**
     * Both constructors register this instance under IIncomeInvoice right after the base
     * constructor runs. This no-argument form leaves the context to whatever the BillBase
     * no-argument constructor sets up.
     */
    public IncomeInvoice()
    {
        super();
        registerInterface(IIncomeInvoice.class, this);
    }
    /**
     * The ctx given here goes to the base class, and every delegated call below passes
     * getContext() to the controller.
     */
    public IncomeInvoice(Context ctx)
    {
        super(ctx);
        registerInterface(IIncomeInvoice.class, this);
    }
    /**
     * Builds a new BOSObjectType from the fixed id string on every call. The id names this bill
     * type to the framework, so changing it would point lookups of this object at another type.
     */
    public BOSObjectType getType()
    {
        return new BOSObjectType("1343913D");
    }
    /**
     * Casts the base class's business controller to IncomeInvoiceController, so a controller of
     * any other class fails here with ClassCastException. A failed controller lookup surfaces as
     * BOSException, which every caller declares.
     */
    private IncomeInvoiceController getController() throws BOSException
    {
        return (IncomeInvoiceController)getBizController();
    }
    /**
     * Loads one invoice by primary key. The next two overloads choose the record by key plus a
     * SelectorItemCollection, or by an OQL string, and all three share the same controller path
     * and exception mapping.
     */
    public IncomeInvoiceInfo getIncomeInvoiceInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getIncomeInvoiceInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IncomeInvoiceInfo getIncomeInvoiceInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getIncomeInvoiceInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IncomeInvoiceInfo getIncomeInvoiceInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getIncomeInvoiceInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The collection queries come in three forms: no filter, an EntityViewInfo view, or an OQL
     * string. Unlike the single-record getters, these declare only BOSException.
     */
    public IncomeInvoiceCollection getIncomeInvoiceCollection() throws BOSException
    {
        try {
            return getController().getIncomeInvoiceCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IncomeInvoiceCollection getIncomeInvoiceCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getIncomeInvoiceCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IncomeInvoiceCollection getIncomeInvoiceCollection(String oql) throws BOSException
    {
        try {
            return getController().getIncomeInvoiceCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Returns the Map the controller builds for the given company id. Its keys and values are
     * defined by the controller, not here.
     */
    public Map getInvoiceCount(String companyID) throws BOSException, EASBizException
    {
        try {
            return getController().getInvoiceCount(getContext(), companyID);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Saves an imported model and returns the primary key the controller produces for it.
     */
    public IObjectPK importSave(CoreBaseInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().importSave(getContext(), model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * From here on, the batch setters take a list of ids plus one value and forward both
     * unchanged. Checks on the ids or the value, and the meaning of the returned boolean or Map,
     * are left to the controller.
     */
    public boolean setUseing(ArrayList ids, String useing) throws BOSException, EASBizException
    {
        try {
            return getController().setUseing(getContext(), ids, useing);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public Map setIncomeType(ArrayList ids, String FIncomeTypeID) throws BOSException, EASBizException
    {
        try {
            return getController().setIncomeType(getContext(), ids, FIncomeTypeID);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Declares only BOSException, so callers of this setter need not handle EASBizException,
     * unlike the neighbouring setters.
     */
    public Map setDeduct(ArrayList ids, String deduct) throws BOSException
    {
        try {
            return getController().setDeduct(getContext(), ids, deduct);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public Map setSupplier(ArrayList ids, String FCurrAcctSupplierID) throws BOSException, EASBizException
    {
        try {
            return getController().setSupplier(getContext(), ids, FCurrAcctSupplierID);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Both supplier-id methods take company ids and return the controller's Set. This one takes a
     * Set, and getSupplierIdsForWeb takes a List.
     */
    public Set getSupplierIds(Set companyIds) throws BOSException, EASBizException
    {
        try {
            return getController().getSupplierIds(getContext(), companyIds);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Returns the controller's boolean verdict for the named permission item across the given
     * company ids.
     */
    public boolean checkPermission(Set companyIds, String permissionItemName) throws BOSException, EASBizException
    {
        try {
            return getController().checkPermission(getContext(), companyIds, permissionItemName);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The params map is passed through as it is, and the keys it must carry are read by the
     * controller.
     */
    public Map downLoadInvoice(Map params) throws BOSException, EASBizException
    {
        try {
            return getController().downLoadInvoice(getContext(), params);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Sends the source bill keys, their value objects, the operation state and the relation infos
     * together in a single controller call. It returns nothing, so a failure can reach the caller
     * only as an exception.
     */
    public void batchReverseSave(IObjectPK[] srcBillPKs, CoreBillBaseCollection srcBillVOs, BOTBillOperStateEnum bOTBillOperStateEnum, BOTRelationCollection bOTRelationInfos) throws BOSException, EASBizException
    {
        try {
            getController().batchReverseSave(getContext(), srcBillPKs, srcBillVOs, bOTBillOperStateEnum, bOTRelationInfos);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * checkCanClaimInvoice and claimInvoice are separate calls, and nothing here runs the check
     * before the claim. A caller that wants the check must call both, in that order.
     */
    public Map checkCanClaimInvoice(ArrayList ids) throws BOSException, EASBizException
    {
        try {
            return getController().checkCanClaimInvoice(getContext(), ids);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public Map claimInvoice(ArrayList ids, String newCompanyId) throws BOSException, EASBizException
    {
        try {
            return getController().claimInvoice(getContext(), ids, newCompanyId);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Likewise, genApOtherBill does not call checkBeforeGenApOtherBill in this class. A caller
     * that wants the check calls it first with its own param map.
     */
    public Map genApOtherBill(Map param) throws BOSException, EASBizException
    {
        try {
            return getController().genApOtherBill(getContext(), param);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public Map checkBeforeGenApOtherBill(Map param) throws BOSException, EASBizException
    {
        try {
            return getController().checkBeforeGenApOtherBill(getContext(), param);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public Set getSupplierIdsForWeb(List companyIds) throws BOSException, EASBizException
    {
        try {
            return getController().getSupplierIdsForWeb(getContext(), companyIds);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Takes a List of ids and returns the controller's result Map. setProject below handles a
     * single primary key and returns nothing.
     */
    public Map batchSetProject(List ids, String projectID) throws BOSException, EASBizException
    {
        try {
            return getController().batchSetProject(getContext(), ids, projectID);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void setProject(IObjectPK id, String projectID) throws BOSException, EASBizException
    {
        try {
            getController().setProject(getContext(), id, projectID);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Returns nothing, so a failed check reaches the caller only as a thrown exception.
     */
    public void checkTaxTransfer(ArrayList idList) throws BOSException, EASBizException
    {
        try {
            getController().checkTaxTransfer(getContext(), idList);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
