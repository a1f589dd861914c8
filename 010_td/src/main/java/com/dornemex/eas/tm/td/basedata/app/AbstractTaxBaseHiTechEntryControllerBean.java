/*
 * Serves reads of TaxBaseHiTechEntryInfo records by wrapping each DataBaseControllerBean lookup in
 * a service call. Each public getter creates a ServiceContext from its own metadata key and its
 * arguments, then runs invokeServiceBefore. Unless the context reports a break, it calls a
 * protected _getValue or _getCollection hook and stores the result, then runs invokeServiceAfter
 * and returns the value the context holds. The hooks defer to the superclass, so a subclass alters
 * lookups by overriding them. The DataBase, ObjectBase and CoreBase collection getters call the
 * typed getters, so they go through the same service steps.
 */
package com.dornemex.eas.tm.td.basedata.app;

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
import com.dornemex.eas.tm.td.basedata.TaxBaseHiTechEntryCollection;
import com.dornemex.eas.tm.td.basedata.TaxBaseHiTechEntryInfo;

public abstract class AbstractTaxBaseHiTechEntryControllerBean extends DataBaseControllerBean implements TaxBaseHiTechEntryController
{
    protected AbstractTaxBaseHiTechEntryControllerBean()
    {
    }

    /**
     * Builds a fresh BOSObjectType from a fixed type string on every call; the superclass uses it
     * to identify the entity this bean serves.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("DC60FF11");
    }

    /**
     * Key-based read. When invokeBreak reports true, _getValue is skipped and the result is
     * whatever the context already stores, which must cast to TaxBaseHiTechEntryInfo or a
     * ClassCastException is thrown.
     */
    public TaxBaseHiTechEntryInfo getTaxBaseHiTechEntryInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try
        {
            // The metadata key names this operation for createServiceContext; ctx and pk go into
            // the argument array so the service steps around the lookup receive them.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("fbbe4467-0b9e-497a-ad73-cdd510ba5f20"), new Object[] {
                ctx, pk
            });
            invokeServiceBefore(svcCtx);
            // Checked only after invokeServiceBefore, so that step's effect on the context decides
            // whether the lookup runs at all.
            if(!svcCtx.invokeBreak())
            {
                com.dornemex.eas.tm.td.basedata.TaxBaseHiTechEntryInfo retValue = (com.dornemex.eas.tm.td.basedata.TaxBaseHiTechEntryInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            // The stored value is fetched after invokeServiceAfter, so the caller gets the
            // context's value at that point rather than the raw lookup result.
            invokeServiceAfter(svcCtx);
            return (TaxBaseHiTechEntryInfo)svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex)
        {
            // Rethrown unchanged; a failure skips invokeServiceAfter and the return, while the
            // finally block still runs.
            throw ex;
        }
        catch(EASBizException ex)
        {
            throw ex;
        }
        finally
        {
            // Runs on success and on any exception, so service state cleanup always follows a
            // call.
            super.cleanUpServiceState();
        }
    }

    /**
     * Hook used by the key-only getter; as shown it returns the superclass value as is, and
     * overriding it changes what that getter places in the context.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk)
        throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }

    /**
     * Same sequence as the key-only read, with the selector added to the argument array and
     * forwarded through _getValue to the superclass.
     */
    public TaxBaseHiTechEntryInfo getTaxBaseHiTechEntryInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector)
        throws BOSException, EASBizException
    {
        try
        {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("9795d6e3-199a-4b0e-bdb3-228fe36b9363"), new Object[] {
                ctx, pk, selector
            });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak())
            {
                com.dornemex.eas.tm.td.basedata.TaxBaseHiTechEntryInfo retValue = (com.dornemex.eas.tm.td.basedata.TaxBaseHiTechEntryInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxBaseHiTechEntryInfo)svcCtx.getMethodReturnValue();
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

    protected IObjectValue _getValue(Context ctx, IObjectPK pk, SelectorItemCollection selector)
        throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk, selector);
    }

    /**
     * Single read driven by an OQL string; the string is forwarded unchanged, so parsing and the
     * handling of zero or multiple matches belong to the superclass.
     */
    public TaxBaseHiTechEntryInfo getTaxBaseHiTechEntryInfo(Context ctx, String oql)
        throws BOSException, EASBizException
    {
        try
        {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("4c5e394d-2b51-47c6-83da-b0945aa9910d"), new Object[] {
                ctx, oql
            });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak())
            {
                com.dornemex.eas.tm.td.basedata.TaxBaseHiTechEntryInfo retValue = (com.dornemex.eas.tm.td.basedata.TaxBaseHiTechEntryInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxBaseHiTechEntryInfo)svcCtx.getMethodReturnValue();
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

    protected IObjectValue _getValue(Context ctx, String oql)
        throws BOSException, EASBizException
    {
        return super._getValue(ctx, oql);
    }

    /**
     * Declares only BOSException, so only that type is caught, and passes the ServiceContext into
     * _getCollection, which the single-value hooks do not receive.
     */
    public TaxBaseHiTechEntryCollection getTaxBaseHiTechEntryCollection(Context ctx)
        throws BOSException
    {
        try
        {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("c6a0ba57-5a68-4142-84ac-fc368674d16b"), new Object[] {
                ctx
            });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak())
            {
                com.dornemex.eas.tm.td.basedata.TaxBaseHiTechEntryCollection retValue = (com.dornemex.eas.tm.td.basedata.TaxBaseHiTechEntryCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxBaseHiTechEntryCollection)svcCtx.getMethodReturnValue();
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

    /**
     * Gets the current service context so an override can use it while querying; as shown it
     * returns the superclass collection.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx)
        throws BOSException
    {
        return super._getCollection(ctx, svcCtx);
    }

    /**
     * Same sequence with an EntityViewInfo, carried in the argument array and passed on to
     * _getCollection.
     */
    public TaxBaseHiTechEntryCollection getTaxBaseHiTechEntryCollection(Context ctx, EntityViewInfo view)
        throws BOSException
    {
        try
        {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("04592c5e-5ee4-4180-ad1a-de4139c3d2bd"), new Object[] {
                ctx, view
            });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak())
            {
                com.dornemex.eas.tm.td.basedata.TaxBaseHiTechEntryCollection retValue = (com.dornemex.eas.tm.td.basedata.TaxBaseHiTechEntryCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxBaseHiTechEntryCollection)svcCtx.getMethodReturnValue();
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

    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, EntityViewInfo view)
        throws BOSException
    {
        return super._getCollection(ctx, svcCtx, view);
    }

    /**
     * Same sequence with an OQL string instead of a view.
     */
    public TaxBaseHiTechEntryCollection getTaxBaseHiTechEntryCollection(Context ctx, String oql)
        throws BOSException
    {
        try
        {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("5e0d64d5-3959-40de-a54e-4dcf6d6eaf05"), new Object[] {
                ctx, oql
            });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak())
            {
                com.dornemex.eas.tm.td.basedata.TaxBaseHiTechEntryCollection retValue = (com.dornemex.eas.tm.td.basedata.TaxBaseHiTechEntryCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxBaseHiTechEntryCollection)svcCtx.getMethodReturnValue();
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

    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, String oql)
        throws BOSException
    {
        return super._getCollection(ctx, svcCtx, oql);
    }

    /**
     * Calls getTaxBaseHiTechEntryCollection so the service steps still wrap the read, then cast
     * converts the result to DataBaseCollection.
     */
    public DataBaseCollection getDataBaseCollection(Context ctx)
        throws BOSException
    {
        return (DataBaseCollection)(DataBaseCollection)getTaxBaseHiTechEntryCollection(ctx).cast(com.dornemex.eas.framework.DataBaseCollection.class);
    }

    public DataBaseCollection getDataBaseCollection(Context ctx, EntityViewInfo view)
        throws BOSException
    {
        return (DataBaseCollection)(DataBaseCollection)getTaxBaseHiTechEntryCollection(ctx, view).cast(com.dornemex.eas.framework.DataBaseCollection.class);
    }

    public DataBaseCollection getDataBaseCollection(Context ctx, String oql)
        throws BOSException
    {
        return (DataBaseCollection)(DataBaseCollection)getTaxBaseHiTechEntryCollection(ctx, oql).cast(com.dornemex.eas.framework.DataBaseCollection.class);
    }

    /**
     * ObjectBaseCollection forms of the same reuse; a null from the typed getter would make the
     * cast call throw NullPointerException.
     */
    public ObjectBaseCollection getObjectBaseCollection(Context ctx)
        throws BOSException
    {
        return (ObjectBaseCollection)(ObjectBaseCollection)getTaxBaseHiTechEntryCollection(ctx).cast(com.dornemex.eas.framework.ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, EntityViewInfo view)
        throws BOSException
    {
        return (ObjectBaseCollection)(ObjectBaseCollection)getTaxBaseHiTechEntryCollection(ctx, view).cast(com.dornemex.eas.framework.ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, String oql)
        throws BOSException
    {
        return (ObjectBaseCollection)(ObjectBaseCollection)getTaxBaseHiTechEntryCollection(ctx, oql).cast(com.dornemex.eas.framework.ObjectBaseCollection.class);
    }

    /**
     * CoreBaseCollection forms, one for each of the three argument shapes.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx)
        throws BOSException
    {
        return (CoreBaseCollection)(CoreBaseCollection)getTaxBaseHiTechEntryCollection(ctx).cast(com.dornemex.eas.framework.CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view)
        throws BOSException
    {
        return (CoreBaseCollection)(CoreBaseCollection)getTaxBaseHiTechEntryCollection(ctx, view).cast(com.dornemex.eas.framework.CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql)
        throws BOSException
    {
        return (CoreBaseCollection)(CoreBaseCollection)getTaxBaseHiTechEntryCollection(ctx, oql).cast(com.dornemex.eas.framework.CoreBaseCollection.class);
    }
}
