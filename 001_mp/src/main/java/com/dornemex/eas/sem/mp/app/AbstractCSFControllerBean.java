/*
 * Wraps each read and import operation on CSF records in one service-context sequence: build a
 * ServiceContext from a metadata key and the call's arguments, run the before hooks, run the
 * protected worker only if no hook broke the call, run the after hooks, then return whatever value
 * the context holds. The underscore worker methods are the override points; the value and
 * collection workers defer to the superclass, while the import worker is abstract. The DataBase,
 * ObjectBase and CoreBase collection getters all route through getCSFCollection, so they pass
 * through the same hooks. Each public entry point with a try clears service state in a finally
 * block.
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
import com.dornemex.eas.sem.mp.CSFCollection;
import com.dornemex.eas.sem.mp.CSFInfo;

import java.util.HashMap;
import java.util.List;

/**
 * Subclasses must implement _importDataFromParent; every other worker can be overridden but
 * defaults to the superclass.
 */
public abstract class AbstractCSFControllerBean extends DataBaseControllerBean implements CSFController
{
    protected AbstractCSFControllerBean()
    {

    }

    /**
     * Type id handed to the framework for this entity; a new BOSObjectType is built on each call.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("8A82DD36");
    }

    /**
     * Reads one record by primary key. If a before hook sets invokeBreak, _getValue is skipped and
     * the result is whatever the context already holds, possibly null; otherwise the worker's
     * result is stored before the after hooks run.
     */
    public CSFInfo getCSFInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
    	try {
            // The argument array follows the parameter order, and each public method in this class
            // passes its own metadata key.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("7e14fb47-0101-1000-e000-0013c0a8126e"), new Object[] {ctx, pk});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                CSFInfo retValue = (CSFInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // Reading back from the context rather than retValue returns a value a hook may have
            // set or replaced; a non-null value that is not a CSFInfo makes this cast throw
            // ClassCastException.
            return (com.dornemex.eas.sem.mp.CSFInfo)svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex)
        {
            // Rethrown unchanged; unlike importDataFromParent, the read methods do not call
            // setRollbackOnly.
            throw ex;
        }
        catch(EASBizException ex)
        {
            throw ex;
        }
        finally
        {
            // Runs on success and on any exception, so the state set up for this call is cleared
            // even when a hook or the worker throws.
            super.cleanUpServiceState();
        }
    }

    /**
     * Override point for the primary-key lookup; as written it returns the superclass result
     * unchanged.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }

    /**
     * Same flow as the key-only form, with the selector also passed to the hooks and to _getValue.
     */
    public CSFInfo getCSFInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try
        {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("7e14fb47-0101-1000-e000-0014c0a8126e"), new Object[] {
                ctx, pk, selector
            });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak())
            {
                CSFInfo retValue = (CSFInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (com.dornemex.eas.sem.mp.CSFInfo)svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex)
        {
            throw ex;
        }
        catch(EASBizException ex)
        {
            throw ex;
        }
        finally
        {
            super.cleanUpServiceState();
        }
    }

    protected IObjectValue _getValue(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk, selector);
    }

    /**
     * Looks up a single record by an OQL string instead of a key; the string reaches the hooks and
     * the worker as given.
     */
    public CSFInfo getCSFInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try
        {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("7e14fb47-0101-1000-e000-0015c0a8126e"), new Object[] {
                ctx, oql
            });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak())
            {
                CSFInfo retValue = (CSFInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (com.dornemex.eas.sem.mp.CSFInfo)svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex)
        {
            throw ex;
        }
        catch(EASBizException ex)
        {
            throw ex;
        }
        finally
        {
            super.cleanUpServiceState();
        }
    }

    protected IObjectValue _getValue(Context ctx, String oql) throws BOSException, EASBizException
    {
        return super._getValue(ctx, oql);
    }

    /**
     * Reads the whole collection; unlike the single-record reads, the worker also receives the
     * service context, and only BOSException is declared, so there is one catch.
     */
    public CSFCollection getCSFCollection(Context ctx) throws BOSException
    {
        try
        {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("7e14fb47-0101-1000-e000-0016c0a8126e"), new Object[] {
                ctx
            });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak())
            {
                CSFCollection retValue = (CSFCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (com.dornemex.eas.sem.mp.CSFCollection)svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex)
        {
            throw ex;
        }
        finally
        {
            super.cleanUpServiceState();
        }
    }

    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx) throws BOSException
    {
        return super._getCollection(ctx, svcCtx);
    }

    /**
     * Collection read filtered by an EntityViewInfo, passed to hooks and worker unchanged.
     */
    public CSFCollection getCSFCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try
        {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("7e14fb47-0101-1000-e000-0017c0a8126e"), new Object[] {
                ctx, view
            });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak())
            {
                CSFCollection retValue = (CSFCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (com.dornemex.eas.sem.mp.CSFCollection)svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex)
        {
            throw ex;
        }
        finally
        {
            super.cleanUpServiceState();
        }
    }

    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, EntityViewInfo view) throws BOSException
    {
        return super._getCollection(ctx, svcCtx, view);
    }

    public CSFCollection getCSFCollection(Context ctx, String oql) throws BOSException
    {
        try
        {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("7e14fb47-0101-1000-e000-0018c0a8126e"), new Object[] {
                ctx, oql
            });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak())
            {
                CSFCollection retValue = (CSFCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (com.dornemex.eas.sem.mp.CSFCollection)svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex)
        {
            throw ex;
        }
        finally
        {
            super.cleanUpServiceState();
        }
    }

    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, String oql) throws BOSException
    {
        return super._getCollection(ctx, svcCtx, oql);
    }

    /**
     * Imports the records with the selected keys using the organization map and returns the
     * worker's list. This is the only entry point that calls setRollbackOnly before rethrowing, so
     * a failed import is flagged for rollback instead of only surfacing the error.
     */
    public List importDataFromParent(Context ctx, IObjectPK selectedPKs[], HashMap orgMap) throws BOSException, EASBizException
    {
        try
        {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("37e74820-0102-1000-e000-001cc0a8126e"), new Object[] {
                ctx, selectedPKs, orgMap
            });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak())
            {
                List retValue = _importDataFromParent(ctx, selectedPKs, orgMap);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (List)svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex)
        {
            // A BOSException from invokeServiceBefore or invokeServiceAfter also lands here and is
            // flagged the same way.
            setRollbackOnly();
            throw ex;
        }
        catch(EASBizException ex)
        {
            setRollbackOnly();
            throw ex;
        }
        finally
        {
            super.cleanUpServiceState();
        }
    }

    /**
     * Import worker a concrete subclass must supply; the keys arrive as an array and nothing here
     * reads the map.
     */
    protected abstract List _importDataFromParent(Context ctx, IObjectPK selectedPKs[], HashMap orgMap) throws BOSException, EASBizException;

    /**
     * Widens the getCSFCollection result with cast(Class), so this call runs the same hooks under
     * the getCSFCollection metadata key.
     */
    public DataBaseCollection getDataBaseCollection(Context ctx) throws BOSException
    {
        return (DataBaseCollection)getCSFCollection(ctx).cast(com.dornemex.eas.framework.DataBaseCollection.class);
    }

    public DataBaseCollection getDataBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (DataBaseCollection)getCSFCollection(ctx, view).cast(com.dornemex.eas.framework.DataBaseCollection.class);
    }

    public DataBaseCollection getDataBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (DataBaseCollection)getCSFCollection(ctx, oql).cast(com.dornemex.eas.framework.DataBaseCollection.class);
    }

    /**
     * Same delegation as the DataBase getters, cast to ObjectBaseCollection.
     */
    public ObjectBaseCollection getObjectBaseCollection(Context ctx) throws BOSException
    {
        return (ObjectBaseCollection)getCSFCollection(ctx).cast(com.dornemex.eas.framework.ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (ObjectBaseCollection)getCSFCollection(ctx, view).cast(com.dornemex.eas.framework.ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (ObjectBaseCollection)getCSFCollection(ctx, oql).cast(com.dornemex.eas.framework.ObjectBaseCollection.class);
    }

    /**
     * Same delegation, cast to CoreBaseCollection; the view and OQL overloads mirror
     * getCSFCollection one to one.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBaseCollection)getCSFCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getCSFCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getCSFCollection(ctx, oql).cast(com.dornemex.eas.framework.CoreBaseCollection.class);
    }

}
