/*
 * Declares the remote business interface for IM bills. It covers existence checks, loading by key
 * with an optional selector, add, full and partial update, single and batch delete, and key and
 * collection queries. It also declares calls for initial data, new bills, new numbers, the
 * business org unit and reverse saving of source bills. Every method takes the caller's Context
 * first and declares RemoteException. IMBillBaseControllerBean in this package defines protected
 * underscore methods whose parameters match several of these, such as _getNewNumber,
 * _getBizUnitOrgID and _batchReverseSave.
 */
package com.dornemex.eas.tm.im.common.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.bot.BOTRelationCollection;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.base.botp.BOTBillOperStateEnum;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBillBaseCollection;
import com.dornemex.eas.framework.app.CoreBillBaseController;
import com.dornemex.eas.tm.im.common.IMBillBaseCollection;
import com.dornemex.eas.tm.im.common.IMBillBaseInfo;

import java.rmi.RemoteException;
import java.util.Map;

public interface IMBillBaseController extends CoreBillBaseController
{
    /**
     * Three existence overloads: by primary key, by filter, or by the string s.
     */
    public boolean exists(Context context, IObjectPK objectpk)  throws BOSException, EASBizException,RemoteException;
    public boolean exists(Context context, FilterInfo filterinfo)  throws BOSException, EASBizException,RemoteException;
    public boolean exists(Context context, String s)  throws BOSException, EASBizException,RemoteException;
    /**
     * Loads one bill by key, by key with a selector that limits the loaded fields, or by the
     * string s; the bean's _getValue overrides return null rather than throwing when no row is
     * found.
     */
    public IMBillBaseInfo getIMBillBaseInfo(Context context, IObjectPK objectpk)  throws BOSException, EASBizException,RemoteException;
    public IMBillBaseInfo getIMBillBaseInfo(Context context, IObjectPK objectpk, SelectorItemCollection selectoritemcollection)  throws BOSException, EASBizException,RemoteException;
    public IMBillBaseInfo getIMBillBaseInfo(Context context, String s)  throws BOSException, EASBizException,RemoteException;
    /**
     * The first addnew returns the new key, while the second stores the bill under a key the
     * caller supplies.
     */
    public IObjectPK addnew(Context context, IMBillBaseInfo imbillbaseinfo)  throws BOSException, EASBizException,RemoteException;
    public void addnew(Context context, IObjectPK objectpk, IMBillBaseInfo imbillbaseinfo)  throws BOSException, EASBizException,RemoteException;
    public void update(Context context, IObjectPK objectpk, IMBillBaseInfo imbillbaseinfo)  throws BOSException, EASBizException,RemoteException;
    /**
     * Writes only the fields named in the selector collection, unlike update, which takes the
     * whole bill with its key.
     */
    public void updatePartial(Context context, IMBillBaseInfo imbillbaseinfo, SelectorItemCollection selectoritemcollection)  throws BOSException, EASBizException,RemoteException;
    /**
     * Declares only BOSException and RemoteException, not EASBizException, as the collection
     * queries below also do.
     */
    public void updateBigObject(Context context, IObjectPK objectpk, IMBillBaseInfo imbillbaseinfo)  throws BOSException,RemoteException;
    public void delete(Context context, IObjectPK objectpk)  throws BOSException, EASBizException,RemoteException;
    /**
     * Returns keys for all bills, for the string s, or for a filter with a sort order.
     */
    public IObjectPK[] getPKList(Context context)  throws BOSException, EASBizException,RemoteException;
    public IObjectPK[] getPKList(Context context, String s)  throws BOSException, EASBizException,RemoteException;
    public IObjectPK[] getPKList(Context context, FilterInfo filterinfo, SorterItemCollection sortercollection)  throws BOSException, EASBizException,RemoteException;
    public IMBillBaseCollection getIMBillBaseCollection(Context context)  throws BOSException,RemoteException;
    public IMBillBaseCollection getIMBillBaseCollection(Context context, EntityViewInfo entityviewinfo)  throws BOSException,RemoteException;
    public IMBillBaseCollection getIMBillBaseCollection(Context context, String s)  throws BOSException,RemoteException;
    /**
     * The filter and oql delete forms return the keys they removed; the array form deletes the
     * given keys and returns nothing.
     */
    public IObjectPK[] delete(Context context, FilterInfo filterinfo)  throws BOSException, EASBizException,RemoteException;
    public IObjectPK[] delete(Context context, String oql)  throws BOSException, EASBizException,RemoteException;
    public void delete(Context context, IObjectPK[] arrayPK)  throws BOSException, EASBizException,RemoteException;
    /**
     * Takes the org unit id, an apply type and a parameter map; the bean's _getInitData returns
     * null.
     */
    public Map getInitData(Context context, String orgUnitID, String applyType, Map param)  throws BOSException, EASBizException,RemoteException;
    public IObjectValue createNewData(Context context, String orgUnitID, Map param)  throws BOSException, EASBizException,RemoteException;
    /**
     * Draws a bill number for the value under the main org unit, optionally bound to a property;
     * see _getNewNumber for the duplicate-number retry.
     */
    public String getNewNumber(Context context, IObjectValue objectvalue, String mainOrgUnitId, String bindProperty)  throws BOSException, EASBizException,RemoteException;
    /**
     * Resolves the id of the bill's main business org unit, or null when none is found.
     */
    public String getBizUnitOrgID(Context context, IObjectValue objectvalue)  throws BOSException, EASBizException,RemoteException;
    
    /*** 反填单据信息 ***/
    public void batchReverseSave(Context context, IObjectPK sourceBillPks[], CoreBillBaseCollection sourceBillVos, BOTBillOperStateEnum sourceBillOperState, BOTRelationCollection relationColl)  throws BOSException, EASBizException,RemoteException;
}
