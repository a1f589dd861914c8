/*
 * Client-side proxy for the write-off tab. takeBillData sends a caller-built SQL string to
 * ManualMatchFacadeController and returns its map, and updateRelationsData sends the edited
 * relation list back for saving. Each call passes the current Context first, and a RemoteException
 * from the controller is rewrapped as EJBRemoteException.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.AbstractBizCtrl;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.app.ManualMatchFacadeController;

import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;

public class ManualMatchFacade extends AbstractBizCtrl implements IManualMatchFacade
{
    public ManualMatchFacade()
    {
        super();
        registerInterface(IManualMatchFacade.class, this);
    }
    public ManualMatchFacade(Context ctx)
    {
        super(ctx);
        registerInterface(IManualMatchFacade.class, this);
    }
    public BOSObjectType getType()
    {
        // This is the same type string ManualMatchFacadeFactory uses to create instances.
        return new BOSObjectType("3459CA92");
    }
    private ManualMatchFacadeController getController() throws BOSException
    {
        return (ManualMatchFacadeController)getBizController();
    }
    /*
     *核销页签取数接口
     */
    public Map takeBillData(String takeDataSQL)throws BOSException, EASBizException
    {
        try {
            // The SQL text is forwarded exactly as given; nothing in this method checks or alters
            // it.
            return getController().takeBillData(getContext(), takeDataSQL);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /*
     *核销页签保存接口
     */
    public void updateRelationsData(List relationList)throws BOSException, EASBizException
    {
        try {
            // The relation list goes to the controller as is, and nothing is returned.
            getController().updateRelationsData(getContext(), relationList);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
