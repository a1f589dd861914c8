/*
 * Server-side access to TeArea records on top of DataBaseControllerBean. Each read getter builds a
 * ServiceContext from a fixed MetaDataPK and its arguments, runs the before hooks, and does the
 * read through an overridable protected method unless a hook breaks. It then stores the result,
 * runs the after hooks, returns the stored value and cleans up in finally. The write methods only
 * narrow their model parameter to TeAreaInfo and hand off to the base. The DataBase, ObjectBase
 * and CoreBase collection getters reuse getTeAreaCollection, so every list read passes through the
 * same hooks.
 */
package com.dornemex.eas.tm.td.directdeclare.app;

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
import com.dornemex.eas.framework.DataBaseCollection;
import com.dornemex.eas.framework.ObjectBaseCollection;
import com.dornemex.eas.framework.app.DataBaseControllerBean;
import com.dornemex.eas.tm.td.directdeclare.TeAreaCollection;
import com.dornemex.eas.tm.td.directdeclare.TeAreaInfo;

public abstract class AbstractTeAreaControllerBean extends DataBaseControllerBean implements TeAreaController
{
    protected AbstractTeAreaControllerBean()
    {
    }

    /**
     * Entity type code for the framework; a new BOSObjectType is built from the same constant
     * string on every call.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("4EBBEE26");
    }

    public TeAreaInfo getTeAreaInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        // The result is stored before the after hooks run and is read back from the context after
        // them, so any change they make reaches the caller.
        try {
            // The argument array lists ctx and pk in parameter order; each overload uses its own
            // MetaDataPK.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("5a7f8c61-0095-5539-a04f-44e08316591d"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            // When a before hook breaks, no read happens and the return value is whatever the
            // context already holds.
            if (!svcCtx.invokeBreak()) {
                // An overriding _getValue that returns another type makes this cast throw
                // ClassCastException.
                TeAreaInfo retValue = (TeAreaInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TeAreaInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // Rethrown as is, with no rollback flag set for a failed read.
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            // Releases the per-call service state on every exit path, including exceptions.
            super.cleanUpServiceState();
        }
    }
    /**
     * Override point for the pk read; here it only delegates.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }


    /**
     * The selector is kept in the argument array and passed with the pk to _getValue.
     */
    public TeAreaInfo getTeAreaInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("58b42590-bac4-5f98-9644-f834f6cad9be"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TeAreaInfo retValue = (TeAreaInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TeAreaInfo)svcCtx.getMethodReturnValue();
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
     * Same protocol as the pk read, but the record is located by the OQL string; what no match or
     * several matches yield is up to the base.
     */
    public TeAreaInfo getTeAreaInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("7eaf5dc2-66fe-5616-8f4b-05f16983039a"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TeAreaInfo retValue = (TeAreaInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TeAreaInfo)svcCtx.getMethodReturnValue();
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
     * The write methods create no service context in this class and pass straight to
     * DataBaseControllerBean with the model typed as TeAreaInfo.
     */
    public IObjectPK addnew(Context ctx, TeAreaInfo model) throws BOSException, EASBizException
    {
        return super.addnew(ctx, model);
    }

    /**
     * Takes the pk from the caller and returns nothing, where the one-argument form returns an
     * IObjectPK from the base.
     */
    public void addnew(Context ctx, IObjectPK pk, TeAreaInfo model) throws BOSException, EASBizException
    {
        super.addnew(ctx, pk, model);
    }

    public void update(Context ctx, IObjectPK pk, TeAreaInfo model) throws BOSException, EASBizException
    {
        super.update(ctx, pk, model);
    }

    /**
     * Takes no pk parameter, only the model and the selector, and forwards both.
     */
    public void updatePartial(Context ctx, TeAreaInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        super.updatePartial(ctx, model, selector);
    }

    /**
     * Declares only BOSException, unlike the other writes.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, TeAreaInfo model) throws BOSException
    {
        super.updateBigObject(ctx, pk, model);
    }

    /**
     * Collection reads declare only BOSException, so their try has a single catch.
     */
    public TeAreaCollection getTeAreaCollection(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("ddaa2d7e-f712-552a-b715-a04976b3693e"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // svcCtx is handed to _getCollection as well, so an override sees the current
                // call's context.
                TeAreaCollection retValue = (TeAreaCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TeAreaCollection)svcCtx.getMethodReturnValue();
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


    /**
     * The view is stored in the argument array and forwarded unchanged.
     */
    public TeAreaCollection getTeAreaCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("ceba534e-6889-5b7b-8332-33d6a0881f9e"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TeAreaCollection retValue = (TeAreaCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TeAreaCollection)svcCtx.getMethodReturnValue();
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
     * The OQL string is forwarded as given to _getCollection.
     */
    public TeAreaCollection getTeAreaCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("8f92d798-3c43-53b1-8b68-dc14d7cb6cd2"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TeAreaCollection retValue = (TeAreaCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TeAreaCollection)svcCtx.getMethodReturnValue();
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


    /**
     * Each generic getter calls the matching getTeAreaCollection overload rather than the base
     * directly, then re-types the result with cast. Hooks fire for these too, and changing a typed
     * getter changes them.
     */
    public DataBaseCollection getDataBaseCollection(Context ctx) throws BOSException
    {
        return (DataBaseCollection)getTeAreaCollection(ctx).cast(DataBaseCollection.class);
    }

    public DataBaseCollection getDataBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (DataBaseCollection)getTeAreaCollection(ctx, view).cast(DataBaseCollection.class);
    }

    public DataBaseCollection getDataBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (DataBaseCollection)getTeAreaCollection(ctx, oql).cast(DataBaseCollection.class);
    }

    /**
     * The ObjectBase variants follow the same path, differing only in the class passed to cast.
     */
    public ObjectBaseCollection getObjectBaseCollection(Context ctx) throws BOSException
    {
        return (ObjectBaseCollection)getTeAreaCollection(ctx).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (ObjectBaseCollection)getTeAreaCollection(ctx, view).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (ObjectBaseCollection)getTeAreaCollection(ctx, oql).cast(ObjectBaseCollection.class);
    }

    /**
     * The CoreBase variants also go through getTeAreaCollection and re-type with cast.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBaseCollection)getTeAreaCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getTeAreaCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getTeAreaCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
