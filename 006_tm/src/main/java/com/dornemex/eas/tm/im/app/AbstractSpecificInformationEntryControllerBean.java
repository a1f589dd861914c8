package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.CoreBillEntryBaseController;
import com.dornemex.eas.tm.im.SpecificInformationEntryCollection;
import com.dornemex.eas.tm.im.SpecificInformationEntryInfo;
import java.rmi.RemoteException;
import org.apache.log4j.Logger;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.util.BOSObjectType;
import java.util.*;
import com.dornemex.eas.framework.ICoreBillEntryBase;
import com.dornemex.eas.tm.im.app.*;
import com.dornemex.eas.framework.app.CoreBillEntryBaseControllerBean;
import com.dornemex.eas.tm.im.*;
import com.dornemex.bos.service.IServiceContext;

public abstract class AbstractSpecificInformationEntryControllerBean extends CoreBillEntryBaseControllerBean implements SpecificInformationEntryController
{
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("506D2A5F");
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
    public SpecificInformationEntryInfo getSpecificInformationEntryInfo(Context paramContext, IObjectPK paramIObjectPK) throws BOSException, EASBizException
    {
        return (SpecificInformationEntryInfo)_getValue(paramContext, paramIObjectPK);
    }
    public SpecificInformationEntryInfo getSpecificInformationEntryInfo(Context paramContext, IObjectPK paramIObjectPK, SelectorItemCollection paramSelectorItemCollection) throws BOSException, EASBizException
    {
        return (SpecificInformationEntryInfo)_getValue(paramContext, paramIObjectPK, paramSelectorItemCollection);
    }
    public SpecificInformationEntryInfo getSpecificInformationEntryInfo(Context paramContext, String paramString) throws BOSException, EASBizException
    {
        return (SpecificInformationEntryInfo)_getValue(paramContext, paramString);
    }
    public IObjectPK addnew(Context paramContext, SpecificInformationEntryInfo paramSpecificInformationEntryInfo) throws BOSException, EASBizException
    {
        return (IObjectPK)_addnew(paramContext, paramSpecificInformationEntryInfo);
    }
    public void addnew(Context paramContext, IObjectPK paramIObjectPK, SpecificInformationEntryInfo paramSpecificInformationEntryInfo) throws BOSException, EASBizException
    {
        _addnew(paramContext, paramIObjectPK, paramSpecificInformationEntryInfo);
    }
    public void update(Context paramContext, IObjectPK paramIObjectPK, SpecificInformationEntryInfo paramSpecificInformationEntryInfo) throws BOSException, EASBizException
    {
        _update(paramContext, paramIObjectPK, paramSpecificInformationEntryInfo);
    }
    public void updatePartial(Context paramContext, SpecificInformationEntryInfo paramSpecificInformationEntryInfo, SelectorItemCollection paramSelectorItemCollection) throws BOSException, EASBizException
    {
        _updatePartial(paramContext, paramSpecificInformationEntryInfo, paramSelectorItemCollection);
    }
    public void updateBigObject(Context paramContext, IObjectPK paramIObjectPK, SpecificInformationEntryInfo paramSpecificInformationEntryInfo) throws BOSException
    {
        _updateBigObject(paramContext, paramIObjectPK, paramSpecificInformationEntryInfo);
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
    public SpecificInformationEntryCollection getSpecificInformationEntryCollection(Context paramContext) throws BOSException
    {
        return (SpecificInformationEntryCollection)_getCollection(paramContext, (IServiceContext) null);
    }
    public SpecificInformationEntryCollection getSpecificInformationEntryCollection(Context paramContext, EntityViewInfo paramEntityViewInfo) throws BOSException
    {
        return (SpecificInformationEntryCollection)_getCollection(paramContext, (IServiceContext) null, paramEntityViewInfo);
    }
    public SpecificInformationEntryCollection getSpecificInformationEntryCollection(Context paramContext, String paramString) throws BOSException
    {
        return (SpecificInformationEntryCollection)_getCollection(paramContext, (IServiceContext) null, paramString);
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
