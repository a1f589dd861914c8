/*
 * Represents one comparison between two JoinField operands. It is built either from two fields or
 * by parsing text such as a.x>=b.y, and is rendered back by toString(). The logic sign linking it
 * to the next condition is stored but not part of toString().
 */
package com.dornemex.eas.tm.td.basedata.util;

import com.dornemex.eas.scm.util.string.StringUtil;

/*
 * 描述一个Join条件的结构
 * 该结构包括逻辑连接符，如AND 以及比较符=，>,<,><等，左边表达式，右边表达式							 
 */
public class JoinCondition {
	public JoinCondition(JoinField fromField,JoinField toField) {
		this.childField=fromField;
		this.parentField=toField;
	}
	
	public JoinCondition(String expression) {
		parse(expression);
	}
	private void parse(String expression) {
		if(StringUtil.isEmpty(expression)){
			return ;
		}
		//进行查找，确定比较符
		for(int i=0;i<compareSignList.length;i++){
			// Signs are tried in list order, so >= and <= are checked before > and <. indexOf must
			// be above 0, so a sign at the very start is not taken. For a.x>=b.y the result is >=.
			if(expression.indexOf(compareSignList[i])>0){
				this.compareSign=compareSignList[i];
				break;
			}
		}
		// The left side is everything before the first occurrence of the sign and the right side
		// everything after it, both trimmed.
		String field=expression.substring(0,expression.indexOf(compareSign)).trim();
		childField=new JoinField(field);
		field=expression.substring(expression.indexOf(compareSign)+compareSign.length()).trim();
		parentField=new JoinField(field);	
	}
	
	public String toString() {
		StringBuffer str=new StringBuffer();
		// If either operand is missing, e.g. after parsing empty text, the result is an empty
		// string.
		if(childField!=null&&parentField!=null){
			str.append(childField.toString()).append(compareSign).append(parentField.toString());
			return str.toString();
		}
		return str.toString();
	}
	private static String[] compareSignList= {"><",">=","<=","LIKE",">","<","="};
	private static final String EQUAL_SIGN="=";	
	private String logicSign;
	private String compareSign=EQUAL_SIGN;
	private JoinField childField;//左边表达式
	private JoinField parentField;//右边表达式
	
	public JoinField getChildField() {
		return childField;
	}
	public void setChildField(JoinField childField) {
		this.childField = childField;
	}
	public JoinField getParentField() {
		return parentField;
	}
	public void setParentField(JoinField toField) {
		this.parentField = toField;
	}
	public String getLogicSign() {
		return logicSign;
	}
	public void setLogicSign(String logicSign) {
		this.logicSign = logicSign;
	}

	
	public String getCompareSign() {
		return compareSign;
	}

	public void setCompareSign(String compareSign) {
		this.compareSign = compareSign;
	}
}
