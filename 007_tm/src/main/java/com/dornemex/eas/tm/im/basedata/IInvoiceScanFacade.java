/*
 * Declares a business facade, extending IBizCtrl, for invoice scan operations. Four of its methods
 * take a Map of arguments and return a Map, so the keys each one reads and writes live in the
 * implementation, not in this contract. purchaseTitleCallBack alone exchanges plain strings. No
 * shared state or call order is declared here.
 */
package com.dornemex.eas.tm.im.basedata;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.BizController;
import com.dornemex.eas.common.EASBizException;
import java.rmi.RemoteException;
import java.util.Map;
import com.dornemex.eas.base.netctrl.IMutexServiceControl;
import com.dornemex.eas.base.netctrl.MutexServiceControlFactory;
import com.dornemex.eas.tm.im.app.service.InvoiceScanService;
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


public interface IInvoiceScanFacade extends IBizCtrl
{
    /**
     * The four Map-based methods accept and return raw Maps, so the signatures give callers no
     * compile-time check on keys or value types.
     */
    public Map checkBeforeInvoiceScan(Map args) throws BOSException, EASBizException;
    public Map getInvoiceScanData(Map args) throws BOSException, EASBizException;
    public Map initCloudReWrite(Map args) throws BOSException, EASBizException;
    public Map syncQrKeyReWrite(Map args) throws BOSException, EASBizException;
    /**
     * purchaseTitleCallBack takes one String and returns a String, and declares both BOSException
     * and EASBizException.
     */
    public String purchaseTitleCallBack(String data) throws BOSException, EASBizException;
}
