/*
 * Runs a one-time migration of person data into employee organization relation tables, and can
 * undo it. _runUpGrade first checks the environment. It then migrates persons who have position
 * member rows, then those who do not. It rebuilds post experience history from the new relation
 * rows and finally sets every person effective date to HRUtil.EARLIEST_EFFDT. Progress is written
 * at fixed points to the UpGradeResult instance for the context. _recoverUpGrade empties the
 * tables the run fills, which lets the duplicate-run check pass again.
 */
package com.dornemex.shr.easupgrade.emp.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.hr.base.EmpExpHisUpgradeFacadeFactory;
import com.dornemex.eas.hr.base.util.HRUtil;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.shr.easupgrade.emp.UpGradeSHRExcepion;
import com.dornemex.shr.easupgrade.emp.util.Person;
import com.dornemex.shr.easupgrade.emp.util.UpGradePersonInPosSQLTool;
import com.dornemex.shr.easupgrade.emp.util.UpGradePersonNotInPosSQLTool;
import com.dornemex.shr.easupgrade.emp.util.UpGradePersonTool;
import com.dornemex.shr.easupgrade.emp.util.UpGradeResult;

import java.sql.SQLException;
import java.util.Map;

import org.apache.log4j.Logger;

public class UpGradePersonControllerBean extends AbstractUpGradePersonControllerBean {

	private static Logger logger = Logger
			.getLogger("com.dornemex.shr.easupgrade.emp.app.UpGradePersonControllerBean");

	// 校验升级环境
	private void validateEnvironment(Context ctx) throws UpGradeSHRExcepion, BOSException {
		// Three gates: old HR initialization must be finished, at least one admin org must be
		// flagged for s-HR, and T_HR_EmpOrgRelation must be empty; the migration inserts into that
		// table, so any row there counts as an earlier run.
		String selectHRInitSQL = "select * from T_HR_HRInit where FHRORGUNITID is not null and FISFINISH=1";
		String selectSHRStartOrg = "select top 1 * from T_ORG_ADMIN WHERE FISSTARTSHR = 1";
		String selectSHRPersonExist = "select top 1 * from T_HR_EmpOrgRelation";

		IRowSet rs = null;
		try {
			rs = DbUtil.executeQuery(ctx, selectHRInitSQL);
			if (rs == null || !rs.next()) {
				// 未初始化老HR
				throw new UpGradeSHRExcepion(UpGradeSHRExcepion.NO_EASHR);
			}
			rs = DbUtil.executeQuery(ctx, selectSHRStartOrg);
			if (rs == null || !rs.next()) {
				// 未初始化s-HR,没有启用s-HR的任职组织
				throw new UpGradeSHRExcepion(UpGradeSHRExcepion.NOT_INIT_SHR);
			}
			rs = DbUtil.executeQuery(ctx, selectSHRPersonExist);
			// Unlike the two checks above, this error fires when a row is found.
			if (rs != null && rs.next()) {
				// 已经执行过升级程序的，不允许再运行升级
				throw new UpGradeSHRExcepion(UpGradeSHRExcepion.DUPLICATE_UPGRADE);
			}
		} catch (BOSException e) {
			e.printStackTrace();
			// BOSException is rethrown unchanged, while SQLException is wrapped into a
			// BOSException with a fixed message.
			throw e;
		} catch (SQLException e) {
			e.printStackTrace();
			// 校验升级环境失败
			throw new BOSException("校验升级环境失败");
		}
		
		//判断并创建字段WorkExpCurID
		UpGradePersonTool.addPersonWorkExpCurIdColumn(ctx);
	}

	// 升级在职员工
	private void upGradePersonInPosition(Context ctx) throws BOSException {
		// Appended right after the WHERE clause of getPersonQuerySQL, so only persons joined to at
		// least one position member row are kept.
		String condition = "AND PM.FID IS NOT NULL";
		String selectPersonInPositionSQL = UpGradePersonInPosSQLTool.getPersonQuerySQL(condition);
		IRowSet rs = null;
		Map<String, Person> personMap = null;

		try {
			rs = DbUtil.executeQuery(ctx, selectPersonInPositionSQL);
			// Rows are folded into one Person per person ID, each carrying all its position
			// members.
			personMap = UpGradePersonInPosSQLTool.translateRSToPersonInfo(ctx, rs);
			logger.error("personMap.size()" + personMap.size());
			UpGradePersonInPosSQLTool.runUpGradePersonInPositionDataLegal(ctx, personMap);
		} catch (SQLException e) {
			e.printStackTrace();
			// 查询在职员工失败
			throw new BOSException("查询在职员工失败");
		}
	}

	// 升级不在职员工
	private void upGradePersonNotInPosition(Context ctx) throws BOSException {
		String selectPersonNotInPositionSQL = UpGradePersonNotInPosSQLTool.getPersonNotInPositionQuerySQL(null);
		IRowSet rs = null;
		Map<String, Person> personMap = null;

		try {
			rs = DbUtil.executeQuery(ctx, selectPersonNotInPositionSQL);
			personMap = UpGradePersonNotInPosSQLTool.translateRSToPersonNotInPosition(ctx, rs);
			UpGradePersonNotInPosSQLTool.runUpGradePersonNotInPositionDataLegal(ctx, personMap);
		} catch (SQLException e) {
			e.printStackTrace();
			// 查询不在职人员失败
			throw new BOSException("查询不在职人员失败");
		}
	}

	@Override
	protected void _runUpGrade(Context ctx) throws BOSException, UpGradeSHRExcepion {
		UpGradeResult result = UpGradeResult.getInstance(ctx);
		// Progress marks are set between stages; 100 is reached only when no stage throws.
		result.setPer0();
		// 校验升级环境
		validateEnvironment(ctx);
		result.setPer5();
		// 升级在职员工
		upGradePersonInPosition(ctx);
		result.setPerFinishedPersonInPos();
		// 升级不在职员工
		upGradePersonNotInPosition(ctx);

		// 重算经验
		upGradeEmpPostExperienceHis(ctx);
		// 将人员及人员历史的生效日期统一为最早生效日期
		upGradePersonAndHisEffdt(ctx);
		result.setPer100();
	}

	private void upGradePersonAndHisEffdt(Context ctx) throws BOSException {
		// No WHERE clause: every person and person history row gets the same date, replacing the
		// per-person earliest begin date written during the in-position batches.
		String SQL = "update t_bd_person" + " set feffdt = {ts'" + HRUtil.EARLIEST_EFFDT + "'}";
		DbUtil.execute(ctx, SQL);
		SQL = "update t_bd_personhis" + " set feffdt = {ts'" + HRUtil.EARLIEST_EFFDT + "'}";
		DbUtil.execute(ctx, SQL);
	}

	private void upGradeEmpPostExperienceHis(Context ctx) throws BOSException {
		String historySQL = "";
		// 清除经验
		historySQL = "delete from T_HR_EmpPostExperienceHis";
		// Experience is rebuilt from scratch: the table is emptied, then one row is copied for
		// each relation with fisinner=1, each getting a new ID from the database function
		// newbosid.
		DbUtil.execute(ctx, historySQL);
		historySQL = "insert into T_HR_EmpPostExperienceHis " + "(FAdminOrgID,FEffdt,FLeffdt,FAssignType,FID,FPersonID,FPositionID)"
				+ " select fadminorgid,feffdt,fleffdt,fassigntype,newbosid('F8D314CB'),fpersonid,fpositionid"
				+ " from T_HR_EmpOrgRelation where  fisinner=1;";
		// 重算人员经验
		DbUtil.execute(ctx, historySQL);
		try {
			// A failure of the remote recalculation is only printed; the run still goes on to the
			// effective date update.
			EmpExpHisUpgradeFacadeFactory.getRemoteInstance().upgradeAllForMan();
		} catch (EASBizException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void _recoverUpGrade(Context ctx, IObjectValue params) throws BOSException {
		// Deletes every row of the six tables the run fills, T_HR_EmpOrgRelation included; the
		// effective date update and UpGradePersonTool.addPersonWorkExpCurIdColumn are not undone.
		StringBuffer sql = new StringBuffer();
		sql = new StringBuffer();
		sql.append("delete from T_HR_UpGradePerson");
		DbUtil.execute(ctx, sql.toString());
		sql = new StringBuffer();
		sql.append("delete from t_hr_empLaborRelation ");
		DbUtil.execute(ctx, sql.toString());
		sql = new StringBuffer();
		sql.append("delete from t_hr_empLaborRelationHis ");
		DbUtil.execute(ctx, sql.toString());
		sql = new StringBuffer();
		sql.append("delete from t_hr_emporgrelation");
		DbUtil.execute(ctx, sql.toString());
		sql = new StringBuffer();
		sql.append("delete from t_hr_empFlowInOut");
		DbUtil.execute(ctx, sql.toString());
		sql = new StringBuffer();
		sql.append("delete from T_HR_EmpPostExperienceHis");
		DbUtil.execute(ctx, sql.toString());
	}

}
