// Stand-in for the platform's com.dornemex.eas.framework.app.CoreBaseController: the server interface of this level.
package com.dornemex.eas.framework.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.*;

public interface CoreBaseController extends com.dornemex.bos.framework.ejb.BizController
{
    boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException, java.rmi.RemoteException;
    boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException, java.rmi.RemoteException;
    boolean exists(Context ctx, String oql) throws BOSException, EASBizException, java.rmi.RemoteException;
    CoreBaseInfo getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException, java.rmi.RemoteException;
    CoreBaseInfo getValue(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, java.rmi.RemoteException;
    CoreBaseInfo getValue(Context ctx, String oql) throws BOSException, EASBizException, java.rmi.RemoteException;
    IObjectPK addnew(Context ctx, IObjectValue model) throws BOSException, EASBizException, java.rmi.RemoteException;
    void addnew(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException, java.rmi.RemoteException;
    void update(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException, java.rmi.RemoteException;
    void updatePartial(Context ctx, IObjectValue model, SelectorItemCollection selector) throws BOSException, EASBizException, java.rmi.RemoteException;
    void updateBigObject(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, java.rmi.RemoteException;
    void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException, java.rmi.RemoteException;
    IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException, EASBizException, java.rmi.RemoteException;
    IObjectPK[] delete(Context ctx, String oql) throws BOSException, EASBizException, java.rmi.RemoteException;
    void delete(Context ctx, IObjectPK[] pks) throws BOSException, EASBizException, java.rmi.RemoteException;
    IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException, java.rmi.RemoteException;
    IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException, java.rmi.RemoteException;
    IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException, java.rmi.RemoteException;
    CoreBaseCollection getCollection(Context ctx) throws BOSException, EASBizException, java.rmi.RemoteException;
    CoreBaseCollection getCollection(Context ctx, EntityViewInfo view) throws BOSException, EASBizException, java.rmi.RemoteException;
    CoreBaseCollection getCollection(Context ctx, String oql) throws BOSException, EASBizException, java.rmi.RemoteException;
    IObjectPK save(Context ctx, com.dornemex.eas.framework.CoreBaseInfo model) throws BOSException, EASBizException, java.rmi.RemoteException;
    /** Saves each object of the collection (a bean may save the batch as one). */
    default Result save(Context ctx, CoreBaseCollection models) throws BOSException, EASBizException, java.rmi.RemoteException
    {
        for (int i = 0; i < models.size(); i++) save(ctx, (CoreBaseInfo) models.getObject(i));
        return new Result();
    }
    void save(Context ctx, IObjectPK pk, com.dornemex.eas.framework.CoreBaseInfo model) throws BOSException, EASBizException, java.rmi.RemoteException;
    void update(Context ctx, IObjectPK pk, com.dornemex.eas.framework.CoreBaseInfo model) throws BOSException, EASBizException, java.rmi.RemoteException;
    IObjectPK submit(Context ctx, com.dornemex.eas.framework.CoreBaseInfo model) throws BOSException, EASBizException, java.rmi.RemoteException;
    void submit(Context ctx, IObjectPK pk, com.dornemex.eas.framework.CoreBaseInfo model) throws BOSException, EASBizException, java.rmi.RemoteException;
    /** The UI that shows the object (list or edit screen of the given view type). */
    String getAssignUipk4Entity(Context ctx, IObjectPK id, IObjectValue model, String viewType) throws BOSException, EASBizException, java.rmi.RemoteException;
}
