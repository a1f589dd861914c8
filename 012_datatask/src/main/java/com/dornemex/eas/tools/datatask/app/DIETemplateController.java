/*
 * Declares the read operations for DIETemplateInfo records. One record can be read by primary key,
 * by key plus field selector or by OQL string, and a DIETemplateCollection can be read unfiltered,
 * through an entity view or through OQL. Further operations come from DataBaseController. Every
 * call takes the caller's Context first and declares RemoteException, so the local and remote
 * interfaces that extend it share this contract.
 */
package com.dornemex.eas.tools.datatask.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.DataBaseController;
import com.dornemex.eas.tools.datatask.DIETemplateCollection;
import com.dornemex.eas.tools.datatask.DIETemplateInfo;

import java.rmi.RemoteException;

public interface DIETemplateController extends DataBaseController
{
    public DIETemplateInfo getDIETemplateInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public DIETemplateInfo getDIETemplateInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public DIETemplateInfo getDIETemplateInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public DIETemplateCollection getDIETemplateCollection(Context ctx) throws BOSException, RemoteException;
    public DIETemplateCollection getDIETemplateCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public DIETemplateCollection getDIETemplateCollection(Context ctx, String oql) throws BOSException, RemoteException;
}
