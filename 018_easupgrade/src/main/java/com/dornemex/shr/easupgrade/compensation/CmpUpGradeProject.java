/*
 * Client-side handle for the CmpUpGradeProject business control, built on AbstractBizCtrl rather
 * than a data base class, so it offers no collection or single-record lookups. Each method sends
 * either a Map parameter or nothing to CmpUpGradeProjectController, together with this handle's
 * Context. Five of the calls return void, and two return a double computed by the controller.
 * RemoteException is rethrown as EJBRemoteException, and EASBizException reaches the caller
 * unchanged. No state is kept here, so any required call order is set by the controller and not by
 * this class.
 */
package com.dornemex.shr.easupgrade.compensation;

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
import com.dornemex.shr.easupgrade.compensation.app.CmpUpGradeProjectController;
import java.rmi.RemoteException;

public class CmpUpGradeProject extends com.dornemex.bos.framework.AbstractBizCtrl implements ICmpUpGradeProject
{
    public CmpUpGradeProject()
    {
        super();
        registerInterface(ICmpUpGradeProject.class, this);
    }
    public CmpUpGradeProject(Context ctx)
    {
        super(ctx);
        // Both constructors register ICmpUpGradeProject for this instance, so the no-argument and
        // Context paths expose the same interface.
        registerInterface(ICmpUpGradeProject.class, this);
    }
    public BOSObjectType getType()
    {
        // The same type key identifies this control wherever it is created, so it must not differ
        // from the key used elsewhere for CmpUpGradeProject.
        return new BOSObjectType("5D2A6B23");
    }
    private CmpUpGradeProjectController getController() throws BOSException
    {
        // The cast expects a CmpUpGradeProjectController; any other controller fails here with
        // ClassCastException before the remote call.
        return (CmpUpGradeProjectController) getBizController();
    }
    public void initCmpUpGrade(java.util.Map param) throws BOSException, EASBizException
    {
        try {
            // The param Map is forwarded unchanged to each of the void operations, and none of
            // them reports a result, so failure shows only as an exception.
            getController().initCmpUpGrade(getContext(), param);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void initAdjUpGrade(java.util.Map param) throws BOSException, EASBizException
    {
        try {
            getController().initAdjUpGrade(getContext(), param);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void delUpGradeData(java.util.Map param) throws BOSException, EASBizException
    {
        try {
            // delUpGradeData follows the same pattern: the Map goes through as is, and only
            // RemoteException is converted.
            getController().delUpGradeData(getContext(), param);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void cmpUpGrade(java.util.Map param) throws BOSException, EASBizException
    {
        try {
            getController().cmpUpGrade(getContext(), param);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void adjUpGrade(java.util.Map param) throws BOSException, EASBizException
    {
        try {
            getController().adjUpGrade(getContext(), param);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public double getCmpPer() throws BOSException, EASBizException
    {
        try {
            // Because the return type is the primitive double, the controller's value is returned
            // as is and can never be null.
            return getController().getCmpPer(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public double getAdjPer() throws BOSException, EASBizException
    {
        try {
            // Same pattern as getCmpPer: the Context alone is sent, and the controller's double is
            // returned unchanged.
            return getController().getAdjPer(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
