/*
 * Provides the shared call cycle for the invoice-management facade, where each public method wraps
 * one protected hook that is abstract in all cases but one. A call builds a ServiceContext from a
 * fixed metadata key and the raw arguments, then runs the before-interceptors. Unless the context
 * reports a break, it calls the hook and stores the hook's result in the context. It then runs the
 * after-interceptors and returns whatever value the context holds at that point. The finally block
 * clears the service state on success and on failure. Only getPermissionItem, both
 * getAuthOrgsByType overloads and the three batch permission checks mark the transaction
 * rollback-only when a checked exception escapes; the other methods just rethrow it.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.framework.ejb.AbstractBizControllerBean;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.basedata.org.OrgUnitCollection;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.tm.im.ParamImCollection;

import java.util.List;
import java.util.Map;

/**
 * Concrete subclasses implement the underscore-prefixed hooks, while the public wrappers here
 * handle interceptors, return-value storage and state cleanup, so any logic placed in a hook runs
 * inside that cycle.
 */
public abstract class AbstractIMFacadeControllerBean extends AbstractBizControllerBean implements IMFacadeController
{
    protected AbstractIMFacadeControllerBean()
    {
        super();
    }
    /**
     * Builds a new BOSObjectType from a fixed code on every call and hands it to the inherited
     * framework code as this facade's business object type.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("9EEA2725");
    }
    public String getCompanyIDSQL(Context ctx, String number) throws BOSException, EASBizException
    {
        try {
            // The same pattern is used by every wrapper below: the metadata key and the argument
            // array go into a new ServiceContext, so interceptors see exactly the ctx and number
            // the hook receives.
            ServiceContext _serviceContext = createServiceContext(new MetaDataPK("bdbbe50b-7d52-4496-8de5-0e38951e752a"), new Object[]{ctx, number});
            // Before-interceptors run first, and their outcome is read back through the break flag
            // checked on the next line.
            this.invokeServiceBefore(_serviceContext);
            // When a break is reported, the hook is skipped and the caller receives whatever
            // return value the context already holds, which may be none.
            if (!_serviceContext.invokeBreak()) {
                String retValue = (String)_getCompanyIDSQL(ctx, number);
                // The result is stored in the context, not returned directly, so the
                // after-interceptors run with it in place; the method returns the context's value,
                // not retValue.
                _serviceContext.setMethodReturnValue(retValue);
            }
            this.invokeServiceAfter(_serviceContext);
            return (String)_serviceContext.getMethodReturnValue();
        } catch (BOSException e) {
            // Checked exceptions are rethrown unchanged, and unlike the permission wrappers
            // further down, no rollback is requested here.
            throw e;        } catch (EASBizException e) {
            throw e;        } finally {
            // Runs on success and on failure alike, clearing the state set up for this call before
            // the bean serves its next one.
            super.cleanUpServiceState();
        }
    }
    /**
     * Subclass hook that does the real work for getCompanyIDSQL; its String result reaches the
     * caller only through the service context.
     */
    protected abstract String _getCompanyIDSQL(Context ctx, String number) throws BOSException, EASBizException;
    public Map getParam(Context ctx, String orgID, String[] paramNumber) throws BOSException, EASBizException
    {
        try {
            // orgID and the paramNumber array are passed through unchanged, so how a null or empty
            // array is treated depends entirely on the subclass hook.
            ServiceContext _serviceContext = createServiceContext(new MetaDataPK("744e83ed-6f47-450c-8400-90354ffbf2a2"), new Object[]{ctx, orgID, paramNumber});
            this.invokeServiceBefore(_serviceContext);
            if (!_serviceContext.invokeBreak()) {
                Map retValue = (Map)_getParam(ctx, orgID, paramNumber);
                _serviceContext.setMethodReturnValue(retValue);
            }
            this.invokeServiceAfter(_serviceContext);
            return (Map)_serviceContext.getMethodReturnValue();
        } catch (BOSException e) {
            throw e;        } catch (EASBizException e) {
            throw e;        } finally {
            super.cleanUpServiceState();
        }
    }
    protected abstract Map _getParam(Context ctx, String orgID, String[] paramNumber) throws BOSException, EASBizException;
    public Map batchOperation(Context ctx, String bosType, String operName, String[] IDs) throws BOSException, EASBizException
    {
        try {
            // The type name, operation name and IDs array are passed straight through; an empty or
            // null IDs array reaches the hook as it is.
            ServiceContext _serviceContext = createServiceContext(new MetaDataPK("c2524bbe-78a0-4b5c-9815-9bd3af001bd4"), new Object[]{ctx, bosType, operName, IDs});
            this.invokeServiceBefore(_serviceContext);
            if (!_serviceContext.invokeBreak()) {
                Map retValue = (Map)_batchOperation(ctx, bosType, operName, IDs);
                _serviceContext.setMethodReturnValue(retValue);
            }
            this.invokeServiceAfter(_serviceContext);
            return (Map)_serviceContext.getMethodReturnValue();
        } catch (BOSException e) {
            throw e;        } catch (EASBizException e) {
            throw e;        } finally {
            super.cleanUpServiceState();
        }
    }
    protected abstract Map _batchOperation(Context ctx, String bosType, String operName, String[] IDs) throws BOSException, EASBizException;
    public OrgUnitInfo getDefaultMainBizOrg(Context ctx, String personId) throws BOSException, EASBizException
    {
        try {
            ServiceContext _serviceContext = createServiceContext(new MetaDataPK("01200fe5-aa4b-46f0-973d-4fcb3c5cda22"), new Object[]{ctx, personId});
            this.invokeServiceBefore(_serviceContext);
            if (!_serviceContext.invokeBreak()) {
                // The hook is declared to return IObjectValue, so this cast throws
                // ClassCastException unless the subclass returns an OrgUnitInfo; a null result
                // passes the cast.
                OrgUnitInfo retValue = (OrgUnitInfo)_getDefaultMainBizOrg(ctx, personId);
                _serviceContext.setMethodReturnValue(retValue);
            }
            this.invokeServiceAfter(_serviceContext);
            return (OrgUnitInfo)_serviceContext.getMethodReturnValue();
        } catch (BOSException e) {
            throw e;        } catch (EASBizException e) {
            throw e;        } finally {
            super.cleanUpServiceState();
        }
    }
    protected abstract IObjectValue _getDefaultMainBizOrg(Context ctx, String personId) throws BOSException, EASBizException;
    public boolean hasFunctionPermission(Context ctx, String personId, String longNumber) throws BOSException, EASBizException
    {
        try {
            ServiceContext _serviceContext = createServiceContext(new MetaDataPK("934e5d17-883b-4900-b82e-d742b67bded9"), new Object[]{ctx, personId, longNumber});
            this.invokeServiceBefore(_serviceContext);
            if (!_serviceContext.invokeBreak()) {
                boolean retValue = (boolean)_hasFunctionPermission(ctx, personId, longNumber);
                // The primitive result is boxed because the context stores objects.
                _serviceContext.setMethodReturnValue(new Boolean(retValue));
            }
            this.invokeServiceAfter(_serviceContext);
            // Unboxing requires the context to hold a Boolean at this point; if a break skipped
            // the hook and no value was set, this line throws NullPointerException.
            return ((Boolean)_serviceContext.getMethodReturnValue()).booleanValue();
        } catch (BOSException e) {
            throw e;        } catch (EASBizException e) {
            throw e;        } finally {
            super.cleanUpServiceState();
        }
    }
    protected abstract boolean _hasFunctionPermission(Context ctx, String personId, String longNumber) throws BOSException, EASBizException;
    public void checkFunctionPermission(Context ctx, String personId, String longNumber) throws BOSException, EASBizException
    {
        try {
            // Nothing is stored as a return value, so this check can report failure only by
            // throwing; returning normally means the hook raised nothing.
            ServiceContext _serviceContext = createServiceContext(new MetaDataPK("e0736dc3-b9a0-4364-8a17-bf6b7bae6721"), new Object[]{ctx, personId, longNumber});
            this.invokeServiceBefore(_serviceContext);
            if (!_serviceContext.invokeBreak()) {
                _checkFunctionPermission(ctx, personId, longNumber);
            }
            this.invokeServiceAfter(_serviceContext);
        } catch (BOSException e) {
            throw e;        } catch (EASBizException e) {
            throw e;        } finally {
            super.cleanUpServiceState();
        }
    }
    protected abstract void _checkFunctionPermission(Context ctx, String personId, String longNumber) throws BOSException, EASBizException;
    public ParamImCollection getParamByOpera(Context ctx, String operation) throws BOSException, EASBizException
    {
        try {
            ServiceContext _serviceContext = createServiceContext(new MetaDataPK("10794d7d-ce8d-4845-a49e-34d646d024c5"), new Object[]{ctx, operation});
            this.invokeServiceBefore(_serviceContext);
            if (!_serviceContext.invokeBreak()) {
                // The hook's declared type is the wider IObjectCollection, so at runtime the
                // result must be a ParamImCollection or null for this cast to succeed.
                ParamImCollection retValue = (ParamImCollection)_getParamByOpera(ctx, operation);
                _serviceContext.setMethodReturnValue(retValue);
            }
            this.invokeServiceAfter(_serviceContext);
            return (ParamImCollection)_serviceContext.getMethodReturnValue();
        } catch (BOSException e) {
            throw e;        } catch (EASBizException e) {
            throw e;        } finally {
            super.cleanUpServiceState();
        }
    }
    protected abstract IObjectCollection _getParamByOpera(Context ctx, String operation) throws BOSException, EASBizException;
    /**
     * Only BOSException is declared, so the catch clause handles that type alone, and the hook
     * cannot throw EASBizException.
     */
    public int getAllNotMakeInvoice(Context ctx) throws BOSException
    {
        try {
            ServiceContext _serviceContext = createServiceContext(new MetaDataPK("0b9c07e6-fbea-4f84-97f7-3605527889e3"), new Object[]{ctx});
            this.invokeServiceBefore(_serviceContext);
            if (!_serviceContext.invokeBreak()) {
                int retValue = (int)_getAllNotMakeInvoice(ctx);
                // The int result is boxed as an Integer for the context.
                _serviceContext.setMethodReturnValue(new Integer(retValue));
            }
            this.invokeServiceAfter(_serviceContext);
            // As in hasFunctionPermission, unboxing needs an Integer in the context, so a break
            // that leaves no value makes this line throw NullPointerException.
            return ((Integer)_serviceContext.getMethodReturnValue()).intValue();
        } catch (BOSException e) {
            throw e;        } finally {
            super.cleanUpServiceState();
        }
    }
    protected abstract int _getAllNotMakeInvoice(Context ctx) throws BOSException;
    public String getParamByKey(Context ctx, String key) throws BOSException, EASBizException
    {
        try {
            // A single key goes in and a single String comes out; a missing key is handled however
            // the hook handles it.
            ServiceContext _serviceContext = createServiceContext(new MetaDataPK("a69797b0-f4a7-4b89-a06d-2c34168a4c03"), new Object[]{ctx, key});
            this.invokeServiceBefore(_serviceContext);
            if (!_serviceContext.invokeBreak()) {
                String retValue = (String)_getParamByKey(ctx, key);
                _serviceContext.setMethodReturnValue(retValue);
            }
            this.invokeServiceAfter(_serviceContext);
            return (String)_serviceContext.getMethodReturnValue();
        } catch (BOSException e) {
            throw e;        } catch (EASBizException e) {
            throw e;        } finally {
            super.cleanUpServiceState();
        }
    }
    protected abstract String _getParamByKey(Context ctx, String key) throws BOSException, EASBizException;
    public String getPermissionItem(Context ctx, IMetaDataPK metaPK, IMetaDataPK actPK) throws BOSException, EASBizException
    {
        try {
            // Two metadata keys go in and the hook returns a permission item string; from this
            // method on, checked failures also mark the transaction rollback-only.
            ServiceContext _serviceContext = createServiceContext(new MetaDataPK("98d9139a-58b5-468e-87dd-8be5285f267e"), new Object[]{ctx, metaPK, actPK});
            this.invokeServiceBefore(_serviceContext);
            if (!_serviceContext.invokeBreak()) {
                String retValue = (String)_getPermissionItem(ctx, metaPK, actPK);
                _serviceContext.setMethodReturnValue(retValue);
            }
            this.invokeServiceAfter(_serviceContext);
            return (String)_serviceContext.getMethodReturnValue();
        } catch (BOSException e) {
            // Marking rollback-only before rethrowing means the surrounding container-managed
            // transaction will not commit, even if a caller catches the exception.
            setRollbackOnly();
            throw e;        } catch (EASBizException e) {
            setRollbackOnly();
            throw e;        } finally {
            super.cleanUpServiceState();
        }
    }
    protected abstract String _getPermissionItem(Context ctx, IMetaDataPK metaPK, IMetaDataPK actPK) throws BOSException, EASBizException;
    public OrgUnitCollection getAuthOrgsByType(Context ctx, OrgType orgType, IMetaDataPK qualificationPK) throws BOSException, EASBizException
    {
        try {
            // This overload takes a qualification metadata key, while the overload below takes a
            // permission item string; each one has its own metadata key and its own hook.
            ServiceContext _serviceContext = createServiceContext(new MetaDataPK("39aaefe4-1612-4e5a-96dd-923410a684b6"), new Object[]{ctx, orgType, qualificationPK});
            this.invokeServiceBefore(_serviceContext);
            if (!_serviceContext.invokeBreak()) {
                OrgUnitCollection retValue = (OrgUnitCollection)_getAuthOrgsByType(ctx, orgType, qualificationPK);
                _serviceContext.setMethodReturnValue(retValue);
            }
            this.invokeServiceAfter(_serviceContext);
            return (OrgUnitCollection)_serviceContext.getMethodReturnValue();
        } catch (BOSException e) {
            setRollbackOnly();
            throw e;        } catch (EASBizException e) {
            setRollbackOnly();
            throw e;        } finally {
            super.cleanUpServiceState();
        }
    }
    protected abstract OrgUnitCollection _getAuthOrgsByType(Context ctx, OrgType orgType, IMetaDataPK qualificationPK) throws BOSException, EASBizException;
    public OrgUnitCollection getAuthOrgsByType(Context ctx, OrgType orgType, String permItem) throws BOSException, EASBizException
    {
        try {
            // Java picks this overload when the third argument's static type is String, so a bare
            // null literal there is ambiguous between the two overloads and needs a cast.
            ServiceContext _serviceContext = createServiceContext(new MetaDataPK("74955783-d8d0-42fa-8b2b-d74aa9bc6de9"), new Object[]{ctx, orgType, permItem});
            this.invokeServiceBefore(_serviceContext);
            if (!_serviceContext.invokeBreak()) {
                OrgUnitCollection retValue = (OrgUnitCollection)_getAuthOrgsByType(ctx, orgType, permItem);
                _serviceContext.setMethodReturnValue(retValue);
            }
            this.invokeServiceAfter(_serviceContext);
            return (OrgUnitCollection)_serviceContext.getMethodReturnValue();
        } catch (BOSException e) {
            setRollbackOnly();
            throw e;        } catch (EASBizException e) {
            setRollbackOnly();
            throw e;        } finally {
            super.cleanUpServiceState();
        }
    }
    protected abstract OrgUnitCollection _getAuthOrgsByType(Context ctx, OrgType orgType, String permItem) throws BOSException, EASBizException;
    public void checkBatchPermission(Context ctx, List pks, String permItem) throws BOSException, EASBizException
    {
        try {
            // pks is a raw List that is not checked here, so the hook alone defines what its
            // elements must be; the check reports failure only by throwing.
            ServiceContext _serviceContext = createServiceContext(new MetaDataPK("84016e5d-e4af-4489-b83f-f7dbea2e5c6b"), new Object[]{ctx, pks, permItem});
            this.invokeServiceBefore(_serviceContext);
            if (!_serviceContext.invokeBreak()) {
                _checkBatchPermission(ctx, pks, permItem);
            }
            this.invokeServiceAfter(_serviceContext);
        } catch (BOSException e) {
            setRollbackOnly();
            throw e;        } catch (EASBizException e) {
            setRollbackOnly();
            throw e;        } finally {
            super.cleanUpServiceState();
        }
    }
    protected abstract void _checkBatchPermission(Context ctx, List pks, String permItem) throws BOSException, EASBizException;
    public void checkBatchPermissionForList(Context ctx, Map params) throws BOSException, EASBizException
    {
        try {
            // params is a raw Map passed through unchecked, so its expected keys are whatever the
            // subclass hook reads.
            ServiceContext _serviceContext = createServiceContext(new MetaDataPK("7dbf9584-efac-4970-8455-244047d7dd21"), new Object[]{ctx, params});
            this.invokeServiceBefore(_serviceContext);
            if (!_serviceContext.invokeBreak()) {
                _checkBatchPermissionForList(ctx, params);
            }
            this.invokeServiceAfter(_serviceContext);
        } catch (BOSException e) {
            setRollbackOnly();
            throw e;        } catch (EASBizException e) {
            setRollbackOnly();
            throw e;        } finally {
            super.cleanUpServiceState();
        }
    }
    protected abstract void _checkBatchPermissionForList(Context ctx, Map params) throws BOSException, EASBizException;
    /**
     * 批量增修权限校验
     */
    public void checkBatchCUForList(Context ctx, Map params) throws BOSException, EASBizException
    {
        try {
            ServiceContext _serviceContext = createServiceContext(new MetaDataPK("79507a64-c022-441d-aac0-607d54d561aa"), new Object[]{ctx, params});
            this.invokeServiceBefore(_serviceContext);
            if (!_serviceContext.invokeBreak()) {
                // Like checkBatchPermissionForList, this check signals failure only by exception,
                // and that failure also marks the transaction rollback-only.
                _checkBatchCUForList(ctx, params);
            }
            this.invokeServiceAfter(_serviceContext);
        } catch (BOSException e) {
            setRollbackOnly();
            throw e;        } catch (EASBizException e) {
            setRollbackOnly();
            throw e;        } finally {
            super.cleanUpServiceState();
        }
    }
    protected abstract void _checkBatchCUForList(Context ctx, Map params) throws BOSException, EASBizException;
    /**
     * 根据BosType获取实体对象集
     */
    public CoreBaseCollection getCollectionByBosType(Context ctx, String bosType, FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            ServiceContext _serviceContext = createServiceContext(new MetaDataPK("c5135b73-d928-4d7a-b20f-4355caad226c"), new Object[]{ctx, bosType, filter});
            this.invokeServiceBefore(_serviceContext);
            if (!_serviceContext.invokeBreak()) {
                // The hook already returns CoreBaseCollection, so this cast only restates the
                // type; the filter is handed on as given, including null.
                CoreBaseCollection retValue = (CoreBaseCollection)_getCollectionByBosType(ctx, bosType, filter);
                _serviceContext.setMethodReturnValue(retValue);
            }
            this.invokeServiceAfter(_serviceContext);
            return (CoreBaseCollection)_serviceContext.getMethodReturnValue();
        } catch (BOSException e) {
            throw e;        } catch (EASBizException e) {
            throw e;        } finally {
            super.cleanUpServiceState();
        }
    }
    protected abstract CoreBaseCollection _getCollectionByBosType(Context ctx, String bosType, FilterInfo filter) throws BOSException, EASBizException;
    /**
     * 根据报销单下载发票
     */
    public void downloadInvoiceByBXD(Context ctx, CoreBaseInfo info) throws BOSException, EASBizException
    {
        try {
            ServiceContext _serviceContext = createServiceContext(new MetaDataPK("60201b43-0f41-4c41-b0c5-506cfb1001f0"), new Object[]{ctx, info});
            this.invokeServiceBefore(_serviceContext);
            if (!_serviceContext.invokeBreak()) {
                // The hook returns nothing, so its outcome is visible only through side effects or
                // an exception.
                _downloadInvoiceByBXD(ctx, info);
            }
            this.invokeServiceAfter(_serviceContext);
        } catch (BOSException e) {
            // Failures here are not marked rollback-only, which matches the lookup wrappers rather
            // than the permission checks.
            throw e;        } catch (EASBizException e) {
            throw e;        } finally {
            super.cleanUpServiceState();
        }
    }
    protected abstract void _downloadInvoiceByBXD(Context ctx, CoreBaseInfo info) throws BOSException, EASBizException;
    public Map getIMTempParamByKey(Context ctx, String[] keys) throws BOSException, EASBizException
    {
        try {
            ServiceContext _serviceContext = createServiceContext(new MetaDataPK("a8420e9c-9f6f-4571-bc75-5e2816cd0c07"), new Object[]{ctx, keys});
            this.invokeServiceBefore(_serviceContext);
            if (!_serviceContext.invokeBreak()) {
                // Unless a subclass overrides the hook, retValue is null here, so callers of
                // getIMTempParamByKey receive null.
                Map retValue = (Map)_getIMTempParamByKey(ctx, keys);
                _serviceContext.setMethodReturnValue(retValue);
            }
            this.invokeServiceAfter(_serviceContext);
            return (Map)_serviceContext.getMethodReturnValue();
        } catch (BOSException e) {
            throw e;        } catch (EASBizException e) {
            throw e;        } finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * This is the only hook with a default body, so subclasses may leave it out; the default
     * ignores keys and returns null.
     */
    protected Map _getIMTempParamByKey(Context ctx, String[] keys) throws BOSException, EASBizException
    {
    	return null;
    }
}
