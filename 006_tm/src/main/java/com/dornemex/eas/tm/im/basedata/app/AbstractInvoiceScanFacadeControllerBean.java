/*
 * Declares the server-side facade for invoice scanning. Each public method passes its argument to
 * an abstract protected hook, which a concrete subclass must implement, and returns the hook's
 * result cast to Map or String. The public methods add no checks, so a null or empty map reaches
 * the hook unchanged. All checking, data building and exceptions come from the subclass.
 */
package com.dornemex.eas.tm.im.basedata.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.BizController;
import com.dornemex.eas.common.EASBizException;
import java.rmi.RemoteException;
import java.util.Map;
import com.dornemex.eas.base.netctrl.IMutexServiceControl;
import com.dornemex.eas.base.netctrl.MutexServiceControlFactory;
import com.dornemex.eas.tm.im.app.service.InvoiceScanService;
import com.dornemex.eas.tm.im.basedata.InvoiceScanException;
import com.dornemex.eas.tm.im.util.IMUtils;
import java.util.ArrayList;
import java.util.List;
import org.apache.log4j.Logger;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.util.BOSObjectType;
import java.util.*;
import com.dornemex.bos.framework.IBizCtrl;
import com.dornemex.eas.tm.im.basedata.app.*;
import com.dornemex.bos.framework.ejb.AbstractBizControllerBean;
import com.dornemex.eas.tm.im.basedata.*;
import com.dornemex.bos.service.IServiceContext;

public abstract class AbstractInvoiceScanFacadeControllerBean extends AbstractBizControllerBean implements InvoiceScanFacadeController
{
    /**
     * As in the other controller beans here, the fixed type string ties this facade to its
     * business object type. A new instance is built on each call.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("C8C80EBE");
    }
    public Map checkBeforeInvoiceScan(Context ctx, Map args) throws BOSException, EASBizException
    {
        return (Map)_checkBeforeInvoiceScan(ctx, args);
    }
    /**
     * Because the hooks are abstract, no concrete subclass can skip any of the five operations.
     * Each public wrapper passes its args map in as param.
     */
    protected abstract Map _checkBeforeInvoiceScan(Context ctx, Map param) throws BOSException, EASBizException;
    public Map getInvoiceScanData(Context ctx, Map args) throws BOSException, EASBizException
    {
        return (Map)_getInvoiceScanData(ctx, args);
    }
    protected abstract Map _getInvoiceScanData(Context ctx, Map param) throws BOSException, EASBizException;
    public Map initCloudReWrite(Context ctx, Map args) throws BOSException, EASBizException
    {
        return (Map)_initCloudReWrite(ctx, args);
    }
    protected abstract Map _initCloudReWrite(Context ctx, Map param) throws BOSException, EASBizException;
    public Map syncQrKeyReWrite(Context ctx, Map args) throws BOSException, EASBizException
    {
        return (Map)_syncQrKeyReWrite(ctx, args);
    }
    protected abstract Map _syncQrKeyReWrite(Context ctx, Map param) throws BOSException, EASBizException;
    /**
     * Unlike the map-based operations, this one passes a String in and returns the hook's String
     * result.
     */
    public String purchaseTitleCallBack(Context ctx, String data) throws BOSException, EASBizException
    {
        return (String)_purchaseTitleCallBack(ctx, data);
    }
    protected abstract String _purchaseTitleCallBack(Context ctx, String data) throws BOSException, EASBizException;
}
