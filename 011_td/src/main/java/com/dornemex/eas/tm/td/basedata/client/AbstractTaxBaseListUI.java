/*
 * Builds the tax-base list screen. jbInit adds one column to the inherited table tblMain for each
 * query field key and hides the id column, and initUIContentLayout fills the form with that table
 * inside a scroll pane. createNewData supplies an empty TaxBaseInfo whenever the list framework
 * asks for a new record.
 */
package com.dornemex.eas.tm.td.basedata.client;

import com.dornemex.bos.ctrl.swing.KDPanel;
import com.dornemex.bos.ctrl.swing.KDScrollPane;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.client.ListUI;
import com.dornemex.eas.tm.td.basedata.TaxBaseInfo;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Rectangle;
import org.apache.log4j.Logger;

/**
 * Generated base of TaxBaseListUI (list): the controls, actions and event hooks the screen uses,
 * on top of ListUI.
 */
public abstract class AbstractTaxBaseListUI extends ListUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractTaxBaseListUI.class);

    public AbstractTaxBaseListUI() throws Exception
    {
        super();
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        this.resHelper = new ResourceBundleHelper(AbstractTaxBaseListUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        // the list query's columns
        for (String key : ("id|number|name|company.name|taxpayerName|isMinitype|taxpayerType|taxpayerIdetifyNO|mainGovAgency|nationTaxContact"
                + "|nationTaxTel|localTaxAgency|localTaxAgencyContact|localTaxAgencyTel|operateScole|legalRepresentor|financer.name|taxOfficer.name"
                + "|taxOfficerTel|comStatus|enterRegistDate|registerType|countryNameAndCode|industryName|industryCode|legalQualification"
                + "|isSumRatepayCom|mainRate|isThousandEnterprise|isKeyTaxEnterprise|registCountry.name|registProvince.name|registCity.name"
                + "|registAddress|operateCountry.name|operateProvince.name|operateCity.name|operateAddress|registCapital|totalInvest|state"
                + "|costCenter.name|creatTime|updateTime|currency.name|creater.name|updater.name|mainGovName.name|mainCompany.name").split("\\|"))
            this.tblMain.addColumn().setKey(key);
        // The id column is kept but hidden, and getColumn can find it only after the loop above
        // has added it. Dotted keys such as company.name name a field of a linked record.
        this.tblMain.getColumn("id").getStyleAttributes().setHided(true);
        this.registerBindings();
    }

    public void initUIContentLayout()
    {
        // A BorderLayout with the scroll pane in CENTER lets the table take the whole form and
        // resize with it, rather than keeping fixed bounds.
        this.setLayout(new BorderLayout(0, 0));
        this.setBounds(new Rectangle(10, 10, 1013, 629));
        this.add(new KDScrollPane(tblMain), BorderLayout.CENTER);
    }

    private void registerBindings()
    {
    }

    /**
     * Returns a fresh, empty record on each call, so separate new entries never share state.
     */
    protected IObjectValue createNewData()
    {
        return new TaxBaseInfo();
    }

    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.td.basedata.client", "TaxBaseListUI");
    }
}
