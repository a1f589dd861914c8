/*
 * Server-side controller for the update-schema entity: each public method wraps one operation in a
 * service context so that registered before and after service logic runs around it, then returns
 * the value held in that context. Single-object reads by key, key plus selector, or query string
 * go to the inherited _getValue overloads. Collection reads go to the inherited _getCollection
 * overloads. The three calculation and KPI operations go to abstract hooks that a concrete
 * subclass must supply. Every wrapper keeps one order: create context, run before-logic, call the
 * hook unless the context signals a break, run after-logic, read the result back, and clean up
 * service state in finally.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.service.IServiceContext;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.framework.DataBaseCollection;
import com.dornemex.eas.framework.ObjectBaseCollection;
import com.dornemex.eas.framework.app.DataBaseControllerBean;
import com.dornemex.eas.sem.mp.UpdateSchemaCollection;
import com.dornemex.eas.sem.mp.UpdateSchemaInfo;

/**
 * 系统升级现象 - 控制层Bean
 */
public abstract class AbstractUpdateSchemaControllerBean extends DataBaseControllerBean implements UpdateSchemaController
{
    protected AbstractUpdateSchemaControllerBean()
    {
        super();
    }

    /**
     * BOS方法：得到业务对象类型
     */
    protected BOSObjectType getBOSType() {
        // Builds a new BOSObjectType from the same fixed code on every call; this class caches no
        // instance.
        return new BOSObjectType("D0F6A88A");
    }

    /**
     * 方法说明：根据业务对象主键提取业务对象的值
     */
    public UpdateSchemaInfo getUpdateSchemaInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // The metadata key names this specific operation to the service layer, and the
            // argument array carries the call's inputs in parameter order, so each overload gets
            // its own key and its own inputs.
            ServiceContext __serviceContext = createServiceContext(
                new MetaDataPK("7f978379-0101-1000-e000-0040c0a8126e"),
                new Object[] {ctx, pk});
            // Before-logic runs first and may set the break flag that the next check reads.
            invokeServiceBefore(__serviceContext);
            // When the break flag is set the read is skipped and nothing is stored here, so the
            // method returns whatever value the context already holds, possibly one placed there
            // by service logic.
            if (!__serviceContext.invokeBreak()) {
                UpdateSchemaInfo __retValue = (UpdateSchemaInfo)_getValue(ctx , pk);
                __serviceContext.setMethodReturnValue(__retValue);
            }
            // After-logic runs whether or not the read was skipped, and always before the result
            // is read back.
            invokeServiceAfter(__serviceContext);
            // The result is taken from the context, not from the local variable, so the caller
            // gets the object stored there once after-logic has finished; the cast expects an
            // UpdateSchemaInfo or null.
            return (UpdateSchemaInfo) __serviceContext.getMethodReturnValue();
        } catch (BOSException ex) {
            throw ex;
        } catch (EASBizException bizEx) {
            throw bizEx;
        } finally {
            // Placed in finally so it runs on normal return and on any exception, including
            // unchecked ones that neither catch block handles.
            super.cleanUpServiceState();
        }
    }

    /**
     * 方法说明：根据业务对象主键提取业务对象的值
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        // Adds no behaviour of its own: it hands the key straight to the base controller, and a
        // subclass can override it to change how the key-only read loads the object.
        return(super._getValue(ctx, pk));
    }

    /**
     * 方法说明：根据业务对象主键和字段选择器提取业务对象的值
     */
    public UpdateSchemaInfo getUpdateSchemaInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            // Same sequence as the key-only read, but with its own metadata key and with the
            // selector in the argument array, so service logic is given the requested field set as
            // well.
            ServiceContext __serviceContext = createServiceContext(
                new MetaDataPK("7f978379-0101-1000-e000-0041c0a8126e"),
                new Object[] {ctx, pk, selector});
            invokeServiceBefore(__serviceContext);
            if (!__serviceContext.invokeBreak()) {
                UpdateSchemaInfo __retValue = (UpdateSchemaInfo)_getValue(ctx , pk, selector);
                __serviceContext.setMethodReturnValue(__retValue);
            }
            invokeServiceAfter(__serviceContext);
            return (UpdateSchemaInfo) __serviceContext.getMethodReturnValue();
        } catch (BOSException ex) {
            throw ex;
        } catch (EASBizException bizEx) {
            throw bizEx;
        } finally {
            super.cleanUpServiceState();
        }
    }

    /**
     * 方法说明：根据业务对象主键和字段选择器提取业务对象的值
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        // Override point for the selector read; it defers to the base controller unchanged.
        return(super._getValue(ctx, pk, selector));
    }

    /**
     * 方法说明：根据查询语句获取业务对象的值
     */
    public UpdateSchemaInfo getUpdateSchemaInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            // Query-string variant; the oql text is passed through as given and goes into the
            // argument array, so before-logic receives the same text.
            ServiceContext __serviceContext = createServiceContext(
                new MetaDataPK("7f978379-0101-1000-e000-0042c0a8126e"),
                new Object[] {ctx, oql});
            invokeServiceBefore(__serviceContext);
            if (!__serviceContext.invokeBreak()) {
                UpdateSchemaInfo __retValue = (UpdateSchemaInfo)_getValue(ctx , oql);
                __serviceContext.setMethodReturnValue(__retValue);
            }
            invokeServiceAfter(__serviceContext);
            return (UpdateSchemaInfo) __serviceContext.getMethodReturnValue();
        } catch (BOSException ex) {
            throw ex;
        } catch (EASBizException bizEx) {
            throw bizEx;
        } finally {
            super.cleanUpServiceState();
        }
    }

    /**
     * 方法说明：根据查询语句获取业务对象的值
     */
    protected IObjectValue _getValue(Context ctx, String oql) throws BOSException, EASBizException
    {
        // Override point for the query read; it defers to the base controller unchanged.
        return(super._getValue(ctx, oql));
    }

    /**
     * 方法说明：提取业务对象集合
     */
    public UpdateSchemaCollection getUpdateSchemaCollection(Context ctx) throws BOSException
    {
        try {
            ServiceContext __serviceContext = createServiceContext(
                new MetaDataPK("7f978379-0101-1000-e000-0043c0a8126e"),
                new Object[] {ctx});
            invokeServiceBefore(__serviceContext);
            if (!__serviceContext.invokeBreak()) {
                // Unlike the single-object reads, the service context itself is passed into
                // _getCollection, so the collection hook receives the context that before-logic
                // has just run against.
                UpdateSchemaCollection __retValue = (UpdateSchemaCollection)_getCollection(ctx, __serviceContext);
                __serviceContext.setMethodReturnValue(__retValue);
            }
            invokeServiceAfter(__serviceContext);
            return (UpdateSchemaCollection) __serviceContext.getMethodReturnValue();
        } catch (BOSException ex) {
            throw ex;
        } finally {
            super.cleanUpServiceState();
        }
    }

    /**
     * 方法说明：提取业务对象集合
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx) throws BOSException
    {
        // Override point for the unfiltered collection read; it also receives the service context.
        return(super._getCollection(ctx, svcCtx));
    }

    /**
     * 方法说明：带有过滤条件的提取业务对象集合
     */
    public UpdateSchemaCollection getUpdateSchemaCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            ServiceContext __serviceContext = createServiceContext(
                new MetaDataPK("7f978379-0101-1000-e000-0044c0a8126e"),
                new Object[] {ctx, view});
            invokeServiceBefore(__serviceContext);
            if (!__serviceContext.invokeBreak()) {
                // The view carries the filter for this read and goes both into the argument array
                // and into the hook, together with the service context.
                UpdateSchemaCollection __retValue = (UpdateSchemaCollection)_getCollection(ctx, __serviceContext, view);
                __serviceContext.setMethodReturnValue(__retValue);
            }
            invokeServiceAfter(__serviceContext);
            return (UpdateSchemaCollection) __serviceContext.getMethodReturnValue();
        } catch (BOSException ex) {
            throw ex;
        } finally {
            super.cleanUpServiceState();
        }
    }

    /**
     * 方法说明：带有过滤条件的提取业务对象集合
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, EntityViewInfo view) throws BOSException
    {
        // Override point for the filtered collection read; it defers to the base controller
        // unchanged.
        return(super._getCollection(ctx, svcCtx, view));
    }

    /**
     * 方法说明：带有参数的提取业务对象集合
     */
    public UpdateSchemaCollection getUpdateSchemaCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext __serviceContext = createServiceContext(
                new MetaDataPK("7f978379-0101-1000-e000-0045c0a8126e"),
                new Object[] {ctx, oql});
            invokeServiceBefore(__serviceContext);
            if (!__serviceContext.invokeBreak()) {
                // Query-string collection read: the oql text reaches the hook next to the service
                // context, in the same way as the view in the filtered variant.
                UpdateSchemaCollection __retValue = (UpdateSchemaCollection)_getCollection(ctx, __serviceContext, oql);
                __serviceContext.setMethodReturnValue(__retValue);
            }
            invokeServiceAfter(__serviceContext);
            return (UpdateSchemaCollection) __serviceContext.getMethodReturnValue();
        } catch (BOSException ex) {
            throw ex;
        } finally {
            super.cleanUpServiceState();
        }
    }

    /**
     * 方法说明：带有参数的提取业务对象集合
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, String oql) throws BOSException
    {
        // Override point for the query collection read; it defers to the base controller
        // unchanged.
        return(super._getCollection(ctx, svcCtx, oql));
    }

    /**
     * 方法说明：单据计算
     */
    public void caclSchema(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            ServiceContext __serviceContext = createServiceContext(
                new MetaDataPK("5c07afcd-0102-1000-e000-0044c0a8126c"),
                new Object[] {ctx, pk});
            invokeServiceBefore(__serviceContext);
            if (!__serviceContext.invokeBreak()) {
                // _caclSchema returns nothing, so unlike the reads no return value is stored in
                // the context and the method returns void.
                _caclSchema(ctx , pk);
            }
            invokeServiceAfter(__serviceContext);
        } catch (BOSException ex) {
            // Checked failures mark the enclosing transaction rollback-only before they are
            // rethrown, so work done by the calculation is not committed; the read methods above
            // do not do this.
            setRollbackOnly();
            throw ex;
        } catch (EASBizException bizEx) {
            setRollbackOnly();
            throw bizEx;
        } finally {
            super.cleanUpServiceState();
        }
    }

    /**
     * 方法说明：单据计算
     */
    protected abstract void _caclSchema(Context ctx, IObjectPK pk) throws BOSException, EASBizException;

    /**
     * Public entry for _autoAddNewKpiValue with the same before/after wrapping and rollback
     * marking as caclSchema; the id string is passed through unchanged.
     */
    public void autoAddNewKpiValue(Context ctx, String id) throws BOSException, EASBizException
    {
        try {
            ServiceContext __serviceContext = createServiceContext(
                new MetaDataPK("8e10654c-0116-1000-e000-0003c0a812e5"),
                new Object[] {ctx, id});
            invokeServiceBefore(__serviceContext);
            if (!__serviceContext.invokeBreak()) {
                _autoAddNewKpiValue(ctx , id);
            }
            invokeServiceAfter(__serviceContext);
        } catch (BOSException ex) {
            setRollbackOnly();
            throw ex;
        } catch (EASBizException bizEx) {
            setRollbackOnly();
            throw bizEx;
        } finally {
            super.cleanUpServiceState();
        }
    }

    /**
     * Must be implemented by the concrete controller, and it is reached only through
     * autoAddNewKpiValue when before-logic does not set the break flag.
     */
    protected abstract void _autoAddNewKpiValue(Context ctx, String id) throws BOSException, EASBizException;

    /**
     * Wraps _createOrUpdateKPI in the same way as the other writing operations, and on checked
     * failures it also marks the transaction rollback-only.
     */
    public boolean createOrUpdateKPI(Context ctx, UpdateSchemaInfo updateSchemaInfo) throws BOSException, EASBizException
    {
        try {
            ServiceContext __serviceContext = createServiceContext(
                new MetaDataPK("f03e3e46-0118-1000-e000-0151c0a813aa"),
                new Object[] {ctx, updateSchemaInfo});
            invokeServiceBefore(__serviceContext);
            if (!__serviceContext.invokeBreak()) {
                boolean __retValue = _createOrUpdateKPI(ctx , updateSchemaInfo);
                // The primitive result is boxed because the context stores the return value as an
                // object.
                __serviceContext.setMethodReturnValue(new Boolean(__retValue));
            }
            invokeServiceAfter(__serviceContext);
            // The boolean is unboxed from the context after after-logic has run, so it reflects
            // the value stored there at that point.
            return ((Boolean) __serviceContext.getMethodReturnValue()).booleanValue();
        } catch (BOSException ex) {
            setRollbackOnly();
            throw ex;
        } catch (EASBizException bizEx) {
            setRollbackOnly();
            throw bizEx;
        } finally {
            super.cleanUpServiceState();
        }
    }

    /**
     * Concrete subclasses decide the meaning of the returned flag, which callers receive through
     * createOrUpdateKPI.
     */
    protected abstract boolean _createOrUpdateKPI(Context ctx, UpdateSchemaInfo updateSchemaInfo) throws BOSException, EASBizException;

    /**
     * 提取所有数据集合
     */
    public DataBaseCollection getDataBaseCollection(Context ctx) throws BOSException {
        // Returns the full update-schema collection typed as the generic data-base collection
        // through the collection's cast method; the read still goes through
        // getUpdateSchemaCollection and so through its service wrapping.
        return (DataBaseCollection) getUpdateSchemaCollection(ctx).cast(DataBaseCollection.class);
    }

    /**
     * 提取所有数据集合
     */
    public DataBaseCollection getDataBaseCollection(Context ctx, EntityViewInfo view) throws BOSException {
        // Filtered form of the same widening: the view is passed on to the filtered update-schema
        // read unchanged.
        return (DataBaseCollection) getUpdateSchemaCollection(ctx, view).cast(DataBaseCollection.class);
    }

    /**
     * 提取所有数据集合
     */
    public DataBaseCollection getDataBaseCollection(Context ctx, String oql) throws BOSException {
        // Query form of the same widening: the oql text is passed on to the query update-schema
        // read.
        return (DataBaseCollection) getUpdateSchemaCollection(ctx, oql).cast(DataBaseCollection.class);
    }

    /**
     * 提取所有数据集合
     */
    public ObjectBaseCollection getObjectBaseCollection(Context ctx) throws BOSException {
        // Same delegation as the data-base variants, but cast to the object-base collection type.
        return (ObjectBaseCollection) getUpdateSchemaCollection(ctx).cast(ObjectBaseCollection.class);
    }

    /**
     * 提取所有数据集合
     */
    public ObjectBaseCollection getObjectBaseCollection(Context ctx, EntityViewInfo view) throws BOSException {
        return (ObjectBaseCollection) getUpdateSchemaCollection(ctx, view).cast(ObjectBaseCollection.class);
    }

    /**
     * 提取所有数据集合
     */
    public ObjectBaseCollection getObjectBaseCollection(Context ctx, String oql) throws BOSException {
        return (ObjectBaseCollection) getUpdateSchemaCollection(ctx, oql).cast(ObjectBaseCollection.class);
    }

    /**
     * 提取所有数据集合
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException {
        // Same delegation, cast to the core-base collection type, so all nine generic getters end
        // in one of the three wrapped collection reads.
        return (CoreBaseCollection) getUpdateSchemaCollection(ctx).cast(CoreBaseCollection.class);
    }

    /**
     * 提取所有数据集合
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException {
        return (CoreBaseCollection) getUpdateSchemaCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    /**
     * 提取所有数据集合
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException {
        return (CoreBaseCollection) getUpdateSchemaCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
