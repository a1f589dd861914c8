package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.ObjectBaseController;
import java.rmi.RemoteException;
import org.apache.log4j.Logger;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.util.BOSObjectType;
import java.util.*;
import com.dornemex.eas.framework.ObjectBase;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.eas.tm.im.app.SpecificServiceFieldExtendsController;

public class SpecificServiceFieldExtends extends ObjectBase implements ISpecificServiceFieldExtends
{
    public SpecificServiceFieldExtends()
    {
        super();
        registerInterface(ISpecificServiceFieldExtends.class, this);
    }
    public SpecificServiceFieldExtends(Context ctx)
    {
        super(ctx);
        registerInterface(ISpecificServiceFieldExtends.class, this);
    }
    public BOSObjectType getType()
    {
        return new BOSObjectType("2DD5AF3B");
    }
    private SpecificServiceFieldExtendsController getController() throws BOSException
    {
        return (SpecificServiceFieldExtendsController)getBizController();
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
    public SpecificServiceFieldExtendsInfo getSpecificServiceFieldExtendsInfo(IObjectPK paramIObjectPK) throws BOSException, EASBizException
    {
        try {
            return getController().getSpecificServiceFieldExtendsInfo(getContext(), paramIObjectPK);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public SpecificServiceFieldExtendsInfo getSpecificServiceFieldExtendsInfo(IObjectPK paramIObjectPK, SelectorItemCollection paramSelectorItemCollection) throws BOSException, EASBizException
    {
        try {
            return getController().getSpecificServiceFieldExtendsInfo(getContext(), paramIObjectPK, paramSelectorItemCollection);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public SpecificServiceFieldExtendsInfo getSpecificServiceFieldExtendsInfo(String paramString) throws BOSException, EASBizException
    {
        try {
            return getController().getSpecificServiceFieldExtendsInfo(getContext(), paramString);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK addnew(SpecificServiceFieldExtendsInfo paramSpecificServiceFieldExtendsInfo) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), paramSpecificServiceFieldExtendsInfo);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void addnew(IObjectPK paramIObjectPK, SpecificServiceFieldExtendsInfo paramSpecificServiceFieldExtendsInfo) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), paramIObjectPK, paramSpecificServiceFieldExtendsInfo);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void update(IObjectPK paramIObjectPK, SpecificServiceFieldExtendsInfo paramSpecificServiceFieldExtendsInfo) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), paramIObjectPK, paramSpecificServiceFieldExtendsInfo);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void updatePartial(SpecificServiceFieldExtendsInfo paramSpecificServiceFieldExtendsInfo, SelectorItemCollection paramSelectorItemCollection) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), paramSpecificServiceFieldExtendsInfo, paramSelectorItemCollection);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void updateBigObject(IObjectPK paramIObjectPK, SpecificServiceFieldExtendsInfo paramSpecificServiceFieldExtendsInfo) throws BOSException
    {
        try {
            getController().updateBigObject(getContext(), paramIObjectPK, paramSpecificServiceFieldExtendsInfo);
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
    public SpecificServiceFieldExtendsCollection getSpecificServiceFieldExtendsCollection() throws BOSException
    {
        try {
            return getController().getSpecificServiceFieldExtendsCollection(getContext());
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public SpecificServiceFieldExtendsCollection getSpecificServiceFieldExtendsCollection(EntityViewInfo paramEntityViewInfo) throws BOSException
    {
        try {
            return getController().getSpecificServiceFieldExtendsCollection(getContext(), paramEntityViewInfo);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public SpecificServiceFieldExtendsCollection getSpecificServiceFieldExtendsCollection(String paramString) throws BOSException
    {
        try {
            return getController().getSpecificServiceFieldExtendsCollection(getContext(), paramString);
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
