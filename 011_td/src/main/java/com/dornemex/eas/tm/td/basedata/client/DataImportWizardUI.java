/*
 * Collects the settings for a data import in a wizard dialog. On load it reads the import type,
 * the tax or account type and the permission items from the UI context. It builds the selectable
 * control units from ROOT_CU_ID plus the units that own permitted companies, and narrows each F7
 * picker with entity-view filters. Changing the control unit clears the picks, sets importCuId and
 * rebuilds the company, draft-item and account filters. On OK the required fields are checked and
 * one DataImportParams is built per selected company; callers then read getImportParams and
 * isCancel.
 */
package com.dornemex.eas.tm.td.basedata.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.basedata.org.CompanyOrgUnitCollection;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.basedata.AccountTypeInfo;
import com.dornemex.eas.tm.td.basedata.OrgToAccountRelationFactory;
import com.dornemex.eas.tm.td.basedata.OrgToDraftItemFactory;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo;
import com.dornemex.eas.tm.td.basedata.dataImport.model.DataImportParams;
import com.dornemex.eas.tm.td.basedata.dataImport.model.DataImportTypeEnum;
import com.dornemex.eas.tm.td.utils.TDPermissionUtil;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;

public class DataImportWizardUI extends AbstractDataImportWizardUI
{
    private static final Logger logger = CoreUIObject.getLogger(DataImportWizardUI.class);
    public static String UICONTEXT_IMPORTTYPE = "importType";
    public static String UICONTEXT_TAXTYPE = "taxType";
    public static String UICONTEXT_ACCOUNTTYPE = "accountType";
    public static String UICONTEXT_PERMITEM_VIEWCU = "permItem_viewcu";
    public static String UICONTEXT_PERMITEM_VIEWCOMPANY = "permItem_viewcompany";

    // 集团的权限范围
    private static String ROOT_CU_ID = "00000000-0000-0000-0000-000000000000CCE7AED4";
    private DataChangeListener prmtCUListener = null;
    private TaxItemTypeInfo taxType = null;
    private AccountTypeInfo accountType = null;
    private DataImportTypeEnum importType = null;
    private String permItem_viewcu = null;
    private String permItem_viewcompany = null;
    private String importCuId = null;
    private List<DataImportParams> importParams = null;
    /**
     * Starts as true, so closing the dialog any way other than a successful OK reports a cancel.
     */
    private boolean isCancel = true;
    /**
     * Replaced in initContext by the permitted company ids for permItem_viewcompany; used both to
     * find control units and to filter the company picker.
     */
    private Set companyIds = new HashSet();
    /**
     * Holds ROOT_CU_ID plus the control unit of each permitted company; the set drops repeats when
     * several companies share one unit.
     */
    private Set cuIds = new HashSet();

    public DataImportWizardUI() throws Exception
    {
        super();
    }

    /**
     * initContext must run before loadFields, because loadFields builds the picker filters from
     * cuIds and companyIds. initParameter runs last, giving prmtCU its starting value after the
     * listener is attached.
     */
    public void onLoad() throws Exception
    {
        super.onLoad();
        this.initContext();
        this.initControl();
        this.loadFields();
        this.initParameter();
    }

    private void initContext() throws EASBizException, BOSException
    {
        importType = (DataImportTypeEnum) this.getUIContext().get(UICONTEXT_IMPORTTYPE);
        taxType = (TaxItemTypeInfo) this.getUIContext().get(UICONTEXT_TAXTYPE);
        accountType = (AccountTypeInfo) this.getUIContext().get(UICONTEXT_ACCOUNTTYPE);
        permItem_viewcu = (String) this.getUIContext().get(UICONTEXT_PERMITEM_VIEWCU);
        permItem_viewcompany = (String) this.getUIContext().get(UICONTEXT_PERMITEM_VIEWCOMPANY);
        companyIds = TDPermissionUtil.getPermissionUnits(OrgType.Company, permItem_viewcompany);
        cuIds.add(ROOT_CU_ID);

        // 可选的管控单元：集团及有权限公司所属的管控单元
        EntityViewInfo view = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();
        filter.getFilterItems().add(new FilterItemInfo("id", companyIds, CompareType.INCLUDE));
        view.setFilter(filter);
        CompanyOrgUnitCollection coll = CompanyOrgUnitFactory.getRemoteInstance().getCompanyOrgUnitCollection(view);
        int size = coll.size();
        for (int i = 0; i < size; i++)
        {
            // Example: permitted companies A and B both under control unit X leave cuIds as
            // {ROOT_CU_ID, X}, so the unit picker offers two entries.
            cuIds.add(coll.get(i).getCU().getId().toString());
        }
    }

    private void initControl()
    {
        draftItemContainer.setVisible(DataImportTypeEnum.DRAFTITEM.equals(importType));
        // 科目
        accountContainer.setVisible(DataImportTypeEnum.ACCOUNT.equals(importType));

        // 公司多选
        prmtCompany.setEnabledMultiSelection(true);
    }

    /**
     * 描述：初始化参数
     * 
     * 导入管控单元默认为集团，管控单元默认取当前管控单元
     */
    private void initParameter()
    {
        // 初始化导入管控单元为集团
        importCuId = ROOT_CU_ID;
        prmtCU.setValue(SysContext.getSysContext().getCurrentCtrlUnit());
    }

    public void loadFields()
    {
        // The listener is detached while super.loadFields sets the control values, so loading
        // cannot run prmtCU_dataChanged and wipe the selections. It is attached again right after.
        removeListener();
        super.loadFields();
        initListener();
        try
        {
            this.initFilter();
        }
        catch(Exception e)
        {
            this.handleException(e);
        }
    }

    private void removeListener()
    {
        if(prmtCUListener != null)
            prmtCU.removeDataChangeListener(prmtCUListener);
    }

    public void initListener()
    {
        super.initListener();
        // One listener instance is kept and reused, so removeListener can detach exactly the
        // object that was added.
        if(prmtCUListener == null)
        {
            prmtCUListener = new DataChangeListener()
            {
                public void dataChanged(DataChangeEvent eventObj)
                {
                    try
                    {
                        DataImportWizardUI.this.prmtCU_dataChanged(eventObj);
                    }
                    catch(Exception e)
                    {
                        // Errors from the handler are reported through handUIException instead of
                        // escaping into the Swing event dispatch.
                        DataImportWizardUI.this.handUIException(e);
                    }
                }
            };
        }
        prmtCU.addDataChangeListener(prmtCUListener);
    }

    private void prmtCU_dataChanged(DataChangeEvent e) throws EASBizException, BOSException
    {
        // An emptied control-unit picker is put back to its previous value, so the picker is not
        // left blank after a change.
        if(prmtCU.getValue() == null)
        {
            prmtCU.setValue(e.getOldValue());
            return;
        }
        // Picking the same unit again is a no-op, which keeps the current company, draft-item and
        // account picks.
        if(TDUtils.isEqual(e.getNewValue(), e.getOldValue()))
        {
            return;
        }
        OrgUnitInfo orgUnit = (OrgUnitInfo) prmtCU.getValue();
        // Picks are cleared before the filters change, so items chosen under the old unit are not
        // carried over when they may fall outside the new filters.
        clear();
        // 存在导入配置时使用所选管控单元，否则使用集团
        importCuId = ROOT_CU_ID;
        // Example: for a DRAFTITEM import the user picks unit X. If a draft-item relation with
        // orgUnit X, state 1 and the chosen tax type exists, importCuId becomes X; otherwise it
        // stays ROOT_CU_ID and the draft-item picker lists the root unit's items.
        if(existsConfig())
        {
            importCuId = orgUnit.getId().toString();
        }
        this.initCompanyF7Filter();
        this.initDraftItemF7Filter();
        this.initAccountF7Filter();
    }

    private void clear()
    {
        prmtCompany.setValue(null);
        prmtDraftItem.setValue(null);
        prmtAccount.setValue(null);
    }

    private void initFilter() throws EASBizException, BOSException
    {
        // The company, draft-item and account filters return early until prmtCU holds a value.
        // They are rebuilt from prmtCU_dataChanged when the unit changes.
        initCuF7Filter();
        this.initCompanyF7Filter();
        this.initDraftItemF7Filter();
        this.initAccountF7Filter();
    }

    private void initCuF7Filter() throws EASBizException, BOSException
    {
        EntityViewInfo view = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();
        filter.getFilterItems().add(new FilterItemInfo("id", cuIds, CompareType.INCLUDE));
        view.setFilter(filter);
        prmtCU.setEntityViewInfo(view);
    }

    private void initCompanyF7Filter() throws EASBizException, BOSException
    {
        OrgUnitInfo cu = (OrgUnitInfo) prmtCU.getValue();
        if(cu == null)
        {
            return;
        }
        EntityViewInfo view = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();
        // With the root unit selected, no unit restriction is added and every permitted company is
        // offered. For any other unit, only permitted companies under that unit are offered.
        if(!ROOT_CU_ID.equals(cu.getId().toString()))
        {
            filter.getFilterItems().add(new FilterItemInfo("CU.id", cu.getId().toString(), CompareType.EQUALS));
        }
        filter.getFilterItems().add(new FilterItemInfo("id", companyIds, CompareType.INCLUDE));
        view.setFilter(filter);
        prmtCompany.setEntityViewInfo(view);
    }

    private void initDraftItemF7Filter()
    {
        OrgUnitInfo cu = (OrgUnitInfo) prmtCU.getValue();
        if(cu == null)
        {
            return;
        }
        // taxType is absent for non-draft imports, and the draft-item picker is then left
        // unfiltered; its container is hidden in that case.
        if(taxType == null)
        {
            return;
        }
        EntityViewInfo view = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();
        filter.getFilterItems().add(new FilterItemInfo("unit.id", importCuId, CompareType.EQUALS));
        filter.getFilterItems().add(new FilterItemInfo("taxItemType.id", taxType.getId().toString(), CompareType.EQUALS));
        // State 1 here and state 2 in the account filter match the state values that existsConfig
        // checks for each import type.
        filter.getFilterItems().add(new FilterItemInfo("relation.state", "1", CompareType.EQUALS));
        view.setFilter(filter);
        prmtDraftItem.setEntityViewInfo(view);
    }

    private void initAccountF7Filter()
    {
        OrgUnitInfo cu = (OrgUnitInfo) prmtCU.getValue();
        if(cu == null)
        {
            return;
        }
        if(accountType == null)
        {
            return;
        }
        EntityViewInfo view = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();
        filter.getFilterItems().add(new FilterItemInfo("unit.id", importCuId, CompareType.EQUALS));
        filter.getFilterItems().add(new FilterItemInfo("accountType.id", accountType.getId().toString(), CompareType.EQUALS));
        filter.getFilterItems().add(new FilterItemInfo("relation.state", "2", CompareType.EQUALS));
        view.setFilter(filter);
        prmtAccount.setEntityViewInfo(view);
    }

    /**
     * Precondition: prmtCU is non-null, and taxType or accountType is set for the matching import
     * type. Any other import type returns false, so importCuId falls back to ROOT_CU_ID.
     */
    private boolean existsConfig() throws EASBizException, BOSException
    {
        OrgUnitInfo orgUnit = (OrgUnitInfo) prmtCU.getValue();
        FilterInfo filter = new FilterInfo();
        filter.getFilterItems().add(new FilterItemInfo("orgUnit.id", orgUnit.getId().toString(), CompareType.EQUALS));
        if(DataImportTypeEnum.DRAFTITEM.equals(importType))
        {
            filter.getFilterItems().add(new FilterItemInfo("state", "1", CompareType.EQUALS));
            filter.getFilterItems().add(new FilterItemInfo("taxTypeItem.id", taxType.getId().toString(), CompareType.EQUALS));
            return OrgToDraftItemFactory.getRemoteInstance().exists(filter);
        }
        else if(DataImportTypeEnum.ACCOUNT.equals(importType))
        {
            filter.getFilterItems().add(new FilterItemInfo("accountType.id", accountType.getId().toString(), CompareType.EQUALS));
            filter.getFilterItems().add(new FilterItemInfo("state", "2", CompareType.EQUALS));
            return OrgToAccountRelationFactory.getRemoteInstance().exists(filter);
        }
        return false;
    }

    private void checkRequiredFields()
    {
        // Resource labels for each empty required field are appended in order, followed by the
        // NotNull text. The warning is then shown and SysUtil.abort stops the calling action
        // before anything is stored.
        StringBuffer sb = new StringBuffer();
        if(prmtCU.getValue() == null)
        {
            sb.append(EASResource.getString("com.dornemex.eas.tm.td.basedata.TDBaseDataResource", "CU"));
        }
        if(prmtCompany.getValue() == null)
        {
            sb.append(EASResource.getString("com.dornemex.eas.tm.td.basedata.TDBaseDataResource", "Company"));
        }
        if(prmtDraftItem.getValue() == null && DataImportTypeEnum.DRAFTITEM.equals(importType))
        {
            sb.append(EASResource.getString("com.dornemex.eas.tm.td.basedata.TDBaseDataResource", "DraftItem"));
        }
        if(prmtAccount.getValue() == null && DataImportTypeEnum.ACCOUNT.equals(importType))
        {
            sb.append(EASResource.getString("com.dornemex.eas.tm.td.basedata.TDBaseDataResource", "Account"));
        }
        if(sb.length() > 0)
        {
            sb.append(EASResource.getString("com.dornemex.eas.tm.td.basedata.TDBaseDataResource", "NotNull"));
            MsgBox.showWarning(sb.substring(1));
            SysUtil.abort();
        }
    }

    public void storeFields()
    {
        super.storeFields();
        this.innerStoreFields();
    }

    private void innerStoreFields()
    {
        // Each selected company yields its own DataImportParams. Every entry carries the same
        // import type, importCuId, type ids and the full draft-item and account selections, and
        // differs only in companyId.
        List companyIds = TDUtils.getF7Value(prmtCompany.getValue());
        List<DataImportParams> paramsList = new ArrayList<DataImportParams>();
        String companyId = null;
        DataImportParams importParam = null;

        // 每个选中的公司生成一个导入参数
        for(Iterator<String> it = companyIds.iterator(); it.hasNext();)
        {
            companyId = it.next();
            importParam = new DataImportParams();
            importParam.setImportPermItem(permItem_viewcompany);
            importParam.setImportType(importType);
            importParam.setCompanyId(companyId);
            // Only the type that matches the import type is normally set, so the other id is
            // passed as null.
            importParam.setAccountTypeID(accountType != null ? accountType.getId().toString() : null);
            importParam.setTaxTypeID(taxType != null ? taxType.getId().toString() : null);
            importParam.setImportCuId(importCuId);
            importParam.setDraftItems(TDUtils.getF7Value(prmtDraftItem.getValue()));
            importParam.setAccounts(TDUtils.getF7Value(prmtAccount.getValue()));
            paramsList.add(importParam);
        }

        importParams = paramsList;
    }

    public void actionOK_actionPerformed(ActionEvent e) throws Exception
    {
        // Validation runs first. If it aborts, storeFields is skipped, isCancel stays true and the
        // dialog stays open.
        this.checkRequiredFields();
        storeFields();
        isCancel = false;
        this.actionExitCurrent_actionPerformed(e);
    }

    public void actionCancel_actionPerformed(ActionEvent e) throws Exception
    {
        isCancel = true;
        this.actionExitCurrent_actionPerformed(e);
    }

    /**
     * Stays null until OK has stored the fields; read it only when isCancel returns false.
     */
    public List<DataImportParams> getImportParams()
    {
        return importParams;
    }

    public boolean isCancel()
    {
        return isCancel;
    }
}
