package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.bot.BOTRelationCollection;
import com.dornemex.bos.metadata.bot.BOTRelationFactory;
import com.dornemex.bos.metadata.bot.BOTRelationInfo;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.IMKBizTypeEnum;
import com.dornemex.eas.tm.im.InvoiceBillStatus;
import com.dornemex.eas.tm.im.InvoiceSrcSystem;
import com.dornemex.eas.tm.im.MakeInvoiceCollection;
import com.dornemex.eas.tm.im.MakeInvoiceEntryCollection;
import com.dornemex.eas.tm.im.MakeInvoiceEntryInfo;
import com.dornemex.eas.tm.im.MakeInvoiceFactory;
import com.dornemex.eas.tm.im.MakeInvoiceInfo;
import com.dornemex.eas.tm.im.RowType;
import com.dornemex.eas.tm.im.SpecificServiceEnum;
import com.dornemex.eas.tm.im.common.writeback.app.handler.InvoiceReq2SaleOrderDisposerAdapter;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.ResourceBase;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.StringUtils;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MakeInvoiceControllerBean extends AbstractMakeInvoiceControllerBean {

    @Override
    protected void _save(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException {
        MakeInvoiceInfo mkInvoice = (MakeInvoiceInfo) model;
        // A pk whose row no longer exists is dropped together with the id, so innerSave stores a
        // new bill instead of updating a missing one.
        if (pk != null && !this._exists(ctx,pk)) {
            pk = null;
            mkInvoice.setId(null);
        }
        this.innerSave(ctx, mkInvoice, false);
    }
    @Override
    protected IObjectPK _submit(Context ctx, IObjectValue model) throws BOSException, EASBizException {
        return makeInvoiceSubmit(ctx, model);
    }

    private IObjectPK makeInvoiceSubmit(Context ctx, IObjectValue model) throws EASBizException, BOSException, IMException {
        MakeInvoiceInfo mkInvoice = (MakeInvoiceInfo) model;
        setNewNumber(ctx, mkInvoice);
        setInvoiceNo(ctx, mkInvoice);
        checkBeforeSubmit(ctx, mkInvoice);
        this.putBillValues(ctx, mkInvoice);
        this.putEntryQtyAndPriceValues(ctx, mkInvoice);
        checkOverLimitRowAmt(ctx, mkInvoice);
        if(mkInvoice.getId()!=null) {
            // The status is compared with the database only for bills that already have an id.
            checkStatusEqualsInDB(ctx, mkInvoice);
        }
        // The status is set to SUBMITED before redInvoiceHandler runs, so its blue branch always
        // sees SUBMITED here and always resets the unred and red entry amounts on submit.
        mkInvoice.setStatus(InvoiceBillStatus.SUBMITED);
        //特定服务信息数据
        if(mkInvoice.getSpecificService()!=null && !SpecificServiceEnum.Normal.equals(mkInvoice.getSpecificService()))
        {
            if(mkInvoice.getSpecificInformation()==null)
            {
                throw new IMException(IMException.ERRORMSG, new Object[]{ResourceBase.getString("com.dornemex.eas.tm.im.SpecificInformationResource", "SpecInfomation_NOTNULL", ctx.getLocale())});
            }
        }
        if(mkInvoice.getBizType() == null){
        	mkInvoice.setBizType(IMKBizTypeEnum.EAS);
        }
        redInvoiceHandler(ctx, mkInvoice);

        doRedBillRemork(ctx, mkInvoice);

        // The remark is cut with IMUtils.cutStr to a limit of 230 before saving.
        String remark = IMUtils.cutStr(mkInvoice.getRemark(),230);
        mkInvoice.setRemark(remark);

        updateSpecificInformationInfo(ctx, mkInvoice);

        // The bill is persisted first, because the relation, copy and amount steps below look up
        // or update rows by this bill's id.
        IObjectPK pk = super._submit(ctx, mkInvoice);
        //复制或红字发票传入
        extendsBlueRelateionData(ctx, mkInvoice);
        //复制单据传入
        extendsRelationData(ctx, mkInvoice);
        
        setBillUsers(ctx, mkInvoice);
        
        checkAmtOver(ctx, mkInvoice.getId().toString());

        // Only red bills write their amounts back to the blue bill.
        if(mkInvoice.isIsRedVoice()) {
            writeBackRedFields(ctx, mkInvoice, true);
        }
        return pk;
    }

    /**
     * 处理红蓝票
     */
    protected void redInvoiceHandler(Context ctx, MakeInvoiceInfo mkInvoice) throws BOSException, EASBizException {
        MakeInvoiceEntryCollection entries = mkInvoice.getEntries();
        // A negative price-tax total makes the bill red. A zero or positive total is handled as
        // blue.
        if(mkInvoice.getPriceTaxTotal().compareTo(BigDecimal.ZERO) < 0){
            mkInvoice.setIsRedVoice(true);
            // A missing or default blue invoice type falls back to the bill's own invoice type.
            if(mkInvoice.getBlueInvoiceType() == null || PayInvoiceTypeEnum.DEFAULTTYPE.equals(mkInvoice.getBlueInvoiceType())){
                mkInvoice.setBlueInvoiceType(mkInvoice.getInvoiceType());
			}
            for(int i = 0; i < entries.size(); i++){
            	MakeInvoiceEntryInfo entry = entries.get(i);
            	// On a red bill, any non-discount row with a positive price-tax is rejected. A
            	// null price-tax passes.
            	if(!entry.getBillRowType().equals(RowType.DISCOUNT_ROW) && entry.getPriceTax() != null && entry.getPriceTax().compareTo(BigDecimal.ZERO) > 0){
            		throw new IMException(IMException.ERRORMSG, new Object[] {IMUtils.getIMResource(ctx, "REDENTRY_ERROR")});
            	}
            }
            // The red bill needs its id before super._submit, because it is used as the
            // destination of the BOTP relation traced to the blue bill.
            if(mkInvoice.getId() == null){
            	mkInvoice.setId(BOSUuid.create(mkInvoice.getBOSType()));
            }
            MakeInvoiceInfo blueInvoice = null;
            // A bill from the red-invoice source points at its blue bill by redBillId. Otherwise
            // the blue bill is found by invoice number and code among non-red bills, and the first
            // match is taken.
            if(InvoiceSrcSystem.REDINVOICE.equals(mkInvoice.getSrcSystem())){
                blueInvoice = MakeInvoiceFactory.getLocalInstance(ctx).getMakeInvoiceInfo(new ObjectUuidPK(mkInvoice.getRedBillId()), this.getSelectors());
            }else {
            	String blueVoiceNum = mkInvoice.getBlueVoiceNum();
            	if(!StringUtils.isEmpty(blueVoiceNum)){
            		String blueVoiceCode = mkInvoice.getBlueVoiceCode();
                    EntityViewInfo view = new EntityViewInfo();
                    FilterInfo filter = new FilterInfo();
                    //通过查询编号和代码来获取蓝票
                    filter.getFilterItems().add(new FilterItemInfo("invoiceNo", blueVoiceNum, CompareType.EQUALS));
                    filter.getFilterItems().add(new FilterItemInfo("invoiceNumber", blueVoiceCode, CompareType.EQUALS));
                    filter.getFilterItems().add(new FilterItemInfo("isRedVoice", false, CompareType.EQUALS));
                    view.setFilter(filter);
                    view.setSelector(this.getSelectors());
                    MakeInvoiceCollection mkInvoiceCol = MakeInvoiceFactory.getLocalInstance(ctx).getMakeInvoiceCollection(view);
                    if(mkInvoiceCol.size() > 0){
                        blueInvoice = mkInvoiceCol.get(0);
                    }
                }
            }
            if(blueInvoice != null){
                String blueBillID = blueInvoice.getId().toString();
                String redBillID = mkInvoice.getId().toString();
                String bosType = mkInvoice.getBOSType().toString();
                mkInvoice.setRedBillId(blueBillID);
                // The business period is inherited only for red-blue source bills or regenerated
                // red bills. A blue period of year 0 and month 0 counts as unset, so the period is
                // cleared instead.
                if((mkInvoice.isIsRedBlueSourceBill() || mkInvoice.getBoolean("fromReGenRedInvoice")) && (! (blueInvoice.getBizYear() == 0 && blueInvoice.getBizMonth() == 0))){
                    mkInvoice.setBizYear(blueInvoice.getBizYear());
                    mkInvoice.setBizMonth(blueInvoice.getBizMonth());
                }else {
                	mkInvoice.put("bizYear", null);
                    mkInvoice.put("bizMonth", null);
                }
                //判断蓝票和红票之间的botp关系
                if(!hasBotpRelation(ctx, blueBillID, redBillID, bosType, bosType)){
                    StringBuffer sql = new StringBuffer();
                    sql.append(" update T_IM_MakeInvoice set fisredvoicedbill = 1 where fid = '");
                    sql.append(blueBillID);
                    sql.append("' ");
                    DbUtil.execute(ctx,sql.toString());
                    traceUpAndDown(ctx, blueBillID, redBillID, bosType, bosType);
                }
            }
            //置空红字蓝票开票信息字段
            clearRedVoiceNumber(ctx, mkInvoice);
            // Red bills carry no unred or red amounts on their non-discount rows. Those fields
            // belong only to blue bills.
            for(int i = 0; i < entries.size(); i++){
            	MakeInvoiceEntryInfo entry = entries.get(i);
            	if(!entry.getBillRowType().equals(RowType.DISCOUNT_ROW)){
            		entry.setUnRedQty(null);
            		entry.setUnRedPriceTax(null);
            		entry.setRedPriceTax(null);
            		entry.setRedQty(null);
            	}
            }
        }else{
            // A bill that is now blue loses every red-related field, including when it was red
            // before.
            mkInvoice.setIsRedVoice(false);
            mkInvoice.setIsRedBlueSourceBill(false);
            mkInvoice.setBlueVoiceCode(null);
            mkInvoice.setBlueVoiceNum(null);
            mkInvoice.setRedVoiceNumber(null);
            mkInvoice.setRedMsgType(null);
            mkInvoice.put("blueInvoiceType", null);
            mkInvoice.setBlueInvoiceDate(null);
            mkInvoice.put("rushRedReason", null);
            for(int i = 0; i < entries.size(); i++){
            	MakeInvoiceEntryInfo entry = entries.get(i);
            	// On a blue bill, a non-discount row whose price-tax is null or not above zero is
            	// rejected.
            	if(!entry.getBillRowType().equals(RowType.DISCOUNT_ROW) && (IMUtils.isNullToZero(entry.getPriceTax())).compareTo(BigDecimal.ZERO) <= 0){
            		throw new IMException(IMException.ERRORMSG, new Object[] {IMUtils.getIMResource(ctx, "BLUEENTRY_ERROR")});
            	}
            }
            if(InvoiceBillStatus.SUBMITED.equals(mkInvoice.getStatus())){
                //记录红票相关金额
                Map<String, BigDecimal> bluePriceTax = new HashMap<String, BigDecimal>();
                Map<String, BigDecimal> blueQty = new HashMap<String, BigDecimal>();
                // Discount rows are keyed by their sourceBillEntryId, so their amounts add into
                // the row they discount. For example, a row with priceTax 100 and qty 2 plus a
                // discount row pointing at it with priceTax -10 gives unRedPriceTax 90 and
                // unRedQty 2.
                for(int i = 0; i < entries.size(); i++){
                	MakeInvoiceEntryInfo entry = entries.get(i);
                	String key = null;
                	if(entry.getBillRowType().equals(RowType.DISCOUNT_ROW)){
                		key = entry.getSourceBillEntryId();
                	}else{
                		// A non-discount row needs its id now, because it is both the map key and
                		// the value later read back in the next loop.
                		if(entry.getId() == null){
                			entry.setId(BOSUuid.create(entry.getBOSType()));
                		}
                		key = entry.getId().toString();
                	}
                	if(bluePriceTax.containsKey(key)){
                		bluePriceTax.put(key, bluePriceTax.get(key).add(entry.getPriceTax() == null ? BigDecimal.ZERO : entry.getPriceTax()));
                		blueQty.put(key, blueQty.get(key).add(entry.getQuantity() == null ? BigDecimal.ZERO : entry.getQuantity()));
                	}else{
                		bluePriceTax.put(key, entry.getPriceTax() == null ? BigDecimal.ZERO : entry.getPriceTax());
                		blueQty.put(key, entry.getQuantity() == null ? BigDecimal.ZERO : entry.getQuantity());
                	}
                }
                for(int i = 0; i < entries.size(); i++){
                	MakeInvoiceEntryInfo entry = entries.get(i);
                	if(!entry.getBillRowType().equals(RowType.DISCOUNT_ROW)){
                		entry.setUnRedQty(blueQty.get(entry.getId().toString()));
                		//除去折扣行
                    	entry.setUnRedPriceTax(bluePriceTax.get(entry.getId().toString()));
                    	entry.setRedPriceTax(BigDecimal.ZERO);
                    	entry.setRedQty(BigDecimal.ZERO);
                	}
                }
            }

        }
    }

    @Override
    public void submit(Context ctx, IObjectPK pk, CoreBaseInfo model) throws BOSException, EASBizException {
        MakeInvoiceInfo mkInvoice = null;
        if(model == null){
            mkInvoice = MakeInvoiceFactory.getLocalInstance(ctx).getMakeInvoiceInfo(pk, this.getSelectors());
        } else{
            mkInvoice = (MakeInvoiceInfo) model;
        }
        submit(ctx, mkInvoice);
    }

    protected void _submit(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException {
        makeInvoiceSubmit(ctx, pk, model);
    }

    private void makeInvoiceSubmit(Context ctx, IObjectPK pk, IObjectValue model) throws EASBizException, BOSException, IMException {
        MakeInvoiceInfo mkInvoice = null;
        // When no model is given, the bill is loaded by pk, as in submit above.
        if(model == null){
            mkInvoice = MakeInvoiceFactory.getLocalInstance(ctx).getMakeInvoiceInfo(pk, this.getSelectors());
        } else{
            mkInvoice = (MakeInvoiceInfo) model;
        }
        makeInvoiceSubmit(ctx, mkInvoice);
    }

    /**
     * 对于红蓝看关联类型,数据的维护
     *
     * @param ctx         上下文变量
     * @param mkInvoice   单据
     * @throws BOSException
     */
    private void extendsBlueRelateionData(Context ctx, MakeInvoiceInfo mkInvoice) throws BOSException {
        // Red-blue source bills copy the blue bill's relations. All other bills have their
        // existing relations removed.
        if (!mkInvoice.isIsRedBlueSourceBill()) {
            delBlueRelationData(ctx, mkInvoice);
        } else {
            addBlueRelationData(ctx, mkInvoice);
        }
    }

    /**
     * 未检验源头单据是否正确
     *
     * @param ctx       上下文变量
     * @param mkInvoice 开票单据
     * @throws BOSException
     */
    private void addBlueRelationData(Context ctx, MakeInvoiceInfo mkInvoice) throws BOSException {
        String billId = mkInvoice.getId().toString();
        String selectSQL = "select * from t_im_makeinvoicerelation where finvoicebillid = ?";
        IRowSet rs = DbUtil.executeQuery(ctx, selectSQL, new Object[]{billId});
        try {
            // A bill that already has relation rows gets nothing copied, so resubmitting does not
            // duplicate them.
            if (rs.next()) {
                return;
            }
            // Relation rows are copied from the blue bill referenced by redBillId.
            String sourceBillId = mkInvoice.getRedBillId();
            selectSQL = "select * from t_im_makeinvoicerelation where finvoicebillid = ?";
            rs = DbUtil.executeQuery(ctx, selectSQL, new Object[]{sourceBillId});
            doBillRelation(ctx, mkInvoice, mkInvoice.getRedBillId(), rs);
        } catch (Exception e) {
            throw new BOSException(e);
        }
    }

    /**
     * 修改单据时,删除蓝票关联记录表
     *
     * @param ctx       上下文变量
     * @param mkInvoice 开票单据
     * @throws BOSException
     */
    private void delBlueRelationData(Context ctx, MakeInvoiceInfo mkInvoice) throws BOSException {
        // Relations are removed only for red bills. The BOT relation delete uses the source type
        // from the first relation row only.
        if (!mkInvoice.isIsRedVoice()) {
            //修改为非红票
            return;
        }
        String billId = mkInvoice.getId().toString();
        String selectSQL = "select FSrcBosType from t_im_makeinvoicerelation where finvoicebillid = ?";
        IRowSet rs = DbUtil.executeQuery(ctx, selectSQL, new Object[]{billId});
        try {
            if (rs.next()) {
                String srcBosType = rs.getString("FSrcBosType");
                String delSql = "delete from t_im_makeinvoicerelation where finvoicebillid  = ?";
                DbUtil.execute(ctx, delSql, new Object[]{billId});
                String delSql1 = "delete from T_BOT_RELATION where FDESTOBJECTID = ? and FSRCENTITYID = ?";
                DbUtil.execute(ctx, delSql1, new Object[]{billId, srcBosType});
            }
        } catch (SQLException e) {
            throw new BOSException(e);
        }
    }

    /**
     * 复制单据时传递关联关系
     *
     * @param ctx
     * @param mkInvoice
     * @throws BOSException
     */
    private void extendsRelationData(Context ctx, MakeInvoiceInfo mkInvoice) throws BOSException {
        try {
            // Bills without the isCopySrcBill flag skip all copy handling.
            if (mkInvoice.get("isCopySrcBill") == null) {
                return;
            }
            boolean isCopySrcBill = (Boolean) mkInvoice.get("isCopySrcBill");
            String srcbillid = (String) mkInvoice.get("srcbillid");
            if (isCopySrcBill && !"".equals(srcbillid)) {
                //一个单据只能被复制一次
                String existsSQL = "select 1 from t_im_makeinvoice where fcopybillid = ?";
                IRowSet existRs = DbUtil.executeQuery(ctx, existsSQL, new Object[]{srcbillid});
                // If another bill already records this source as its copy origin, the whole copy
                // step is skipped, including relation copying and write-back.
                if (existRs.next()) {
                    return;
                }

                String updateSQL = "update t_im_makeinvoice set fcopybillid = ? where fid = ?";
                Object[] params = new Object[]{srcbillid, mkInvoice.getId().toString()};
                // When the source bill is found, its business year and month are stored on the
                // copy in the same update.
                MakeInvoiceInfo info = MakeInvoiceFactory.getLocalInstance(ctx).getMakeInvoiceInfo(new ObjectUuidPK(srcbillid));
                if (info!=null) {
                    updateSQL = "update t_im_makeinvoice set fcopybillid = ? , fbizYear = ? ,FbizMonth = ? where fid = ?";
                    params = new Object[]{srcbillid,info.getBizYear(),info.getBizMonth(),mkInvoice.getId().toString()};
                }

                DbUtil.execute(ctx, updateSQL, params);

                String selectSQL = "select * from t_im_makeinvoicerelation where finvoicebillid = ?";
                IRowSet rs = DbUtil.executeQuery(ctx, selectSQL, new Object[]{srcbillid});
                doBillRelation(ctx, mkInvoice, srcbillid, rs);
                updateRedInvoiceDataWhenCopy(ctx,srcbillid,mkInvoice.getId().toString());

                // The bill is reloaded because the SQL updates and _update above changed the
                // stored row but not this object. Only this local variable is replaced, not the
                // caller's object.
                mkInvoice = getMakeInvoiceInfo(ctx,new ObjectUuidPK(mkInvoice.getId().toString()));
                // 添加完之后更新相关内容
                writeBackRedFields(ctx, mkInvoice, true);
                InvoiceReq2SaleOrderDisposerAdapter disposerAdapter = new InvoiceReq2SaleOrderDisposerAdapter();
                disposerAdapter.dispose(ctx,"save",mkInvoice.getId().toString());
            }
        } catch (Exception e) {
            throw new BOSException(e);
        }
    }

    /**
     * Copies each relation row of srcbillid to this bill under a new id. Then it copies type-0 BOT
     * relations whose destination is srcbillid and retargets them to this bill.
     */
    private void doBillRelation(Context ctx, MakeInvoiceInfo mkInvoice, String srcbillid, IRowSet rs) throws SQLException, BOSException, EASBizException {
        String srcbostype;
        String id;
        String invoicebillid;
        String bizbillid;
        BigDecimal amount;
        BigDecimal qty;
        String groupid;
        Timestamp operatetime;
        List<Object[] > paramList = new ArrayList<>();
        while (rs.next()) {
            srcbostype = rs.getString("fsrcbostype");
            id = BOSUuid.create("0EBBB5B4").toString();
            invoicebillid = mkInvoice.getId().toString();
            bizbillid = rs.getString("fbizbillid");
            amount = rs.getBigDecimal("famount");
            qty = rs.getBigDecimal("fqty");
            groupid = rs.getString("fgroupid");
            operatetime = rs.getTimestamp("foperatetime");
            Object[] params = new Object[]{id, srcbostype, bizbillid, invoicebillid, amount, qty, groupid, operatetime};
            paramList.add(params);
        }
        // The batch insert runs only when at least one relation row was read.
        if (paramList!=null && paramList.size()>0){
            String insertSQL = "insert into t_im_makeinvoicerelation(fid, fsrcbostype, fbizbillid, finvoicebillid, famount, fqty, fgroupid, foperatetime) values(?, ?, ?, ?, ?, ?, ?, ?)";
            DbUtil.executeBatch(ctx, insertSQL,paramList);
        }
        EntityViewInfo view = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();
        filter.getFilterItems().add(new FilterItemInfo("type", 0, CompareType.EQUALS));
        filter.getFilterItems().add(new FilterItemInfo("destEntityID", mkInvoice.getBOSType().toString(), CompareType.EQUALS));
        filter.getFilterItems().add(new FilterItemInfo("destObjectID", srcbillid, CompareType.EQUALS));
        view.setFilter(filter);
        BOTRelationCollection collection = BOTRelationFactory.getLocalInstance(ctx).getCollection(view);
        if(collection!=null&&collection.size()>0) {
            for (int i = 0; i < collection.size(); i++) {
                BOTRelationInfo relation = collection.get(i);
                // The ids of the relation and its entries are cleared so that addnew inserts new
                // records instead of reusing the source's.
                relation.setId(null);
                if (relation.getRelationEntries() != null) {
                    for (int j = 0; j < relation.getRelationEntries().size(); j++) {
                        relation.getRelationEntries().get(j).setId(null);
                    }
                }
                relation.setDestObjectID(mkInvoice.getId().toString());
                BOTRelationFactory.getLocalInstance(ctx).addnew(relation);
            }
        }
    }
    /**
     * Copies the red and blue linkage fields from the source bill onto the copy. If either id is
     * empty, nothing is done.
     */
    protected void updateRedInvoiceDataWhenCopy(Context ctx,String srcbillId,String makeinvoiceId) throws EASBizException, BOSException {
        if(StringUtils.isEmpty(srcbillId) || StringUtils.isEmpty(makeinvoiceId)){
            return ;
        }
        MakeInvoiceInfo srcMakeInvoice = getMakeInvoiceInfo(ctx,new ObjectUuidPK(srcbillId),getSelectors());
        MakeInvoiceInfo makeInvoice = getMakeInvoiceInfo(ctx,new ObjectUuidPK(makeinvoiceId),getSelectors());
        makeInvoice.setRedVoiceNumber(srcMakeInvoice.getRedVoiceNumber());
        makeInvoice.setBlueVoiceCode(srcMakeInvoice.getBlueVoiceCode());
        makeInvoice.setBlueVoiceNum(srcMakeInvoice.getBlueVoiceNum());
        makeInvoice.setRedBillId(srcMakeInvoice.getRedBillId());
        super._update(ctx,new ObjectUuidPK(makeInvoice.getId().toString()),makeInvoice);
    }

}
