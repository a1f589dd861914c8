package com.dornemex.eas.tools.datatask;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.TreeBase;
import com.dornemex.eas.tools.datatask.app.TemplateFolderController;

import java.rmi.RemoteException;

/**
 * Implements the template folder lookups as a thin wrapper. Each method fetches the business
 * controller and passes getContext() and its own arguments to the matching controller method. A
 * RemoteException from the controller is turned into an EJBRemoteException. Both constructors
 * register this object under ITemplateFolder, and getType reports the same type code that
 * TemplateFolderFactory uses.
 */
public class TemplateFolder extends TreeBase implements ITemplateFolder
{
    public TemplateFolder()
    {
        super();
        // Both constructors register this instance for ITemplateFolder: the no-argument one
        // without a context, the other after passing ctx to TreeBase.
        registerInterface(ITemplateFolder.class, this);
    }
    public TemplateFolder(Context ctx)
    {
        super(ctx);
        registerInterface(ITemplateFolder.class, this);
    }
    public BOSObjectType getType()
    {
        // A new BOSObjectType is built on each call from the same code string used in
        // TemplateFolderFactory.
        return new BOSObjectType("047240FC");
    }
    private TemplateFolderController getController() throws BOSException
    {
        // Casts whatever getBizController returns; a controller of another type fails with
        // ClassCastException.
        return (TemplateFolderController)getBizController();
    }
    /**
     *view folder  ej bean
     */
    public TemplateFolderInfo getTemplateFolderInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // Only RemoteException is converted; BOSException and EASBizException from the
            // controller pass through unchanged.
            return getController().getTemplateFolderInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *view folder  ej bean
     */
    public TemplateFolderInfo getTemplateFolderInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getTemplateFolderInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *view folder  ej bean
     */
    public TemplateFolderInfo getTemplateFolderInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getTemplateFolderInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *view folder  ej bean
     */
    public TemplateFolderCollection getTemplateFolderCollection() throws BOSException
    {
        try {
            // The collection lookups follow the same pattern: this one has no filter, while the
            // overloads below take an entity view or an OQL string.
            return getController().getTemplateFolderCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *view folder  ej bean
     */
    public TemplateFolderCollection getTemplateFolderCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getTemplateFolderCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *view folder  ej bean
     */
    public TemplateFolderCollection getTemplateFolderCollection(String oql) throws BOSException
    {
        try {
            return getController().getTemplateFolderCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
