/*
 * Server-side facade that registers itself under IAddSyncDownloadInvFacade and forwards addSync,
 * with its context, to the business controller. The type identifier matches the one used by the
 * factory.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.AbstractBizCtrl;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.basedata.org.FullOrgUnitCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.app.AddSyncDownloadInvFacadeController;

import java.rmi.RemoteException;
import java.util.Map;

public class AddSyncDownloadInvFacade extends AbstractBizCtrl implements IAddSyncDownloadInvFacade
{
    public AddSyncDownloadInvFacade()
    {
        super();
        registerInterface(IAddSyncDownloadInvFacade.class, this);
    }
    public AddSyncDownloadInvFacade(Context ctx)
    {
        super(ctx);
        registerInterface(IAddSyncDownloadInvFacade.class, this);
    }
    public BOSObjectType getType()
    {
        // Same identifier the factory passes to BOSObjectFactory.
        return new BOSObjectType("57A4532E");
    }
    private AddSyncDownloadInvFacadeController getController() throws BOSException
    {
        // The framework supplies the controller; the cast assumes the registered type.
        return (AddSyncDownloadInvFacadeController)getBizController();
    }
	@Override
	public Map addSync(FullOrgUnitCollection companyRange) throws BOSException, EASBizException
    {
        try {
            return getController().addSync(getContext(), companyRange);
        }
        catch(RemoteException err) {
            // Remote failures are rethrown as EJBRemoteException so callers see only BOS
            // exceptions.
            throw new EJBRemoteException(err);
        }
    }

}
