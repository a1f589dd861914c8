/*
 * Edits an ert tax-declare draft record and saves or submits one record per chosen company and
 * building-taxes group. Prompt changes drive numbering: dataChanged reacts to the company prompt
 * and btGroupChange to the group prompt. Each clones copyRecordInfo and writes one generated
 * number per target into the number field, separated by semicolons. checkBeforeSaveOrSubmit
 * validates the form and, for copies, checks that the number count matches the targets.
 * doSaveOrSubmit then splits that field, builds the company × group records, sends each to
 * TaxDraftRecordFactory and reports full, partial or no success. The tax item type and account
 * type are fetched remotely once and cached in fields.
 */
package com.dornemex.eas.tm.td.taxes.ert.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.tm.td.DraftStatusEnum;
import com.dornemex.eas.tm.td.ITaxDraftRecord;
import com.dornemex.eas.tm.td.OwnerMenuEnum;
import com.dornemex.eas.tm.td.RecordTypeEnum;
import com.dornemex.eas.tm.td.TaxDraftRecordCollection;
import com.dornemex.eas.tm.td.TaxDraftRecordFactory;
import com.dornemex.eas.tm.td.TaxDraftRecordInfo;
import com.dornemex.eas.tm.td.basedata.AccountTypeFactory;
import com.dornemex.eas.tm.td.basedata.AccountTypeInfo;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeFactory;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo;
import com.dornemex.eas.tm.td.est.RealEstateGroupInfo;
import com.dornemex.eas.tm.td.structure.TaxReportTemplateFactory;
import com.dornemex.eas.tm.td.structure.TaxReportTemplateInfo;
import com.dornemex.eas.tm.td.utils.TDPermissionUtil;
import com.dornemex.eas.tm.td.utils.TDSelectorFactory;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.StringUtils;

import java.awt.event.ActionEvent;

import org.apache.log4j.Logger;

public class ErtTaxDeclareTaxDraftEditUI extends AbstractErtTaxDeclareTaxDraftEditUI {
    private static final Logger logger = CoreUIObject
            .getLogger(ErtTaxDeclareTaxDraftEditUI.class);

    /**
     * Cached lookups filled on first use by getTaxTypeInfo and getAccountTypeInfo; they stay null
     * after a failed fetch.
     */
    private TaxItemTypeInfo taxType = null;
    private AccountTypeInfo accountType = null;

    public ErtTaxDeclareTaxDraftEditUI() throws Exception {
        super();
    }

    /**
     * Kept in a field so removeListener detaches the same instance that addListener attached.
     */
    private DataChangeListener btGroupListener = null;

    /**
     * Listeners are detached while the parent fills the fields, so those programmatic value
     * changes do not fire btGroupChange or renumber the record; they are reattached before
     * initControl runs.
     */
    public void loadFields() {
        removeListener();
        super.loadFields();

        addListener();
        initControl();
    }

    protected void addListener() {
        super.addListener();

        // Created once and reused, so each loadFields call re-adds the same listener instance
        // after removing it.
        if (btGroupListener == null) {
            btGroupListener = new DataChangeListener() {
                public void dataChanged(DataChangeEvent e) {
                    btGroupChange(e);
                }
            };
        }
        prmtBuildingTaxesGroup.addDataChangeListener(btGroupListener);
    }

    protected void removeListener() {

        super.removeListener();
        prmtBuildingTaxesGroup.removeDataChangeListener(btGroupListener);
    }

    protected String getTaxDraftRptUI() {
        return ErtTaxDeclareTaxDraftRptUI.class.getName();
    }

    public SelectorItemCollection getSelectors() {
        return TDSelectorFactory.getTaxDraftRecordSelectors();
    }

    /**
     * Uses the same caching as getTaxTypeInfo: the account type is fetched by a fixed key once,
     * and any failure returns null without storing it.
     */
    protected AccountTypeInfo getAccountTypeInfo() throws Exception {
        if (accountType == null) {
            try {
                accountType = AccountTypeFactory.getRemoteInstance()
                        .getAccountTypeInfo(
                                new ObjectUuidPK("nJREYCMKQxixsNoL09ZUjT2YoPU="));
            } catch (Exception e) {
                return null;
            }
        }
        return accountType;
    }

    protected String getPermissionItem(String actionType) {
        return TDPermissionUtil.getTaxDraftPermissionItem(actionType, "ert",
                "taxdeclare");
    }

    /**
     * Fetches the tax item type by a fixed key on the first call; on failure it returns null and
     * leaves taxType unset, so the next call retries.
     */
    protected TaxItemTypeInfo getTaxTypeInfo() throws Exception {
        if (taxType == null) {
            try {
                taxType = TaxItemTypeFactory.getRemoteInstance()
                        .getTaxItemTypeInfo(
                                new ObjectUuidPK("ZCyrvv6oAnPgU0ETqMCc49uK96Y="));
            } catch (Exception e) {
                return null;
            }
        }
        return taxType;
    }

    protected RecordTypeEnum getRecordType() {
        return RecordTypeEnum.TaxDeclare;
    }

    protected OwnerMenuEnum getOwnerMenu() {
        return OwnerMenuEnum.ErtTaxDeclareTaxDraft;
    }

    /**
     * Reacts only to the company prompt, and skips when a non-null new value equals the old one.
     * The related-account filter is refreshed first in every case. Renumbering then needs both a
     * copy template in copyRecordInfo and a chosen company.
     */
    public void dataChanged(DataChangeEvent e) {
        if (!e.getSource().equals(prmtCompanyOrgUnit))
            return;
        if (e.getNewValue() != null && this.isEqual(e.getNewValue(), e.getOldValue()))
            return;
        try
        {
            setPrmtRelateAccountFilter();
        }catch(Exception e3){this.handleException(e3);}
        
        if (copyRecordInfo == null || prmtCompanyOrgUnit.getValue() == null)
            return;
        
        // Works on a clone, so setting the company for numbering leaves copyRecordInfo itself
        // unchanged.
        TaxDraftRecordInfo tempInfo = (TaxDraftRecordInfo) copyRecordInfo
                .clone();
        number.setText(""); //$NON-NLS-1$

        // Collects one generated number per company, each followed by a semicolon; two companies
        // give, for example, "N1;N2;".
        StringBuffer numbersb = new StringBuffer();

        boolean isMutiOrg = false;
        Object[] orgUnitObj = getOrgUnitObj();
        if (orgUnitObj != null && orgUnitObj.length > 1)
            isMutiOrg = true;
        // The previous related-next-account value is cleared in both cases. More than one company
        // disables that prompt; a single company re-enables it and refreshes its filter.
        prmtRelateNextAccount.setValue(null);
        if(isMutiOrg)
        	prmtRelateNextAccount.setEnabled(false);
        else
        {
        	prmtRelateNextAccount.setEnabled(true);
        	try
            {
            	setPrmtRelateRecordAccountFilter();
            }catch(Exception e1){this.handleException(e1);}
        }
        // The building-taxes group is cleared on every company change and is editable only for a
        // single company, so a multi-company copy fans out by company alone.
        if(isMutiOrg)
        {
        	prmtBuildingTaxesGroup.setEnabled(false);
        	prmtBuildingTaxesGroup.setValue(null);
        }
        else
        {
        	prmtBuildingTaxesGroup.setEnabled(true);
        	prmtBuildingTaxesGroup.setValue(null);
        }
        
        // orgUnitObj is non-null here because the company value was checked above. A number that
        // fails to generate is only logged, so the field can hold fewer numbers than companies,
        // which the save check then catches.
        for (int i = 0; i < orgUnitObj.length; i++) {
            CompanyOrgUnitInfo companyOrgUnit = (CompanyOrgUnitInfo) orgUnitObj[i];
            tempInfo.setCompanyOrgUnit(companyOrgUnit);

            String newNumber = ""; //$NON-NLS-1$
            try {
                newNumber = getNewNumberByUnit(tempInfo, companyOrgUnit.getId()
                        .toString());
                numbersb.append(newNumber).append(";"); //$NON-NLS-1$
            } catch (EASBizException e1) {
                logger.error(e1.getMessage());
            } catch (BOSException e2) {
                logger.error(e2.getMessage());
            }

        }
        number.setText(numbersb.toString());
        initNumber();
    }

    /**
     * Renumbers for the selected building-taxes groups under the first selected company, one
     * semicolon-separated number per group. A cleared group prompt yields a one-element array
     * holding null, so a single number is still generated. Any failure, such as no company being
     * chosen, goes to handleException, and whatever numbers were built so far are still written.
     */
    protected void btGroupChange(DataChangeEvent e) {
        if (copyRecordInfo == null)
            return;

        StringBuffer numbersb = new StringBuffer();
        TaxDraftRecordInfo tempInfo = (TaxDraftRecordInfo) copyRecordInfo
                .clone();
        try {      

            Object[] orgUnitObj = getOrgUnitObj();

            CompanyOrgUnitInfo companyOrgUnit = (CompanyOrgUnitInfo) orgUnitObj[0];
            tempInfo.setCompanyOrgUnit(companyOrgUnit);

            Object[] btGroupObj = getBtGroupObj();

            if (btGroupObj != null) {

                for (int j = 0; j < btGroupObj.length; j++) {
                    tempInfo
                            .setBuildingTaxesGroup((RealEstateGroupInfo) btGroupObj[j]);
                    String newNumber = ""; //$NON-NLS-1$

                    newNumber = getNewNumberByUnit(tempInfo, companyOrgUnit
                            .getId().toString());
                    numbersb.append(newNumber).append(";"); //$NON-NLS-1$

                }
            } else {
                String newNumber = ""; //$NON-NLS-1$
                newNumber = getNewNumberByUnit(tempInfo, companyOrgUnit.getId()
                        .toString());
                numbersb.append(newNumber).append(";"); //$NON-NLS-1$

            }
        } catch (Exception ex) {
            handleException(ex);
        }
        number.setText(numbersb.toString());
        initNumber();
    }

    /**
     * Each failed check shows a warning from TaxDraftResource and calls SysUtil.abort to end the
     * action. The last step asks the business interface to check editData's number for duplicates.
     */
    protected void checkBeforeSaveOrSubmit(boolean isSubmit, boolean isCopy)
            throws Exception 
    {
        if (prmtCompanyOrgUnit.getValue() == null) {
            MsgBox.showWarning(EASResource.getString(
                    "com.dornemex.eas.tm.td.TaxDraftResource", "companyNoNull")); //$NON-NLS-1$ //$NON-NLS-2$
            SysUtil.abort();

        }

        String numberStr = number.getText();
        if (numberStr == null || StringUtils.isEmpty(numberStr)) {
            MsgBox.showWarning(EASResource.getString(
                    "com.dornemex.eas.tm.td.TaxDraftResource", "NumberBlank")); //$NON-NLS-1$ //$NON-NLS-2$
            SysUtil.abort();

        }
        // For copies, the semicolon-separated numbers must match the target count: one per company
        // when there are several companies, otherwise one per group when there are several groups.
        // String.split drops the trailing empty piece, so "N1;N2;" counts as 2.
        if (isCopy) {
            String[] numStr = numberStr.split(";"); //$NON-NLS-1$
            Object[] orgUnitObj = getOrgUnitObj();
            Object[] btGroupObj = getBtGroupObj();
            if (orgUnitObj.length > 1 && numStr.length != orgUnitObj.length) {
                MsgBox.showWarning(EASResource.getString(
                        "com.dornemex.eas.tm.td.TaxDraftResource", "NotEnoughNumber")); //$NON-NLS-1$ //$NON-NLS-2$
                SysUtil.abort();
            } else if (btGroupObj.length > 1
                    && numStr.length != btGroupObj.length) {
                MsgBox.showWarning(EASResource.getString(
                        "com.dornemex.eas.tm.td.TaxDraftResource", "NotEnoughNumber")); //$NON-NLS-1$ //$NON-NLS-2$
                SysUtil.abort();
            }

        }

        String nameStr = name.getText();
        if (nameStr == null || StringUtils.isEmpty(nameStr)) {
            MsgBox.showWarning(EASResource.getString(
                    "com.dornemex.eas.tm.td.TaxDraftResource", "NAME_NOT_NULL")); //$NON-NLS-1$ //$NON-NLS-2$
            SysUtil.abort();
        }
        if (prmtPeriod.getValue() == null) {
            MsgBox.showWarning(EASResource.getString(
                    "com.dornemex.eas.tm.td.TaxDraftResource", "PERIOD_NOT_NULL")); //$NON-NLS-1$ //$NON-NLS-2$
            SysUtil.abort();

        }
        if (startDate.getValue() == null) {
            MsgBox.showWarning(EASResource.getString(
                    "com.dornemex.eas.tm.td.TaxDraftResource", "beginDateNoNull")); //$NON-NLS-1$ //$NON-NLS-2$
            SysUtil.abort();
        }
        if (endDate.getValue() == null) {
            MsgBox.showWarning(EASResource.getString(
                    "com.dornemex.eas.tm.td.TaxDraftResource", "endDateNoNull")); //$NON-NLS-1$ //$NON-NLS-2$
            SysUtil.abort();
        }
        // The record type decides the extra required field: Account needs a related account and
        // TaxDeclare a building-taxes group. getRecordType here returns TaxDeclare.
        if (RecordTypeEnum.Account.equals(getRecordType())&&prmtRelateAccount.getValue() == null) {
            MsgBox.showWarning(EASResource.getString(
                    "com.dornemex.eas.tm.td.TaxDraftResource", "ACCOUNT_NOT_NULL"));
            SysUtil.abort();
        }
        if(RecordTypeEnum.TaxDeclare.equals(getRecordType()))
        {
        	if (prmtBuildingTaxesGroup.getValue() == null) {
            	MsgBox.showWarning(EASResource.getString(
                        "com.dornemex.eas.tm.td.TaxDraftResource", "buildingTaxesGroupNotNull"));
                SysUtil.abort();
        	}
        }

        ITaxDraftRecord iFactory = (ITaxDraftRecord) getBizInterface();
        iFactory.checkNumberDup(editData);

    }

    /**
     * Builds one record per company × building-taxes group pair, then saves or submits each one
     * separately after a per-company permission check, collecting failures instead of stopping.
     * Returns the key from the last successful call, or null if none succeeded.
     */
    protected IObjectPK doSaveOrSubmit(ActionEvent e, boolean isSubmit,
            boolean isCopy) throws Exception {
        IObjectPK pk = null;
        String[] numStr = null;

        if (isCopy) {
            numStr = number.getText().split(";"); //$NON-NLS-1$
        }

        TaxDraftRecordInfo recordInfo = null;
        CompanyOrgUnitInfo unitInfo = null;
        RealEstateGroupInfo btGroupInfo = null;

        int errorCount = 0;
        StringBuffer errorDetail = new StringBuffer();
        Object[] orgUnitObj = getOrgUnitObj();

        Object[] btGroupObj = getBtGroupObj();
        int orgLength = orgUnitObj.length;
        int btGLength = btGroupObj.length;
        TaxDraftRecordCollection recordColl = new TaxDraftRecordCollection();
        for (int i = 0; i < orgLength; i++) {
            for (int j = 0; j < btGLength; j++) {
                unitInfo = (CompanyOrgUnitInfo) orgUnitObj[i];
                btGroupInfo = (RealEstateGroupInfo) btGroupObj[j];

                // A copy gets a fresh id, its own company, group and number, and SAVE status.
                // Numbers are taken at index i + j: with two companies and one group that is 0 and
                // 1, and with one company and three groups it is 0, 1 and 2.
                if (isCopy) {
                    recordInfo = (TaxDraftRecordInfo) editData.clone();
                    recordInfo.setId(BOSUuid.create(recordInfo.getBOSType()));
                    recordInfo.setCompanyOrgUnit(unitInfo);
                    recordInfo.setBuildingTaxesGroup(btGroupInfo);
                    recordInfo.setNumber(numStr[i + j]);
                    recordInfo.setDraftStatus(DraftStatusEnum.SAVE);
                } else {
                    // Outside copy mode the same editData object is added for each pair.
                    recordInfo = editData;
                }
                recordColl.add(recordInfo);
            }
        }
        TaxReportTemplateInfo templetReportInfo = (TaxReportTemplateInfo) prmtTempletReport.getValue();
        
        // For new records the template is reloaded with its full selectors, and its data is copied
        // into each record before sending.
        boolean isAddNew = false;
        if (getOprtState().equals(OprtState.ADDNEW)||getOprtState().equals(OprtState.COPYADDNEW))
        	 isAddNew = true;
        if(isAddNew&&templetReportInfo!=null)
        	templetReportInfo = (TaxReportTemplateInfo)TaxReportTemplateFactory.getRemoteInstance().getValue(new ObjectUuidPK(templetReportInfo.getId().toString()),TaxReportTemplateInfo.getSelectors());
		
        for (int i = 0; i < recordColl.size(); i++) {
            recordInfo = recordColl.get(i);
            
            if(isAddNew&&templetReportInfo!=null)
            	recordInfo.setData(templetReportInfo.getData());
            try {
                if (isSubmit) {
                    checkPermission(
                            recordInfo.getCompanyOrgUnit().getId().toString(),
                            getPermissionItem("submit")); //$NON-NLS-1$

                    pk = TaxDraftRecordFactory.getRemoteInstance().submit(
                            recordInfo);
                } else {

                    // Save checks the add permission in new or copy-new state and the edit
                    // permission otherwise; submit always checks the submit permission.
                    String actionType = null;
                    if (getOprtState().equals(OprtState.ADDNEW)
                            || getOprtState().equals(OprtState.COPYADDNEW)) {
                        actionType = "add"; //$NON-NLS-1$
                    } else {
                        actionType = "edit"; //$NON-NLS-1$
                    }
                    checkPermission(
                            recordInfo.getCompanyOrgUnit().getId().toString(),
                            getPermissionItem(actionType));
                    pk = TaxDraftRecordFactory.getRemoteInstance().save(
                            recordInfo);
                }

            } catch (Exception ex) {

                // Uses the cause's message when there is one, otherwise the exception's own, one
                // line per failed record.
                if (ex.getCause() != null) {
                    errorDetail.append(ex.getCause().getMessage()).append("\n");
                } else {
                    errorDetail.append(ex.getMessage()).append("\n"); //$NON-NLS-1$
                }
                errorCount++;
            }

        }

        // If all succeeded, the window closes with a success note. If all failed (errorCount
        // equals orgLength × btGLength), the window stays open and shows the error details.
        // Otherwise the window closes and the message shows the succeeded and failed counts; for
        // example, 3 pairs with 1 failure report 2 and 1.
        if (errorCount == 0) {

            getUIWindow().hide();
            if (isSubmit)
                MsgBox.showWarning(EASResource.getString(
                        "com.dornemex.eas.tm.td.TaxDraftResource", //$NON-NLS-1$
                        "submitSuccess")); //$NON-NLS-1$
            else
                MsgBox.showWarning(EASResource.getString(
                        "com.dornemex.eas.tm.td.TaxDraftResource", //$NON-NLS-1$
                        "saveSuccess")); //$NON-NLS-1$

        } else if (errorCount == orgLength * btGLength) { // 全部失败

            if (isSubmit) {
                MsgBox.showDetailAndOK(this, EASResource.getString(
                        "com.dornemex.eas.tm.td.TaxDraftResource", //$NON-NLS-1$
                        "submitFailure"), errorDetail.toString(), //$NON-NLS-1$
                        0);
            } else {
                MsgBox.showDetailAndOK(this, EASResource.getString(
                        "com.dornemex.eas.tm.td.TaxDraftResource", //$NON-NLS-1$
                        "saveFailure"), errorDetail.toString(), 0); //$NON-NLS-1$

            }

        } else // 部分成功
        {
            getUIWindow().hide();
            if (isSubmit)
                MsgBox
                        .showDetailAndOK(
                                this,
                                EASResource
                                        .getString(
                                                "com.dornemex.eas.tm.td.TaxDraftResource", "submitPartSuccess", new Object[] { new Integer(orgLength * btGLength - errorCount), new Integer(errorCount) }), errorDetail.toString(), 0); //$NON-NLS-1$ //$NON-NLS-2$
            else
                MsgBox
                        .showDetailAndOK(
                                this,
                                EASResource
                                        .getString(
                                                "com.dornemex.eas.tm.td.TaxDraftResource", "savePartSuccess", new Object[] { new Integer(orgLength * btGLength - errorCount), new Integer(errorCount) }), errorDetail.toString(), 0); //$NON-NLS-1$ //$NON-NLS-2$
        }
        return pk;
    }

    /**
     * Normalises the group prompt value to an array. A single group becomes a one-element array,
     * an empty prompt becomes an array holding one null so callers' loops still run once, and a
     * multi-selection is cast to Object[].
     */
    private Object[] getBtGroupObj() {
        Object[] btGroupObj = null;
        if (prmtBuildingTaxesGroup.getValue() instanceof RealEstateGroupInfo) {
            RealEstateGroupInfo btGroupInfo = (RealEstateGroupInfo) prmtBuildingTaxesGroup
                    .getValue();
            btGroupObj = new RealEstateGroupInfo[] { btGroupInfo };
        } else {
            btGroupObj = (prmtBuildingTaxesGroup.getValue() == null) ? new RealEstateGroupInfo[] { null }
                    : (Object[]) prmtBuildingTaxesGroup.getValue();
        }
        return btGroupObj;
    }

    /**
     * Normalises the company prompt value. A single company becomes a one-element array and
     * re-enables the related-next-account prompt, a multi-selection is cast to Object[], and an
     * empty prompt returns null.
     */
    private Object[] getOrgUnitObj() {
        Object[] orgUnitObj = null;
        if (prmtCompanyOrgUnit.getValue() instanceof CompanyOrgUnitInfo) {
            CompanyOrgUnitInfo unitInfo = (CompanyOrgUnitInfo) prmtCompanyOrgUnit
                    .getValue();
            orgUnitObj = new Object[] { unitInfo };
            prmtRelateNextAccount.setEnabled(true);
        } else {
            orgUnitObj = (Object[]) prmtCompanyOrgUnit.getValue();
        }
        return orgUnitObj;
    }
}
