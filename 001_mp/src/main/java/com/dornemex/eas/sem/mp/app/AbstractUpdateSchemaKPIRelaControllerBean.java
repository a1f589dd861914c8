/*
 * Server-side controller for the update-schema KPI relation entity, built as the read-only
 * counterpart of the update-schema controller. Each public read wraps one inherited _getValue or
 * _getCollection call in a service context that is created under its own metadata key, passed to
 * before-logic, skipped when the break flag is set, passed to after-logic, and then read back for
 * the result. Service state is cleaned up in finally on every path. No wrapper here marks the
 * transaction rollback-only, and the class declares no abstract hooks of its own. The generic
 * object-base and core-base getters route through the typed collection reads, so they pass through
 * the same wrapping.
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
import com.dornemex.eas.framework.ObjectBaseCollection;
import com.dornemex.eas.framework.app.ObjectBaseControllerBean;
import com.dornemex.eas.sem.mp.UpdateSchemaKPIRelaCollection;
import com.dornemex.eas.sem.mp.UpdateSchemaKPIRelaInfo;

/**
 * @描述 系统升级分析信息的绩效关联信息 - 控制层Bean
 */
public abstract class AbstractUpdateSchemaKPIRelaControllerBean extends ObjectBaseControllerBean implements UpdateSchemaKPIRelaController
{
    protected AbstractUpdateSchemaKPIRelaControllerBean()
    {
        super();
    }

    /**
     * BOS方法：得到业务对象类型
     */
    protected BOSObjectType getBOSType() {
        // Builds a new BOSObjectType from a fixed code on each call, separate from the code used
        // by the update-schema controller.
        return new BOSObjectType("1F4118C2");
    }

    /**
     * 方法说明：根据业务对象主键提取业务对象的值
     */
    public UpdateSchemaKPIRelaInfo getUpdateSchemaKPIRelaInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // The metadata key ties this wrapper to one operation; the argument array holds the
            // inputs in parameter order for the service layer.
            ServiceContext __serviceContext = createServiceContext(
                new MetaDataPK("5b91d5fb-0102-1000-e000-0017c0a81295"),
                new Object[] {ctx, pk});
            // Before-logic runs first and may set the break flag that decides whether the read
            // below happens.
            invokeServiceBefore(__serviceContext);
            // When the break flag is set nothing is stored here, so the returned value is whatever
            // the context already holds.
            if (!__serviceContext.invokeBreak()) {
                UpdateSchemaKPIRelaInfo __retValue = (UpdateSchemaKPIRelaInfo)_getValue(ctx , pk);
                __serviceContext.setMethodReturnValue(__retValue);
            }
            // After-logic runs on both paths and before the result is taken from the context.
            invokeServiceAfter(__serviceContext);
            // Returns the object held by the context after after-logic has run, not the local
            // variable; the cast expects an UpdateSchemaKPIRelaInfo or null.
            return (UpdateSchemaKPIRelaInfo) __serviceContext.getMethodReturnValue();
        } catch (BOSException ex) {
            throw ex;
        } catch (EASBizException bizEx) {
            throw bizEx;
        } finally {
            // In finally so it runs on return and on any exception, including unchecked ones that
            // the catch blocks do not handle.
            super.cleanUpServiceState();
        }
    }

    /**
     * 方法说明：根据业务对象主键提取业务对象的值
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        // Override point with no added behaviour; a subclass can replace it to change how relation
        // objects are loaded by key.
        return(super._getValue(ctx, pk));
    }

    /**
     * 方法说明：根据业务对象主键和字段选择器提取业务对象的值
     */
    public UpdateSchemaKPIRelaInfo getUpdateSchemaKPIRelaInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            // Selector variant: same sequence with its own metadata key, and the selector is
            // included in the argument array.
            ServiceContext __serviceContext = createServiceContext(
                new MetaDataPK("5b91d5fb-0102-1000-e000-0018c0a81295"),
                new Object[] {ctx, pk, selector});
            invokeServiceBefore(__serviceContext);
            if (!__serviceContext.invokeBreak()) {
                UpdateSchemaKPIRelaInfo __retValue = (UpdateSchemaKPIRelaInfo)_getValue(ctx , pk, selector);
                __serviceContext.setMethodReturnValue(__retValue);
            }
            invokeServiceAfter(__serviceContext);
            return (UpdateSchemaKPIRelaInfo) __serviceContext.getMethodReturnValue();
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
    public UpdateSchemaKPIRelaInfo getUpdateSchemaKPIRelaInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            // Query-string variant; the oql text is passed unchanged to both the context and the
            // hook.
            ServiceContext __serviceContext = createServiceContext(
                new MetaDataPK("5b91d5fb-0102-1000-e000-0019c0a81295"),
                new Object[] {ctx, oql});
            invokeServiceBefore(__serviceContext);
            if (!__serviceContext.invokeBreak()) {
                UpdateSchemaKPIRelaInfo __retValue = (UpdateSchemaKPIRelaInfo)_getValue(ctx , oql);
                __serviceContext.setMethodReturnValue(__retValue);
            }
            invokeServiceAfter(__serviceContext);
            return (UpdateSchemaKPIRelaInfo) __serviceContext.getMethodReturnValue();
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
    public UpdateSchemaKPIRelaCollection getUpdateSchemaKPIRelaCollection(Context ctx) throws BOSException
    {
        try {
            ServiceContext __serviceContext = createServiceContext(
                new MetaDataPK("5b91d5fb-0102-1000-e000-001ac0a81295"),
                new Object[] {ctx});
            invokeServiceBefore(__serviceContext);
            if (!__serviceContext.invokeBreak()) {
                // The service context itself is handed to the collection hook, unlike the
                // single-object reads.
                UpdateSchemaKPIRelaCollection __retValue = (UpdateSchemaKPIRelaCollection)_getCollection(ctx, __serviceContext);
                __serviceContext.setMethodReturnValue(__retValue);
            }
            invokeServiceAfter(__serviceContext);
            return (UpdateSchemaKPIRelaCollection) __serviceContext.getMethodReturnValue();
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
        // Override point for the unfiltered relation collection read.
        return(super._getCollection(ctx, svcCtx));
    }

    /**
     * 方法说明：带有过滤条件的提取业务对象集合
     */
    public UpdateSchemaKPIRelaCollection getUpdateSchemaKPIRelaCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            ServiceContext __serviceContext = createServiceContext(
                new MetaDataPK("5b91d5fb-0102-1000-e000-001bc0a81295"),
                new Object[] {ctx, view});
            invokeServiceBefore(__serviceContext);
            if (!__serviceContext.invokeBreak()) {
                // The view carries the filter and is given both to the context's argument array
                // and to the hook.
                UpdateSchemaKPIRelaCollection __retValue = (UpdateSchemaKPIRelaCollection)_getCollection(ctx, __serviceContext, view);
                __serviceContext.setMethodReturnValue(__retValue);
            }
            invokeServiceAfter(__serviceContext);
            return (UpdateSchemaKPIRelaCollection) __serviceContext.getMethodReturnValue();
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
        // Override point for the filtered relation collection read.
        return(super._getCollection(ctx, svcCtx, view));
    }

    /**
     * 方法说明：带有参数的提取业务对象集合
     */
    public UpdateSchemaKPIRelaCollection getUpdateSchemaKPIRelaCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext __serviceContext = createServiceContext(
                new MetaDataPK("5b91d5fb-0102-1000-e000-001cc0a81295"),
                new Object[] {ctx, oql});
            invokeServiceBefore(__serviceContext);
            if (!__serviceContext.invokeBreak()) {
                // Query form of the collection read; the oql text reaches the hook next to the
                // service context.
                UpdateSchemaKPIRelaCollection __retValue = (UpdateSchemaKPIRelaCollection)_getCollection(ctx, __serviceContext, oql);
                __serviceContext.setMethodReturnValue(__retValue);
            }
            invokeServiceAfter(__serviceContext);
            return (UpdateSchemaKPIRelaCollection) __serviceContext.getMethodReturnValue();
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
        // Override point for the query relation collection read.
        return(super._getCollection(ctx, svcCtx, oql));
    }

    /**
     * 提取所有数据集合
     */
    public ObjectBaseCollection getObjectBaseCollection(Context ctx) throws BOSException {
        // Returns the relation collection typed as an object-base collection through its cast
        // method; the data still comes through the wrapped typed read.
        return (ObjectBaseCollection) getUpdateSchemaKPIRelaCollection(ctx).cast(ObjectBaseCollection.class);
    }

    /**
     * 提取所有数据集合
     */
    public ObjectBaseCollection getObjectBaseCollection(Context ctx, EntityViewInfo view) throws BOSException {
        // Filtered form: the view is passed on to the filtered relation read unchanged.
        return (ObjectBaseCollection) getUpdateSchemaKPIRelaCollection(ctx, view).cast(ObjectBaseCollection.class);
    }

    /**
     * 提取所有数据集合
     */
    public ObjectBaseCollection getObjectBaseCollection(Context ctx, String oql) throws BOSException {
        // Query form: the oql text is passed on to the query relation read.
        return (ObjectBaseCollection) getUpdateSchemaKPIRelaCollection(ctx, oql).cast(ObjectBaseCollection.class);
    }

    /**
     * 提取所有数据集合
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException {
        // Same delegation cast to the core-base collection type, so each of the six generic
        // getters ends in one of the three wrapped collection reads.
        return (CoreBaseCollection) getUpdateSchemaKPIRelaCollection(ctx).cast(CoreBaseCollection.class);
    }

    /**
     * 提取所有数据集合
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException {
        return (CoreBaseCollection) getUpdateSchemaKPIRelaCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    /**
     * 提取所有数据集合
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException {
        return (CoreBaseCollection) getUpdateSchemaKPIRelaCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
