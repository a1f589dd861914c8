package com.dornemex.eas.tm.td.basedata.util;

import com.dornemex.bos.sql.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/*
 * 描述多条件之间的逻辑语义
 * 比如AND OR 枚举语义
 * 主要进行使用#0,#1等进行代替的语义
 * 	Join={AND,OR}
 *  #0 Join #1 Join #2...
 *  Where #0 is a boolean expression in sql
 * where #1 is a boolean expression in sql
 * where #2 is a boolean expression in sql
 *  
 *例如
 *Columns:abc,xyz,kd
 *Tables:abc,xyz,kd
 *Joins: abc.a=kd.a AND abc.a=xyz.xxx
 *Wheres:abc.array=b AND xyz.b>10 OR xyz.cc>100
 *这里可以看成是 where (#0) AND (#1) OR (#2)
 *合并以后maskString  是 #0 AND #1 OR #2     括号就不需要了
 * final sql=="select [Columns] from [Tables] where [joins] AND [Wheres]" 
 * 		   ==select abc,xyz,kd from abc,xyz,kd where (abc.a=kd.a AND abc.a=xyz.xxx) AND (abc.array=b AND xyz.b>10 OR xyz.cc>100)
 * 因为 #0 AND #1 OR #2 字符串中   对#的位置单独作出两两分开
 * 所以最终是    toString  abc.a=kd.a AND abc.a=xyz.xxx AND abc.array=b AND xyz.b>10 OR xyz.cc>100
 * 之后所有的 JoinCondition collection[i]都有  taleA.aField=tableB.lfield 不用分table考虑	 
 */
public class JoinConditionCollection {

	/*
	 * 例如joinString=Join1 AND Join2 OR Join3 AND Join4
	 * 语法中只允许出现AND  ，OR
	 * 先按 AND 拆分，再按 OR 拆分
	 * 这里自动将joinString处理为4个JoinCondition的Element
	 * maskString变成为 '#0 AND #1 OR #2 AND #3'
	 * 
	 */
	public JoinConditionCollection(String joinString){
		// Empty or null input leaves maskString null, so toString() returns null.
		parse(joinString);
	}
	/**
	 * @param joinString
	 */
	private void parse(String joinString) {
		if(StringUtil.isEmpty(joinString)){
			return ;
		}
		int count=0;
		JoinCondition joinCond =null;
		StringBuffer maskStr=new StringBuffer();
		// The split is on " AND " and " OR " exactly: uppercase, with single spaces.
		String[] andJoinCondition=joinString.split(JOIN_AND);
		for(int i=0;i<andJoinCondition.length;i++){
			String partCondition=andJoinCondition[i];
			String[] orJoinCondition=partCondition.split(JOIN_OR);
			// count is still 0 only for the very first AND part. Every later part is joined with
			// AND.
			if(count>0){//除第一个外，之前的是AND
				maskStr.append(JOIN_AND);
			}
			for(int j=0;j<orJoinCondition.length;j++){
				joinCond =new JoinCondition(orJoinCondition[j]);
				joinConditionlist.add(joinCond);
				if(j>0){
					//除去 第一个前面为   OR
					maskStr.append(JOIN_OR);
				}
				// For example, "a=b AND c=d OR e=f" gives conditions #0, #1 and #2, with mask "#0
				// AND #1 OR #2".
				maskStr.append(POUND).append(count++);
				// Each condition stores the operator that follows it. The last one in an OR group
				// gets AND, unless it is last overall.
				if(j<orJoinCondition.length-1){
					joinCond.setLogicSign(JOIN_OR.trim());
				}else{
					//除了最后一个，其他没设过的都设为 AND
					if(i<andJoinCondition.length-1){
						joinCond.setLogicSign(JOIN_AND.trim());
					}
				}
			}		
		}
		this.maskString=maskStr.toString();
	}
	public String toString(){
		String result=maskString;
		JoinCondition joinCond =null;
		for(int i=joinConditionlist.size()-1;i>=0;i--){
			joinCond=joinConditionlist.get(i);
			// Placeholders are replaced in descending index order, each by the text of its condition.
			result=result.replace(POUND+i,joinCond.toString());
		}
		return result;
	}
	private static final String JOIN_AND =" AND ";
	private static final String JOIN_OR=" OR ";
	private static final String POUND="#";
	private List<JoinCondition> joinConditionlist=new ArrayList<JoinCondition>();
	private String maskString;//掩码字符，比如#1等组成的逻辑表达式
	private List<String> logicList=new ArrayList<String>();
	
	public int getConditionCount(){
		return joinConditionlist.size();
	}
	public JoinCondition getJoinConditionAt(int index){
		if(index>=0&&index<joinConditionlist.size()){
			return joinConditionlist.get(index);
		}
		return null;	
	}
	public String getLogicSign(int index){
		if(index>=0&&index<logicList.size()){
			return logicList.get(index);
		}
		return "";	
	}
	
	public String getMaskString() {
		return maskString;
	}
	public void setMaskString(String maskString) {
		this.maskString = maskString;
	}
	public List<JoinCondition> getJoinConditionlist() {
		return joinConditionlist;
	}
	public void setJoinConditionlist(List<JoinCondition> joinConditionlist) {
		this.joinConditionlist = joinConditionlist;
	}	
}
