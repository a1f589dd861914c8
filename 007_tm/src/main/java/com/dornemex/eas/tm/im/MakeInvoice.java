package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.metadata.bot.BOTRelationCollection;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.base.botp.BOTBillOperStateEnum;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.BillBase;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.framework.CoreBillBaseCollection;
import com.dornemex.eas.tm.im.app.MakeInvoiceController;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Thin proxy for the invoice bill. Every method passes this instance's Context to
 * MakeInvoiceController and returns its result unchanged. This layer adds no checks, state or
 * caching of its own. Only RemoteException is translated, into EJBRemoteException, so callers
 * never catch RemoteException themselves.
 */
public class MakeInvoice extends BillBase implements IMakeInvoice
{
    /**
     * Context-free form; what getContext() later returns is left to BillBase.
     */
    public MakeInvoice()
    {
        super();
        // Both constructors register this object under IMakeInvoice, so lookups by that interface
        // reach it whichever constructor built it. Keep the two in step.
        registerInterface(IMakeInvoice.class, this);
    }
    public MakeInvoice(Context ctx)
    {
        super(ctx);
        registerInterface(IMakeInvoice.class, this);
    }
    /**
     * Fixed type identifier that must match this bill's metadata. A new BOSObjectType is built on
     * every call.
     */
    public BOSObjectType getType()
    {
        return new BOSObjectType("412A6F98");
    }
    /**
     * Assumes the business controller bound here is a MakeInvoiceController. Any other type fails
     * with ClassCastException before a call is made.
     */
    private MakeInvoiceController getController() throws BOSException
    {
        return (MakeInvoiceController)getBizController();
    }
    /**
     *根据主键，判断记录是否存在
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // The Context is fetched on every call rather than held in a field. Every method below
            // follows this same try/catch pattern.
            return getController().exists(getContext(), pk);
        }
        catch (RemoteException e) {
            // BOSException and EASBizException from the controller are not caught and reach the
            // caller unchanged.
            throw new EJBRemoteException(e);
        }
    }
    /**
     *根据查询条件，判断记录是否存在
     *@param filter 查询条件
     *@return
     *@throws BOSException
     *@throws EASBizException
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
     *根据查询条件，判断记录是否存在
     *@param oql 查询条件
     *@return
     *@throws BOSException
     *@throws EASBizException
     */
    public boolean exists(String oql) throws BOSException, EASBizException
    {
        try {
            // The OQL text is forwarded without parsing, and a null is not checked here.
            return getController().exists(getContext(), oql);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *通过pk获取 值对象
     *@param pk 对象 主键
     *@return 返回值 值对象
     *@throws BOSException
     *@throws EASBizException
     */
    public MakeInvoiceInfo getMakeInvoiceInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getMakeInvoiceInfo(getContext(), pk);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *通过pk获取 值对象
     *@param pk 对象 主键
     *@return 返回值 值对象
     *@throws BOSException
     *@throws EASBizException
     */
    public MakeInvoiceInfo getMakeInvoiceInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getMakeInvoiceInfo(getContext(), pk, selector);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *通过查询条件获取 值对象
     *@param oql 查询条件
     *@return 返回值 值对象
     *@throws BOSException
     *@throws EASBizException
     */
    public MakeInvoiceInfo getMakeInvoiceInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getMakeInvoiceInfo(getContext(), oql);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *直接创建一条记录，填充值对象中提交的值
     *@param model 值对象
     *@return 返回一条记录的Id
     *@throws BOSException
     *@throws EASBizException
     */
    public IObjectPK addnew(MakeInvoiceInfo model) throws BOSException, EASBizException
    {
        try {
            // This form returns the new key. The addnew(pk, model) form below takes the key from
            // the caller and returns nothing.
            return getController().addnew(getContext(), model);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *直接创建一条记录，填充值对象中提交的值
     *@param pk 主键
     *@param model 值对象
     *@throws BOSException
     *@throws EASBizException
     */
    public void addnew(IObjectPK pk, MakeInvoiceInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *更新一条存在的记录，填充值对象中提交的值
     *@param pk 主键
     *@param model 值对象
     *@return 无返回值
     *@throws BOSException
     *@throws EASBizException
     */
    public void update(IObjectPK pk, MakeInvoiceInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *更新一条存在的记录，填充值对象中提交的值
     *@param model 值对象
     *@param selector 要更新的属性
     *@return 无返回值
     *@throws BOSException
     *@throws EASBizException
     */
    public void updatePartial(MakeInvoiceInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *更新大对象类型的单据，包括单据中的所有分录，属性，对象
     *@param pk 单据主键
     *@param model 要更新的单据对象
     *@throws BOSException
     */
    public void updateBigObject(IObjectPK pk, MakeInvoiceInfo model) throws BOSException
    {
        try {
            // The throws clause lists only BOSException, so unlike update, callers need no
            // EASBizException handler.
            getController().updateBigObject(getContext(), pk, model);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *按照主键删除一条记录
     *@return 无返回值
     *@throws BOSException
     *@throws EASBizException
     */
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
     *获取全部记录的主键
     *@return IObjectPK[] 对象主键数组
     *@throws BOSException
     *@throws EASBizException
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
    /**
     *根据系统给定OQL过滤条件进行组合查询
     *@param oql 查询条件
     *@return IObjectPK[] 对象主键数组
     *@throws BOSException
     *@throws EASBizException
     */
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
     *根据系统给定FilterInfo 过滤条件进行组合查询
     *@param filter FilterInfo
     *@param sorter SorterItemCollection
     *@return IObjectPK[] 对象主键数组
     *@throws BOSException
     *@throws EASBizException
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
     *系统还原值对象列表进行组合查询
     *@param 无
     *@return collection 值对象集合
     *@throws BOSException
     */
    public MakeInvoiceCollection getMakeInvoiceCollection() throws BOSException
    {
        try {
            // The throws clause lists only BOSException, as with the view and OQL forms below.
            return getController().getMakeInvoiceCollection(getContext());
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *根据系统给定EntityViewInfo 视图查询条件对象进行组合查询
     *@param view 集合视图
     *@return collection 值对象集合
     *@throws BOSException
     */
    public MakeInvoiceCollection getMakeInvoiceCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getMakeInvoiceCollection(getContext(), view);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *根据系统给定oql过滤条件进行组合查询
     *@param oql
     *@return MakeInvoiceCollection
     *@throws BOSException
     *@see com.dornemex.eas.tm.im.MakeInvoice
     */
    public MakeInvoiceCollection getMakeInvoiceCollection(String oql) throws BOSException
    {
        try {
            return getController().getMakeInvoiceCollection(getContext(), oql);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *根据FilterInfo 过滤条件数组进行删除返回被删除记录的ID 数组
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            // The filter and OQL delete forms return the deleted keys. The array form returns
            // nothing, so callers that need the list must use these.
            return getController().delete(getContext(), filter);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *根据OQL 条件数组进行删除，返回被删除记录的ID 数组
     */
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().delete(getContext(), oql);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *批量删除一个或多个记录的基本操作
     *@param arrayPK 对象主键数组
     *@throws BOSException
     *@throws EASBizException
     */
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
     *合并单据
     *@param billIDs 单据IDs
     *@return MakeInvoice
     *@throws BOSException
     *@throws EASBizException
     *@see com.dornemex.eas.tm.im.MakeInvoice
     */
    public IObjectValue combin(String[] billIDs) throws BOSException, EASBizException
    {
        try {
            // The merged bill comes back as an IObjectValue. setCombinStatus needs that bill's id,
            // so it can only run after this call.
            return getController().combin(getContext(), billIDs);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *合并前校验
     *@param billIDs 单据
     *@throws BOSException
     *@throws EASBizException
     */
    public void checkBeforeCombin(String[] billIDs) throws BOSException, EASBizException
    {
        try {
            // Returns void, so a failed check can only surface as an exception. checkBeforeSplit,
            // checkBeforeRed and the single-id checkBeforeMake, checkBeforeCancel and
            // checkBeforeElecMake behave the same way.
            getController().checkBeforeCombin(getContext(), billIDs);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *设置合并状态
     *@param billIDs 需要设置合并状态的开票单
     *@param billID 合并生成的开票单
     *@throws BOSException
     */
    public void setCombinStatus(String[] billIDs, String billID) throws BOSException, EASBizException
    {
        try {
            // billIDs are the source bills and billID is the bill that combin produced. Swapping
            // them still compiles, because both are Strings.
            getController().setCombinStatus(getContext(), billIDs, billID);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *取消合并状态
     *@param billIDs 需要取消合并状态的开票单
     *@throws BOSException
     */
    public void cancelCombinStatus(String[] billIDs) throws BOSException, EASBizException
    {
        try {
            // Takes only the source bills; there is no merged-bill id here, unlike
            // setCombinStatus.
            getController().cancelCombinStatus(getContext(), billIDs);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *拆分前校验
     *@param billID 单据
     *@throws BOSException
     *@throws EASBizException
     */
    public void checkBeforeSplit(String billID) throws BOSException, EASBizException
    {
        try {
            getController().checkBeforeSplit(getContext(), billID);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     * The pk and model are forwarded together. model is typed CoreBaseInfo, so any subtype
     * compiles here, not just MakeInvoiceInfo.
     */
    public void split(IObjectPK pk, CoreBaseInfo model) throws BOSException, EASBizException
    {
        try {
            getController().split(getContext(), pk, model);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     * This form returns nothing. audit(MakeInvoiceInfo) below returns a key instead.
     */
    public void audit(IObjectPK pk, CoreBaseInfo model) throws BOSException, EASBizException
    {
        try {
            getController().audit(getContext(), pk, model);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     * Mirrors audit(pk, model): returns nothing. unaudit(MakeInvoiceInfo) returns a key.
     */
    public void unaudit(IObjectPK pk, CoreBaseInfo model) throws BOSException, EASBizException
    {
        try {
            getController().unaudit(getContext(), pk, model);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     * Takes only the value object and returns a key, unlike the (pk, model) form above.
     */
    public IObjectPK audit(MakeInvoiceInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().audit(getContext(), model);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    public IObjectPK unaudit(MakeInvoiceInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().unaudit(getContext(), model);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *开票取数
     *@param companyId 公司ID
     *@return Map
     *@throws BOSException
     */
    public Map getInvoiceCount(String companyId) throws BOSException, EASBizException
    {
        try {
            // companyId is passed through as a String and not checked here.
            return getController().getInvoiceCount(getContext(), companyId);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     * The param map is forwarded untouched. This layer reads none of its entries.
     */
    public void make(IObjectPK pk, Map param) throws BOSException, EASBizException
    {
        try {
            getController().make(getContext(), pk, param);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     * Takes a String id and returns a value object. redSingleInvoice takes an IObjectPK and
     * returns nothing.
     */
    public IObjectValue red(String billID) throws BOSException, EASBizException
    {
        try {
            return getController().red(getContext(), billID);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *批量红冲前校验
     *@param billIDs 开票单一览
     *@return Map(errors)
     *@throws BOSException
     *@throws EASBizException
     */
    public Map checkBatchRed(List billIDs) throws BOSException, EASBizException
    {
        try {
            // Per the doc, the returned Map carries errors. batchRed takes the same List of ids.
            return getController().checkBatchRed(getContext(), billIDs);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *批量红冲
     *@param billIDs 开票单ID
     *@param isRedBlueSourceBill 是否对应业务单据
     *@param rushRedReason 红冲原因
     *@return Map
     *@throws BOSException
     *@throws EASBizException
     */
    public Map batchRed(List billIDs, boolean isRedBlueSourceBill, String rushRedReason) throws BOSException, EASBizException
    {
        try {
            // rushRedReason goes through unchanged; null or empty text is not checked here.
            return getController().batchRed(getContext(), billIDs, isRedBlueSourceBill, rushRedReason);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *红冲单张开票单
     *@param id 开票单ID
     *@param isRedBlueSourceBill isRedBlueSourceBill
     *@param rushRedReason 红冲原因
     *@throws BOSException
     *@throws EASBizException
     */
    public void redSingleInvoice(IObjectPK id, boolean isRedBlueSourceBill, String rushRedReason) throws BOSException, EASBizException
    {
        try {
            getController().redSingleInvoice(getContext(), id, isRedBlueSourceBill, rushRedReason);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     * selector is a plain String here, not the SelectorItemCollection used by getMakeInvoiceInfo.
     */
    public MakeInvoiceCollection getSplitBillsBySourceBillId(String sourceBillId, String selector) throws BOSException, EASBizException
    {
        try {
            return getController().getSplitBillsBySourceBillId(getContext(), sourceBillId, selector);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *生成前校验
     *@param billID 单据ID
     *@throws BOSException
     *@throws EASBizException
     */
    public void checkBeforeMake(String billID) throws BOSException, EASBizException
    {
        try {
            getController().checkBeforeMake(getContext(), billID);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *导入单据提交
     *@param model 开票单值对象
     *@return IObjectPK
     *@throws BOSException
     *@throws EASBizException
     */
    public IObjectPK impSubmit(CoreBaseInfo model) throws BOSException, EASBizException
    {
        try {
            // Accepts any CoreBaseInfo and returns the key produced by the controller.
            return getController().impSubmit(getContext(), model);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *红冲前校验
     *@param billID 开票单ID
     *@throws BOSException
     *@throws EASBizException
     */
    public void checkBeforeRed(String billID) throws BOSException, EASBizException
    {
        try {
            getController().checkBeforeRed(getContext(), billID);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *取消前校验
     *@param billID billID
     *@throws BOSException
     *@throws EASBizException
     */
    public void checkBeforeCancel(String billID) throws BOSException, EASBizException
    {
        try {
            getController().checkBeforeCancel(getContext(), billID);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *改变打印状态
     *@param billID 单据ID
     *@param pwyLog pwyLog
     *@throws BOSException
     *@throws EASBizException
     */
    public void updateIsPrint(String billID, PwyLogInfo pwyLog) throws BOSException, EASBizException
    {
        try {
            // Sends a PwyLogInfo with the id, as makeElec does; neither is inspected here.
            getController().updateIsPrint(getContext(), billID, pwyLog);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     * The pk, model and log object are forwarded together without inspection.
     */
    public void makeElec(IObjectPK pk, CoreBaseInfo model, PwyLogInfo pwyLog) throws BOSException, EASBizException
    {
        try {
            getController().makeElec(getContext(), pk, model, pwyLog);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *批量回写保存
     *@param sourceBillPks 源单据主键
     *@param sourceBillVos 源单据对象集合
     *@param bOTBillOperStateEnum BOT业务操作状态枚举
     *@param bOTRelationInfos BOT关系集合
     *@throws BOSException
     *@throws EASBizException
     */
    public void batchReverseSave(IObjectPK[] sourceBillPks, CoreBillBaseCollection sourceBillVos, BOTBillOperStateEnum bOTBillOperStateEnum, BOTRelationCollection bOTRelationInfos) throws BOSException, EASBizException
    {
        try {
            // sourceBillPks is an array and sourceBillVos a collection; neither is read in this
            // method.
            getController().batchReverseSave(getContext(), sourceBillPks, sourceBillVos, bOTBillOperStateEnum, bOTRelationInfos);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     * Single-id check that returns void, so failure surfaces only as an exception. The List
     * overload returns a Map.
     */
    public void checkBeforeElecMake(String billID) throws BOSException, EASBizException
    {
        try {
            getController().checkBeforeElecMake(getContext(), billID);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *获取所有未开票的数量
     *@return int
     *@throws BOSException
     */
    public int getAllNotMakeInvoice() throws BOSException
    {
        try {
            // Returns a primitive int, so the result can never be null. The throws clause lists
            // only BOSException.
            return getController().getAllNotMakeInvoice(getContext());
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *取消开票后处理
     *@param pk 主键
     *@throws BOSException
     *@throws EASBizException
     */
    public void afterCancelInvoice(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // Takes only the key; any follow-up data must come from the controller side.
            getController().afterCancelInvoice(getContext(), pk);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *添加源单据
     *@param mkInvoiceIds 开票Id
     *@param otherBillIds 源单据Ids
     *@return Map
     *@throws BOSException
     *@throws EASBizException
     */
    public Map addSrcBill(String mkInvoiceIds, String otherBillIds) throws BOSException, EASBizException
    {
        try {
            // Both id parameters are single Strings, unlike the List and Set forms used by the
            // check methods. They go through without parsing.
            return getController().addSrcBill(getContext(), mkInvoiceIds, otherBillIds);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *取消源单据
     *@param mkInvoiceIds 开票Id
     *@return Map
     *@throws BOSException
     *@throws EASBizException
     */
    public Map cancelSrcBill(String mkInvoiceIds) throws BOSException, EASBizException
    {
        try {
            return getController().cancelSrcBill(getContext(), mkInvoiceIds);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *通过红字开票ID获取对应蓝字信息
     *@param redID redID
     *@return Map
     *@throws BOSException
     *@throws EASBizException
     */
    public Map getBlueBillInfoByRedID(String redID) throws BOSException, EASBizException
    {
        try {
            return getController().getBlueBillInfoByRedID(getContext(), redID);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *生成前校验列表
     *@param ids ids
     *@return Map
     *@throws BOSException
     *@throws EASBizException
     */
    public Map checkBeforeMake(List ids) throws BOSException, EASBizException
    {
        try {
            // Reports through a returned Map, whereas checkBeforeMake(String) can only signal
            // failure by throwing. checkBeforeCancel(List) and checkBeforeElecMake(List) differ
            // from their String forms in the same way.
            return getController().checkBeforeMake(getContext(), ids);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *取消前校验列表
     *@param ids ids
     *@return Map
     *@throws BOSException
     *@throws EASBizException
     */
    public Map checkBeforeCancel(List ids) throws BOSException, EASBizException
    {
        try {
            return getController().checkBeforeCancel(getContext(), ids);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *电子开票前置校验
     *@param ids ids
     *@return Map
     *@throws BOSException
     *@throws EASBizException
     */
    public Map checkBeforeElecMake(List ids) throws BOSException, EASBizException
    {
        try {
            return getController().checkBeforeElecMake(getContext(), ids);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *销货方红冲后调用
     *@param param 前台传参
     *@return boolean
     *@throws BOSException
     *@throws EASBizException
     */
    public boolean afterSalerRed(Map param) throws BOSException, EASBizException
    {
        try {
            // The boolean comes straight from the controller; this layer takes no action on it.
            return getController().afterSalerRed(getContext(), param);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *保存开票(不带单据规则)
     *@param model model
     *@return IObjectPK
     *@throws BOSException
     *@throws EASBizException
     */
    public IObjectPK saveNoSetting(MakeInvoiceInfo model) throws BOSException, EASBizException
    {
        try {
            // Returns the key like addnew(model), but goes through a separate controller method.
            return getController().saveNoSetting(getContext(), model);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *预开票校验
     *@param billId 主键id
     *@return boolean
     *@throws BOSException
     *@throws EASBizException
     */
    public boolean checkIsPreMakeInvoice(String billId) throws BOSException, EASBizException
    {
        try {
            return getController().checkIsPreMakeInvoice(getContext(), billId);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *根据蓝票重新生成红字开票单
     *@param blueBillID 蓝票ID
     *@param param 前台传参
     *@return IObjectValue
     *@throws BOSException
     *@throws EASBizException
     */
    public IObjectValue reGenRedInvoice(String blueBillID, Map param) throws BOSException, EASBizException
    {
        try {
            // blueBillID is the blue bill the red bill is generated from. param is forwarded
            // untouched.
            return getController().reGenRedInvoice(getContext(), blueBillID, param);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *更新单据，不做校验
     *@param pk 数据Id
     *@param model 对象值
     *@throws BOSException
     *@throws EASBizException
     */
    public void updateWithoutCheck(IObjectPK pk, IObjectValue model) throws BOSException, EASBizException
    {
        try {
            // model is typed IObjectValue, wider than the MakeInvoiceInfo accepted by update.
            getController().updateWithoutCheck(getContext(), pk, model);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *检查是否可添加源单据
     *@param idList 单据List
     *@param srcBillBosType srcBillBosType
     *@return Map
     *@throws BOSException
     *@throws EASBizException
     */
    public Map checkCanAddSrcBill(ArrayList idList, String srcBillBosType) throws BOSException, EASBizException
    {
        try {
            // Requires ArrayList, not just List, as do checkCanCancelSrcBill, classifyInvoices and
            // checkIsVouchered.
            return getController().checkCanAddSrcBill(getContext(), idList, srcBillBosType);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *添加源单据前校验
     *@param invoiceIDList 单据List
     *@param srcBillIDList srcBillIDList
     *@return Map
     *@throws BOSException
     *@throws EASBizException
     */
    public Map checkBeforeAddSrcBill(Set invoiceIDList, Set srcBillIDList) throws BOSException, EASBizException
    {
        try {
            // Both arguments are Sets, so duplicate ids are already collapsed before they reach
            // the controller.
            return getController().checkBeforeAddSrcBill(getContext(), invoiceIDList, srcBillIDList);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *是否可以取消源单据
     *@param idList 主键List
     *@return Map
     *@throws BOSException
     *@throws EASBizException
     */
    public Map checkCanCancelSrcBill(ArrayList idList) throws BOSException, EASBizException
    {
        try {
            return getController().checkCanCancelSrcBill(getContext(), idList);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *对开票单分类
     *@param idList idList
     *@return Map
     *@throws BOSException
     *@throws EASBizException
     */
    public Map classifyInvoices(ArrayList idList) throws BOSException, EASBizException
    {
        try {
            return getController().classifyInvoices(getContext(), idList);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *获取弹出添加源单据的过滤条件
     *@param params params
     *@return Map
     *@throws BOSException
     *@throws EASBizException
     */
    public Map getAddSrcBillFilter(Map params) throws BOSException, EASBizException
    {
        try {
            return getController().getAddSrcBillFilter(getContext(), params);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *校验是否可以设置开票类型
     *@param ids ids
     *@return Map
     *@throws BOSException
     *@throws EASBizException
     */
    public Map checkCanAddMakeInvoiceType(List ids) throws BOSException, EASBizException
    {
        try {
            return getController().checkCanAddMakeInvoiceType(getContext(), ids);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *批量添加设置发票类型
     *@param ids ids
     *@param makeInvoiceType makeInvoiceType
     *@return Map
     *@throws BOSException
     *@throws EASBizException
     */
    public Map addMakeInvoiceType(List ids, String makeInvoiceType) throws BOSException, EASBizException
    {
        try {
            // makeInvoiceType is a String applied to all ids; it is not checked here.
            return getController().addMakeInvoiceType(getContext(), ids, makeInvoiceType);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *批量修改电话与邮件
     *@param billIds billIds
     *@param recBillEmail recBillEmail
     *@param cellphone cellphone
     *@throws BOSException
     *@throws EASBizException
     */
    public void batchUpdateEmailAndPhone(List billIds, String recBillEmail, String cellphone) throws BOSException, EASBizException
    {
        try {
            // One email and one phone value are sent for every bill in billIds.
            getController().batchUpdateEmailAndPhone(getContext(), billIds, recBillEmail, cellphone);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *批量下载发票
     *@param bill bill
     *@param invoices invoices
     *@throws BOSException
     *@throws EASBizException
     */
    public void downloadSIMInvoice(IObjectValue bill, IObjectCollection invoices) throws BOSException, EASBizException
    {
        try {
            getController().downloadSIMInvoice(getContext(), bill, invoices);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *检测是否已经凭证化
     *@param ids 开票单ID数组
     *@return 已凭证化的单据ID数组
     *@throws BOSException
     *@throws EASBizException
     */
    public ArrayList checkIsVouchered(ArrayList ids) throws BOSException, EASBizException
    {
        try {
            // Per the doc, the result holds the ids already vouchered, so an empty list means none
            // of the given ids are.
            return getController().checkIsVouchered(getContext(), ids);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
}
