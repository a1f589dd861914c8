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
import com.dornemex.eas.tm.td.cloud.datamodel.CheckAccountViewCollection;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckAccountViewInfo;
import java.util.List;
import java.util.Set;

public abstract class AbstractCheckAccountViewControllerBean extends CoreBaseControllerBean implements CheckAccountViewController
{
    protected AbstractCheckAccountViewControllerBean()
    {
    }

    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("7030978D");
    }

    public CheckAccountViewInfo getCheckAccountViewInfo(Context ctx, IObjectPK paramIObjectPK) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("eb8843ca-f8d2-5d89-bb1f-dbbe7a9e3503"), new Object[]{ctx, paramIObjectPK});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                CheckAccountViewInfo retValue = (CheckAccountViewInfo)_getValue(ctx, paramIObjectPK);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (CheckAccountViewInfo)svcCtx.getMethodReturnValue();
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
    protected IObjectValue _getValue(Context ctx, IObjectPK paramIObjectPK) throws BOSException, EASBizException
    {
        return super._getValue(ctx, paramIObjectPK);
    }


    public CheckAccountViewInfo getCheckAccountViewInfo(Context ctx, IObjectPK paramIObjectPK, SelectorItemCollection paramSelectorItemCollection) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("a5556fa5-d5f9-56e6-8ce7-64b7247a6557"), new Object[]{ctx, paramIObjectPK, paramSelectorItemCollection});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                CheckAccountViewInfo retValue = (CheckAccountViewInfo)_getValue(ctx, paramIObjectPK, paramSelectorItemCollection);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (CheckAccountViewInfo)svcCtx.getMethodReturnValue();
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
    protected IObjectValue _getValue(Context ctx, IObjectPK paramIObjectPK, SelectorItemCollection paramSelectorItemCollection) throws BOSException, EASBizException
    {
        return super._getValue(ctx, paramIObjectPK, paramSelectorItemCollection);
    }


    public CheckAccountViewInfo getCheckAccountViewInfo(Context ctx, String paramString) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("69a48eee-5b40-5eef-8b58-1586f9f6ffae"), new Object[]{ctx, paramString});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                CheckAccountViewInfo retValue = (CheckAccountViewInfo)_getValue(ctx, paramString);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (CheckAccountViewInfo)svcCtx.getMethodReturnValue();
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
    protected IObjectValue _getValue(Context ctx, String paramString) throws BOSException, EASBizException
    {
        return super._getValue(ctx, paramString);
    }


    public IObjectPK addnew(Context ctx, CheckAccountViewInfo paramCheckAccountViewInfo) throws BOSException, EASBizException
    {
        return super.addnew(ctx, paramCheckAccountViewInfo);
    }

    public void addnew(Context ctx, IObjectPK paramIObjectPK, CheckAccountViewInfo paramCheckAccountViewInfo) throws BOSException, EASBizException
    {
        super.addnew(ctx, paramIObjectPK, paramCheckAccountViewInfo);
    }

    public void update(Context ctx, IObjectPK paramIObjectPK, CheckAccountViewInfo paramCheckAccountViewInfo) throws BOSException, EASBizException
    {
        super.update(ctx, paramIObjectPK, paramCheckAccountViewInfo);
    }

    public void updatePartial(Context ctx, CheckAccountViewInfo paramCheckAccountViewInfo, SelectorItemCollection paramSelectorItemCollection) throws BOSException, EASBizException
    {
        super.updatePartial(ctx, paramCheckAccountViewInfo, paramSelectorItemCollection);
    }

    public void updateBigObject(Context ctx, IObjectPK paramIObjectPK, CheckAccountViewInfo paramCheckAccountViewInfo) throws BOSException
    {
        super.updateBigObject(ctx, paramIObjectPK, paramCheckAccountViewInfo);
    }

    public CheckAccountViewCollection getCheckAccountViewCollection(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("1dfcc71f-2055-58f9-af51-d427185610ce"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                CheckAccountViewCollection retValue = (CheckAccountViewCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (CheckAccountViewCollection)svcCtx.getMethodReturnValue();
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


    public CheckAccountViewCollection getCheckAccountViewCollection(Context ctx, EntityViewInfo paramEntityViewInfo) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("ab3fec48-a5cb-5bf8-8b3d-5f8a70ef94e2"), new Object[]{ctx, paramEntityViewInfo});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                CheckAccountViewCollection retValue = (CheckAccountViewCollection)_getCollection(ctx, svcCtx, paramEntityViewInfo);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (CheckAccountViewCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, EntityViewInfo paramEntityViewInfo) throws BOSException
    {
        return super._getCollection(ctx, svcCtx, paramEntityViewInfo);
    }


    public CheckAccountViewCollection getCheckAccountViewCollection(Context ctx, String paramString) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("3d99a97b-34a7-570f-8a2e-908243c1efa7"), new Object[]{ctx, paramString});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                CheckAccountViewCollection retValue = (CheckAccountViewCollection)_getCollection(ctx, svcCtx, paramString);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (CheckAccountViewCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, String paramString) throws BOSException
    {
        return super._getCollection(ctx, svcCtx, paramString);
    }


    public List getCheckIDList(Context ctx, Set paramSet) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("c02a2cb0-7740-56ff-a39d-b4b7e8fe9502"), new Object[]{ctx, paramSet});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                List retValue = _getCheckIDList(ctx, paramSet);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (List)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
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
    protected abstract List _getCheckIDList(Context ctx, Set paramSet) throws BOSException, EASBizException;


    public List assign(Context ctx, IObjectCollection paramIObjectCollection1, IObjectCollection paramIObjectCollection2, boolean paramBoolean) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("9626bf87-e2eb-5ce9-81b4-6f4957eee5f2"), new Object[]{ctx, paramIObjectCollection1, paramIObjectCollection2, paramBoolean});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                List retValue = _assign(ctx, paramIObjectCollection1, paramIObjectCollection2, paramBoolean);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (List)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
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
    protected abstract List _assign(Context ctx, IObjectCollection paramIObjectCollection1, IObjectCollection paramIObjectCollection2, boolean paramBoolean) throws BOSException, EASBizException;


    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBaseCollection)getCheckAccountViewCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getCheckAccountViewCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getCheckAccountViewCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
