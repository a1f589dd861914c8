package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.TreeBase;
import com.dornemex.eas.sem.mp.app.BussAnalysisThemeController;
import java.rmi.RemoteException;

public class BussAnalysisTheme extends TreeBase implements IBussAnalysisTheme
{
    public BussAnalysisTheme()
    {
        super();
        registerInterface(IBussAnalysisTheme.class, this);
    }
    public BussAnalysisTheme(Context ctx)
    {
        super(ctx);
        registerInterface(IBussAnalysisTheme.class, this);
    }
    public BOSObjectType getType()
    {
        return new BOSObjectType("D6DC78DF");
    }
    private BussAnalysisThemeController getController() throws BOSException
    {
        return (BussAnalysisThemeController)getBizController();
    }
    public BussAnalysisThemeInfo getBussAnalysisThemeInfo(IObjectPK paramIObjectPK) throws BOSException, EASBizException
    {
        try {
            return getController().getBussAnalysisThemeInfo(getContext(), paramIObjectPK);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public BussAnalysisThemeInfo getBussAnalysisThemeInfo(IObjectPK paramIObjectPK, SelectorItemCollection paramSelectorItemCollection) throws BOSException, EASBizException
    {
        try {
            return getController().getBussAnalysisThemeInfo(getContext(), paramIObjectPK, paramSelectorItemCollection);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public BussAnalysisThemeInfo getBussAnalysisThemeInfo(String paramString) throws BOSException, EASBizException
    {
        try {
            return getController().getBussAnalysisThemeInfo(getContext(), paramString);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public BussAnalysisThemeCollection getBussAnalysisThemeCollection() throws BOSException
    {
        try {
            return getController().getBussAnalysisThemeCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public BussAnalysisThemeCollection getBussAnalysisThemeCollection(EntityViewInfo paramEntityViewInfo) throws BOSException
    {
        try {
            return getController().getBussAnalysisThemeCollection(getContext(), paramEntityViewInfo);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public BussAnalysisThemeCollection getBussAnalysisThemeCollection(String paramString) throws BOSException
    {
        try {
            return getController().getBussAnalysisThemeCollection(getContext(), paramString);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
