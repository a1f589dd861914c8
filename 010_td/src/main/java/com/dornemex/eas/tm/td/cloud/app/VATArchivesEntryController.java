package com.dornemex.eas.tm.td.cloud.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.CoreBillEntryBaseController;
import com.dornemex.eas.tm.td.cloud.VATArchivesEntryCollection;
import com.dornemex.eas.tm.td.cloud.VATArchivesEntryInfo;

import java.rmi.RemoteException;

public interface VATArchivesEntryController extends CoreBillEntryBaseController {

	VATArchivesEntryInfo getVATArchivesEntryInfo(Context paramContext, IObjectPK paramIObjectPK) throws BOSException, EASBizException, RemoteException;

	VATArchivesEntryInfo getVATArchivesEntryInfo(Context paramContext, IObjectPK paramIObjectPK, SelectorItemCollection paramSelectorItemCollection) throws BOSException,
			EASBizException, RemoteException;

	VATArchivesEntryInfo getVATArchivesEntryInfo(Context paramContext, String paramString) throws BOSException, EASBizException, RemoteException;

	VATArchivesEntryCollection getVATArchivesEntryCollection(Context paramContext) throws BOSException, RemoteException;

	VATArchivesEntryCollection getVATArchivesEntryCollection(Context paramContext, EntityViewInfo paramEntityViewInfo) throws BOSException, RemoteException;

	VATArchivesEntryCollection getVATArchivesEntryCollection(Context paramContext, String paramString) throws BOSException, RemoteException;
}
