/*
 * Runs a read-only list of check results for tax declarations, with no edit screen and a view
 * action that does nothing. The query filter can be narrowed from values a caller leaves in the UI
 * context, and each flag is removed once used. After each block of rows loads, the state cell is
 * colored. The organization for batch actions comes first from the company.id column of the table,
 * then from the main organization context.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.client;

import com.dornemex.bos.ctrl.kdf.table.ICell;
import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.kdf.table.event.KDTDataRequestEvent;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.dao.query.BizEnumValueDTO;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckResultFactory;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckTypeEnum;
import com.dornemex.eas.tm.td.utils.TableUtil;
import com.dornemex.util.StringUtils;

import java.awt.event.ActionEvent;
import java.util.Set;

import org.apache.log4j.Logger;

public class ItemCheckResultListUI extends AbstractItemCheckResultListUI {
	private static final Logger logger = CoreUIObject.getLogger(ItemCheckResultListUI.class);

	public ItemCheckResultListUI() throws Exception {
		super();
	}

	protected FilterInfo getDefaultFilterForQuery() {
		FilterInfo filterInfo = super.getDefaultFilterForQuery();
		// When opened from a tax draft, the results are limited to the given report ids and item
		// ids. Empty or missing sets add no condition.
		if (this.getUIContext().containsKey("isFromTaxDraft")) {
			@SuppressWarnings("unchecked")
			Set<String> checkIds = (Set<String>) this.getUIContext().get("checkIds");
			@SuppressWarnings("unchecked")
			Set<String> checkItemIds = (Set<String>) this.getUIContext().get("checkItemIds");

			if (checkIds != null && checkIds.size() > 0) {
				filterInfo.getFilterItems()
						.add(new FilterItemInfo("report.id", checkIds, CompareType.INCLUDE));
			}

			if (checkItemIds != null && checkItemIds.size() > 0) {
				filterInfo.getFilterItems()
						.add(new FilterItemInfo("item.id", checkItemIds, CompareType.INCLUDE));
			}
			// 清除参数
			this.getUIContext().remove("isFromTaxDraft");
		} else if (this.getUIContext().containsKey("isFromTaxDraftWF")) {
			String reportNumber = (String) this.getUIContext().get("reportNumber");
			// An empty or missing report number leaves the filter unchanged.
			if (!StringUtils.isEmpty(reportNumber)) {
				filterInfo.getFilterItems()
						.add(new FilterItemInfo("report.number", reportNumber, CompareType.EQUALS));
			}
			// 清除参数
			this.getUIContext().remove("isFromTaxDraftWF");
		}
		return filterInfo;
	}

	@Override
	public void onLoad() throws Exception {
		super.onLoad();
		this.initBtnStatus();
	}

	/**
	 * 初始化菜单和按钮
	 */
	protected void initBtnStatus() {
		super.initBtnStatus();
		// Index viewing and index calculation are hidden on this list.
		this.btnViewIndex.setVisible(false);
		this.btnIndexCalculate.setVisible(false);
	}

	protected String getEditUIName() {
		return null;
	}

	@Override
	protected ICoreBase getBizInterface() throws Exception {
		return CheckResultFactory.getRemoteInstance();
	}
	
	protected boolean isIgnoreCUFilter() {
        return true;
    }

	/**
	 * 查看不做处理
	 */
	@Override
	public void actionView_actionPerformed(ActionEvent e) throws Exception {
	}

	@Override
	protected void afterTableFillData(KDTDataRequestEvent e) {
		super.afterTableFillData(e);
		// Only the rows just filled, from first to last inclusive, are colored. Rows the table has
		// not created yet come back null and are skipped.
		int begin = e.getFirstRow();
		int end = e.getLastRow();

		IRow row = null;
		ICell cell = null;
		for (int i = begin, n = end; i <= n; i++) {
			row = this.tblMain.getRow(i);
			if (row != null) {
				cell = row.getCell("state");
				BizEnumValueDTO state = (BizEnumValueDTO) row.getCell("state").getValue();
				if (state != null) {
					// The enum value is parsed as an integer for fillCellColor. For example, a
					// state value of "2" calls fillCellColor(cell, 2).
					fillCellColor(cell, Integer.parseInt(state.getValue().toString()));
				}
			}
		}
	}

	/**
	 * 不自动忽略0值，以免高级查询查不到0
	 */
	@Override
	public boolean isAutoIgnoreZero() {
		return false;
	}

	@Override
	public void actionViewItem_actionPerformed(ActionEvent e) throws Exception {
		// Opens the check item edit screen for the row's item.id; viewReport does the same with
		// report.id.
		this.viewBill(e, "com.dornemex.eas.tm.td.cloud.datamodel.client.CheckItemEditUI", "item.id");
	}

	@Override
	public void actionViewReport_actionPerformed(ActionEvent e) throws Exception {
		this.viewBill(e, "com.dornemex.eas.tm.td.client.TaxDraftWFEditUI", "report.id");
	}

	@Override
	public void actionAudit_actionPerformed(ActionEvent e) throws Exception {
		this.openAuditView(e);
	}

	@Override
	protected CheckTypeEnum getCheckType() {
		return CheckTypeEnum.TAXDECLARE;
	}

	@Override
	protected OrgType getMainBizOrgType() {
		return OrgType.Company;
	}

	@Override
	protected IObjectPK getOrgPK(ItemAction action) {
		IObjectPK pk = null;
		// Because isSupportedBatchActions is true, the company.id column of tblMain is tried
		// first. A null there falls through to the main organization context.
		if (this.isSupportedBatchActions()) {
			pk = TableUtil.getOrgPK(getDetailTable(), getMainBizOrgColumn());
			if (pk != null) {
				return pk;
			}
		}
		// The context is looked up under Company, the org type from getMainBizOrgType. Its id
		// becomes the key, and only when both steps fail is the superclass asked.
		if ((this.getMainOrgContext() != null) && (this.getMainOrgContext().get(getMainBizOrgType()) != null)) {
			pk = new ObjectUuidPK(((OrgUnitInfo) this.getMainOrgContext().get(getMainBizOrgType()))
					.getId().toString());
			return pk;
		}

		return super.getOrgPK(action);
	}
	
	@Override
	protected KDTable getDetailTable() {
		return this.tblMain;
	}
	
	@Override
	protected String getMainBizOrgColumn(){
		return "company.id";
	}
	
	public boolean isSupportedBatchActions() {
		return true;
	}
}
