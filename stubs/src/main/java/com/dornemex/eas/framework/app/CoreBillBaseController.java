// Stand-in for the platform's com.dornemex.eas.framework.app.CoreBillBaseController: the server interface of this level.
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

public interface CoreBillBaseController extends BillBaseController
{
    boolean checkNumberDup(com.dornemex.bos.Context ctx, com.dornemex.bos.dao.IObjectPK pk, com.dornemex.bos.dao.IObjectValue model) throws com.dornemex.bos.BOSException, com.dornemex.eas.common.EASBizException, java.rmi.RemoteException;
    IObjectPK save(Context ctx, CoreBillBaseInfo model) throws BOSException, EASBizException, java.rmi.RemoteException;
    IObjectPK submit(Context ctx, CoreBillBaseInfo model) throws BOSException, EASBizException, java.rmi.RemoteException;
    void cancel(Context ctx, IObjectPK pk, CoreBaseInfo model) throws BOSException, EASBizException, java.rmi.RemoteException;
    void cancelCancel(Context ctx, IObjectPK pk, CoreBaseInfo model) throws BOSException, EASBizException, java.rmi.RemoteException;
}
