/*
 * Supplies the service-layer skeleton for the tax facade: each public operation wraps an abstract
 * underscore-prefixed method that a concrete subclass implements. Each wrapper builds a
 * ServiceContext from its own fixed metadata key and its arguments, runs the before-hooks, calls
 * the abstract method only when the context does not signal a break, stores any result in the
 * context, runs the after-hooks and returns whatever value the context then holds. Checked
 * BOSException and EASBizException pass through unchanged, some wrappers first marking the
 * transaction rollback-only, and service state is cleaned up in a finally block on every exit.
 */
package com.dornemex.eas.tm.td;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.framework.ejb.AbstractBizControllerBean;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.basedata.org.OrgUnitCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.td.account.engine.model.AccountCalculatorParams;
import com.dornemex.eas.tm.td.account.engine.model.AccountCalculatorResult;

import java.util.Map;
import java.util.Set;

/**
 * Subclasses supply only the underscore-prefixed methods; the public methods here hold the call
 * sequence, so business logic placed in a public override would skip the hooks.
 */
public abstract class AbstractTDFacadeControllerBean extends AbstractBizControllerBean implements TDFacadeController
{
    protected AbstractTDFacadeControllerBean()
    {
        super();
    }
    /**
     * Returns a fixed business object type code; a new BOSObjectType is built on each call.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("07020378");
    }
    /**
     * The bill IDs array is passed to the hooks and the abstract method as is; failures here
     * propagate without marking the transaction rollback-only.
     */
    public Map batchOperation(Context ctx, String bosType, String methodName, String[] billIDs) throws BOSException, EASBizException
    {
        try {
            ServiceContext _serviceContext = null;
            // The key literal is distinct for each wrapper, and the argument array follows the
            // method's parameter order, so hooks reading arguments by position depend on that
            // order.
            _serviceContext = this.createServiceContext(new MetaDataPK("065a2f88-641f-4199-bbc3-fad02c8cf686"), new Object[]{ctx, bosType, methodName, billIDs});
            // The before-hooks run first and can set the break flag checked on the next line.
            invokeServiceBefore(_serviceContext);
            // When a break is signalled the abstract method is skipped, and the value returned
            // below is whatever the context already holds, possibly left there by a before-hook.
            if (!_serviceContext.invokeBreak()) {
                Map _return = _batchOperation(ctx, bosType, methodName, billIDs);
                // The result goes through the context instead of being returned directly so that
                // the after-hooks can see or replace it before it is read back.
                _serviceContext.setMethodReturnValue(_return);
            }
            invokeServiceAfter(_serviceContext);
            // The cast requires the context value to be a Map or null; a different type stored by
            // a hook raises ClassCastException.
            return (Map) _serviceContext.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            // Runs on normal return, on rethrown checked exceptions and on unchecked exceptions
            // alike, so per-call service state never carries over into the next call.
            super.cleanUpServiceState();
        }
    }
    /**
     * Implementations hold the real logic and are reached only through batchOperation, after the
     * before-hooks and only when no break was signalled.
     */
    protected abstract Map _batchOperation(Context ctx, String bosType, String methodName, String[] billIDs) throws BOSException, EASBizException;

    public AccountCalculatorResult getAccountData(Context ctx, AccountCalculatorParams params) throws BOSException, EASBizException
    {
        try {
            ServiceContext _serviceContext = null;
            // Each argument, including the params object, goes into the context by reference, so
            // hooks see the same instance the calculator receives.
            _serviceContext = this.createServiceContext(new MetaDataPK("d0e927a0-3ce3-478e-ba29-60065f08f973"), new Object[]{ctx, params});
            invokeServiceBefore(_serviceContext);
            if (!_serviceContext.invokeBreak()) {
                AccountCalculatorResult _return = _getAccountData(ctx, params);
                _serviceContext.setMethodReturnValue(_return);
            }
            invokeServiceAfter(_serviceContext);
            return (AccountCalculatorResult) _serviceContext.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // Marks the current transaction rollback-only before rethrowing, so work already done
            // in it is not committed; getAccountData, getAccountSQL, getUnitIdsByOrgTree and
            // getDefaultMainBizOrg do this, while the other wrappers rethrow without it.
            setRollbackOnly();
            throw ex;
        }
        catch (EASBizException ex) {
            setRollbackOnly();
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    protected abstract AccountCalculatorResult _getAccountData(Context ctx, AccountCalculatorParams params) throws BOSException, EASBizException;

    public String getAccountSQL(Context ctx, AccountCalculatorParams params) throws BOSException, EASBizException
    {
        try {
            ServiceContext _serviceContext = null;
            _serviceContext = this.createServiceContext(new MetaDataPK("1c145172-bfde-41c7-851d-4ebe6ed506ed"), new Object[]{ctx, params});
            invokeServiceBefore(_serviceContext);
            if (!_serviceContext.invokeBreak()) {
                String _return = _getAccountSQL(ctx, params);
                _serviceContext.setMethodReturnValue(_return);
            }
            invokeServiceAfter(_serviceContext);
            // The SQL text reaches the caller only via the context, so an after-hook that replaces
            // the value changes the string returned.
            return (String) _serviceContext.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // Same rollback marking as in getAccountData, applied before the exception leaves the
            // bean.
            setRollbackOnly();
            throw ex;
        }
        catch (EASBizException ex) {
            setRollbackOnly();
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    protected abstract String _getAccountSQL(Context ctx, AccountCalculatorParams params) throws BOSException, EASBizException;

    public Set getUnitIdsByOrgTree(Context ctx, String orgTreeId) throws BOSException, EASBizException
    {
        try {
            ServiceContext _serviceContext = null;
            // The org tree ID travels as the sole business argument; the returned Set is cast
            // without checking element types.
            _serviceContext = this.createServiceContext(new MetaDataPK("93033bce-20a8-4c94-ac9d-bee564e057e2"), new Object[]{ctx, orgTreeId});
            invokeServiceBefore(_serviceContext);
            if (!_serviceContext.invokeBreak()) {
                Set _return = _getUnitIdsByOrgTree(ctx, orgTreeId);
                _serviceContext.setMethodReturnValue(_return);
            }
            invokeServiceAfter(_serviceContext);
            return (Set) _serviceContext.getMethodReturnValue();
        }
        catch (BOSException ex) {
            setRollbackOnly();
            throw ex;
        }
        catch (EASBizException ex) {
            setRollbackOnly();
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    protected abstract Set _getUnitIdsByOrgTree(Context ctx, String orgTreeId) throws BOSException, EASBizException;

    public Map getParam(Context ctx, String orgID, String[] paramNumber) throws BOSException, EASBizException
    {
        try {
            ServiceContext _serviceContext = null;
            // The parameter-number array is passed through unchanged; empty or null arrays are
            // left to the hooks and the implementation to handle.
            _serviceContext = this.createServiceContext(new MetaDataPK("ac26450a-93a5-4d3d-ba10-0492d6666dd0"), new Object[]{ctx, orgID, paramNumber});
            invokeServiceBefore(_serviceContext);
            if (!_serviceContext.invokeBreak()) {
                Map _return = _getParam(ctx, orgID, paramNumber);
                _serviceContext.setMethodReturnValue(_return);
            }
            invokeServiceAfter(_serviceContext);
            return (Map) _serviceContext.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    protected abstract Map _getParam(Context ctx, String orgID, String[] paramNumber) throws BOSException, EASBizException;

    public void checkFunctionPermission(Context ctx, String orgID, String permItemName) throws BOSException, EASBizException
    {
        try {
            ServiceContext _serviceContext = null;
            _serviceContext = this.createServiceContext(new MetaDataPK("c988505b-5aa2-4c1c-8135-215c491a59c1"), new Object[]{ctx, orgID, permItemName});
            invokeServiceBefore(_serviceContext);
            // A void operation stores no return value, so after-hooks have no result to inspect
            // and a break simply skips the permission check.
            if (!_serviceContext.invokeBreak()) {
                _checkFunctionPermission(ctx, orgID, permItemName);
            }
            invokeServiceAfter(_serviceContext);
        }
        catch (BOSException ex) {
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    protected abstract void _checkFunctionPermission(Context ctx, String orgID, String permItemName) throws BOSException, EASBizException;

    /**
     * This overload and the next take the same leading arguments but differ in the third parameter
     * type; a call passing a literal null as the third argument is ambiguous and does not compile
     * without a cast.
     */
    public OrgUnitCollection getAuthOrgsByType(Context ctx, OrgType orgType, String permItem) throws BOSException, EASBizException
    {
        try {
            ServiceContext _serviceContext = null;
            _serviceContext = this.createServiceContext(new MetaDataPK("1dcd158c-02e4-43f3-a5f1-f08c9e074e8d"), new Object[]{ctx, orgType, permItem});
            invokeServiceBefore(_serviceContext);
            if (!_serviceContext.invokeBreak()) {
                OrgUnitCollection _return = _getAuthOrgsByType(ctx, orgType, permItem);
                _serviceContext.setMethodReturnValue(_return);
            }
            invokeServiceAfter(_serviceContext);
            return (OrgUnitCollection) _serviceContext.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    protected abstract OrgUnitCollection _getAuthOrgsByType(Context ctx, OrgType orgType, String permItem) throws BOSException, EASBizException;

    public OrgUnitCollection getAuthOrgsByType(Context ctx, OrgType orgType, IMetaDataPK queryPK) throws BOSException, EASBizException
    {
        try {
            ServiceContext _serviceContext = null;
            // Uses its own metadata key, distinct from the String overload's, so hooks can tell
            // the two overloads apart.
            _serviceContext = this.createServiceContext(new MetaDataPK("dd50dd73-1a39-4b21-9595-7b9540ef1be9"), new Object[]{ctx, orgType, queryPK});
            invokeServiceBefore(_serviceContext);
            if (!_serviceContext.invokeBreak()) {
                OrgUnitCollection _return = _getAuthOrgsByType(ctx, orgType, queryPK);
                _serviceContext.setMethodReturnValue(_return);
            }
            invokeServiceAfter(_serviceContext);
            return (OrgUnitCollection) _serviceContext.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Implementations must supply both overloads, as each is declared abstract separately.
     */
    protected abstract OrgUnitCollection _getAuthOrgsByType(Context ctx, OrgType orgType, IMetaDataPK queryPK) throws BOSException, EASBizException;

    public String getPermissionItem(Context ctx, IMetaDataPK metaPK, IMetaDataPK actionPK) throws BOSException, EASBizException
    {
        try {
            ServiceContext _serviceContext = null;
            _serviceContext = this.createServiceContext(new MetaDataPK("b24e50c0-086c-41f9-9604-4125087099e1"), new Object[]{ctx, metaPK, actionPK});
            invokeServiceBefore(_serviceContext);
            if (!_serviceContext.invokeBreak()) {
                String _return = _getPermissionItem(ctx, metaPK, actionPK);
                _serviceContext.setMethodReturnValue(_return);
            }
            invokeServiceAfter(_serviceContext);
            return (String) _serviceContext.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    protected abstract String _getPermissionItem(Context ctx, IMetaDataPK metaPK, IMetaDataPK actionPK) throws BOSException, EASBizException;

    public Map getParams(Context ctx) throws BOSException, EASBizException
    {
        try {
            ServiceContext _serviceContext = null;
            // Only the context is passed, so hooks for this operation see a one-element argument
            // array.
            _serviceContext = this.createServiceContext(new MetaDataPK("ab4f2167-8030-4ba5-90fa-6876f82d6856"), new Object[]{ctx});
            invokeServiceBefore(_serviceContext);
            if (!_serviceContext.invokeBreak()) {
                Map _return = _getParams(ctx);
                _serviceContext.setMethodReturnValue(_return);
            }
            invokeServiceAfter(_serviceContext);
            return (Map) _serviceContext.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    protected abstract Map _getParams(Context ctx) throws BOSException, EASBizException;

    public Map getProvinceNameAndNumber(Context ctx) throws BOSException, EASBizException
    {
        try {
            ServiceContext _serviceContext = null;
            _serviceContext = this.createServiceContext(new MetaDataPK("86e9de0a-1b64-48ac-8489-eaff26142917"), new Object[]{ctx});
            invokeServiceBefore(_serviceContext);
            if (!_serviceContext.invokeBreak()) {
                Map _return = _getProvinceNameAndNumber(ctx);
                _serviceContext.setMethodReturnValue(_return);
            }
            invokeServiceAfter(_serviceContext);
            return (Map) _serviceContext.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    protected abstract Map _getProvinceNameAndNumber(Context ctx) throws BOSException, EASBizException;

    public String getCompanyIDSQL(Context ctx, String permissionItem) throws BOSException, EASBizException
    {
        try {
            ServiceContext _serviceContext = null;
            _serviceContext = this.createServiceContext(new MetaDataPK("162efb97-41d2-47d2-bb7c-4c330131bae2"), new Object[]{ctx, permissionItem});
            invokeServiceBefore(_serviceContext);
            if (!_serviceContext.invokeBreak()) {
                String _return = _getCompanyIDSQL(ctx, permissionItem);
                _serviceContext.setMethodReturnValue(_return);
            }
            invokeServiceAfter(_serviceContext);
            return (String) _serviceContext.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    protected abstract String _getCompanyIDSQL(Context ctx, String permissionItem) throws BOSException, EASBizException;

    public String getCompanyIds(Context ctx, String curCompanyId, String permItemName, OrgType orgType) throws BOSException, EASBizException
    {
        try {
            ServiceContext _serviceContext = null;
            // Four arguments are packed in declaration order, with the OrgType last.
            _serviceContext = this.createServiceContext(new MetaDataPK("06fad740-8ea3-4791-ae7b-24ea2153188b"), new Object[]{ctx, curCompanyId, permItemName, orgType});
            invokeServiceBefore(_serviceContext);
            if (!_serviceContext.invokeBreak()) {
                String _return = _getCompanyIds(ctx, curCompanyId, permItemName, orgType);
                _serviceContext.setMethodReturnValue(_return);
            }
            invokeServiceAfter(_serviceContext);
            return (String) _serviceContext.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    protected abstract String _getCompanyIds(Context ctx, String curCompanyId, String permItemName, OrgType orgType) throws BOSException, EASBizException;

    public IObjectValue getDefaultMainBizOrg(Context ctx, String permissionItem) throws BOSException, EASBizException
    {
        try {
            ServiceContext _serviceContext = null;
            _serviceContext = this.createServiceContext(new MetaDataPK("263dcc2c-6deb-428f-80b3-d70d3ccfed17"), new Object[]{ctx, permissionItem});
            invokeServiceBefore(_serviceContext);
            if (!_serviceContext.invokeBreak()) {
                IObjectValue _return = _getDefaultMainBizOrg(ctx, permissionItem);
                _serviceContext.setMethodReturnValue(_return);
            }
            invokeServiceAfter(_serviceContext);
            return (IObjectValue) _serviceContext.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // Rollback marking applies here too, before the exception propagates.
            setRollbackOnly();
            throw ex;
        }
        catch (EASBizException ex) {
            setRollbackOnly();
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    protected abstract IObjectValue _getDefaultMainBizOrg(Context ctx, String permissionItem) throws BOSException, EASBizException;

    public boolean delAttachment(Context ctx, String rowId) throws BOSException, EASBizException
    {
        try {
            ServiceContext _serviceContext = null;
            _serviceContext = this.createServiceContext(new MetaDataPK("bba73fad-4510-4d08-9e6e-d465951aa30b"), new Object[]{ctx, rowId});
            invokeServiceBefore(_serviceContext);
            if (!_serviceContext.invokeBreak()) {
                boolean _return = _delAttachment(ctx, rowId);
                // The primitive result is boxed because the context stores objects only.
                _serviceContext.setMethodReturnValue(new Boolean(_return));
            }
            invokeServiceAfter(_serviceContext);
            // Unboxing requires a Boolean in the context; if a break leaves the value null,
            // booleanValue() throws NullPointerException.
            return ((Boolean) _serviceContext.getMethodReturnValue()).booleanValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    protected abstract boolean _delAttachment(Context ctx, String rowId) throws BOSException, EASBizException;

}
