package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.CoreBillBaseController;
import com.dornemex.eas.tm.im.SpecificInformationCollection;
import com.dornemex.eas.tm.im.SpecificInformationInfo;
import java.rmi.RemoteException;
import org.apache.log4j.Logger;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.util.BOSObjectType;
import java.util.*;
import com.dornemex.eas.framework.ICoreBillBase;
import com.dornemex.eas.tm.im.app.*;
import com.dornemex.eas.framework.app.CoreBillBaseControllerBean;
import com.dornemex.eas.tm.im.*;
import com.dornemex.bos.service.IServiceContext;

public abstract class AbstractSpecificInformationControllerBean extends CoreBillBaseControllerBean implements SpecificInformationController
{
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("5E6919D3");
    }
    public boolean exists(Context paramContext, IObjectPK paramIObjectPK) throws BOSException, EASBizException
    {
        return _exists(paramContext, paramIObjectPK);
    }
    public boolean exists(Context paramContext, FilterInfo paramFilterInfo) throws BOSException, EASBizException
    {
        return _exists(paramContext, paramFilterInfo);
    }
    public boolean exists(Context paramContext, String paramString) throws BOSException, EASBizException
    {
        return _exists(paramContext, paramString);
    }
    public SpecificInformationInfo getSpecificInformationInfo(Context paramContext, IObjectPK paramIObjectPK) throws BOSException, EASBizException
    {
        return (SpecificInformationInfo)_getValue(paramContext, paramIObjectPK);
    }
    public SpecificInformationInfo getSpecificInformationInfo(Context paramContext, IObjectPK paramIObjectPK, SelectorItemCollection paramSelectorItemCollection) throws BOSException, EASBizException
    {
        return (SpecificInformationInfo)_getValue(paramContext, paramIObjectPK, paramSelectorItemCollection);
    }
    public SpecificInformationInfo getSpecificInformationInfo(Context paramContext, String paramString) throws BOSException, EASBizException
    {
        return (SpecificInformationInfo)_getValue(paramContext, paramString);
    }
    public IObjectPK addnew(Context paramContext, SpecificInformationInfo paramSpecificInformationInfo) throws BOSException, EASBizException
    {
        return (IObjectPK)_addnew(paramContext, paramSpecificInformationInfo);
    }
    public void addnew(Context paramContext, IObjectPK paramIObjectPK, SpecificInformationInfo paramSpecificInformationInfo) throws BOSException, EASBizException
    {
        _addnew(paramContext, paramIObjectPK, paramSpecificInformationInfo);
    }
    public void update(Context paramContext, IObjectPK paramIObjectPK, SpecificInformationInfo paramSpecificInformationInfo) throws BOSException, EASBizException
    {
        _update(paramContext, paramIObjectPK, paramSpecificInformationInfo);
    }
    public void updatePartial(Context paramContext, SpecificInformationInfo paramSpecificInformationInfo, SelectorItemCollection paramSelectorItemCollection) throws BOSException, EASBizException
    {
        _updatePartial(paramContext, paramSpecificInformationInfo, paramSelectorItemCollection);
    }
    public void updateBigObject(Context paramContext, IObjectPK paramIObjectPK, SpecificInformationInfo paramSpecificInformationInfo) throws BOSException
    {
        _updateBigObject(paramContext, paramIObjectPK, paramSpecificInformationInfo);
    }
    public void delete(Context paramContext, IObjectPK paramIObjectPK) throws BOSException, EASBizException
    {
        _delete(paramContext, paramIObjectPK);
    }
    public IObjectPK[] getPKList(Context paramContext) throws BOSException, EASBizException
    {
        return (IObjectPK[])_getPKList(paramContext);
    }
    public IObjectPK[] getPKList(Context paramContext, String paramString) throws BOSException, EASBizException
    {
        return (IObjectPK[])_getPKList(paramContext, paramString);
    }
    public IObjectPK[] getPKList(Context paramContext, FilterInfo paramFilterInfo, SorterItemCollection paramSorterItemCollection) throws BOSException, EASBizException
    {
        return (IObjectPK[])_getPKList(paramContext, paramFilterInfo, paramSorterItemCollection);
    }
    public SpecificInformationCollection getSpecificInformationCollection(Context paramContext) throws BOSException
    {
        return (SpecificInformationCollection)_getCollection(paramContext, (IServiceContext) null);
    }
    public SpecificInformationCollection getSpecificInformationCollection(Context paramContext, EntityViewInfo paramEntityViewInfo) throws BOSException
    {
        return (SpecificInformationCollection)_getCollection(paramContext, (IServiceContext) null, paramEntityViewInfo);
    }
    public SpecificInformationCollection getSpecificInformationCollection(Context paramContext, String paramString) throws BOSException
    {
        return (SpecificInformationCollection)_getCollection(paramContext, (IServiceContext) null, paramString);
    }
    public IObjectPK[] delete(Context paramContext, FilterInfo paramFilterInfo) throws BOSException, EASBizException
    {
        return (IObjectPK[])_delete(paramContext, paramFilterInfo);
    }
    public IObjectPK[] delete(Context paramContext, String paramString) throws BOSException, EASBizException
    {
        return (IObjectPK[])_delete(paramContext, paramString);
    }
    public void delete(Context paramContext, IObjectPK[] paramArrayOfIObjectPK) throws BOSException, EASBizException
    {
        _delete(paramContext, paramArrayOfIObjectPK);
    }
}
