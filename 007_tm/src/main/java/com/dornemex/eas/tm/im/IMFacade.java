/*
 * Exposes organization, permission, parameter and batch operations through IIMFacade by forwarding
 * each call to an IMFacadeController. Every public method follows the same path: it fetches the
 * controller, passes the inherited context first and then the caller's arguments unchanged, and
 * returns the controller's result as is. The class adds only one step of its own, which is to wrap
 * a RemoteException from the controller in an EJBRemoteException. BOSException and EASBizException
 * are not caught and reach the caller untouched. The class declares no fields.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.AbstractBizCtrl;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.basedata.org.OrgUnitCollection;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.tm.im.app.IMFacadeController;

import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;

/**
 * Methods here hold no logic, so a behavior change belongs in the controller; a new interface
 * method needs a matching delegate with the same catch pattern.
 */
public class IMFacade extends AbstractBizCtrl implements IIMFacade
{
    /**
     * Both constructors register this object under IIMFacade, so either way of building it serves
     * the same interface.
     */
    public IMFacade()
    {
        super();
        registerInterface(IIMFacade.class, this);
    }
    /**
     * The given context goes to the base class, and getContext hands it to the controller on each
     * call.
     */
    public IMFacade(Context ctx)
    {
        super(ctx);
        registerInterface(IIMFacade.class, this);
    }
    /**
     * This type code must equal the one in IMFacadeFactory, since the factory creates instances
     * from that same code; a new BOSObjectType is built on each call.
     */
    public BOSObjectType getType()
    {
        return new BOSObjectType("9EEA2725");
    }
    /**
     * The cast runs on every call; if the base class supplies any other controller type, a
     * ClassCastException is thrown before any delegated work begins.
     */
    private IMFacadeController getController() throws BOSException
    {
        return (IMFacadeController)getBizController();
    }
    /**
     * The SQL text comes back from the controller unchanged; the catch wraps only the checked
     * RemoteException, a pattern every method below repeats.
     */
    public String getCompanyIDSQL(String permissionItem) throws BOSException, EASBizException
    {
        try {
            return getController().getCompanyIDSQL(getContext(), permissionItem);
        }
        catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     * The paramNumber array and orgID are passed as given, with no null or empty check here, and
     * the raw Map is returned.
     */
    public Map getParam(String orgID, String[] paramNumber) throws BOSException, EASBizException
    {
        try {
            return getController().getParam(getContext(), orgID, paramNumber);
        }
        catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     * The bill IDs, type and method name go to the controller untouched; an empty or null array is
     * not screened here.
     */
    public Map batchOperation(String bosType, String methodName, String[] billIDs) throws BOSException, EASBizException
    {
        try {
            return getController().batchOperation(getContext(), bosType, methodName, billIDs);
        }
        catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    public OrgUnitInfo getDefaultMainBizOrg(String permissionItem) throws BOSException, EASBizException
    {
        try {
            return getController().getDefaultMainBizOrg(getContext(), permissionItem);
        }
        catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     * Returns the controller's answer as a boolean, while checkFunctionPermission below returns
     * nothing for the same inputs.
     */
    public boolean hasFunctionPermission(String orgID, String permItemName) throws BOSException, EASBizException
    {
        try {
            return getController().hasFunctionPermission(getContext(), orgID, permItemName);
        }
        catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     * Because it returns nothing, any outcome other than success can reach the caller only as an
     * exception.
     */
    public void checkFunctionPermission(String orgID, String permItemName) throws BOSException, EASBizException
    {
        try {
            getController().checkFunctionPermission(getContext(), orgID, permItemName);
        }
        catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    public ParamImCollection getParamByOpera(String operation) throws BOSException, EASBizException
    {
        try {
            return getController().getParamByOpera(getContext(), operation);
        }
        catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     * Declares only BOSException, so the controller's method cannot throw a checked
     * EASBizException; the count is returned unchanged.
     */
    public int getAllNotMakeInvoice() throws BOSException
    {
        try {
            return getController().getAllNotMakeInvoice(getContext());
        }
        catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    public String getParamByKey(String paramKey) throws BOSException, EASBizException
    {
        try {
            return getController().getParamByKey(getContext(), paramKey);
        }
        catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    public String getPermissionItem(IMetaDataPK metaPK, IMetaDataPK actionPK) throws BOSException, EASBizException
    {
        try {
            return getController().getPermissionItem(getContext(), metaPK, actionPK);
        }
        catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     * This overload selects organizations by a query primary key; the next one takes a permission
     * item string for the same OrgType.
     */
    public OrgUnitCollection getAuthOrgsByType(OrgType orgType, IMetaDataPK queryPK) throws BOSException, EASBizException
    {
        try {
            return getController().getAuthOrgsByType(getContext(), orgType, queryPK);
        }
        catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    public OrgUnitCollection getAuthOrgsByType(OrgType orgType, String permItem) throws BOSException, EASBizException
    {
        try {
            return getController().getAuthOrgsByType(getContext(), orgType, permItem);
        }
        catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     * The list of organization IDs is forwarded as given; it is void, so a failed check must
     * surface as an exception.
     */
    public void checkBatchPermission(List orgIds, String permissrionItem) throws BOSException, EASBizException
    {
        try {
            getController().checkBatchPermission(getContext(), orgIds, permissrionItem);
        }
        catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     * The params map is passed through whole; its keys are read by the controller, not here.
     */
    public void checkBatchPermissionForList(Map params) throws BOSException, EASBizException
    {
        try {
            getController().checkBatchPermissionForList(getContext(), params);
        }
        catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    public void checkBatchCUForList(Map params) throws BOSException, EASBizException
    {
        try {
            getController().checkBatchCUForList(getContext(), params);
        }
        catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     * The filter is forwarded as is, so a null filter reaches the controller unchanged.
     */
    public CoreBaseCollection getCollectionByBosType(String bosType, FilterInfo filterInfo) throws BOSException, EASBizException
    {
        try {
            return getController().getCollectionByBosType(getContext(), bosType, filterInfo);
        }
        catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    public void downloadInvoiceByBXD(CoreBaseInfo bizInfo) throws BOSException, EASBizException
    {
        try {
            getController().downloadInvoiceByBXD(getContext(), bizInfo);
        }
        catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     * The keys array goes through unchanged and the controller's Map is returned directly.
     */
    public Map getIMTempParamByKey(String[] paramKeys) throws BOSException, EASBizException
    {
        try {
            return getController().getIMTempParamByKey(getContext(), paramKeys);
        }
        catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }

}
