/*
 * Converts a formula between its alias display form and its KSQL expression over the tables listed
 * in a DataSourceInfo's entries. Each conversion builds a GetDataFormulaTransfer from one variable
 * per entry plus the isMappingField choice, registers the entries as BOS objects and runs it
 * forward or in reverse. The forward conversion stores its result in formulaExpr, which the
 * reverse conversion reads.
 */
package com.dornemex.eas.tm.td.basedata.client;

import com.dornemex.bos.kscript.ParserException;
import com.dornemex.bos.service.formula.builder.TableVarInfo;
import com.dornemex.bos.sql.util.StringUtil;
import com.dornemex.eas.tm.td.basedata.DataSourceEntryCollection;
import com.dornemex.eas.tm.td.basedata.DataSourceEntryInfo;
import com.dornemex.eas.tm.td.basedata.DataSourceInfo;
import com.dornemex.eas.tm.td.basedata.client.formula.GetDataFormulaTransfer;

import java.util.Vector;

/** 
 * 由取别名后的公式描述经转换为KSQL公式表达式
 */
public class GetDataFormula {
	private DataSourceInfo dataQuery;
	/** 公式表达式，存储格式为是："表别名.字段别名" ==> "表名.字段名" 
	 * */
	private String formulaExpr;
	/**
	 * 是否设置字段的别名为"表别名.字段别名"
	 */
	private Boolean isMappingField;
	/**
	 * 由dataQuery构造
	 */
	public GetDataFormula(DataSourceInfo dataQuery) {
		// Both shorter constructors pass TRUE for isMappingField.
		this(dataQuery,null,Boolean.TRUE);
	}

	/**
	 * 由公式表达式构造dataQuery
	 */
	public GetDataFormula(DataSourceInfo dataQuery,String formulaExpr) {
		this(dataQuery,formulaExpr,Boolean.TRUE);	
	}
	/**
	 * 由公式表达式构造dataQuery,同时选择字段别名格式
	 */
	public GetDataFormula(DataSourceInfo dataQuery,String formulaExpr,Boolean isMappingField) {
		this.dataQuery = dataQuery;
		this.formulaExpr = formulaExpr;
		this.isMappingField=isMappingField;
	}	
	/**
	 * 根据别名方式显示的公式, 转换为KSQL查询sql语句
	 */
	public String getFormualExprByAlias(String formulaAlias) throws ParserException{
		// A new transfer is built per call, so each conversion sees the entries dataQuery holds at
		// that moment.
		GetDataFormulaTransfer transfrmer = new GetDataFormulaTransfer(getEntityVarInfo(),isMappingField);
		transfrmer.addBOSObjects(dataQuery.getEntry());
		formulaExpr = transfrmer.transforme(formulaAlias);
		return formulaExpr;		
	}
	/**
	 * 通过Expression转化为显示别名
	 */
	public String getFormualAlias() throws ParserException {
		// A null or empty expression yields null without building a transfer.
		if (StringUtil.isEmpty(formulaExpr)) {
			return null;
		}
		GetDataFormulaTransfer transfrmer = new GetDataFormulaTransfer(getEntityVarInfo(),isMappingField);
		transfrmer.addBOSObjects(dataQuery.getEntry());
		String formulaAlias = transfrmer.reverseTransform(formulaExpr);
		return formulaAlias;
	}
	/**
	 * 将传入的每个表对应的变量(TableVarInfo)放到Vector集合中
	 */
	private Vector getEntityVarInfo() {
		DataSourceEntryInfo table = null;
		DataSourceEntryCollection tableColl = dataQuery.getEntry();
		// The capacity matches the entry count; each entry adds one variable built from its table
		// alias, name and BOS type in that argument order, unlike EntityFormula, which passes name
		// before alias.
		Vector result = new Vector(tableColl.size());
		for (int i = 0; i < tableColl.size(); i++) {
			table = tableColl.get(i);
			TableVarInfo entityVar = new TableVarInfo(table.getTableAlias(), table.getName(), table.getBosType(), null,null,null,-1);
			result.add(entityVar);
		}
		return result;
	}
	/**
	 * 返回dataQuery
	 */
	 
	public DataSourceInfo getDataQuery() {
		return dataQuery;
	}
 
	/**
	 * 返回公式表达式，存储格式为是："表别名.字段别名" ==> "表名.字段名" 
	 */
	public String getFormulaExpr() {
		return formulaExpr;
	}

	/**
	 * 设置公式表达式，存储格式为是："表别名.字段别名" ==> "表名.字段名" 
	 */
	public void setFormulaExpr(String formulaExpr) {
		this.formulaExpr = formulaExpr;
	}
}
