package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.DataBase;
import com.dornemex.eas.sem.mp.app.AutoCreateKPISolutionController;
import java.rmi.RemoteException;

public class AutoCreateKPISolution extends DataBase implements IAutoCreateKPISolution
{
    public AutoCreateKPISolution()
    {
        super();
        registerInterface(IAutoCreateKPISolution.class, this);
    }
    public AutoCreateKPISolution(Context ctx)
    {
        super(ctx);
        registerInterface(IAutoCreateKPISolution.class, this);
    }
    public BOSObjectType getType()
    {
        return new BOSObjectType("4F39DFF2");
    }
    private AutoCreateKPISolutionController getController() throws BOSException
    {
        return (AutoCreateKPISolutionController)getBizController();
    }
    public AutoCreateKPISolutionInfo getAutoCreateKPISolutionInfo(IObjectPK paramIObjectPK) throws BOSException, EASBizException
    {
        try {
            return getController().getAutoCreateKPISolutionInfo(getContext(), paramIObjectPK);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public AutoCreateKPISolutionInfo getAutoCreateKPISolutionInfo(String paramString) throws BOSException, EASBizException
    {
        try {
            return getController().getAutoCreateKPISolutionInfo(getContext(), paramString);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public AutoCreateKPISolutionInfo getAutoCreateKPISolutionInfo(IObjectPK paramIObjectPK, SelectorItemCollection paramSelectorItemCollection) throws BOSException, EASBizException
    {
        try {
            return getController().getAutoCreateKPISolutionInfo(getContext(), paramIObjectPK, paramSelectorItemCollection);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public AutoCreateKPISolutionCollection getAutoCreateKPISolutionCollection() throws BOSException
    {
        try {
            return getController().getAutoCreateKPISolutionCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public AutoCreateKPISolutionCollection getAutoCreateKPISolutionCollection(EntityViewInfo paramEntityViewInfo) throws BOSException
    {
        try {
            return getController().getAutoCreateKPISolutionCollection(getContext(), paramEntityViewInfo);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public AutoCreateKPISolutionCollection getAutoCreateKPISolutionCollection(String paramString) throws BOSException
    {
        try {
            return getController().getAutoCreateKPISolutionCollection(getContext(), paramString);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
