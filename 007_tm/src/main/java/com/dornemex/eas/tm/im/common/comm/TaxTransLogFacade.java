/*
 * Forwards the log dump operations to their business controller. getDumpPolicy and setDumpPolicy
 * read and write an int through the controller, and dump comes in a no-argument form and one that
 * takes an int. Every method passes the Context from getContext as the first argument and rewraps
 * RemoteException as EJBRemoteException, leaving BOSException and EASBizException to propagate. It
 * extends AbstractBizCtrl rather than CoreBase, so it offers only these four operations and no
 * record lookups or updates.
 */
package com.dornemex.eas.tm.im.common.comm;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.framework.IBizCtrl;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.eas.base.log.common.Resource;
import com.dornemex.eas.tm.im.common.comm.log.LogHelper;
import com.dornemex.eas.tm.im.common.comm.service.util.PwyServiceHelper;
import com.dornemex.util.db.SQLUtils;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import org.apache.log4j.Logger;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.util.BOSObjectType;
import java.util.*;
import com.dornemex.bos.framework.AbstractBizCtrl;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import java.rmi.RemoteException;
import com.dornemex.eas.tm.im.common.comm.app.TaxTransLogFacadeController;

public class TaxTransLogFacade extends AbstractBizCtrl implements ITaxTransLogFacade
{
    public TaxTransLogFacade()
    {
        super();
        registerInterface(ITaxTransLogFacade.class, this);
    }
    public TaxTransLogFacade(Context ctx)
    {
        super(ctx);
        registerInterface(ITaxTransLogFacade.class, this);
    }
    /**
     * The type string must match the one in TaxTransLogFacadeFactory, which creates facade
     * instances by this same type.
     */
    public BOSObjectType getType()
    {
        return new BOSObjectType("B13AFABB");
    }
    /**
     * The cast assumes the controller bound to this type is a TaxTransLogFacadeController; any
     * other type raises ClassCastException in every method.
     */
    private TaxTransLogFacadeController getController() throws BOSException
    {
        return (TaxTransLogFacadeController)getBizController();
    }
    public int getDumpPolicy() throws BOSException, EASBizException
    {
        try {
            return getController().getDumpPolicy(getContext());
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * p reaches the controller without a range check here; any int, negative ones included, is
     * passed on.
     */
    public void setDumpPolicy(int p) throws BOSException, EASBizException
    {
        try {
            getController().setDumpPolicy(getContext(), p);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void dump() throws BOSException, EASBizException
    {
        try {
            getController().dump(getContext());
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Unlike dump(), this form passes its own int to the controller on each call.
     */
    public void dump(int p) throws BOSException, EASBizException
    {
        try {
            getController().dump(getContext(), p);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
