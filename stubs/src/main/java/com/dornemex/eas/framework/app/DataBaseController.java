// Stand-in for the platform's com.dornemex.eas.framework.app.DataBaseController: the server interface of this level.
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

public interface DataBaseController extends ObjectBaseController
{
    void cancel(com.dornemex.bos.Context ctx, com.dornemex.bos.dao.IObjectPK pk, com.dornemex.eas.framework.CoreBaseInfo model) throws com.dornemex.bos.BOSException, com.dornemex.eas.common.EASBizException, java.rmi.RemoteException;
    void cancelCancel(com.dornemex.bos.Context ctx, com.dornemex.bos.dao.IObjectPK pk, com.dornemex.eas.framework.CoreBaseInfo model) throws com.dornemex.bos.BOSException, com.dornemex.eas.common.EASBizException, java.rmi.RemoteException;
    void checkNumberDup(com.dornemex.bos.Context ctx, com.dornemex.bos.dao.IObjectValue model) throws com.dornemex.bos.BOSException, com.dornemex.eas.common.EASBizException, java.rmi.RemoteException;
    void checkNameDup(com.dornemex.bos.Context ctx, com.dornemex.bos.dao.IObjectValue model) throws com.dornemex.bos.BOSException, com.dornemex.eas.common.EASBizException, java.rmi.RemoteException;
}
