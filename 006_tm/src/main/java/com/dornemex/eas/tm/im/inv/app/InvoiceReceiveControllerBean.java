/*
 * Enforces the lifecycle of invoice receive and return bills on the server: save and submit, audit
 * and unaudit, allocate, receive and return confirmation, and delete. Each entry point reloads or
 * casts the bill, checks the function permission for the bill's company, verifies the current
 * status and acting user, and runs SQL range checks on entry invoice codes and number ranges.
 * Return bills point at a source receive bill through the source bill id. Their quantities are
 * checked against the source bill's real receive quantity, and confirming a return moves quantity
 * from real receive to returned on that source bill.
 */
package com.dornemex.eas.tm.im.inv.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.eas.base.permission.UserInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.IMFacadeFactory;
import com.dornemex.eas.tm.im.InvoiceReceiveException;
import com.dornemex.eas.tm.im.inv.InvoiceReceiveEntryCollection;
import com.dornemex.eas.tm.im.inv.InvoiceReceiveEntryInfo;
import com.dornemex.eas.tm.im.inv.InvoiceReceiveEunm;
import com.dornemex.eas.tm.im.inv.InvoiceReceiveFactory;
import com.dornemex.eas.tm.im.inv.InvoiceReceiveInfo;
import com.dornemex.eas.tm.im.inv.InvoiceReceiveStatusEnum;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Iterator;

import org.apache.log4j.Logger;

/**
 * Bean-side controller; permission failures of any kind are rethrown as IMException with the bill
 * number prefixed to the cause message, while rule failures raise InvoiceReceiveException with a
 * specific code.
 */
public class InvoiceReceiveControllerBean extends AbstractInvoiceReceiveControllerBean {
	private static final long serialVersionUID = -7210609564440338760L;
	/**
	 * Logs SQLExceptions before they are wrapped in BOSException by the query helpers below.
	 */
	private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.im.inv.app.InvoiceReceiveControllerBean");

	/**
	 * 检查重复号码的操作
	 */
	@Override
	protected IObjectPK _save(Context ctx, IObjectValue model) throws BOSException, EASBizException {
		// Checks run in a fixed order before persisting: quantities first, because checkReturnQty
		// rewrites receiveQty and returnQty on this same model, then number uniqueness, then
		// per-entry ranges.
		InvoiceReceiveInfo info = (InvoiceReceiveInfo) model;
		// 简单计算退回数量
		checkReturnQty(ctx, info);

		String srcBillID = info.getSourceBillId();
		// 检查单据编号是否重复
		checkNumberUnique(ctx, info);

		InvoiceReceiveEntryCollection entrys = info.getEntry();
		int num = 0;
		for (Iterator iter = entrys.iterator(); iter.hasNext();) {
			InvoiceReceiveEntryInfo element = (InvoiceReceiveEntryInfo) iter.next();

			// Only return bills get the range check, and num counts from 1 so the exception can
			// report the entry's row position.
			if (info.getServiceType() == InvoiceReceiveEunm.RETURN) {
				// 检查退回发票票号重复性
				num++;
				checkReturnNumberRepeat(ctx, element, num, srcBillID, info.getId().toString());
			}
		}
		InvoiceReceiveInfo returnInfo = (InvoiceReceiveInfo) model;
		String bostype = info.getBOSType().toString();
		String destBillID = returnInfo.getId().toString();
		// 若已有映射关系则不再增加
		if (srcBillID != null && !IMUtils.hasBotpRelation(ctx, srcBillID, destBillID, bostype, bostype)) {
			IMUtils.traceUpAndDown(ctx, srcBillID, bostype, destBillID, bostype);
		}
		return super._save(ctx, model);
	}

	/**
	 * 检查重复号码的操作
	 * @throws EASBizException
	 */
	@Override
	protected IObjectPK _submit(Context ctx, IObjectValue model) throws BOSException, EASBizException {
		logger.debug("enter method submit.");
		InvoiceReceiveInfo info = (InvoiceReceiveInfo) model;

		try {
			IMFacadeFactory.getLocalInstance(ctx).checkFunctionPermission(info.getCompany().getId().toString(),
					"im_invoiceReceive_submit");
		} catch (Exception e) {
			// Any exception from the permission check, not only permission errors, becomes this
			// IMException.
			throw new IMException(IMException.ERRORMSG, new Object[] { info.getNumber() + ":" + e.getMessage() });

		}

		// Only the bill's creator may submit; the check is skipped when either the current user or
		// the creator is null.
		isSameUser(ctx, info);

		// 简单计算退回数量
		checkReturnQty(ctx, info);

		// 检查单据编号是否重复
		checkNumberUnique(ctx, info);

		InvoiceReceiveEntryCollection entrys = info.getEntry();
		int num = 0;
		for (Iterator iter = entrys.iterator(); iter.hasNext();) {
			InvoiceReceiveEntryInfo element = (InvoiceReceiveEntryInfo) iter.next();

			if (info.getServiceType() == InvoiceReceiveEunm.RETURN) {
				// 检查退回发票票号重复性
				num++;
				checkReturnNumberRepeat(ctx, element, num, info.getSourceBillId().toString(), info.getId().toString());
			}
		}
		// 状态检查
		if (!(info.getStatus() == InvoiceReceiveStatusEnum.SUBMIT || info.getStatus() == InvoiceReceiveStatusEnum.SAVE)) {
			throw new InvoiceReceiveException(InvoiceReceiveException.SUBMIT_STATUS_CHECK, new Object[] { info.getNumber() });
		}
		info.setStatus(InvoiceReceiveStatusEnum.SUBMIT);

		String srcBillID = info.getSourceBillId();
		String bostype = info.getBOSType().toString();
		InvoiceReceiveInfo returnInfo = (InvoiceReceiveInfo) model;
		String destBillID = returnInfo.getId().toString();
		// 若已有映射关系则不再增加
		if (srcBillID != null && !IMUtils.hasBotpRelation(ctx, srcBillID, destBillID, bostype, bostype)) {
			IMUtils.traceUpAndDown(ctx, srcBillID, bostype, destBillID, bostype);
		}

		return super._submit(ctx, model);
	}

	/**
	 * Only return bills are affected. It zeroes receiveQty, sets returnQty to the sum of entry
	 * quantities, and rejects the bill when that sum exceeds the source bill's realReceiveQty.
	 * Example: entries of 3 and 5 give 8; a source realReceiveQty of 6 throws RETURN_CHECK.
	 */
	private void checkReturnQty(Context ctx, InvoiceReceiveInfo info) throws EASBizException, BOSException {
		if (info.getServiceType() == InvoiceReceiveEunm.RETURN) {
			info.setReceiveQty(0);
			int returnQty = 0;
			InvoiceReceiveEntryCollection entrys = info.getEntry();
			for (Iterator iter = entrys.iterator(); iter.hasNext();) {
				InvoiceReceiveEntryInfo element = (InvoiceReceiveEntryInfo) iter.next();
				returnQty += element.getQty();
			}
			info.setReturnQty(returnQty);

			// 退回发票数量校验
			IObjectPK receivePK = new ObjectUuidPK(info.getSourceBillId());
			InvoiceReceiveInfo receiveInfo = InvoiceReceiveFactory.getLocalInstance(ctx).getInvoiceReceiveInfo(receivePK);
			if (returnQty > receiveInfo.getRealReceiveQty()) {
				throw new InvoiceReceiveException(InvoiceReceiveException.RETURN_CHECK, new Object[] { info.getNumber() });
			}
		}
	}

	/**
	 * Despite the name this returns nothing; it throws SUBMIT_CHECK when the submitter differs
	 * from the creator.
	 */
	private void isSameUser(Context ctx, InvoiceReceiveInfo info) throws EASBizException {
		// 发票提交人与创建人校验
		UserInfo userInfo = ContextUtil.getCurrentUserInfo(ctx);
		UserInfo creator = info.getCreator();
		if (userInfo != null && creator != null && !userInfo.getId().equals(creator.getId())) {
			throw new InvoiceReceiveException(InvoiceReceiveException.SUBMIT_CHECK, new Object[] { info.getNumber() });
		}
	}

	/**
	 * 退回发票确认操作
	 * 
	 */
	@Override
	protected void _returnConfirm(Context ctx, IObjectPK pk) throws BOSException, EASBizException {
		InvoiceReceiveInfo returnInfo = InvoiceReceiveFactory.getLocalInstance(ctx).getInvoiceReceiveInfo(pk);
		try {
			IMFacadeFactory.getLocalInstance(ctx).checkFunctionPermission(returnInfo.getCompany().getId().toString(),
					"im_invoiceReceive_returnConfirm");
		} catch (Exception e) {
			throw new IMException(IMException.ERRORMSG, new Object[] { returnInfo.getNumber() + ":" + e.getMessage() });

		}

		// A return can be confirmed only once it is audited, and only for RETURN bills.
		if (!(returnInfo.getServiceType() == InvoiceReceiveEunm.RETURN && returnInfo.getStatus() == InvoiceReceiveStatusEnum.AUDITED)) {
			throw new InvoiceReceiveException(InvoiceReceiveException.RETURN_CONFIRM, new Object[] { returnInfo.getNumber() });
		}
		IObjectPK receivePK = new ObjectUuidPK(returnInfo.getSourceBillId());
		InvoiceReceiveInfo receiveInfo = InvoiceReceiveFactory.getLocalInstance(ctx).getInvoiceReceiveInfo(receivePK);

		// The quantity is checked again at confirm time because the source's realReceiveQty may
		// have dropped since this return was saved.
		if (returnInfo.getReturnQty() > receiveInfo.getRealReceiveQty()) {
			throw new InvoiceReceiveException(InvoiceReceiveException.RETURN_CHECK, new Object[] { returnInfo.getNumber() });
		}

		// 发票确认人同源单分配人校验
		UserInfo userInfo = ContextUtil.getCurrentUserInfo(ctx);
		UserInfo allocator = receiveInfo.getAllocator();
		// The confirmer must be the user who allocated the source receive bill, not the creator of
		// the return; null on either side skips the check.
		if (userInfo != null && allocator != null && !userInfo.getId().equals(allocator.getId())) {
			throw new InvoiceReceiveException(InvoiceReceiveException.RETURN_CONFIRM_CHECK, new Object[] { returnInfo.getNumber() });
		}
		returnInfo.setStatus(InvoiceReceiveStatusEnum.CONFIRMED);
		returnInfo.setConfirmUser(ContextUtil.getCurrentUserInfo(ctx));
		returnInfo.setConfirmTime(new Timestamp(System.currentTimeMillis()));
		// The return bill is written first, then the source bill's counters. Example: source
		// realReceiveQty 10, returnQty 0, and a return of 4 leave the source at 6 and 4 with
		// isReturn set to true.
		InvoiceReceiveFactory.getLocalInstance(ctx).update(pk, returnInfo);

		receiveInfo.setReturnQty(receiveInfo.getReturnQty() + returnInfo.getReturnQty());
		receiveInfo.setRealReceiveQty(receiveInfo.getRealReceiveQty() - returnInfo.getReturnQty());
		receiveInfo.setIsReturn(true);
		InvoiceReceiveFactory.getLocalInstance(ctx).update(receivePK, receiveInfo);
	}

	/**
	 * 领取发票确认操作
	 * 
	 */
	@Override
	protected void _receiveConfirm(Context ctx, IObjectPK pk) throws BOSException, EASBizException {
		InvoiceReceiveInfo info = InvoiceReceiveFactory.getLocalInstance(ctx).getInvoiceReceiveInfo(pk);
		try {
			IMFacadeFactory.getLocalInstance(ctx).checkFunctionPermission(info.getCompany().getId().toString(),
					"im_invoiceReceive_receiveConfirm");
		} catch (Exception e) {
			throw new IMException(IMException.ERRORMSG, new Object[] { info.getNumber() + ":" + e.getMessage() });
		}

		// 状态及发票人与创建人一致校验
		if (!(info.getServiceType() == InvoiceReceiveEunm.RECEIVE && info.getStatus() == InvoiceReceiveStatusEnum.ALLOCATED)) {
			throw new InvoiceReceiveException(InvoiceReceiveException.RECEIVE_CONFIRM, new Object[] { info.getNumber() });
		}

		UserInfo userInfo = ContextUtil.getCurrentUserInfo(ctx);
		UserInfo creator = info.getCreator();
		if (userInfo != null && creator != null && !userInfo.getId().equals(creator.getId())) {
			throw new InvoiceReceiveException(InvoiceReceiveException.RECEIVE_CONFIRM_CHECK, new Object[] { info.getNumber() });
		}
		info.setStatus(InvoiceReceiveStatusEnum.CONFIRMED);
		info.setConfirmUser(ContextUtil.getCurrentUserInfo(ctx));
		info.setConfirmTime(new Timestamp(System.currentTimeMillis()));
		// realReceiveQty starts equal to receiveQty here; later return confirmations subtract from
		// this value.
		info.setRealReceiveQty(info.getReceiveQty());
		InvoiceReceiveFactory.getLocalInstance(ctx).update(pk, info);
	}

	/**
	 * 领取及退回发票审核操作
	 * 
	 */
	@Override
	protected void _audit(Context ctx, IObjectPK pk) throws BOSException, EASBizException {
		InvoiceReceiveInfo info = InvoiceReceiveFactory.getLocalInstance(ctx).getInvoiceReceiveInfo(pk);
		try {
			IMFacadeFactory.getLocalInstance(ctx).checkFunctionPermission(info.getCompany().getId().toString(),
					"im_invoiceReceive_audit");
		} catch (Exception e) {
			throw new IMException(IMException.ERRORMSG, new Object[] { info.getNumber() + ":" + e.getMessage() });

		}

		// Audit moves SUBMIT to AUDITED and records who audited and when; any other starting
		// status is rejected.
		if (info.getStatus() != InvoiceReceiveStatusEnum.SUBMIT) {
			throw new InvoiceReceiveException(InvoiceReceiveException.AUDIT_CHECK, new Object[] { info.getNumber() });
		}
		info.setAuditor(ContextUtil.getCurrentUserInfo(ctx));
		info.setAuditTime(new Timestamp(System.currentTimeMillis()));
		info.setStatus(InvoiceReceiveStatusEnum.AUDITED);
		InvoiceReceiveFactory.getLocalInstance(ctx).update(pk, info);
	}

	/**
	 * 领取及退回发票反审核操作
	 * 
	 */
	@Override
	protected void _unAudit(Context ctx, IObjectPK pk) throws BOSException, EASBizException {
		InvoiceReceiveInfo info = InvoiceReceiveFactory.getLocalInstance(ctx).getInvoiceReceiveInfo(pk);
		try {
			IMFacadeFactory.getLocalInstance(ctx).checkFunctionPermission(info.getCompany().getId().toString(),
					"im_invoiceReceive_unAudit");
		} catch (Exception e) {
			throw new IMException(IMException.ERRORMSG, new Object[] { info.getNumber() + ":" + e.getMessage() });
		}
		// Unaudit goes from AUDITED straight back to SAVE, not SUBMIT, and clears the auditor
		// fields, so the bill must be submitted again before the next audit.
		if (info.getStatus() != InvoiceReceiveStatusEnum.AUDITED) {
			throw new InvoiceReceiveException(InvoiceReceiveException.UNAUDIT_CHECK, new Object[] { info.getNumber() });
		}
		info.setAuditor(null);
		info.setAuditTime(null);
		info.setStatus(InvoiceReceiveStatusEnum.SAVE);
		InvoiceReceiveFactory.getLocalInstance(ctx).update(pk, info);
	}

	/**
	 * Counts the bills whose source bill id equals id and returns that count plus one as a string.
	 * Example: two existing returns give "3". The result is not zero-padded like the "001"
	 * default.
	 */
	@Override
	protected String _getReturnTime(Context ctx, String id) throws BOSException {
		StringBuffer sql = new StringBuffer();
		sql.append(" SELECT count(FID) count");
		sql.append(" from T_IM_InvoiceReceive ");
		sql.append(" where FSOURCEBILLID=?");

		// 执行并获取结果
		IRowSet rs = DbUtil.executeQuery(ctx, sql.toString(), new Object[] { id });
		String returnTime = "001";
		try {
			while (rs.next()) {
				returnTime = rs.getInt("count") + 1 + "";
			}
		} catch (SQLException e) {
			logger.error(e.getMessage(), e);
			throw new BOSException(e);
		}
		return returnTime;
	}

	/**
	 * 领取或退回发票的删除前校验操作
	 * 
	 */
	@Override
	protected void _delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException {
		// The bill is loaded with getSelector so that company is filled in for the permission
		// check.
		InvoiceReceiveInfo info = InvoiceReceiveFactory.getLocalInstance(ctx).getInvoiceReceiveInfo(pk, getSelector());
		try {
			IMFacadeFactory.getLocalInstance(ctx).checkFunctionPermission(info.getCompany().getId().toString(),
					"im_invoiceReceive_delete");
		} catch (Exception e) {
			throw new IMException(IMException.ERRORMSG, new Object[] { info.getNumber() + ":" + e.getMessage() });
		}
		// Only bills that are still SAVE or SUBMIT can be deleted; once audited or later they must
		// stay.
		if (info.getStatus() != InvoiceReceiveStatusEnum.SAVE && info.getStatus() != InvoiceReceiveStatusEnum.SUBMIT) {
			throw new InvoiceReceiveException(InvoiceReceiveException.DELETE_CHECK, new Object[] { info.getNumber() });
		}
		super._delete(ctx, pk);
	}

	/**
	 * Looks for any other row with the same FNUMBER, excluding the bill's own FID so that
	 * re-saving an existing bill does not collide with itself.
	 */
	private void checkNumberUnique(Context ctx, InvoiceReceiveInfo info) throws BOSException, EASBizException {
		// 组装SQL条件:同一个编码被使用时给出提示
		StringBuffer sql = new StringBuffer();
		sql.append(" SELECT * ");
		sql.append(" from T_IM_InvoiceReceive ");
		sql.append(" where FNUMBER=?");
		sql.append(" and FID!=?");

		// 执行并获取结果
		IRowSet rs = DbUtil.executeQuery(ctx, sql.toString(), new Object[] { info.getNumber(), info.getId().toString() });
		try {
			if (rs.next()) {
				throw new InvoiceReceiveException(InvoiceReceiveException.UNIQUE_NUMBER_CHECK, new Object[] { info.getNumber() });
			}
		} catch (SQLException e) {
			logger.error(e.getMessage(), e);
			throw new BOSException(e);
		}
	}

	/**
	 * The first query requires the returned range to lie inside one entry of the source receive
	 * bill with the same invoice code. The second forbids overlap with entries on any other return
	 * bill. Example: source entry 100–199 and return 150–160 pass the first query; another return
	 * holding 155–170 fails the second.
	 */
	private void checkReturnNumberRepeat(Context ctx, InvoiceReceiveEntryInfo element, int num, String receiveId, String id)
			throws BOSException, EASBizException {
		String invoiceCode = element.getInvoiceCode();
		String firstNumber = element.getFirstNumber();
		String lastNumber = element.getLastNumber();

		// 判断退回票号是否在源领取单上领取
		StringBuffer sql = getCheckAddReturnSql(invoiceCode, firstNumber, lastNumber, receiveId);
		// 执行并获取结果
		IRowSet rs = DbUtil.executeQuery(ctx, sql.toString(), new Object[] { receiveId, invoiceCode, firstNumber, lastNumber });
		try {
			// No matching source entry means the returned numbers were never received on that
			// bill.
			if (!rs.next()) {
				throw new InvoiceReceiveException(InvoiceReceiveException.RETURN_INVOICE_CODE_CHECK, new Object[] { num, invoiceCode });
			}
		} catch (SQLException e) {
			logger.error(e.getMessage(), e);
			throw new BOSException(e);
		}

		// 退回校验：与其他的退回单据不能交叉
		StringBuffer receiveSql = getAcrossSql(InvoiceReceiveEunm.RETURN, invoiceCode, firstNumber, lastNumber, id);
		// 执行并获取结果
		IRowSet rs1 = DbUtil.executeQuery(ctx, receiveSql.toString(),
				new Object[] { invoiceCode, id, firstNumber, lastNumber, firstNumber, lastNumber });
		try {
			if (rs1.next()) {
				throw new InvoiceReceiveException(InvoiceReceiveException.INVOICE_CODE_CHECK, new Object[] { num, invoiceCode });
			}
		} catch (SQLException e) {
			logger.error(e.getMessage(), e);
			throw new BOSException(e);
		}
	}

	/**
	 * The parameters bind in the order id, code, first, last, giving entry.first <= first and
	 * entry.last >= last, that is, containment of the returned range.
	 */
	private StringBuffer getCheckAddReturnSql(String invoiceCode, String firstNumber, String lastNumber, String receiveId) {
		StringBuffer sql = new StringBuffer();
		sql.append(" SELECT 1");
		sql.append(" from T_IM_InvoiceReceiveEntry ie left join T_IM_InvoiceReceive ir on ie.FParentID=ir.FID");
		sql.append(" where ir.FID=?");
		sql.append(" and ie.FInvoiceCode=?");
		sql.append(" and (ie.FirstNumber<=?");
		sql.append(" and ie.FLastNumber>=?)");
		return sql;
	}

	/**
	 * A RECEIVE check looks only at service type '0' bills not yet marked returned; any other type
	 * checks service type '1' bills. The first OR branch matches any entry whose range overlaps
	 * [first, last]. Example: existing 100–199 against new 150–250 gives 199 >= 150 and 100 <=
	 * 250, so it matches.
	 */
	private StringBuffer getAcrossSql(InvoiceReceiveEunm serviceType, String invoiceCode, String firstNumber, String lastNumber, String id) {
		StringBuffer sql = new StringBuffer();
		sql.append(" SELECT 1");
		sql.append(" from T_IM_InvoiceReceiveEntry ie inner join T_IM_InvoiceReceive ir on ie.FParentID=ir.FID");
		if (serviceType == InvoiceReceiveEunm.RECEIVE) {
			sql.append(" where ir.FServiceType='0' and ir.FIsReturn=0");
		} else {
			sql.append(" where ir.FServiceType='1' ");
		}
		sql.append(" and ie.FInvoiceCode=?");
		// 只考虑不同单据之间重复
		sql.append(" and ir.FID!=?");
		sql.append(" and ((ie.FLastNumber>=?");
		sql.append(" and ie.FirstNumber<=?)");
		sql.append(" or (ie.FLastNumber>=?");
		sql.append(" and ie.FLastNumber<=?))");
		return sql;
	}

	/**
	 * Matches entries on other service type '0' bills with status '4' whose range lies inside
	 * [first, last], with the same invoice code.
	 */
	private StringBuffer getCheckAddReceiveByReturnSql(String invoiceCode, String firstNumber, String lastNumber, String id) {
		StringBuffer sql = new StringBuffer();
		sql.append(" SELECT *");
		sql.append(" from T_IM_InvoiceReceiveEntry ie inner join T_IM_InvoiceReceive ir on ie.FParentID=ir.FID");
		sql.append(" where ir.FServiceType='0' and ir.FStatus='4' and ir.FID!=?");
		sql.append(" and ie.FInvoiceCode=?");
		sql.append(" and (ie.FirstNumber>=?");
		sql.append(" and ie.FLastNumber<=?)");
		return sql;
	}

	/**
	 * 处理领取单重复校验：号段已在其他领取单上领取时直接通过
	 * 
	 * @param ctx
	 * @param element
	 * @param entryRow
	 * @param id
	 * @throws BOSException
	 * @throws EASBizException
	 */
	private void checkReceiveNumberRepeat(Context ctx, InvoiceReceiveEntryInfo element, int entryRow, String id)
			throws BOSException, EASBizException {
		String invoiceCode = element.getInvoiceCode();
		String firstNumber = element.getFirstNumber();
		String lastNumber = element.getLastNumber();

		// 判断号段是否已在其他领取单上领取
		StringBuffer checkAddReceiveByReturnSql = getCheckAddReceiveByReturnSql(invoiceCode, firstNumber, lastNumber, id);

		// 执行并获取结果
		IRowSet rs = DbUtil.executeQuery(ctx, checkAddReceiveByReturnSql.toString(),
				new Object[] { id, invoiceCode, firstNumber, lastNumber });
		try {
			// When such an entry exists the overlap check is skipped entirely and the entry
			// passes.
			if (rs.next()) {
				return;
			}
		} catch (SQLException e) {
			logger.error(e.getMessage(), e);
			throw new BOSException(e);
		}

		// 领取校验：与其他未退回的领取单据不能交叉
		StringBuffer receiveSql = getAcrossSql(InvoiceReceiveEunm.RECEIVE, invoiceCode, firstNumber, lastNumber, id);
		// 执行并获取结果
		rs = DbUtil.executeQuery(ctx, receiveSql.toString(),
				new Object[] { invoiceCode, id, firstNumber, lastNumber, firstNumber, lastNumber });
		try {
			if (rs.next()) {
				throw new InvoiceReceiveException(InvoiceReceiveException.INVOICE_CODE_CHECK, new Object[] { entryRow, invoiceCode });
			}
		} catch (SQLException e) {
			logger.error(e.getMessage(), e);
			throw new BOSException(e);
		}

	}

	@Override
	protected void _submitSave(Context ctx, IObjectPK pk) throws BOSException, EASBizException {
		InvoiceReceiveInfo info = InvoiceReceiveFactory.getLocalInstance(ctx).getInvoiceReceiveInfo(pk);
		// Reloads the stored bill and runs it through _submit, so every submit check applies to
		// the persisted data rather than to client input.
		_submit(ctx, info);
	}

	@Override
	protected void _receiveAllocate(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException {

		InvoiceReceiveInfo info = (InvoiceReceiveInfo) model;
		// Status, allocator and time are set on the passed model before the range checks. A
		// failing entry throws before _update, so nothing is written by this call.
		info.setStatus(InvoiceReceiveStatusEnum.ALLOCATED);
		info.setAllocator(ContextUtil.getCurrentUserInfo(ctx));
		info.setAllocateTime(new Timestamp(System.currentTimeMillis()));
		InvoiceReceiveEntryCollection entrys = info.getEntry();
		int entryRow = 0;
		for (Iterator iter = entrys.iterator(); iter.hasNext();) {
			// entryRow is 1-based and is used only to name the failing row in the exception.
			entryRow++;
			InvoiceReceiveEntryInfo element = (InvoiceReceiveEntryInfo) iter.next();

			checkReceiveNumberRepeat(ctx, element, entryRow, info.getId().toString());
		}
		_update(ctx, pk, info);

	}

	/**
	 * Selects all own fields plus the taxPlate, allocator, confirmUser and company objects;
	 * _delete depends on company being loaded.
	 */
	public SelectorItemCollection getSelector() {
		SelectorItemCollection sic = new SelectorItemCollection();
		sic.add(new SelectorItemInfo("*"));
		sic.add(new SelectorItemInfo("taxPlate.*"));
		sic.add(new SelectorItemInfo("allocator.*"));
		sic.add(new SelectorItemInfo("confirmUser.*"));
		sic.add(new SelectorItemInfo("company.*"));
		return sic;
	}
}
