/*
 * Runs a dialog for editing a data-query formula as alias text in txtFormulaDesc. The constructor
 * fills a function tree from KSQLFunctions (math, string and date categories) and wires mouse, tab
 * and button listeners. onLoad then reads the formula, org unit, property name and config entry
 * from the UI context and builds the field tree from them. Clicking functions, fields or operator
 * buttons inserts text at the caret. Switching to the expression tab translates the alias text
 * through the formula object. Confirm parses the alias and closes the window, while cancel only
 * sets a flag; callers then read isCancel and getData.
 */
package com.dornemex.eas.tm.td.basedata.client;

import com.dornemex.bos.bot.engine.sql.BotKSqlFunctions;
import com.dornemex.bos.ctrl.swing.KDWorkButton;
import com.dornemex.bos.ctrl.swing.tree.DefaultKingdeeTreeNode;
import com.dornemex.bos.ctrl.swing.tree.KingdeeTreeModel;
import com.dornemex.bos.kscript.ParserException;
import com.dornemex.bos.service.formula.builder.FormulaBuilderUtil;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.scm.util.filehandle.ResourceUtil;
import com.dornemex.eas.tm.td.TDException;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.basedata.AccountConfigEntryInfo;
import com.dornemex.eas.tm.td.basedata.util.DraftItemDataSourceTreeUtil;
import com.dornemex.eas.tm.td.basedata.util.FunctionInfo;
import com.dornemex.eas.tm.td.basedata.util.KSQLFunctions;
import com.dornemex.eas.tm.td.basedata.util.PropertyMeta;
import com.dornemex.eas.util.client.EASResource;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.tree.TreePath;

import org.apache.log4j.Logger;

public class GetDataFormulaUI extends AbstractGetDataFormulaUI
{
    /**
     * Used only by the confirm action, to record the parse failure before it is rethrown as a
     * TDException.
     */
    private static final Logger logger = CoreUIObject.getLogger(GetDataFormulaUI.class);
    private static final long serialVersionUID = 1L;

    /**
     * Supplies the category names and function lists that getFunctionRoot puts into the function
     * tree.
     */
    private KSQLFunctions sqlFunc;
    /**
     * One listener shared by every operator, digit and keyword button;
     * actionOPButton_actionPerformed tells them apart by event source.
     */
    private ActionListener actionListener;
    private List formulaFunctionLists = new ArrayList();
    // 上一次输入是否为数字，连续数字之间不插入空格
    private boolean lastIsDigit ;


    /**
     * Starts false, set true by cancel and false by confirm, so it reads false unless cancel was
     * the last button pressed.
     */
    private boolean isCancel;
    /**
     * Taken from the UI context under "DataQueryFormula" in onLoad and returned unchanged as the
     * result of getData.
     */
    private GetDataFormula formulaInfo;

    /**
     * This value, propertyName and configEntry are only passed on to DraftItemDataSourceTreeUtil
     * when the field tree is built.
     */
    private CompanyOrgUnitInfo fieldModel;
    private String propertyName;

    private AccountConfigEntryInfo configEntry;

    public GetDataFormulaUI() throws Exception
    {
        super();

        formulaFunctionLists.add(new BotKSqlFunctions(getLocale()));

        // Must be assigned before initFunctionTree, because getFunctionRoot reads the categories
        // and lists from it.
        sqlFunc = new KSQLFunctions(getLocale());

        // 初始化函数列表
        initFunctionTree();

        // 注册函数使用说明监听器
        treeFunc.addMouseListener(new MouseAdapter()
        {
            public void mouseClicked(MouseEvent e)
            {
                treeFuncs_mouseClicked(e);
            }
        });

        // 初始化查询字段左侧树使用说明监听器
        treeDataQuery.addMouseListener(new MouseAdapter()
        {
            public void mouseClicked(MouseEvent e)
            {
                treeDataQuery_mouseClicked(e);
            }
        });

        // 单击按钮增加文本
        actionListener = new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                actionOPButton_actionPerformed(e);
            }
        };

        // 注册查询公式切换至显示公式监听器
        tblPanelEdit.addChangeListener(new ChangeListener()
        {
            public void stateChanged(ChangeEvent e)
            {
                tabbedPaneOutmost_stateChanged(e);
            }
        });
        // Every button registered here must be a KDWorkButton, since the shared handler casts the
        // event source to that type.
        btnAllCase.addActionListener(actionListener);
        btnElse.addActionListener(actionListener);
        btnEnd.addActionListener(actionListener);
        btnBra.addActionListener(actionListener);
        btnCase.addActionListener(actionListener);
        btnWhen.addActionListener(actionListener);
        btnThen.addActionListener(actionListener);
        btnAdd.addActionListener(actionListener);
        btnSub.addActionListener(actionListener);
        btnMul.addActionListener(actionListener);
        btnDiv.addActionListener(actionListener);
        btnEquals.addActionListener(actionListener);
        btnClear.addActionListener(actionListener);
        btnOne.addActionListener(actionListener);
        btnTwo.addActionListener(actionListener);
        btnThree.addActionListener(actionListener);
        btnFour.addActionListener(actionListener);
        btnFive.addActionListener(actionListener);
        btnSix.addActionListener(actionListener);
        btnSeven.addActionListener(actionListener);
        btnEight.addActionListener(actionListener);
        btnNight.addActionListener(actionListener);
        btnZero.addActionListener(actionListener);
        btnDot.addActionListener(actionListener);
        btnNull.addActionListener(actionListener);
        btnLeftBra.addActionListener(actionListener);
        btnRigthBra.addActionListener(actionListener);

    }

    /**
     * Reads the context values that the rest of the dialog depends on. formulaInfo is dereferenced
     * right away, so the context must hold "DataQueryFormula" before loading.
     */
    public void onLoad() throws Exception
    {
        super.onLoad();

        btnComfire.setEnabled(true);
        btnCancel.setEnabled(true);

        formulaInfo = (GetDataFormula)this.getUIContext().get("DataQueryFormula");
        fieldModel = (CompanyOrgUnitInfo)this.getUIContext().get("fieldModel");
        propertyName = (String)this.getUIContext().get("propertyName");

        this.txtFormulaDesc.setFont(new Font("SansSerif", Font.PLAIN, 13));
        this.txtFormulaExpr.setFont(new Font("SansSerif", Font.PLAIN, 15));
        txtFormulaDesc.setText(formulaInfo.getFormualAlias());

        // configEntry is read before initDataQueryTree because the tree builder receives it as an
        // argument.
        configEntry = (AccountConfigEntryInfo)this.getUIContext().get("configEntry");
        initDataQueryTree();
    }

    /**
     * Builds the field tree from the formula's data query. If the builder throws, handUIException
     * reports the error and the root keeps its placeholder text from the resource. If the builder
     * returns null, the tree is left with no model.
     */
    private void initDataQueryTree()
    {
        DefaultKingdeeTreeNode root = new DefaultKingdeeTreeNode();
        root.setText(EASResource.getString("com.dornemex.eas.scm.framework.balance.BALANCEAutoGenerateResource",
                "122_DataQueryFormulaUI"));

        try
        {
            root = DraftItemDataSourceTreeUtil.getDataQueryRoot(formulaInfo.getDataQuery(), fieldModel,
                    propertyName, configEntry, null, null);
        }
        catch (Exception e)
        {
            handUIException(e);
        }

        if (root == null)
        {
            treeDataQuery.setModel(null);
        }
        else
        {
            treeDataQuery.setModel(new KingdeeTreeModel(root));
            // Expands the first three levels and lets a single click open or close a node.
            treeDataQuery.expandOnLevel(3);
            treeDataQuery.setToggleClickCount(1);
        }
    }

    private void initFunctionTree()
    {
        treeFunc.setModel(new KingdeeTreeModel(getFunctionRoot()));// 函数树
                                                                   // 初始化根节点为不可见，这样即使当该树只返回一种函数时，也不用显示Function节点
        treeFunc.setRootVisible(false);
        // 单击即展开或收起节点
        treeFunc.setToggleClickCount(1);
    }

    /**
     * The order of the calls below fixes the order of the category nodes: math, then string, then
     * date.
     */
    private DefaultKingdeeTreeNode getFunctionRoot()
    {
        DefaultKingdeeTreeNode root = new DefaultKingdeeTreeNode("Function");
        // 数学函数
        addCategoryFunction(root, sqlFunc.CATEGORY_MATH, sqlFunc.getMathFunctions());
        // 字符函数
        addCategoryFunction(root, sqlFunc.CATEGORY_STRING, sqlFunc.getStringFunctions());
        // 日期函数
        addCategoryFunction(root, sqlFunc.CATEGORY_DATE, sqlFunc.getDateFunctions());

        return root;
    }

    /**
     * The category node is added before the empty check, so a category with no functions still
     * shows as a childless node.
     */
    private void addCategoryFunction(DefaultKingdeeTreeNode root, String category, List functions)
    {
        DefaultKingdeeTreeNode treeNode = null;

        treeNode = new DefaultKingdeeTreeNode(category);
        treeNode.setText(category);
        root.add(treeNode);

        if (functions == null || functions.size() == 0)
            return;

        for (int i = 0; i < functions.size(); i++)
        {
            addTreeNode(treeNode, (FunctionInfo)functions.get(i));
        }
    }

    /**
     * The node's user object is the FunctionInfo itself. This lets the click handlers tell
     * function nodes apart from category nodes, whose user object is the category string.
     */
    private void addTreeNode(DefaultKingdeeTreeNode parent, FunctionInfo function)
    {
        DefaultKingdeeTreeNode treeNode = null;

        treeNode = new DefaultKingdeeTreeNode(function);
        treeNode.setText(function.getFuncName());

        parent.add(treeNode);
    }

    /**
     * Every click refreshes the description panel. Only a double click on a function node inserts
     * the name followed by empty parentheses, padded with spaces; for example, a function named
     * ABS inserts " ABS() ".
     */
    private void treeFuncs_mouseClicked(MouseEvent e)
    {
        TreePath tp = treeFunc.getSelectionPath();
        boolean selectResult = this.selectTreeFuncs(tp);
        if (e.getClickCount() == 2 && selectResult)
        {
            DefaultKingdeeTreeNode treeNode = (DefaultKingdeeTreeNode)tp.getLastPathComponent();
            Object obj = treeNode.getUserObject();
            if (obj instanceof FunctionInfo)
            {
                String s = "";
                s += ((FunctionInfo)obj).getFuncName();
                s += "()";
                s = " " + s + " ";
                this.addText(s);
            }
        }
    }

    /**
     * Inserts the field's full alias, padded with spaces, on a single click. A double click
     * inserts it once, from its first click event, because the second event has a count of 2.
     */
    private void treeDataQuery_mouseClicked(MouseEvent e)
    {
        TreePath tp = treeDataQuery.getSelectionPath();
        boolean selectResult = this.selectDataQueryField(tp);
        if (e.getClickCount() == 1 && selectResult)
        {
            DefaultKingdeeTreeNode treeNode = (DefaultKingdeeTreeNode)tp.getLastPathComponent();
            Object obj = treeNode.getUserObject();
            if (obj instanceof PropertyMeta)
            {
                String s = "";
                s += ((PropertyMeta)obj).getFullAlias();
                s = " " + s + " ";
                this.addText(s);
            }
        }
    }

    /**
     * Shows the function description with each "<br></br>" pair turned into a newline and returns
     * true. For a null path or a non-function node it clears the panel and returns false.
     */
    private boolean selectTreeFuncs(TreePath tp)
    {
        if (tp == null)
        {
            return false;
        }
        DefaultKingdeeTreeNode treeNode = (DefaultKingdeeTreeNode)tp.getLastPathComponent();
        Object obj = treeNode.getUserObject();
        if (obj instanceof FunctionInfo)
        {
            String description = ((FunctionInfo)obj).getFuncDesc();
            description = description.replaceAll("\\<br\\>\\<\\/br\\>", "\n");
            txtFuncDescription.setText(description);
            return true;
        }
        else
        {
            txtFuncDescription.setText("");
            return false;
        }
    }

    private boolean selectDataQueryField(TreePath tp)
    {
        if (tp == null)
        {
            return false;
        }

        DefaultKingdeeTreeNode treeNode = (DefaultKingdeeTreeNode)tp.getLastPathComponent();
        Object obj = treeNode.getUserObject();
        if (obj instanceof PropertyMeta)
        {
            // Formats the resource message with the field's data type as its only argument.
            String description = ResourceUtil.getMessage(
                    "com.dornemex.eas.scm.framework.balance.BALANCEAutoGenerateResource", "123_DataQueryFormulaUI",
                    new String[] {((PropertyMeta)obj).getDataType()});
            txtFieldDesc.setText(description);
            return true;
        }
        else
        {
            txtFieldDesc.setText("");
            return false;
        }
    }

    // 单击按钮增加文本
    private void actionOPButton_actionPerformed(ActionEvent e)
    {
        KDWorkButton butten = (KDWorkButton)e.getSource();
        String text = "";
        // Digits, the dot and btnSub extend a number without a leading space when the previous
        // press was one of them. For example, pressing 1, 2 and then + gives " 12" followed by "
        // +". Any other button resets the flag.
        if (butten.equals(btnAllCase))
        {
            text = "CASE  WHEN  THEN  ELSE  END";
            lastIsDigit = false;
        }
        else if (butten.equals(btnClear))
        {
            // Empties the description field; the addText call at the end then inserts the empty
            // string, so the field stays empty.
            txtFormulaDesc.setText(text);
            lastIsDigit = false;
        }
        else if (butten.equals(btnBra))
        {
            text = " ( )";
            lastIsDigit = false;
        }
        else if (butten.equals(btnOne) || butten.equals(btnTwo) || butten.equals(btnThree) || butten.equals(btnFour)
                || butten.equals(btnFive) || butten.equals(btnSix) || butten.equals(btnSeven) || butten.equals(btnEight)
                || butten.equals(btnNight) || butten.equals(btnZero) || butten.equals(btnDot) || butten.equals(btnSub))
        {
            if (lastIsDigit)
            {
                text = butten.getText();
            }
            else
            {
                text = " " + butten.getText();
            }
            lastIsDigit = true;
        }
        else
        {
            text = " " + butten.getText();
            lastIsDigit = false;
        }
        addText(text);
    }

    /**
     * 在光标处插入文本，并选中插入的文本
     */
    private void addText(String text)
    {
        StringBuffer sb = new StringBuffer();
        String str = txtFormulaDesc.getText();
        int caretPo = txtFormulaDesc.getCaretPosition();
        String left = str.substring(0, caretPo);
        String right = str.substring(caretPo);
        sb.append(left);
        sb.append(text);
        sb.append(right);
        txtFormulaDesc.setText(sb.toString());
        txtFormulaDesc.requestFocus();
        txtFormulaDesc.setSelectionStart(caretPo);
        txtFormulaDesc.setSelectionEnd(caretPo + text.length());
    }

    /**
     * 刷新公式展示
     */
    public void tabbedPaneOutmost_stateChanged(ChangeEvent e)
    {
        if (tblPanelEdit.getSelectedComponent() == txtFormulaExpr)// 切换页签
        {
            String formulaAlias = txtFormulaDesc.getText().trim();
            try
            {
                txtFormulaExpr.setText(formulaInfo.getFormualExprByAlias(formulaAlias));
            }
            catch (ParserException ex)
            {
                FormulaBuilderUtil.showMessageDialog(this, ex.getMessage());
            }
        }
    }

    public boolean isCancel()
    {
        return this.isCancel;
    }

    public Object getData()
    {
        return formulaInfo;
    }

    /**
     * Parses the trimmed alias through formulaInfo without using the returned expression here. A
     * ParserException from the parse propagates to the confirm action.
     */
    private void innerStoreFormual() throws ParserException
    {
        String formulaAlias = txtFormulaDesc.getText().trim();
        formulaInfo.getFormualExprByAlias(formulaAlias);

    }

    /**
     * isCancel is cleared before parsing. On any exception the error is logged and a TDException
     * carrying the FormulaError resource text is thrown before disposeUIWindow, so the window
     * stays open.
     */
    public void actionComfire_actionPerformed(ActionEvent e) throws Exception
    {
        isCancel = false;
        try
        {
            innerStoreFormual();
        }
        catch (Exception e1)
        {
            logger.error(e1);
            throw new TDException(TDException.ERROR_MSG, new Object[] {TDUtils.getString(
                    "com.dornemex.eas.tm.td.basedata.TDBaseDataResource", "FormulaError", this.getLocale())});
        }
        disposeUIWindow();
    }

    /**
     * Sets the flag callers check after the window closes; the formula text is not parsed.
     */
    public void actionCancel_actionPerformed(ActionEvent e) throws Exception
    {
        isCancel = true;
        disposeUIWindow();
    }
}
