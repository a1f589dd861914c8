/*
 * Client proxy for upgrade results. Each method forwards to UpGradePersonController with the
 * proxy's own Context and turns a RemoteException into EJBRemoteException, so callers only deal
 * with BOSException and EASBizException. The two constructors differ only in whether a Context is
 * handed to the base class.
 */
package com.dornemex.shr.easupgrade.emp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.eas.common.EASBizException;
import java.util.List;
import java.util.Map;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.shr.easupgrade.emp.app.UpGradePersonController;
import java.rmi.RemoteException;

public class UpGradePerson extends com.dornemex.eas.framework.ObjectBase implements IUpGradePerson
{
    public UpGradePerson()
    {
        super();
        // Done in both constructors, so the proxy is registered under IUpGradePerson whichever way
        // it is created.
        registerInterface(IUpGradePerson.class, this);
    }
    public UpGradePerson(Context ctx)
    {
        super(ctx);
        registerInterface(IUpGradePerson.class, this);
    }
    public BOSObjectType getType()
    {
        // Same type code as AbstractUpGradePersonInfo.getBOSType.
        return new BOSObjectType("CD6F7726");
    }
    private UpGradePersonController getController() throws BOSException
    {
        // The cast relies on the framework's controller for this type implementing
        // UpGradePersonController.
        return (UpGradePersonController) getBizController();
    }
    public UpGradePersonCollection getUpGradePersonCollection() throws BOSException
    {
        try {
            // The proxy's Context is added here; callers never pass one.
            return getController().getUpGradePersonCollection(getContext());
        }
        catch (RemoteException err) {
            // Wrapping keeps RemoteException out of the client signature, and every method below
            // follows the same pattern.
            throw new EJBRemoteException(err);
        }
    }
    public UpGradePersonCollection getUpGradePersonCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getUpGradePersonCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public UpGradePersonCollection getUpGradePersonCollection(String oql) throws BOSException
    {
        try {
            return getController().getUpGradePersonCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public UpGradePersonInfo getUpGradePersonInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getUpGradePersonInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public UpGradePersonInfo getUpGradePersonInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getUpGradePersonInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void runUpGrade() throws BOSException, EASBizException
    {
        try {
            getController().runUpGrade(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void recoverUpGrade(IObjectValue params) throws BOSException, EASBizException
    {
        try {
            // params goes to the controller unchanged, together with the Context.
            getController().recoverUpGrade(getContext(), params);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
