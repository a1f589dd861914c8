/*
 * Builds a list screen with the inherited main table in the centre, a strip along the top holding
 * a group prompt, a user prompt and two text fields, and one toolbar button that sets a default
 * group. The constructor runs jbInit first, which creates the action and every control, and then
 * calls initUIP. Until jbInit has run, the control fields are null, so the layout methods depend
 * on that order. A click on the button passes through ActionSetDefaultGroup into
 * actionSetDefaultGroup_actionPerformed, which does nothing here. A subclass that overrides it
 * gives the button its behaviour.
 */
package com.dornemex.eas.tm.td.cloud.client;

import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.swing.KDLabelContainer;
import com.dornemex.bos.ctrl.swing.KDPanel;
import com.dornemex.bos.ctrl.swing.KDScrollPane;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.ctrl.swing.KDWorkButton;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.client.ListUI;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import org.apache.log4j.Logger;

/**
 * Generated base of GroupAssignViewUI (list): the controls, actions and event hooks the screen uses,
 * on top of ListUI.
 */
public abstract class AbstractGroupAssignViewUI extends ListUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractGroupAssignViewUI.class);
    protected KDWorkButton btnSetDefaultGroup;
    protected KDLabelContainer groupContainer;
    protected KDBizPromptBox prmtGroup;
    protected KDBizPromptBox prmtUser;
    protected KDTextField txtDefaultContext;
    protected KDTextField txtDefaultHead;
    protected KDLabelContainer userContainer;
    /**
     * Null until jbInit replaces it with the action that the toolbar button is bound to.
     */
    protected ActionSetDefaultGroup actionSetDefaultGroup = null;

    public AbstractGroupAssignViewUI() throws Exception
    {
        super();
        // jbInit must finish before initUIP, because it sets resHelper, the action and every
        // control field that later code dereferences.
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        // Every label and action name below is looked up by key in the bundle named after this
        // class, so resHelper must be set before any getString call, including the one inside the
        // action's constructor.
        this.resHelper = new ResourceBundleHelper(AbstractGroupAssignViewUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        // The action is created after resHelper because its constructor reads its display name
        // from resHelper.
        this.actionSetDefaultGroup = new ActionSetDefaultGroup(this);
        // Registers the action under this exact string, so code that finds it through the action
        // manager by name depends on this spelling.
        getActionManager().registerAction("actionSetDefaultGroup", actionSetDefaultGroup);
        this.btnSetDefaultGroup = new KDWorkButton();
        this.btnSetDefaultGroup.setName("btnSetDefaultGroup");
        this.groupContainer = new KDLabelContainer();
        this.groupContainer.setName("groupContainer");
        this.prmtGroup = new KDBizPromptBox();
        this.prmtGroup.setName("prmtGroup");
        this.prmtUser = new KDBizPromptBox();
        this.prmtUser.setName("prmtUser");
        this.txtDefaultContext = new KDTextField();
        this.txtDefaultContext.setName("txtDefaultContext");
        this.txtDefaultHead = new KDTextField();
        this.txtDefaultHead.setName("txtDefaultHead");
        this.userContainer = new KDLabelContainer();
        this.userContainer.setName("userContainer");
        // setAction binds the button to the action, so a click runs
        // ActionSetDefaultGroup.actionPerformed.
        this.btnSetDefaultGroup.setAction(actionSetDefaultGroup);
        this.groupContainer.setBoundLabelText(resHelper.getString("groupContainer.boundLabelText"));
        // Reserves 100 pixels for the label text, and the bound editor gets whatever width remains
        // in the container.
        this.groupContainer.setBoundLabelLength(100);
        this.groupContainer.setBoundLabelUnderline(true);
        this.userContainer.setBoundLabelText(resHelper.getString("userContainer.boundLabelText"));
        this.userContainer.setBoundLabelLength(100);
        this.userContainer.setBoundLabelUnderline(true);
        // Does nothing in this class, so no fields are bound to data here.
        this.registerBindings();
    }

    public void initUIContentLayout()
    {
        this.setLayout(new BorderLayout(0, 0));
        // Places the screen at (10, 10) with a size of 1013 by 629 pixels.
        this.setBounds(new Rectangle(10, 10, 1013, 629));
        // tblMain comes from ListUI. Wrapping it in a scroll pane in the CENTER region lets it
        // take all the space that the top strip leaves.
        this.add(new KDScrollPane(tblMain), BorderLayout.CENTER);
        KDPanel pnlExtra = new KDPanel();
        pnlExtra.setLayout(new FlowLayout(FlowLayout.LEFT));
        // Each labelled container is 270 pixels wide and 19 high. After the 100 pixel label set in
        // jbInit, the prompt box is left with 170.
        groupContainer.setPreferredSize(new Dimension(270, 19));
        pnlExtra.add(groupContainer);
        txtDefaultContext.setPreferredSize(new Dimension(150, 19));
        pnlExtra.add(txtDefaultContext);
        txtDefaultHead.setPreferredSize(new Dimension(150, 19));
        pnlExtra.add(txtDefaultHead);
        userContainer.setPreferredSize(new Dimension(270, 19));
        pnlExtra.add(userContainer);
        this.add(pnlExtra, BorderLayout.NORTH);
        // Attaches the prompt boxes as the editors shown beside the labels. Without this, the
        // containers show only their label text.
        groupContainer.setBoundEditor(prmtGroup);
        userContainer.setBoundEditor(prmtUser);
    }

    public void initUIToolBarLayout()
    {
        // The base toolbar is built first, so the default-group button is added after its items.
        super.initUIToolBarLayout();
        this.toolBar.add(btnSetDefaultGroup);
    }

    private void registerBindings()
    {
    }

    public String getUIHandlerClassName()
    {
        // The handler is named only as a string, so renaming that class without changing this text
        // breaks the link at run time.
        return "com.dornemex.eas.tm.td.cloud.app.GroupAssignViewUIHandler";
    }

    public void actionSetDefaultGroup_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public IMetaDataPK getMetaDataPK()
    {
        // Identifies this screen's metadata by its package and the name GroupAssignViewUI.
        return new MetaDataPK("com.dornemex.eas.tm.td.cloud.client", "GroupAssignViewUI");
    }

    /**
     * An inner, non-static class, so it can read the outer resHelper and call the outer hook.
     */
    protected class ActionSetDefaultGroup extends ItemAction
    {
        public ActionSetDefaultGroup()
        {
            // With no UI object given, null is passed on to ItemAction.
            this(null);
        }

        public ActionSetDefaultGroup(IUIObject uiObject)
        {
            super(uiObject);
            // The action's displayed name comes from the bundle key ActionSetDefaultGroup.NAME.
            this.putValue(ItemAction.NAME, resHelper.getString("ActionSetDefaultGroup.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            // actionPerformed cannot throw checked exceptions, so any exception from the hook is
            // caught and handed to handUIException instead of being propagated.
            try {
                AbstractGroupAssignViewUI.this.actionSetDefaultGroup_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }
}
