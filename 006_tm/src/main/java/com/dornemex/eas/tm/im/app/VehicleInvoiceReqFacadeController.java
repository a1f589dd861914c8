/*
 * Declares the remote facade for vehicle invoice requests: a pre-invoice check, invoice generation
 * and a pre-print check. Inputs and outputs use raw Map and List types, so caller and
 * implementation must agree on keys and element types, and the compiler checks none of them. Every
 * call takes the caller's Context first and declares BOSException, EASBizException and
 * RemoteException.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.framework.IBizCtrl;
import com.dornemex.eas.common.EASBizException;
import java.util.List;
import java.util.Map;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.IMFacadeFactory;
import com.dornemex.eas.tm.im.IMInvoiceFacadeFactory;
import com.dornemex.eas.tm.im.InvoiceRespInfo;
import com.dornemex.eas.tm.im.MakeInvoiceParam;
import com.dornemex.eas.tm.im.MakeInvoiceReqStatusEnum;
import com.dornemex.eas.tm.im.VehicleInvoiceReqCollection;
import com.dornemex.eas.tm.im.VehicleInvoiceReqEntryInfo;
import com.dornemex.eas.tm.im.VehicleInvoiceReqFactory;
import com.dornemex.eas.tm.im.VehicleInvoiceReqInfo;
import com.dornemex.eas.tm.im.VehicleMakeInvoiceFacadeFactory;
import com.dornemex.eas.tm.im.app.util.VehicleServerUtil;
import com.dornemex.eas.tm.im.common.constant.IMConstant;
import com.dornemex.eas.tm.im.util.CollectionUtil;
import com.dornemex.eas.tm.im.util.IMSelectorFactory;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.tm.im.util.LogUtils;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import java.net.URLEncoder;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import org.apache.log4j.Logger;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import java.util.*;
import com.dornemex.bos.framework.ejb.BizController;
import java.rmi.RemoteException;
import com.dornemex.eas.tm.im.*;


public interface VehicleInvoiceReqFacadeController extends BizController
{
    /**
     * Both check methods take and return an untyped Map, and nothing in this interface forces a
     * check to run before generateInvoice or printing.
     */
    public Map checkBeforeInvoice(Context ctx, Map param) throws BOSException, EASBizException, RemoteException;
    /**
     * Takes the request entries and used-car entries as untyped lists, plus a test-mode flag and a
     * parameter map, and reports the outcome as an InvoiceRespInfo rather than a Map.
     */
    public InvoiceRespInfo generateInvoice(Context ctx, List vehicleInvoiceReqEntry, List usedCarEntryInfoCollection, boolean isTestMode, Map param) throws BOSException, EASBizException, RemoteException;
    /**
     * Has the same Map-in, Map-out shape as checkBeforeInvoice.
     */
    public Map checkBeforePrint(Context ctx, Map param) throws BOSException, EASBizException, RemoteException;
}
