package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.CoreBillEntryBaseController;
import java.rmi.RemoteException;
import org.apache.log4j.Logger;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.util.BOSObjectType;
import java.util.*;
import com.dornemex.eas.framework.CoreBillEntryBase;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.eas.tm.im.app.SpecificInformationEntryController;

public class SpecificInformationEntry extends CoreBillEntryBase implements ISpecificInformationEntry
{
    public SpecificInformationEntry()
    {
        super();
        registerInterface(ISpecificInformationEntry.class, this);
    }
    public SpecificInformationEntry(Context ctx)
    {
        super(ctx);
        registerInterface(ISpecificInformationEntry.class, this);
    }
    public BOSObjectType getType()
    {
        return new BOSObjectType("506D2A5F");
    }
    private SpecificInformationEntryController getController() throws BOSException
    {
        return (SpecificInformationEntryController)getBizController();
    }
    public boolean exists(IObjectPK paramIObjectPK) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), paramIObjectPK);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public boolean exists(FilterInfo paramFilterInfo) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), paramFilterInfo);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public boolean exists(String paramString) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), paramString);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public SpecificInformationEntryInfo getSpecificInformationEntryInfo(IObjectPK paramIObjectPK) throws BOSException, EASBizException
    {
        try {
            return getController().getSpecificInformationEntryInfo(getContext(), paramIObjectPK);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public SpecificInformationEntryInfo getSpecificInformationEntryInfo(IObjectPK paramIObjectPK, SelectorItemCollection paramSelectorItemCollection) throws BOSException, EASBizException
    {
        try {
            return getController().getSpecificInformationEntryInfo(getContext(), paramIObjectPK, paramSelectorItemCollection);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public SpecificInformationEntryInfo getSpecificInformationEntryInfo(String paramString) throws BOSException, EASBizException
    {
        try {
            return getController().getSpecificInformationEntryInfo(getContext(), paramString);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK addnew(SpecificInformationEntryInfo paramSpecificInformationEntryInfo) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), paramSpecificInformationEntryInfo);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void addnew(IObjectPK paramIObjectPK, SpecificInformationEntryInfo paramSpecificInformationEntryInfo) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), paramIObjectPK, paramSpecificInformationEntryInfo);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void update(IObjectPK paramIObjectPK, SpecificInformationEntryInfo paramSpecificInformationEntryInfo) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), paramIObjectPK, paramSpecificInformationEntryInfo);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void updatePartial(SpecificInformationEntryInfo paramSpecificInformationEntryInfo, SelectorItemCollection paramSelectorItemCollection) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), paramSpecificInformationEntryInfo, paramSelectorItemCollection);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void updateBigObject(IObjectPK paramIObjectPK, SpecificInformationEntryInfo paramSpecificInformationEntryInfo) throws BOSException
    {
        try {
            getController().updateBigObject(getContext(), paramIObjectPK, paramSpecificInformationEntryInfo);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void delete(IObjectPK paramIObjectPK) throws BOSException, EASBizException
    {
        try {
            getController().delete(getContext(), paramIObjectPK);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK[] getPKList() throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext());
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK[] getPKList(String paramString) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), paramString);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK[] getPKList(FilterInfo paramFilterInfo, SorterItemCollection paramSorterItemCollection) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), paramFilterInfo, paramSorterItemCollection);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public SpecificInformationEntryCollection getSpecificInformationEntryCollection() throws BOSException
    {
        try {
            return getController().getSpecificInformationEntryCollection(getContext());
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public SpecificInformationEntryCollection getSpecificInformationEntryCollection(EntityViewInfo paramEntityViewInfo) throws BOSException
    {
        try {
            return getController().getSpecificInformationEntryCollection(getContext(), paramEntityViewInfo);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public SpecificInformationEntryCollection getSpecificInformationEntryCollection(String paramString) throws BOSException
    {
        try {
            return getController().getSpecificInformationEntryCollection(getContext(), paramString);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK[] delete(FilterInfo paramFilterInfo) throws BOSException, EASBizException
    {
        try {
            return getController().delete(getContext(), paramFilterInfo);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK[] delete(String paramString) throws BOSException, EASBizException
    {
        try {
            return getController().delete(getContext(), paramString);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void delete(IObjectPK[] paramArrayOfIObjectPK) throws BOSException, EASBizException
    {
        try {
            getController().delete(getContext(), paramArrayOfIObjectPK);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
