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
import com.dornemex.eas.framework.CoreBillBaseCollection;
import com.dornemex.eas.framework.ObjectBaseCollection;
import com.dornemex.eas.framework.app.CoreBillBaseControllerBean;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckBaseCollection;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckBaseInfo;

public abstract class AbstractCheckBaseControllerBean extends CoreBillBaseControllerBean implements CheckBaseController
{
    protected AbstractCheckBaseControllerBean()
    {
    }

    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("9EBF8216");
    }

    public CheckBaseInfo getCheckBaseInfo(Context ctx, IObjectPK paramIObjectPK) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("1d3fcbce-9d13-569a-a913-ef7a160ff01c"), new Object[]{ctx, paramIObjectPK});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                CheckBaseInfo retValue = (CheckBaseInfo)_getValue(ctx, paramIObjectPK);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (CheckBaseInfo)svcCtx.getMethodReturnValue();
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


    public CheckBaseInfo getCheckBaseInfo(Context ctx, IObjectPK paramIObjectPK, SelectorItemCollection paramSelectorItemCollection) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("4e0a67b9-4efb-5729-a048-900f4102b60b"), new Object[]{ctx, paramIObjectPK, paramSelectorItemCollection});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                CheckBaseInfo retValue = (CheckBaseInfo)_getValue(ctx, paramIObjectPK, paramSelectorItemCollection);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (CheckBaseInfo)svcCtx.getMethodReturnValue();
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


    public CheckBaseInfo getCheckBaseInfo(Context ctx, String paramString) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("1a202942-5c87-5e75-841e-95410aa48e87"), new Object[]{ctx, paramString});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                CheckBaseInfo retValue = (CheckBaseInfo)_getValue(ctx, paramString);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (CheckBaseInfo)svcCtx.getMethodReturnValue();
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


    public IObjectPK addnew(Context ctx, CheckBaseInfo paramCheckBaseInfo) throws BOSException, EASBizException
    {
        return super.addnew(ctx, paramCheckBaseInfo);
    }

    public void addnew(Context ctx, IObjectPK paramIObjectPK, CheckBaseInfo paramCheckBaseInfo) throws BOSException, EASBizException
    {
        super.addnew(ctx, paramIObjectPK, paramCheckBaseInfo);
    }

    public void update(Context ctx, IObjectPK paramIObjectPK, CheckBaseInfo paramCheckBaseInfo) throws BOSException, EASBizException
    {
        super.update(ctx, paramIObjectPK, paramCheckBaseInfo);
    }

    public void updatePartial(Context ctx, CheckBaseInfo paramCheckBaseInfo, SelectorItemCollection paramSelectorItemCollection) throws BOSException, EASBizException
    {
        super.updatePartial(ctx, paramCheckBaseInfo, paramSelectorItemCollection);
    }

    public void updateBigObject(Context ctx, IObjectPK paramIObjectPK, CheckBaseInfo paramCheckBaseInfo) throws BOSException
    {
        super.updateBigObject(ctx, paramIObjectPK, paramCheckBaseInfo);
    }

    public CheckBaseCollection getCheckBaseCollection(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("7c47cfff-fcfd-5056-97e2-09b1625a602c"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                CheckBaseCollection retValue = (CheckBaseCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (CheckBaseCollection)svcCtx.getMethodReturnValue();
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


    public CheckBaseCollection getCheckBaseCollection(Context ctx, EntityViewInfo paramEntityViewInfo) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("6c97b6a8-794b-572e-a301-574967050165"), new Object[]{ctx, paramEntityViewInfo});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                CheckBaseCollection retValue = (CheckBaseCollection)_getCollection(ctx, svcCtx, paramEntityViewInfo);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (CheckBaseCollection)svcCtx.getMethodReturnValue();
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


    public CheckBaseCollection getCheckBaseCollection(Context ctx, String paramString) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("15f2723b-69c4-577a-90fd-5a84913ccd36"), new Object[]{ctx, paramString});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                CheckBaseCollection retValue = (CheckBaseCollection)_getCollection(ctx, svcCtx, paramString);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (CheckBaseCollection)svcCtx.getMethodReturnValue();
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


    public CoreBillBaseCollection getCoreBillBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBillBaseCollection)getCheckBaseCollection(ctx).cast(CoreBillBaseCollection.class);
    }

    public CoreBillBaseCollection getCoreBillBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBillBaseCollection)getCheckBaseCollection(ctx, view).cast(CoreBillBaseCollection.class);
    }

    public CoreBillBaseCollection getCoreBillBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBillBaseCollection)getCheckBaseCollection(ctx, oql).cast(CoreBillBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx) throws BOSException
    {
        return (ObjectBaseCollection)getCheckBaseCollection(ctx).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (ObjectBaseCollection)getCheckBaseCollection(ctx, view).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (ObjectBaseCollection)getCheckBaseCollection(ctx, oql).cast(ObjectBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBaseCollection)getCheckBaseCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getCheckBaseCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getCheckBaseCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
