/*
 * Declares typed read operations for IndustryGroup records on top of the inherited
 * DataBaseController. One record comes back as IndustryGroupInfo and several as
 * IndustryGroupCollection. Each method takes the caller's Context and declares RemoteException.
 */
package com.dornemex.eas.tm.td.cloud.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.DataBaseController;
import com.dornemex.eas.tm.td.cloud.IndustryGroupCollection;
import com.dornemex.eas.tm.td.cloud.IndustryGroupInfo;

import java.rmi.RemoteException;

public interface IndustryGroupController extends DataBaseController
{
    /**
     * Single reads go by key, key plus field selector, or OQL, and declare EASBizException.
     * Collection reads, whether unfiltered, by view or by OQL, do not declare it.
     */
    public IndustryGroupInfo getIndustryGroupInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public IndustryGroupInfo getIndustryGroupInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public IndustryGroupInfo getIndustryGroupInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public IndustryGroupCollection getIndustryGroupCollection(Context ctx) throws BOSException, RemoteException;
    public IndustryGroupCollection getIndustryGroupCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public IndustryGroupCollection getIndustryGroupCollection(Context ctx, String oql) throws BOSException, RemoteException;
}
