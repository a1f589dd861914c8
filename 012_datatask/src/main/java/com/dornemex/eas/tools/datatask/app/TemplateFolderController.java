/*
 * Declares the server-side reads for template folders, each taking the caller's Context. A single
 * folder can be fetched by primary key, by an OQL filter, or by key with a selector that chooses
 * which fields are loaded. A collection can be fetched whole, through an EntityViewInfo, or by
 * OQL. Extending TreeBaseController places folders in a tree.
 */
package com.dornemex.eas.tools.datatask.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.TreeBaseController;
import com.dornemex.eas.tools.datatask.TemplateFolderCollection;
import com.dornemex.eas.tools.datatask.TemplateFolderInfo;

import java.rmi.RemoteException;

public interface TemplateFolderController extends TreeBaseController
{
    public TemplateFolderInfo getTemplateFolderInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public TemplateFolderInfo getTemplateFolderInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public TemplateFolderInfo getTemplateFolderInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public TemplateFolderCollection getTemplateFolderCollection(Context ctx) throws BOSException, RemoteException;
    public TemplateFolderCollection getTemplateFolderCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public TemplateFolderCollection getTemplateFolderCollection(Context ctx, String oql) throws BOSException, RemoteException;
}
