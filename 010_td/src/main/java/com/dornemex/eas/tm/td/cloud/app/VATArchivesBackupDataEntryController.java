package com.dornemex.eas.tm.td.cloud.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.CoreBillEntryBaseController;
import com.dornemex.eas.tm.td.cloud.VATArchivesBackupDataEntryCollection;
import com.dornemex.eas.tm.td.cloud.VATArchivesBackupDataEntryInfo;

import java.rmi.RemoteException;

public interface VATArchivesBackupDataEntryController extends CoreBillEntryBaseController {

	VATArchivesBackupDataEntryInfo getVATArchivesBackupDataEntryInfo(Context paramContext, IObjectPK paramIObjectPK) throws BOSException, EASBizException,
			RemoteException;

	VATArchivesBackupDataEntryInfo getVATArchivesBackupDataEntryInfo(Context paramContext, IObjectPK paramIObjectPK, SelectorItemCollection paramSelectorItemCollection)
			throws BOSException, EASBizException, RemoteException;

	VATArchivesBackupDataEntryInfo getVATArchivesBackupDataEntryInfo(Context paramContext, String paramString) throws BOSException, EASBizException, RemoteException;

	VATArchivesBackupDataEntryCollection getVATArchivesBackupDataEntryCollection(Context paramContext) throws BOSException, RemoteException;

	VATArchivesBackupDataEntryCollection getVATArchivesBackupDataEntryCollection(Context paramContext, EntityViewInfo paramEntityViewInfo) throws BOSException,
			RemoteException;

	VATArchivesBackupDataEntryCollection getVATArchivesBackupDataEntryCollection(Context paramContext, String paramString) throws BOSException, RemoteException;
}
