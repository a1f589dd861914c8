package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBase;
import com.dornemex.eas.sem.mp.app.KPIValueRefStandardValueController;
import java.rmi.RemoteException;

public class KPIValueRefStandardValue extends CoreBase implements IKPIValueRefStandardValue
{
    public KPIValueRefStandardValue()
    {
        super();
        registerInterface(IKPIValueRefStandardValue.class, this);
    }
    public KPIValueRefStandardValue(Context ctx)
    {
        super(ctx);
        registerInterface(IKPIValueRefStandardValue.class, this);
    }
    public BOSObjectType getType()
    {
        return new BOSObjectType("BA590DEE");
    }
    private KPIValueRefStandardValueController getController() throws BOSException
    {
        return (KPIValueRefStandardValueController)getBizController();
    }
    public KPIValueRefStandardValueInfo getKPIValueRefStandardValueInfo(IObjectPK paramIObjectPK) throws BOSException, EASBizException
    {
        try {
            return getController().getKPIValueRefStandardValueInfo(getContext(), paramIObjectPK);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public KPIValueRefStandardValueInfo getKPIValueRefStandardValueInfo(IObjectPK paramIObjectPK, SelectorItemCollection paramSelectorItemCollection) throws BOSException, EASBizException
    {
        try {
            return getController().getKPIValueRefStandardValueInfo(getContext(), paramIObjectPK, paramSelectorItemCollection);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public KPIValueRefStandardValueInfo getKPIValueRefStandardValueInfo(String paramString) throws BOSException, EASBizException
    {
        try {
            return getController().getKPIValueRefStandardValueInfo(getContext(), paramString);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public KPIValueRefStandardValueCollection getKPIValueRefStandardValueCollection() throws BOSException
    {
        try {
            return getController().getKPIValueRefStandardValueCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public KPIValueRefStandardValueCollection getKPIValueRefStandardValueCollection(EntityViewInfo paramEntityViewInfo) throws BOSException
    {
        try {
            return getController().getKPIValueRefStandardValueCollection(getContext(), paramEntityViewInfo);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public KPIValueRefStandardValueCollection getKPIValueRefStandardValueCollection(String paramString) throws BOSException
    {
        try {
            return getController().getKPIValueRefStandardValueCollection(getContext(), paramString);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
