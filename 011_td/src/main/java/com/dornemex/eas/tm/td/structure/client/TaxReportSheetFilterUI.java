/*
 * Filter dialog for the tax report sheet list that turns its tax type, record type, status and
 * number fields into a FilterInfo, and can refill those fields from one. getFilterInfo adds one
 * filter item per filled field and joins them in a mask string, while loadData reads such items
 * back by property name. Index 0 of both combos is the FilterCommonStatusEnum.NULL entry, which
 * stands for no condition and is what clear() restores.
 */
package com.dornemex.eas.tm.td.structure.client;

import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemCollection;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.base.commonquery.client.CustomerParams;
import com.dornemex.eas.tm.td.FilterCommonStatusEnum;
import com.dornemex.eas.tm.td.RecordTypeEnum;
import com.dornemex.eas.tm.td.StatusEnum;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeFactory;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo;
import com.dornemex.eas.tm.td.structure.utils.StructureUtils;

import java.awt.Component;
import java.util.HashMap;

import org.apache.log4j.Logger;

public class TaxReportSheetFilterUI extends
		AbstractTaxReportSheetFilterUI {
    private static final Logger logger = CoreUIObject.getLogger(TaxReportSheetFilterUI.class);
	private CustomerParams customerParams = null;

    public TaxReportSheetFilterUI() throws Exception
    {
        super();
    }
    
    //初始加载界面
	@Override
	public void onLoad() throws Exception {
		super.onLoad();
		afterLoad();
		
	}
	
	private void afterLoad() {
		comboRecordType.removeAllItems();
		// NULL is added first so index 0 is the no-condition choice that clear() selects; the
		// status combo offers only Enable and DisEnable, so SAVE sheets cannot be filtered by
		// status.
		comboRecordType.addItem(FilterCommonStatusEnum.NULL);
		comboRecordType.addItems(RecordTypeEnum.getEnumList().toArray());
		comboStatus.removeAllItems();
		comboStatus.addItem(FilterCommonStatusEnum.NULL);
		comboStatus.addItem(StatusEnum.Enable);
		comboStatus.addItem(StatusEnum.DisEnable);
		StructureUtils.setTaxTypeFilter(prmtTaxType);
	}
	
	//保存数据
	@Override
	public void storeFields() {
		super.storeFields();
	}
	
	
	public FilterInfo getFilterInfo() {
		FilterInfo filter = new FilterInfo();
		String maskString = "";
		// index numbers the items in the order they are added, and each mask token #n refers to
		// the n-th item. With tax type and number filled the mask is "#0 and #1"; with nothing
		// filled there are no items and the mask is empty.
		int index = 0;//条件编号
		
		Object data = prmtTaxType.getData();
		if(data != null && data instanceof TaxItemTypeInfo){
			// Tax type is checked first, so index is always 0 here and no " and " is needed.
			filter.getFilterItems().add(new FilterItemInfo("taxType.id",((TaxItemTypeInfo)prmtTaxType.getData()).getId().toString()));
			maskString += ("#" + index);
			index ++;
		}
		
		Object value = comboRecordType.getSelectedItem();
		// The NULL entry fails this instanceof test, so choosing it adds no condition.
		if(value instanceof RecordTypeEnum) {
			RecordTypeEnum type = (RecordTypeEnum) value;
			if(type != null) {
				// Record type is stored as an Integer, and loadData casts it back with ((Integer)
				// type).
				filter.getFilterItems().add(new FilterItemInfo("recordType",Integer.valueOf(type.getValue())));	
				if(index == 0) {
					maskString += ("#" + index);
				} else {
					maskString += (" and #" + index);
				}
				index ++;
			}
		}
					
		value = comboStatus.getSelectedItem();
		if(value instanceof StatusEnum) {
			StatusEnum status = (StatusEnum) value;
			if(status != null) {
				filter.getFilterItems().add(new FilterItemInfo("state",status.getValue()));
				if(index == 0) {
					maskString += ("#" + index);
				} else {
					maskString += (" and #" + index);
				}
				index ++;
			}
		}
		value = txtNumber.getText();
		// A blank or whitespace-only number adds no condition, but a filled one is matched as
		// typed, untrimmed.
		if(value != null && !value.toString().trim().equals("")){
			filter.getFilterItems().add(new FilterItemInfo("number",value.toString()));
			if(index == 0) {
				maskString += ("#" + index);
			} else {
				maskString += (" and #" + index);
			}
			index ++;
		}
		filter.setMaskString(maskString);
		return filter;
	}

	public void setFilterInfo(FilterInfo filterInfo) {
		this.filterInfo = filterInfo;
	}
	
	
	public void loadData(EntityViewInfo entityViewInfo) {
		FilterInfo filterInfo	= entityViewInfo.getFilter();
		// A view with no filter items leaves the fields as they are.
		if(filterInfo == null || filterInfo.getFilterItems().size() == 0)
			return;
		FilterItemCollection currentFilterItemCollection	= entityViewInfo.getFilter().getFilterItems();
		for(int i=0;i<currentFilterItemCollection.size();i++){
			FilterItemInfo filterItemInfo	= currentFilterItemCollection.get(i);
			if(filterItemInfo.getPropertyName().equalsIgnoreCase("taxType.id")) {
				// The id string is turned back into a full TaxItemTypeInfo by a remote fetch so
				// the prompt box can show it; a failure goes to handUIException and the box stays
				// unchanged.
				String id = (String) filterItemInfo.getCompareValue();
				try {
					TaxItemTypeInfo data = TaxItemTypeFactory.getRemoteInstance()
							.getTaxItemTypeInfo(new ObjectUuidPK(BOSUuid.read(id)));
					prmtTaxType.setData(data);
				} catch (Exception e) {
					handUIException(e);
				}
			}
            
			if(filterItemInfo.getPropertyName().equalsIgnoreCase("state")) {
					String type = (String) filterItemInfo.getCompareValue();
					// A compare value of "-1" selects the no-condition entry; any other value is
					// looked up as a StatusEnum.
					if("-1".equals(type)) {
						comboStatus.setSelectedItem(FilterCommonStatusEnum.NULL);
					}else {
						comboStatus.setSelectedItem(StatusEnum.getEnum(type));
					}
			}
			
			if(filterItemInfo.getPropertyName().equalsIgnoreCase("recordType")) {
					Object type = filterItemInfo.getCompareValue();
					if("-1".equals(type)) {
						comboRecordType.setSelectedItem(FilterCommonStatusEnum.NULL);
					}else {
						comboRecordType.setSelectedItem(RecordTypeEnum.getEnum(((Integer) type).intValue()));
					}
			}
			if(filterItemInfo.getPropertyName().equalsIgnoreCase("number")) {
				String number = (String) filterItemInfo.getCompareValue();
				txtNumber.setText(number);

			}
		}
	}
	
	public boolean verify() {
		return true;
	}

	public Component getFocusComponent() {
		return null;
	}
	
	public void clear() {
		prmtTaxType.setValue(null);
		comboRecordType.setSelectedIndex(0);
		comboStatus.setSelectedIndex(0);
		txtNumber.setText(null);
	}

	public void setCustomerParams(CustomerParams cp) {
		clear();
		customerParams = cp;
	}

	public CustomerParams getCustomerParams() {
		HashMap hm = new HashMap();

		// A new, empty parameter map is returned on every call, so no field values travel through
		// CustomerParams; the filter itself comes from getFilterInfo.
		customerParams = new CustomerParams();
		customerParams.setHm(hm);
		
		return customerParams;
	}

}
