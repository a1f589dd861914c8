/*
 * Declares the server reads on field mapping rows, an entry type since it extends
 * CoreBillEntryBaseController. Each read takes the caller's Context first. Single rows are chosen
 * by key, by key plus selector, or by OQL, and these getters may throw EASBizException. The
 * collection reads declare only BOSException and RemoteException.
 */
package com.dornemex.eas.tm.td.basedata.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.CoreBillEntryBaseController;
import com.dornemex.eas.tm.td.basedata.FieldsMappingCollection;
import com.dornemex.eas.tm.td.basedata.FieldsMappingInfo;
import java.rmi.RemoteException;

public interface FieldsMappingController extends CoreBillEntryBaseController
{
    public FieldsMappingInfo getFieldsMappingInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public FieldsMappingInfo getFieldsMappingInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public FieldsMappingInfo getFieldsMappingInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * This no-argument collection read takes no filter, unlike the EntityViewInfo and OQL
     * overloads below it.
     */
    public FieldsMappingCollection getFieldsMappingCollection(Context ctx) throws BOSException, RemoteException;
    public FieldsMappingCollection getFieldsMappingCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public FieldsMappingCollection getFieldsMappingCollection(Context ctx, String oql) throws BOSException, RemoteException;
}
