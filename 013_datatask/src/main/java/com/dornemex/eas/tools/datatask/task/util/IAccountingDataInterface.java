package com.dornemex.eas.tools.datatask.task.util;

import com.dornemex.bos.Context;
import com.dornemex.eas.basedata.assistant.PeriodInfo;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;

import java.util.List;

import org.dom4j.Document;

/**
 * Turns one company's accounting data into a dom4j Document, for either one period or a list of
 * periods.
 */
public interface IAccountingDataInterface {

	/**
	 * 导出公司在指定期间的数据，返回 xml 形式的 document
	 * @param ctx 上下文环境
	 * @param companyInfo 公司信息
	 * @param periodinfo 导出的时间段
	 */
	Document generateXML(Context ctx, CompanyOrgUnitInfo companyInfo, PeriodInfo periodinfo );
	
	/**
	 * 导出公司在多个期间的数据，返回 xml 形式的 document
	 * @param ctx 上下文环境
	 * @param companyInfo 公司信息
	 * @param periods 导出的时间段
	 */
	Document generateXML(Context ctx, CompanyOrgUnitInfo companyInfo, List<PeriodInfo> periods );
	
	/**
	 * 获得导出xml接口的名称
	 * @param ctx 上下文环境
	 */
	String getTypeName(Context ctx);
	
}
