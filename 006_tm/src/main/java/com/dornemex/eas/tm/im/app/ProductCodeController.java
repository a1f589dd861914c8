/*
 * Declares the remote operations on ProductCode records, whose controller extends
 * TreeBaseController: the usual exists, read, add, update, delete and key-listing overloads, then
 * bulk and matching operations. Each method takes the Context first and may throw BOSException and
 * RemoteException; all but the collection reads and updateBigObject also declare EASBizException.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.TreeBaseController;
import com.dornemex.eas.tm.im.ProductCodeCollection;
import com.dornemex.eas.tm.im.ProductCodeInfo;

import java.math.BigDecimal;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

public interface ProductCodeController extends TreeBaseController
{
    /**
     * exists, the get methods, getPKList and the filter and OQL deletes each accept the record by
     * key, FilterInfo or OQL string.
     */
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public ProductCodeInfo getProductCodeInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public ProductCodeInfo getProductCodeInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public ProductCodeInfo getProductCodeInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * One addnew returns the assigned key; the other stores the model under a key the caller
     * gives.
     */
    public IObjectPK addnew(Context ctx, ProductCodeInfo model) throws BOSException, EASBizException, RemoteException;
    public void addnew(Context ctx, IObjectPK pk, ProductCodeInfo model) throws BOSException, EASBizException, RemoteException;
    public void update(Context ctx, IObjectPK pk, ProductCodeInfo model) throws BOSException, EASBizException, RemoteException;
    /**
     * updatePartial writes only the properties listed in the selector.
     */
    public void updatePartial(Context ctx, ProductCodeInfo model, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public void updateBigObject(Context ctx, IObjectPK pk, ProductCodeInfo model) throws BOSException, RemoteException;
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException, RemoteException;
    public ProductCodeCollection getProductCodeCollection(Context ctx) throws BOSException, RemoteException;
    public ProductCodeCollection getProductCodeCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public ProductCodeCollection getProductCodeCollection(Context ctx, String oql) throws BOSException, RemoteException;
    /**
     * Deletes by filter or OQL return an IObjectPK array; deletes by one key or a key array return
     * nothing.
     */
    public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] delete(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public void delete(Context ctx, IObjectPK[] arrayPK) throws BOSException, EASBizException, RemoteException;
    /**
     * setActive, setUnActive and batchDelete each take an ArrayList of ids and return an
     * ArrayList.
     */
    public ArrayList setActive(Context ctx, ArrayList id) throws BOSException, EASBizException, RemoteException;
    public ArrayList setUnActive(Context ctx, ArrayList id) throws BOSException, EASBizException, RemoteException;
    public ArrayList batchDelete(Context ctx, ArrayList id) throws BOSException, EASBizException, RemoteException;
    /**
     * exchangId takes one value object; impUpdate takes a key and a value object typed as
     * IObjectValue rather than ProductCodeInfo.
     */
    public void exchangId(Context ctx, IObjectValue currentInfo) throws BOSException, EASBizException, RemoteException;
    public void impUpdate(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException, RemoteException;
    /**
     * combin takes an id array and returns one value object; saveCombin takes a new model with the
     * ids and returns an IObjectPK.
     */
    public IObjectValue combin(Context ctx, String[] id) throws BOSException, EASBizException, RemoteException;
    public IObjectPK saveCombin(Context ctx, ProductCodeInfo newModel, String[] ids) throws BOSException, EASBizException, RemoteException;
    /**
     * Looks a record up by number and type string, returning it as IObjectValue.
     */
    public IObjectValue getProductCodeInfoBySrcNumber(Context ctx, String number, String type) throws BOSException, EASBizException, RemoteException;
    /**
     * batchModify takes a Set of ids and a Map and returns a String.
     */
    public String batchModify(Context ctx, Set idList, Map rtList) throws BOSException, EASBizException, RemoteException;
    /**
     * batchSave is overloaded on a ProductCodeInfo array and, further down, an IObjectCollection;
     * both return a Map.
     */
    public Map batchSave(Context ctx, ProductCodeInfo[] productCodeInfoList) throws BOSException, EASBizException, RemoteException;
    /**
     * addByTaxRate and matchTccCode take a parameter map, and syncProductCode takes a tax rate
     * string plus a map; all three return a Map.
     */
    public Map addByTaxRate(Context ctx, Map paramData) throws BOSException, EASBizException, RemoteException;
    public Map syncProductCode(Context ctx, String taxRate, Map param) throws BOSException, EASBizException, RemoteException;
    /**
     * getMatchProduct takes a company id, service item code, name and spec, a BigDecimal amount
     * and two boolean flags, and returns a single ProductCodeInfo.
     */
    public ProductCodeInfo getMatchProduct(Context ctx, String companyid, String serviceitem, String serviceItemName, String serviceitemSpec, BigDecimal amount, boolean isContainUndefined, boolean isAgaIn) throws BOSException, EASBizException, RemoteException;
    public Map matchTccCode(Context ctx, Map param) throws BOSException, EASBizException, RemoteException;
    public Map batchSave(Context ctx, IObjectCollection productCodeInfoList) throws BOSException, EASBizException, RemoteException;
    /**
     * saveRequiresNew takes any IObjectValue and returns an IObjectPK.
     */
    public IObjectPK saveRequiresNew(Context ctx, IObjectValue model) throws BOSException, EASBizException, RemoteException;
}
