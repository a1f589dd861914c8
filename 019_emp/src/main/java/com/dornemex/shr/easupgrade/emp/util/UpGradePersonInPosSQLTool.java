/*
 * Migrates persons who hold positions. getPersonQuerySQL joins each person to position members,
 * positions, admin orgs, s-HR activation dates and upgrade state. translateRSToPersonInfo folds
 * the rows into a map of Person objects keyed by person ID. runUpGradePersonInPositionDataLegal
 * checks each person and, every BATCH_SIZE persons and once for the remainder, writes upgrade
 * results and passes the valid IDs to batchUpgradePersonInPosition. That method sets effective
 * dates, inserts one relation row per position member, sets action IDs and calls the inherited
 * labor relation, work experience and flow helpers for the same ID set.
 */
package com.dornemex.shr.easupgrade.emp.util;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.person.PersonInfo;
import com.dornemex.eas.hr.base.util.HRUtil;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.shr.easupgrade.emp.UpGradePersonInfo;
import com.dornemex.shr.easupgrade.emp.UpGradeStateEnum;
import com.dornemex.util.DateTimeUtils;
import com.dornemex.util.StringUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class UpGradePersonInPosSQLTool extends UpGradePersonTool {

	// 获取查询在职员工的SQL
	public static String getPersonQuerySQL(String condition) {
		// 为null时，默认为"";
		if (condition == null) {
			// The condition is appended verbatim after the closing parenthesis of the state
			// filter, so a non-empty one must begin with AND.
			condition = "";
		}
		// Left joins keep persons without matching rows. The WHERE keeps persons with no
		// T_HR_UpGradePerson row (state null) or with state 2, so persons already recorded in any
		// other state are left out on a later run. The ordering by org sort code, position index
		// and number, then person index and number, decides the order of position members inside
		// each Person.
		return "SELECT "
				// 员工信息
				+ "\"PERSON\".FID AS \"ID\", "
				+ "\"PERSON\".FNumber AS \"NUMBER\", "
				+ "\"PERSON\".FIDCARDNO AS \"IDCARDNO\", "
				+ "\"PERSON\".FPASSPORTNO AS \"PASSPORTNO\","
				+ "\"PERSON\".FEMPLOYEETYPEID AS \"EMPTYPE\","
				// 任职组织信息
				+ "\"ADMIN\".FID AS \"ADMINID\", "
				+ "\"ADMIN\".FName_l2 AS \"ADMINNAME\", "
				+ "\"ADMIN\".FISSTARTSHR AS \"ADMINSTARTSHR\","
				+ "\"ADMINSTART\".FEFFECTDATE AS \"ADMINSTARTDATE\","
				// 任职经历信息
				+ "\"PM\".FID AS \"PMID\","
				+ "\"PM\".FPOSITIONID AS \"PMPOSITION\","
				+ "\"PM\".FBEGINDATE AS \"PMBEGINDATE\","
				+ "\"PM\".FENDDATE AS \"PMENDDATE\","
				+ "\"PM\".FISPRIMARY AS \"PMISPRIMARY\","
				+ "\"UPGRADEPERSON\".FUpGradeState AS UPGRADESTARE,"
				// 排序信息
				+ "\"ADMIN\".FSortCode, "
				+ "\"POSITION\".FIndex,"
				+ "\"POSITION\".FNUMBER,"
				+ "\"PERSON\".FIndex "
				+ "FROM T_BD_Person AS \"PERSON\" "
				
				+ "LEFT OUTER JOIN T_ORG_PositionMember AS \"PM\" ON \"PERSON\".FID = \"PM\".FPersonID "
				+ "LEFT OUTER JOIN T_ORG_Position AS \"POSITION\" ON \"PM\".FPositionID = \"POSITION\".FID "
				+ "LEFT OUTER JOIN T_ORG_Admin AS \"ADMIN\" ON \"POSITION\".FADMINORGUNITID = \"ADMIN\".FID "
				+ "LEFT OUTER JOIN T_HR_SHRAdminActivated AS \"ADMINSTART\" ON \"POSITION\".FADMINORGUNITID = \"ADMINSTART\".FADMINORGUNITID "
				+ "LEFT OUTER JOIN T_HR_UpGradePerson AS \"UPGRADEPERSON\" ON \"PERSON\".FID = \"UPGRADEPERSON\".FPERSONID "
				+ "WHERE (\"UPGRADEPERSON\".FUpGradeState = 2 or \"UPGRADEPERSON\".FUpGradeState is null)" + condition
						// 排序
				+ " ORDER BY "
				// 按照行政组织排序
				+ " \"ADMIN\".FSortCode ASC,"
				// 按照岗位排序
				+ " \"POSITION\".FIndex ASC,"
				+ " \"POSITION\".FNUMBER ASC,"
				// 按照员工排序
				+ " \"PERSON\".FIndex ASC," + "\"NUMBER\" ASC";
	}

	// 解析查询结果，转化为Person对象
	public static Map translateRSToPersonInfo(Context ctx, IRowSet rs)
			throws SQLException {
		// The query returns one row per position member of a person, so a person with three
		// positions yields three rows and one Person with three PositionMember entries.
		Map<String, Person> personMap = new HashMap<String, Person>();
		String ID, NUMBER, IDCARDNO, PASSPORTNO, EMPTYPE, PMID, ADMINID, ADMINNAME, PMPOSITION;
		boolean ADMINSTARTSHR, PMISPRIMARY;
		int UPGRADESTARE;
		PositionMember pm;
		Date PMBEGINDATE, PMENDDATE, ADMINSTARTDATE;
		Person personModel = null;

		while (rs.next()) {
			try {
				ID = rs.getString("ID");
				NUMBER = rs.getString("NUMBER");
				IDCARDNO = rs.getString("IDCARDNO");
				PASSPORTNO = rs.getString("PASSPORTNO");
				EMPTYPE = rs.getString("EMPTYPE");
				UPGRADESTARE =  rs.getInt("UPGRADESTARE");
				PMID = rs.getString("PMID");
				ADMINID = rs.getString("ADMINID");
				ADMINNAME = rs.getString("ADMINNAME");
				ADMINSTARTSHR = rs.getBoolean("ADMINSTARTSHR");
				ADMINSTARTDATE = rs.getDate("ADMINSTARTDATE");
				PMPOSITION = rs.getString("PMPOSITION");
				PMBEGINDATE = rs.getDate("PMBEGINDATE");
				PMENDDATE = rs.getDate("PMENDDATE");
				PMISPRIMARY = rs.getBoolean("PMISPRIMARY");

				// 封装任职经历
				pm = new PositionMember(PMID, ADMINID, ADMINNAME, ADMINSTARTSHR,
						ADMINSTARTDATE, PMPOSITION, PMBEGINDATE, PMENDDATE,
						PMISPRIMARY);

				// 封装人员，一个人员有多个任职经历
				if (!personMap.containsKey(ID)) {
					// The first row of a person creates the Person; later rows reuse it, and put
					// writes it back under the same key.
					personModel = new Person(ID, NUMBER, IDCARDNO,
							PASSPORTNO,EMPTYPE,UPGRADESTARE);
				} else {
					personModel = personMap.get(ID);
				}
				personModel.getPms().add(pm);
				//获取主任职经历
				if (PMISPRIMARY) {
					// If several rows are primary, the last one read stays as the primary member.
					personModel.setPrimaryPM(pm);
				}
				// 添加到map中
				personMap.put(ID, personModel);
			} catch (SQLException e) {
				// A row that fails to read is printed and skipped, and the loop goes on with the
				// next row.
				e.printStackTrace();
			}
		}
		return personMap;
	}

	// 判断在职人员的数据是否符合升级的条件
	public static void runUpGradePersonInPositionDataLegal(Context ctx, Map<String, Person> personMap)
			throws BOSException {
		Iterator it = personMap.keySet().iterator();

		Person personModel = null;
		List<PositionMember> pms = null;
		PositionMember pm = null;
		int size;
		boolean hasPrimay = false, valid = true;
		// 存储校验成功的人员Id
		Set<String> validPersonIds = null;
		// 存储所有人员的校验结果
		List<UpGradePersonInfo> validateList = new ArrayList<UpGradePersonInfo>();
		// 升级人员表中的数据
		UpGradePersonInfo upGradePersonInfo;
		// 升级记录关联的人员
		PersonInfo personInfo;
		int count = 0,validCount = 0,inValidCount = 0;
		validPersonIds = new HashSet<String>();
		while (it.hasNext()) {
			count++;
			// valid is reset for each person. Each failed check sets state failed and overwrites
			// the reason, so the reason of the last failed check is kept; for example, an empty
			// employee type plus no ID card or passport stores the ID card reason.
			valid = true;
			personModel = personMap.get(it.next());

			upGradePersonInfo = new UpGradePersonInfo();
			upGradePersonInfo.setId(BOSUuid.create("CD6F7726"));

			personInfo = new PersonInfo();
			personInfo.setId(BOSUuid.read(personModel.getId()));
			upGradePersonInfo.setPerson(personInfo);

			upGradePersonInfo.setUpGradeState(UpGradeStateEnum.success);

			pms = personModel.getPms();
			size = pms.size();

			// 遍历员工所有的任职经历,验证员工人力组织关系信息是否合法
			for (int i = 0; i < size; i++) {
				pm = pms.get(i);
				// 验证任职开始日期有效性
				if (pm.getPmBeginDate() == null) {
					upGradePersonInfo.setReason("任职情况中存在任职开始日期为空的记录");
					upGradePersonInfo.setUpGradeState(UpGradeStateEnum.failed);
					valid = false;
					break;
				}
				// 验证任职组织是否启用了s-HR,未启用不允许导入人力组织关系
				if (!pm.isAdminIsStartSHR()) {
					upGradePersonInfo.setReason("任职情况中存在任职组织未启用s-HR应用的记录");
					upGradePersonInfo.setUpGradeState(UpGradeStateEnum.failed);
					valid = false;
					break;
				}
				// 验证任职开始日期是否早于s-HR应用启用日期
				if (DateTimeUtils.dayBefore(pm.getPmBeginDate(), pm.getAdminStartDate())) {
					upGradePersonInfo.setReason("任职情况中存在任职开始日期早于任职组织s-HR应用初始化日期的记录");
					upGradePersonInfo.setUpGradeState(UpGradeStateEnum.failed);
					valid = false;
					break;
				}
			}
			// 验证人员表人员类型是否为空
			if (StringUtils.isEmpty(personModel.getEmployeetype())) {
				upGradePersonInfo.setReason("用工关系状态为空");
				upGradePersonInfo.setUpGradeState(UpGradeStateEnum.failed);
				valid = false;
			}
			// 验证人员表身份证号码和护照号不能同时为空
			if (StringUtils.isEmpty(personModel.getIdCardNo()) && StringUtils.isEmpty(personModel.getPassPortNo())) {
				upGradePersonInfo.setReason("身份证和护照号同时为空");
				upGradePersonInfo.setUpGradeState(UpGradeStateEnum.failed);
				valid = false;
			}
			// 验证员工人力组织关系信息是否有主任职部门
			hasPrimay = false;
			pms = personModel.getPms();
			size = pms.size();
			for (int i = 0; i < size; i++) {
				pm = pms.get(i);
				if (pm.isPrimary()) {
					hasPrimay = true;
					break;
				}
			}
			if (!hasPrimay) {
				upGradePersonInfo.setReason("任职情况中不存在主要任职的记录");
				upGradePersonInfo.setUpGradeState(UpGradeStateEnum.failed);
				valid = false;
			}
			if (valid) {
				validPersonIds.add(personModel.getId());
				validCount++;
			}else if(hasPrimay){
				inValidCount++;
			}
			validateList.add(upGradePersonInfo);
			// 达到批量处理的大小，将数据执行批量插入
			if (validateList.size() == BATCH_SIZE) {
				batchUpgradePersonInPosition(ctx, validPersonIds, personMap);
				batchProcessUpgradeResult(ctx, validateList, true);

				// 清空列表
				validateList.clear();
				validPersonIds.clear();
			}
			
			// Progress is pushed after every person, not once per batch.
			UpGradeResult.getInstance(ctx).setPerRunningPersonInPos(count,validCount,inValidCount);
		}
		// 插入剩余不足一批次的数据
		if (validateList.size() > 0) {
			batchUpgradePersonInPosition(ctx, validPersonIds, personMap);
			batchProcessUpgradeResult(ctx, validateList, true);
			// 清空列表
			validateList.clear();
			validPersonIds.clear();
		}
		// Called once, after every batch has been written.
		batchUpdateEmpPosOtherFields(ctx);
	}

	/**
	 * 批量处理人员任职情况
	 */
	private static void batchUpgradePersonInPosition(Context ctx, Set<String> validPersonIds,
			Map<String, Person> personMap) throws BOSException {
		// A batch in which every person failed writes nothing here; its results are still stored
		// by the caller.
		if (validPersonIds.size() == 0) {
			return;
		}
		String personId = "";
		// The ID set becomes one string, used by the IN clauses below and by the helper calls.
		String validPersonIdSetStr = HRUtil.getStrFromSet(validPersonIds);
		// Open end date for person and person position rows; relation rows use
		// HRUtil.getMaxEndDate instead.
		String activateEndDate = "{ts'2199-12-31'}";
		String updatePersonSQL = "update t_bd_person set feffdt = ? , fleffdt = " + activateEndDate + " where fid = ?";
		String updatePersonHisSQL = "update t_bd_personhis set feffdt =? , fleffdt = " + activateEndDate
				+ " where FHistoryRelateID = ?";
		String updatePPSQL = "update t_hr_personposition set " + "feffdt = ?  , " + "fleffdt = " + activateEndDate
				+ " where fpersonId = ?";
		String updatePPHisSQL = "update t_hr_personpositionhis set " + "feffdt = ?  , " + "fleffdt = "
				+ activateEndDate + " where fpersonId = ?";
		String insertEmpPosSQL = "insert into t_Hr_Emporgrelation "
				+ "(fid,FPersonID,Fadminorgid,Fpositionid,FAssignType,Feffdt,FLEFFDT,fIsInner)"
				+ "values " + "(?,?,?,?, ?,?,?,? )";
		Person personModel = null;
		PositionMember pm = null;
		Date minBeginDate = null;
		Object[] params = null;
		Object[] paramsEmpPos = null;
		List paramsListPerson = new ArrayList();
		List paramsListEmpPos = new ArrayList();
		// 批量插入参数，只处理校验通过的人员
		for (Iterator<String> it = validPersonIds.iterator(); it.hasNext();) {
			// One pair of begin date and person ID per person binds all four update statements,
			// since each takes those two parameters in that order.
			params = new Object[2];
			personId = it.next();
			personModel = personMap.get(personId);
			// The person's effective date becomes the earliest begin date among its members.
			minBeginDate = getMinBeginDateFromPM(personModel.getPms());

			/**
			 * 处理各种Update的生效日期
			 */
			params[0] = minBeginDate;
			params[1] = personId;
			paramsListPerson.add(params);

			/**
			 * 处理人力组织关系数据导入
			 */
			int size = personModel.getPms().size();
			// One relation row per position member. FAssignType receives isPrimary, which the
			// action updates below read as 1 for primary and 0 otherwise. fIsInner is always 1,
			// the flag the experience rebuild copies from.
			for (int i = 0; i < size; i++) {
				pm = personModel.getPms().get(i);
				paramsEmpPos = new Object[8];
				paramsEmpPos[0] = BOSUuid.create("29288929").toString();
				paramsEmpPos[1] = personId;
				paramsEmpPos[2] = pm.getAdminId();
				paramsEmpPos[3] = pm.getPositionId();
				paramsEmpPos[4] = pm.isPrimary();
				paramsEmpPos[5] = pm.getPmBeginDate();
				paramsEmpPos[6] = new java.sql.Date(HRUtil.getMaxEndDate().getTime());
				paramsEmpPos[7] = 1;
				paramsListEmpPos.add(paramsEmpPos);
			}
		}
		// 需要批量处理的人员表单据，需更新人员、人员历史、人员任职情况、人员任职情况历史的生效日期，
		try {
			// The person and history updates run before the relation insert, and the action
			// updates below need the inserted rows. Any BOSException is rethrown with its message
			// appended.
			DbUtil.executeBatch(ctx, updatePersonSQL, paramsListPerson);
			DbUtil.executeBatch(ctx, updatePersonHisSQL, paramsListPerson);
			DbUtil.executeBatch(ctx, updatePPSQL, paramsListPerson);
			DbUtil.executeBatch(ctx, updatePPHisSQL, paramsListPerson);
			DbUtil.executeBatch(ctx, insertEmpPosSQL, paramsListEmpPos);
		} catch (BOSException e) {
			e.printStackTrace();
			// 升级员工基本信息\职业信息\企业任职经历异常
			throw new BOSException("升级员工基本信息\\职业信息\\企业任职经历异常，请联系管理员：" + e.getMessage());
		}
		// 释放内存
		paramsListPerson = null;
		paramsListEmpPos = null;

		// Action and action type IDs are set separately for primary and non-primary relation rows
		// of this batch's persons.
		String sql = "update T_HR_EmpOrgRelation set FActionID='P/OSDCPfQXqU0TB/LQoA6uZovtk=',FActionTypeID='EsEKwrCMQ+6PnuELVFdjcJYRae4=' where fIsInner=1 and FAssignType=1 and FPersonID in "+validPersonIdSetStr;
		DbUtil.execute(ctx, sql);
		sql = "update T_HR_EmpOrgRelation set FActionID='DawAAAApaaPmaL7Z',FActionTypeID='LmP5wPYYSQyaIXIpUynDHJYRae4=' where fIsInner=1 and FAssignType=0 and FPersonID in "+validPersonIdSetStr;
		DbUtil.execute(ctx, sql);
		
		//升级员工任职劳动关系
		upGradeEmpPosLaborRelation(ctx, validPersonIdSetStr);
		//升级员工任职劳动关系历史记录
		upGradeEmpPosLaborRelationHis(ctx, validPersonIdSetStr);
		//升级工作经历至员工任职信息
		upGradePersonWorkExpCurToEmpPos(ctx,validPersonIdSetStr);
		//升级员工异动信息
		upGradeFlowInOut(ctx, validPersonIdSetStr);
	}

	// 获取任职经历中最早的任职开始日期
	private static Date getMinBeginDateFromPM(List<PositionMember> pms) {
		// Callers pass only persons that passed validation, whose members include a primary one,
		// so the list is non-empty and no begin date is null.
		Date minBeginDate = pms.get(0).getPmBeginDate();
		Date tempBeginDate = null;
		PositionMember pm = null;
		if (pms.size() == 1) {
			return minBeginDate;
		}
		int size = pms.size();
		// Keeps the earliest date: begin days 40, 10 and 25 give 10.
		for (int i = 1; i < size; i++) {
			pm = pms.get(i);
			tempBeginDate = pm.getPmBeginDate();
			if (DateTimeUtils.dayBefore(tempBeginDate, minBeginDate)) {
				minBeginDate = tempBeginDate;
			}
		}
		return minBeginDate;
	}
}
