/*
 * Filter panel for the transmission log list, covering current or history logs, company, creation
 * time range, service type and log status. getFilterInfo turns the panel's choices into a
 * FilterInfo whose mask string combines items by their index #n. loadData does the reverse,
 * filling the panel from a saved view's filter items. Custom params carry the log flag, 1 for
 * current and 2 for history. The constructor's flag picks the radio button selected at load.
 */
package com.dornemex.eas.tm.im.common.comm.client;

import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemCollection;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.base.commonquery.client.CustomerParams;
import com.dornemex.eas.basedata.org.FullOrgUnitFactory;
import com.dornemex.eas.basedata.org.FullOrgUnitInfo;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.tm.im.FilterCommonStatusEnum;
import com.dornemex.eas.tm.im.PwyServiceType;
import com.dornemex.eas.tm.im.common.comm.LogStatusEnum;

import java.awt.Component;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;

public class TaxTransLogQueryPanelUI extends AbstractTaxTransLogQueryPanelUI {
	private static final Logger logger = CoreUIObject.getLogger(TaxTransLogQueryPanelUI.class);

	private int flag = 1;

	private CustomerParams customerParams = null;

	/**
	 * Value of the "flag" custom param that selects current logs.
	 */
	private final String SHOW_CURRENT = "1";

	public TaxTransLogQueryPanelUI(int flag) throws Exception {
		super();
		this.flag = flag;
	}

	public void onLoad() throws Exception {
		super.onLoad();
		init();
	}

	private void init() {
		// 1 = current log, otherwise history log
		if (flag == 1) {
			this.radioCurrent.setSelected(true);
		} else {
			this.radioHistory.setSelected(true);
		}
		// Time parts are enabled so the createTime bounds can fall within a day.
		this.dateFrom.setTimeEnabled(true);
		this.dateTo.setTimeEnabled(true);
		loadStatus();
	}

	private void loadStatus() {
		this.comboLogStatus.removeAllItems();
		// The first entry of each combo means no condition. getFilterInfo adds an item only for an
		// enum instance, and clear selects this entry through index 0.
		this.comboLogStatus.addItem(FilterCommonStatusEnum.NULL);
		this.comboLogStatus.addItems(LogStatusEnum.getEnumList().toArray());

		this.comboLogType.removeAllItems();
		this.comboLogType.addItem(FilterCommonStatusEnum.NULL);
		this.comboLogType.addItems(PwyServiceType.getEnumList().toArray());
	}

	public void storeFields() {
		super.storeFields();
	}

	/**
	 * Each added item takes the next index, and the mask joins indexes with "and", putting several
	 * companies in an "or" group. For example, two companies and a start date give "(#0 or #1) and
	 * #2". The first company adds "(#0", the last adds " or #1)" and the date at index 2 adds "
	 * and #2".
	 */
	public FilterInfo getFilterInfo() {
		// 将界面的值组装成 FilterInfo
		FilterInfo filter = new FilterInfo();
		String maskString = "";
		int index = 0;

		Object data = this.prmtCompany.getData();
		if (data != null) {
			// A single OrgUnitInfo is the first item, so it becomes "#0".
			if (data instanceof OrgUnitInfo) {
				filter.getFilterItems().add(new FilterItemInfo("company.id", ((OrgUnitInfo) this.prmtCompany.getData()).getId().toString()));
				maskString = maskString + "#" + index;
				index++;
			}
			if (data instanceof OrgUnitInfo[]) {
				OrgUnitInfo[] infos = (OrgUnitInfo[]) data;
				// A one-element array is treated like a single company, with no brackets.
				if (infos.length == 1) {
					filter.getFilterItems().add(new FilterItemInfo("company.id", infos[0].getId().toString()));

					if (index == 0) {
						maskString = maskString + "#" + index;
					} else {
						maskString = maskString + " and #" + index;
					}
					index++;
				} else {
					// The company block is the first to add items, so the first company opens the
					// group with "(#0".
					for (int i = 0; i < infos.length; i++) {
						filter.getFilterItems().add(new FilterItemInfo("company.id", infos[i].getId().toString()));
						if (index == 0)
							maskString = maskString + "(#" + index;
						else if (i == 0)
							maskString = maskString + " and (#" + index;
						else if (i == infos.length - 1) {
							maskString = maskString + " or #" + index + ")";
						} else
							maskString = maskString + " or #" + index;

						index++;
					}
				}
			}
		}
		Timestamp fromDate = this.dateFrom.getTimestamp();
		Timestamp toDate = this.dateTo.getTimestamp();
		if (fromDate != null) {
			// Both bounds are inclusive: from uses greater-or-equal and to uses less-or-equal.
			filter.getFilterItems().add(new FilterItemInfo("createTime", fromDate, CompareType.GREATER_EQUALS));
			if (index == 0) {
				maskString = maskString + "#" + index;
			} else {
				maskString = maskString + " and #" + index;
			}
			index++;
		}
		if (toDate != null) {
			filter.getFilterItems().add(new FilterItemInfo("createTime", toDate, CompareType.LESS_EQUALS));
			if (index == 0) {
				maskString = maskString + "#" + index;
			} else {
				maskString = maskString + " and #" + index;
			}
			index++;
		}

		// 使用类型
		Object value = this.comboLogType.getSelectedItem();
		if (value instanceof PwyServiceType) {
			PwyServiceType pwyServiceType = (PwyServiceType) value;
			if (pwyServiceType != null) {
				// The item stores the enum's value, and loadData maps it back with getEnum.
				filter.getFilterItems().add(new FilterItemInfo("logType", pwyServiceType.getValue()));
				if (index == 0) {
					maskString = maskString + "#" + index;
				} else {
					maskString = maskString + " and #" + index;
				}
				index++;
			}
		}

		// 使用状态
		value = this.comboLogStatus.getSelectedItem();
		if (value instanceof LogStatusEnum) {
			LogStatusEnum logStatus = (LogStatusEnum) value;
			if (logStatus != null) {
				filter.getFilterItems().add(new FilterItemInfo("logStatus", logStatus.getValue()));
				if (index == 0) {
					maskString = maskString + "#" + index;
				} else {
					maskString = maskString + " and #" + index;
				}
				index++;
			}
		}

		// If nothing is chosen, the filter has no items and an empty mask.
		filter.setMaskString(maskString);
		return filter;
	}

	public void setFilterInfo(FilterInfo filterInfo) {
		this.filterInfo = filterInfo;
	}

	/**
	 * Does nothing when the view has no filter or no items. Property names are matched
	 * case-insensitively. Each company id is loaded as an org unit, and one that fails to load is
	 * reported and skipped while the rest continue.
	 */
	public void loadData(EntityViewInfo entityViewInfo) {
		// 根据 EntityViewInfo 加载界面
		if ((entityViewInfo.getFilter() == null) || (entityViewInfo.getFilter().getFilterItems().size() == 0)) {
			return;
		}

		FilterItemCollection currentFilterItemCollection = entityViewInfo.getFilter().getFilterItems();
		FilterItemInfo filterItemInfo = null;
		List infoList = new ArrayList();
		for (int i = 0; i < currentFilterItemCollection.size(); i++) {
			filterItemInfo = currentFilterItemCollection.get(i);
			FullOrgUnitInfo data;
			if (filterItemInfo.getPropertyName().equalsIgnoreCase("company.id")) {
				String cuId = (String) filterItemInfo.getCompareValue();
				try {
					data = FullOrgUnitFactory.getRemoteInstance().getFullOrgUnitInfo(new ObjectUuidPK(BOSUuid.read(cuId)));
					infoList.add(data);
				} catch (Exception e) {
					handUIException(e);
				}

			}
			if (filterItemInfo.getPropertyName().equalsIgnoreCase("createTime")) {
				// A createTime item with any other comparison is ignored.
				if (CompareType.GREATER_EQUALS == filterItemInfo.getCompareType()) {
					this.dateFrom.setValue(filterItemInfo.getCompareValue());
				} else if (CompareType.LESS_EQUALS == filterItemInfo.getCompareType()) {
					this.dateTo.setValue(filterItemInfo.getCompareValue());
				}
			}

			// 使用状态
			if (filterItemInfo.getPropertyName().equalsIgnoreCase("logStatus")) {
				String type = (String) filterItemInfo.getCompareValue();
				// "-1" selects the blank no-condition entry.
				if ("-1".equals(type)) {
					this.comboLogStatus.setSelectedItem(FilterCommonStatusEnum.NULL);
				} else {
					this.comboLogStatus.setSelectedItem(LogStatusEnum.getEnum(type));
				}
			}

			// 服务类型
			if (filterItemInfo.getPropertyName().equalsIgnoreCase("logType")) {
				String type = (String) filterItemInfo.getCompareValue();
				if ("-1".equals(type)) {
					this.comboLogType.setSelectedItem(FilterCommonStatusEnum.NULL);
				} else {
					this.comboLogType.setSelectedItem(PwyServiceType.getEnum(type));
				}
			}
		}

		// Companies are set together as an array, so a multi-company filter comes back as a multi
		// selection.
		if (infoList.size() > 0) {
			OrgUnitInfo[] infos = new OrgUnitInfo[infoList.size()];
			Set idSet = new HashSet();
			for (int i = 0; i < infos.length; i++) {
				infos[i] = ((OrgUnitInfo) infoList.get(i));
				idSet.add(infos[i].getId().toString());
			}
			this.prmtCompany.setData(infos);
		}
	}

	/**
	 * Always accepts the input.
	 */
	public boolean verify() {
		// 校验输入的数据合法性
		return true;
	}

	public Component getFocusComponent() {
		// 获取光标默认起始位置
		return null;
	}

	/**
	 * Resets to current logs, no company, no dates and the blank type and status entries.
	 */
	public void clear() {
		// 清空面板的条件数据
		this.radioCurrent.setSelected(true);
		this.prmtCompany.setValue(null);
		this.dateFrom.setValue(null);
		this.dateTo.setValue(null);

		this.comboLogType.setSelectedIndex(0);
		this.comboLogStatus.setSelectedIndex(0);
	}

	/**
	 * Clears everything first. Then "flag" equal to "1" selects current logs and any other value
	 * selects history. Null params leave the current selection from clear.
	 */
	public void setCustomerParams(CustomerParams cp) {
		clear();
		this.customerParams = cp;
		if (this.customerParams != null) {
			if (SHOW_CURRENT.equals(this.customerParams.getCustomerParam("flag"))) {
				this.radioCurrent.setSelected(true);
			} else {
				this.radioHistory.setSelected(true);
			}
		}
	}

	/**
	 * Builds new params on each call. The flag is 1 for current and 2 for history, the same coding
	 * as getSelectedLogType and the detail dialog's flag.
	 */
	public CustomerParams getCustomerParams() {
		HashMap hm = new HashMap();
		int logFlag = 1;
		if (this.radioCurrent.isSelected())
			logFlag = 1;
		else {
			logFlag = 2;
		}
		hm.put("flag", new Integer(logFlag));
		this.customerParams = new CustomerParams();
		this.customerParams.setHm(hm);
		return this.customerParams;
	}

	public int getSelectedLogType() {
		if (this.radioCurrent.isSelected()) {
			return 1; // 表当前的记录
		} else {
			return 2; // 表备份的记录
		}
	}
}
