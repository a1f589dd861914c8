/*
 * Moves people who have no position-member record into the employee-organization model.
 * getPersonNotInPositionQuerySQL builds a query that returns one row per person and
 * work-experience record. translateRSToPersonNotInPosition folds those rows into a map of Person
 * keyed by person ID, with each person's records kept in a list.
 * runUpGradePersonNotInPositionDataLegal checks each person, picks the primary record with the
 * latest end date as pworkLast, and in batches hands the passing IDs to batchUpgradePerson.
 * batchUpgradePerson reads that same map and pworkLast to rewrite person and person-position rows,
 * insert employee-organization relations and run the follow-up upgrade steps.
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

/**
 * 升级不在职人员工作信息\职业信息\人员岗位关系\人员岗位经历 
 * 升级条件：人员没有职位成员记录
 */
public class UpGradePersonNotInPosSQLTool extends UpGradePersonTool{
	
	/**
	 * 构造查询语句
	 * @return
	 */
	public static String getPersonNotInPositionQuerySQL(String condition){
		// A null condition means no extra filter. Any non-empty condition is appended right after
		// the IS NULL test, so it must start with its own connector such as AND for the SQL to
		// parse.
		if(condition==null){
			condition="";
		}
		// The left join to T_ORG_PositionMember with the IS NULL test keeps only people who have
		// no position-member row. Each remaining person appears once per work-experience row, or
		// once with null work-experience columns when there is none, and rows are sorted by the
		// NUMBER alias.
		return "SELECT " +
								   "\"PERSON\".FID AS \"ID\", " +			//人员ID
								   "\"PERSON\".FNumber AS \"NUMBER\", " +	//人员工号
								   "\"PERSON\".FIDCARDNO AS \"IDCARDNO\", " +//人员身份证号
								   "\"PERSON\".FPASSPORTNO AS \"PASSPORTNO\"," +	//人员护照编号
								   "\"PERSON\".FEMPLOYEETYPEID AS \"EMPTYPE\"," +//人员用工关系
								   "\"ADMINSTART\".FISSTARTSHR AS \"ADMINSTARTSHR\"," +//人员对应组织是否已启用s-hr应用
								   "\"ADMINSTART\".FEFFDT AS \"ADMINSTARTDATE\"," + //人员对应组织的启用日期
								   "\"PWORK\".FID AS \"PWORKID\"," +	//人员任职经历记录ID
								   "\"PWORK\".FBEGINDATE AS \"BEGINDATE\"," +	//人员任职经历开始日期
								   "\"PWORK\".FENDDATE AS \"ENDDATE\"," +		//人员任职经历结束日期
								   "\"PWORK\".FPOSITIONID AS \"POSITIONID\"," +	//人员任职经历职位ID
								   "\"PWORK\".FDeptID AS \"ADMINID\"," +			//人员任职经历职位组织
								   "\"PWORK\".FPastPositon AS \"PASTPOSITION\"," +//人员任职经历原职位
								   "\"PWORK\".FPastDept AS \"PASTDEPT\"," +		//人员任职经历原部门
								   "\"PWORK\".FISPRIMARY AS \"ISPRIMARY\" " +	//人员任职经历是否主任职
								   "FROM T_BD_Person AS \"PERSON\" " +		
								   "LEFT OUTER JOIN T_ORG_PositionMember AS \"PM\" "+//取人员的主任职
								   "ON \"PERSON\".FID = \"PM\".FPersonID "+
								   "LEFT OUTER JOIN T_HR_PersonPosition AS \"PP\" "+//取人员初始化职业信息
								   "ON \"PERSON\".FID = \"PP\".FPersonID "+
								   "LEFT OUTER JOIN T_HR_PERSONWORKEXPCUR \"PWORK\" "+//取人员中台任职经历记录
								   "ON \"PWORK\".FPERSONID = \"PERSON\".FID "+
								   "LEFT OUTER JOIN T_ORG_ADMIN \"ADMINSTART\" "+//取任职组织是否已经启用s-hr应用
								   "ON \"PWORK\".FDEPTID = \"ADMINSTART\".FID " +
								   
								   "WHERE (\"PM\".FPositionID IS NULL) "+ condition+ " ORDER BY " + "\""
								   + "NUMBER" +"\"" + " ASC";
	}
	
	/**
	 * 不在职人员记录映射为Person实体
	 * @param rs
	 * @return
	 * @throws SQLException
	 */
	public static Map<String,Person>translateRSToPersonNotInPosition(Context ctx,IRowSet rs) throws SQLException{
		// Rows for one person are merged into a single Person, so a person with three
		// work-experience rows yields one map entry holding three records.
		Map<String,Person> personMap=new HashMap<String,Person>();
		Person personModel=null;
		
			// An SQLException from next() itself propagates to the caller; only failures while
			// reading or building a single row are caught below, which skips that row and
			// continues.
			while(rs.next()){
				try{
					//获取人员记录信息
					String ID=rs.getString("ID");
					String NUMBER=rs.getString("NUMBER");
					String IDCARDNO=rs.getString("IDCARDNO");
					String PASSPORTNO=rs.getString("PASSPORTNO");
					String EMPTYPE=rs.getString("EMPTYPE");
					//默认升级状态
					int UPGRADESTARE=1;
					//获取组织是否启用s-hr应用-ADMINSTARTSHR,以及启动日期-ADMINSTARTDATE
					boolean ADMINSTARTSHR = rs.getBoolean("ADMINSTARTSHR");
					// ADMINSTART is joined on the work record's department, so these two values
					// describe the organization of that record, not of the person.
					java.util.Date ADMINSTARTDATE =rs.getDate("ADMINSTARTDATE");
					
					String ADMINID=rs.getString("ADMINID");	//人员任职经历中的部门ID

					
					String PWORKID = rs.getString("PWORKID");	//人员任职经历记录ID
					java.util.Date BEGINDATE = rs.getDate("BEGINDATE");	//人员任职经历开始日期
					java.util.Date ENDDATE = rs.getDate("ENDDATE");	//人员任职经历结束日期
					String POSITIONID = rs.getString("POSITIONID");//人员任职经历职位ID
					
					
					
					
					String PASTPOSITION = rs.getString("PASTPOSITION");	//人员任职经历原职位
					String PASTDEPT = rs.getString("PASTDEPT");			//人员任职经历原部门
					boolean ISPRIMARY = rs.getBoolean("ISPRIMARY");			//人员任职经历是否主任职


					// The first row for an ID creates the Person from the person-level columns;
					// later rows reuse it and only add work records, so person columns on later
					// rows are ignored.
					if(!personMap.containsKey(ID)){//新增人员信息
						personModel=new Person(ID,NUMBER,IDCARDNO,PASSPORTNO,EMPTYPE,UPGRADESTARE);
					}else{//更新人员信息
						personModel=personMap.get(ID);
					}
					
					//人员任职经历记录信息不为空时,向人员信息中添加任职经历信息
					if(!StringUtils.isEmpty(PWORKID)){
						//取人员岗位经历
						PersonWorkExpCur pworkCur = new PersonWorkExpCur(PWORKID,ADMINID,ADMINSTARTSHR,ADMINSTARTDATE,POSITIONID,BEGINDATE,ENDDATE,PASTDEPT,PASTPOSITION,ISPRIMARY);
						personModel.getPworks().add(pworkCur);	//考虑PW能够存储多条的情况,使用list保存
					}
					// A person with no work-experience record still gets an entry with an empty
					// list, and later fails the primary-record check.
					personMap.put(ID, personModel);
				}catch(SQLException e){
					e.printStackTrace();
				}
			}
		return personMap;
	}

	
	/**
	 * 数据校正，将符合升级条件的数据生成升级需要的实体数据
	 */
	public static void runUpGradePersonNotInPositionDataLegal(Context ctx,Map<String,Person> personMap) throws BOSException{
		Iterator it = personMap.keySet().iterator();
		Person personModel=null;
		List<PersonWorkExpCur> pworks = null;
		PersonWorkExpCur pworkCur=null;
		PersonWorkExpCur pworkLast=null;
		UpGradePersonInfo upGradePersonInfo = null;
		PersonInfo personInfo = null;
		Date maxEndDate = null;
		List<UpGradePersonInfo> validateList = new ArrayList<UpGradePersonInfo>();
		Set<String> validPersonIds = new HashSet<String>();
		boolean valid = true;  //用来标注是否校验通过
		int count = 0;
		int validCount = 0;  //校验通过个数
		int inValidCount = 0;  //校验失败个数
		
		// Each person yields exactly one UpGradePersonInfo whether it passes or fails; only
		// passing people are added to validPersonIds and upgraded.
		while(it.hasNext()){
			personModel = personMap.get(it.next());
			//创建升级记录对象
			upGradePersonInfo = new UpGradePersonInfo();
			upGradePersonInfo.setId(BOSUuid.create("CD6F7726"));
			//设置升级记录的人员
			personInfo = new PersonInfo();
			// The map key is a person ID string, read back into a BOSUuid for the result record.
			personInfo.setId(BOSUuid.read(personModel.getId()));
			upGradePersonInfo.setPerson(personInfo);
			//设置默认升级状态为成功
			upGradePersonInfo.setUpGradeState(UpGradeStateEnum.success);
			//1.当前员工任职历史中是否存在任职职位是系统内职位
			//2.主任职记录是系统内职位的记录的结束日期是否为空(否)
			boolean hasPrimaryPwork = false;
			pworks = personModel.getPworks();
			// Example: primary records with a position ending on day 10 and day 20, plus a
			// non-primary one ending on day 30, give maxEndDate day 20, and the loop then picks
			// the first qualifying record ending on day 20.
			maxEndDate = getMaxEndDateFromPW(pworks);
			pworkLast = null;
			valid = true;
			int size = pworks.size();
			// Only primary records with a position qualify. The first one whose end date falls on
			// the same day as maxEndDate becomes pworkLast. Records with no position do not count
			// towards maxEndDate.
			for(int i=0;i<size;i++){
				pworkCur = pworks.get(i);
				if(!(pworkCur.isPrimary())){
					continue;
				}
				if(StringUtils.isEmpty(pworkCur.getPositionId())){
					continue;
				}
				hasPrimaryPwork=true;
				// 取结束日期最晚的主任职记录
				if (maxEndDate == null) {
					// When no qualifying record has an end date, maxEndDate is null and the loop
					// stops at the first qualifying record with pworkLast null, which leads to the
					// empty-end-date failure below.
					pworkLast = null;
					personModel.setPworkLast(null);
					break;
				}
				if (pworkCur.getEndDate() != null && DateTimeUtils.dayEquals(pworkCur.getEndDate(),maxEndDate)) {
					pworkLast = pworkCur;
					personModel.setPworkLast(pworkLast);
					break;
				}
			}
			// The position checks form one chain, so only the first failing one applies, and a
			// null pworkLast is ruled out before its organization flag and dates are read.
			if(!hasPrimaryPwork){
				upGradePersonInfo.setReason("任职历史不存在任职职位是系统内职位的记录");
				upGradePersonInfo.setUpGradeState(UpGradeStateEnum.failed);
				valid = false;
			}else if(pworkLast==null){
				upGradePersonInfo.setReason("任职历史中系统内职位记录的结束日期都为空");
				upGradePersonInfo.setUpGradeState(UpGradeStateEnum.failed);
				valid = false;
			}else if(!(pworkLast.isAdminIsStartSHR())){
				upGradePersonInfo.setReason("任职历史中系统内职位记录中任职结束日期最晚的一条记录，其任职组织未启用s-HR应用");
				upGradePersonInfo.setUpGradeState(UpGradeStateEnum.failed);
				valid = false;
			}else if(DateTimeUtils.dayBefore(pworkLast.getEndDate(),pworkLast.getAdminStartDate())){
				upGradePersonInfo.setReason("任职历史中系统内职位记录中任职结束日期最晚的一条记录，其任职结束日期早于任职组织的s-HR应用初始化日期");
				upGradePersonInfo.setUpGradeState(UpGradeStateEnum.failed);
				valid = false;
			}
			//用工关系为空的校验
			if(StringUtils.isEmpty(personModel.getEmployeetype())){
				// These two checks run independently of the chain above, and each failure
				// overwrites the reason, so a person failing several checks keeps only the reason
				// of the last one.
				upGradePersonInfo.setReason("用工关系状态为空");
				upGradePersonInfo.setUpGradeState(UpGradeStateEnum.failed);
				valid = false;
			}
			//身份证和护照号同时为空的校验
			if(StringUtils.isEmpty(personModel.getIdCardNo()) && StringUtils.isEmpty(personModel.getPassPortNo())){
				upGradePersonInfo.setReason("身份证和护照号同时为空");
				upGradePersonInfo.setUpGradeState(UpGradeStateEnum.failed);
				valid = false;
			}
			//1.数据校验通过，将个人ID放入validPersonIds中，一次性修改
			//2.数据校验失败，不作处理
			if(valid){
				//数据校验通过
				validPersonIds.add(personModel.getId());
				validCount += 1;
			}else{
				//数据校验失败
				inValidCount += 1;
			}
			//记录升级结果
			validateList.add(upGradePersonInfo);
			//满BATCH_SIZE条批量执行
			if(validateList.size() == BATCH_SIZE){
				// A full batch is written before its results are recorded, and both collections
				// are cleared together so the next batch starts with no people carried over.
				batchUpgradePerson(ctx,validPersonIds,personMap);
				//处理本批升级结果
				batchProcessUpgradeResult(ctx,validateList,false);
				validateList.clear();
				validPersonIds.clear();
			}
			
			// 记录当前阶段处理情况
			UpGradeResult.getInstance(ctx).setPerRunningPersonNotInPos(count,validCount,inValidCount);
		}
		//不足一批的剩余数据处理
		if(validateList.size()>0){
			// Fewer than BATCH_SIZE leftover people are handled the same way; an empty map skips
			// both this block and the loop.
			batchUpgradePerson(ctx,validPersonIds,personMap);
			batchProcessUpgradeResult(ctx,validateList,false);
			validateList.clear();
			validPersonIds.clear();
		}
		
		//修改T_HR_EMPORGRELATION的FPositionStatus为生效
		StringBuffer sql = new StringBuffer();
		// This update runs once after all batches and touches every t_Hr_Emporgrelation row whose
		// FPositionStatus is null, not only the rows inserted here.
		sql.append("update t_Hr_Emporgrelation set FPositionStatus =");
		sql.append(10);
		sql.append(" where FPositionStatus  is null");
		DbUtil.execute(ctx,sql.toString());
	}

	// 升级不在职状态的员工数据
	private static void batchUpgradePerson(Context ctx,
			Set<String> validPersonIds, Map<String,Person> personMap)
			throws BOSException {
		// A batch in which every person failed returns here, so none of the writes or follow-up
		// updates run for it.
		if(validPersonIds.size()==0){
			return;
		}
		String personId = "";
		// The ID set is turned into a string once and reused after "in" in the follow-up
		// statements below.
		String validPersonIdSetStr = HRUtil.getStrFromSet(validPersonIds);
		// Every updated person and person-position row, and their history rows, get this fixed
		// far-off timestamp literal as their end date.
		String activateEndDate = "{ts'2199-12-31'}";
		String updatePersonSQL = "update t_bd_person set feffdt = ? , fleffdt = "+activateEndDate+" where fid = ?";
		String updatePersonHisSQL = "update t_bd_personhis set feffdt =? , fleffdt = "+activateEndDate+" where FHistoryRelateID = ?";
		String updatePPSQL = "update t_hr_personposition set feffdt = ?  , fleffdt = "+activateEndDate+",FPrimaryPositionID=?  where fpersonId = ?"; 
		String updatePPHisSQL = "update t_hr_personpositionhis set feffdt = ?  , fleffdt = "+activateEndDate+",FPrimaryPositionID=? where fpersonId = ?"; 
		
		String insertEmpPosSQL = "insert into t_Hr_Emporgrelation (fid,FPersonID,Fadminorgid,Fpositionid,FAssignType,Feffdt,FLEFFDT,fIsInner," 
			+ "PersonWorkExpCurId,FIsIncount)values (?,?,?,?, ?,?,?,?, ?,?)";

		Person personModel = null;
		PositionMember pm = null;	//人员任职记录
		PersonWorkExpCur pworkCurLast=null;
		List<PersonWorkExpCur> pworks = null;
		java.util.Date newBeginDate = null;  
		java.sql.Date newBeginDateSQL = null;
		Object[] params = null;
		Object[] paramsPP = null;
		Object[] paramsEmpPos = null;
		List paramsListPerson = new ArrayList();
		List paramsListEmpPos = new ArrayList();
		List paramsListPP = new ArrayList();
		
		Iterator<String> it = validPersonIds.iterator();
		
		while(it.hasNext()){
			params = new Object[2];
			paramsEmpPos = new Object[10];
			paramsPP = new Object[3];
			personId = it.next();
			personModel = personMap.get(personId);
			pworks = personModel.getPworks();
			// pworkLast is non-null here, because a person only reaches validPersonIds after the
			// check that pworkLast is set.
			pworkCurLast = personModel.getPworkLast();
			// The new effective date comes from HRUtil.getAftereDate applied to the chosen
			// record's end date, and the same value goes to the person, person-position and new
			// relation rows.
			newBeginDate = HRUtil.getAftereDate(pworkCurLast.getEndDate());
			newBeginDateSQL = new java.sql.Date(newBeginDate.getTime());
			//t_bd_person
			params[0]=newBeginDateSQL;
			// The same two-value arrays feed both the person update and the history update, where
			// the person ID is matched against FHistoryRelateID.
			params[1]=personId;
			paramsListPerson.add(params);
			
			//T_HR_PERSONPOSITION
			paramsPP[0]=newBeginDateSQL;
			paramsPP[1]=pworkCurLast.getPositionId();
			paramsPP[2]=personId;
			paramsListPP.add(paramsPP);
			//员工组织关系
			paramsEmpPos[0]=BOSUuid.create("29288929").toString();
			paramsEmpPos[1]=personId;
			paramsEmpPos[2]=pworkCurLast.getAdminId();
			paramsEmpPos[3]=pworkCurLast.getPositionId();
			// pworkLast is always a primary record, so FAssignType is written from a true value.
			// fIsInner is 1 and PersonWorkExpCurId is empty, which matches the fIsInner=1 filter
			// of the action updates below.
			paramsEmpPos[4]=pworkCurLast.isPrimary();
			paramsEmpPos[5]=newBeginDateSQL;
			// The relation end date comes from HRUtil.getMaxEndDate, not from the literal used for
			// the person rows.
			paramsEmpPos[6]=new java.sql.Date(HRUtil.getMaxEndDate().getTime());
			paramsEmpPos[7]=1;
			paramsEmpPos[8]="";
			paramsEmpPos[9]=0;
			paramsListEmpPos.add(paramsEmpPos);
			
		}
		try{
			// The five batches run in this order. A BOSException from any of them stops the rest
			// and is rethrown with its message appended.
			DbUtil.executeBatch(ctx, updatePersonSQL,paramsListPerson);
			DbUtil.executeBatch(ctx, updatePersonHisSQL,paramsListPerson);
			DbUtil.executeBatch(ctx, updatePPSQL,paramsListPP);
			DbUtil.executeBatch(ctx, updatePPHisSQL,paramsListPP);
			DbUtil.executeBatch(ctx, insertEmpPosSQL, paramsListEmpPos);
		}catch(BOSException e){
			e.printStackTrace();
			throw new BOSException("升级不在职员工基本信息\\职业信息\\企业任职经历异常，请联系管理员："+e.getMessage());
		}
		paramsListPerson=null;
		paramsListEmpPos=null;
		//根据新增的T_HR_PERSONPOSITION更新部门
		upGradePersonPositionDep(ctx, validPersonIdSetStr);
		//更新T_HR_EMPORGRELATION对应的数据
		String sql = "update T_HR_EmpOrgRelation set FActionID='P/OSDCPfQXqU0TB/LQoA6uZovtk=',FActionTypeID='EsEKwrCMQ+6PnuELVFdjcJYRae4=' where fIsInner=1 and FAssignType=1 and FPersonID in "
				+ validPersonIdSetStr;
		// The two action updates differ only in FAssignType, 1 or 0. They run after the insert, so
		// they reach this batch's new rows as well as any other inner rows of these people.
		DbUtil.execute(ctx, sql);
		
		sql = "update T_HR_EmpOrgRelation set FActionID='DawAAAApaaPmaL7Z',FActionTypeID='LmP5wPYYSQyaIXIpUynDHJYRae4=' where fIsInner=1 and FAssignType=0 and FPersonID in "
				+ validPersonIdSetStr;
		DbUtil.execute(ctx, sql);
		//更新员工岗位用工关系
		upGradeEmpPosLaborRelation(ctx,validPersonIdSetStr);
		//更新 T_HR_EmpPosLaborRelationHis
		upGradeEmpPosLaborRelationHis(ctx,validPersonIdSetStr);
		//任职经历升级到员工组织关系
		upGradePersonWorkExpCurToEmpPos(ctx, validPersonIdSetStr);
		//更新调入调出记录
		upGradeFlowInOut(ctx, validPersonIdSetStr);
	
	}

	/**
	 * Sets fpersondep on person-position and history rows from the organization of their primary
	 * position. It must run after the batch has written FPrimaryPositionID, because it reads that
	 * column.
	 */
	private static void upGradePersonPositionDep(Context ctx,
			String validPersonIdSetStr) throws BOSException {
		// T_HR_PERSONPOSITION数据更新
		String select_sql = "select pp.fid ppId,position.fadminorgunitid adminId from t_hr_personposition pp  left join t_org_position position on pp.fprimarypositionid = position.fid where pp.fpersonid in "+validPersonIdSetStr;
		String updatePPSQL = "update t_hr_personposition set fpersondep = ? where fid = ?"; 
		List paramsListPP = new ArrayList();
		Object[] params = null;
		
		// A primary position with no match yields a null adminId, which is written as null. An
		// SQLException while reading stops collecting, but the rows gathered so far are still
		// updated.
		IRowSet rs = DbUtil.executeQuery(ctx, select_sql);
		try {
			while (rs.next()) {
				String fid = rs.getString("ppId");
				String fadminId = rs.getString("adminId");
				params = new Object[2];
				params[0]=fadminId;
				params[1]=fid;
				paramsListPP.add(params);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		DbUtil.executeBatch(ctx, updatePPSQL,paramsListPP);
		
		// T_HR_PERSONPOSITIONHIS数据更新
		String select_sql12 = "select pp.fid ppId,position.fadminorgunitid adminId from t_hr_personpositionhis pp  left join t_org_position position on pp.fprimarypositionid = position.fid where pp.fpersonid in "+validPersonIdSetStr;
		String updatePPHISSQL = "update t_hr_personpositionhis set fpersondep = ? where fid = ?"; 
		List paramsListPPHIS = new ArrayList();
		Object[] paramsHIS = null;
		// The history table is handled the same way, with its own row list and the same
		// partial-read behavior.
		rs = DbUtil.executeQuery(ctx, select_sql12);
		try {
			while (rs.next()) {
				String fid = rs.getString("ppId");
				String fadminId = rs.getString("adminId");
				paramsHIS = new Object[2];
				paramsHIS[0]=fadminId;
				paramsHIS[1]=fid;
				paramsListPPHIS.add(paramsHIS);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		DbUtil.executeBatch(ctx, updatePPHISSQL,paramsListPPHIS);
	}

	// 从任职历史中取出最晚任职日期
	private static java.util.Date getMaxEndDateFromPW(List<PersonWorkExpCur> pworks) {
		// Only primary records with a position and an end date count. The result is null when none has one, and a
		// later record on the same day does not replace the earlier one.
		Date maxEndDate = null;
		Date tempEndDate = null;
		for (PersonWorkExpCur pwork : pworks) {
			// Records that are not primary, or that have no position, are skipped before their end
			// date is looked at.
			if (!(pwork.isPrimary()) || StringUtils.isEmpty(pwork.getPositionId())) {
				continue;
			} else {
				tempEndDate = pwork.getEndDate();
				if (tempEndDate == null) {
					continue;
				}
				// Example: qualifying end dates of day 5, null and day 9 leave maxEndDate null at
				// the start, set it to day 5, skip the null, and then take day 9 because dayAfter
				// finds it later than day 5.
				if (maxEndDate == null
						|| DateTimeUtils.dayAfter(tempEndDate, maxEndDate)) {
					maxEndDate = tempEndDate;
				}

			}
		}
		return maxEndDate;
	}
	
}
