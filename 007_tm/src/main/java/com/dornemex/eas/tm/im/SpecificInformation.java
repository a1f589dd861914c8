package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.CoreBillBaseController;
import java.rmi.RemoteException;
import org.apache.log4j.Logger;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.util.BOSObjectType;
import java.util.*;
import com.dornemex.eas.framework.CoreBillBase;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.eas.tm.im.app.SpecificInformationController;

public class SpecificInformation extends CoreBillBase implements ISpecificInformation
{
    public SpecificInformation()
    {
        super();
        registerInterface(ISpecificInformation.class, this);
    }
    public SpecificInformation(Context ctx)
    {
        super(ctx);
        registerInterface(ISpecificInformation.class, this);
    }
    public BOSObjectType getType()
    {
        return new BOSObjectType("5E6919D3");
    }
    private SpecificInformationController getController() throws BOSException
    {
        return (SpecificInformationController)getBizController();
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
    public SpecificInformationInfo getSpecificInformationInfo(IObjectPK paramIObjectPK) throws BOSException, EASBizException
    {
        try {
            return getController().getSpecificInformationInfo(getContext(), paramIObjectPK);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public SpecificInformationInfo getSpecificInformationInfo(IObjectPK paramIObjectPK, SelectorItemCollection paramSelectorItemCollection) throws BOSException, EASBizException
    {
        try {
            return getController().getSpecificInformationInfo(getContext(), paramIObjectPK, paramSelectorItemCollection);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public SpecificInformationInfo getSpecificInformationInfo(String paramString) throws BOSException, EASBizException
    {
        try {
            return getController().getSpecificInformationInfo(getContext(), paramString);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK addnew(SpecificInformationInfo paramSpecificInformationInfo) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), paramSpecificInformationInfo);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void addnew(IObjectPK paramIObjectPK, SpecificInformationInfo paramSpecificInformationInfo) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), paramIObjectPK, paramSpecificInformationInfo);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void update(IObjectPK paramIObjectPK, SpecificInformationInfo paramSpecificInformationInfo) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), paramIObjectPK, paramSpecificInformationInfo);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void updatePartial(SpecificInformationInfo paramSpecificInformationInfo, SelectorItemCollection paramSelectorItemCollection) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), paramSpecificInformationInfo, paramSelectorItemCollection);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void updateBigObject(IObjectPK paramIObjectPK, SpecificInformationInfo paramSpecificInformationInfo) throws BOSException
    {
        try {
            getController().updateBigObject(getContext(), paramIObjectPK, paramSpecificInformationInfo);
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
    public SpecificInformationCollection getSpecificInformationCollection() throws BOSException
    {
        try {
            return getController().getSpecificInformationCollection(getContext());
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public SpecificInformationCollection getSpecificInformationCollection(EntityViewInfo paramEntityViewInfo) throws BOSException
    {
        try {
            return getController().getSpecificInformationCollection(getContext(), paramEntityViewInfo);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public SpecificInformationCollection getSpecificInformationCollection(String paramString) throws BOSException
    {
        try {
            return getController().getSpecificInformationCollection(getContext(), paramString);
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
