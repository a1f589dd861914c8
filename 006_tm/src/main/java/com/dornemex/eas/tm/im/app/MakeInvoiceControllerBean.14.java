package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.dynbusiness.util.DBUtil;
import com.dornemex.eas.tm.common.utils.TMSqlUtil;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.MakeInvoiceCollection;
import com.dornemex.eas.tm.im.MakeInvoiceFactory;
import com.dornemex.eas.tm.im.MakeInvoiceInfo;
import com.dornemex.eas.tm.im.MakeInvoiceReqCollection;
import com.dornemex.eas.tm.im.MakeInvoiceReqFactory;
import com.dornemex.eas.tm.im.MakeInvoiceReqInfo;
import com.dornemex.eas.tm.im.SpecificInformationFactory;
import com.dornemex.eas.tm.im.SpecificInformationInfo;
import com.dornemex.eas.tm.im.SpecificServiceEnum;
import com.dornemex.eas.tm.im.util.IMParamUtils;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.ResourceBase;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MakeInvoiceControllerBean extends AbstractMakeInvoiceControllerBean{

	
	/**
	 * 加入发票前校验
	 * @param ctx
	 * @param ids
	 * @return
	 * @throws BOSException
	 */
	private Map checkBeforeAddMakeInvoiceType(Context ctx, List ids) throws BOSException{
		// The result holds two keys: "detailMsg" (one "number:message" line per rejected invoice)
		// and "successIDs" (the ids that may go on).
		Map<String, Object> retMap = new HashMap<String, Object>();
		StringBuffer detailMsg = new StringBuffer();
		IRowSet rs = null;
		String srcBosType = null;
		try{
			// Every requested id starts out as passing and is removed only when its invoice fails
			// a check, so ids with no matching invoice stay in successIDs.
			Set<String> successIDs = new HashSet<String>(ids);
			// 取开票单
			MakeInvoiceCollection mkInvoiceColl = MakeInvoiceFactory.getLocalInstance(ctx).getMakeInvoiceCollection("where id in " + IMUtils.getInStringFromSet(new HashSet<String>(ids)));
			String sql = "select FBizBillID as bizBillID,FSrcBosType as srcBosType from T_IM_MakeInvoiceRelation where FInvoiceBillID = ?";
			for(int i = 0; i < mkInvoiceColl.size(); i ++){
				// 一张开票单可对应多个业务单
				MakeInvoiceInfo info = mkInvoiceColl.get(i);
				// Only non-fee business bill ids are gathered here, because rows of type 3D667D4A
				// are skipped before the add.
				Set bizBillSet = new HashSet();
				rs = DbUtil.executeQuery(ctx, sql, new Object[]{info.getId().toString()});
				while(rs.next()){
					srcBosType = rs.getString("srcBosType");
					String bizBillID = rs.getString("bizBillID");
					if("3D667D4A".equals(srcBosType)){
						// 杂费单不做判断直接进行添加
						continue;
					}
					bizBillSet.add(bizBillID);
				}
				// srcBosType holds the type of the last relation row read for this invoice, so the
				// invoice is judged by that value.
				if("FC910EF3".equals(srcBosType)){
					detailMsg.append(info.getNumber()).append(":");
					detailMsg.append(IMUtils.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "BillNotAllowMakeInvType",IMUtils.getLocale())).append("\r\n");
					successIDs.remove(info.getId().toString());
					continue;
				}
				if("AC368D2D".equals(srcBosType)){
					// 开票申请单有业务年月时不允许
					MakeInvoiceReqCollection reqColl = MakeInvoiceReqFactory.getLocalInstance(ctx).getMakeInvoiceReqCollection("where id in " + IMUtils.getInStringFromSet(bizBillSet));
					for(int j = 0; j < reqColl.size(); j ++){
						MakeInvoiceReqInfo reqInfo = reqColl.get(j);
						// One request with a non-zero business year or month is enough to reject
						// the whole invoice, so the loop stops at the first hit.
						if(!(reqInfo.getBizYear() == 0 && reqInfo.getBizMonth() == 0)){
							detailMsg.append(info.getNumber()).append(":");
							detailMsg.append(IMUtils.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "BillNotAllowMakeInvType",IMUtils.getLocale())).append("\r\n");
							successIDs.remove(info.getId().toString());
							srcBosType = "";
							break;
						}
					}
				}
				// Reset for every invoice so an invoice with no relation rows does not inherit the
				// previous invoice's type.
				srcBosType = "";
			}
			retMap.put("detailMsg", detailMsg.toString());
			retMap.put("successIDs", successIDs);
			return retMap;
		}catch(Exception e){
			throw new BOSException(e.getMessage(), e);
		}
	}
	
	/**
	 * Returns the current time with milliseconds cut off, e.g. 10:15:30.789 becomes 10:15:30.000.
	 */
	private Timestamp getTime(){        
        Date date=new Date(); 
        long time = date.getTime();  //当前系统毫秒数  
        Calendar d = Calendar.getInstance() ;   
        d.setTime(new java.sql.Timestamp(time)) ;   
        d.set(Calendar.MILLISECOND, 0) ;  
        Timestamp createtime = new java.sql.Timestamp(d.getTime().getTime()) ;   
        return createtime;
    }
	
	@Override
	protected void _batchUpdateEmailAndPhone(Context ctx, List billIds, String recBillEmail, String cellphone)
	        throws BOSException, EASBizException {
	    // An empty list returns early, so no update runs with an empty IN list.
	    if (billIds.size()==0) {
	        return;
	    }
	    String sql = "update T_IM_MakeInvoice set FRecBillEmail = {0},FCellphone = {1} where fid IN ({2})";
	    TMSqlUtil.executeNotInject(ctx,sql,new Object[]{recBillEmail,cellphone,billIds});
	}

	/**
	 * Throws when the linked invoices total more than their business bills. For example, business
	 * bills of 1000 with invoices of 600 and 500 give 1100 and fail, while exactly 1000 passes.
	 */
	private void checkAmtOver(Context ctx,String billId) throws EASBizException, BOSException  {
	    
        //允许超额开票则不校验
        boolean isAllowInvoiceOverBizAmt = IMParamUtils.isAllowInvoiceOverBizAmt(ctx);
        if (isAllowInvoiceOverBizAmt) {
            return;
        }
        
        String sql = " SELECT FBizBillID from T_IM_MakeInvoiceRelation where FInvoiceBillID = ?";
        IRowSet rs = DbUtil.executeQuery(ctx, sql, new Object[]{billId});
        Set<String> bizBillIDs = new HashSet<String>();
        try {
            while (rs.next()) {
                bizBillIDs.add(rs.getString("FBizBillID"));
            }
        } catch (SQLException e) {
            throw new BOSException(e);
        }
        // An invoice with no relation rows has nothing to compare against.
        if (bizBillIDs.size()==0) {
            return;
        }
        // 校验业务金额
        String bizBosType = BOSUuid.read(bizBillIDs.iterator().next()).getType().toString();
        List supportBosTypes = new ArrayList(); 
        supportBosTypes.add("FC910EF3");
        supportBosTypes.add("AC368D2D");
        supportBosTypes.add("0CADF79B");
        // Other business types are never checked.
        if (!supportBosTypes.contains(bizBosType)) {
            return;
        }

        //已开票的已开票金额
        StringBuilder invoiceSumSql=new StringBuilder();
        invoiceSumSql.append(" SELECT sum(isnull(FPriceTaxTotal,0)) as FAmtTotal ");
        invoiceSumSql.append(" FROM  T_IM_MakeInvoice ").append("\n") ;
        
        
        // This counts every invoice linked to any of these business bills, including this one,
        // unless its status is '99'.
        invoiceSumSql.append(" WHERE FID in (select FInvoiceBillID from T_IM_MakeInvoiceRelation where FBizBillID in ");
        invoiceSumSql.append(" ({0})");
        invoiceSumSql.append(")").append("\n");
        invoiceSumSql.append(" AND FStatus <>'99'");
     

        IRowSet invoiceSumResult = TMSqlUtil.executeQueryNotInject(ctx, invoiceSumSql.toString(),new Object[]{bizBillIDs});
        BigDecimal invoiceSumAmt=BigDecimal.ZERO;
        try {
            if (invoiceSumResult.next()) {
                invoiceSumAmt = invoiceSumResult.getBigDecimal("FAmtTotal");
            }
        } catch (SQLException e) {
            throw new BOSException(e);
        }
        
        //业务金额总和
        StringBuilder bizSumSql=new StringBuilder();
        if("FC910EF3".equals(bizBosType)){
            bizSumSql.append("SELECT sum(isnull(FAmount,0)) as  FAmtTotal FROM T_AR_Otherbill where FID in ({0})");
        }else if ("AC368D2D".equals(bizBosType)) {
            bizSumSql.append("SELECT sum(isnull(FPriceIncludingTax,0)) as FAmtTotal FROM T_IM_MakeInvoiceReq where FID in ({0})");
        }else if ("0CADF79B".equals(bizBosType)) {
            bizSumSql.append("SELECT sum(isnull(FPriceIncludingTax,0)) as  FAmtTotal FROM T_IM_UsedCarInvoiceReq where FID in ({0})");
        }
        IRowSet bizSumResult = TMSqlUtil.executeQueryNotInject(ctx, bizSumSql.toString(),new Object[]{bizBillIDs});
        BigDecimal bizSumAmt=BigDecimal.ZERO;
        try {
            if (bizSumResult.next()) {
                bizSumAmt = bizSumResult.getBigDecimal("FAmtTotal");
            }
        } catch (SQLException e) {
            throw new BOSException(e);
        }
        
        // A strict comparison, so an invoiced total equal to the business amount is allowed.
        if (bizSumAmt.compareTo(invoiceSumAmt)<0) {
            throw new IMException(IMException.ERRORMSG,new Object[]{IMUtils.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "BillAmtOver",IMUtils.getLocale())});
        }
	}

	
	/**
	 * Writes one relation row for each pair of invoice id and business bill id, batched per
	 * invoice. For example, 2 invoices and 3 bills give 6 rows in 2 batches. Amount and quantity
	 * are stored as zero.
	 */
	public static void saveRelation(Context ctx, String[] mkidArray, String[] otherbillIdArray, String srcBillBosType) throws BOSException {
		try {
			String selectSQL = "select FGroupID, FOperateTime from T_IM_MakeInvoiceRelation where FBizBillID = ?";
			// If the first business bill already has a relation, its group id and operate time are
			// reused so the new rows join that group. Otherwise a new group id and the current
			// time are used. An empty bill array fails here and is rethrown as a BOSException.
			IRowSet rs = DbUtil.executeQuery(ctx, selectSQL, new Object[]{otherbillIdArray[0]});
			String groupID = BOSUuid.create("55555555").toString();
			Timestamp operateTime = new Timestamp(new java.util.Date().getTime());
			if(rs.next()){
				groupID = rs.getString("FGroupID");
				operateTime = rs.getTimestamp("FOperateTime");
			}
			String insertSql = "insert into T_IM_MakeInvoiceRelation" + "(FID, FSrcBosType, FBizBillID, FInvoiceBillID, FAmount, FQty, FGroupID, FOperateTime) values (?, ?, ?, ?, ?, ?, ?, ?)";
			for(int i = 0; i < mkidArray.length; i ++){
				Object[][] params = new Object[otherbillIdArray.length][8];
				for(int m = 0; m < otherbillIdArray.length; m ++){
					params[m][0] = BOSUuid.create("0EBBB5B4").toString();
					params[m][1] = srcBillBosType;
					params[m][2] = otherbillIdArray[m];
					params[m][3] = mkidArray[i];
					params[m][4] = BigDecimal.ZERO;
					params[m][5] = BigDecimal.ZERO;
					params[m][6] = groupID;
					params[m][7] = operateTime;
				}
				DBUtil.executeBatch(ctx, insertSql, params);
			}
		} catch (Exception e) {
			throw new BOSException(e.getMessage());
		}
	}

	@Override
	protected void _downloadSIMInvoice(Context ctx, IObjectValue bill, IObjectCollection invoices)
			throws BOSException, EASBizException {
	}

	@Override
	protected ArrayList _checkIsVouchered(Context ctx, ArrayList ids) throws BOSException, EASBizException {
        // Returns one localized message per bill that has a finance voucher, or an empty list when
        // there is none. Ids with no matching bill are ignored.
        HashSet idset=IMUtils.list2Set(ids);
        EntityViewInfo ev=new EntityViewInfo();
        FilterInfo filter=new FilterInfo();
        ArrayList voucheredMsg=new ArrayList();
        filter.getFilterItems().add(new FilterItemInfo("id", idset,CompareType.INCLUDE));
        ev.setFilter(filter);
        ev.setSelector(MakeInvoiceInfo.getMakeSelector());
        MakeInvoiceCollection mkBills=MakeInvoiceFactory.getLocalInstance(ctx).getMakeInvoiceCollection(ev);
        for (int j = 0; j < mkBills.size(); j++) {
            if(mkBills.get(j).isFiVouchered()){
                voucheredMsg.add(ResourceBase.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "voucheredMsg",ctx.getLocale(),new String[]{mkBills.get(j).getNumber()}));
            }
        }
        return voucheredMsg;
	}
	
	/**
	 * View types other than "list" and "edit" get null.
	 */
	protected String _getAssignUipk4Entity(Context ctx, IObjectPK id, IObjectValue model, String viewType) throws BOSException, EASBizException {
		MakeInvoiceInfo info = (MakeInvoiceInfo)model;
		String uiPk = null;
		if("list".equals(viewType)){
			if(info.isEASBizType()){
				uiPk = "com.dornemex.eas.custom.makeInvoiceListPage";
			}else{
				uiPk = "com.dornemex.eas.tm.imc.SIMMakeInvoiceListPage";
			}
		}else if("edit".equals(viewType)){
			if(info.isEASBizType()){
				uiPk = "com.dornemex.eas.custom.makeInvoiceEditPage";
			}else{
				uiPk = "com.dornemex.eas.tm.imc.SIMMakeInvoiceEditPage";
			}
		}
		return uiPk;
	}
	public void setInvoiceNo(Context ctx,MakeInvoiceInfo mkInvoice) throws EASBizException, BOSException
    {
        // For the two digital electronic invoice types, a non-empty invoiceNo sets invoiceNumber
        // to "0". The blue invoice fields follow the same rule.
        if((PayInvoiceTypeEnum.DIGITALELECTRICITYINVOICE.equals(mkInvoice.getInvoiceType()) || PayInvoiceTypeEnum.DIGITALELECTRICITYSPECIALINVOICE.equals(mkInvoice.getInvoiceType())) && !IMUtils.isEmpty(mkInvoice.getInvoiceNo()))
            mkInvoice.setInvoiceNumber("0");
        if((PayInvoiceTypeEnum.DIGITALELECTRICITYINVOICE.equals(mkInvoice.getBlueInvoiceType()) || PayInvoiceTypeEnum.DIGITALELECTRICITYSPECIALINVOICE.equals(mkInvoice.getBlueInvoiceType())) && !IMUtils.isEmpty(mkInvoice.getBlueVoiceNum()))
            mkInvoice.setBlueVoiceCode("0");
    }
	
	/**
	 * 更新电票信息
	 * @param ctx
	 * @param model
	 * @throws EASBizException 
	 * @throws BOSException 
	 */
	protected void updateSpecificInformationInfo(Context ctx, IObjectValue model) throws BOSException, EASBizException{
		MakeInvoiceInfo info = (MakeInvoiceInfo) model;
		if(info.getSpecificService() == null){
			// A null specific service defaults to Normal before saving.
			info.setSpecificService(SpecificServiceEnum.Normal);
		}
		SpecificInformationInfo specInfo = info.getSpecificInformation();
		if(info.getId() != null && specInfo != null && specInfo.getId() != null){
			// update
			EntityViewInfo viewInfo = new EntityViewInfo();
			FilterInfo filter = new FilterInfo();
			filter.getFilterItems().add(new FilterItemInfo("id", info.getId().toString(), CompareType.EQUALS));
			// This finds the stored invoice only when its linked record differs from the one on
			// the model. That old record is deleted so it does not stay behind once it is
			// replaced.
			filter.getFilterItems().add(new FilterItemInfo("specificInformation.id", specInfo.getId().toString(), CompareType.NOTEQUALS));
			viewInfo.setFilter(filter);
			MakeInvoiceCollection coll = MakeInvoiceFactory.getLocalInstance(ctx).getMakeInvoiceCollection(viewInfo);
			// 删除电票信息
			HashSet deleteSpecIDSet = new HashSet();
			int size = coll.size();
			for(int i = 0; i < size; i ++){
				deleteSpecIDSet.add(coll.get(i).getSpecificInformation().getId().toString());
			}
			if(deleteSpecIDSet.size() > 0){
				filter = new FilterInfo();
				filter.getFilterItems().add(new FilterItemInfo("id", deleteSpecIDSet, CompareType.INCLUDE));
				SpecificInformationFactory.getLocalInstance(ctx).delete(filter);
			}
		}
		// The record on the model is saved after any old one is removed.
		if(specInfo != null){
			SpecificInformationFactory.getLocalInstance(ctx).save(specInfo);
		}
	}
	
	protected void deleteSpecDataByBizBill(Context ctx, MakeInvoiceInfo info)throws BOSException, EASBizException{
		SpecificInformationInfo specInfo = info.getSpecificInformation();
		if(specInfo != null && specInfo.getId() != null){
			FilterInfo filter = new FilterInfo();
			filter.getFilterItems().add(new FilterItemInfo("id", info.getId().toString(), CompareType.NOTEQUALS));
			filter.getFilterItems().add(new FilterItemInfo("specificInformation.id", specInfo.getId().toString(), CompareType.EQUALS));
			// The record is deleted only when no other invoice still refers to it.
			boolean isExistOtherRef = MakeInvoiceFactory.getLocalInstance(ctx).exists(filter);
			if(!isExistOtherRef){
				filter = new FilterInfo();
				filter.getFilterItems().add(new FilterItemInfo("id", specInfo.getId().toString(), CompareType.EQUALS));
				SpecificInformationFactory.getLocalInstance(ctx).delete(filter);
			}
		}
	}
}
