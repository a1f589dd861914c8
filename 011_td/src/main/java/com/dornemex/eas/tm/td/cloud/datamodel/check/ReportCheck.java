/*
 * Renders stored check results as HTML text for display. exportCheckResult takes two result maps
 * out of the parameters. It hands one to exportCheckItemResult, for formula checks grouped by
 * report, and the other to exportCheckAccountResult, for ledger checks with per-sheet details.
 * Both writers use getReportTitle for the per-report header and getText to turn nulls into empty
 * text. Formulas and free text are wrapped in xmp tags so markup characters show literally, while
 * the operator alias is escaped with toXmlString. Each writer stamps the current date as
 * yyyy-MM-dd and returns an empty string when it has nothing to show.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.check;

import com.dornemex.eas.tm.td.TaxDraftRecordInfo;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckItemInfo;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckResultTypeEnum;
import com.dornemex.eas.tm.td.cloud.datamodel.check.info.CheckAccountDetailResultVo;
import com.dornemex.eas.tm.td.cloud.datamodel.check.info.CheckAccountResultVo;
import com.dornemex.eas.tm.td.cloud.datamodel.check.info.CheckResultVo;
import com.dornemex.eas.tm.td.cloud.datamodel.check.info.CheckVo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ReportCheck {
	@SuppressWarnings("rawtypes")
	public String[] exportCheckResult(Map params)throws Exception{
		List<String> htmls=new ArrayList<String>();
		Map map=null;
		String html=null;
		map=(Map)params.get("checkResultMap");
		html=exportCheckItemResult(map);
		htmls.add(html);
		
		map=(Map)params.get("checkAccountResultMap");
		html=exportCheckAccountResult(map);
		htmls.add(html);
		
		return htmls.toArray(new String[htmls.size()]);
	}
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public String exportCheckItemResult(Map map){
		if (map == null)
			return "";
        
		CheckResultVo checkResult=null;
		String reportID =null;
		TaxDraftRecordInfo reportInfo = null;
		CheckVo  checkVo=null;
		 CheckItemInfo checkItemInfo=null;
		StringBuffer html=new StringBuffer();
		StringBuffer errorMsg = new StringBuffer();
		 SimpleDateFormat aDate=new SimpleDateFormat("yyyy-MM-dd");
		 long now =System.currentTimeMillis(); 
		 // An empty map returns here, before the header is written, so a dated heading never
		 // appears without at least one report under it.
		 if(map.entrySet().size() ==0)
			 return "";
		 
		// The date is the moment of export, not a date taken from the results.
		html.append("<font >").append("报表提交事项检查，提交日期：").append(aDate.format(now)).append("</font><br>");
		html.append("===================================================================").append("<br>");
		 
		 Iterator it = map.entrySet().iterator();
		 while (it.hasNext()) {
	            Map.Entry entry = (Map.Entry)it.next();
	            errorMsg = new StringBuffer();  //每张报表情况清空
	            
	            reportID = (String)entry.getKey();
	             // The value is looked up again by key rather than read from the entry, so each
	             // key must be a String report id and each value a CheckResultVo.
	             checkResult = (CheckResultVo)map.get(reportID);	            
	             reportInfo=checkResult.getReportInfo();
	             
	             // The report header is written for every entry, including reports whose check
	             // passed.
	             errorMsg.append(getReportTitle(reportInfo));
	             html.append("<font>").append(errorMsg.toString()).append("</font><br>");	   
	             
	             int size = checkResult.getErrorCheckList().size();
	             for(int i=0;i<size;i++){
	            	 checkVo=(CheckVo)checkResult.getErrorCheckList().get(i);
		             
	            	 // Details are written only when the report as a whole failed; for a passing
	            	 // report this loop adds nothing, leaving just its header.
	            	 if(!checkResult.isPass()){
	            		 checkItemInfo=(CheckItemInfo)checkVo.getCheckInfo();
	            		html.append("事项检查名称：").append("<font >").append(checkItemInfo.getName()).append("</font>  ").append("<br>");
		                // Links are built as prefix, comma, id. Item checks use prefix 1, while
		                // report headers in getReportTitle use 0, so the two kinds of link can be
		                // told apart.
		                html.append("事项检查编码：").append("<a href=\"1,"+checkItemInfo.getId().toString());
		                html.append("\">").append(checkItemInfo.getNumber()).append("</a>").append("<br>");
	            		html.append("检查结果: 不通过，");
	            		  // Only UNCONFIRM and SHOWERROR add a follow-up phrase; any other result
	            		  // type leaves the line ending right after the failure marker.
	            		  if(CheckResultTypeEnum.UNCONFIRM.equals(checkItemInfo.getCheckResult()))
		                    	html.append("禁止提交（或审批），请修改！");
		                    else if(CheckResultTypeEnum.SHOWERROR.equals(checkItemInfo.getCheckResult()))
		                        html.append("仅提示错误结果  ");
	            		  
	            		html.append("<br>");
	            		// The formula sits inside xmp so characters such as < or & print as typed,
	            		// and the computed value follows the equals sign.
	            		html.append("<xmp>左表达式：").append(checkItemInfo.getLFormula()).append("=").append(checkVo.getlValue()).append("</xmp><br>");
	            		html.append("<xmp>右表达式：").append(checkItemInfo.getRFormula()).append("=").append(checkVo.getrValue()).append("</xmp><br>");
	            		// The operator alias is outside any xmp block, so it is escaped with
	            		// toXmlString before it is appended.
	            		html.append("满足检查关系要求：左表达式").append(toXmlString(checkItemInfo.getOperateSymbol().getAlias())).append("右表达式")
	            			.append("    ");
	            		
	            		html.append("允许误差范围：").append(checkItemInfo.getRange()).append("<br>");	            		
	            		html.append("提示内容：").append("<font ><xmp>").append(getText(checkItemInfo.getPrompt())).append("</xmp></font>").append("<br>");
	            		html.append("业务描述：").append("<font color=\"#a0a0a0\"><xmp>").append(getText(checkItemInfo.getDescription())).append("</xmp></font>").append("<br>");
	            		html.append("<br>");
            		 }
	             }
	             
		 }
		 return html.toString();
	}

	/**
	 * 导出台账检查结果
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public String exportCheckAccountResult(Map map){
		if (map == null)
			return "";
		
		// Ledger results are expected under the resultList key; a missing or empty list returns an
		// empty string before any header is written.
		List<CheckAccountResultVo> resultList=(List<CheckAccountResultVo>)map.get("resultList");
		if(resultList==null||resultList.size()==0) 
			return "";
		
		CheckAccountResultVo resultVo=null;
		CheckAccountDetailResultVo detailResultVo=null;
		TaxDraftRecordInfo reportInfo = null;
		StringBuffer html=new StringBuffer();
		StringBuffer errorMsg = new StringBuffer();
		SimpleDateFormat aDate=new SimpleDateFormat("yyyy-MM-dd");
		long now =System.currentTimeMillis(); 
		
		html.append("<font>").append("报表提交台账检查，提交日期：").append(aDate.format(now)).append("</font><br>");
		html.append("===================================================================").append("<br>");
		
		Iterator it=resultList.iterator();
		while(it.hasNext()){
			 resultVo=(CheckAccountResultVo)it.next();
			 // Results with no error details are skipped entirely, so if every result is clean the
			 // output is only the dated header.
			 if(resultVo.getErrorList().size()==0)continue;
			 
			 reportInfo=resultVo.getReportInfo();
			 errorMsg=new StringBuffer();
			 
			 errorMsg.append(getReportTitle(reportInfo));
             html.append("<font>").append(errorMsg.toString()).append("</font><br>");
             html.append("台账检查名称：").append("<font >").append(resultVo.getCheckInfo().getName()).append("</font>  ").append("<br>");
             // Uses the same prefix-1 link form as item checks.
             html.append("台账检查编码：").append("<a href=\"1,"+resultVo.getCheckInfo().getId().toString());
             html.append("\">").append(resultVo.getCheckInfo().getNumber()).append("</a>").append("<br>");
             html.append("业务描述：").append("<font color=\"#a0a0a0\"><xmp>").append(getText(resultVo.getCheckInfo().getDescription())).append("</xmp></font>").append("<br>");
             html.append("<br>");
             
            int size = resultVo.getErrorList().size();
            for(int i=0;i<size;i++){
           	 	detailResultVo=resultVo.getErrorList().get(i);
           	 	
           	 	// A detail that carries an entry describes a formula check on a sheet and prints
           	 	// its risk level, detail text and prompt. A detail without an entry has only a
           	 	// sheet name and a ready-made error message.
           	 	if(detailResultVo.getEntryInfo()!=null){
	           	 	html.append("<xmp>").append("检查内容：").append(detailResultVo.getEntryInfo().getCheckFormulaAlias()).append("</xmp>");
	           	 	html.append("<br>");
	           	 	html.append("<xmp>").append("检查页签：").append(detailResultVo.getSheetName()).append("</xmp>").append("<br>");
	           	 	
	           	 	// Items in the error list can still be marked passed, so both outcomes are
	           	 	// printed.
	           	 	if(detailResultVo.isPass()){
	           	 		html.append("检查结果：检查通过").append("<br>");
	           	 	}else{
	           	 		html.append("检查结果：不通过，");
	           	 		if(CheckResultTypeEnum.UNCONFIRM.equals(detailResultVo.getEntryInfo().getCheckResult()))
		                    html.append("禁止提交（或审批），请修改！");
		                else if(CheckResultTypeEnum.SHOWERROR.equals(detailResultVo.getEntryInfo().getCheckResult()))
		                    html.append("仅提示错误结果  ");
		                html.append("<br>");
	           	 	}
	           	 	// The entry's risk level must be set; a null here throws before this section
	           	 	// is finished.
	           	 	html.append("风险等级：").append("【").append(detailResultVo.getEntryInfo().getRiskLevel().getAlias()).append("】").append("<br>");
	           	 	html.append("<xmp>").append(getText(detailResultVo.getCheckDetial())).append("</xmp>").append("<br>");
	           	 	html.append("提示内容：").append("<font color=\"#a0a0a0\"><xmp>").append(getText(detailResultVo.getEntryInfo().getPrompt())).append("</xmp></font>").append("<br>");
	           	 	html.append("<br>");
           	 	}else{
	           	 	html.append("检查页签：").append(detailResultVo.getSheetName()).append("<br>");
	           	 	
	           	 	if(detailResultVo.isPass()){
	           	 		html.append("检查结果：检查通过").append("<br>");
	           	 	}else{
	           	 		html.append("检查结果：不通过，");
	           	 		html.append(detailResultVo.getErrorMsg());
		                html.append("<br>");
	           	 	}
	           	 	
           	 	}
            	
            }
		}
		 return html.toString();
	}
	/**
	 * Returns empty text for null, because appending a null to a StringBuffer would put the word
	 * null into the HTML.
	 */
	private String getText(Object value){
		return (value == null ? "" :value.toString());
	}
	
	/**
	 * @param reportInfo	报表实体
	 * @return	报表标头内容(报表名称,编码,财务组织,纳税期间)
	 */
	public String getReportTitle(TaxDraftRecordInfo reportInfo){
		
		// Every nested value must be present, since a null report, id, company unit or period
		// throws. Example output: 报表名称：A<br>报表编码：<a href="0,ID">N</a><br>财务组织：O<br>纳税期间：P<br>.
		String reportTitle=new StringBuilder().append("报表名称：").append(reportInfo.getName())
			.append("<br>报表编码：").append("<a href=\"").append(0).append(",")
			.append(reportInfo.getId().toString()).append("\">").append(reportInfo.getNumber()).append("</a>")
			.append("<br>财务组织：").append(reportInfo.getCompanyOrgUnit().getName()).append("<br>纳税期间：")
			.append(reportInfo.getRptPeriod().getNumber()).append( "<br>").toString();
		
		return reportTitle;
	}	
	
	/**
	 *	转换表达式中的&,<,>,"等字符,以免在HTML中显示错误
	 * @param str	要转换的字符
	 * @return		转换后的字符
	 */
	static String toXmlString(String str) {
		// The ampersand is replaced first, because replacing it later would turn the &lt; produced
		// below into &amp;lt;. For example, "<=" becomes "&lt;=". These patterns are regular
		// expressions, but none of the four characters has a special meaning there.
		String ret = str.replaceAll("&", "&amp;");
		ret = ret.replaceAll("\"", "&quot;");
		ret = ret.replaceAll("<", "&lt;");
		ret = ret.replaceAll(">", "&gt;");
		return ret;
	}
}
