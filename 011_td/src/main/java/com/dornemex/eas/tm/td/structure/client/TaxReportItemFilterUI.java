/*
 * Drives the query filter panel for tax report items. On load it fills the combo boxes with a
 * leading empty entry followed by the enum values, restricts the tax type picker, and only then
 * installs listeners so that changing the tax type or the record type clears the report sheet and
 * narrows its picker. getFilterInfo turns the filled controls into filter items plus a mask
 * string. loadData does the reverse by matching property names, and for a tax type or report sheet
 * id it fetches the full object from the server. clear restores the defaults, and
 * setCustomerParams calls it before storing the parameters.
 */
package com.dornemex.eas.tm.td.structure.client;

import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemCollection;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.base.commonquery.client.CustomerParams;
import com.dornemex.eas.tm.td.FilterCommonStatusEnum;
import com.dornemex.eas.tm.td.RecordTypeEnum;
import com.dornemex.eas.tm.td.StatusEnum;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeFactory;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo;
import com.dornemex.eas.tm.td.structure.ReportItemDimensionEnum;
import com.dornemex.eas.tm.td.structure.TaxReportSheetFactory;
import com.dornemex.eas.tm.td.structure.TaxReportSheetInfo;
import com.dornemex.eas.tm.td.structure.utils.StructureUtils;

import java.awt.Component;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.HashMap;

import org.apache.log4j.Logger;

public class TaxReportItemFilterUI extends AbstractTaxReportItemFilterUI
{
    private static final Logger logger = CoreUIObject.getLogger(TaxReportItemFilterUI.class);
    /**
     * getCustomerParams replaces this with a fresh, empty instance each time.
     */
    private CustomerParams customerParams = null;
    private DataChangeListener taxTypeChangeListener = null;
    private ItemListener recordTypeChangeListener = null;
    
    public TaxReportItemFilterUI() throws Exception
    {
        super();
    }
    
    public void onLoad() throws Exception {
        super.onLoad();
        afterLoad();
        // The listeners are attached after afterLoad fills the combo boxes, so filling them does
        // not trigger the sheet reset.
        initListener();
    }

    protected void initListener() {
        taxTypeChangeListener = new DataChangeListener() {

            @Override
            public void dataChanged(DataChangeEvent e) {
                taxType_dataChanged(e);
            }
        };
        this.prmtTaxType.addDataChangeListener(taxTypeChangeListener);
        recordTypeChangeListener = new ItemListener() {

            @Override
            public void itemStateChanged(ItemEvent e) {
                recordType_dataChanged(e);
            }
        };
        this.comboRecordType.addItemListener(recordTypeChangeListener);
    }

    protected void taxType_dataChanged(DataChangeEvent e) {
        this.prmtReportSheet.setValue(null);
        setReportSheetF7Filter();
    }

    protected void recordType_dataChanged(ItemEvent e) {
        // Swing fires both a deselect and a select event for one change, so this runs twice per
        // change; each run clears the sheet and rebuilds the same filter.
        this.prmtReportSheet.setValue(null);
        setReportSheetF7Filter();
    }

    /**
     * Narrows the sheet picker by tax type id when the picker holds a TaxItemTypeInfo, and by
     * record type when the combo holds a RecordTypeEnum; the empty entry adds nothing. The state
     * "2" condition is always added.
     */
    protected void setReportSheetF7Filter() {
        EntityViewInfo view = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();
        // 税种
        Object value = this.prmtTaxType.getValue();
        if (value != null && value instanceof TaxItemTypeInfo) {
            TaxItemTypeInfo taxType = (TaxItemTypeInfo) value;
            filter.getFilterItems().add(new FilterItemInfo("taxType.id", taxType.getId().toString(), CompareType.EQUALS));
        }
        // 记录类型 过滤
        value = this.comboRecordType.getSelectedItem();
        if (value != null && value instanceof RecordTypeEnum) {
            RecordTypeEnum recordType = (RecordTypeEnum) value;
            filter.getFilterItems().add(new FilterItemInfo("recordType", recordType.getValue(), CompareType.EQUALS));
        }
        // 已启用的
        filter.getFilterItems().add(new FilterItemInfo("state", "2", CompareType.EQUALS));
        view.setFilter(filter);
        this.prmtReportSheet.setEntityViewInfo(view);
    }

    /**
     * Each combo box gets FilterCommonStatusEnum.NULL at index 0, and clear relies on that index
     * to reset status and dimension.
     */
    private void afterLoad() {
        this.comboRecordType.removeAllItems();
        this.comboRecordType.addItem(FilterCommonStatusEnum.NULL);
        this.comboRecordType.addItems(RecordTypeEnum.getEnumList().toArray());
        this.comboStatus.removeAllItems();
        this.comboStatus.addItem(FilterCommonStatusEnum.NULL);
        // Apart from the empty entry, the status combo offers only Enable and DisEnable, so SAVE
        // cannot be chosen as a filter.
        this.comboStatus.addItem(StatusEnum.Enable);
        this.comboStatus.addItem(StatusEnum.DisEnable);
        this.comboItemDimension.removeAllItems();
        this.comboItemDimension.addItem(FilterCommonStatusEnum.NULL);
        this.comboItemDimension.addItems(ReportItemDimensionEnum.getEnumList().toArray());
        // The tax type picker's own filter is delegated to StructureUtils.
        StructureUtils.setTaxTypeFilter(this.prmtTaxType);
    }
    
    public FilterInfo getFilterInfo() {
        // Each added item takes the next index; the first appears in the mask as "#0" and later
        // ones as " and #n". For example, number "R1" plus status Enable give the items number and
        // state and the mask "#0 and #1". Empty controls add nothing, leaving an empty mask.
        FilterInfo filter = new FilterInfo();
      //计数，用来生成过滤串，用#index代替
        String maskString = "";
        int index = 0;
        Object data = this.txtNumber.getText();
        // A number that is blank or only whitespace is skipped, but a non-blank number is stored
        // untrimmed.
        if(data != null && !data.toString().trim().equals(""))
        {
            filter.getFilterItems().add(new FilterItemInfo("number",data.toString()));
            if(index == 0){
                maskString += "#" + index;
            }else{
                maskString = maskString + " and #" + index;
            }
            index ++;
        }
        //-----------------------------------------------
        data = this.prmtTaxType.getData();
        if(data != null && data instanceof TaxItemTypeInfo)
        {
        	filter.getFilterItems().add(new FilterItemInfo("taxType.id", ((TaxItemTypeInfo)this.prmtTaxType.getData()).getId().toString()));
            if(index == 0){
                maskString += "#" + index;
            }else{
                maskString = maskString + " and #" + index;
            }
            index ++;
        }
        //-----------------------------------------------
        data = this.comboRecordType.getSelectedItem();
        // The empty entry is not a RecordTypeEnum, so choosing it adds no condition.
        if(data instanceof RecordTypeEnum)
        {
        	RecordTypeEnum type = (RecordTypeEnum)data;
            if(type != null)
            {
            	// Record type is matched through the item's report sheet, unlike the sheet picker
            	// filter, which uses recordType directly.
            	filter.getFilterItems().add(new FilterItemInfo("reportSheet.recordType",type.getValue()));
                if(index == 0){
                    maskString += "#" + index;
                }else{
                    maskString = maskString + " and #" + index;
                }
                index ++;
            }
        }
        //-----------------------------------------------
        data = this.prmtReportSheet.getData();
        if(data != null && data instanceof TaxReportSheetInfo)
        {
        	filter.getFilterItems().add(new FilterItemInfo("reportSheet.id", ((TaxReportSheetInfo)this.prmtReportSheet.getData()).getId().toString()));
            if(index == 0){
                maskString += "#" + index;
            }else{
                maskString = maskString + " and #" + index;
            }
            index ++;
        }
        //-----------------------------------------------
        data = this.comboItemDimension.getSelectedItem();
        if(data instanceof ReportItemDimensionEnum)
        {
        	ReportItemDimensionEnum itemDim = (ReportItemDimensionEnum)data;
            if(itemDim != null)
            {
            	filter.getFilterItems().add(new FilterItemInfo("itemDimension",itemDim.getValue()));
                if(index == 0){
                    maskString += "#" + index;
                }else{
                    maskString = maskString + " and #" + index;
                }
                index ++;
            }
        }
        //-----------------------------------------------
        data = this.comboStatus.getSelectedItem();
        if(data instanceof StatusEnum)
        {
        	StatusEnum status = (StatusEnum)data;
            if(status != null)
            {
            	filter.getFilterItems().add(new FilterItemInfo("state",status.getValue()));
                if(index == 0){
                    maskString += "#" + index;
                }else{
                    maskString = maskString + " and #" + index;
                }
                index ++;
            }
        }
        //-----------------------------------------------
        filter.setMaskString(maskString);
        return filter;
    }

    public void setFilterInfo(FilterInfo filterInfo)
    {
        // Stored in the inherited filterInfo field; nothing in this class reads it back.
        this.filterInfo = filterInfo;
    }

    /**
     * Returns at once when there are no filter items. Otherwise each item is matched by property
     * name, ignoring case, and its value is written back into its control. A compare value of "-1"
     * selects the empty entry, and any other value selects the matching enum. Tax type and sheet
     * ids are loaded from the server; a failed lookup goes to handUIException and the loop
     * continues with the next item.
     */
    public void loadData(EntityViewInfo entityViewInfo)
    {
        FilterInfo filterInfo = entityViewInfo.getFilter();
        if(filterInfo == null || filterInfo.getFilterItems().size() == 0)
            return;
        FilterItemInfo filterItemInfo;
        FilterItemCollection currentFilterItemCollection = entityViewInfo.getFilter().getFilterItems();
        String number = null;
        String id = null;
        int type = 0;
        for(int i = 0; i < currentFilterItemCollection.size(); i++)
        {
            filterItemInfo = currentFilterItemCollection.get(i);
            if(filterItemInfo.getPropertyName().equalsIgnoreCase("number"))
            {
                number=(String)filterItemInfo.getCompareValue();
                this.txtNumber.setText(number);
            }
            //-----------------------------------------------
            if(filterItemInfo.getPropertyName().equalsIgnoreCase("taxType.id"))
            {
                id=(String)filterItemInfo.getCompareValue();
                try {
                    // The stored id string is parsed back into a primary key so the picker gets a
                    // full TaxItemTypeInfo.
                    TaxItemTypeInfo data = TaxItemTypeFactory.getRemoteInstance().getTaxItemTypeInfo(new ObjectUuidPK(BOSUuid.read(id)));
                    this.prmtTaxType.setData(data);
                } catch (Exception e) {
                    handUIException(e);
                }
            }
            //-----------------------------------------------
            if(filterItemInfo.getPropertyName().equalsIgnoreCase("reportSheet.recordType"))
            {
                type=(Integer)filterItemInfo.getCompareValue();
                if("-1".equals(filterItemInfo.getCompareValue().toString()))
                    this.comboRecordType.setSelectedItem(FilterCommonStatusEnum.NULL);
                else
                {
                    this.comboRecordType.setSelectedItem(RecordTypeEnum.getEnum(type));
                }
            }
            //-----------------------------------------------
            if(filterItemInfo.getPropertyName().equalsIgnoreCase("reportSheet.id"))
            {
                id=(String)filterItemInfo.getCompareValue();
                try {
                    TaxReportSheetInfo data = TaxReportSheetFactory.getRemoteInstance().getTaxReportSheetInfo(new ObjectUuidPK(BOSUuid.read(id)));
                    this.prmtReportSheet.setData(data);
                } catch (Exception e) {
                    handUIException(e);
                }
            }
            //-----------------------------------------------
            if(filterItemInfo.getPropertyName().equalsIgnoreCase("itemDimension"))
            {
                type=(Integer)filterItemInfo.getCompareValue();
                if("-1".equals(filterItemInfo.getCompareValue().toString()))
                    this.comboItemDimension.setSelectedItem(FilterCommonStatusEnum.NULL);
                else
                {
                    this.comboItemDimension.setSelectedItem(ReportItemDimensionEnum.getEnum(type));
                }
            }
            //-----------------------------------------------
            if(filterItemInfo.getPropertyName().equalsIgnoreCase("state"))
            {
            	// Unlike record type and dimension, the state value is read as a String, matching
            	// the string form used by StatusEnum.getEnum.
            	String type1=(String)filterItemInfo.getCompareValue();
                if("-1".equals(type1))
                    this.comboStatus.setSelectedItem(FilterCommonStatusEnum.NULL);
                else
                {
                    this.comboStatus.setSelectedItem(StatusEnum.getEnum(type1));
                }
            }
          //-----------------------------------------------
        }
    }

    public boolean verify()
    {
        // No checks are made; every filter is accepted.
        return true;
    }
    
    public Component getFocusComponent()
    {
        return null;
    }
    
    /**
     * The tax type defaults to the one fetched by a fixed primary key string, and any failure in
     * that lookup leaves the tax type empty. The record type defaults to TaxDeclare. Status and
     * dimension go back to index 0, the empty entry added in afterLoad. Once the listeners are
     * installed, changing the tax type and the record type also clear the sheet, which is cleared
     * here anyway.
     */
    public void clear()
    {
    	//税种默认值
    	try {
			TaxItemTypeInfo taxTypeInfo = TaxItemTypeFactory.getRemoteInstance().getTaxItemTypeInfo(new ObjectUuidPK("Xip0em3cA6rgU0ETqMAGKduK96Y="));
			this.prmtTaxType.setValue(taxTypeInfo);
		} catch (Exception e) {
			this.prmtTaxType.setValue(null);
		}
        //记录类型默认申报表
		this.comboRecordType.setSelectedItem(RecordTypeEnum.TaxDeclare);
        this.prmtReportSheet.setValue(null);
        this.comboStatus.setSelectedIndex(0);
        this.comboItemDimension.setSelectedIndex(0);
        this.txtNumber.setText(null);
    }

    public void setCustomerParams(CustomerParams customerParams)
    {
        // The controls are reset first, and the contents of the incoming parameters are never
        // read.
        clear();
        this.customerParams = customerParams;
    }

    public CustomerParams getCustomerParams()
    {
        // A new instance with an empty map is returned and stored, so no control values are
        // carried in the parameters.
        HashMap map = new HashMap();
        customerParams = new CustomerParams();
        customerParams.setHm(map);
        return customerParams;
    }

}
