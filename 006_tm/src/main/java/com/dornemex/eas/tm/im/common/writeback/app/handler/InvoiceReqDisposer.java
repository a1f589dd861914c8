/*
 * Runs the invoice-request write-back for one destination bill as a fixed series of SQL steps over
 * a temporary table. doDispose creates the temp table and fills it with source entries for the
 * destination id, and stops if it is empty. Otherwise it locks those source entries, updates
 * invoice-request data into the temp table and updates the source bill. It then runs the optional
 * BOT-relation cancel, the flag update, the cascade and doOther hooks, and for forward actions a
 * final check. SQL text comes from InvoiceReqSQLHelper, built from the source tables that
 * subclasses supply and the values that init and getBizDirection produce, and the temp table is
 * released in a finally block.
 */
package com.dornemex.eas.tm.im.common.writeback.app.handler;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.backport.Arrays;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.common.writeback.WriteBackDefInfo;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.LowTimer;

import java.sql.PreparedStatement;
import java.sql.SQLException;

import org.apache.log4j.Logger;

/**
 * <p>Title: InvoiceReqDisposer.java</p>
 *
 * <p>Description: 开票申请反写基类</p>
 */
public abstract class InvoiceReqDisposer extends TempTableDisposer {
	/**
	 * Shared by every subclass, so log lines carry getClass().getName() to tell the concrete
	 * disposer apart.
	 */
	private static Logger logger =
			Logger.getLogger(InvoiceReqDisposer.class);

	/**
	 * 开票申请反写定义
	 */
	private WriteBackDefInfo writeBackDefInfo = null;
	/**
	 * 源单业务类型
	 */
	private String srcBosType = null;
	/**
	 * 开票反写类型，默认为1
	 */
	private int disposeType = 1;

	/**
	 * Defaults to dispose type 1, the only type for which init reads the write-back definition
	 * from the context.
	 */
	public InvoiceReqDisposer() {
		this(1);
	}

	public InvoiceReqDisposer(int disposeType) {
		this.disposeType = disposeType;
	}

	/**
	 * init must run before the SQL steps because it fills writeBackDefInfo and srcBosType, which
	 * the BOT and flag SQL builders read. timer is reset after each step so each log shows that
	 * step alone, while totalTimer spans the whole call.
	 */
	@Override
	protected void doDispose(Context ctx, String action, String destId)
			throws EASBizException, BOSException, SQLException {
		LowTimer totalTimer = new LowTimer();
		LowTimer timer = new LowTimer();
		logger.debug("【" + getClass().getName() + "】开始：");
		init(ctx, action, destId);
		String tablename = null;
		// Computed before the try block, so an illegal action throws before any temp table exists
		// and the finally block is not entered.
		int bizDirection = this.getBizDirection(action);
		try {
			/**
			 * 1、创建临时表
			 * 2、插入必要的数据
			 * 3、过滤出符合条件的数据
			 * 4、锁单
			 * 5、更新开票申请到临时表
			 * 6、更新源单
			 * 7、关联反写（可选）
			 * 8、执行必要的其他操作
			 * 9、检验合法性
			 */
			tablename = this.createTempTable(ctx, destId);
			logger.debug("【创建临时表 】花费:" + timer.msValue());
			timer.reset();
			this.insertInitData(tablename, destId);
			logger.debug("【插入初始化数据 】花费:" + timer.msValue());
			timer.reset();
			// Returning here still runs the finally block, so the empty temp table is released.
			if (!this.verify(ctx, tablename)) {
				return;// 没有符合条件的源单数据
			}
			// The lock comes before any update so that concurrent write-backs touching the same
			// source entries wait on each other instead of interleaving their changes.
			this.lockBill(tablename, destId);
			logger.debug("【锁单】花费:" + timer.msValue());
			timer.reset();
			this.updateInvoiceReq(ctx, destId, tablename, bizDirection);
			logger.debug("【更新开票申请到临时表】花费:" + timer.msValue());
			timer.reset();
			this.updateSrcBill(bizDirection, tablename);
			logger.debug("【更新源单】花费:" + timer.msValue());
			timer.reset();
			if (isNeedCancelBOTRelation(action)) {
				this.cancelBOTRelation(destId, tablename);
				logger.debug("【作废BOT关系】花费:" + timer.msValue());
				timer.reset();
			}
			if (isNeedUpdateIsMakeInvoiceReq()) {
				this.updateIsMakeInvoiceReq(ctx, action, destId, tablename, bizDirection);
				logger.debug("【更新是否已开票申请标识】花费:" + timer.msValue());
				timer.reset();
			}
			this.cascadeDispose(ctx, action, destId);
			logger.debug("【关联反写】花费:" + timer.msValue());
			timer.reset();
			/**
			 * 扩展点
			 */
			doOther(ctx, action, destId, tablename, bizDirection);
			logger.debug("【执行其他操作】花费:" + timer.msValue());
			timer.reset();
			// Reverse (1) and restore (-1) actions skip the final check; only forward actions (0)
			// are verified.
			if (bizDirection == 0) {
				// 仅正向反写时检验合法性
				this.verify(ctx, destId, tablename);
				logger.debug("【检验合法性】花费:" + timer.msValue());
				timer.reset();
			}
		} finally {
			// tablename stays null when createTempTable failed, so nothing is released. Release
			// errors are only logged, so they never replace an exception already thrown by the
			// steps above.
			if (tablename != null) {
				try {
					this.releaseTable(ctx, tablename);
				} catch (Exception e) {
					logger.error(e.getMessage(), e);
				}
			}
			logger.debug(
					"【" + getClass().getName() + "】 结束，总耗时:"
							+ (totalTimer.msValue()));
		}
	}

	/**
	 * 按差异更新源单
	 *
	 * @param bizDirection
	 * @param tablename
	 * @throws SQLException
	 */
	protected void doSrcBillDiffer(int bizDirection, String tablename)
			throws SQLException {
		// Runs each statement from the helper in array order; each gets its own key, such as
		// doSrcBillDiffer0 and doSrcBillDiffer1, so the prepared statements stay distinct.
		String[] sqls =
				InvoiceReqSQLHelper.getUpdateSrcBillDifferSQL(bizDirection,
						tablename, this.getSrcTable(), this.getSrcEntryTable());
		String sql = null;
		int size = sqls.length;
		for (int i = 0; i < size; i++) {
			sql = sqls[i];
			PreparedStatement ps =
					this.createPreparedStatement("doSrcBillDiffer" + i, sql);
			this.executeUpdate(ps, null);
		}
	}

	/**
	 * 源单表-必须给定
	 *
	 * @return
	 */
	protected String getSrcTable() {
		// Returns null here, and every SQL builder in this class passes this value to
		// InvoiceReqSQLHelper, so a concrete subclass has to override it.
		return null;
	}

	/**
	 * 源单分录表-必须给定
	 *
	 * @return
	 */
	protected String getSrcEntryTable() {
		// Like getSrcTable, this returns null unless a subclass overrides it, and lockBill, the
		// init insert and the source-bill updates all build SQL from it.
		return null;
	}

	/**
	 * 源单类型
	 *
	 * @return
	 */
	protected String getSrcBosType() {
		return srcBosType;
	}

	/**
	 * 是否需要更新isMakeInvoiceReq
	 *
	 * @return false
	 */
	protected boolean isNeedUpdateIsMakeInvoiceReq() {
		// Returning false skips updateIsMakeInvoiceReq in doDispose; a subclass returns true to
		// turn that step on.
		return false;
	}

	/**
	 * 是否需要取消BOT关系<br>
	 * 目标单据类型为AC368D2D且动作为作废或删除时需要
	 *
	 * @return true/false
	 */
	protected boolean isNeedCancelBOTRelation(String action) {
		// Both conditions must hold: the destination bos type from the definition must equal that
		// fixed string, and the action must be cancel or delete. With no definition loaded, the
		// result is false.
		if (writeBackDefInfo != null)
			if (("AC368D2D"
					.equals(writeBackDefInfo.getDestBillBosType()))
					&& (("cancel".equals(action)) || ("delete".equals(action)))) {
				return true;
			}
		return false;
	}

	/**
	 * 初始化数据
	 *
	 * @param ctx
	 * @param action
	 * @param destId
	 * @throws BOSException
	 * @throws EASBizException
	 */
	protected void init(Context ctx, String action, String destId)
			throws BOSException, EASBizException {
		// Only dispose type 1 loads the definition from the context key CTX_WRITEBACKDEFINFO and
		// takes srcBosType from it; other types keep whatever was set through the setters.
		if (this.getDisposeType() == 1) {
			writeBackDefInfo =
					(WriteBackDefInfo) ctx.get("CTX_WRITEBACKDEFINFO");
			srcBosType = writeBackDefInfo.getSrcBillBosType();
		}
	}

	/**
	 * 业务方向
	 *
	 * @param action
	 * @return 0正向、1退单、-1恢复
	 * @throws EASBizException
	 * @throws BOSException
	 */
	protected int getBizDirection(String action) throws EASBizException,
			BOSException {
		// The three lists do not overlap, so each action maps to one value: "audit" gives 0,
		// "unaudit" gives 1, "restore" gives -1, and an unlisted action such as "view" throws
		// BOSException.
		int bizDirection = 0;
		String[] forward = {"addnew", "save", "submit", "audit"};
		String[] reverse = {"delete", "unaudit", "cancel"};
		String[] restore = {"restore"};
		if (Arrays.asList(forward).indexOf(action) > -1) {
			bizDirection = 0;
		} else if (Arrays.asList(reverse).indexOf(action) > -1) {
			bizDirection = 1;
		} else if (Arrays.asList(restore).indexOf(action) > -1) {
			bizDirection = -1;
		} else {
			throw new BOSException("action is illegal");
		}
		return bizDirection;
	}

	/**
	 * 创建临时表
	 *
	 * @param ctx
	 * @param destID
	 * @return
	 * @throws EASBizException
	 * @throws BOSException
	 * @throws SQLException
	 */
	protected String createTempTable(Context ctx, String destID)
			throws EASBizException, BOSException, SQLException {
		// The name is requested with InvoiceReqDisposer's own class name rather than getClass(),
		// so every subclass passes the same key to getTableName.
		String tablename =
				this.getTableName(ctx, InvoiceReqDisposer.class.getName());
		String createSQL = this.getCreateTempTableSQL(tablename);
		this.createTable(ctx, createSQL);
		return tablename;
	}

	/**
	 * 是否有符合条件的源单数据
	 *
	 * @param ctx
	 * @param tablename
	 * @return
	 * @throws BOSException
	 * @throws SQLException
	 */
	protected boolean verify(Context ctx, String tablename)
			throws BOSException, SQLException {
		// Only tests whether the temp table holds at least one row; it reads no column values.
		boolean success = false;
		StringBuffer selectSql = new StringBuffer();
		selectSql.append("select 1 from ").append(tablename);

		IRowSet rs =
				DbUtil.executeQuery(ctx, selectSql.toString());
		if (rs.next()) {
			success = true;
		}
		return success;
	}

	/**
	 * 创建临时表的SQL
	 *
	 * @param tablename
	 *            临时表名称
	 * @return
	 */
	protected String getCreateTempTableSQL(String tablename) {
		return InvoiceReqSQLHelper.getCreateTempTableSQL(tablename);
	}

	/**
	 * 插入初始化数据
	 *
	 * @param tableName
	 *            临时表名称
	 * @param destId
	 */
	protected void insertInitData(String tableName, String destId)
			throws SQLException {
		// Fills the temp table with the rows chosen by getInitSelectSQL; later steps work only on
		// these rows.
		String sql = this.getInitSelectSQL(destId, tableName);
		PreparedStatement ps =
				this.createPreparedStatement("insertInitData", sql);
		this.executeUpdate(ps, null);
	}

	/**
	 * 插入初始化数据的SQL
	 *
	 * @param destId
	 * @param tableName
	 *            临时表名称
	 * @return
	 */
	protected String getInitSelectSQL(String destId, String tableName) {
		return InvoiceReqSQLHelper.getInitSelectSQL(destId, tableName,
						this.getSrcTable(), this.getSrcEntryTable());
	}

	/**
	 * 锁单
	 *
	 * @param tablename
	 * @param destId
	 */
	protected void lockBill(String tablename, String destId)
			throws SQLException {
		StringBuffer sql = new StringBuffer();
		// Setting FID to itself changes no data; the update exists to lock the source entry rows
		// whose ids appear in the temp table's FSourceBillEntryId column.
		sql.append("UPDATE " + this.getSrcEntryTable() + " set FID = FID where FID in(");
		sql.append("SELECT FSourceBillEntryId FROM ").append(tablename).append(")");
		PreparedStatement ps = this.createPreparedStatement("lockBill", sql.toString());
		this.executeUpdate(ps, null);
	}

	/**
	 * 更新开票申请
	 *
	 * @param ctx
	 * @param destId
	 * @param tablename
	 * @param bizDirection
	 * @throws BOSException
	 * @throws EASBizException
	 */
	protected void updateInvoiceReq(Context ctx, String destId,
			String tablename, int bizDirection) throws EASBizException,
			BOSException, SQLException {
		// By default this only delegates to updateInvoiceReq2Src; a subclass can override either
		// level.
		this.updateInvoiceReq2Src(ctx, destId, tablename, bizDirection);
	}

	/**
	 * 更新开票申请到源单
	 *
	 * @param ctx
	 * @param destID
	 * @param tableName
	 * @param bizDirection
	 * @throws SQLException
	 */
	protected void updateInvoiceReq2Src(Context ctx, String destID,
			String tableName, int bizDirection) throws SQLException {
		String sql = this.getUpdateInvoiceReq2SrcSQL(destID, tableName, bizDirection);
		PreparedStatement ps =
				this.createPreparedStatement("updateInvoiceReq2Src", sql);
		this.executeUpdate(ps, null);
	}

	/**
	 * 更新开票申请到源单的临时表SQL
	 *
	 * @param destID
	 * @param tableName
	 * @param bizDirection
	 *            0正向反写
	 */
	protected String getUpdateInvoiceReq2SrcSQL(String destID,
			String tableName, int bizDirection) {
		// The dispose type is passed along as well as the direction, so the generated SQL can
		// differ per invoice type.
		return InvoiceReqSQLHelper.getUpdateInvoiceReq2SrcSQL(destID,
						tableName, this.getSrcTable(), this.getSrcEntryTable(),
						bizDirection, this.getDisposeType());
	}

	/**
	 * 更新源单
	 *
	 * @param bizDirection
	 * @param tablename
	 * @throws SQLException
	 */
	protected void updateSrcBill(int bizDirection, String tablename)
			throws SQLException {
		// Runs after updateInvoiceReq, because the source-bill update works from values already
		// written into the temp table.
		String sql = this.getUpdateSrcBillSQL(bizDirection, tablename);
		PreparedStatement ps =
				this.createPreparedStatement("UPDATE_SRCBILL", sql);
		this.executeUpdate(ps, null);
	}

	/**
	 * 更新源单的SQL
	 *
	 * @param bizDirection
	 * @param tablename
	 */
	protected String getUpdateSrcBillSQL(int bizDirection, String tablename) {
		return InvoiceReqSQLHelper.getUpdateSrcBillSQL(bizDirection,
						tablename, this.getSrcTable(), this.getSrcEntryTable());
	}

	/**
	 * 完成关联反写</br>
	 * 扩展点，默认不做处理</br>
	 *
	 * @param ctx
	 * @param action
	 * @param destId
	 * @throws BOSException
	 * @throws EASBizException
	 */
	protected void cascadeDispose(Context ctx, String action, String destId)
			throws EASBizException, BOSException {
	}

	/**
	 * 此方法用于处理各个不同发票类型之间特殊逻辑</br>
	 * 由各具体类自行实现
	 *
	 * @throws SQLException
	 * @throws BOSException
	 * @throws EASBizException
	 */
	protected void doOther(Context ctx, String action, String destId,
			String tablename, int bizDirection) throws EASBizException,
			BOSException, SQLException {
	}

	/**
	 * 更新是否开票申请标识
	 *
	 * @param ctx
	 * @param action
	 * @param destId
	 * @param tablename
	 * @param bizDirection
	 * @throws SQLException
	 */
	protected void updateIsMakeInvoiceReq(Context ctx, String action,
			String destId, String tablename, int bizDirection)
			throws SQLException, BOSException {
		// Does nothing for restore (-1) or for dispose types other than 1, 4 and 5.
		if ((bizDirection == -1)
				|| (!((this.getDisposeType() == 1)
						|| (this.getDisposeType() == 4) || (this.getDisposeType() == 5))))
			return;
		int isMakeInvoiceReq = 0;
		// For a reverse action the flag stays 1 if the select still returns a row and becomes 0
		// otherwise. A forward action always sets 1.
		if (bizDirection == 1) {
			String selectSql =
					this.getSelectSrcInvoiceFlagSQL(destId, tablename,
							bizDirection);
			IRowSet rs =
					DbUtil.executeQuery(ctx, selectSql);
			if (rs.next()) {
				isMakeInvoiceReq = 1;
			}
		} else if (bizDirection == 0) {
			// 开票申请
			isMakeInvoiceReq = 1;
		}
		String updateSql =
				this.getUpdateSrcInvoiceFlagSQL(destId, tablename,
						isMakeInvoiceReq);
		PreparedStatement ps =
				this.createPreparedStatement("updateIsMakeInvoiceReq",
						updateSql);
		this.executeUpdate(ps, null);
	}

	/**
	 * 查询源单开票申请标识的SQL</br>
	 * 扩展点
	 *
	 * @param destId
	 * @param tablename
	 * @param bizDirection
	 * @return SQL
	 */
	protected String getSelectSrcInvoiceFlagSQL(String destId,
			String tablename, int bizDirection) {
		// Passes getSrcBosType(), which is null unless init ran with dispose type 1 or
		// setSrcBosType was called.
		return InvoiceReqSQLHelper.getSelectSrcInvoiceFlagSQL(destId,
				tablename, this.getSrcTable(), this.getSrcEntryTable(),
				getSrcBosType(), bizDirection);
	}

	/**
	 * 更新源单开票申请标识的SQL
	 *
	 * @param destId
	 * @param tablename
	 * @param isMakeInvoiceReq
	 * @return
	 */
	protected String getUpdateSrcInvoiceFlagSQL(String destId,
			String tablename, int isMakeInvoiceReq) {
		return InvoiceReqSQLHelper.getUpdateSrcInvoiceFlagSQL(destId,
				tablename, isMakeInvoiceReq, this.getSrcTable(),
				this.getSrcEntryTable());
	}

	/**
	 * 作废对应的对象关系
	 *
	 * @param destId
	 * @param tablename
	 */
	protected void cancelBOTRelation(String destId, String tablename)
			throws EASBizException, BOSException, SQLException {
		// Reached only when isNeedCancelBOTRelation is true, which happens for cancel or delete of
		// the matching destination type.
		String sql = this.getUpdateBOTRelatoinSQL(destId, tablename);
		PreparedStatement ps =
				this.createPreparedStatement("updateBOTRelation", sql);
		this.executeUpdate(ps, null);
	}

	/**
	 * 更新对象关系
	 *
	 * @param destId
	 * @param tablename
	 * @return
	 */
	protected String getUpdateBOTRelatoinSQL(String destId, String tablename) {
		return InvoiceReqSQLHelper.getUpdateBOTRelatoinSQL(destId, tablename,
				getSrcBosType());
	}

	/**
	 * 检验合法性
	 *
	 * @param ctx
	 * @param destId
	 * @param tablename
	 * @throws EASBizException
	 * @throws SQLException
	 */
	protected void verify(Context ctx, String destId, String tablename)
			throws EASBizException, SQLException {
		String sql = this.getVerifySQL(destId, tablename);
		PreparedStatement ps = this.createPreparedStatement("verify", sql);
		// The rows are handed to InvoiceReqSQLHelper.verifyWriteBack, whose outcome decides
		// whether the check passes.
		IRowSet rs = this.executeQuery(ps, null);
		InvoiceReqSQLHelper.verifyWriteBack(ctx, rs);
	}

	/**
	 * 检验合法性SQL
	 *
	 * @param destId
	 * @param tablename
	 * @return
	 */
	protected String getVerifySQL(String destId, String tablename) {
		return InvoiceReqSQLHelper.createWriteBackVerifySQL(destId, tablename,
				this.getSrcTable(), this.getSrcEntryTable());
	}

	/**
	 * 获取writeBackDefInfo属性
	 *
	 * @return
	 */
	public WriteBackDefInfo getWriteBackDefInfo() {
		return writeBackDefInfo;
	}

	/**
	 * 设置writeBackDefInfo属性
	 *
	 * @param writeBackDefInfo
	 */
	public void setWriteBackDefInfo(WriteBackDefInfo writeBackDefInfo) {
		// Setting this matters for dispose types other than 1, because init does not load the
		// definition for them.
		this.writeBackDefInfo = writeBackDefInfo;
	}

	/**
	 * 获取disposeType属性
	 *
	 * @return
	 */
	public int getDisposeType() {
		return disposeType;
	}

	/**
	 * 设置disposeType属性
	 *
	 * @param disposeType
	 */
	public void setDisposeType(int disposeType) {
		// Changing the type after construction affects init, updateIsMakeInvoiceReq and the
		// invoice-request SQL on the next doDispose.
		this.disposeType = disposeType;
	}


	/**
	 * 设置srcBosType属性
	 *
	 * @param srcBosType
	 */
	public void setSrcBosType(String srcBosType) {
		// With dispose type 1, init overwrites this value from the definition on each doDispose.
		this.srcBosType = srcBosType;
	}

}
