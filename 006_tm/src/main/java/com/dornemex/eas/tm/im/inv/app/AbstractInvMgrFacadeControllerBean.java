package com.dornemex.eas.tm.im.inv.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.framework.ejb.BizController;
import com.dornemex.eas.common.EASBizException;
import java.rmi.RemoteException;
import java.util.Map;
import java.util.Set;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.framework.IBizCtrl;
import com.dornemex.bos.framework.batch.BatchExecuteParamsEntry;
import com.dornemex.bos.framework.batch.BatchExecuteResult;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.base.netctrl.IMutexServiceControl;
import com.dornemex.eas.base.netctrl.MutexServiceControlFactory;
import com.dornemex.eas.framework.batchaction.ActionResult;
import com.dornemex.eas.framework.batchaction.ActionResultEnum;
import com.dornemex.eas.framework.batchaction.BatchActionResults;
import com.dornemex.eas.tm.im.basedata.TaxPlateCollection;
import com.dornemex.eas.tm.im.basedata.TaxPlateFactory;
import com.dornemex.eas.tm.im.basedata.TaxPlateStatus;
import com.dornemex.eas.tm.im.inv.InvoiceInvMgrCollection;
import com.dornemex.eas.tm.im.inv.InvoiceInvMgrFactory;
import com.dornemex.eas.tm.im.inv.InvoiceInvMgrInfo;
import com.dornemex.eas.tm.im.inv.InvoiceInvMgrStatus;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.ResourceBase;
import com.dornemex.util.BaseException;
import com.dornemex.util.NumericExceptionSubItem;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import org.apache.log4j.Logger;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import java.util.*;
import com.dornemex.bos.framework.ejb.AbstractBizControllerBean;
import com.dornemex.eas.tm.im.inv.*;
import com.dornemex.bos.service.IServiceContext;

public abstract class AbstractInvMgrFacadeControllerBean extends AbstractBizControllerBean implements InvMgrFacadeController
{
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("0B3B6C25");
    }
    public Map operationDispatch(Context ctx, Map params) throws BOSException, EASBizException
    {
        return (Map)_operationDispatch(ctx, params);
    }
    protected abstract Map _operationDispatch(Context ctx, Map params) throws BOSException, EASBizException;
    public Map checkUpdateInvMgr(Context ctx, Set invoiceIds) throws BOSException, EASBizException
    {
        return (Map)_checkUpdateInvMgr(ctx, invoiceIds);
    }
    protected abstract Map _checkUpdateInvMgr(Context ctx, Set idSet) throws BOSException, EASBizException;
    public IObjectCollection getTaxPlateByTaxNumber(Context ctx, String taxNumber) throws BOSException, EASBizException
    {
        return (IObjectCollection)_getTaxPlateByTaxNumber(ctx, taxNumber);
    }
    protected abstract IObjectCollection _getTaxPlateByTaxNumber(Context ctx, String taxNumber) throws BOSException, EASBizException;
}
