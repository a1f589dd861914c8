/*
 * Builds the base rule segment definition dialog: a tabbed pane whose tab shows a tree, a titled
 * panel holding a read-only wrapping expression text area, a notice label, and OK, Cancel and
 * Advanced buttons. The constructor calls jbInit to create, name and wire every component field,
 * then calls initUIP. Each button listener brackets its hook between beforeActionPerformed and
 * afterActionPerformed. Every hook is an empty protected method for subclasses to override.
 * Exceptions thrown from hooks are routed to handUIException, and request contexts carry the
 * handler class name from getUIHandlerClassName.
 */
package com.dornemex.eas.tm.im.common.formula.client.comp;

import com.dornemex.bos.ctrl.swing.KDButton;
import com.dornemex.bos.ctrl.swing.KDLabel;
import com.dornemex.bos.ctrl.swing.KDPanel;
import com.dornemex.bos.ctrl.swing.KDScrollPane;
import com.dornemex.bos.ctrl.swing.KDSeparator;
import com.dornemex.bos.ctrl.swing.KDTabbedPane;
import com.dornemex.bos.ctrl.swing.KDTextArea;
import com.dornemex.bos.ctrl.swing.KDToolBar;
import com.dornemex.bos.ctrl.swing.KDTree;
import com.dornemex.bos.ctrl.swing.KDTreeView;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.util.IUIActionPostman;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.client.CoreUI;

import java.awt.Color;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.border.TitledBorder;

import org.apache.log4j.Logger;

public abstract class AbstractCommonRuleSegDefUI extends CoreUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractCommonRuleSegDefUI.class);
    protected KDTabbedPane tab;
    protected KDPanel pnlSource;
    protected KDButton btnOK;
    protected KDButton btnCancel;
    protected KDButton btnAdvance;
    protected KDSeparator sp;
    protected KDLabel lblNotice;
    protected KDPanel pnlTree;
    protected KDTreeView treeView;
    protected KDTree tree;
    protected KDScrollPane pnlExpression;
    protected KDTextArea txtExpression;
    /**
     * output class constructor
     */
    public AbstractCommonRuleSegDefUI() throws Exception
    {
        super();
        this.jbInit();
        this.initUIP();
    }

    private void jbInit() throws Exception
    {
        // The resource helper is keyed by this class's name and must be assigned first, because
        // the title and every label and button text below are read through it.
        this.resHelper = new ResourceBundleHelper(AbstractCommonRuleSegDefUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        this.tab = new KDTabbedPane();
        this.pnlSource = new KDPanel();
        this.btnOK = new KDButton();
        this.btnCancel = new KDButton();
        this.btnAdvance = new KDButton();
        this.sp = new KDSeparator();
        this.lblNotice = new KDLabel();
        this.pnlTree = new KDPanel();
        this.treeView = new KDTreeView();
        this.tree = new KDTree();
        this.pnlExpression = new KDScrollPane();
        this.txtExpression = new KDTextArea();
        this.tab.setName("tab");
        this.pnlSource.setName("pnlSource");
        this.btnOK.setName("btnOK");
        this.btnCancel.setName("btnCancel");
        this.btnAdvance.setName("btnAdvance");
        this.sp.setName("sp");
        this.lblNotice.setName("lblNotice");
        this.pnlTree.setName("pnlTree");
        this.treeView.setName("treeView");
        this.tree.setName("tree");
        this.pnlExpression.setName("pnlExpression");
        this.txtExpression.setName("txtExpression");
        // pnlSource
        this.pnlSource.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(new Color(0xff, 0xff, 0xff), new Color(0x94, 0x91, 0x8c)), resHelper.getString("pnlSource.border.title")));
        // btnOK
        this.btnOK.setText(resHelper.getString("btnOK.text"));
        this.btnOK.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e)
            {
                // beforeActionPerformed runs outside the try, so if it throws, neither
                // btnOK_actionPerformed nor afterActionPerformed runs. Once the hook starts, the
                // finally block runs afterActionPerformed whether the hook returns or throws.
                beforeActionPerformed(e);
                try {
                    btnOK_actionPerformed(e);
                }
                catch (Exception exc) {
                    handUIException(exc);
                }
                finally {
                    afterActionPerformed(e);
                }
            }
});
        // btnCancel
        this.btnCancel.setText(resHelper.getString("btnCancel.text"));
        // Cancel uses the same before, hook and after bracketing as OK, so exceptions from its
        // hook also go to handUIException.
        this.btnCancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e)
            {
                beforeActionPerformed(e);
                try {
                    btnCancel_actionPerformed(e);
                }
                catch (Exception exc) {
                    handUIException(exc);
                }
                finally {
                    afterActionPerformed(e);
                }
            }
});
        // btnAdvance
        this.btnAdvance.setText(resHelper.getString("btnAdvance.text"));
        // Insets are top, left, bottom, right: 2 pixels above and below the text and 10 on each
        // side.
        this.btnAdvance.setMargin(new Insets(2, 10, 2, 10));
        this.btnAdvance.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e)
            {
                beforeActionPerformed(e);
                try {
                    btnAdvance_actionPerformed(e);
                }
                catch (Exception exc) {
                    handUIException(exc);
                }
                finally {
                    afterActionPerformed(e);
                }
            }
});
        // lblNotice
        this.lblNotice.setText(resHelper.getString("lblNotice.text"));
        // treeView
        this.treeView.setShowControlPanel(false);
        // tree
        this.tree.addMouseListener(new MouseAdapter() {
            // Only clicks are forwarded. Unlike the button listeners, no beforeActionPerformed or
            // afterActionPerformed calls wrap tree_mouseClicked.
            public void mouseClicked(MouseEvent e)
            {
                try {
                    tree_mouseClicked(e);
                }
                catch (Exception exc) {
                    handUIException(exc);
                }
            }
});
        // txtExpression
        this.txtExpression.setText(resHelper.getString("txtExpression.text"));
        // The user cannot type in the expression area, so its text changes only through code. Line
        // wrap keeps long expressions inside the 492-pixel-wide scroll pane instead of scrolling
        // sideways.
        this.txtExpression.setEditable(false);
        this.txtExpression.setLineWrap(true);
        this.registerBindings();
        this.registerUIState();
    }

	/**
	 * Copies the superclass toolbars into a new array. A null from the superclass yields an empty
	 * array, never null.
	 */
	public KDToolBar[] getUIMultiToolBar(){
		List list = new ArrayList();
		KDToolBar[] bars = super.getUIMultiToolBar();
		if(bars != null){
			list.addAll(Arrays.asList(bars));
		}
		return (KDToolBar[])list.toArray(new KDToolBar[list.size()]);
	}

	//Component initialization
	public void initUIContentLayout()
	{
		// Absolute layout in a 540 by 480 area. The tab spans y 10 to 234, the notice label sits
		// at y 243 and the source panel spans y 264 to 437. On the button row at y 449, Advanced
		// spans x 11 to 158, OK 341 to 414 and Cancel 417 to 490.
		this.setBounds(new Rectangle(10, 10, 540, 480));
		this.setLayout(null);
		tab.setBounds(new Rectangle(10, 10, 519, 224));
		this.add(tab, null);
		pnlSource.setBounds(new Rectangle(7, 264, 519, 173));
		this.add(pnlSource, null);
		btnOK.setBounds(new Rectangle(341, 449, 73, 21));
		this.add(btnOK, null);
		btnCancel.setBounds(new Rectangle(417, 449, 73, 21));
		this.add(btnCancel, null);
		btnAdvance.setBounds(new Rectangle(11, 449, 147, 21));
		this.add(btnAdvance, null);
		sp.setBounds(new Rectangle(0, 409, 500, 8));
		this.add(sp, null);
		lblNotice.setBounds(new Rectangle(12, 243, 150, 19));
		this.add(lblNotice, null);
		//tab
		tab.add(pnlTree, resHelper.getString("pnlTree.constraints"));
		//pnlTree
		pnlTree.setLayout(null);		treeView.setBounds(new Rectangle(0, 0, 509, 194));
		pnlTree.add(treeView, null);
		//treeView
		treeView.setTree(tree);
		//pnlSource
pnlSource.setLayout(null);		pnlExpression.setBounds(new Rectangle(11, 17, 492, 140));
		pnlSource.add(pnlExpression, null);
		//pnlExpression
pnlExpression.getViewport().add(txtExpression, null);
	
	}

	//Component initialization
	public void initUIMenuBarLayout()
	{
		// Menus are added to the bar in the order File, Tool, Service, Help, and each menu's items
		// are appended in the order listed below.
		this.menuBar.add(menuFile);
		this.menuBar.add(menuTool);
		this.menuBar.add(MenuService);
		this.menuBar.add(menuHelp);
		//menuFile
		menuFile.add(menuItemPageSetup);
		menuFile.add(kDSeparator1);
		menuFile.add(menuItemCloudFeed);
		menuFile.add(menuItemCloudScreen);
		menuFile.add(menuItemCloudShare);
		menuFile.add(kdSeparatorFWFile1);
		menuFile.add(menuItemExitCurrent);
		//menuTool
		menuTool.add(menuItemSendMessage);
		menuTool.add(menuItemCalculator);
		menuTool.add(menuItemToolBarCustom);
		//MenuService
		MenuService.add(MenuItemKnowStore);
		MenuService.add(MenuItemAnwser);
		MenuService.add(SepratorService);
		MenuService.add(MenuItemRemoteAssist);
		//menuHelp
		menuHelp.add(menuItemHelp);
		menuHelp.add(kDSeparator12);
		menuHelp.add(menuItemRegPro);
		menuHelp.add(menuItemPersonalSite);
		menuHelp.add(helpseparatorDiv);
		menuHelp.add(menuitemProductval);
		menuHelp.add(kDSeparatorProduct);
		menuHelp.add(menuItemAbout);

	}

	//Component initialization
	public void initUIToolBarLayout()
	{
		this.toolBar.add(btnPageSetup);
		this.toolBar.add(btnCloud);
		this.toolBar.add(btnXunTong);
		this.toolBar.add(kDSeparatorCloud);

	}

    private void registerBindings()
    {
    }

    private void registerUIState()
    {
    }

    /**
     * get uihandler server classname
     */
    public String getUIHandlerClassName() 
    {
        // prepareInit places this fully qualified class name, as written, into the request context
        // it attaches.
        return "com.dornemex.eas.tm.im.common.formula.app.comp.CommonRuleSegDefUIHandler";
    }

    /**
     * prepare a Request Context of action
     */
    public IUIActionPostman prepareInit()
    {
        // When the superclass returns no postman, null is passed back unchanged. Otherwise the
        // postman gets a new request context carrying the handler class name.
        IUIActionPostman clientHanlder = super.prepareInit();
        if (clientHanlder != null) {
            RequestContext request = new RequestContext();
            request.setClassName(this.getUIHandlerClassName());
            clientHanlder.setRequestContext(request);
        }
        return clientHanlder;
    }

    /**
     * default value for bindservice
     */
    public boolean isPrepareInit() 
    {
        return false;
    }

    protected void initUIP()
    {
        // The constructor calls this after jbInit, so the components exist by then. This version
        // only defers to CoreUI.
        super.initUIP();
    }

    public void setDataObject(IObjectValue dataObject)
    {

        IObjectValue ov = dataObject;
        super.setDataObject(ov);
    }

    public void loadFields()
    {
        // Loading and storing are delegated entirely to the inherited dataBinder. No bindings are
        // added here because registerBindings is empty.
        dataBinder.loadFields();
    }
		
	public void storeFields()
	{
        dataBinder.storeFields();
	}
 
    protected void registerValidator()
    {
        // Installs the validator from getValidator as the custom validator on the validate helper.
        getValidateHelper().setCustomValidator(getValidator());
    }

    public void setOprtState(String oprtType)
    {
        super.setOprtState(oprtType);
    }

    /**
     * Hook for OK, empty here. It runs between beforeActionPerformed and afterActionPerformed, and
     * any exception it throws goes to handUIException.
     */
    protected void btnOK_actionPerformed(ActionEvent e) throws Exception
    {
    }

    /**
     * Hook for Cancel, empty here, with the same bracketing and exception routing as the OK hook.
     */
    protected void btnCancel_actionPerformed(ActionEvent e) throws Exception
    {
    }

    /**
     * Hook for Advanced, empty here, with the same bracketing and exception routing as the OK
     * hook.
     */
    protected void btnAdvance_actionPerformed(ActionEvent e) throws Exception
    {
    }

    /**
     * Hook for mouse clicks on the tree, empty here. Exceptions go to handUIException, but no
     * before or after calls surround it.
     */
    protected void tree_mouseClicked(MouseEvent e) throws Exception
    {
    }

	public IMetaDataPK getMetaDataPK()
    {
        // Identifies the UI by its package name and "CommonRuleSegDefUI" rather than by this
        // abstract class's name.
        return new MetaDataPK("com.dornemex.eas.tm.im.common.formula.client.comp", "CommonRuleSegDefUI");
    }

}
