/*
 * Builds the report source for a KPI-by-company analysis: it loads the report configuration named
 * in the parameters, then fills the "Company", "KpiType" and "Fact" datasets and the MDX query on
 * one SchemaSource. Company rows are the configured companies that the calling user also has
 * permission on. KPI columns are each configured KPI's value for the time text of the display
 * date. Those values, with their child KPIs, are copied into a temp table that "Fact" reads.
 * handleKpiType must run before setTempTable, because it returns the value list that setTempTable
 * inserts. When data is missing, a query filters on the NULLMARK sentinel instead of real ids.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.db.TempTablePool;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.eas.base.permission.OrgRangeType;
import com.dornemex.eas.base.permission.util.PermissionRangeHelper;
import com.dornemex.eas.basedata.org.FullOrgUnitCollection;
import com.dornemex.eas.basedata.org.FullOrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.bireport.util.SchemaSource;
import com.dornemex.eas.framework.report.util.RptParams;
import com.dornemex.eas.sem.mp.IKPIAnalysisReportSet;
import com.dornemex.eas.sem.mp.KPIAnalysisReportOfCompanyCollection;
import com.dornemex.eas.sem.mp.KPIAnalysisReportOfCompanyInfo;
import com.dornemex.eas.sem.mp.KPIAnalysisReportOfKPICollection;
import com.dornemex.eas.sem.mp.KPIAnalysisReportOfKPIInfo;
import com.dornemex.eas.sem.mp.KPIAnalysisReportSetFactory;
import com.dornemex.eas.sem.mp.KPIAnalysisReportSetInfo;
import com.dornemex.eas.sem.mp.KPIException;
import com.dornemex.eas.sem.mp.KPIFactory;
import com.dornemex.eas.sem.mp.KPIInfo;
import com.dornemex.eas.sem.mp.KPITimeTypeEnum;
import com.dornemex.eas.sem.mp.KPIValueCollection;
import com.dornemex.eas.sem.mp.KPIValueInfo;
import com.dornemex.eas.sem.mp.formulaservice.timeservice.KPITimeHandle;
import com.dornemex.eas.util.app.DbUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;

public class KPIReportFacadeControllerBean extends AbstractKPIReportFacadeControllerBean
{
	/**
	 * Sentinel id placed in WHERE clauses when there are no ids to filter on, so the query has no
	 * rows unless a record carries this exact id.
	 */
	private static final String NULLMARK = "#########" + "$$$$$$$$$";
	private static final long serialVersionUID = -4099856533539911407L;
	private static Logger logger = org.apache.log4j.Logger.getLogger("com.dornemex.eas.sem.mp.app.KPIReportFacadeControllerBean");

    /**
     * 动态生成mdx，sql
     * 
     * @des 动态生成mdx和sql，生成了之后，直接设置到facadeschema里面
     */
    @SuppressWarnings( { "unchecked", "unchecked" })
    protected SchemaSource readySchemaSource(RptParams params, Context ctx) throws BOSException, EASBizException
    {
        SchemaSource schemaSource = new SchemaSource();
        schemaSource.setCaller(KPIReportFacadeControllerBean.class);
        
        KPIAnalysisReportSetInfo setInfo = null;
        // The config id is optional; when it is absent setInfo stays null and every dataset falls
        // back to the NULLMARK filter.
        Object obj = params.getObject("reportConfig");
        if (obj != null)
        {
            setInfo = getReportConfig(ctx, obj.toString());
        }
        schemaSource.setFilename("KPIReportAnalysis_company.xml");
        
        //时间维度
        Date displayDate;
        // The instanceof checks also cover null; any non-Date value falls back to the current
        // time.
        Object dateObj = params.getObject("TimeDimension");
        //未指定则取当前时间
        if (dateObj != null && dateObj instanceof Date)
        {
        	displayDate = (Date)dateObj;
        }
        else
        {
        	displayDate = new Date();
        }

        //默认级次为2
        int displayLevel = 2;
        //所显示的行的级次
        Object tempLevel = params.getObject("displayLevel");
        // A non-Integer value is ignored and the default of 2 is kept.
        if(tempLevel != null && tempLevel instanceof Integer){
        	displayLevel = (Integer)tempLevel;
        }
        
        StringBuffer mdx = new StringBuffer();

        String loc = getLoc(ctx);
        
        //设置t_org_company
        setCompanySql(ctx, schemaSource, loc,setInfo);
        //t_mp_kpivalue
        List[] tempList = handleKpiType(ctx, schemaSource, loc, setInfo,displayDate);
        // Index 0 holds the chosen KPIValueInfo objects, each with its KPI attached; index 1 holds
        // the second list built by handleKpiType.
        List<KPIValueInfo> kpiValues = tempList[0];
        List<KPIInfo> noValueList = tempList[1];
        
        String tempTableName = "";
        StringBuffer createSql = new StringBuffer();
		// Columns line up with the insert in setTempTable: FId, FBizID, FNumber, FCompanyID,
		// FCurrentValue, Fcolor, FFormat.
		createSql.append(" create table aa");
		createSql.append(" (FId varchar(44) not null primary key,");
		createSql.append("	FBizID varchar(44),");
		createSql.append(" 	FNumber nvarchar(200),");
		createSql.append("  FCompanyID varchar(44),");
		createSql.append("  FCurrentValue NUMERIC(28,10),");
		createSql.append("  Fcolor NUMERIC(28,0) ,FFormat varchar(100) ) ");
		TempTablePool tempPool = TempTablePool.getInstance(ctx);
		try {
			// The pool returns the name that later SQL uses; on failure the error is only logged
			// and the name stays an empty string.
			tempTableName = tempPool.createTempTable(createSql.toString());
		} catch (Exception e) {
			 logger.info("create temptable error!");
			e.printStackTrace();
		}
		
		// Must run after the table exists and before the Fact query, which reads this table.
		setTempTable(ctx, tempTableName, schemaSource, loc,kpiValues,noValueList,displayDate);
        
        StringBuffer sqlKPI = new StringBuffer();
        sqlKPI.append(" select ");
        sqlKPI.append("	FBizID,FID,FNumber,FCompanyID,");
        sqlKPI.append(" FCurrentValue,FColor,FFormat ");
        sqlKPI.append(" from ");
        sqlKPI.append(tempTableName);
        schemaSource.setDataItem("Fact", sqlKPI.toString(), null);
        
        //只显示级次小于displayLevel的公司
        mdx.append(" select { [KpiType].members }");
        mdx.append(" on columns,");
        // Level ordinals start at 0, so the default displayLevel of 2 keeps companies at ordinals
        // 0 and 1, the top two levels.
        mdx.append(" filter([Company].members,Company.currentmember.level.ordinal<")
        .append(displayLevel).append(") on rows ");
        mdx.append(" from Fact where Measures.[FCurrentValue]");
        schemaSource.setMdx(mdx.toString());
        return schemaSource;
    }
    
    /**
     * Writes the "Company" dataset SQL: id, display name, long number and parent id from
     * t_org_company, limited to companies that are both configured on the report and in the user's
     * business-org range.
     */
    private void setCompanySql(Context ctx,SchemaSource schemaSource,String loc,KPIAnalysisReportSetInfo setInfo) throws KPIException{
    	StringBuffer sqlCompany = new StringBuffer();
        if (setInfo != null && setInfo.isIsDisplayCompanySimpleName())
        {
        	// With the simple-name option set, the simple name is used and the localized name is
        	// the fallback when it is null.
        	sqlCompany.append(" select FID,ISNULL(FSimpleName,FName_").append(loc).append(")");
        }
        else
        {
            sqlCompany.append(" select FID,FName_" + loc);
        }
        sqlCompany.append(" as FName , flongnumber,FParentID from t_org_company");
        
        if (setInfo == null)
        {
        	sqlCompany.append(" where fid = '" + NULLMARK + "' ");
        }
        else
        {
        	Set<String> companyIDSet = new HashSet();
        	Set<String> reportCompanySet = new HashSet();
        	Set<String> userCompanySet = new HashSet();
            //KPI业务对象配置页签（集团组织）
        	KPIAnalysisReportOfCompanyCollection companyCols = setInfo.getOfCompany();
            if (companyCols != null && companyCols.size() > 0)
            {
            	Iterator iteCompany = companyCols.iterator();
            	while(iteCompany.hasNext()){
            		KPIAnalysisReportOfCompanyInfo tempOfCompanyInfo = (KPIAnalysisReportOfCompanyInfo)iteCompany.next();
            		if(tempOfCompanyInfo.getPartFI() == null){
            			// Every configured company row must reference a company; one without it
            			// aborts the whole report with COMPANY_IS_NULL.
            			throw new KPIException(KPIException.COMPANY_IS_NULL);
            		}
            		reportCompanySet.add(tempOfCompanyInfo.getPartFI().getId().toString());
            	}
            }
            //用户有权限的组织
            FullOrgUnitCollection  userOrgCol = null;
			try {
				// A failed permission lookup is only logged; userOrgCol then stays null and the
				// company query falls to the NULLMARK filter.
				userOrgCol = getUserOrgCol(ctx, ctx.getCaller());
			} catch (Exception e) {
				logger.info(" getUserOrgCol error!");
				e.printStackTrace();
			}
			if(userOrgCol != null && userOrgCol.size() > 0){
				int n = userOrgCol.size();
				for(int i=0;i<n;i++){
					FullOrgUnitInfo fullOrgUnitinfo = userOrgCol.get(i);
					userCompanySet.add(fullOrgUnitinfo.getId().toString());
				}
			} 
            //两者取交集，做过滤
			if(reportCompanySet.size() > 0 && userCompanySet.size() > 0){
				Object obj;
				Iterator ite = null;
				ite = reportCompanySet.iterator();
				while(ite.hasNext()){
					obj = ite.next();
					if(obj != null){
						String companyId = obj.toString();
						if(userCompanySet.contains(companyId)){
							companyIDSet.add(companyId);
						}
					}	
				}
				if(companyIDSet.size() > 0){
					sqlCompany.append(" where  ");
					ite = companyIDSet.iterator();
					int i = 0;
			        while (ite.hasNext()){
			        	// The first id opens the condition and later ids are joined with " or ",
			        	// giving fid='X' or fid='Y'.
			        	if(i == 0){
			        	sqlCompany.append(" fid='");
			        	sqlCompany.append(ite.next().toString());
			            sqlCompany.append("' ");
			        	}else{
			        		sqlCompany.append(" or fid='");
			            	sqlCompany.append(ite.next().toString());
			            	sqlCompany.append("' ");
			        	}
			            i++;
			        }
				}else{
		            sqlCompany.append(" where fid = '" + NULLMARK + "' ");
				}
			}else{
	            sqlCompany.append(" where fid = '" + NULLMARK + "' ");
			} 
        }
        schemaSource.setDataItem("Company", sqlCompany.toString(), null);
    }
    
    /**
     * Copies KPI values into the temp table with one INSERT built from a UNION of per-value
     * selects, so all rows are written in one statement.
     */
    private void setTempTable(Context ctx,String tempTableName, SchemaSource schemaSource, String loc,List<KPIValueInfo> kpiValues,List<KPIInfo> noValueList1,Date displayDate) throws BOSException
    {
    	StringBuffer tempSql = new StringBuffer();
    	Iterator ite = kpiValues.iterator();
    	int i = 0;
    	KPIValueInfo kpiValueInfo;
    	KPIInfo kpiInfo;
    	String timeText;
    	Calendar calenar = Calendar.getInstance();
    	while(ite.hasNext()){
    		kpiValueInfo = (KPIValueInfo)ite.next();	
    		kpiInfo =  kpiValueInfo.getKpi();	
    		// The calendar is cleared and set to displayDate again for each value, so every time
    		// text is worked out from the same date.
    		calenar.clear();
    		calenar.setTime(displayDate);
    		timeText = KPITimeHandle.getTimeText(kpiInfo.getTimeType(),calenar);
    		if(i == 0){
    			tempSql.append(" insert into ").append(tempTableName);
    		}
    		if(i > 0){
    			tempSql.append(" union ");
    		}     			
    		tempSql.append(" select t1.FID,'");
            tempSql.append(kpiValueInfo.getId().toString());;
            // FBizID is the id of the chosen KPI value; FCompanyID is taken from the KPI's FPartfi
            // column.
            tempSql.append("' as FBizID,t0.FNumber,t0.FPartfi,");
            // A value with no matching warn group gets colour 0.
            tempSql.append("t1.Fkpivalue,ISNULL(t2.fintcolor,0) as FColor");
            tempSql.append(",'").append(getFormatString(kpiInfo.isIsPercent(), kpiInfo.getDisplayPrecision())).append("' ");
            tempSql.append(" from t_mp_kpi t0");
            tempSql.append(" inner join t_mp_kpivalue t1 ");
            tempSql.append(" on t0.fid = t1.fkpiid ");
            tempSql.append(" left outer join t_mp_warngroup t2 ");
            tempSql.append(" on t1.fcurrentwarnstatus = t2.fid ");
            // Each select takes rows for the KPI itself and for KPIs whose parent it is,
            // restricted to the same time text; UNION also drops duplicate rows.
            tempSql.append(" where  (t0.fid ='").append(kpiInfo.getId().toString());
            tempSql.append("' ");
            tempSql.append(" or t0.fparentid='").append(kpiInfo.getId().toString());
            tempSql.append("') ");
            tempSql.append(" and t1.ftimetext ='").append(timeText).append("'");
            i ++;
    	}
	
    	// With no KPI values, no SQL runs and the temp table stays empty.
    	if(tempSql.length() > 0)
    		DbUtil.execute(ctx, tempSql.toString());
    }
    @SuppressWarnings( { "unchecked", "unchecked" })
    private List[] handleKpiType(Context ctx, SchemaSource schemaSource, String loc, KPIAnalysisReportSetInfo setInfo,Date displayDate) throws BOSException
    {
    	//kpivalue对应的维度id
    	List kpiValueList = new ArrayList();
    	//未设置value的集合
        List list = new ArrayList();
        //指标分析表
        List kpiList = new ArrayList();
        StringBuffer sqlKpiType = new StringBuffer();
        sqlKpiType.append(" select t1.FID as FID,t2.fnumber as fnumber,");
        sqlKpiType.append("t2.fname_");
        sqlKpiType.append(loc);
        sqlKpiType.append(" as FName,t3.FIndex as findex,fispercent as fpercent,FDISPLAYPRECISION as fdisprecision from t_mp_kpivalue t1 ");
        sqlKpiType.append(" inner join t_mp_kpi t2 on t1.fkpiid = t2.fid ");
        sqlKpiType.append(" inner join T_MP_KPIAnalysisReportOfKPI t3 on t3.FKpiID = t2.fid ");
        
        StringBuffer whereSql = new StringBuffer();
        if (setInfo == null)
        {
            sqlKpiType.append(" where t1.fid = '" + NULLMARK + "' ");
        }      
        else
        {
			KPIAnalysisReportOfKPICollection ofKpiCols = setInfo.getOfKPI();
            if (ofKpiCols != null && ofKpiCols.size() > 0)
            {
            	SelectorItemCollection selector = new SelectorItemCollection();
                selector.add("*");
                selector.add("kpiValue.*");
                KPIInfo tempKpiInfo = null;
                Iterator ite = ofKpiCols.iterator();
                KPIAnalysisReportOfKPIInfo ofKpiInfo;
                KPIInfo kpiInfo;
                KPIValueCollection kpiValueCols = null;
                KPIValueInfo tempValueInfo;
                Calendar calendar = Calendar.getInstance();
                String timeDimension;
                boolean isFirst = true;
                 while(ite.hasNext())
                 {
                	//KPI业务对象配置页签（KPI指标）
                	ofKpiInfo = (KPIAnalysisReportOfKPIInfo)ite.next();
                	kpiInfo = ofKpiInfo.getKpi();
                	calendar.clear();
                	calendar.setTime(displayDate);
                	// The time text depends on each KPI's own time type, so KPIs configured with
                	// different time types can be matched to different periods for the same date.
                	timeDimension = KPITimeHandle.getTimeText(kpiInfo.getTimeType(),calendar);
                	kpiList.add(kpiInfo);
                    try
                    {
                        // The KPI is reloaded with its value collection ("kpiValue.*"), which is
                        // searched below; a load error is only printed.
                        tempKpiInfo = KPIFactory.getLocalInstance(ctx).getKPIInfo(new ObjectUuidPK(kpiInfo.getId().toString()),selector);
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    if (tempKpiInfo != null)
                    {
                    	kpiValueCols = tempKpiInfo.getKpiValue() ;
                    }
                    if(kpiValueCols != null && kpiValueCols.size() >0){
                    	tempValueInfo = getKpiValueInfo(kpiValueCols,timeDimension);
                    	//无对应时间维度的值，则取第一个
                    	if(tempValueInfo == null){
                    		tempValueInfo = kpiValueCols.get(0);
                    	}
                		// The reloaded KPI is attached so setTempTable can read its time type,
                		// percent flag and id from the value.
                		tempValueInfo.setKpi(tempKpiInfo);
                    	kpiValueList.add(tempValueInfo);
                    	if(isFirst){
                			whereSql.append(" t1.fid = '");
                			isFirst = false;
                		}else{
                			whereSql.append(" or t1.fid = '");
                		}
                    	whereSql.append(tempValueInfo.getId().toString());
                    	whereSql.append("' ");
                    }
                 }
                 if (whereSql.length() <= 0)
                 {
                     sqlKpiType.append(" where  t1.fid = '" + NULLMARK + "' ");
                 }
                 else
                 {
                     // The final filter joins the report set id with the OR list of chosen value
                     // ids, e.g. "t3.fanalysissetid='S' and ( t1.fid = 'V1' or t1.fid = 'V2' )".
                     sqlKpiType.append(" where t3.fanalysissetid='").append(setInfo.getId().toString()).append("' and ( ");
                     sqlKpiType.append(whereSql);
                     sqlKpiType.append(" ) ");
                     
                 }
            }
            else
            {
                sqlKpiType.append(" where t1.fid = '" + NULLMARK + "' ");
            }
        }
        int n = list.size();
        //若有KPI值的值为空，膨胀出来
        if (n > 0)
        {
            StringBuffer sqlKpiType1 = new StringBuffer();
            sqlKpiType1.append(" select  t1.FID as fid,t1.fnumber as fnumber,t1.fname_");
            sqlKpiType1.append(loc);
            sqlKpiType1.append(" as FName,t2.FIndex as findex ,fispercent as fpercent,FDISPLAYPRECISION as fdisprecision from t_mp_kpi t1");
            sqlKpiType1.append(" inner join T_MP_KPIAnalysisReportOfKPI t2 on t1.fid = t2.fkpiid ");
            sqlKpiType1.append(" where t2.fanalysissetid='").append(setInfo.getId().toString()).append("' and (");
            KPIInfo tempKpiInfo;
            for (int i = 0; i < n; i++)
            {
                tempKpiInfo = (KPIInfo) list.get(i);
                if (i == 0)
                {
                    sqlKpiType1.append(" t1.fid='");
                }
                else
                {
                    sqlKpiType1.append(" or t1.fid='");
                }
                sqlKpiType1.append(tempKpiInfo.getId().toString());
                sqlKpiType1.append("'");
            }
            sqlKpiType1.append(" ) ");
            sqlKpiType.append(" union ");
            sqlKpiType.append(sqlKpiType1);
        }
        schemaSource.setDataItem("KpiType", sqlKpiType.toString(), null);
        List[] newList = new List[2];
        newList[0] = kpiValueList;
        newList[1] = list;
        return newList;
    }

    /**
     * Loads the report set with its company rows (and their companies) and KPI rows (and their
     * KPIs and KPI value fields), as the builders above read them.
     */
    private KPIAnalysisReportSetInfo getReportConfig(Context ctx, String id) throws BOSException, EASBizException
    {
        SelectorItemCollection sic = new SelectorItemCollection();
        sic.add(new SelectorItemInfo("*"));
        sic.add(new SelectorItemInfo("ofCompany.partfi.*"));
        sic.add(new SelectorItemInfo("ofKPI.kpi.*"));
        //kpivalue对应的维度id
        sic.add(new SelectorItemInfo("ofKPI.kpi.kpiValue.fid"));
        sic.add(new SelectorItemInfo("ofKPI.kpi.kpiValue.flongnumber"));
        IKPIAnalysisReportSet iSet = KPIAnalysisReportSetFactory.getLocalInstance(ctx);
        return iSet.getKPIAnalysisReportSetInfo(new ObjectUuidPK(id), sic);
    }
    
    /**
     * Linear search that returns the first value whose time text equals timeDimension, or null
     * when none matches or the collection is empty.
     */
    private KPIValueInfo getKpiValueInfo(KPIValueCollection cols,String timeDimension){
    	KPIValueInfo valueInfo = null;
    	int n = cols.size();
    	for(int i=0;i<n;i++){
    		valueInfo = cols.get(i);
    		if(timeDimension.equals(valueInfo.getTimeText()))
    			return valueInfo;
    	}
    	return null;
    }

    @SuppressWarnings("unchecked")
	@Override
    protected KPITimeTypeEnum _getReportType(Context ctx, String reportSetId) throws BOSException, EASBizException
    {
		// Loads the report set by id and returns its report type, or null when nothing is loaded.
		KPIAnalysisReportSetInfo setInfo = KPIAnalysisReportSetFactory.getLocalInstance(ctx).getKPIAnalysisReportSetInfo(new ObjectUuidPK(reportSetId));
		if(setInfo!=null) return setInfo.getReportType();
        return null;
    }
    
    private FullOrgUnitCollection getUserOrgCol(Context ctx, IObjectPK userId) throws EASBizException, BOSException {
        // Uses the business-org permission range of the given user, here the caller of the
        // request.
        return PermissionRangeHelper.getUserOrgCol(ctx,userId,OrgRangeType.BIZ_ORG_TYPE);
    }
    
    /**
     * Returns a grouped two-decimal number pattern, with a percent suffix when isPercent is true;
     * displayPrecision does not change the result.
     */
    private String getFormatString(boolean isPercent,int displayPrecision){
		String formatString = "#,##0.00"; 
		if(isPercent)
			formatString = "#,##0.00%";
		return formatString;
    }
}
