/*
 * Server-side base for CheckView records: every public read and business call builds a
 * ServiceContext from its own fixed metadata key and its arguments, runs the before hooks, calls
 * the matching protected underscore method unless the context reports a break, runs the after
 * hooks and returns whatever the context then holds. Reads by key, by key plus selector and by OQL
 * string, and the three collection queries, forward to the CoreBaseControllerBean versions.
 * addnew, update, updatePartial and updateBigObject call the parent directly and skip the context
 * entirely. The two business calls are abstract and, unlike the reads, mark the transaction
 * rollback-only on a checked failure; cleanUpServiceState runs in a finally block after every
 * wrapped call.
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
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.framework.app.CoreBaseControllerBean;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckTypeEnum;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckViewCollection;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckViewInfo;
import java.util.List;
import java.util.Set;

/**
 * Abstract because _getCheckIDList and _assignCheck have no body here; a concrete subclass must
 * supply both before this controller can be created.
 */
public abstract class AbstractCheckViewControllerBean extends CoreBaseControllerBean implements CheckViewController
{
    protected AbstractCheckViewControllerBean()
    {
    }

    protected BOSObjectType getBOSType()
    {
        // Each call builds a fresh BOSObjectType from the same constant code, so every caller sees
        // an equal type value.
        return new BOSObjectType("9EC8B5EA");
    }

    public CheckViewInfo getCheckViewInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // Each overload uses its own metadata key, and the argument array follows the
            // parameter order, so hooks receive ctx first and pk second.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("ec882f61-cc6b-59d1-9e29-607e3eb7afc8"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            // When a before hook sets the break flag, _getValue is skipped and nothing new is
            // stored, so the method returns whatever return value the context already holds.
            if (!svcCtx.invokeBreak()) {
                CheckViewInfo retValue = (CheckViewInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // The result is read back from the context after the after hooks run, not taken from
            // retValue, so the caller gets the value as the context holds it at this point.
            return (CheckViewInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // Checked exceptions are rethrown unchanged and, for these reads, the transaction is
            // not marked rollback-only; unchecked exceptions are not caught at all.
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            // Runs on normal return, on a break and on any exception, checked or unchecked.
            super.cleanUpServiceState();
        }
    }
    /**
     * Override point for loading one record by key; as written it only forwards to
     * CoreBaseControllerBean.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }


    public CheckViewInfo getCheckViewInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            // Same flow as the key-only read, with selector added as the third hook argument and
            // passed on to _getValue.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("390358ce-9b95-5e78-b54c-f53c44cbcb57"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                CheckViewInfo retValue = (CheckViewInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (CheckViewInfo)svcCtx.getMethodReturnValue();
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


    public CheckViewInfo getCheckViewInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            // Here the record is chosen by the oql string instead of a key; the rest of the flow
            // is unchanged.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("a05e709f-9f19-57fd-8011-eaea8335dec7"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                CheckViewInfo retValue = (CheckViewInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (CheckViewInfo)svcCtx.getMethodReturnValue();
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
     * Create and update calls bypass the service context: no before or after hooks run, no break
     * check applies and no rollback marking happens in this class; the parent's behaviour governs
     * failures.
     */
    public IObjectPK addnew(Context ctx, CheckViewInfo model) throws BOSException, EASBizException
    {
        return super.addnew(ctx, model);
    }

    public void addnew(Context ctx, IObjectPK pk, CheckViewInfo model) throws BOSException, EASBizException
    {
        super.addnew(ctx, pk, model);
    }

    public void update(Context ctx, IObjectPK pk, CheckViewInfo model) throws BOSException, EASBizException
    {
        super.update(ctx, pk, model);
    }

    public void updatePartial(Context ctx, CheckViewInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        super.updatePartial(ctx, model, selector);
    }

    public void updateBigObject(Context ctx, IObjectPK pk, CheckViewInfo model) throws BOSException
    {
        super.updateBigObject(ctx, pk, model);
    }

    public CheckViewCollection getCheckViewCollection(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("771f5796-bf3f-5f65-a856-032ceb8a484a"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // Collection reads, unlike single-record reads, pass svcCtx itself into
                // _getCollection, and they declare only BOSException, so a single catch suffices.
                CheckViewCollection retValue = (CheckViewCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (CheckViewCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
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


    public CheckViewCollection getCheckViewCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("2d852ba1-22f9-5c40-a0d8-af72e9f49067"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // The view argument goes both into the hook arguments and to _getCollection.
                CheckViewCollection retValue = (CheckViewCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (CheckViewCollection)svcCtx.getMethodReturnValue();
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


    public CheckViewCollection getCheckViewCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("9a29753a-e329-5192-b687-899ac17e6976"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                CheckViewCollection retValue = (CheckViewCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (CheckViewCollection)svcCtx.getMethodReturnValue();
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


    public List getCheckIDList(Context ctx, Set parentIds, CheckTypeEnum checkType) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("263ab69c-cefb-5dd6-92b4-59018db93030"), new Object[]{ctx, parentIds, checkType});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // Business call: the List from the abstract hook is stored in the context and read
                // back after the after hooks, so a hook can see or replace it.
                List retValue = _getCheckIDList(ctx, parentIds, checkType);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (List)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // A checked failure here marks the current transaction rollback-only before
            // rethrowing, so work done earlier in the same transaction is not committed.
            this.setRollbackOnly();
            throw ex;
        }
        catch (EASBizException ex) {
            this.setRollbackOnly();
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Subclass contract: given parentIds and a check type, return a List; the raw Set and List
     * types leave element types to the implementation.
     */
    protected abstract List _getCheckIDList(Context ctx, Set parentIds, CheckTypeEnum checkType) throws BOSException, EASBizException;


    public List assignCheck(Context ctx, IObjectCollection collection, IObjectCollection userCol, CheckTypeEnum type, boolean isExec) throws BOSException, EASBizException
    {
        try {
            // isExec is autoboxed to a Boolean so it fits the Object array that hooks receive.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("0ce88ff9-640b-54b9-8f0a-d4afa46d6ac9"), new Object[]{ctx, collection, userCol, type, isExec});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                List retValue = _assignCheck(ctx, collection, userCol, type, isExec);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (List)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // Same rollback marking as getCheckIDList, for both checked exception types.
            this.setRollbackOnly();
            throw ex;
        }
        catch (EASBizException ex) {
            this.setRollbackOnly();
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Subclass contract for assigning checks from collection and userCol under the given type; the
     * isExec flag is passed through unchanged.
     */
    protected abstract List _assignCheck(Context ctx, IObjectCollection collection, IObjectCollection userCol, CheckTypeEnum type, boolean isExec) throws BOSException, EASBizException;


    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        // Typed for the parent's interface, but goes through getCheckViewCollection so hooks and
        // the break check still apply, then returns the result of cast to CoreBaseCollection.
        return (CoreBaseCollection)getCheckViewCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        // Same as above, with the view forwarded to the hooked collection query.
        return (CoreBaseCollection)getCheckViewCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        // Same as above, with the oql string forwarded to the hooked collection query.
        return (CoreBaseCollection)getCheckViewCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
