/*
 * Client-side business object for the invoice-making bill. It offers persistence calls (existence
 * checks, fetches, inserts, updates, deletes, key lists and collections) and invoice actions such
 * as audit, unAudit, red, redInvoice, the before-red, before-copy and before-edit checks, and the
 * after-make, after-print and after-cancel handlers. Each of these methods fetches the
 * UsedCarMakeInvoiceController through getController, passes getContext() first with the caller's
 * arguments unchanged, and returns the controller's result. A RemoteException is rethrown as
 * EJBRemoteException, and other exceptions propagate unchanged. The constructors register the
 * instance under IUsedCarMakeInvoice, and getType supplies its type key.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.tm.im.app.UsedCarMakeInvoiceController;
import com.dornemex.eas.tm.im.common.VehicleInvoiceBase;

import java.rmi.RemoteException;
import java.util.Map;

public class UsedCarMakeInvoice extends VehicleInvoiceBase implements IUsedCarMakeInvoice
{
    public UsedCarMakeInvoice()
    {
    	super();
        // Both constructors register this object as the IUsedCarMakeInvoice implementation once
        // the parent constructor has run.
        registerInterface(IUsedCarMakeInvoice.class, this);
    }
    public UsedCarMakeInvoice(Context ctx)
    {
        super(ctx);
        registerInterface(IUsedCarMakeInvoice.class, this);
    }
    public BOSObjectType getType()
    {
        // A fresh BOSObjectType is built on every call, so two results are never identical under
        // ==.
        return new BOSObjectType("03DDCDAF");
    }
    private UsedCarMakeInvoiceController getController() throws BOSException
    {
        // Throws ClassCastException if getBizController supplies anything but a
        // UsedCarMakeInvoiceController; every forwarding method below calls this first, inside its
        // try block.
        return (UsedCarMakeInvoiceController)getBizController();
    }
    /**
     *判断对象是否存在
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // The three exists overloads differ only in how the object is identified: by primary
            // key, by filter or by OQL string. A bare null argument will not compile, because the
            // String and IObjectPK overloads both apply and neither is more specific, so cast it
            // to choose one.
            return getController().exists(getContext(), pk);
        }catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     *判断对象是否存在
     */
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), filter);
        }catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     *判断对象是否存在
     */
    public boolean exists(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), oql);
        }catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     *取值
     *@param pk 取值的主键
     */
    public UsedCarMakeInvoiceInfo getUsedCarMakeInvoiceInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // Whole-object fetch by key. The overload below limits the loaded fields to a
            // SelectorItemCollection, and the one after it selects by OQL. A bare null is
            // ambiguous here too, between IObjectPK and String.
            return getController().getUsedCarMakeInvoiceInfo(getContext(), pk);
        }catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     *按照指定的字段取值
     *@param pk 取值的主键
     *@param selector 取值的字段
     */
    public UsedCarMakeInvoiceInfo getUsedCarMakeInvoiceInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getUsedCarMakeInvoiceInfo(getContext(), pk, selector);
        }catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     *按照Oql语言取值
     *@param oql Oql语句
     */
    public UsedCarMakeInvoiceInfo getUsedCarMakeInvoiceInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getUsedCarMakeInvoiceInfo(getContext(), oql);
        }catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     *用DTO添加新对象
     */
    public IObjectPK addnew(UsedCarMakeInvoiceInfo model) throws BOSException, EASBizException
    {
        try {
            // Returns the key the controller assigns, whereas the two-argument addnew below takes
            // the key from the caller and returns nothing.
            return getController().addnew(getContext(), model);
        }catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     *用DTO和PK添加新对象
     */
    public void addnew(IObjectPK pk, UsedCarMakeInvoiceInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        }catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     *用DTO和PK更新对象
     */
    public void update(IObjectPK pk, UsedCarMakeInvoiceInfo model) throws BOSException, EASBizException
    {
        try {
            // Full update against an explicit key; updatePartial below takes no key argument and
            // names the fields to write in its selector.
            getController().update(getContext(), pk, model);
        }catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     *按照指定的字段更新数据
     *@param model 对象DTO
     *@param selector 字段范围
     */
    public void updatePartial(UsedCarMakeInvoiceInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        }catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     *更新大对象
     */
    public void updateBigObject(IObjectPK pk, UsedCarMakeInvoiceInfo model) throws BOSException
    {
        try {
            // Unlike most methods here, this one declares only BOSException, so callers need not
            // handle EASBizException and the controller call cannot raise it as a checked
            // exception.
            getController().updateBigObject(getContext(), pk, model);
        }catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     *删除
     *@param pk 删除的Id（主键）
     */
    public void delete(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // This single-key delete returns nothing. The filter and OQL variants further down
            // return the keys they removed, and the array variant also returns nothing. A bare
            // null is ambiguous among these overloads and will not compile.
            getController().delete(getContext(), pk);
        }catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     *返回全部对象Id（主键）的集合
     */
    public IObjectPK[] getPKList() throws BOSException, EASBizException
    {
        try {
            // The no-argument form asks for every key, and the String and filter-plus-sorter
            // overloads below narrow or order the list. A call of getPKList(null) resolves to the
            // OQL overload, the only single-argument one.
            return getController().getPKList(getContext());
        }catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     *按用户定制的OQL字符串，返回Id(主键)的集合
     */
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), oql);
        }catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     *按用户定制的过虑器和排序器，返回Id(主键)的集合
     */
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), filter, sorter);
        }catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     *返回全部集合
     *@return Collection
     */
    public UsedCarMakeInvoiceCollection getUsedCarMakeInvoiceCollection() throws BOSException
    {
        try {
            // Like updateBigObject, the three collection getters declare only BOSException. A bare
            // null is ambiguous between the EntityViewInfo and String overloads.
            return getController().getUsedCarMakeInvoiceCollection(getContext());
        }catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     *按内容创建EntityView对象对应的集合
     *@param view 过滤和排序内容的对象
     *@return Collection
     */
    public UsedCarMakeInvoiceCollection getUsedCarMakeInvoiceCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getUsedCarMakeInvoiceCollection(getContext(), view);
        }catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     *按语句创建集合
     *@param oql OQL（Object Query Language ）查询语言，类似SQL
     *@return Collection
     */
    public UsedCarMakeInvoiceCollection getUsedCarMakeInvoiceCollection(String oql) throws BOSException
    {
        try {
            return getController().getUsedCarMakeInvoiceCollection(getContext(), oql);
        }catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     *按用户给定的条件删除对象
     *@param filter 过滤条件
     *@return 返回删除的对象的ID
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            // Hands back the array of deleted keys straight from the controller.
            return getController().delete(getContext(), filter);
        }catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     *按用户给定的条件删除对象
     *@param oql OQL语句
     *@return 返回删除的对象的ID
     */
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().delete(getContext(), oql);
        }catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     *批量删除
     */
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException
    {
        try {
            // Batch form: the whole array goes to the controller in one call rather than one
            // delete call per key.
            getController().delete(getContext(), arrayPK);
        }catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     	发票审核       
     *@param pk 开票单据主键
     *@param model 开票单据
     */
    public void audit(IObjectPK pk, CoreBaseInfo model) throws BOSException, EASBizException
    {
        try {
            // audit and unAudit accept any CoreBaseInfo rather than UsedCarMakeInvoiceInfo, and
            // pass both the key and the model through unchanged.
            getController().audit(getContext(), pk, model);
        }catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     	发票反审核       
     *@param pk 开票单据主键
     *@param model 开票单据
     */
    public void unAudit(IObjectPK pk, CoreBaseInfo model) throws BOSException, EASBizException
    {
        try {
            getController().unAudit(getContext(), pk, model);
        }catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     	发票红冲       
     *@param invoiceId 开票单据ID
     *@return 红冲后的开票单据
     */
    public IObjectValue red(String invoiceId) throws BOSException, EASBizException
    {
        try {
            // Returns the result typed only as IObjectValue, so callers must cast it to reach
            // invoice-specific fields.
            return getController().red(getContext(), invoiceId);
        }catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     	红冲前检查数据       
     *@param invoiceId 开票单据ID
     */
    public void checkBeforeRed(String invoiceId) throws BOSException, EASBizException
    {
        try {
            // checkBeforeRed, checkBeforeCopy and checkBeforeEdit return nothing, so they can
            // signal a failed check only through an exception.
            getController().checkBeforeRed(getContext(), invoiceId);
        }catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     	复制前检查       
     *@param invoiceId 开票单据ID
     */
    public void checkBeforeCopy(String invoiceId) throws BOSException, EASBizException
    {
        try {
            getController().checkBeforeCopy(getContext(), invoiceId);
        }catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     	开票后事件处理       
     *@param invoiceId 开票单据ID
     *@param params 相关信息
     */
    public void afterMakeInvoice(String invoiceId, Map params) throws BOSException, EASBizException
    {
        try {
            // The three after handlers each take the invoice ID and a params map and return
            // nothing; they differ only in which controller method they reach.
            getController().afterMakeInvoice(getContext(), invoiceId, params);
        }catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     	打印完成后事件处理       
     *@param invoiceId 开票单据ID
     *@param params 相关信息
     */
    public void afterPrintInvoice(String invoiceId, Map params) throws BOSException, EASBizException
    {
        try {
            getController().afterPrintInvoice(getContext(), invoiceId, params);
        }catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     	发票作废后事件处理       
     *@param invoiceId 开票单据ID
     *@param params 相关信息
     */
    public void afterCancelInvoice(String invoiceId, Map params) throws BOSException, EASBizException
    {
        try {
            getController().afterCancelInvoice(getContext(), invoiceId, params);
        }catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     	保存但不执行业务操作       
     *@param model 发票对象
     *@return 返回保存后的ID
     */
    public IObjectPK saveWithoutBusiness(CoreBaseInfo model) throws BOSException, EASBizException
    {
        try {
            // Returns the key of the saved object from the controller, and like audit it accepts
            // any CoreBaseInfo.
            return getController().saveWithoutBusiness(getContext(), model);
        }catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
	发票红冲处理
	*@param billId 开票单据ID
	*@param params 相关信息
    */
    public void redInvoice(String billId, Map params) throws BOSException, EASBizException
    {
        try {
            // redInvoice takes a bill ID and a params map and returns nothing, unlike red, which
            // takes only an invoice ID and returns the resulting object.
            getController().redInvoice(getContext(), billId, params);
        }catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     	发票红冲前检查
     	*@param billId 开票单据ID
     	*@param params 相关信息
     */
    public Map checkBeforeRedInvoice(String billId, Map params) throws BOSException, EASBizException
    {
        try {
            // Unlike the void checks, this one returns the controller's Map to the caller.
            return getController().checkBeforeRedInvoice(getContext(), billId, params);
        }catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    
    public void checkBeforeEdit(String invoiceId) throws BOSException, EASBizException {
    	// Takes only the invoice ID, so the outcome reaches the caller only as a normal return or
    	// an exception.
    	try {
            getController().checkBeforeEdit(getContext(), invoiceId);
        }catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
	}
}
