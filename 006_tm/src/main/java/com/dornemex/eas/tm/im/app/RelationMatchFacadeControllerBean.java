/*
 * Server-side body of the relation match report facade; its methods receive and return RptParams,
 * and a private helper lays out a grid header.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.report.util.RptParams;
import com.dornemex.eas.framework.report.util.RptTableColumn;
import com.dornemex.eas.framework.report.util.RptTableHeader;

import org.apache.log4j.Logger;

public class RelationMatchFacadeControllerBean extends AbstractRelationMatchFacadeControllerBean
{
	private static Logger logger =
		Logger.getLogger("com.dornemex.eas.tm.im.app.RelationMatchFacadeControllerBean");
	
    /**
     * Returns null for any input, so callers receive no report parameters back.
     */
    protected RptParams _getData(Context ctx, RptParams params) throws BOSException, EASBizException
    {
    	return null;
    }

    /**
     * Like _getData, _match returns null regardless of params.
     */
    protected RptParams _match(Context ctx, RptParams params) throws BOSException, EASBizException
    {
        return null;
    }

    /**
     * Ignores params and returns a new, empty RptParams on each call.
     */
    protected RptParams _createTempTable(Context ctx, RptParams params) throws BOSException, EASBizException
    {
		RptParams param = new RptParams();
		
    	return param;
    }
    
    /**
     * Builds eight columns in display order: company, bill number, date, customer, material,
     * quantity, and two amount columns (tax-inclusive total and tax-exclusive amount) that both
     * use the key FAmt.
     */
    private RptTableHeader createTableHeader4Ar(Context ctx, RptParams params)
			throws BOSException, EASBizException {
		RptTableHeader rptHeader = new RptTableHeader();
		
		RptTableColumn column = null;
		
		// Every column is given the same width of 150.
		column = new RptTableColumn("FCompanyName"); // 核算组织
		column.setWidth(150);
		rptHeader.addColumn(column);
		
		column = new RptTableColumn("FBillNumber"); // 单据编号
		column.setWidth(150);
		rptHeader.addColumn(column);		
		
		column = new RptTableColumn("FBizDate"); // 日期
		column.setWidth(150);
		rptHeader.addColumn(column);		
		
		column = new RptTableColumn("FCustomer"); // 客户
		column.setWidth(150);
		rptHeader.addColumn(column);		

		column = new RptTableColumn("FMaterial"); // 物料
		column.setWidth(150);
		rptHeader.addColumn(column);		

		column = new RptTableColumn("FQty"); // 数量
		column.setWidth(150);
		rptHeader.addColumn(column);		
		
		column = new RptTableColumn("FAmt"); // 价/税合计
		column.setWidth(150);
		rptHeader.addColumn(column);		
		
		column = new RptTableColumn("FAmt"); // 不含税金额
		column.setWidth(150);
		rptHeader.addColumn(column);		

		// Two label rows carry the same six keys, and setLabels is called with true.
		Object obj[][] = new Object[][] {
				{ "FSumTypeID", "FMaterialID", "FIndex", "FCompanyOrgUnitID", "fqtyprecision", "fpriceprecision" },
				{ "FSumTypeID", "FMaterialID", "FIndex", "FCompanyOrgUnitID", "fqtyprecision", "fpriceprecision" } };
		rptHeader.setLabels(obj, true);
		return null;
	}

}
