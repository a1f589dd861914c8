/*
 * Static SQL steps that move person employment data into the employee-position, labor-relation and
 * flow tables, all run through DbUtil against the database of the given Context. Most steps append
 * a ready-made parenthesised ID list string straight after an IN keyword, so callers must pass
 * text already in that form. Several inserts skip persons or rows already present in the target
 * table, so a step can be re-run without duplicating data. The column step must precede the
 * work-experience conversion, and the labor-relation step must precede the flow and snapshot steps
 * that copy its IDs and rows.
 */
package com.dornemex.shr.easupgrade.emp.util;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.hr.base.util.HRUtil;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.shr.easupgrade.emp.UpGradePersonInfo;

import java.sql.Date;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class UpGradePersonTool {

	public static final String SHR24_ACTION_ID = "P/OSDCPfQXqU0TB/LQoA6uZovtk=";

	public static final String SHR18_ACTION_ID = "DawAAAApaaPmaL7Z";

	public static final String SHR24_ACTIONTYPE_ID = "EsEKwrCMQ+6PnuELVFdjcJYRae4=";

	public static final String SHR18_ACITONTYPE_ID = "LmP5wPYYSQyaIXIpUynDHJYRae4=";

	public static int BATCH_SIZE = 500;

	/**
	 * 
	 * 描述：给T_HR_EMPORGRELATION添加PersonWorkExpCurId
	 * 参数：
	 * @param ctx
	 * @throws BOSException
	 */
	public static void addPersonWorkExpCurIdColumn(Context ctx) throws BOSException {
		// The IF NOT EXISTS check against KSQL_USERCOLUMNS makes the ALTER run only once;
		// upGradePersonWorkExpCurToEmpPos writes and filters on this column, so it must exist
		// first.
		String sql = "IF NOT EXISTS (SELECT 1 FROM KSQL_USERCOLUMNS WHERE KSQL_COL_TABNAME ='T_HR_EmpOrgRelation' AND KSQL_COL_NAME = 'PersonWorkExpCurId')";
		sql += " alter table T_HR_EmpOrgRelation add PersonWorkExpCurId varchar(44)";
		DbUtil.execute(ctx, sql);
	}
	
	/**
	 * 
	 * 描述：批量更新人员任职其他字段（是否编制内、是否已入编）
	 * 参数：
	 * @param ctx
	 * @throws BOSException
	 */
	protected static void batchUpdateEmpPosOtherFields(Context ctx) throws BOSException {
		// 1、初始化EmpOrgRela是否编制内和是否已入编字段
		String sql = "update T_HR_EmpOrgRelation set FIsIncount=1,FIsEnrolled=1 where fIsInner=1 and FAssignType=1";
		// Only inner rows with assign type 1 are set, and nothing else limits the update, so
		// re-running rewrites the same values.
		DbUtil.execute(ctx, sql);

		// 2、将为空的人员任职状态更新为10
		sql = "update t_Hr_Emporgrelation set FPositionStatus =10 where FPositionStatus  is null";
		// Rows that already have a status keep it; only null statuses become 10.
		DbUtil.execute(ctx, sql.toString());
	}

	/**
	 * 
	 * 描述：生成人员任职对应的劳动关系
	 * 参数：
	 * @param ctx
	 * @throws BOSException
	 */
	protected static void upGradeEmpPosLaborRelation(Context ctx, String validPersonIdsSetStr) throws BOSException {
		// A KSQL timestamp escape placed directly into the select list; by column order it fills
		// Flastupdatetime.
		String activateEndDate = "{ts'2199-12-31'}";

		// The WHERE conditions on empOrgRela drop persons with no matching row, so the left join
		// acts as an inner join; the person's employee type becomes the labor relation state, and
		// newbosid runs outside the DISTINCT subquery so each distinct row gets its own ID.
		StringBuffer sql = new StringBuffer();
		// 1、生成劳动关系
		sql.append("insert into T_HR_EmpLaborRelation")
				.append("(fid,")
				.append(" fpersonid,")
				.append(" Flaborrelationstateid,")
				.append(" FEFFDT,")
				.append(" FLEFFDT,")
				.append(" Flaborrelationtype,")
				.append(" Fcreatorid,")
				.append(" Fcreatetime,")
				.append(" Flastupdateuserid,")
				.append(" Flastupdatetime,")
				.append(" Fcontrolunitid")
				.append(" )")
				.append(" select newbosid('FCCE2F8F'),empPosLabor.* from (select distinct ")
				.append("person.fid,")
				.append("person.femployeetypeid ,")
				.append("empOrgRela.FEFFDT,")
				.append("empOrgRela.FLEFFDT,")
				.append("0 as Flaborrelationtype,")
				.append("'00000000-0000-0000-0000-00000000000013B7DE7F' as Fcreatorid,")
				.append("empOrgRela.FEFFDT ")
				.append(" Fcreatetime,")
				.append("'00000000-0000-0000-0000-00000000000013B7DE7F' as Flastupdateuserid,")
				.append(activateEndDate)
				.append(" Flastupdatetime,")
				.append("'00000000-0000-0000-0000-000000000000CCE7AED4' as Fcontrolunitid")
				.append(" from t_bd_person person left join T_HR_EmpOrgRelation empOrgRela on person.fid=empOrgRela.fPersonId")
				.append(" where person.femployeetypeid is not null and empOrgRela.fIsInner=1")
				.append(" and empOrgRela.FAssignType=").append(1)
				.append(" and person.fid in ").append(validPersonIdsSetStr)
				.append(" and person.fid not in (select fpersonid from T_HR_EmpLaborRelation)) as empPosLabor");

		// Because DISTINCT covers the dates, a person with two type-1 inner rows with different
		// FEFFDT gets two labor relations, while persons already in T_HR_EmpLaborRelation get
		// none.
		DbUtil.execute(ctx, sql.toString());

		// 2、将生成的劳动关系ID更新到人员任职
		sql = new StringBuffer();
		// Top 1 picks a single labor relation when a person has several, and only rows whose
		// FlaborRelationID is still null are touched, so existing links survive a re-run.
		sql.append("update t_Hr_Emporgrelation T1 set FlaborRelationID = (")
				.append(
						"select top 1 FID from T_HR_EmpLaborRelation T2 where t1.fpersonid = T2.Fpersonid)")
				.append("where FlaborRelationID is null AND t1.fpersonid IN")
				.append(validPersonIdsSetStr);
		DbUtil.execute(ctx, sql.toString());
		
		// 2.1 计算劳动关系需要调整的生效日期
		String selectSQL = "select tt.b ,tt.bmin from  (select min(a.feffdt) amin,min(b.feffdt) bmin,a.fpersonid a,b.fpersonid b from T_HR_EMPORGRELATION a,T_HR_EMPORGRELATION b  " +
				"where a.fpersonid=b.fpersonid and a.FISINNER =1 and b.FISINNER =1 and a.fassigntype=1 and b.FASSIGNTYPE =0 " +
				"  and b.fpersonid in " + validPersonIdsSetStr +
				" group by a.fpersonid,b.fpersonid" +
				" having  min(b.feffdt)<min(a.feffdt)) as tt";
		// The self-join pairs each person's inner type-1 rows (a) with inner type-0 rows (b); when
		// the earliest type-0 start precedes the earliest type-1 start, the person ID and that
		// earlier date come back, e.g. type-0 from one year and type-1 from the next yields the
		// earlier date.
		IRowSet rs = DbUtil.executeQuery(ctx,selectSQL);
		Object[] params = null;
		List paramsList = new ArrayList();
		try {
			while(rs.next()){
				// Slot 0 holds the date and slot 1 the person ID to match the order of the two
				// placeholders in updateSQL.
				params = new Object[2];
				params[1] = rs.getString(1);
				Date effdt = rs.getDate(2);
				// Rows whose minimum date is null are left out of the batch.
				if(effdt != null){
					params[0] = new java.sql.Date(effdt.getTime());
					paramsList.add(params);
				}
			}
			String updateSQL = "update  T_HR_EMPLABORRELATION set FEFFDT =? where fpersonid = ?";
			// The update matches on fpersonid alone, so every labor relation row of that person
			// gets the earlier start date.
			DbUtil.executeBatch(ctx, updateSQL, paramsList);
		} catch (SQLException e) {
			e.printStackTrace();
			// The SQLException from reading the row set is printed and wrapped so callers only
			// handle BOSException.
			throw new BOSException(e);
		}
	}

	/**
	 * 
	 * 描述：调入(调入不关联单据)
	 * 参数：
	 * @param ctx
	 * @param validPersonIdSetStr
	 * @throws BOSException
	 */
	protected static void upGradeFlowInOut(Context ctx,
			String validPersonIdSetStr) throws BOSException {
		// Each inner row of a listed person is copied, with FAdminOrgID also filling
		// FRelateAdminID, FEFFDT filling FBizDate and the source fid kept in FEmpPosOrgRelationID;
		// a person with any existing flow row is skipped entirely, so no partial top-up happens.
		String sql = "insert into T_HR_EmpFlowInOut(FPersonID, FAdminOrgID, FPositionID, "
				+ "FParentID, FEFFDT, FLEFFDT, FFlowInAffairID, FFlowOutAffairID, FlaborRelationID, "
				+ "FActionID, FActionReasonID, FRelateAdminID, FAssignType, FPositionStatus, FRCD, "
				+ "FBizDate, FEmpPosOrgRelationID, FRemark, FActionTypeID, FName_l1, FName_l2, FName_l3, "
				+ "FNumber, FDescription_l1, FDescription_l2, FDescription_l3, FSimpleName, FCreatorID, "
				+ "FCreateTime, FLastUpdateUserID, FLastUpdateTime, FControlUnitID, FID, "
				+ "FJobSequenceID, FJobFamilyID, FJobGradeID, FJobID, FJobCategoryID, FJobSubCategoryID) "
				+ "select FPersonID, FAdminOrgID, FPositionID, null, FEFFDT, FLEFFDT, FFlowInAffairID, "
				+ "FFlowOutAffairID, FlaborRelationID, FActionID, FActionReasonID, FAdminOrgID, FAssignType, "
				+ "FPositionStatus, FRCD, Feffdt, fid, FRemark, FActionTypeID, FName_l1, FName_l2, "
				+ "FName_l3, FNumber, FDescription_l1, FDescription_l2, FDescription_l3, FSimpleName, "
				+ "FCreatorID, FCreateTime, FLastUpdateUserID, FLastUpdateTime, FControlUnitID, "
				+ "newbosid('750C121E'), FJobSequenceID, FJobFamilyID, FJobGradeID, FJobID, FJobCategoryID, "
				+ "FJobSubCategoryID from t_hr_emporgrelation  where fpersonid in "
				+ validPersonIdSetStr
				+ " and fpersonid not in (select fpersonid from T_HR_EmpFlowInOut) and fisinner =1 ";
		DbUtil.execute(ctx, sql.toString());
	}
	
	/**
	 * 
	 * 描述：劳动关系快照
	 * 参数：
	 * @param ctx
	 * @throws BOSException
	 */
	protected static void upGradeEmpPosLaborRelationHis(Context ctx, String validPersonIdsSetStr) throws BOSException {

		// The snapshot keeps the source labor relation fid in Fhistoryrelateid; as with the flow
		// step, a person who already has any snapshot row gets none of their rows copied.
		StringBuffer sql = new StringBuffer();
		// 1、生成劳动关系快照表
		sql.append("insert into t_Hr_Emplaborrelationhis")
				.append("  (fid,")
				.append("Fhistoryrelateid,")
				.append("Fpersonid,")
				.append("Flaborrelationstateid,")
				.append("FEFFDT,")
				.append("FLEFFDT,")
				.append("Flaborrelationtype,")
				.append("Fcorporateunitid,")
				.append("Fflowinaffairid,")
				.append("Fcreatorid,")
				.append("Fcreatetime,")
				.append("Flastupdateuserid,")
				.append("Flastupdatetime,")
				.append("Fcontrolunitid)")
				.append(" select newbosid('3E118D83') ,")
				.append("Fid,")
				.append("Fpersonid,")
				.append("Flaborrelationstateid,")
				.append("FEFFDT,")
				.append("FLEFFDT,")
				.append("Flaborrelationtype,")
				.append("Fcorporateunitid,")
				.append("Fflowinaffairid,")
				.append("Fcreatorid,")
				.append("Fcreatetime,")
				.append("Flastupdateuserid,")
				.append("Flastupdatetime,")
				.append("Fcontrolunitid")
				.append(" from T_HR_EmpLaborRelation")
				.append(
						" where fpersonid not in (select fpersonid from t_Hr_Emplaborrelationhis)")
				.append(" and FPersonID in ").append(
						validPersonIdsSetStr);
		DbUtil.execute(ctx, sql.toString());
	}

	/**
	 * 
	 * 描述：工作经历转人员任职
	 * 参数：
	 * @param ctx
	 * @param validPersonIdSetStr
	 * @throws BOSException
	 */
	protected static void upGradePersonWorkExpCurToEmpPos(Context ctx,
			String validPersonIdSetStr) throws BOSException {
		StringBuffer sql = new StringBuffer();
		// Each work-experience row becomes an outer assignment (FIsInner 0) with fisprimary as the
		// assign type, free-text department and position falling back to the linked org display
		// name and position name, empty-string IDs, and its own fid stored in PersonWorkExpCurId.
		sql.append("insert into t_Hr_Emporgrelation (fid,FPersonID,FAssignType,Feffdt,FLEFFDT,FAdminOrgTxt,FPositionTxt,FAdminOrgID,FPositionID,FIsInner,PersonWorkExpCurId) ")
				.append("select newbosid('29288929') fid,").append(
						"       pm.fpersonid FPersonID,").append(
						"       pm.fisprimary FAssignType,").append(
						"       pm.FBeginDate Feffdt,").append(
						"\t\tpm.FEndDate FLEFFDT,").append(
						"       case when pm.FPastDept is null then adminorg.fdisplayname_l2 else pm.FPastDept end as FAdminOrgTxt, ").
						append("       case when   pm.FPastPositon is null then position.fname_l2 else pm.FPastPositon end as FPositionTxt, ").
						append("       '' FAdminOrgID,").append("\t\t'' FPositionID,").append(
						"       0 FIsInner,").append("       pm.fid PersonWorkExpCurId")
				.append("  from T_HR_PersonWorkExpCur pm ").append(
						"  left join t_org_admin adminorg on pm.fdeptid = adminorg.fid ").append(
						"  left join t_org_position position on pm.fpositionid = position.fid ")
				.append("  where pm.fid not in (select PersonWorkExpCurId from t_Hr_Emporgrelation where PersonWorkExpCurId is not null)").
				append("  and pm.fpersonid in ").append(validPersonIdSetStr);
		// The subquery filters out null PersonWorkExpCurId values because NOT IN against a list
		// containing null matches no rows, which would block every conversion.
		DbUtil.execute(ctx, sql.toString());
	}

	/**
	 * 
	 * 描述：将升级结果信息存储在特定表t_hr_upgradeperson中
	 * 参数：
	 * @param ctx
	 * @param validateList
	 * @param isInPosition
	 * @throws BOSException
	 */
	protected static void batchProcessUpgradeResult(Context ctx,
			List<UpGradePersonInfo> validateList, boolean isInPosition)
			throws BOSException {
		// The set removes duplicate person IDs for the DELETE, while paramsList keeps one insert
		// row per info object.
		Set<String> personIds = new HashSet<String>();
		Object[] params = null;
		List paramsList = new ArrayList();
		for (UpGradePersonInfo upInfo : validateList) {
			personIds.add(upInfo.getPerson().getId().toString());
			// 存入批量数据执行List中
			params = new Object[5];
			// The five slots follow the INSERT column order FID, FPERSONID, FREASON,
			// FUPGRADESTATE, FISINPOSITION.
			params[0] = upInfo.getId().toString();
			params[1] = upInfo.getPerson().getId().toString();
			params[2] = upInfo.getReason();
			params[3] = upInfo.getUpGradeState().getValue();
			// The same flag value, stored as 1 or 0, is written for every row of this call.
			if (isInPosition) {
				params[4] = 1;
			} else {
				params[4] = 0;
			}
			paramsList.add(params);
		}
		try {
			// HRUtil formats the set into the list text appended after IN.
			String personIdStr = HRUtil.getStrFromSet(personIds);
			// 删除表中已存在的关于该员工的记录
			String deleteSQL = "DELETE FROM T_HR_UpGradePerson WHERE FPERSONID IN"
					+ personIdStr;
			// Deleting first leaves each listed person with only the result rows inserted by this
			// call.
			DbUtil.execute(ctx, deleteSQL);
			// 插入新的记录
			String insertSQL = "INSERT INTO T_HR_UpGradePerson(FID,FPERSONID,FREASON,FUPGRADESTATE,FISINPOSITION)VALUES(?,?,?,?,?)";
			DbUtil.executeBatch(ctx, insertSQL, paramsList);
		} catch (BOSException e) {
			e.printStackTrace();
			// The rethrown exception carries a fixed prefix followed by the original message.
			throw new BOSException("更新升级结果报出异常：" + e.getMessage());
		}
	}

}
