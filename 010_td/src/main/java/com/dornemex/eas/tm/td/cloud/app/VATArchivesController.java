package com.dornemex.eas.tm.td.cloud.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.CoreBillBaseController;
import com.dornemex.eas.tm.td.cloud.VATArchivesCollection;
import com.dornemex.eas.tm.td.cloud.VATArchivesInfo;

import java.rmi.RemoteException;

public interface VATArchivesController extends CoreBillBaseController {

	VATArchivesCollection getVATArchivesCollection(Context paramContext) throws BOSException, RemoteException;

	VATArchivesCollection getVATArchivesCollection(Context paramContext, EntityViewInfo paramEntityViewInfo) throws BOSException, RemoteException;

	VATArchivesCollection getVATArchivesCollection(Context paramContext, String paramString) throws BOSException, RemoteException;

	VATArchivesInfo getVATArchivesInfo(Context paramContext, IObjectPK paramIObjectPK) throws BOSException, EASBizException, RemoteException;

	VATArchivesInfo getVATArchivesInfo(Context paramContext, IObjectPK paramIObjectPK, SelectorItemCollection paramSelectorItemCollection) throws BOSException, EASBizException,
			RemoteException;

	VATArchivesInfo getVATArchivesInfo(Context paramContext, String paramString) throws BOSException, EASBizException, RemoteException;
}
