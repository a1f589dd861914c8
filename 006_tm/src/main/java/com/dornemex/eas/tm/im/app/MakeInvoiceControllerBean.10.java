package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.bot.BOTRelationFactory;
import com.dornemex.bos.metadata.bot.BOTRelationInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.dynbusiness.util.DBUtil;
import com.dornemex.eas.tm.im.CurrentAccountType;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.IMFacadeFactory;
import com.dornemex.eas.tm.im.IMKBizTypeEnum;
import com.dornemex.eas.tm.im.InvoiceBillStatus;
import com.dornemex.eas.tm.im.MakeInvoiceEntryInfo;
import com.dornemex.eas.tm.im.MakeInvoiceFactory;
import com.dornemex.eas.tm.im.MakeInvoiceInfo;
import com.dornemex.eas.tm.im.common.writeback.WriteBackFacadeFactory;
import com.dornemex.eas.tm.im.util.CollectionUtil;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.tm.im.util.LogUtils;
import com.dornemex.eas.util.ExceptionUtil;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.db.SQLUtils;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class MakeInvoiceControllerBean extends AbstractMakeInvoiceControllerBean
{
	private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.im.app.MakeInvoiceControllerBean");
	
	
	/**
	 * 检查开票单是否可反写源单
	 * @param ctx
	 * @param mkIDArr
	 * @param retMap
	 * @return
	 * @throws EASBizException
	 * @throws BOSException
	 */
	private String[] checkBeforeAddOrCancelSrcBill(Context ctx, String[] mkIDArr, Map retMap) throws EASBizException, BOSException{
		 ArrayList msg = new ArrayList();
		 // Appends to any list already stored under errorMsg, so messages from an earlier check
		 // are kept.
		 if (retMap.get("errorMsg") != null)
				msg = (ArrayList)retMap.get("errorMsg");
		 ArrayList successID = new ArrayList();
		 	 
		StringBuffer selectSQL = new StringBuffer("SELECT fid, FSrcSystem,fstatus FROM T_IM_MakeInvoice WHERE FID IN ");
		selectSQL.append(getInPlaceholders(mkIDArr.length));
		IRowSet rs = DbUtil.executeQuery(ctx,selectSQL.toString(), mkIDArr);
		 
		try {
			String srcSystem = null;
			String status = null;
			String id = null;
			while (rs.next()){
				srcSystem = rs.getString("FSrcSystem");
				status = rs.getString("fstatus");
				id = rs.getString("fid");
				// A row with FSrcSystem "2" passes only in status "99" or "4". Rows from any other
				// source system always pass.
				if("2".equals(srcSystem) && !"99".equals(status) && !"4".equals(status)){
					msg.add(new IMException(IMException.NOT_SUPPORT_ADDSRCBILL).getMessage());
				}else{
					successID.add(id);
				}
			}
		} catch (SQLException e) {
			throw new BOSException(e.getMessage());
		}
		String[] ret = new String[successID.size()];
		for(int i = 0; i<successID.size(); i++ ){
			ret[i] = successID.get(i).toString();
		}
		retMap.put("errorMsg",msg);
		
		return ret;
	}	
	
	/**
	 * Builds the IN list for a parameterised query. For example, count 3 gives "(?,?,?)" and count
	 * 0 gives "()".
	 */
	private static String getInPlaceholders(int count){
		StringBuffer sb = new StringBuffer("(");
		for(int i = 0; i < count; i++){
			if(i > 0){
				sb.append(",");
			}
			sb.append("?");
		}
		sb.append(")");
		return sb.toString();
	}
	
	/**
	 * 取消反写源单Bean方法，用于校验、删除源单关系及关系记录、反写源单字段为false等操作
	 */
	@Override
	protected Map _cancelSrcBill(Context ctx, String mkInvoiceIds)
			throws BOSException, EASBizException {
		String[] mkIDParm = mkInvoiceIds.split(",");
		Map retMap = new HashMap();
		retMap.put("isAdd", false);
		//删除源单关系前判断是否满足反写前置条件
		String[] mkIDArr = checkBeforeCancelSrcBill(ctx, mkIDParm,retMap);
		if(mkIDArr.length == 0){
			return retMap;
		}
		//是否满足反写条件校验
		mkIDArr = checkBeforeAddOrCancelSrcBill(ctx, mkIDArr,retMap);
		if(mkIDArr.length == 0){
			return retMap;
		}
		
		List<IObjectPK> logPKs = new ArrayList<IObjectPK>();
		MakeInvoiceInfo info =null;
		String logDetail = null;
		IObjectPK logPk = null;
		Set<String> obIDList = new HashSet<String>();
		//删除关联关系，取消反写源单
		for(int i = 0; i<mkIDArr.length; i++ ){
			info = MakeInvoiceFactory.getLocalInstance(ctx).getMakeInvoiceInfo(new ObjectUuidPK(mkIDArr[i]));
			logDetail = IMUtils.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "LogDetail", ctx.getLocale(),new Object[]{info.getInvoiceNo(),info.getInvoiceNumber()});
			logPk = LogUtils.beginLog(ctx,"cancelSrcBill", BOSObjectType.create("412A6F98"), new ObjectUuidPK(info.getId().toString()),logDetail,"im_mkInvoice_cancelSrcBill",info.getCompany().getId().toString());
			logPKs.add(logPk);
			
			Object[] idParams = new Object[]{mkIDArr[i]};
			// Matches only relations with operator "unknown" and type 0, which are the values
			// traceUpAndDown writes. Relations created any other way are neither read nor deleted
			// here.
			String whereSQL = " WHERE (FSRCENTITYID = 'FC910EF3' or  FSRCENTITYID ='AC368D2D' ) and FDESTENTITYID = '412A6F98' and FOPERATORID = 'unknown' and FTYPE = 0 and FDESTOBJECTID in (?)";
			//获得之前生成的关联关系的源单ID
			String selectSQL = "SELECT FSRCOBJECTID FROM T_BOT_Relation " + whereSQL;
			IRowSet rs =  DbUtil.executeQuery(ctx,selectSQL.toString(), idParams);
			
			MakeInvoiceInfo mkBillInfo = MakeInvoiceFactory.getLocalInstance(ctx).getMakeInvoiceInfo(new ObjectUuidPK(mkIDArr[i]));
			// A deleted invoice skips the write-back cancel, but its relation rows are still
			// removed below.
			boolean isDelete = (mkBillInfo.getStatus()==InvoiceBillStatus.DELETED);
			try {
				while(rs.next()){
					obIDList.add(rs.getString("FSRCOBJECTID"));//获取源单ID
				}
				
				// Returns at the first invoice that has no source relation. Invoices already
				// handled earlier in the loop keep their changes.
				if(CollectionUtil.isEmpty(obIDList)){
					ArrayList msg = new ArrayList();
					 msg.add(IMUtils.getIMResource(ctx, "CALCELSRCBILL_OBIDLIST_NULL"));
					retMap.put("errorMsg",msg);

					return retMap;
				}
			} catch (SQLException e) {
				throw new BOSException(e.getMessage());
			}
			
			if(!isDelete){
				//取消反写
				WriteBackFacadeFactory.getLocalInstance(ctx).dispose("cancelSrcBill",info);
			}
			
			String deleteSql = "DELETE FROM T_BOT_Relation " + whereSQL;
			DbUtil.execute(ctx, deleteSql, idParams);
		}
		
		// Clears the invoice-side relation rows for every invoice that passed the checks, after
		// the per-invoice BOT relations are gone.
		deleteRelation(ctx,mkIDArr);
		
		Connection cn = null;
		PreparedStatement stmt = null;
		try {
			cn = getConnection(ctx);
			String obID = null;
			
			//源单可能有两种，用查询出的任意一个源单id获得源单的bostype判断是 其他应收单或者开票申请单
			String srcBillId = obIDList.iterator().next();
			String srcBillBosType = BOSUuid.read(srcBillId).getType().toString();
			String srcBillTableName = "";
			//判断源单的bosType，设置不同的update表名字，与下面判断表字段名字
			String isMakeInvoicedField = "";
			
			if("FC910EF3".equals(srcBillBosType)){
				srcBillTableName = "T_AR_OtherBill";
				isMakeInvoicedField = "FIsMakeInvoiced";
			}else{
				srcBillTableName = "T_IM_MakeInvoiceReq";
				isMakeInvoicedField = "FIsMakeInoviced"; 
			}			
				
			// Runs only after this batch's relation rows are deleted, so a source bill is reset
			// only when no remaining invoice relation points at it. A source bill shared with
			// another invoice keeps its flag.
			stmt = cn.prepareStatement("IF NOT EXISTS (SELECT 1 FROM T_BOT_Relation where FDESTENTITYID = '412A6F98' and  FSRCOBJECTID = ? )"
					+ "UPDATE "+srcBillTableName+" SET "+isMakeInvoicedField+" = 0 where fid=?");
			Iterator<String> it = obIDList.iterator();
			while (it.hasNext()) {
				obID = it.next();
				//源单字段修改
				stmt.setString(1, obID);
				stmt.setString(2, obID);
				stmt.addBatch();
			}
			stmt.executeBatch();	

		} catch (Exception e) {
			throw new BOSException(ExceptionUtil.getExcLinkStackTrace(e));
		} finally{
			SQLUtils.cleanup(stmt, cn);
		}
		//设置业务年月为空
		String updateInvoiceSQL = "update T_IM_MakeInvoice set "
				+ "FBizYear = null,FBizMonth = null, FMakeInvoiceType = null"
				+ " where fid=?";
		List params = new ArrayList();
		for(int i = 0; i<mkIDArr.length; i++){
			params.add(new String[]{mkIDArr[i]});
		}
		DbUtil.executeBatch(ctx, updateInvoiceSQL, params);
		// Logs are closed only after all updates succeed. An exception before this point leaves
		// them begun but not finished.
		for(Iterator<IObjectPK> it = logPKs.iterator();it.hasNext();){
			LogUtils.afterLog(ctx,it.next());
		}
		
		
		return retMap;
	}
	
	/**
	 * 反写源单前先校验满足以下条件才能进一步校验：
	 *  1、开票单状态为非暂存、非已提交或非已审核状态；
	 *  2、开票单必须存在源单关系，且源单类型不在排除范围内。
	 * @param ctx
	 * @param mkIDArr
	 * @param retMap
	 * @return
	 * @throws BOSException
	 */
	private String[] checkBeforeCancelSrcBill(Context ctx, String[] mkIDArr, Map retMap) throws BOSException {
		 ArrayList msg = new ArrayList();
		
		try
		{
			// A permission failure is logged and recorded as a message instead of thrown. Any
			// other exception in this loop aborts the whole check.
			for(int i = 0; i<mkIDArr.length; i++ ){
				
				MakeInvoiceInfo mkInfo = MakeInvoiceFactory.getLocalInstance(ctx).getMakeInvoiceInfo(new ObjectUuidPK(mkIDArr[i]));
				
				try{
					IMFacadeFactory.getLocalInstance(ctx).checkFunctionPermission(String.valueOf(mkInfo.getCompany().getId()), "im_makeinovice_cancelsrcbill");
				}catch(Exception e){
					logger.error(e.getMessage(), e);
					mkIDArr[i] = "";
					msg.add(IMUtils.getIMResource(ctx, "CANCELSRCBILL_PERM_ERROR", mkInfo.getNumber(), mkInfo.getCompany().getName()));
					continue;
				}
				
				if(mkInfo.getStatus() == InvoiceBillStatus.TEMPSTROE || mkInfo.getStatus() == InvoiceBillStatus.SUBMITED || mkInfo.getStatus() == InvoiceBillStatus.AUDITED){
					mkIDArr[i] = "";
					msg.add(IMUtils.getIMResource(ctx, "CALCELSRCBILL_STATUS_ERROR", mkInfo.getNumber()));
					
				}else{
					// Only the first relation row's fsrcBosType is tested against the excluded
					// types.
					StringBuffer selectSQL = new StringBuffer("SELECT FID,fsrcBosType FROM T_IM_MakeInvoiceRelation WHERE FInvoiceBillID = ?");
					IRowSet rs = DbUtil.executeQuery(ctx,selectSQL.toString(), new Object[]{mkIDArr[i]});
					if(!rs.next()){
						mkIDArr[i] = "";
						msg.add(IMUtils.getIMResource(ctx, "NO_SOURCEBILL", mkInfo.getNumber()));
						
					}else if("3D667D4A".equals(rs.getString("fsrcBosType")) || "B4E229F6".equals(rs.getString("fsrcBosType")) || "0CADF79B".equals(rs.getString("fsrcBosType"))){
						mkIDArr[i] = "";
						msg.add(IMUtils.getIMResource(ctx, "REQ_SOURCE_BILL", mkInfo.getNumber()));
					}
				}
			}
		}catch(Exception e){
			throw new BOSException(e.getMessage());
		}

		 retMap.put("errorMsg", msg);
		
		return mkIDArr;
	}
	
	/**
	 * 判断之前是否存在关联关系。
	 * @param ctx 
	 * @param srcID 源单ID
	 * @param destID 目标单ID
	 * @param srcEntityID 源单实体ID
	 * @param destEntityID 目标单实体ID
	 * @throws BOSException
	 */
	private boolean hasBotpRelation(Context ctx,String srcID,String destID,String srcEntityID,String destEntityID) throws BOSException{
		// Uses the same operator "unknown" and type 0 that traceUpAndDown writes, so it detects
		// relations created there.
		boolean hasRelation = false;
		String operateID = "unknown";
		int type = 0;
		try {
			String selectSQL = " SELECT FID FROM T_BOT_Relation WHERE FSRCENTITYID = ? and FDESTENTITYID = ? and FOPERATORID = ? and FTYPE = " + type 
				+ " and FDESTOBJECTID = ? and FSRCOBJECTID = ?";
			IRowSet rs = DbUtil.executeQuery(ctx, selectSQL, new Object[]{srcEntityID, destEntityID, operateID, destID, srcID});
			if(rs.next()){
				hasRelation = true;
			}		
		} catch (SQLException e) {
			throw new BOSException("excute sql error...");
		}
		
		return hasRelation;
	}
	
	/**
	 * 生成关联关系。
	 * @param ctx 
	 * @param srcId 源单ID
	 * @param desId 目标单ID
	 * @param srcBosType 源单类型
	 * @param desBosType 目标单类型
	 * @throws BOSException
	 */
	private void traceUpAndDown(Context ctx,String srcId,String desId,String srcBosType,String desBosType) throws BOSException{
		// Operator "unknown" and type 0 are the values _cancelSrcBill matches when it removes
		// relations.
		BOTRelationInfo info = new BOTRelationInfo();
		
		info.setSrcObjectID(srcId);
		info.setSrcEntityID(srcBosType);
		info.setDestEntityID(desBosType);
		info.setDestObjectID(desId);
		info.setOperatorID("unknown");
		info.setType(0);
		
		BOTRelationFactory.getLocalInstance(ctx).addnew(info);
		
	}
	
	@Override
	protected Map _getBlueBillInfoByRedID(Context ctx, String redID) throws BOSException,EASBizException {
		// 获取红字开票单Info
		SelectorItemCollection redSelector = new SelectorItemCollection();
		redSelector.add(new SelectorItemInfo("redBillId"));
		// Loads only redBillId, so other fields of the red bill are not populated.
		MakeInvoiceInfo redBillInfo = MakeInvoiceFactory.getLocalInstance(ctx).getMakeInvoiceInfo(new ObjectUuidPK(redID), redSelector);

		// 红字开票单的蓝票Id
		String blueBillId = redBillInfo.getRedBillId();

		// 根据蓝票Id去蓝票Info的"发票代码"、"发票号码"、"发票类型"字段信息，并返回
		SelectorItemCollection blueSelector = new SelectorItemCollection();
		blueSelector.add(new SelectorItemInfo("invoiceNumber"));
		blueSelector.add(new SelectorItemInfo("invoiceNo"));
		blueSelector.add(new SelectorItemInfo("invoiceType"));
		// Loads only the three fields returned below. getInvoiceType() must be non-null for
		// getAlias().
		MakeInvoiceInfo blueBillInfo = MakeInvoiceFactory.getLocalInstance(ctx).getMakeInvoiceInfo(new ObjectUuidPK(blueBillId), blueSelector);
		String invoiceNumber = blueBillInfo.getInvoiceNumber(); 
		String invoiceNo = 	   blueBillInfo.getInvoiceNo();
		String invoiceType =   blueBillInfo.getInvoiceType().getAlias();

		Map retMap = new HashMap();
		retMap.put("invoiceNumber", invoiceNumber);
		retMap.put("invoiceNo", 	invoiceNo);
		retMap.put("invoiceType", 	invoiceType);
		
		return retMap;
	}
	
	private void deleteRelation(Context ctx,String[] mkidArray) throws BOSException{
		String deleteSQL = "delete from T_IM_MakeInvoiceRelation where FInvoiceBillID in " + getInPlaceholders(mkidArray.length);
		DbUtil.execute(ctx, deleteSQL, mkidArray);
	}
	
	@Override
	protected IObjectPK _addnew(Context ctx, IObjectValue model)
			throws BOSException, EASBizException {
		MakeInvoiceInfo info = (MakeInvoiceInfo)model;
		//生产名称保存
		for(int i=0;i<info.getEntries().size();i++){
			MakeInvoiceEntryInfo makeInvoiceEntryInfo = info.getEntries().get(i);
			// Falls back to the entry name only when no produce name was given. An explicit value
			// is kept.
			if(makeInvoiceEntryInfo.getProduceName() == null && makeInvoiceEntryInfo.getEntryName()!=null){
				makeInvoiceEntryInfo.setProduceName(makeInvoiceEntryInfo.getEntryName().getName());
			}
		}
		if(info.getBizType()==null){
			info.setBizType(IMKBizTypeEnum.EAS);
		}
		if(info.getCurrentAccountType()==null){
			info.setCurrentAccountType(CurrentAccountType.CUSTOMER);
		}
		
		if(info.getApplicant()==null){
			info.setApplicant(ContextUtil.getCurrentUserInfo(ctx));
		}
		//币别默认为财务组织本位币
		if(info.getCurrency() == null){
			info.setCurrency(ContextUtil.getCurrentFIUnit(ctx).getBaseCurrency());
		}

		//编码	
		setNewNumber(ctx,info);	
		//发票编码
		setInvoiceNo(ctx,info);	
		setBizYearMonthNull(info);
		//截取备注长度
		String remark = IMUtils.cutStr(info.getRemark(),230);
		info.setRemark(remark);
		updateSpecificInformationInfo(ctx, info);
		// The entry tax class names and the red invoice data are filled after this call, because
		// the SQL update needs the saved entry rows.
		IObjectPK pk = super._addnew(ctx, info);
		
		
		//用SQL回填分录的税收分类简称
		setEntryTaxClassName(ctx,pk.toString());
		
		// 更新关联的红字发票信息
		updateInvoicedPartlyRedData(ctx, info);
		
		return pk;
	}
	// 按税收分类编码回填分录的税收分类简称
	private void setEntryTaxClassName(Context ctx,String mkID) throws BOSException{
		StringBuffer sb = new StringBuffer();
		sb.append(" UPDATE t_im_makeinvoiceentry t10 SET (ftaxClassName) = (");
		sb.append(" SELECT distinct t2.FSIMPLENAME  FROM  t_im_makeinvoiceentry t1 left join T_IM_TaxClassificationCode t2 on t1.FTAXCLASSIFICATIONCODE = t2.FMERGECODE ");
		sb.append(" where t1.FMAKEINVOICEID  =  '"+mkID+"' and t1.fid = t10.fid )");
		DBUtil.executeUpdate(ctx, sb.toString(), null);
	}
	
	
	
	@Override
	protected Map _checkBeforeMake(Context ctx, List ids)
			throws BOSException, EASBizException {
		// The result maps an invoice id to its error text. An empty map means every id passed.
		Map result = new HashMap();
		for (int i = 0; i < ids.size(); i++) {
			String id = ids.get(i).toString();
			MakeInvoiceInfo mkInvoice = getMakeInvoiceInfo(ctx, new ObjectUuidPK(
					id), getSelectors());
			if (mkInvoice == null) {
				result.put(id, IMUtils.getIMResource(ctx, "ENTITYISNULL"));
				continue;
			}else{
				try{
					IMFacadeFactory.getLocalInstance(ctx).checkFunctionPermission(mkInvoice.getCompany().getId().toString(), "im_makeInvoice_make");
				}catch(Exception e){
					result.put(id, e.getMessage());
					continue;
				}
			}
			// Only audited invoices may be made.
			if(!InvoiceBillStatus.AUDITED.equals(mkInvoice.getStatus())){
				result.put(id, IMUtils.getIMResource(ctx, "AUDITEDMAKE"));
				continue;
			}
		}
		return result;
	}

	@Override
	protected void _update(Context ctx, IObjectPK pk, IObjectValue model)
			throws BOSException, EASBizException {
		MakeInvoiceInfo mkInvoice = (MakeInvoiceInfo) model;
		putBillValues(ctx,mkInvoice);
		// Red invoice handling and the remark run before the save, so their changes are persisted
		// by super._update.
		redInvoiceHandler(ctx,mkInvoice);
		// 置为红字发票时填写红字开票单说明 
		doRedBillRemork(ctx,mkInvoice);
		setBizYearMonthNull(mkInvoice);
		updateSpecificInformationInfo(ctx, mkInvoice);
		
		
		
		super._update(ctx, pk, model);
		
		// Red fields are written back only after the save, with isAdd false to mark an update.
		if(mkInvoice.isIsRedVoice()){
			// 更新操作，isAdd传false
			writeBackRedFields(ctx,mkInvoice, false);
		}
	}
	
	@Override
	protected Map _checkBeforeCancel(Context ctx, List ids)
	throws BOSException, EASBizException {
		Map result = new HashMap();
		for (int i = 0; i < ids.size(); i++) {
			String id = ids.get(i).toString();
			MakeInvoiceInfo mkInvoice = getMakeInvoiceInfo(ctx, new ObjectUuidPK(
					id), getSelectors());
			// All failures for one invoice are concatenated into a single message. Missing-entity
			// and permission failures skip the remaining checks.
			StringBuffer errorMsg = new StringBuffer();
			if (mkInvoice == null) {
				result.put(id, IMUtils.getIMResource(ctx, "ENTITYISNULL"));
				continue;
			}else{
				try{
					IMFacadeFactory.getLocalInstance(ctx).checkFunctionPermission(mkInvoice.getCompany().getId().toString(), "im_makeInvoice_make");
				}catch(Exception e){
					result.put(id, e.getMessage());
					continue;
				}
			}
			if(!InvoiceBillStatus.MAKED.equals(mkInvoice.getStatus())){
				errorMsg.append(IMUtils.getIMResource(ctx, "MAKEDCANCEL"));
			}		
			// Electronic and digital invoice types can only be reversed with a red invoice, not
			// cancelled.
			if(PayInvoiceTypeEnum.ELECTRONICINVOICE.equals(mkInvoice.getInvoiceType()) 
					|| PayInvoiceTypeEnum.ELECTRONICSPECIALINVOICE.equals(mkInvoice.getInvoiceType())
			|| PayInvoiceTypeEnum.DIGITALELECTRICITYINVOICE.equals(mkInvoice.getInvoiceType())
			|| PayInvoiceTypeEnum.DIGITALELECTRICITYSPECIALINVOICE.equals(mkInvoice.getInvoiceType())){
				errorMsg.append(IMUtils.getIMResource(ctx, "ElectInvoiceJustRed"));
			}
			//开票日期须在当前月
			Calendar now = Calendar.getInstance();
			Calendar invoiceCal = Calendar.getInstance();
			// With no invoice date the month check is skipped. Otherwise both year and month must
			// match the server clock, so a March 2023 invoice fails in March 2024.
			if(mkInvoice.getInvoiceDate() != null){
				invoiceCal.setTime(mkInvoice.getInvoiceDate());
				if(now.get(Calendar.YEAR) != invoiceCal.get(Calendar.YEAR) || now.get(Calendar.MONTH) !=  (invoiceCal.get(Calendar.MONTH))){
					errorMsg.append(IMUtils.getIMResource(ctx, "INVOICEDATEATCURRENTMONTH")).append("\r\n");
				}
			}
			if(errorMsg.length()>0){
				result.put(id, errorMsg.toString());
				
			}
		}
		return result;
	}
	
	@Override
	protected Map _checkBeforeElecMake(Context ctx, List ids)
			throws BOSException, EASBizException {
		Map result = new HashMap();
		for (int i = 0; i < ids.size(); i++) {
			String id = ids.get(i).toString();
			MakeInvoiceInfo mkInvoice = getMakeInvoiceInfo(ctx, new ObjectUuidPK(
					id), getSelectors());
			StringBuffer errorMsg = new StringBuffer();
			if (mkInvoice == null) {
				result.put(id, IMUtils.getIMResource(ctx, "ENTITYISNULL"));
				continue;
			}else{
				try{
					IMFacadeFactory.getLocalInstance(ctx).checkFunctionPermission(mkInvoice.getCompany().getId().toString(), "im_makeInvoice_make");
				}catch(Exception e){
					result.put(id, e.getMessage());
					continue;
				}
			}
			// Electronic making also requires the audited status. Failures use the same
			// id-to-message map as the other checks.
			if(!InvoiceBillStatus.AUDITED.equals(mkInvoice.getStatus())){
				errorMsg.append(IMUtils.getIMResource(ctx, "AUDITEDMAKE"));
			}
			if(errorMsg.length()>0){
				result.put(id, errorMsg.toString());
				
			}
		}
		return result;
	}
}
