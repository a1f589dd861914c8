/*
 * Builds the base edit form for a BDSyncRuleInfo record: three prompt boxes, a number field and a
 * button across the top, with the kdtRuleSegments table below. The constructor runs jbInit, which
 * loads the resource bundle, creates the controls and registers the bindings, and then calls
 * initUIP. Only prmtMapping is bound, to the "mapping" property, so loadFields and storeFields
 * move nothing but that value between editData and the form. setDataObject keeps editData typed to
 * the current record, and the two kdtEntries hooks are left empty for subclasses.
 */
package com.dornemex.eas.tm.im.basedata.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.common.util.ControlUtilities;
import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.KDTDefaultCellEditor;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditAdapter;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditEvent;
import com.dornemex.bos.ctrl.swing.KDPanel;
import com.dornemex.bos.ctrl.swing.KDPromptBox;
import com.dornemex.bos.ctrl.swing.KDTabbedPane;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.ctrl.swing.KDWorkButton;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.ctrl.swing.event.SelectorEvent;
import com.dornemex.bos.ctrl.swing.event.SelectorListener;
import com.dornemex.bos.dao.AbstractObjectValue;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.EntityObjectInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.PropertyCollection;
import com.dornemex.bos.metadata.entity.PropertyInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.sql.ParserException;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.base.codingrule.CodingRuleInfo;
import com.dornemex.eas.base.codingrule.CodingRuleManagerFactory;
import com.dornemex.eas.base.codingrule.ICodingRuleManager;
import com.dornemex.eas.base.commonquery.client.CommonEntityFilterPanel;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.framework.client.EditUI;
import com.dornemex.eas.tm.common.help.tipHelp.client.TMToolTipInfo;
import com.dornemex.eas.tm.common.help.tipHelp.client.util.TMToolTipResourceUtil;
import com.dornemex.eas.tm.common.help.tipHelp.client.util.TMToolTipUtil;
import com.dornemex.eas.tm.im.basedata.BDSyncMappingFactory;
import com.dornemex.eas.tm.im.basedata.BDSyncMappingInfo;
import com.dornemex.eas.tm.im.basedata.BDSyncPropertyCollection;
import com.dornemex.eas.tm.im.basedata.BDSyncPropertyFactory;
import com.dornemex.eas.tm.im.basedata.BDSyncPropertyInfo;
import com.dornemex.eas.tm.im.basedata.BDSyncRuleFactory;
import com.dornemex.eas.tm.im.basedata.BDSyncRuleInfo;
import com.dornemex.eas.tm.im.basedata.BDSyncRuleSegmentCollection;
import com.dornemex.eas.tm.im.basedata.BDSyncRuleSegmentInfo;
import com.dornemex.eas.tm.im.basedata.BaseDataStatusEnum;
import com.dornemex.eas.tm.im.client.util.IMClientCache;
import com.dornemex.eas.tm.im.common.formula.client.comp.BDSyncRuleSegDefSelector;
import com.dornemex.eas.tm.im.common.formula.client.comp.RuleSegDefSelector;
import com.dornemex.eas.tm.im.common.formula.model.RuleSegementInfo;
import com.dornemex.eas.tm.im.common.permsupport.IPermSupport4EditUI;
import com.dornemex.eas.tm.im.common.uihelper.EditUIHelper;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.StringUtils;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import org.apache.log4j.Logger;

public abstract class AbstractBDSyncRuleEditUI extends EditUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractBDSyncRuleEditUI.class);
    protected KDWorkButton btnMap;
    protected KDBizPromptBox f7;
    protected KDPanel filterPanel;
    /**
     * Placed in the layout but not bound, so loadFields and storeFields never read or write its
     * rows.
     */
    protected KDTable kdtRuleSegments;
    protected KDBizPromptBox prmtMapping;
    protected KDTabbedPane tabbedPane;
    protected KDBizPromptBox thisF7;
    protected KDTextField txtNumber;
    /**
     * Typed reference to the object handed to setDataObject. It is null until that call, or if it
     * is given null.
     */
    protected com.dornemex.eas.tm.im.basedata.BDSyncRuleInfo editData = null;

    public AbstractBDSyncRuleEditUI() throws Exception
    {
        super();
        // jbInit runs before initUIP so that every control and the mapping binding already exist.
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        // resHelper must be set before setUITitle reads "this.title" from it.
        this.resHelper = new ResourceBundleHelper(AbstractBDSyncRuleEditUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        this.btnMap = new KDWorkButton();
        this.btnMap.setName("btnMap");
        this.f7 = new KDBizPromptBox();
        this.f7.setName("f7");
        this.filterPanel = new KDPanel();
        this.filterPanel.setName("filterPanel");
        this.kdtRuleSegments = new KDTable();
        this.kdtRuleSegments.setName("kdtRuleSegments");
        this.prmtMapping = new KDBizPromptBox();
        this.prmtMapping.setName("prmtMapping");
        this.tabbedPane = new KDTabbedPane();
        this.tabbedPane.setName("tabbedPane");
        this.thisF7 = new KDBizPromptBox();
        this.thisF7.setName("thisF7");
        this.txtNumber = new KDTextField();
        this.txtNumber.setName("txtNumber");
        // Runs after every control is created, because the binding refers to prmtMapping. Earlier,
        // it would bind a null control.
        registerBindings();
    }

    public void initUIContentLayout()
    {
        this.setLayout(new java.awt.BorderLayout());
        // A grid with 0 rows and 3 columns adds rows as needed. The five components fill two rows
        // of 3 and 2, with gaps of 8 pixels across and 4 down.
        javax.swing.JPanel head = new javax.swing.JPanel(new java.awt.GridLayout(0, 3, 8, 4));
        head.add(f7);
        head.add(prmtMapping);
        head.add(thisF7);
        head.add(txtNumber);
        head.add(btnMap);
        this.add(head, java.awt.BorderLayout.NORTH);
        // The table sits in a scroll pane in CENTER, so it takes the space left under the header
        // grid.
        this.add(new javax.swing.JScrollPane(kdtRuleSegments), java.awt.BorderLayout.CENTER);
    }

    private void registerBindings()
    {
        // prmtMapping's "data" holds a BDSyncMappingInfo for the "mapping" property. f7, thisF7
        // and txtNumber have no binding.
        dataBinder.registerBinding("mapping", com.dornemex.eas.tm.im.basedata.BDSyncMappingInfo.class, this.prmtMapping, "data");
    }

    public void setDataObject(IObjectValue dataObject)
    {
        // The superclass receives the object before the cast. A non-BDSyncRuleInfo argument is
        // therefore stored there and then throws ClassCastException, leaving editData unchanged.
        super.setDataObject(dataObject);
        this.editData = (com.dornemex.eas.tm.im.basedata.BDSyncRuleInfo) dataObject;
    }

    public void loadFields()
    {
        // Copies only the "mapping" property into prmtMapping.
        dataBinder.loadFields();
    }

    public void storeFields()
    {
        // Writes only prmtMapping's value back into editData's "mapping" property.
        dataBinder.storeFields();
    }

    /**
     * Empty hook for subclasses to override. This class registers no table listener that calls it.
     */
    protected void kdtEntries_editStopped(KDTEditEvent e) throws Exception
    {
        
    }

    /**
     * Empty hook for subclasses to override. As with editStopped, this class registers no listener
     * that calls it.
     */
    protected void kdtEntries_editStarting(KDTEditEvent e) throws Exception
    {
        
    }

    public IMetaDataPK getMetaDataPK()
    {
        // Identifies this form's metadata by package and UI name.
        return new MetaDataPK("com.dornemex.eas.tm.im.basedata.client", "BDSyncRuleEditUI");
    }
}
