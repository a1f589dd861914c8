/*
 * Drives a report condition panel: it narrows the region, city and district pickers to one
 * another, switches which period inputs are visible, and moves every condition value to and from
 * RptParams. onLoad loads the fields with the three listeners detached and then reattaches them.
 * It then turns on multi-selection and shows the month inputs. Choosing regions narrows cities by
 * province id, and choosing cities narrows districts by city number; each change clears the lower
 * pickers. setCustomCondition and getCustomCondition share key names and the statPeriod combo
 * index, so a saved parameter set can be written back into the panel.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.rpt.client;

import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.basedata.assistant.CityInfo;
import com.dornemex.eas.basedata.assistant.ProvinceInfo;
import com.dornemex.eas.framework.report.util.RptParams;
import com.dornemex.eas.tm.td.cloud.datamodel.HalfYearEnum;
import com.dornemex.eas.tm.td.cloud.datamodel.QuarterEnum;
import com.dornemex.eas.tm.td.cloud.datamodel.StatPeriodEnum;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;

import org.apache.log4j.Logger;

public class ItemAnalysisConditionUI extends AbstractItemAnalysisConditionUI
{
    private static final Logger logger = CoreUIObject.getLogger(ItemAnalysisConditionUI.class);

    public ItemAnalysisConditionUI() throws Exception
    {
        super();
       
    }
    /**
     * The order matters: listeners must exist before initDefaultValue runs, because showStatPeriod
     * detaches and reattaches statPeriodItemListener around its selection change.
     */
    public void onLoad()throws Exception
	{
		super.onLoad();			
		loadFields();
		initCtr();
		initDefaultValue();
	}

	/**
	 * With multi-selection on, a picker's new value arrives as an Object[], which is the shape the
	 * region and city handlers test for.
	 */
	private void initCtr() {
		prmtDistrict.setEnabledMultiSelection(true);
		prmtCity.setEnabledMultiSelection(true);
		prmtRegion.setEnabledMultiSelection(true);
		prmtCompany.setEnabledMultiSelection(true);
	}

	public void loadFields() {
        // Listeners are detached first so that values set while super.loadFields runs do not start
        // the region and city cascades or the period switch.
        removeAllListener();
        super.loadFields();
        EntityViewInfo view = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();
        // Limits the dimension picker to entries whose state is 0.
        filter.getFilterItems().add(new FilterItemInfo("state", Integer.valueOf(0), CompareType.EQUALS));
        view.setFilter(filter);
        prmtDimension.setEntityViewInfo(view);
        initAllListener();
    }

    /**
     * Each listener is created once and reused, so removeAllListener can later detach the same
     * instance; it is added only after a removal, which keeps it from being registered twice.
     */
    private void initAllListener() {
	    if(regionDataChangeListener == null) {
            regionDataChangeListener = new DataChangeListener() { 
                public void dataChanged(DataChangeEvent eventObj) {
                    conditionUI_dealRegionData(eventObj);
                }
            };
        }
        prmtRegion.addDataChangeListener(regionDataChangeListener);
        if(cityDataChangeListener == null) {
            cityDataChangeListener = new DataChangeListener() { 
                public void dataChanged(DataChangeEvent e) {
                    conditionUI_dealCityData(e);
                }
            };
        }
        prmtCity.addDataChangeListener(cityDataChangeListener);

	    if(statPeriodItemListener == null) {
            statPeriodItemListener = new ItemListener() {
                @Override
                public void itemStateChanged(ItemEvent e) {
                    conditionUI_dealstatPeriodData(e);
                }
            };
	    }
        statPeriod.addItemListener(statPeriodItemListener);
    }

	/**
	 * Maps StatPeriodEnum values to input groups: 1 month, 2 quarter, 3 half year, 4 year; any
	 * other value falls back to month.
	 */
	protected void conditionUI_dealstatPeriodData(ItemEvent e) {
		if(e.getItem() != null && e.getItem() instanceof StatPeriodEnum) {
		    int statPeriod = ((StatPeriodEnum)e.getItem()).getValue();
		    if(statPeriod == 1) {
		        showStatPeriod("month", true);
            } else if(statPeriod == 2) {
		        showStatPeriod("quarter", true);
		    } else if(statPeriod == 3) {
		        showStatPeriod("halfYear", true);
            } else if (statPeriod == 4){
		        showStatPeriod("year", true);
            } else {
		        showStatPeriod("month", true);
            }
        }
    }

	/**
	 * Every call resets the year spinners to the current year and the month spinners to the
	 * current year and month, whichever group is shown.
	 */
	private void showStatPeriod(String period, boolean show) {
		Calendar calendar = Calendar.getInstance();
		int yearValue = calendar.get(Calendar.YEAR);
		// Calendar.MONTH counts from 0, so a reading of 2 becomes month 3.
		int monthValue = calendar.get(Calendar.MONTH) + 1;
		boolean year = false;
		boolean halfYear = false;
		boolean quarter = false; 
		boolean month = true;
		// Quarter and half-year both keep the year spinners visible beside their own combos, while
		// year shows the year spinners alone; only the fallback branch shows the month inputs.
		if(period.equals("quarter")) {
			year = true;
			month = false;
			quarter = true;
		} else if(period.equals("halfYear")) {
			year = true;
			halfYear = true;
			month = false;
		} else if (period.equals("year")) {
			year = true;
			month = false;
        } else {
            // select the month entry without triggering the period listener again
            statPeriod.removeItemListener(statPeriodItemListener);
            statPeriod.setSelectedIndex(1);
            statPeriod.addItemListener(statPeriodItemListener);
        }
		yearLabel.setVisible(year);
		spinYearFrom.setVisible(year);
		spinYearFrom.setValue(yearValue);
		yearFromLabel.setVisible(year);
		yearToLetterLabel.setVisible(year);
		spinYearTo.setVisible(year);
		spinYearTo.setValue(yearValue);
		yearToLabel.setVisible(year);
		
		comboHalfYear.setVisible(halfYear);
		halfYearFromLabel.setVisible(halfYear);
		halfYearToLabel.setVisible(halfYear);
		comboHalfYearTo.setVisible(halfYear);
		
		quarterFromLabel.setVisible(quarter);
		comboQuarterFrom.setVisible(quarter);
		comboQuarterTo.setVisible(quarter);
		quarterToLabel.setVisible(quarter);
		
		periodFromLabel.setVisible(month);
		spinPeriodFromYear.setVisible(month);
		spinPeriodFromYear.setValue(yearValue);
		periodFromYearLabel.setVisible(month);
		spinPeriodFromMonth.setVisible(month);
		spinPeriodFromMonth.setValue(monthValue);
		periodFromMonthLabel.setVisible(month);
		periodToLabel.setVisible(month);
		spinPeriodToYear.setVisible(month);
		spinPeriodToYear.setValue(yearValue);
		periodToYearLabel.setVisible(month);
		spinPeriodToMonth.setVisible(month);
		spinPeriodToMonth.setValue(monthValue);
		periodToMonthLabel.setVisible(month);
	}

	/**
	 * Restricts the district picker to the selected cities, then clears any district already
	 * chosen.
	 */
	protected void conditionUI_dealCityData(DataChangeEvent e) {
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		// If the new value is not an array, for example after the city is cleared, the filter
		// stays empty and districts are not restricted by city.
		if(e.getNewValue() != null && e.getNewValue() instanceof Object[]) {
			Object[] objects = (Object[])e.getNewValue();
			List<String> list = new ArrayList<>();
			int len = objects.length;
			for(int i=0; i<len; i++) {
				if(objects[i] != null && objects[i] instanceof CityInfo) {
					list.add(((CityInfo)objects[i]).getNumber().toString());
				}
			}
			// The HashSet drops duplicate numbers, so two selected cities with number 0101 give
			// one entry.
			filter.getFilterItems().add(new FilterItemInfo("city.number", new HashSet<>(list), CompareType.INCLUDE));
		}
		view.setFilter(filter);
		prmtDistrict.setEntityViewInfo(view);
		prmtDistrict.setValue(null);
	}
	
	/**
	 * Restricts the city picker to the selected provinces by id, then clears both city and
	 * district, since earlier picks may lie outside the new provinces.
	 */
	protected void conditionUI_dealRegionData(DataChangeEvent e) {
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		if(e.getNewValue() != null && e.getNewValue() instanceof Object[]) {
			Object[] objects = (Object[])e.getNewValue();
			List<String> list = new ArrayList<>();
			int len = objects.length;
			for(int i=0; i<len; i++) {
				if(objects[i] != null && objects[i] instanceof ProvinceInfo) {
					list.add(((ProvinceInfo)objects[i]).getId().toString());
				}
			}
			filter.getFilterItems().add(new FilterItemInfo("province.id", new HashSet<>(list), CompareType.INCLUDE));
		}
		view.setFilter(filter);
		prmtCity.setEntityViewInfo(view);
		prmtCity.setValue(null);
		prmtDistrict.setValue(null);
	}

	/**
	 * Each check skips a listener that has not yet been created, which is the case on the first
	 * loadFields call.
	 */
	private void removeAllListener() {
		if(regionDataChangeListener != null) {
			prmtRegion.removeDataChangeListener(regionDataChangeListener);
		}
		if(cityDataChangeListener != null) {
			prmtCity.removeDataChangeListener(cityDataChangeListener);
		}
		if(statPeriodItemListener != null) {
			statPeriod.removeItemListener(statPeriodItemListener);
		}
	}

	/**
	 * The month inputs are the starting state, filled with the current year and month.
	 */
	private void initDefaultValue() {
		showStatPeriod("month", true);
       
    }

    /**
     * The statPeriod value is a combo index, matching what getCustomCondition stores.
     */
    public void setCustomCondition(RptParams params)
    {
		prmtGroup.setValue(params.getObject("group"));
		
		prmtDimension.setValue(params.getObject("dimension"));
		
		prmtCountry.setValue(params.getObject("country"));
		
		prmtArea.setValue(params.getObject("area"));
		
		prmtRegion.setValue(params.getObject("region"));
		
		prmtCity.setValue(params.getObject("city"));
		
		prmtDistrict.setValue(params.getObject("district"));
		
		prmtTaxType.setValue(params.getObject("taxType"));
		
		prmtCompany.setValue(params.getObject("company"));
		
		txtMainGovAgency.setText(params.getString("mainGovAgency"));
		
		int statPeriod = params.getInt("statPeriod");
		// Selecting the index can fire the period listener, which resets the spinners to today, so
		// the saved period values are set only after this line.
		this.statPeriod.setSelectedIndex(statPeriod);
		// Index 0 is sent through showStatPeriod("month"), which moves the selection to index 1
		// and fills the month inputs with today's date.
		if(statPeriod == 0) {
			showStatPeriod("month", true);
		} else if(statPeriod == 1) {
			spinPeriodFromYear.setValue(params.getInt("periodFromYear"));
			spinPeriodFromMonth.setValue(params.getInt("periodFromMonth"));
			spinPeriodToYear.setValue(params.getInt("periodToYear"));
			spinPeriodToMonth.setValue(params.getInt("periodToMonth"));
		} else if(statPeriod == 2) {
			spinYearFrom.setValue(params.getInt("yearFrom"));
			spinYearTo.setValue(params.getInt("yearTo"));
			// Saved quarter values become combo indexes by subtracting one, so a quarterFrom of 3
			// selects index 2.
			comboQuarterFrom.setSelectedIndex(params.getInt("quarterFrom") - 1);
			comboQuarterTo.setSelectedIndex(params.getInt("quarterTo") - 1);
		} else if(statPeriod == 3) {
			spinYearFrom.setValue(params.getInt("yearFrom"));
			spinYearTo.setValue(params.getInt("yearTo"));
			comboHalfYear.setSelectedIndex(params.getInt("halfYearFrom") - 1);
			comboHalfYearTo.setSelectedIndex(params.getInt("halfYearTo") - 1);
		} else {
			spinYearFrom.setValue(params.getInt("yearFrom"));
			spinYearTo.setValue(params.getInt("yearTo"));
		}
		
		isSummary.setSelected(params.getBoolean("isSummary"));
    	
    }

    /**
     * Every period field is saved whichever group is visible; on reload, setCustomCondition uses
     * statPeriod to choose which of them to apply.
     */
    public RptParams getCustomCondition()
    {
    	RptParams params = new RptParams();
    	
    	params.setObject("group",prmtGroup.getValue());
    	
    	params.setObject("dimension",prmtDimension.getValue());
    	
    	params.setObject("country",prmtCountry.getValue());
    	
    	params.setObject("area",prmtArea.getValue());
    	
    	params.setObject("region",prmtRegion.getValue());
    	
    	params.setObject("city",prmtCity.getValue());
    	
    	params.setObject("district",prmtDistrict .getValue());
    	
    	params.setObject("taxType",prmtTaxType.getValue());
    	
    	params.setObject("company",prmtCompany.getValue());
    	
    	params.setString("mainGovAgency",txtMainGovAgency.getText());
    	
    	// Stores the combo index, not the enum value, so that setCustomCondition can restore it
    	// with setSelectedIndex.
    	params.setInt("statPeriod",statPeriod.getSelectedIndex());
    	
    	params.setInt("periodFromYear",(Integer)spinPeriodFromYear.getValue());
    	
    	params.setInt("periodFromMonth",(Integer)spinPeriodFromMonth.getValue());
    	
    	params.setInt("periodToYear",(Integer)spinPeriodToYear.getValue());
    	
    	params.setInt("periodToMonth",(Integer)spinPeriodToMonth.getValue());
    	
    	// Quarter and half-year are stored as enum values, which setCustomCondition turns back
    	// into indexes by subtracting one.
    	params.setInt("quarterFrom",((QuarterEnum)comboQuarterFrom.getSelectedItem()).getValue());
    	
    	params.setInt("quarterTo",((QuarterEnum)comboQuarterTo.getSelectedItem()).getValue());
    	
    	params.setInt("halfYearFrom",((HalfYearEnum)comboHalfYear.getSelectedItem()).getValue());
    	
    	params.setInt("halfYearTo",((HalfYearEnum)comboHalfYearTo.getSelectedItem()).getValue());
    	
    	params.setInt("yearFrom",(Integer)spinYearFrom.getValue());
    	
    	params.setInt("yearTo",(Integer)spinYearTo.getValue());
    	
    	params.setBoolean("isSummary",isSummary.isSelected());

    	
        return params;
    }

    public void onInit(RptParams initParams) throws Exception
    {
    	
        
    }
    
	/**
	 * These listeners are kept in fields so that removeAllListener can detach the exact instances
	 * that initAllListener attached.
	 */
	private DataChangeListener regionDataChangeListener;
	private DataChangeListener cityDataChangeListener;
	private ItemListener statPeriodItemListener;
}
