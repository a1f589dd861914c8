/*
 * Shows the item analysis report in tblMain as a tree that the user expands and collapses in
 * place. getData loads rows page by page from the remote facade. A request that starts at row 0
 * turns the filter values in params into query parameters through buildRptParams and dealDim, and
 * has the server build a temp table and header; later pages read only from that temp table. After
 * each fill, rptUI_handleDataAfterFill puts a "+" or "-" marker in front of the company cell.
 * tblMain_tableClicked reads that marker: "+" fetches child rows by group id and inserts them
 * under the clicked row, and "-" removes the deeper rows below it.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.rpt.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.kdf.table.event.KDTDataFillListener;
import com.dornemex.bos.ctrl.kdf.table.event.KDTDataRequestEvent;
import com.dornemex.bos.ctrl.kdf.table.event.KDTMouseEvent;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.util.backport.Collections;
import com.dornemex.eas.basedata.assistant.AreaInfo;
import com.dornemex.eas.basedata.assistant.CityInfo;
import com.dornemex.eas.basedata.assistant.ProvinceInfo;
import com.dornemex.eas.basedata.assistant.RegionInfo;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.framework.report.ICommRptBase;
import com.dornemex.eas.framework.report.client.CommRptBaseConditionUI;
import com.dornemex.eas.framework.report.util.KDTableUtil;
import com.dornemex.eas.framework.report.util.RptParams;
import com.dornemex.eas.framework.report.util.RptRowSet;
import com.dornemex.eas.framework.report.util.RptTableHeader;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo;
import com.dornemex.eas.tm.td.cloud.GroupInfo;
import com.dornemex.eas.tm.td.cloud.datamodel.ItemAnalysisFacadeFactory;
import com.dornemex.eas.tm.td.cloud.datamodel.ItemDimensionInfo;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.Color;
import java.awt.Font;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class ItemAnalysisRptUI extends AbstractItemAnalysisRptUI
{
    private static final Logger logger = CoreUIObject.getLogger(ItemAnalysisRptUI.class);
    /**
     * Created once in the constructor; it forwards every fill of tblMain to
     * rptUI_handleDataAfterFill.
     */
    private KDTDataFillListener tblListener;
    /**
     * Pale yellow background shared by expandable rows, whether painted after a fill or inserted
     * on expand.
     */
    private final Color color = new Color(253,242,170);
    /**
     * Bold size-9 font for the same rows, and for a row that is collapsed again.
     */
    private final Font font = new Font(null, Font.BOLD, 9);
    /**
     * Resource bundle that supplies the localized company column title and the filter error
     * messages.
     */
    private static final String RES = "com.dornemex.eas.tm.td.ItemAnalysisResource";

    /**output class constructor*/
    public ItemAnalysisRptUI() throws Exception
    {
        super();
        tblMain.checkParsed();
        // Registers this UI as the table's data source, so each page request is answered by
        // getData.
        tblMain.getDataRequestManager().addDataRequestListener(this);
        tblMain.getDataRequestManager().setDataRequestMode(1); //远程请求回来的数据，保存在客户端
        tblMain.getDataRequestManager().setPageRowCount(500); //客户端控制的，每一页为500行数据
        
        enableExportExcel(tblMain);

        tblMain.setEditable(false);
        
		if(tblListener==null){
			tblListener=new KDTDataFillListener(){
				public void afterDataFill(KDTDataRequestEvent e) {
					rptUI_handleDataAfterFill(e);
				}
			};
		}
		tblMain.addKDTDataFillListener(tblListener);
    }
    
    /**
     * Walks the rows just filled, from getFirstRow through getLastRow inclusive, hence the +1
     * bound. A row whose Fisleaf is 0 gets "+" before its company text; any other row gets " -".
     * tblMain_tableClicked reads the marker after trim(), so a leaf company X shows as " -X" and
     * reads as "-". Fisleaf must hold a BigDecimal and the company cell must be non-null,
     * otherwise the cast or toString fails.
     */
    protected void rptUI_handleDataAfterFill(KDTDataRequestEvent e){
		int firstRow = e.getFirstRow();
		int lastRow = e.getLastRow() + 1;
		for (int i = firstRow; i < lastRow; i++) {
			IRow row = tblMain.getRow(i);
			if (((BigDecimal) row.getCell("Fisleaf").getValue()).intValue() == 0) {
				/*进行国别，地区等维度的分析-children*/	
				String companyColumn = EASResource.getString(RES, "Company");
				// Non-leaf rows are also highlighted and set in bold, matching the expandable rows
				// (FINDEX 2) that are inserted on expand.
				row.getStyleAttributes().setBackground(color);
				String company = row.getCell(companyColumn).getValue().toString();
				company = "+" + company;
				row.getCell(companyColumn).setValue(company);
				row.getStyleAttributes().setFont(font);
			} else {
				/*进行申报单据维度的分析-leaf*/
				String companyColumn = EASResource.getString(RES, "Company");
				String company = row.getCell(companyColumn).getValue().toString();
				company = " -" + company;
				row.getCell(companyColumn).setValue(company);
			}
		}
    }
    
    /**
     * Answers a page request from the table. The listener is removed while loading and re-added on
     * both the success path and the exception path, so a failed query still leaves the table wired
     * for later requests.
     */
    public void getData(KDTDataRequestEvent e) {
        try {
            tblMain.getDataRequestManager().removeDataRequestListener(this);

            int from = e.getFirstRow();
            // For a request of rows 500 to 999 this asks for 500 rows starting at offset 500.
            int len = e.getLastRow() - from + 1; //result start from 0

            RptParams param = new RptParams();
            // Row 0 marks a fresh query. Only then are the filter values turned into parameters, a
            // new temp table created and the header rebuilt. Later pages send an otherwise empty
            // RptParams that carries just the temp table name.
            if(from == 0)
            {//需要重新查询，建立临时表第一步
                param = buildRptParams();
                RptParams rptParams = getRemoteInstance().createTempTable(param);
                setTempTable(rptParams.getString("tempTable"));
                RptTableHeader header = (RptTableHeader)rptParams.getObject("header");
                KDTableUtil.setHeader(header, tblMain);
            }

            param.setString("tempTable", getTempTable());
            RptParams rpt = getRemoteInstance().query(param, from , len);
            
            // The total row count sizes the table, so paging can request rows beyond those loaded;
            // it is set again after the insert.
            int total=rpt.getInt("totalCount");
            if(from == 0)
            {
                tblMain.setRowCount(total);
            }
            RptRowSet rs = (RptRowSet)rpt.getObject("rowset");
            // Places the returned rows starting at table index from.
            KDTableUtil.insertRows(rs, from, tblMain);
            tblMain.setRowCount(total);
            tblMain.doLayout();
            
            tblMain.getDataRequestManager().addDataRequestListener(this);
        } catch (Exception e1) {
            tblMain.getDataRequestManager().addDataRequestListener(this);
            handleException(e1);
        }
    }
    /**
     * 根据过滤器获得查询参数对象
     */
    private RptParams buildRptParams() {
        // Copies the condition panel's values from params into a new RptParams, turning picked
        // entities into id strings, then adds the geographic dimension through dealDim.
        RptParams param = new RptParams();
		/* step1 temp table name */
		param.setObject("tempTable", getTempTable());
		/* step2 customer weboflex and gui */
		param.setInt("webOrGui", 1);
		/* step3 group data*/
		if(params.getObject("group")==null){
			// Group and dimension are required: when either is missing, the user sees a message
			// and abort() is called. A value of another type is left out without any message.
			String groupNotNull = TDUtils.getString(RES, "GroupNotNull", null);
			MsgBox.showInfo(groupNotNull);
			abort();
		}else if(params.getObject("group") instanceof GroupInfo){
			String groupId = ((GroupInfo) params.getObject("group")).getId().toString();
			param.setObject("groupId", groupId);
		}
		/* step4 dimension data */
		if(params.getObject("dimension")==null){
			String dimensionNotNull = TDUtils.getString(RES, "DimensionNotNull", null);
			MsgBox.showInfo(dimensionNotNull);
			abort();
		}else if(params.getObject("dimension") instanceof ItemDimensionInfo){
			String itemDimensionId = ((ItemDimensionInfo) params.getObject("dimension")).getId().toString();
			param.setObject("itemDimensionId", itemDimensionId);
		}
		/* step5 nation data*/
		param.setObject("country", params.getObject("country"));
		/* step6 area data*/
		param.setObject("area", params.getObject("area"));
		/* step6 province data*/
		param.setObject("region", params.getObject("region"));
		/* step7 city data */
		param.setObject("city", params.getObject("city"));
		/* step8 district data*/
		param.setObject("district", params.getObject("district"));
		/* step9 taxType data*/
		if(params.getObject("taxType") instanceof TaxItemTypeInfo){
			String taxTypeId = ((TaxItemTypeInfo) params.getObject("taxType")).getId().toString();
			param.setObject("taxTypeId", taxTypeId);
		}
		/* step10 company data*/
		if(params.getObject("company")!=null && params.getObject("company") instanceof Object[]){
			Object[] objects = (Object[]) params.getObject("company");		
			Set<String> companyIds= new HashSet<>();
			int len = objects.length;
			for(int i=0;i<len;i++){
				if(objects[i] instanceof CompanyOrgUnitInfo){
					String companyId = ((CompanyOrgUnitInfo) objects[i]).getId().toString();
					companyIds.add(companyId);
				}
			}
			param.setObject("companyIds", companyIds);
		}
		/* step11 main gov data*/
		if(!"".equals(params.getString("mainGovAgency"))){
			param.setString("mainGovAgency", params.getString("mainGovAgency"));
		}
		/* step12 statPeriod  data*/
		int statPeriod = params.getInt("statPeriod");
		param.setObject("statPeriod", statPeriod);
		// Period bounds depend on statPeriod. Value 1 sends periodFrom and periodTo as year and
		// month joined by a hyphen, 2 sends years and quarters, 3 sends years and half-years, and
		// any other value sends only the year range.
		if(statPeriod==1){//month period
			param.setObject("periodFrom", params.getObject("periodFromYear")+"-"+params.getObject("periodFromMonth"));
			param.setObject("periodTo", params.getObject("periodToYear")+"-"+params.getObject("periodToMonth"));
		}else if(statPeriod==2){//quarter period
			param.setObject("yearFrom", params.getObject("yearFrom"));	
			param.setObject("yearTo", params.getObject("yearTo"));
			param.setObject("quarterFrom", params.getObject("quarterFrom"));	
			param.setObject("quarterTo", params.getObject("quarterTo"));
		}else if(statPeriod==3){//half year period
			param.setObject("halfYearFrom", params.getObject("halfYearFrom"));
			param.setObject("halfYearTo", params.getObject("halfYearTo"));
			param.setObject("yearFrom", params.getObject("yearFrom"));	
			param.setObject("yearTo", params.getObject("yearTo"));
		}else{//year period 4
			param.setObject("yearFrom", params.getObject("yearFrom"));	
			param.setObject("yearTo", params.getObject("yearTo"));
		}
		/* step13 list show type data*/
		param.setObject("isSummary", params.getObject("isSummary"));
		
		dealDim(param);
		return param;
	}
    
    /**
     * Picks the finest location level that has a value, checking district, city, region, area and
     * country in that order. It sends that level as dimType, from 5 down to 1, together with the
     * chosen ids. Only the first non-null field is examined: a district that is an empty array, or
     * whose first entry is null, leaves dimType 0 and an empty set even when a city is chosen.
     * Country sets dimType 1 without any ids.
     */
    private void dealDim(RptParams param){
		int dimType = 0;
		Set dimIdSet = new HashSet();
		Object district = params.getObject("district");
		Object city = params.getObject("city");
		Object region =params.getObject("region");
		Object area = params.getObject("area");
		Object country = params.getObject("country");
		if (district != null) {
			if (district instanceof Object[]) {
				Object[] objects = (Object[]) district;
				if (objects.length > 0 && objects[0] != null) {
					dimType = 5;  //区
					dimIdSet.addAll(getIds(district));
				}
			}
		} else if (city != null) {
			if (city instanceof Object[]) {
				Object[] objects = (Object[]) city;
				if (objects.length > 0 && objects[0] != null) {
					dimType = 4;  //市
					dimIdSet.addAll(getIds(city));
				}
			}
		} else if (region != null) {
			if (region instanceof Object[]) {
				Object[] objects = (Object[]) region;
				if (objects.length > 0 && objects[0] != null) {
					dimType = 3; //省
					dimIdSet.addAll(getIds(region));
				}
			}
		} else if (area != null) {
			if (area instanceof Object[]) {
				Object[] objects = (Object[]) area;
				if (objects.length > 0 && objects[0] != null) {
					dimType = 2; //洲
					dimIdSet.addAll(getIds(area));
				}
			}
		} else if (country != null) {
			dimType = 1;  //国家
		}
		param.setObject("dimType", dimType);
		param.setObject("dimIdSet", dimIdSet);
	}
    
    /**
     * The element type is taken from the first entry, and every entry must be of that same type or
     * the cast fails. RegionInfo and ProvinceInfo read the id through get("id"), while CityInfo
     * and AreaInfo use getId(). A first entry of any other type yields an empty set.
     */
    private Set getIds(Object object){//提取对各个维度的id，dimType已知
    	Set ids = new HashSet();
    	List list = new ArrayList();
    	Collections.addAll(list, (Object[])object);
    	if(list.get(0) instanceof RegionInfo){
    		int size = list.size();
    		for(int i=0;i<size;i++){
    			RegionInfo regionInfo = (RegionInfo)list.get(i);
    			ids.add(regionInfo.get("id").toString());

    		}
    	}else if(list.get(0) instanceof CityInfo){
    		int size = list.size();
    		for(int i=0;i<size;i++){
    			CityInfo cityInfo = (CityInfo)list.get(i);
    			ids.add(cityInfo.getId().toString());
    		}
    	}else if(list.get(0) instanceof ProvinceInfo){
    		int size = list.size();
    		for(int i=0;i<size;i++){
    			ProvinceInfo provinceInfo= (ProvinceInfo)list.get(i);
    			ids.add(provinceInfo.get("id").toString());
    		}
    	}else if(list.get(0) instanceof AreaInfo){
    		int size = list.size();
    		for(int i=0;i<size;i++){
    			AreaInfo areaInfo= (AreaInfo)list.get(i);
    			ids.add(areaInfo.getId().toString());
    		}
    	}
		return ids;
    }
    
    protected ICommRptBase getRemoteInstance() throws BOSException
    {
        return ItemAnalysisFacadeFactory.getRemoteInstance();
    }
    /**
     * output getTableForPrintSetting method
     */
    protected KDTable getTableForPrintSetting()
    {
        return tblMain;
    }
    /**
     * output getParamsForInit method
     */
    protected RptParams getParamsForInit()
    {
        return null;  //过滤器中有些数据需要默认设置，又不想做成控件的默认值，就放在这里
    }
    
    /**
     * 返回第一个过滤面板实例(必须是CommRptBaseConditionUI派生类)。
     */
    protected CommRptBaseConditionUI getQueryDialogUserPanel() throws Exception
    {
        //实例化一个面板
        return new ItemAnalysisConditionUI();
    
    }
    /**
     * Clears all columns and rows; the next getData from row 0 rebuilds the header and refills the
     * table.
     */
    protected void query(){
    	tblMain.removeColumns();
    	tblMain.removeRows();
    }
    /**
     * Clicks on the company column toggle the children of a row. Any click on an existing row also
     * goes to the superclass handler.
     */
    @Override
    protected void tblMain_tableClicked(KDTMouseEvent e) throws Exception {
		int rowIndex = e.getRowIndex();
		IRow row = tblMain.getRow(rowIndex);
		if (row == null) {
			return;
		}
		
		 String companyColumn = EASResource.getString(RES, "Company");
		 int columnIndex = row.getCell(companyColumn).getColumnIndex();
		 // FLevel is the tree depth of the clicked row; it sets the indentation of inserted
		 // children and where a collapse stops.
		 int level = ((BigDecimal) row.getCell("FLevel").getValue()).intValue();
		 int clickColumn = e.getColIndex();
		if (clickColumn == columnIndex) {			
				 int total = tblMain.getRowCount();
				 String companyName = row.getCell(columnIndex).getValue().toString();
				 int rowLeaf = ((BigDecimal) row.getCell("Fisleaf").getValue()).intValue();
				 // The first non-blank character of the company text is the marker set after a
				 // fill or by an earlier toggle.
				 if ("+".equals(companyName.trim().substring(0, 1))) {
					 row.getCell(columnIndex).setValue(companyName.replace("+","-"));
					 /*数据填充*/	
					 String parentId = "";
					 if(row.getCell("FGroupID").getValue()!=null){
						 parentId = row.getCell("FGroupID").getValue().toString();
						 
					 }
					 StringBuffer sb = new StringBuffer();
					 // Two spaces per level: a click on a level 2 row indents each child's name by
					 // four spaces.
					 for(int i=0;i<level;i++){
						 sb.append("  ");
					 }
					 // The filter values are rebuilt so the child query uses the same dimension,
					 // tax type, temp table and period as the main query.
					 RptParams param = buildRptParams();
					 Map<String,Object> paramMap = new HashMap<String,Object>();
					 paramMap.put("parentId", parentId);
					 paramMap.put("level", level);
					 paramMap.put("analysisDimensionId", param.getObject("itemDimensionId"));
					 paramMap.put("taxTypeId", param.getObject("taxTypeId"));
					 paramMap.put("tempTable", param.getObject("tempTable"));
					 paramMap.put("statPeriod", param.getObject("statPeriod"));
					 paramMap.put("webOrGui", 1);
					 Map dataMap =ItemAnalysisFacadeFactory.getRemoteInstance().findDataByParent(paramMap);
					 List data = (List)dataMap.get("data");
					 List headerList = (List)dataMap.get("headerListKey");

					//填充rows	 
					 total += (data.size());
					 int len = data.size();
					 
					 for(int i=0;i<len;i++){
						 // Each child goes at rowIndex+1+i, so the children keep the server's
						 // order directly under the clicked row.
						 IRow row2 = tblMain.addRow(i+rowIndex+1);
						 HashMap rowData = (HashMap)data.get(i);
						 // FINDEX 2 marks a child that can itself be expanded: it gets the
						 // highlight and a "+" name, while other children get a "-" name.
						 rowLeaf = ((BigDecimal)rowData.get("FINDEX")).intValue();
						 
						 if(rowLeaf == 2){
							 row2.getStyleAttributes().setBackground(color);
							 row2.getStyleAttributes().setFont(font);
						 }

						 // Cells are filled by position: cell j takes the value keyed by the j-th
						 // header name, for as many cells as the row map has entries.
						 int columns = rowData.size();
						 for(int j=0;j<columns;j++){
							 Object object =rowData.get(headerList.get(j));
							 if("FBILLNAME".equals(headerList.get(j))){
								 //申报单据名称采用层级编码
								 if(rowLeaf == 2){
									 object = sb.toString()+"+"+object;
								 }else{
									 object = sb.toString()+"-"+object;
								 }
							 }
							 if("FCOMPANYTOTAL".equals(headerList.get(j))&&((BigDecimal)object).intValue()==0){
								 //子公司总数为0时采用空值
								 object = "";
							 }

							 row2.getCell(j).setValue(object);
						 }
						
					 } tblMain.setRowCount(total);
				} else if ("-".equals(companyName.trim().substring(0, 1))) {
					 // A row whose Fisleaf is 1 has nothing to collapse, so its marker is left as
					 // it is.
					 rowLeaf = ((BigDecimal) row.getCell("Fisleaf").getValue()).intValue();
					 if (rowLeaf != 1) {
							//收起：移除层级更深的下级行
							for (int i = rowIndex + 1; i < total && tblMain.getRow(i) != null; i--, i++) {
								int rowLevel = ((BigDecimal) tblMain.getRow(i).getCell("FLevel").getValue()).intValue();
								if (level >= rowLevel) {
									break;
								}
								tblMain.removeRow(i);
							}
							// The marker turns back to "+" so the next click expands the row
							// again.
							row.getCell(columnIndex).setValue(companyName.replace("-","+"));
						    row.getStyleAttributes().setFont(font);
					 }		 
				}
			    tblMain.doLayout();
			}
			super.tblMain_tableClicked(e);
	}
    
}
