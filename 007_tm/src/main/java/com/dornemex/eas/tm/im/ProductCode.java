/*
 * Exposes the operations on product code records by forwarding each one to the
 * ProductCodeController obtained from TreeBase. Each business method adds the current getContext()
 * as the first argument and passes the caller's arguments on unchanged. The controller's result
 * comes back as is, and any RemoteException it throws is rewrapped as EJBRemoteException, so
 * callers only see the exception types declared on IProductCode. The constructors register this
 * object under IProductCode. getType reports the same type literal that ProductCodeFactory uses to
 * create instances. The class declares no fields of its own.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.TreeBase;
import com.dornemex.eas.tm.im.app.ProductCodeController;

import java.math.BigDecimal;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

public class ProductCode extends TreeBase implements IProductCode
{
    /**
     * Registering this object under IProductCode lets the framework resolve that interface to this
     * instance; both constructors do it right after the superclass has been set up.
     */
    public ProductCode()
    {
        super();
        registerInterface(IProductCode.class, this);
    }
    /**
     * Variant that hands ctx to TreeBase; the delegating methods below pass getContext() to the
     * controller on every call rather than keeping a context of their own.
     */
    public ProductCode(Context ctx)
    {
        super(ctx);
        registerInterface(IProductCode.class, this);
    }
    /**
     * Builds a new BOSObjectType on each call from the same literal that ProductCodeFactory uses,
     * so the two places must change together.
     */
    public BOSObjectType getType()
    {
        return new BOSObjectType("268661B5");
    }
    /**
     * Casts whatever controller TreeBase supplies; if it is of another type, the cast throws
     * ClassCastException before any controller call is made.
     */
    private ProductCodeController getController() throws BOSException
    {
        return (ProductCodeController)getBizController();
    }
    /**
     * Existence check by primary key; the answer comes entirely from the controller, and a
     * RemoteException is rewrapped as EJBRemoteException, as in every business method below.
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), pk);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     * The filter is forwarded unchanged, so this class adds no condition to it.
     */
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), filter);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     * The oql text reaches the controller as given, with no parsing or checking here.
     */
    public boolean exists(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), oql);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    public ProductCodeInfo getProductCodeInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getProductCodeInfo(getContext(), pk);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     * The selector goes through untouched next to the key, so which fields are filled in depends
     * on the controller.
     */
    public ProductCodeInfo getProductCodeInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getProductCodeInfo(getContext(), pk, selector);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    public ProductCodeInfo getProductCodeInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getProductCodeInfo(getContext(), oql);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     * Creates a record and returns the key that the controller assigns.
     */
    public IObjectPK addnew(ProductCodeInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     * Creation with a caller-chosen key; nothing is returned, because the caller already holds the
     * key it will use afterwards.
     */
    public void addnew(IObjectPK pk, ProductCodeInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    public void update(IObjectPK pk, ProductCodeInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     * No key is passed here, so the controller has to identify the target record from model
     * itself, and the selector chooses which fields to write.
     */
    public void updatePartial(ProductCodeInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     * Unlike update, this method declares only BOSException.
     */
    public void updateBigObject(IObjectPK pk, ProductCodeInfo model) throws BOSException
    {
        try {
            getController().updateBigObject(getContext(), pk, model);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    public void delete(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            getController().delete(getContext(), pk);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     * With no filter argument, the key list covers whatever the controller returns for this
     * context alone.
     */
    public IObjectPK[] getPKList() throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext());
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), oql);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     * Filter and sorter are both forwarded as given; either one's effect on the order and contents
     * of the returned keys belongs to the controller.
     */
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), filter, sorter);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     * The collection getters declare only BOSException, unlike the other read methods, which also
     * declare EASBizException.
     */
    public ProductCodeCollection getProductCodeCollection() throws BOSException
    {
        try {
            return getController().getProductCodeCollection(getContext());
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    public ProductCodeCollection getProductCodeCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getProductCodeCollection(getContext(), view);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    public ProductCodeCollection getProductCodeCollection(String oql) throws BOSException
    {
        try {
            return getController().getProductCodeCollection(getContext(), oql);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     * The filter and oql delete forms return the key array that the controller reports; the array
     * form below returns nothing.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            return getController().delete(getContext(), filter);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().delete(getContext(), oql);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException
    {
        try {
            getController().delete(getContext(), arrayPK);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     * setActive, setUnActive and batchDelete take a raw ArrayList named pks and return a raw
     * ArrayList built by the controller; element types are not checked in this class.
     */
    public ArrayList setActive(ArrayList pks) throws BOSException, EASBizException
    {
        try {
            return getController().setActive(getContext(), pks);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    public ArrayList setUnActive(ArrayList pks) throws BOSException, EASBizException
    {
        try {
            return getController().setUnActive(getContext(), pks);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    public ArrayList batchDelete(ArrayList pks) throws BOSException, EASBizException
    {
        try {
            return getController().batchDelete(getContext(), pks);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     * Accepts any IObjectValue, not only ProductCodeInfo, and forwards it without a cast.
     */
    public void exchangId(IObjectValue model) throws BOSException, EASBizException
    {
        try {
            getController().exchangId(getContext(), model);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    public void impUpdate(IObjectPK pk, IObjectValue model) throws BOSException, EASBizException
    {
        try {
            getController().impUpdate(getContext(), pk, model);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     * The billIds array is passed as is, and the combined value comes back as a generic
     * IObjectValue that callers must cast.
     */
    public IObjectValue combin(String[] billIds) throws BOSException, EASBizException
    {
        try {
            return getController().combin(getContext(), billIds);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     * Saves a combined model together with the same billIds and returns the key that the
     * controller assigns.
     */
    public IObjectPK saveCombin(ProductCodeInfo model, String[] billIds) throws BOSException, EASBizException
    {
        try {
            return getController().saveCombin(getContext(), model, billIds);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     * Declared to return IObjectValue rather than ProductCodeInfo, so callers cast the result
     * themselves.
     */
    public IObjectValue getProductCodeInfoBySrcNumber(String srcNumber, String srcType) throws BOSException, EASBizException
    {
        try {
            return getController().getProductCodeInfoBySrcNumber(getContext(), srcNumber, srcType);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     * Raw Set and Map parameters go to the controller unchecked; the String it returns is passed
     * back unchanged.
     */
    public String batchModify(Set idSet, Map param) throws BOSException, EASBizException
    {
        try {
            return getController().batchModify(getContext(), idSet, param);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     * Array overload of batchSave; the IObjectCollection overload further down forwards the same
     * way, and both return the controller's Map.
     */
    public Map batchSave(ProductCodeInfo[] model) throws BOSException, EASBizException
    {
        try {
            return getController().batchSave(getContext(), model);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     * The rateMap is handed over as is, and the Map of results comes from the controller.
     */
    public Map addByTaxRate(Map rateMap) throws BOSException, EASBizException
    {
        try {
            return getController().addByTaxRate(getContext(), rateMap);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     * bosType and param are forwarded together; this class does not check bosType.
     */
    public Map syncProductCode(String bosType, Map param) throws BOSException, EASBizException
    {
        try {
            return getController().syncProductCode(getContext(), bosType, param);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     * taxRate is not rescaled here, unlike ProductCodeInfo.setTaxRate, which rounds to four
     * places. 0.13 and 0.1300 are unequal under BigDecimal.equals but equal under compareTo.
     */
    public ProductCodeInfo getMatchProduct(String customerID, String companyID, String materialID, String expenseTypeID, BigDecimal taxRate, boolean isVehicle, boolean isDiffTax) throws BOSException, EASBizException
    {
        try {
            return getController().getMatchProduct(getContext(), customerID, companyID, materialID, expenseTypeID, taxRate, isVehicle, isDiffTax);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     * Takes and returns raw Maps; the keys used are defined by the controller.
     */
    public Map matchTccCode(Map params) throws BOSException, EASBizException
    {
        try {
            return getController().matchTccCode(getContext(), params);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    public Map batchSave(IObjectCollection productCodes) throws BOSException, EASBizException
    {
        try {
            return getController().batchSave(getContext(), productCodes);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     * Accepts any IObjectValue and returns the key that the controller reports for the saved
     * record.
     */
    public IObjectPK saveRequiresNew(IObjectValue model) throws BOSException, EASBizException
    {
        try {
            return getController().saveRequiresNew(getContext(), model);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
}
