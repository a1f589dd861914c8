/*
 * Server-side controller logic shared by invoice-pool records. A single delete optionally opens an
 * operation log and runs a function-permission check. It then refuses the delete when the record
 * carries a business bill ID, and otherwise hands off to the inherited delete. Array deletes and
 * batch adds are split into per-item calls, so each item takes the single-item path.
 * _batchReverseSave writes voucher fields back onto invoice rows, or clears them, in one JDBC
 * batch; its table comes from getTableName, which returns null here, so nothing is written unless
 * that method is overridden.
 */
package com.dornemex.eas.tm.common.invoicePool.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.framework.ejb.EJBFactory;
import com.dornemex.bos.metadata.bot.BOTRelationCollection;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.base.botp.BOTBillOperStateEnum;
import com.dornemex.eas.base.permission.PermissionFactory;
import com.dornemex.eas.base.permission.UserInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBillBaseCollection;
import com.dornemex.eas.tm.common.TMException;
import com.dornemex.eas.tm.common.invoicePool.InvoiceBaseCollection;
import com.dornemex.eas.tm.common.invoicePool.InvoiceBaseInfo;
import com.dornemex.eas.tm.common.utils.LogUtils;
import com.dornemex.eas.tm.common.utils.TMResourceUtil;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.util.db.SQLUtils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.Arrays;
import java.util.Map;

import org.apache.log4j.Logger;

public class InvoiceBaseControllerBean extends AbstractInvoiceBaseControllerBean {
	/**
	 * Used only by _batchReverseSave, to record an exception before it is rethrown.
	 */
	private static Logger logger = Logger.getLogger(
			"com.dornemex.eas.tm.common.invoicePool.app.InvoiceBaseControllerBean");

	@Override
	protected void _delete(Context ctx, IObjectPK pk)
			throws BOSException, EASBizException {
		// Loaded first because its invoice type, company and bizBillID decide whether the record
		// is logged, checked and blocked.
		InvoiceBaseInfo invoiceBaseInfo = this.getInvoiceBaseInfo(ctx, pk);
		// 这些发票类型删除时不记日志、不校验权限
		String[] needCheckDeleteInvoiceTypes = {"12", "15", "27", "26"};
		IObjectPK logPk = null;
		if (!Arrays.asList(needCheckDeleteInvoiceTypes).contains(invoiceBaseInfo.getInvoiceType().getValue())) {
			// Begun before the permission check, so the attempt is logged under the record's
			// company; logPk stays null for listed types.
			logPk = LogUtils.beginLog(ctx, "delete",
					BOSObjectType.create(invoiceBaseInfo.getId().getType().toString()),// BOSType
					new ObjectUuidPK(invoiceBaseInfo.getId().toString()),// 对象PK
					invoiceBaseInfo.getNumber(),// 对象编码
					"tm_invoicepool_delete",
					invoiceBaseInfo.getCompany().getId().toString());
			// Checked against the invoice's own company; any exception here stops the delete
			// before a row is removed.
			checkFunctionPermission(ctx,
					invoiceBaseInfo.getCompany().getId().toString(),
					"tm_invoicepool_delete");
		}
		// ***已被业务单据引用的发票池不允许删除start
		String bizBillID = invoiceBaseInfo.getBizBillID();
		// Null and empty both count as unreferenced; any other value, even whitespace, blocks the
		// delete with a localized message.
		if (bizBillID != null && !bizBillID.isEmpty()) {
			String errMsg = TMResourceUtil.getString("com.dornemex.eas.tm.common.invoicePool.InvoicePoolResource",
					"DelNotBizBill", ctx);
			throw new TMException(TMException.ERRORMSG,
					new Object[]{errMsg});
		}
		// ***已被业务单据引用的发票池不允许删除end
		super._delete(ctx, pk);
		// Reached only when the checks and the inherited delete all succeeded.
		if (!Arrays.asList(needCheckDeleteInvoiceTypes).contains(invoiceBaseInfo.getInvoiceType().getValue())) {
			LogUtils.afterLog(ctx, logPk);
		}
	}

	@Override
	protected void _delete(Context ctx, IObjectPK[] arrayPK)
			throws BOSException, EASBizException {
		// A null array goes straight to the inherited delete; otherwise each key takes the
		// single-key override, so each record gets its own checks, and the loop stops at the first
		// one that throws.
		if (arrayPK == null) {
			super._delete(ctx, arrayPK);
			return;
		}
		for (int i = 0; i < arrayPK.length; i++) {
			this._delete(ctx, arrayPK[i]);
		}
	}

	@Override
	protected Map _batchAddNew(Context ctx, InvoiceBaseCollection coll)
			throws BOSException, EASBizException {
		// Each item is added on its own through addnew; the method always returns null rather than
		// a result map.
		for (int i = 0; i < coll.size(); i++) {
			InvoiceBaseInfo invoiceBaseInfo = coll.get(i);
			this.addnew(ctx, invoiceBaseInfo);
		}
		return null;
	}

	@Override
	protected Map _getInitData(Context ctx, String companyid, String status,
			Map otherInformation) throws BOSException, EASBizException {
		// Always returns null; no initial data is built.
		return null;
	}

	@Override
	protected IObjectValue _createNewData(Context ctx, String mainOrgUnitId,
			Map otherInformation) throws BOSException, EASBizException {
		// Always returns null; no new value object is created.
		return null;
	}

	@Override
	protected void _batchReverseSave(Context ctx, IObjectPK[] srcBillPKs, CoreBillBaseCollection srcBillVOs, BOTBillOperStateEnum bOTBillOperStateEnum, BOTRelationCollection bOTRelationInfos) throws BOSException, EASBizException {
		String sql = "";
		String tableName = getTableName();
		// getTableName returns null in this class, so without an override the method returns here
		// and writes nothing.
		if (tableName == null || tableName.trim().isEmpty()) {
			return;
		}
		Connection conn = null;
		PreparedStatement ps = null;
		try {
			// 删除凭证之后将单据中的凭证信息清空
			if (BOTBillOperStateEnum.DELETE.equals(bOTBillOperStateEnum)) {
				sql = "update " + tableName +
						" set  FOwnVoucherID=null," +
						"FOwnVoucherTypeID=null," +
						"FiVouchered=0," +
						"FOwnVoucherNumber=null" +
						" where FID = ?";
			} else if (BOTBillOperStateEnum.ADDNEW.equals(bOTBillOperStateEnum) || BOTBillOperStateEnum.AUDIT.equals(bOTBillOperStateEnum) || BOTBillOperStateEnum.EDIT.equals(bOTBillOperStateEnum)) {
				// 生成或编辑凭证时将凭证信息回写到单据
				sql = "update " + tableName +
						"  set (FOwnVoucherID,FOwnVoucherTypeID,FiVouchered,FOwnVoucherNumber)=" +
						"  (select t2.fid,t2.fvouchertypeid,1,t2.fnumber from t_gl_voucher t2 where t2.FID = ?)" +
						" where  " + tableName + ".FID = ?";
			}
			conn = EJBFactory.getConnection(ctx);
			ps = conn.prepareStatement(sql);
			// One batch entry per relation: for DELETE only the source ID is bound; for the other
			// three states the destination ID picks the voucher and the source ID picks the
			// invoice row. For example, source A and destination V on AUDIT copy V's ID, type and
			// number onto row A and set the flag to 1.
			int size = bOTRelationInfos.size();
			for (int i = 0; i < size; i++) {
				String srcBillId = bOTRelationInfos.get(i).getSrcObjectID();
				String destBillId = bOTRelationInfos.get(i).getDestObjectID();
				if (BOTBillOperStateEnum.DELETE.equals(bOTBillOperStateEnum))
					ps.setString(1, srcBillId);
				else if (BOTBillOperStateEnum.ADDNEW.equals(bOTBillOperStateEnum) || BOTBillOperStateEnum.AUDIT.equals(bOTBillOperStateEnum) || BOTBillOperStateEnum.EDIT.equals(bOTBillOperStateEnum)) {
					ps.setString(1, destBillId);
					ps.setString(2, srcBillId);
				}
				ps.addBatch();
			}
			// Any failure is logged and rethrown as BOSException, and the statement and connection
			// are released in finally either way.
			ps.executeBatch();
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			throw new BOSException(e);
		} finally {
			SQLUtils.cleanup(ps, conn);
		}
	}

	protected String getTableName() {
		return null;
	}

	/**
	 * Both IDs are parsed into UUID keys before the permission service is asked; whatever it
	 * throws reaches the caller unchanged.
	 */
	public void checkFunctionPermission(Context ctx, String orgID,
			String permItemName) throws BOSException, EASBizException {
		// 构建权限检查要使用的数据:执行操作的用户、组织、权限项
		IObjectPK userPk; // 当前用户IObjectPK
		UserInfo userInfo = ContextUtil.getCurrentUserInfo(ctx);
		userPk = new ObjectUuidPK(BOSUuid.read(userInfo.getId().toString()));
		IObjectPK orgPk = new ObjectUuidPK(BOSUuid.read(orgID)); // 需要检查权限的组织IObjectPK
		PermissionFactory.getLocalInstance(ctx).checkFunctionPermission(userPk,
				orgPk, permItemName);
	}
}
