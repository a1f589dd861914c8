/*
 * Saves tax draft confirm bills for a report, and keeps the report row's voucher fields in step
 * with vouchers built from or removed for those bills. save first deletes every stored bill
 * carrying the first element's report id, then resolves each bill's company from its description
 * text and saves it. _deleteVoucher and _batchReverseSave both read a bill's FRptID and take the
 * BOS type of that id to choose the report table. They then clear or rewrite FIsVoucher,
 * FVoucherID, FVoucherNumber and FVoucherType in that table. _reverseSave wraps a single relation
 * into collections and hands it to _batchReverseSave.
 */
package com.dornemex.eas.tm.td.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectStringPK;
import com.dornemex.bos.metadata.bot.BOTRelationCollection;
import com.dornemex.bos.metadata.bot.BOTRelationInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.base.botp.BOTBillOperStateEnum;
import com.dornemex.eas.base.dap.DAPTransformerFactory;
import com.dornemex.eas.base.dap.IDAPTransformer;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.dynbusiness.util.DBUtil;
import com.dornemex.eas.fi.gl.IVoucher;
import com.dornemex.eas.fi.gl.VoucherFactory;
import com.dornemex.eas.fi.gl.VoucherInfo;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.framework.CoreBillBaseCollection;
import com.dornemex.eas.framework.Result;
import com.dornemex.eas.tm.td.TDException;
import com.dornemex.eas.tm.td.TaxDraftConfirmBillInfo;
import com.dornemex.eas.tm.td.account.engine.util.KsqlUtil;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;

import java.sql.SQLException;
import java.util.Date;

import org.apache.log4j.Logger;

public class TaxDraftConfirmBillControllerBean extends AbstractTaxDraftConfirmBillControllerBean
{
	/**
	 * Used only inside _batchReverseSave, for debug timing and relation output and for logging
	 * unexpected exceptions before they are wrapped.
	 */
	private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.td.app.TaxDraftConfirmBillControllerBean");
	
	/**
	 * 支持覆盖已保存单据和新增。
	 */
	public Result save(Context ctx, CoreBaseCollection colls) throws BOSException, EASBizException {
		// Null or empty input returns null before anything is deleted; a completed save also
		// returns null, so callers never get a Result from this method.
		if(colls == null || colls.size() == 0)
			return null;
		
		//取到传入的集合中的第一个，目的是得到当前单据的报表ID，
		//每次导入时，只能导入一份报表，也就是只有一个报表ID。
		TaxDraftConfirmBillInfo tempValue = (TaxDraftConfirmBillInfo)colls.getObject(0);
		// Only element 0's report id drives the delete below, so the batch is treated as belonging
		// to one report; a bill with a different rptId is still saved, but its older bills are not
		// removed.
		String draftRecordID = tempValue.getRptId();
		//在保存前执行删除功能，对象唯一标识FrptId是报表ID，也就是对应标准的待确认单或者定制税票记录ID，
		//表示该集合中的单据都是针对一个待确认税票单而处理的。
		FilterInfo filter = new FilterInfo();
		filter.appendFilterItem("rptId", draftRecordID);
		// Deleting before saving makes a re-import of the same report replace its bills instead of
		// adding a second set.
		_delete(ctx, filter);
		
		int size = colls.size();
		// One timestamp is taken outside the loop so every bill in the batch gets the same
		// business date.
		Date now = new Date();
		CompanyOrgUnitInfo orgUnitInfo = null;
		for(int i = 0; i < size; i++)
		{
			TaxDraftConfirmBillInfo info = (TaxDraftConfirmBillInfo)colls.getObject(i) ;
			// The description field carries the company number used to find the bill's company.
			String companyNumber = info.getDescription();
			//会计主体按描述字段中录入的公司编码查找。
			orgUnitInfo = getCompanyUnitByNumber(ctx, companyNumber);
			if (orgUnitInfo == null)
			{
				// The message argument is the 1-based position, e.g. the third bill (i = 2)
				// reports 3; bills before it have already gone through _save in this loop.
				throw new TDException(TDException.NULLORG_SAVE_ERROR, new Object[]{(i + 1)});
			}
			info.setCompanyOrgUnit(orgUnitInfo);
			/*为单据设置单据日期。*/
			info.setBizDate(now);
			/*为单据设置类型和状态。*/
			buildBillForDep(ctx, info, "D7EA12D6");
			try
			{
				_save(ctx, info);
			}
			catch (Exception e)
			{
				// Any failure from _save, checked or unchecked, is replaced by a TDException
				// carrying the same 1-based position; the caught exception is not attached to it.
				throw new TDException(TDException.CONFIRM_SAVE_ERROR, new Object[]{(i + 1)});
			}
		}
		return null;
	}
	
	 /** 
     * 删除对应凭证
     */
	protected boolean _deleteVoucher(Context ctx, IObjectPK sourceBillPk) throws BOSException, EASBizException {
		// The key string is the confirm bill's fid, used in both queries below.
		String billID = sourceBillPk.toString();
		
		StringBuffer sql = new StringBuffer();
		sql.append(" SELECT FRptID FROM T_TD_TaxDraftConfirmBill WHERE fid = ?");
		IRowSet rs = DbUtil.executeQuery(ctx, sql.toString(),new Object[]{billID});
		String rptID = null;
		try
		{
			// Only the first matching row is read.
			if (rs.next()) {
				rptID = rs.getString("FRptID");
			}
		}
		catch (SQLException e1)
		{
			throw new BOSException(e1);
		}
		
		//判断是个什么样的报表类型
		//TD_TAXDRAFTRECORD 长嵌期待发票
		//TD_TAXOTHERREPORT 其他资产
		String bosType = BOSUuid.read(rptID).getType().toString();
		// The report id's BOS type picks the table: one type code maps to T_TD_TaxDraftRecord, the
		// other to T_TD_TaxOtherReport.
		String reportTblName = null;
		//首先根据待确认单ID取到对应报表，然后根据报表类型，执行对应的删除报表凭证ID和凭证字数据的操作。
		if ("2A607F02".equals(bosType))
		{
			reportTblName = "T_TD_TaxDraftRecord";
		}
		else
		{
			if ("B4FE5E14".equals(bosType))
			{
				reportTblName = "T_TD_TaxOtherReport";
			}
		}
		StringBuffer sb = new StringBuffer();
		// Joins the bill to its report row through FRptID to read the voucher id stored on the
		// report.
		sb.append(" SELECT t2.fvoucherid as voucherID FROM T_TD_TaxDraftConfirmBill t1 inner join " + reportTblName + " t2 on t1.frptid =  t2.fid ");
		sb.append(" where t1.fid = ?");
		rs = DBUtil.executeQuery(ctx, sb.toString(), new Object[]{billID});
		String voucherID = null;
		try
		{
			if (rs.next()) {
				voucherID = rs.getString("voucherID");
			}
		}
		catch (SQLException e)
		{
			throw new BOSException(e);
		}
		// A report with no stored voucher means nothing is deleted, and false tells the caller
		// that no voucher was removed.
		if (voucherID == null) {
			return false;
		}
		
		ObjectStringPK vpk = new ObjectStringPK(voucherID);
		IVoucher iVoucher = VoucherFactory.getLocalInstance(ctx);
		
		// The voucher is loaded before it is deleted because undoTransformFromVoucher below works
		// from this loaded copy after the row is gone.
		VoucherInfo voucher = (VoucherInfo)iVoucher.getBillBaseInfo(vpk);
		
		iVoucher.delete(vpk);
		
		IDAPTransformer dapTransformer = DAPTransformerFactory.getLocalInstance(ctx);
		dapTransformer.undoTransformFromVoucher(voucher);
		
		return true;
	}
	
	/*
	 * 重写逆向保存方法。
	 */
	protected void _reverseSave(Context ctx, IObjectPK srcBillPK, IObjectValue srcBillVO, BOTBillOperStateEnum bOTBillOperStateEnum, IObjectValue bOTRelationInfo) throws BOSException, EASBizException {
		// The relation value is cast directly, so callers must pass a BOTRelationInfo.
		BOTRelationInfo botRelation = (BOTRelationInfo)bOTRelationInfo;
		//只处理目标为凭证的关系。
		if ((new VoucherInfo()).getBOSType().toString().equals(botRelation.getDestEntityID()))
		{
			CoreBillBaseCollection srcBillVOs = new CoreBillBaseCollection();
			srcBillVOs.addObject(srcBillVO);
			BOTRelationCollection botRelationInfos = new BOTRelationCollection();
			botRelationInfos.add(botRelation);
			// Single-element arrays let the one-bill case run through the batch logic.
			_batchReverseSave(ctx, new IObjectPK[]{srcBillPK}, srcBillVOs, bOTBillOperStateEnum, botRelationInfos);
		}
	}
	
	/*
	 * 重写批量逆向保存方法。
	 */
	protected void _batchReverseSave(Context ctx, IObjectPK[] srcBillPKs, 
			CoreBillBaseCollection srcBillVOs, BOTBillOperStateEnum bOTBillOperStateEnum,
			BOTRelationCollection bOTRelationInfos) throws BOSException, EASBizException {
		
		// Start time for the duration logged at the end.
		long t1 = System.currentTimeMillis();
		logger.debug("bOTRelationInfos.length:" + bOTRelationInfos.size());
		if (bOTRelationInfos.size() < 1)
		{
			return;
		}
		
		// Only the first relation's destination is checked, so the whole batch is handled as
		// voucher relations when that one is.
		BOTRelationInfo botRelation = bOTRelationInfos.get(0);
		logger.debug("botRelation.destEntityId:" + botRelation.getDestEntityID());
		logger.debug("botRelation.srcEntityId:" + botRelation.getSrcEntityID());
		if (!(new VoucherInfo()).getBOSType().toString().equals(botRelation.getDestEntityID()))
		{
			return;
		}
		
		try 
		{
			// 删除情况下 更新 报表的凭证信息，
			// 实现方式：根据关系中的原单找到对应的报表，然后把报表中的凭证删除
			// 没有删除原单的情况下，无反应
			// 保存情况下，通过临时表的方式，按照凭证和单据的关系，更新报表的信息，实现方式：
			// 把结果集放入临时表中，在通过临时表和报表进行多张表的关联做更新
			
			//判断是个什么样的报表类型
			//TD_TAXDRAFTRECORD 长嵌期待发票
			//TD_TAXOTHERREPORT 其他资产
			String reportTblName = null;
			// 取到被删除的凭证对应的原单id ，根据待确认单ID取到对应报表，然后根据报表类型，执行对应的删除报表凭证ID和凭证字数据的操作
			StringBuffer sql = new StringBuffer();
			
			if (bOTRelationInfos.size() > 0)
			{
				// The report table is chosen from the first relation's source bill alone, so every
				// bill in the batch is handled against that one table.
				String billID = bOTRelationInfos.get(0).getSrcObjectID();
				sql.append(" SELECT FRptID FROM T_TD_TaxDraftConfirmBill WHERE fid = ?");
				IRowSet rs = DbUtil.executeQuery(ctx, sql.toString(), new Object[]{billID});
				String rptID = null;
				if (rs.next())
				{
					rptID = rs.getString("FRptID");
				}
				String bosType = BOSUuid.read(rptID).getType().toString();
				
				if ("2A607F02".equals(bosType))
				{
					reportTblName = "T_TD_TaxDraftRecord";
				}
				else
				{
					if ("B4FE5E14".equals(bosType))
					{
						reportTblName = "T_TD_TaxOtherReport";
					}
				}
			}

			// On delete, voucher fields are reset on every report row linked through
			// T_TD_TaxDraftConfirmBill to any source bill; for source ids A and B the IN list
			// becomes 'A','B'.
			if (BOTBillOperStateEnum.DELETE.equals(bOTBillOperStateEnum))
			{
				StringBuffer sqlin = new StringBuffer();
				
				int size = bOTRelationInfos.size();
				for (int i = 0; i < size; i++)
				{
					if (i != 0) sqlin.append(",");
					sqlin.append("'").append(bOTRelationInfos.get(i).getSrcObjectID()).append("'");
				}
				
				// Clears the earlier SELECT text so the buffer can be reused for the update.
				sql.setLength(0);
				sql.append(" update  ").append(reportTblName).append(" myRecord set FIsVoucher = 0 , FVoucherID = null,FVoucherNumber = null,FVoucherType = null");
				sql.append(" where exists ( ");
				sql.append(" select 1 from " + reportTblName + " record ");
				sql.append(" inner join T_TD_TaxDraftConfirmBill confirm on record.fid = confirm.FRptID");
				sql.append(" where record.fid = myRecord.fid and confirm.fid in (").append(sqlin).append("))");

				String sqlStr = sql.toString();
				
				DbUtil.execute(ctx, sqlStr);
			}
			else
			{
				//建表字段设计原则：
				//从状态一般情况下不可用的，比如凭证类型，需要存储类型名字，以免组织间互相参照对应问题，向上方这种FNumber等类型的字段必须存储name之类的
				StringBuffer createSql = new StringBuffer();
				String tempTableName = null;
				createSql.append("create table temptable ( ");
				createSql.append("FDestBillID varchar(44),");
				createSql.append("FSrcBillID varchar(44),");
				createSql.append("FVoucherNumber varchar(88),"); //FVoucherNumber 长度为88
				createSql.append("FVoucherType nvarchar(255) ");
				createSql.append("); ");
			
				// Later statements use the name returned here, not the name written in the DDL.
				tempTableName = KsqlUtil.createTempTableWithNewTx(ctx, createSql.toString());
				
				// 依次将待更新的记录存入数据库临时表
				String[] insertSqls = new String[bOTRelationInfos.size()];
				StringBuffer insertSql = new StringBuffer();
				int size = bOTRelationInfos.size();
				for (int i = 0; i < size; i++)
				{
					String destBillId = bOTRelationInfos.get(i).getDestObjectID();
					String srcBillId = bOTRelationInfos.get(i).getSrcObjectID(); 
					// One insert per relation, pairing the voucher id (destination) with the
					// confirm bill id (source).
					insertSql.append(" insert into ").append(tempTableName).append("(FDestBillID,FSrcBillID) values ('").append(destBillId).append("','").append(srcBillId).append("');");
					insertSqls[i] = insertSql.toString();
					insertSql.setLength(0);
				}

				// The inserts run as one batch before the update that joins on them.
				DBUtil.executeBatch(ctx, insertSqls);

				//通过临时表关联凭证、凭证类型和待确认单，回写报表的凭证信息。
				StringBuffer  updateSql = new StringBuffer();
				// The subquery supplies 1, the voucher fid, the voucher number and the voucher
				// type's FNAME_l2, joining voucher, temp table, bill and report, and is correlated
				// on taxrecord.fid.
				updateSql.append(" update ").append(reportTblName).append(" as taxrecord set (FIsVoucher,FVoucherID,FVoucherNumber,FVoucherType) = (");

				updateSql.append(" select 1,t1.fid,t1.fnumber,t2.FNAME_l2 as voucherType from T_GL_Voucher t1 ");
				updateSql.append(" inner join T_BD_VoucherTypes t2 on t1.fvouchertypeid = t2.fid ");

				updateSql.append(" inner join ").append(tempTableName).append(" temp on t1.fid = temp.FDestBillID");
				updateSql.append(" inner join T_TD_TaxDraftConfirmBill bill on bill.fid = temp.FSrcBillID ");
				updateSql.append(" inner join ").append(reportTblName).append("  record on record.fid = bill.FRptID where taxrecord.fid = record.fid)");

				DBUtil.executeUpdate(ctx, updateSql.toString(), null);
				// The temp table is released only after the update has read it.
				KsqlUtil.releaseTempTable(ctx, tempTableName);
			}
		}
		catch (BOSException sqle)
		{
			// BOSException is wrapped again; any other exception is logged before being wrapped.
			throw new BOSException(sqle);
		}
		catch (Exception e)
		{
			logger.error(e);
			throw new BOSException(e);
		}
		
		logger.debug("batchReverseSave spent:" + (System.currentTimeMillis() - t1) + "ms");
	}

}
