/*
 * Holds SQL text for the per-sheet value tables: a create-table template with placeholders, a
 * fixed-name variant without a primary key, a matching column list for selects, and an index
 * template. The placeholders in the templates are filled by MessageFormat.
 */
package com.dornemex.eas.tm.td.structure.utils;

/**
 * 报表结构表创建常用SQL语句
 * 
 */
public class StructureTblCreateSqlConst
{
    /**
     * {0} is the table name and {1} the primary key constraint name. The template defines 15
     * columns with FID as the non-null key, and each row carries company, period, tax type,
     * report, sheet, row item and column item IDs plus a numeric FValue1 (28 digits, 16 after the
     * point) and a text FValue2 of up to 255 characters.
     */
    public static final String sql_tax_structure = 
	    "Create Table {0} ( " +
	    		"FID VARCHAR(44) NOT NULL," +

	    		"FCompanyID VARCHAR(44)," +//所属公司
	    		"FPeriodID VARCHAR(44)," +//申报周期
	    		
	    		"FTaxTypeID VARCHAR(44)," +//所属税种
	    		"FRecordType int," +//录入类型(账簿、录入的COS策略)
	    		"FAccountConfigID VARCHAR(44)," +//附表编码
	    		"FBuildingTaxesGroupID VARCHAR(44)," +//计税组合码
	    		
	    		"FReportID VARCHAR(44)," +//报表模板
	    		"FSheetID VARCHAR(44)," +//Sheet页
	    		"FRowItemID VARCHAR(44)," +//所属项目行
	    		"FColumnItemID VARCHAR(44)," +//所属项目列
	    		"FValueType VARCHAR(20)," +//值类型
	    		"FValue1 NUMERIC(28,16)," +//数值
	    		"FValue2 NVARCHAR(255)," +//其他值
	    		"FDraftRecordType int," +//草稿录入类型
	    		
	    		"CONSTRAINT {1} PRIMARY KEY (FID)" +
	    		")";
	/**
	 * Same 15 columns under the fixed name TempReportTable, with no placeholders and no primary
	 * key constraint.
	 */
	public static final String sql_tax_structure_temptable = 
			"Create Table TempReportTable ( " +
					"FID VARCHAR(44) NOT NULL," +
					
					"FCompanyID VARCHAR(44)," +//所属公司
					"FPeriodID VARCHAR(44)," +//申报周期
					
					"FTaxTypeID VARCHAR(44)," +//所属税种
					"FRecordType int," +//录入类型(账簿、录入的COS策略)
					"FAccountConfigID VARCHAR(44)," +//附表编码
					"FBuildingTaxesGroupID VARCHAR(44)," +//计税组合码
					
					"FReportID VARCHAR(44)," +//报表模板
					"FSheetID VARCHAR(44)," +//Sheet页
					"FRowItemID VARCHAR(44)," +//所属项目行
					"FColumnItemID VARCHAR(44)," +//所属项目列
					"FValueType VARCHAR(20)," +//值类型
					"FValue1 NUMERIC(28,16)," +//数值
					"FValue2 NVARCHAR(255)," +//其他值
					"FDraftRecordType int" +//草稿录入类型
					
			")";
    
    /**
     * Lists the same 15 columns in table order; the trailing space lets "FROM <table>" be appended
     * directly.
     */
    public static final String sql_tax_structure_select = "FID,FCompanyID,FPeriodID,FTaxTypeID,FRecordType,FAccountConfigID,FBuildingTaxesGroupID,FReportID,FSheetID,"+
    		"FRowItemID,FColumnItemID,FValueType,FValue1,FValue2,FDraftRecordType ";
    
    /**
     * {0} is the index name and {1} the table name; the final ";" is the separator StructureDbUtil
     * splits on when the statement runs in a batch.
     */
    public static final String sql_tax_structure_ix_companyperiod = "CREATE INDEX {0} ON {1} (FCompanyID ASC,FPeriodID ASC);";
}
