/*
 * Implements ICSF by forwarding every read and the import operation to a CSFController obtained
 * from the framework. Each method fetches the controller, passes the current Context as the first
 * argument and returns the controller's result unchanged. A RemoteException is caught and rethrown
 * as EJBRemoteException. BOSException and EASBizException from the controller pass straight
 * through. The type literal returned by getType matches the one CSFFactory uses to create
 * instances.
 */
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
import com.dornemex.eas.sem.mp.app.CSFController;
import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.List;

public class CSF extends DataBase implements ICSF
{
    public CSF()
    {
        super();
        // Both constructors register this object under ICSF after super has run, so the
        // registration happens whichever constructor is used.
        registerInterface(ICSF.class, this);
    }
    public CSF(Context ctx)
    {
        super(ctx);
        registerInterface(ICSF.class, this);
    }
    public BOSObjectType getType()
    {
        // A new BOSObjectType is built on each call. Its literal must stay equal to the one in
        // CSFFactory.
        return new BOSObjectType("8A82DD36");
    }
    private CSFController getController() throws BOSException
    {
        // Fails with ClassCastException if getBizController returns anything other than a
        // CSFController.
        return (CSFController)getBizController();
    }
    public CSFInfo getCSFInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getCSFInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public CSFInfo getCSFInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getCSFInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public CSFInfo getCSFInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getCSFInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public CSFCollection getCSFCollection() throws BOSException
    {
        try {
            return getController().getCSFCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public CSFCollection getCSFCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getCSFCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public CSFCollection getCSFCollection(String oql) throws BOSException
    {
        try {
            return getController().getCSFCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Takes an array of keys and a raw HashMap and returns a raw List, so element types are not
     * checked at compile time.
     */
    public List importDataFromParent(IObjectPK[] selectedPKs, HashMap orgMap) throws BOSException, EASBizException
    {
        try {
            return getController().importDataFromParent(getContext(), selectedPKs, orgMap);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
