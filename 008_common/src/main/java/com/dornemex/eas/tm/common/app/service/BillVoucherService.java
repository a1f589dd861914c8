/*
 * Writes voucher results back onto source bills, either after vouchers are generated from those
 * bills or after the vouchers are deleted. batchReverseSave reads the BOTP relation rows and takes
 * the source and destination entity IDs from the first row only, so the whole batch is treated as
 * one source type. It then looks up that source type's column mapping in billVoucherMap. On delete
 * it issues one UPDATE that clears the voucher columns for every related bill. Otherwise it groups
 * bills by voucher, optionally loads each voucher's number and type, and runs one UPDATE per
 * voucher as a single batch. Subclasses can add registrations, skip voucher loading or change the
 * loaded fields through the protected hooks.
 */
package com.dornemex.eas.tm.common.app.service;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.bot.BOTRelationCollection;
import com.dornemex.bos.metadata.bot.BOTRelationInfo;
import com.dornemex.bos.metadata.entity.EntityObjectInfo;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.base.botp.BOTBillOperStateEnum;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.dynbusiness.util.DBUtil;
import com.dornemex.eas.fi.gl.VoucherCollection;
import com.dornemex.eas.fi.gl.VoucherFactory;
import com.dornemex.eas.fi.gl.VoucherInfo;
import com.dornemex.eas.framework.CoreBillBaseCollection;
import com.dornemex.eas.tm.common.TMException;
import com.dornemex.eas.tm.common.app.utils.TMServiceCache;
import com.dornemex.eas.tm.common.model.BillVoucherInfo;
import com.dornemex.eas.tm.common.utils.CollectionUtil;
import com.dornemex.eas.tm.common.utils.TMSqlUtil;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * 单据凭证服务，用于单据生成凭证后的批量回写，以及凭证删除时的单据回写
 * 
 */
public class BillVoucherService {
	private static Logger logger = Logger.getLogger(BillVoucherService.class.getName());
	/**
	 * 支持单据类型列表
	 */
	private Map<String,BillVoucherInfo> billVoucherMap = new HashMap<String,BillVoucherInfo>();
	
	public BillVoucherService() {
		registerBillVoucherMap();
	}
	/**
	 * Built-in entries are registered first and the caller's map is copied over them, so a caller
	 * entry with the same entity ID replaces the built-in one; a null map leaves only the
	 * built-ins.
	 */
	public BillVoucherService(Map<String,BillVoucherInfo> billVoucherMap) {
		registerBillVoucherMap();
		if(billVoucherMap != null){
			this.billVoucherMap.putAll(billVoucherMap);
		}
	}
	/**
	 * 批量单据回写（单据生成凭证或者凭证删除）
	 * 
	 * @param ctx
	 * @param sourceBillPks
	 * @param sourceBillVos
	 * @param bOTBillOperStateEnum
	 * @param bOTRelationInfos
	 * @throws BOSException
	 * @throws EASBizException
	 */
	public void batchReverseSave(Context ctx, IObjectPK[] sourceBillPks,
			CoreBillBaseCollection sourceBillVos, BOTBillOperStateEnum bOTBillOperStateEnum, BOTRelationCollection bOTRelationInfos)
			throws BOSException, EASBizException {
		
		// Start time for the elapsed-time log at the end; the early returns below skip that log.
		long timeFirst = System.currentTimeMillis();
		
		logger.error("bOTRelationInfos.length:"+bOTRelationInfos.size());
		// An empty relation collection means there is nothing to write back, and this check also
		// keeps the get(0) below from failing.
		if(bOTRelationInfos.size() == 0){
			return;
		}
		BOTRelationInfo botRelation = bOTRelationInfos.get(0);
		logger.error("botRelation.destEntityID:"+botRelation.getDestEntityID());
		logger.error("botRelation.srcEntityID:"+botRelation.getSrcEntityID());
		
		// Relations whose destination entity does not match this fixed ID are ignored without
		// error.
		if(!"2652E01E".equals(botRelation.getDestEntityID())){//目标单据不是凭证
			return;
		}
		
		String srcEntityID = botRelation.getSrcEntityID();
		BillVoucherInfo billVoucherInfo = billVoucherMap.get(srcEntityID);
		// An unregistered source type fails the whole call instead of being skipped, so a new
		// source bill type needs an entry in registerBillVoucherMap or in the constructor map.
		if(billVoucherInfo == null){//单据凭证服务中没有注册
			throw new TMException(TMException.ERRORMSG,new Object[]{"bosType:"+botRelation.getSrcEntityID()+",billVoucherMap not register!"});
		}
		
		if(BOTBillOperStateEnum.DELETE.equals(bOTBillOperStateEnum)){//删除
			//凭证删除，需要处理的单据更新
			Set srcObjectIDs = new HashSet();//单据ID
			//构成关系信息
			BOTRelationInfo botRelationInfo = null;
			// The set collapses duplicate source IDs, so each bill appears once in the single IN
			// list built for the delete UPDATE.
			int size = bOTRelationInfos.size();
			for(int i =0;i<size;i++){
				botRelationInfo = bOTRelationInfos.get(i);
				srcObjectIDs.add(botRelationInfo.getSrcObjectID());
			}
			//根据单据组装SQL
			String sql = getDelVoucherSQL(ctx, srcEntityID, srcObjectIDs);
			//更新单据 
			DbUtil.execute(ctx, sql);
		}else{
			//获得 凭证与对应的单据
			//destObjectID ->Set(srcObjectID)
			Map<String,Set> destSrcIDMap = new HashMap<String,Set>();
			//构成关系信息
			BOTRelationInfo botRelationInfo = null;
			String destObjectID = null;
			int size = bOTRelationInfos.size();
			// Groups bills by voucher: relations (V1,B1), (V1,B2), (V2,B3) give {V1:[B1,B2],
			// V2:[B3]}, which leads to two UPDATE statements below.
			for(int i =0;i<size;i++){
				botRelationInfo = bOTRelationInfos.get(i);
				destObjectID = botRelationInfo.getDestObjectID();//凭证ID
				if(!destSrcIDMap.containsKey(destObjectID)){
					destSrcIDMap.put(destObjectID, new HashSet());
				}
				destSrcIDMap.get(destObjectID).add(botRelationInfo.getSrcObjectID());//对应单据id
			}
			Map<String, VoucherInfo> voucherMap = new HashMap<String, VoucherInfo>();

			//查询凭证信息
			if(isReLoadVoucher()){

				EntityViewInfo view = new EntityViewInfo();
				FilterInfo filter = new FilterInfo();
				// All voucher IDs are fetched in one query through an INCLUDE filter, not one
				// query per voucher.
				filter.getFilterItems().add(new FilterItemInfo("id", destSrcIDMap.keySet(), CompareType.INCLUDE));
				view.setFilter(filter);				
				//组装 凭证字段
				view.setSelector(getVoucherSelector(botRelation.getSrcEntityID()));

				VoucherCollection voucherCollection = VoucherFactory.getLocalInstance(ctx).getVoucherCollection(view);//获取凭证信息

				VoucherInfo voucherInfo = null;
				size = voucherCollection.size();
				// A voucher ID that the query does not return has no entry here, so it reaches
				// getGenVoucherSQL as null and only the voucher ID and flag columns are written
				// for it.
				for(int i =0;i<size;i++){
					voucherInfo = voucherCollection.get(i);
					voucherMap.put(voucherInfo.getId().toString(), voucherInfo);
				}
			}
			List<String> sqlList = new ArrayList<String>();
			//根据单据和凭证组装SQL，批量执行
			for(Iterator<String> it = destSrcIDMap.keySet().iterator(); it.hasNext();){
				destObjectID = it.next();

				// One statement per voucher, because the voucher number and type differ between
				// vouchers while every bill in that voucher's group gets the same values.
				sqlList.add(	getGenVoucherSQL(ctx,srcEntityID,destSrcIDMap.get(destObjectID),destObjectID,voucherMap.get(destObjectID)));//组装更新单据和凭证的SQL
			}
			//批量执行更新
			DBUtil.executeBatch(ctx, sqlList.toArray(new String[sqlList.size()]));
		}
		
		logger.error("batchReverseSave spent:"+(System.currentTimeMillis()-timeFirst)+"ms");
	}
	/**
	 * 凭证字段注册---只要具备回写信息即为单据凭证，都需要注册
	 */
	protected void registerBillVoucherMap(){
		// Each entry maps a source entity ID to the bill table's column names that the SQL
		// builders read as voucher ID, vouchered flag, voucher type and voucher number; where a
		// name is empty, the builders leave that column out.
		billVoucherMap.put("412A6F98", new BillVoucherInfo("fvoucherid","FISVOUCHERED","fvouchertypeid",null));
		billVoucherMap.put("DC794E3A", new BillVoucherInfo("fvoucherid","FISVOUCHERED","fvouchertypeid",null));
		billVoucherMap.put("03DDCDAF", new BillVoucherInfo("fvoucherid","FISVOUCHERED","fvouchertypeid",null));
		
		
		billVoucherMap.put("1343913D", new BillVoucherInfo("fvoucherid","FFiVouchered","FVoucherTypeID","FVoucherNumber"));
		billVoucherMap.put("573282EF", new BillVoucherInfo("fvoucherid","FIsVouchered","FVoucherType","FVoucherNumber"));
		
		billVoucherMap.put("0329A272", new BillVoucherInfo("FOwnVoucherID","FiVouchered","FOwnVoucherTypeID","FOwnVoucherNumber"));
		billVoucherMap.put("8F9D8961", new BillVoucherInfo("FOwnVoucherID","FiVouchered","FOwnVoucherTypeID","FOwnVoucherNumber"));
	}
	/**
	 * 是否重新加载凭证，返回false时不再查询凭证信息
	 * 
	 * @return
	 */
	protected boolean isReLoadVoucher(){
		// When an override returns false, voucherMap stays empty and every generated UPDATE sets
		// only the voucher ID and the flag.
		return true;
	}
	
	/**
	 * 凭证查询字段
	 *  @return
	 */
	protected SelectorItemCollection getVoucherSelector(String srcEntityID){
		// These three fields are exactly what getGenVoucherSQL reads (getId, getNumber,
		// getVoucherType().getId()); the srcEntityID parameter lets overrides pick fields per
		// source type.
		SelectorItemCollection sic = new SelectorItemCollection();
		sic.add(new SelectorItemInfo("id"));
		sic.add(new SelectorItemInfo("number"));
		sic.add(new SelectorItemInfo("voucherType.id"));
		return sic;
	}
	/**
	 * Builds a single UPDATE on the source entity's table that sets the voucher ID to null and the
	 * flag to 0, and also nulls the type and number columns when they are registered, for example
	 * UPDATE T SET fvoucherid=null ,FISVOUCHERED=0 ,fvouchertypeid=null WHERE FID in (...).
	 */
	protected String getDelVoucherSQL(Context ctx,String srcEntityID,Set srcObjectIDs){
		//获得单据信息
		EntityObjectInfo entity = TMServiceCache.getEntity(ctx, srcEntityID);//获取回写单据实体
		String tableName = entity.getTable().getName();//获取对应表名
		BillVoucherInfo billVoucherInfo = billVoucherMap.get(srcEntityID);//根据实体，获取注册参数信息，实体回写，组装SQL

		StringBuilder sql = new StringBuilder();
		sql.append("UPDATE ").append(tableName).append("\n");
		sql.append("SET").append("\n");
		//凭证ID
		sql.append(billVoucherInfo.getVourcherID()).append("=null").append("\n");
		//是否生凭证
		sql.append(",").append(billVoucherInfo.getIsVouchered()).append("=0").append("\n");
		//凭证类型
		if(!StringUtils.isEmpty(billVoucherInfo.getVourcherTypeID())){
			sql.append(",").append(billVoucherInfo.getVourcherTypeID()).append("=null").append("\n");
		}
		//凭证编号
		if(!StringUtils.isEmpty(billVoucherInfo.getVourcherNumber())){
			sql.append(",").append(billVoucherInfo.getVourcherNumber()).append("=null").append("\n"); 
		}
		sql.append("WHERE FID in (").append(CollectionUtil.convertSet2String(srcObjectIDs)).append(")");
		
		return sql.toString();
	}
	/**
	 * Builds an UPDATE for the bills of one voucher: it sets the voucher ID and sets the flag to
	 * 1. The type and number are written only when their columns are registered and the loaded
	 * voucher is non-null.
	 */
	protected String getGenVoucherSQL(Context ctx,String srcEntityID,Set srcObjectIDs,String destObjectID,VoucherInfo destObject){
		//获得单据信息
		EntityObjectInfo entity = TMServiceCache.getEntity(ctx, srcEntityID);//获取回写单据实体
		String tableName = entity.getTable().getName();//获取对应表名
		BillVoucherInfo billVoucherInfo = billVoucherMap.get(srcEntityID);//根据实体，获取注册参数信息，实体回写，组装SQL

		StringBuilder sql = new StringBuilder();
		sql.append("UPDATE ").append(tableName).append("\n");
		sql.append("SET").append("\n");
		//凭证ID
		sql.append(billVoucherInfo.getVourcherID()).append("=").append(TMSqlUtil.formatStringValue(destObjectID)).append("\n");
		//是否生凭证
		sql.append(",").append(billVoucherInfo.getIsVouchered()).append("=1").append("\n");
		//凭证类型
		if(!StringUtils.isEmpty(billVoucherInfo.getVourcherTypeID()) && destObject != null){
			// A loaded voucher with no voucher type still writes the type column, passing null to
			// formatStringValue.
			String vourcherTypeID = destObject.getVoucherType() != null ? destObject.getVoucherType().getId().toString() : null;
			sql.append(",").append(billVoucherInfo.getVourcherTypeID()).append("=").append(TMSqlUtil.formatStringValue(vourcherTypeID)).append("\n");
		}
		//凭证编号
		if(!StringUtils.isEmpty(billVoucherInfo.getVourcherNumber()) && destObject != null){
			sql.append(",").append(billVoucherInfo.getVourcherNumber()).append("=").append(TMSqlUtil.formatStringValue(destObject.getNumber())).append("\n"); 
		}
		// The FID list holds every bill grouped under this voucher, so all of them receive the
		// same voucher values.
		sql.append("WHERE FID in (").append(CollectionUtil.convertSet2String(srcObjectIDs)).append(")");
		
		return sql.toString();
	}
}
