/*
 * Server base for DetailItemData records, built on the data base controller. Each typed read, of
 * one record or of a collection, creates a service context from a fixed metadata key for that
 * method and the call's arguments, then runs the before step. Unless the context reports a break,
 * it reads through a protected _getValue or _getCollection. It then runs the after step and
 * returns the context's result, clearing service state in finally. The nine base-type collection
 * getters only forward to the matching typed read and recast its result, so they share its steps.
 */
package com.dornemex.eas.tm.td.structure.app;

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
import com.dornemex.eas.tm.td.structure.DetailItemDataCollection;
import com.dornemex.eas.tm.td.structure.DetailItemDataInfo;

public abstract class AbstractDetailItemDataControllerBean extends DataBaseControllerBean implements DetailItemDataController
{
    protected AbstractDetailItemDataControllerBean()
    {
    }

    /**
     * The fixed entity type for the parent's generic reads; a new object is built on every call.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("C19CCA04");
    }

    /**
     * When the before step reports a break, the read is skipped and the caller gets whatever
     * return value the context holds at the end.
     */
    public DetailItemDataInfo getDetailItemDataInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // The arguments array follows signature order, ctx then pk.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("a96d9613-16fa-59fe-9c41-75cc27a13d4e"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                DetailItemDataInfo retValue = (DetailItemDataInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // Taken from the context rather than from retValue, so the caller gets the context's
            // final value even if it was set outside the read.
            return (DetailItemDataInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // Rethrown as they are; the finally block runs in either case.
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            // Clears this call's service state on every exit, including when an exception is
            // thrown.
            super.cleanUpServiceState();
        }
    }
    /**
     * The step the frame calls; it defers to the parent, and a subclass override changes the read
     * while the before and after steps still run.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }


    /**
     * Same frame, with the selector added as the third entry of the arguments array and passed on
     * to the read.
     */
    public DetailItemDataInfo getDetailItemDataInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("4016668a-09d3-5d00-a23e-320bb6eef0a9"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                DetailItemDataInfo retValue = (DetailItemDataInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (DetailItemDataInfo)svcCtx.getMethodReturnValue();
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
     * Defers to the parent with the selector; it can be overridden in the same way as the key-only
     * step.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk, selector);
    }


    /**
     * Same frame for a read selected by an OQL string.
     */
    public DetailItemDataInfo getDetailItemDataInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("bb20ebd6-7398-50f9-9f9a-36c9eca9df85"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                DetailItemDataInfo retValue = (DetailItemDataInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (DetailItemDataInfo)svcCtx.getMethodReturnValue();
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
    protected IObjectValue _getValue(Context ctx, String oql) throws BOSException, EASBizException
    {
        return super._getValue(ctx, oql);
    }


    /**
     * Collection reads use the same frame, declare only BOSException, and also hand the service
     * context to _getCollection.
     */
    public DetailItemDataCollection getDetailItemDataCollection(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("e763d2ee-d79f-5295-b327-90ff501f76ec"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                DetailItemDataCollection retValue = (DetailItemDataCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (DetailItemDataCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Overridable collection step; the parent receives the service context of the current call.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx) throws BOSException
    {
        return super._getCollection(ctx, svcCtx);
    }


    /**
     * The caller's view goes unchanged into the arguments array and on to the read.
     */
    public DetailItemDataCollection getDetailItemDataCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("0c586016-78f5-5b05-a980-3c8e35fe82c3"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                DetailItemDataCollection retValue = (DetailItemDataCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (DetailItemDataCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, EntityViewInfo view) throws BOSException
    {
        return super._getCollection(ctx, svcCtx, view);
    }


    public DetailItemDataCollection getDetailItemDataCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("62b168c5-6b30-5de4-a836-52af71ff2158"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                DetailItemDataCollection retValue = (DetailItemDataCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (DetailItemDataCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * As with the other collection steps, overriding this changes how a query string is read while
     * the frame stays the same.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, String oql) throws BOSException
    {
        return super._getCollection(ctx, svcCtx, oql);
    }


    /**
     * Each base-type getter runs the matching typed read, so the before and after steps happen
     * exactly once, then recasts the typed collection with cast; a view or OQL argument is passed
     * on as given.
     */
    public DataBaseCollection getDataBaseCollection(Context ctx) throws BOSException
    {
        return (DataBaseCollection)getDetailItemDataCollection(ctx).cast(DataBaseCollection.class);
    }

    public DataBaseCollection getDataBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (DataBaseCollection)getDetailItemDataCollection(ctx, view).cast(DataBaseCollection.class);
    }

    public DataBaseCollection getDataBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (DataBaseCollection)getDetailItemDataCollection(ctx, oql).cast(DataBaseCollection.class);
    }

    /**
     * Same forwarding as above, recast to the object-base collection type.
     */
    public ObjectBaseCollection getObjectBaseCollection(Context ctx) throws BOSException
    {
        return (ObjectBaseCollection)getDetailItemDataCollection(ctx).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (ObjectBaseCollection)getDetailItemDataCollection(ctx, view).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (ObjectBaseCollection)getDetailItemDataCollection(ctx, oql).cast(ObjectBaseCollection.class);
    }

    /**
     * Same forwarding again, recast to the core-base collection type; all three levels read
     * through the same typed method.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBaseCollection)getDetailItemDataCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getDetailItemDataCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getDetailItemDataCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
