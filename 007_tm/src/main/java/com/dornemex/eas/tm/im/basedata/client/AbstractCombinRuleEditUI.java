/*
 * Builds an edit form for one CombinRuleSettingInfo. jbInit creates the prompt boxes, text fields
 * and label containers, ties three containers to their editors and registers seven String
 * bindings. initUIContentLayout arranges four labelled containers in a three-column header.
 * setDataObject keeps the typed editData in step with the object handed to the superclass, and
 * loadFields and storeFields pass the copying between that object and the controls to dataBinder.
 */
package com.dornemex.eas.tm.im.basedata.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditAdapter;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditEvent;
import com.dornemex.bos.ctrl.swing.KDLabelContainer;
import com.dornemex.bos.ctrl.swing.KDPromptBox;
import com.dornemex.bos.ctrl.swing.KDPromptSelector;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.ctrl.swing.event.PreChangeEvent;
import com.dornemex.bos.ctrl.swing.event.PreChangeListener;
import com.dornemex.bos.ctrl.swing.event.SelectorEvent;
import com.dornemex.bos.ctrl.swing.event.SelectorListener;
import com.dornemex.bos.dao.AbstractObjectValue;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.IMetaDataLoader;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataLoaderFactory;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.EntityObjectInfo;
import com.dornemex.bos.metadata.entity.PropertyInfo;
import com.dornemex.bos.metadata.view.MetaDataBriefInfo;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIObject;
import com.dornemex.bos.ui.face.IUIWindow;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.ui.face.UIException;
import com.dornemex.bos.ui.face.UIFactory;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.base.botp.client.util.MetaDataUtil;
import com.dornemex.eas.base.uict.client.util.UictUtils;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.common.client.UIContext;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.framework.client.EditUI;
import com.dornemex.eas.tm.common.help.tipHelp.client.TMToolTipInfo;
import com.dornemex.eas.tm.common.help.tipHelp.client.util.TMToolTipResourceUtil;
import com.dornemex.eas.tm.common.help.tipHelp.client.util.TMToolTipUtil;
import com.dornemex.eas.tm.im.CombinRuleSettingFactory;
import com.dornemex.eas.tm.im.CombinRuleSettingInfo;
import com.dornemex.eas.tm.im.CombinRuleStatusEnum;
import com.dornemex.eas.tm.im.basedata.util.EntitySelector;
import com.dornemex.eas.tm.im.basedata.util.EntitySelectorType;
import com.dornemex.eas.tm.im.common.permsupport.IPermSupport4EditUI;
import com.dornemex.eas.tm.im.common.uihelper.EditUIHelper;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.ExceptionHandler;
import com.dornemex.eas.util.client.MsgBox;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.apache.log4j.Logger;

public abstract class AbstractCombinRuleEditUI extends EditUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractCombinRuleEditUI.class);
    protected KDBizPromptBox billNamekDBizPromptBox;
    protected KDBizPromptBox combinkDBizPromptBox;
    protected KDLabelContainer contBillName;
    protected KDLabelContainer contCombinFieldsName;
    protected KDLabelContainer contSplitFieldsName;
    protected KDBizPromptBox kDBizPromptSpit;
    protected KDBizPromptBox kDBizcombin;
    protected KDTextField kDTextbillBosType;
    protected KDBizPromptBox splitkDBizPromptBox;
    protected KDTextField txtRuleName;
    /**
     * Typed view of the current data object. It is null until setDataObject runs and is replaced
     * on every later call.
     */
    protected com.dornemex.eas.tm.im.CombinRuleSettingInfo editData = null;

    /**
     * super() must run first, then jbInit, then initUIP, so that the controls and bindings exist
     * before initUIP is called.
     */
    public AbstractCombinRuleEditUI() throws Exception
    {
        super();
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        // resHelper is assigned before anything reads a string from it; the title is the first
        // such read.
        this.resHelper = new ResourceBundleHelper(AbstractCombinRuleEditUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        // Each control gets a name matching its field before it is bound or placed.
        this.billNamekDBizPromptBox = new KDBizPromptBox();
        this.billNamekDBizPromptBox.setName("billNamekDBizPromptBox");
        this.combinkDBizPromptBox = new KDBizPromptBox();
        this.combinkDBizPromptBox.setName("combinkDBizPromptBox");
        this.contBillName = new KDLabelContainer();
        this.contBillName.setName("contBillName");
        this.contCombinFieldsName = new KDLabelContainer();
        this.contCombinFieldsName.setName("contCombinFieldsName");
        this.contSplitFieldsName = new KDLabelContainer();
        this.contSplitFieldsName.setName("contSplitFieldsName");
        this.kDBizPromptSpit = new KDBizPromptBox();
        this.kDBizPromptSpit.setName("kDBizPromptSpit");
        this.kDBizcombin = new KDBizPromptBox();
        this.kDBizcombin.setName("kDBizcombin");
        this.kDTextbillBosType = new KDTextField();
        this.kDTextbillBosType.setName("kDTextbillBosType");
        this.splitkDBizPromptBox = new KDBizPromptBox();
        this.splitkDBizPromptBox.setName("splitkDBizPromptBox");
        this.txtRuleName = new KDTextField();
        this.txtRuleName.setName("txtRuleName");
        // Only three containers get editors here. contRuleName and its link to txtRuleName are
        // created later, in initUIContentLayout.
        this.contBillName.setBoundEditor(billNamekDBizPromptBox);
        this.contCombinFieldsName.setBoundEditor(combinkDBizPromptBox);
        this.contSplitFieldsName.setBoundEditor(splitkDBizPromptBox);
        // registerBindings must come last because its bindings refer to the controls created
        // above; called earlier, it would receive null controls.
        registerBindings();
    }

    public void initUIContentLayout()
    {
        this.setLayout(new java.awt.BorderLayout());
        // GridLayout(0, 3, 8, 4) allows any number of rows, with three columns, an 8-pixel
        // horizontal gap and a 4-pixel vertical gap. The four containers below fill one row of
        // three plus one cell of a second row.
        javax.swing.JPanel head = new javax.swing.JPanel(new java.awt.GridLayout(0, 3, 8, 4));
        // kDBizcombin, kDBizPromptSpit and kDTextbillBosType hold the picked fields' and bill's keys, unseen
        KDLabelContainer contRuleName = new KDLabelContainer();
        contRuleName.setName("contRuleName");
        contRuleName.setBoundEditor(txtRuleName);
        head.add(contRuleName);
        head.add(contBillName);
        head.add(contCombinFieldsName);
        head.add(contSplitFieldsName);
        // This method adds nothing to CENTER, so the header panel is the only content it places.
        this.add(head, java.awt.BorderLayout.NORTH);
    }

    private void registerBindings()
    {
        // Each binding pairs a property path on the data object with a control property: "text"
        // for text fields and "data" for prompt boxes. Names and keys are bound separately as
        // Strings: billName/billBosType, combinFieldsName/combinFields and
        // splitFieldsName/splitFields.
        dataBinder.registerBinding("ruleName", String.class, this.txtRuleName, "text");
        dataBinder.registerBinding("billName", String.class, this.billNamekDBizPromptBox, "data");
        dataBinder.registerBinding("billBosType", String.class, this.kDTextbillBosType, "text");
        dataBinder.registerBinding("combinFields", String.class, this.kDBizcombin, "data");
        dataBinder.registerBinding("combinFieldsName", String.class, this.combinkDBizPromptBox, "data");
        dataBinder.registerBinding("splitFields", String.class, this.kDBizPromptSpit, "data");
        dataBinder.registerBinding("splitFieldsName", String.class, this.splitkDBizPromptBox, "data");
    }

    public void setDataObject(IObjectValue dataObject)
    {
        // The superclass receives the object before editData is set. A value that is not a
        // CombinRuleSettingInfo makes the cast throw ClassCastException after that call. A null
        // value leaves editData null.
        super.setDataObject(dataObject);
        this.editData = (com.dornemex.eas.tm.im.CombinRuleSettingInfo) dataObject;
    }

    public void loadFields()
    {
        // Moves values from the data object into the seven controls registered in
        // registerBindings.
        dataBinder.loadFields();
    }

    public void storeFields()
    {
        // The reverse of loadFields: the values in the bound controls are written back into their
        // registered properties.
        dataBinder.storeFields();
    }

    public IMetaDataPK getMetaDataPK()
    {
        // Builds a new key on each call from this package and the name "CombinRuleEditUI".
        return new MetaDataPK("com.dornemex.eas.tm.im.basedata.client", "CombinRuleEditUI");
    }
}
