/*
 * Edit form for one tax classification code record. The constructor binds an EditUIHelper to the
 * form, onLoad adds help tooltips to three field containers, and loadFields records the current
 * control unit id. actionAddNew later passes that id to the helper check before the base class
 * starts a new record, so loadFields must have run first or the check receives null. The
 * permission hooks report the control-unit org type and the "CU" property, and route permission
 * calls to the same remote factory instance used for business calls.
 */
package com.dornemex.eas.tm.im.basedata.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.common.help.tipHelp.client.TMToolTipInfo;
import com.dornemex.eas.tm.common.help.tipHelp.client.util.TMToolTipResourceUtil;
import com.dornemex.eas.tm.common.help.tipHelp.client.util.TMToolTipUtil;
import com.dornemex.eas.tm.im.TaxClassificationCodeFactory;
import com.dornemex.eas.tm.im.TaxClassificationCodeInfo;
import com.dornemex.eas.tm.im.common.permsupport.IPermSupport4EditUI;
import com.dornemex.eas.tm.im.common.uihelper.EditUIHelper;

import java.awt.event.ActionEvent;

import org.apache.log4j.Logger;

public class TaxClassificationCodeEditUI extends AbstractTaxClassificationCodeEditUI implements
        IPermSupport4EditUI {
    private static final Logger logger = CoreUIObject.getLogger(TaxClassificationCodeEditUI.class);
    private EditUIHelper uiHelper = null;
    /**
     * Null until loadFields runs, then refreshed from the system context on every load.
     */
    private String currentCUID;

    public TaxClassificationCodeEditUI() throws Exception {
        super();
        uiHelper = new EditUIHelper(this);
    }

    @Override
    public void onLoad() throws Exception {
        super.onLoad();

        addCustomerToolTip();
    }

    /**
     * Each TMToolTipInfo pairs a container key with a title looked up in FIELDTITLE_MAP and an
     * extra text; the version tooltip's extra text is another map entry joined to a fixed string
     * by a semicolon.
     */
    protected void addCustomerToolTip() {
        TMToolTipUtil
                .setToolTipInfo(
                        this.contTaxRate,
                        new TMToolTipInfo("contTaxRate", TMToolTipResourceUtil.FIELDTITLE_MAP
                                .get("TCC_TaxRate"), ""));

        TMToolTipUtil
                .setToolTipInfo(
                        this.contSumItem,
                        new TMToolTipInfo("contSumItem", TMToolTipResourceUtil.FIELDTITLE_MAP
                                .get("TCC_SumItem"), ""));

        TMToolTipUtil
                .setToolTipInfo(
                        this.contVersion,
                        new TMToolTipInfo("contVersion", TMToolTipResourceUtil.FIELDTITLE_MAP
                                .get("TCC_Version"), TMToolTipResourceUtil.FIELDTITLE_MAP
                                .get("FIELDTITLE")
                                + ";"
                                + "https://support.example/questions/310703892738978816/answers/310703892755756032?productLineId=8"));

    }

    public void loadFields() {
        super.loadFields();
        // Read on each load, so the add-new check uses whichever control unit is current when the
        // record is shown.
        currentCUID = SysContext.getSysContext().getCurrentCtrlUnit().getId().toString();
    }

    public void storeFields() {
        super.storeFields();
    }

    public void actionAddNew_actionPerformed(ActionEvent e) throws Exception {
        // If the helper check throws, the base add-new action is never reached and no new record
        // is started.
        this.uiHelper.checkCanAddnew(currentCUID);
        super.actionAddNew_actionPerformed(e);
    }

    public void actionEdit_actionPerformed(ActionEvent e) throws Exception {

        super.actionEdit_actionPerformed(e);
    }

    public void actionRemove_actionPerformed(ActionEvent e) throws Exception {

        super.actionRemove_actionPerformed(e);
    }

    protected IObjectValue createNewData() {
        // Returns an empty info object for the base class to fill when a new record is created.
        return new TaxClassificationCodeInfo();
    }

    protected ICoreBase getBizInterface() throws Exception {
        return TaxClassificationCodeFactory.getRemoteInstance();
    }

    protected OrgType getMainBizOrgType() {
        return OrgType.ControlUnit;
    }

    /**
     * Returns the same property name for every org type, matching the ControlUnit type from
     * getMainBizOrgType.
     */
    public String getBizOrgProperty(OrgType objectOrgType) throws BOSException, EASBizException {
        return "CU";
    }

    public String getPermItem(String actionName) {
        // Null for every action name, so no action-specific permission item is supplied.
        return null;
    }

    @Override
    public KDBizPromptBox getPermMainBizOrg() {
        return null;
    }

    @Override
    public IObjectValue getValueObject() {

        // Exposes the record bound to the form to the permission support code.
        return this.editData;
    }

    /**
     * Permission checks use the same remote instance that getBizInterface returns for business
     * calls.
     */
    public ICoreBase getPermInterface() throws Exception {
        return getBizInterface();
    }

}
