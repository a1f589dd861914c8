/*
 * Shows a paged data-fetch analysis report in a table, loading rows through a server-side report
 * facade and letting the user tick rows. The first data request, starting at row 0, asks the
 * facade to build a temp table and header and to return the data-fetch definition; each request
 * then reads one page from that temp table. afterGetData turns the definition into a name-to-entry
 * map in the shared params. The after-fill listener uses that map to turn enum, boolean, date and
 * timestamp cells into display text, clear the tick box and size rows for wrapped descriptions.
 * Select-all, clear-all and the selected-ID helpers all read the tick column.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.rpt.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.kdf.table.IColumn;
import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.KDTMenuManager;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.kdf.table.event.KDTDataFillListener;
import com.dornemex.bos.ctrl.kdf.table.event.KDTDataRequestEvent;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.framework.report.ICommRptBase;
import com.dornemex.eas.framework.report.client.CommRptBaseConditionUI;
import com.dornemex.eas.framework.report.util.KDTableUtil;
import com.dornemex.eas.framework.report.util.RptParams;
import com.dornemex.eas.framework.report.util.RptRowSet;
import com.dornemex.eas.framework.report.util.RptTableHeader;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.basedata.DataTypeEnum;
import com.dornemex.eas.tm.td.cloud.datamodel.DataFetchEntryCollection;
import com.dornemex.eas.tm.td.cloud.datamodel.DataFetchEntryInfo;
import com.dornemex.eas.tm.td.cloud.datamodel.DataFetchInfo;
import com.dornemex.eas.tm.td.cloud.datamodel.rpt.DataFetchAnalysisFacadeFactory;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.StringUtils;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JMenuItem;

import org.apache.log4j.Logger;

public class DataFetchAnalysisRptUI extends AbstractDataFetchAnalysisRptUI {
	private static final long serialVersionUID = -8615773231523662049L;
	// -------------------------------------------------------------------------------------------------
	// Fields
	// -------------------------------------------------------------------------------------------------
	private static final Logger logger = CoreUIObject.getLogger(DataFetchAnalysisRptUI.class);

	// 列：选择
	protected final static String TBL_SELECTED = "selected";

	// 列：ID
	protected final static String TBL_ID = "FID";

	// 列：描述
	protected final static String TBL_CONTENT = "FContent";

	// 可编辑的列名
	protected final static String[] EDIT_COLUMNS = new String[] {
		TBL_SELECTED
	};

	// -------------------------------------------------------------------------------------------------
	// Constructors
	// -------------------------------------------------------------------------------------------------
	public DataFetchAnalysisRptUI() throws Exception {
		super();
		// Parses the table before its data request manager is set up.
		this.tbl.checkParsed();

		// 数据请求参数设置 begin
		this.tbl.getDataRequestManager().addDataRequestListener(this);
		// Requests arrive in pages of 500 rows, so getData sees, for example, first row 500 and
		// last row 999.
		this.tbl.getDataRequestManager().setDataRequestMode(1);
		this.tbl.getDataRequestManager().setPageRowCount(500);
		this.enableExportExcel(this.tbl);
		// 数据请求参数设置 end

		this.tbl.setEditable(false);
		
		// Runs after each page is filled; it depends on the dataFieldMap that afterGetData stores
		// before the rows are inserted.
		this.tbl.addKDTDataFillListener(new KDTDataFillListener( ) {
			 public void afterDataFill(KDTDataRequestEvent e)
			 {
				 tbl_afterDataFill(e);
			 }
		});

	}

	public void onLoad() throws Exception {
		super.onLoad();

		afterLoad();

	}

	/**
	 * Runs after the base onLoad. The table is made editable again here, but afterGetData later
	 * locks every column except the first, so only the tick column can be changed.
	 */
	protected void afterLoad() {

		// 设置选择模式
		this.tbl.getSelectManager().setSelectMode(10);
		this.tbl.getSelectManager().select(0, 0);

		// 移除粘贴、删除操作
		this.tbl.getActionMap().remove("Paste");
		// Removing these actions keeps users from pasting into or clearing the tick column through
		// keyboard shortcuts.
		this.tbl.getActionMap().remove("Delete");

		// 隐藏表格右键菜单项
		KDTMenuManager tm = getMenuManager(this.tbl);
		if (tm != null) {
			Component[] menus = tm.getMenu().getComponents();
			for (int i = 0; i < menus.length; i++) {
				if (menus[i] instanceof JMenuItem) {
					JMenuItem menu = (JMenuItem) menus[i];
					menu.setVisible(false);
				}
			}
		}

		this.tbl.setEditable(true);
		this.actionSelectAll.setEnabled(true);
		this.actionNoSelect.setEnabled(true);

	}

	/**
	 * 获取专用远程对象实例
	 */
	protected ICommRptBase getRemoteInstance() throws BOSException {
		return DataFetchAnalysisFacadeFactory.getRemoteInstance();
	}

	/**
	 * 返回打印表格对象
	 */
	protected KDTable getTableForPrintSetting() {
		return tbl;
	}

	/**
	 * 获取查询界面参数
	 */
	protected RptParams getParamsForInit() {
		// Returning null gives the query dialog no preset parameters.
		return null;
	}

	/**
	 * 获取查询界面Panel
	 */
	protected CommRptBaseConditionUI getQueryDialogUserPanel() throws Exception {
		return new DataFetchAnalysisConditionUI();
	}

	/**
	 * 获取表格数据
	 */
	public void getData(KDTDataRequestEvent e) {
		try {
			// The listener is removed while this page is built, so changes made here to the table
			// do not call back into getData; it is added back on success and in the catch block.
			this.tbl.getDataRequestManager().removeDataRequestListener(this);

			int from = e.getFirstRow();
			// The range is inclusive: first row 0 and last row 499 give a length of 500.
			int len = e.getLastRow() - from + 1;

			RptParams para = new RptParams();
			para.setString("tempTable", getTempTable());
			para.setObject("group", params.getObject("group"));
			para.setObject("companys", params.getObject("companys"));
			para.setObject("dataFetch", params.getObject("dataFetch"));
			para.setObject("yearFrom", params.getObject("yearFrom"));
			para.setObject("monthFrom", params.getObject("monthFrom"));
			para.setObject("yearTo", params.getObject("yearTo"));
			para.setObject("monthTo", params.getObject("monthTo"));
			// Only the first page builds the temp table and header. The facade's returned
			// dataFetch replaces the one in params, and afterGetData reads that replacement.
			if (from == 0) {
				// 创建临时表
				RptParams rpt = getRemoteInstance().createTempTable(para);
				this.setTempTable(rpt.getString("tempTable"));
				
				// 表头设置
				RptTableHeader header = (RptTableHeader) rpt.getObject("header");
				KDTableUtil.setHeader(header, this.tbl);
				
				params.setObject("dataFetch",rpt.getObject("dataFetch"));
			}

			// 从临时表中取数
			para.setString("tempTable", getTempTable());
			RptParams rpt = getRemoteInstance().query(para, from, len);
			if (from == 0){
				// The total count sizes the table so that later scrolling asks for the pages that
				// are still missing.
				this.tbl.setRowCount(rpt.getInt("totalCount"));
				this.afterGetData(e);
			}else{
				this.afterGetData(e);
			}
			
			// 显示数据
			RptRowSet rs = (RptRowSet) rpt.getObject("rowset");
			KDTableUtil.insertRows(rs, from, tbl);
			this.tbl.getDataRequestManager().addDataRequestListener(this);

		} catch (Exception ex) {
			// Re-registers the listener so that later pages can still load after an error, then
			// shows the message and aborts.
			this.tbl.getDataRequestManager().addDataRequestListener(this);
			String error = TDUtils.getString("com.dornemex.eas.tm.td.cloud.TDCloudResource", "DataFetch_error", null);
			MsgBox.showDetailAndOK(this, error, ex.getMessage(), 0);
			SysUtil.abort();
		}
	}

	/**
	 * 表格数据获取后设置
	 * 
	 * @param e
	 * @throws Exception
	 */
	protected void afterGetData(KDTDataRequestEvent e) throws Exception {

		// 设置单元格不可编辑
		for (int i = 0; i < this.tbl.getColumnCount(); i++) {
			// Column 0 is left unlocked; the code assumes it holds the tick box.
			if (i != 0) {
				this.tbl.getColumn(i).getStyleAttributes().setLocked(true);
			}
		}

		// 取被抽取的数据源的抽取表和字段
		DataFetchInfo dataFetchInfo = (DataFetchInfo) params.getObject("dataFetch");
		Map dataFieldMap = new HashMap();
		if (dataFetchInfo != null) {
			// 取数据源定义的字段
			DataFetchEntryCollection entries = dataFetchInfo.getEntry();
			DataFetchEntryInfo entryInfo = null;
			int size = entries.size();
			for (int i = 0; i < size; i++) {
				entryInfo = entries.get(i);
				// Entries that share a name overwrite each other, and the last one wins.
				dataFieldMap.put(entryInfo.getName(), entryInfo);
			}
		}

		params.setObject("dataFieldMap", dataFieldMap);

	}

	/**
	 * 清空表格
	 */
	protected void query() {
		this.tbl.removeColumns();
		this.tbl.removeRows();
	}

	/**
	 * 显示查询对话框
	 */
	protected boolean showQueryDialog(boolean useDefaultSolution) {
		// Clearing params drops the previous query's dataFetch and dataFieldMap before new
		// conditions are chosen.
		if (params != null && params.size() > 0) {
			params.clear();
		}
		return super.showQueryDialog(useDefaultSolution);
	}

	/**
	 * 全选
	 */
	public void actionSelectAll_actionPerformed(ActionEvent e) throws Exception {
		checkRows(this.tbl, TBL_SELECTED, true);
	}

	/**
	 * 全消
	 */
	public void actionNoSelect_actionPerformed(ActionEvent e) throws Exception {
		checkRows(this.tbl, TBL_SELECTED, false);
	}

	/**
	 * 所有行是否选中
	 * 
	 * @param table
	 * @param colName
	 * @param isSelect
	 */
	protected void checkRows(KDTable table, String colName, boolean isSelect) {
		for (int i = 0; i < table.getRowCount(); i++) {
			IRow row = this.tbl.getRow(i);
			// Ticking stores Boolean objects, which isSelected and getSelectedIdValues compare
			// with Boolean.TRUE.
			row.getCell(colName).setValue(new Boolean(isSelect));
		}
	}

	/**
	 * 是否选中，不选给提示
	 */
	protected void checkSelected() {
		if (!isSelected()) {
			MsgBox.showWarning(this, EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Msg_MustSelected"));
			SysUtil.abort();
		}
	}

	/**
	 * 是否选中
	 * 
	 * @return
	 */
	protected boolean isSelected() {
		IRow row = null;
		for (int i = 0; i < this.tbl.getRowCount(); i++) {
			row = this.tbl.getRow(i);
			// A cell holding null or a non-Boolean value counts as not ticked; the loop stops at
			// the first ticked row.
			if (Boolean.TRUE.equals(row.getCell(TBL_SELECTED).getValue())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 选中行的ID集合
	 */
	protected ArrayList getSelectedIdValues() {
		// A set removes duplicate IDs, so the returned list has no repeats, and its order does not
		// follow the table rows.
		HashSet ids = new HashSet();
		IRow row = null;
		for (int i = 0; i < this.tbl.getRowCount(); i++) {
			row = this.tbl.getRow(i);
			if (Boolean.TRUE.equals(row.getCell(TBL_SELECTED).getValue())) {
				Object id = this.tbl.getRow(i).getCell(TBL_ID).getValue();
				ids.add(id);
			}
		}
		return new ArrayList(ids);
	}
	
	public void tbl_afterDataFill(KDTDataRequestEvent e)
	{
        // Returns at once if the result has no description column, so no cells are converted at
        // all.
        IColumn col = tbl.getColumn(TBL_CONTENT);
        if (col == null)
            return;
        col.getStyleAttributes().setWrapText(true);
        
        float cellweight = 0;
        int rowTxtCount = 0;
        int from = e.getFirstRow();
        int to = e.getLastRow();
        if(to >=0)
        {
        	// The weight is read from row 0 and applied to every row. With a weight of 290,
        	// rowTxtCount is floor(290/58) = 5.
        	cellweight = tbl.getRow(0).getCell(TBL_CONTENT).getStyleAttributes().getWeight();
        	rowTxtCount = (int) Math.floor(cellweight/58);
        }
        
        Map dataFieldMap = (Map)params.getObject("dataFieldMap");
        // Without the map, which afterGetData sets, nothing is converted and the tick cells keep
        // their loaded values.
        if(dataFieldMap == null)
        {
        	return;
        }
        
        for (int i = from; i <= to; i++)
        {
        	//不选
			tbl.getRow(i).getCell(TBL_SELECTED).setValue(Boolean.FALSE);
			
			// 描述换行
			String prompt = (String) tbl.getRow(i).getCell(TBL_CONTENT).getValue();
			if(!com.dornemex.util.StringUtils.isEmpty(prompt) && rowTxtCount>=1)
			{
                // The height is ceil(length / rowTxtCount) times 20. A 12-character prompt with
                // rowTxtCount 5 gives ceil(2.4) = 3, so the row is 60 high.
                tbl.getRow(i).setHeight((int) Math.ceil(((double)prompt.length()/(double)rowTxtCount))*20);
            }
			
			// 按字段数据类型转换显示值
			DataFetchEntryInfo entryInfo = null;
			// Every field in the data-fetch definition is checked against this row; types other
			// than the four handled here are left as loaded.
			Iterator iter = dataFieldMap.keySet().iterator();
			while(iter.hasNext())
			{
				entryInfo = (DataFetchEntryInfo)dataFieldMap.get(iter.next());
				if (DataTypeEnum.Enum.equals(entryInfo.getDataType()))
				{
					Object value = tbl.getRow(i).getCell(entryInfo.getName()).getValue();
					if (value == null)
					{
						// This continue skips only the current field; the other fields of the row
						// are still processed.
						continue;
					}// 若数据为空，则直接跳走
					// 需要处理下枚举
					com.dornemex.util.enums.Enum enums = null;
					try
					{
						enums = TDUtils.getEnumValue(entryInfo.getBaseDataBOSType(), value);
						if (enums != null)
						{// 若是null，不处理
							tbl.getRow(i).getCell(entryInfo.getName()).setValue(enums.getAlias());
						}
					} catch (Exception ex)
					{
						// A lookup failure is passed to handUIException, and the loop then goes on
						// with the next field.
						this.handUIException(ex);
					}
				}// 枚举处理结束
				else if (DataTypeEnum.Boolean.equals(entryInfo.getDataType()))
				{
					// 1 显示为“是”，其余显示为“否”
					Object value = tbl.getRow(i).getCell(entryInfo.getName()).getValue();
					if (value == null) {
						continue;
					}

					if (value != null) {
						// The value must parse as an integer; 1 becomes 是 and any other number
						// becomes 否.
						value = (Integer.parseInt(value.toString()) == 1? '是':'否');
						tbl.getRow(i).getCell(entryInfo.getName()).setValue(value);
					}
				} else if (DataTypeEnum.Date.equals(entryInfo.getDataType()))
				{
					// 格式化日期显示
					Object value = tbl.getRow(i).getCell(entryInfo.getName()).getValue();
					if (value != null) {
						SimpleDateFormat formatter =
							new SimpleDateFormat("yyyy-MM-dd");
						// The cell must hold a Date; it is replaced by a date-only string such as
						// 2020-03-05.
						value = formatter.format((Date) value);
						tbl.getRow(i).getCell(entryInfo.getName()).setValue(value);
					}
				} else if (DataTypeEnum.Timestamp.equals(entryInfo.getDataType()))
				{
					// 格式化时间显示
					Object value = tbl.getRow(i).getCell(entryInfo.getName()).getValue();
					if (value != null) {
						SimpleDateFormat formatter =
							new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
						// Same as the date case, but the text keeps hours, minutes and seconds in
						// 24-hour form.
						value = formatter.format((Date) value);
						tbl.getRow(i).getCell(entryInfo.getName()).setValue(value);
					}
				}
			}
		}
	}

}
