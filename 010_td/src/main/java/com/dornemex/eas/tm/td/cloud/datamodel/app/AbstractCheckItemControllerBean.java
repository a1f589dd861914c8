/*
 * Serves reads and writes of CheckItem records on the server by delegating to
 * CheckBaseControllerBean. Each typed getter opens a service context keyed by its own MetaDataPK
 * and holding its arguments. It then runs the before step, calls the matching protected _getValue
 * or _getCollection unless the context reports a break, runs the after step, and returns whatever
 * result the context holds. cleanUpServiceState runs in finally on every exit, normal or
 * exceptional. The create and update methods skip this wrapping and go straight to the base class.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.service.IServiceContext;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckItemCollection;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckItemInfo;

public abstract class AbstractCheckItemControllerBean extends CheckBaseControllerBean implements CheckItemController
{
    protected AbstractCheckItemControllerBean()
    {
    }

    /**
     * Builds a new BOSObjectType from the same constant on every call, so no two callers share an
     * instance.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("9EC2F658");
    }

    /**
     * Fetches one CheckItem by primary key, with before and after service steps around the actual
     * read.
     */
    public CheckItemInfo getCheckItemInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // The argument array is stored with the MetaDataPK, so the before and after steps see
            // exactly this overload's inputs. Every overload in the class uses a different key.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("63bd5335-1e31-5c9c-9f9e-93cf5e6e2457"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            // When the before step sets a break, _getValue is skipped and nothing is stored here,
            // so the return is whatever the context already holds.
            if (!svcCtx.invokeBreak()) {
                CheckItemInfo retValue = (CheckItemInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // The result is read back from the context rather than taken from retValue, so a value
            // stored during invokeServiceAfter is what the caller gets. A stored value that is not
            // a CheckItemInfo fails this cast with ClassCastException.
            return (CheckItemInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // Both checked exceptions are rethrown unchanged, and a failed read never calls
            // setRollbackOnly.
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            // Runs on success and on every exception, including unchecked ones that the catches
            // above do not name.
            super.cleanUpServiceState();
        }
    }
    /**
     * Delegates straight to the base class. A subclass override changes what getCheckItemInfo(ctx,
     * pk) returns while keeping the service steps around it.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }


    /**
     * Same flow as the key-only lookup, with the selector added to the context arguments and
     * handed on to _getValue.
     */
    public CheckItemInfo getCheckItemInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("1c7cca91-b8cb-58f4-9510-d59a007b8ecf"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                CheckItemInfo retValue = (CheckItemInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (CheckItemInfo)svcCtx.getMethodReturnValue();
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
    protected IObjectValue _getValue(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk, selector);
    }


    /**
     * Looks up a single CheckItem from an OQL string, which is passed to the base class as given
     * with no checks here.
     */
    public CheckItemInfo getCheckItemInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("6063a008-7c55-5f39-8b4e-768ebfc28a3f"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                CheckItemInfo retValue = (CheckItemInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (CheckItemInfo)svcCtx.getMethodReturnValue();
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
     * Create and update calls pass through to the base class without a service context, so no
     * before or after step runs for them at this level.
     */
    public IObjectPK addnew(Context ctx, CheckItemInfo model) throws BOSException, EASBizException
    {
        return super.addnew(ctx, model);
    }

    public void addnew(Context ctx, IObjectPK pk, CheckItemInfo model) throws BOSException, EASBizException
    {
        super.addnew(ctx, pk, model);
    }

    public void update(Context ctx, IObjectPK pk, CheckItemInfo model) throws BOSException, EASBizException
    {
        super.update(ctx, pk, model);
    }

    public void updatePartial(Context ctx, CheckItemInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        super.updatePartial(ctx, model, selector);
    }

    /**
     * Declares only BOSException, so no checked EASBizException can leave this override.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, CheckItemInfo model) throws BOSException
    {
        super.updateBigObject(ctx, pk, model);
    }

    /**
     * Reads the unfiltered collection. Unlike _getValue, the collection hook also receives the
     * service context itself.
     */
    public CheckItemCollection getCheckItemCollection(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("f00c4c75-d366-519c-bd09-677c72c02bce"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                CheckItemCollection retValue = (CheckItemCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (CheckItemCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // Only BOSException is caught because the collection getters do not declare
            // EASBizException.
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx) throws BOSException
    {
        return super._getCollection(ctx, svcCtx);
    }


    /**
     * Queries through the given EntityViewInfo, which is forwarded unchanged to _getCollection and
     * also recorded in the context arguments.
     */
    public CheckItemCollection getCheckItemCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("fb510dc2-70dd-51bb-b460-f3c409335859"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                CheckItemCollection retValue = (CheckItemCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (CheckItemCollection)svcCtx.getMethodReturnValue();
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


    /**
     * OQL variant of the collection read. The string reaches the base class as given.
     */
    public CheckItemCollection getCheckItemCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("264be194-b4c2-58c6-8d8d-b311750a3bba"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                CheckItemCollection retValue = (CheckItemCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (CheckItemCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, String oql) throws BOSException
    {
        return super._getCollection(ctx, svcCtx, oql);
    }

}
