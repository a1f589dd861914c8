package com.dornemex.eas.tm.im.basedata;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.util.BOSObjectType;
import java.util.*;
import com.dornemex.eas.framework.CoreBillEntryBase;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import java.rmi.RemoteException;
import com.dornemex.eas.tm.im.basedata.app.CustomerMailingEntryController;

public class CustomerMailingEntry extends CoreBillEntryBase implements ICustomerMailingEntry
{
    public CustomerMailingEntry()
    {
        super();
        registerInterface(ICustomerMailingEntry.class, this);
    }
    public CustomerMailingEntry(Context ctx)
    {
        super(ctx);
        registerInterface(ICustomerMailingEntry.class, this);
    }
    public BOSObjectType getType()
    {
        return new BOSObjectType("6F311EEB");
    }
    private CustomerMailingEntryController getController() throws BOSException
    {
        return (CustomerMailingEntryController)getBizController();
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
    public CustomerMailingEntryInfo getCustomerMailingEntryInfo(IObjectPK paramIObjectPK) throws BOSException, EASBizException
    {
        try {
            return getController().getCustomerMailingEntryInfo(getContext(), paramIObjectPK);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public CustomerMailingEntryInfo getCustomerMailingEntryInfo(IObjectPK paramIObjectPK, SelectorItemCollection paramSelectorItemCollection) throws BOSException, EASBizException
    {
        try {
            return getController().getCustomerMailingEntryInfo(getContext(), paramIObjectPK, paramSelectorItemCollection);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public CustomerMailingEntryInfo getCustomerMailingEntryInfo(String paramString) throws BOSException, EASBizException
    {
        try {
            return getController().getCustomerMailingEntryInfo(getContext(), paramString);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK addnew(CustomerMailingEntryInfo paramSpecificInformationEntryInfo) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), paramSpecificInformationEntryInfo);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void addnew(IObjectPK paramIObjectPK, CustomerMailingEntryInfo paramSpecificInformationEntryInfo) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), paramIObjectPK, paramSpecificInformationEntryInfo);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void update(IObjectPK paramIObjectPK, CustomerMailingEntryInfo paramSpecificInformationEntryInfo) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), paramIObjectPK, paramSpecificInformationEntryInfo);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void updatePartial(CustomerMailingEntryInfo paramSpecificInformationEntryInfo, SelectorItemCollection paramSelectorItemCollection) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), paramSpecificInformationEntryInfo, paramSelectorItemCollection);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void updateBigObject(IObjectPK paramIObjectPK, CustomerMailingEntryInfo paramSpecificInformationEntryInfo) throws BOSException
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
    public CustomerMailingEntryCollection getCustomerMailingEntryCollection() throws BOSException
    {
        try {
            return getController().getCustomerMailingEntryCollection(getContext());
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public CustomerMailingEntryCollection getCustomerMailingEntryCollection(EntityViewInfo paramEntityViewInfo) throws BOSException
    {
        try {
            return getController().getCustomerMailingEntryCollection(getContext(), paramEntityViewInfo);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public CustomerMailingEntryCollection getCustomerMailingEntryCollection(String paramString) throws BOSException
    {
        try {
            return getController().getCustomerMailingEntryCollection(getContext(), paramString);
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
