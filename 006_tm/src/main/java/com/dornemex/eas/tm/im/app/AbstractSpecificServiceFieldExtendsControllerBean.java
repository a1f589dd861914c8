package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.ObjectBaseController;
import com.dornemex.eas.tm.im.SpecificServiceFieldExtendsCollection;
import com.dornemex.eas.tm.im.SpecificServiceFieldExtendsInfo;
import java.rmi.RemoteException;
import org.apache.log4j.Logger;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.util.BOSObjectType;
import java.util.*;
import com.dornemex.eas.framework.IObjectBase;
import com.dornemex.eas.tm.im.app.*;
import com.dornemex.eas.framework.app.ObjectBaseControllerBean;
import com.dornemex.eas.tm.im.*;
import com.dornemex.bos.service.IServiceContext;

public abstract class AbstractSpecificServiceFieldExtendsControllerBean extends ObjectBaseControllerBean implements SpecificServiceFieldExtendsController
{
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("2DD5AF3B");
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
    public SpecificServiceFieldExtendsInfo getSpecificServiceFieldExtendsInfo(Context paramContext, IObjectPK paramIObjectPK) throws BOSException, EASBizException
    {
        return (SpecificServiceFieldExtendsInfo)_getValue(paramContext, paramIObjectPK);
    }
    public SpecificServiceFieldExtendsInfo getSpecificServiceFieldExtendsInfo(Context paramContext, IObjectPK paramIObjectPK, SelectorItemCollection paramSelectorItemCollection) throws BOSException, EASBizException
    {
        return (SpecificServiceFieldExtendsInfo)_getValue(paramContext, paramIObjectPK, paramSelectorItemCollection);
    }
    public SpecificServiceFieldExtendsInfo getSpecificServiceFieldExtendsInfo(Context paramContext, String paramString) throws BOSException, EASBizException
    {
        return (SpecificServiceFieldExtendsInfo)_getValue(paramContext, paramString);
    }
    public IObjectPK addnew(Context paramContext, SpecificServiceFieldExtendsInfo paramSpecificServiceFieldExtendsInfo) throws BOSException, EASBizException
    {
        return (IObjectPK)_addnew(paramContext, paramSpecificServiceFieldExtendsInfo);
    }
    public void addnew(Context paramContext, IObjectPK paramIObjectPK, SpecificServiceFieldExtendsInfo paramSpecificServiceFieldExtendsInfo) throws BOSException, EASBizException
    {
        _addnew(paramContext, paramIObjectPK, paramSpecificServiceFieldExtendsInfo);
    }
    public void update(Context paramContext, IObjectPK paramIObjectPK, SpecificServiceFieldExtendsInfo paramSpecificServiceFieldExtendsInfo) throws BOSException, EASBizException
    {
        _update(paramContext, paramIObjectPK, paramSpecificServiceFieldExtendsInfo);
    }
    public void updatePartial(Context paramContext, SpecificServiceFieldExtendsInfo paramSpecificServiceFieldExtendsInfo, SelectorItemCollection paramSelectorItemCollection) throws BOSException, EASBizException
    {
        _updatePartial(paramContext, paramSpecificServiceFieldExtendsInfo, paramSelectorItemCollection);
    }
    public void updateBigObject(Context paramContext, IObjectPK paramIObjectPK, SpecificServiceFieldExtendsInfo paramSpecificServiceFieldExtendsInfo) throws BOSException
    {
        _updateBigObject(paramContext, paramIObjectPK, paramSpecificServiceFieldExtendsInfo);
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
    public SpecificServiceFieldExtendsCollection getSpecificServiceFieldExtendsCollection(Context paramContext) throws BOSException
    {
        return (SpecificServiceFieldExtendsCollection)_getCollection(paramContext, (IServiceContext) null);
    }
    public SpecificServiceFieldExtendsCollection getSpecificServiceFieldExtendsCollection(Context paramContext, EntityViewInfo paramEntityViewInfo) throws BOSException
    {
        return (SpecificServiceFieldExtendsCollection)_getCollection(paramContext, (IServiceContext) null, paramEntityViewInfo);
    }
    public SpecificServiceFieldExtendsCollection getSpecificServiceFieldExtendsCollection(Context paramContext, String paramString) throws BOSException
    {
        return (SpecificServiceFieldExtendsCollection)_getCollection(paramContext, (IServiceContext) null, paramString);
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
