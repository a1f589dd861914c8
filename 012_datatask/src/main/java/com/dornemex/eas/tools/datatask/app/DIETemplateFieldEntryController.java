/*
 * Declares the read operations for template field entry records on top of the core bill-entry
 * contract. A single record is fetched by primary key, optionally narrowed by a selector, or by an
 * OQL string. A collection is fetched by an OQL string, by an EntityViewInfo, or with no filter
 * argument at all.
 */
package com.dornemex.eas.tools.datatask.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.CoreBillEntryBaseController;
import com.dornemex.eas.tools.datatask.DIETemplateFieldEntryCollection;
import com.dornemex.eas.tools.datatask.DIETemplateFieldEntryInfo;

import java.rmi.RemoteException;

public abstract interface DIETemplateFieldEntryController extends CoreBillEntryBaseController
{
    /**
     * The selector limits which properties are loaded; the next overload takes only the key.
     */
    public DIETemplateFieldEntryInfo getDIETemplateFieldEntryInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public DIETemplateFieldEntryInfo getDIETemplateFieldEntryInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public DIETemplateFieldEntryInfo getDIETemplateFieldEntryInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * Unlike the single-record getters, the collection getters do not declare EASBizException.
     */
    public DIETemplateFieldEntryCollection getDIETemplateFieldEntryCollection(Context ctx, String oql) throws BOSException, RemoteException;
    public DIETemplateFieldEntryCollection getDIETemplateFieldEntryCollection(Context ctx, EntityViewInfo oql) throws BOSException, RemoteException;
    public DIETemplateFieldEntryCollection getDIETemplateFieldEntryCollection(Context ctx) throws BOSException, RemoteException;
}
