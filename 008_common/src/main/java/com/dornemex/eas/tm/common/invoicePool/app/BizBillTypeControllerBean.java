/*
 * Concrete server bean for BizBillTypeController that adds nothing to its superclass.
 */
package com.dornemex.eas.tm.common.invoicePool.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.service.IServiceContext;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;

import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;
import java.util.Set;
import com.dornemex.eas.framework.IDataBase;

import com.dornemex.eas.tm.common.invoicePool.*;

/**
 * The body is empty, so every operation resolves to AbstractBizBillTypeControllerBean. Custom
 * logic goes in this body, the way CheckAbsControllerBean adds its protected _deleteByInvoiceIDs.
 */
public class BizBillTypeControllerBean extends AbstractBizBillTypeControllerBean
{
}
