/*
 * A dialog for picking an accounting period for one company. On load it fetches that company's
 * account period type and limits the period prompt to periods of that type. OK records the
 * selection and sets a confirm flag, and both OK and Cancel close the window. The opener reads
 * isConfirm() and getPeriod() afterwards, and must put "companyId" into the UI context before
 * opening.
 */
package com.dornemex.eas.tm.im.client;

import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.basedata.assistant.PeriodInfo;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;

import java.awt.event.ActionEvent;

import org.apache.log4j.Logger;

public class SetTaxPeriodUI extends AbstractSetTaxPeriodUI
{
    private static final Logger logger = CoreUIObject.getLogger(SetTaxPeriodUI.class);
    private boolean isConfirm = false;
    private PeriodInfo periodInfo = null;
    private String companyId = null;
    public SetTaxPeriodUI() throws Exception
    {
        super();
    }
    public void onLoad() throws Exception {
    	// companyId is read before super.onLoad and before the filter is built, because the
    	// company lookup needs it.
    	companyId = (String)getUIContext().get("companyId");
    	super.onLoad();
    	initPeriodFilter();
    }
    /**
     * Only id and accountPeriodType are selected. If the remote call fails, the error is shown and
     * company stays null, so the prompt keeps its unfiltered view. The same happens when the
     * company has no period type.
     */
    private void initPeriodFilter() {
		CompanyOrgUnitInfo company = null;
		SelectorItemCollection sic = new SelectorItemCollection();
		sic.add(new SelectorItemInfo("id"));
		sic.add(new SelectorItemInfo("accountPeriodType.*"));
		try {
			company = CompanyOrgUnitFactory.getRemoteInstance()
					.getCompanyOrgUnitInfo(new ObjectUuidPK(companyId), sic);
		} catch (Exception e) {
			handUIException(e);
		}
		if (company != null && company.getAccountPeriodType()!=null) {
			EntityViewInfo view = new EntityViewInfo();
			FilterInfo filter = new FilterInfo();
			filter.getFilterItems().add(
					new FilterItemInfo("periodType.id", company.getAccountPeriodType().getId().toString(), CompareType.EQUALS));
			view.setFilter(filter);
			prmtPeriod.setEntityViewInfo(view);
		}
    	
	}

    public void actionOK_actionPerformed(ActionEvent e) throws Exception
    {
        isConfirm = true;
        // If nothing was picked, the period can be null while isConfirm is still true, so callers
        // check both.
        periodInfo = (PeriodInfo)prmtPeriod.getValue();
        this.getUIWindow().close();
    }

    public void actionCancel_actionPerformed(ActionEvent e) throws Exception
    {
        this.getUIWindow().close();
    }
      
    /**
     * This stays false when the dialog is closed with Cancel.
     */
    public boolean isConfirm() {
        return isConfirm;
    }
    public PeriodInfo getPeriod()
    {
        return periodInfo;
    }


}
