/*
 * Dialog that lists the formulas found in a report cell, grouped by formula type, and opens the
 * one the user picks. onLoad turns each FormulaHint from the UI context into a
 * TaxFormulaStructure, fills the type combo with the distinct types, and fills the list with the
 * formulas of the selected type. Choosing a formula, by the Enter action or a double-click, checks
 * that its type is supported and closes this dialog. It then gives the structure the report, sheet
 * parameter, owner and type before calling its open. With exactly one expression, onLoad opens it
 * at once.
 */
package com.dornemex.eas.tm.td.formula.relate.client;

import com.dornemex.bos.ctrl.swing.KDList;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.UIContext;
import com.dornemex.eas.fi.rpt.FormulaHint;
import com.dornemex.eas.fi.rpt.ReportBaseInfo;
import com.dornemex.eas.fi.rpt.RptSheetParamInfo;
import com.dornemex.eas.fi.rpt.util.RptUtil;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import org.apache.log4j.Logger;

public class TaxFindLedger extends AbstractTaxFindLedger {
    private static final Logger logger = CoreUIObject.getLogger(TaxFindLedger.class);
    public static final String WINDOW_VISIBLE = "Window_Visible";
    ReportBaseInfo editdata;
    RptSheetParamInfo rptSheetParam;
    String type;
    String computeType;
    //存储表达式的集合
    List formulaList = new ArrayList();
    /**
     * Formula names that may be opened, kept in upper case; isSupportExamine upper-cases its
     * argument, so the match ignores case.
     */
    static Set supportExamine = new HashSet();

    static {
        supportExamine.add("GETTDREPORTDATABYRULE");//支持打开单据取数规则公式
    }

    public TaxFindLedger() throws Exception {
        super();
    }

    public void onLoad() throws Exception {
        super.onLoad();

        // The UI context must supply a list of FormulaHint under "expressions"; the report, sheet
        // parameter and type are only passed on to the structures.
        List expressions = (List) getUIContext().get("expressions");
        this.editdata = ((ReportBaseInfo) getUIContext().get("report"));
        this.rptSheetParam = ((RptSheetParamInfo) getUIContext().get("rptSheetParam"));
        this.type = ((String) getUIContext().get("type"));

        Vector typeList = new Vector();
        int size = expressions.size();
        for (int i = 0; i < size; i++) {
            FormulaHint hint = (FormulaHint) expressions.get(i);
            // A hint whose name is not getTdReportDataByRule goes to SysUtil.abort inside
            // getFormulaInstance instead of yielding a structure.
            TaxFormulaStructure formulaStructure = TaxFormulaStructure.getFormulaInstance(hint);
            this.formulaList.add(formulaStructure);
            // Vector.contains is case-sensitive, so names differing only in case become separate
            // combo entries, while cbxTypeChange lists both under either entry because it compares
            // ignoring case.
            if (!typeList.contains(formulaStructure.formulaType)) {
                typeList.add(formulaStructure.formulaType);
            }
        }
        this.cbxFormulaType.addItems(typeList);
        selfInitListener();
        if (typeList.size() > 0) {
            this.cbxFormulaType.setSelectedIndex(0);
            // cbxTypeChange clears the list before filling it, so calling it here is harmless even
            // if the selection has already fired the item listener.
            cbxTypeChange();
        }
        if (expressions.size() == 1) {
            // With a single expression the formula is opened straight away, which also disposes
            // this dialog.
            actionEnter_actionPerformed(null);
        } else {
            boolean isFailure = checkFormulaType(typeList);
            if (isFailure) {
                // Otherwise the result of checkFormulaType decides whether Window_Visible is
                // stored as false in the UI context.
                getUIContext().put("Window_Visible", Boolean.FALSE);
                return;
            }
        }
    }

    public void open(TaxFormulaStructure formulaStructure) throws Exception {
        formulaStructure.setReport(this.editdata);
        formulaStructure.setRptSheetParam(this.rptSheetParam);
        formulaStructure.setParentUI(this);
        // The second call replaces this dialog with the owner from the UI context, so the owner is
        // what the structure keeps as its parent.
        formulaStructure.setParentUI((CoreUIObject) getUIContext().get("Owner"));
        formulaStructure.setType(this.type);
        // Only EASBizException is shown as a warning; any other exception from structure or openUI
        // propagates to the caller.
        try {
            formulaStructure.open();
        } catch (EASBizException e) {
            MsgBox.showWarning(this, e.getMessage());
        }
    }

    public void selfInitListener() {
        this.cbxFormulaType.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                // A state change of 1 is ItemEvent.SELECTED, so the list is rebuilt once per new
                // selection and not again for the deselection event.
                if (e.getStateChange() == 1) {
                    cbxTypeChange();
                }
            }
        });
        this.lstFormula.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                // Only a double-click on a selected row opens the formula.
                if (e.getClickCount() != 2) return;
                KDList lst = (KDList) e.getSource();
                if (lst.getSelectedIndex() > -1)
                    try {
                        TaxFindLedger.this.actionEnter_actionPerformed(null);
                    } catch (Exception localException) {
                    }
            }
        });
    }

    public void cbxTypeChange() {
        this.lstFormula.removeAllElements();
        String selectType = (String) this.cbxFormulaType.getSelectedItem();
        int size = this.formulaList.size();
        for (int i = 0; i < size; i++) {
            if (((TaxFormulaStructure) this.formulaList.get(i)).formulaType.equalsIgnoreCase(selectType)) {
                this.lstFormula.addElement(this.formulaList.get(i));
            }
        }
        // Selecting the first row lets Enter work without a click.
        this.lstFormula.setSelectedIndex(0);
    }

    private boolean checkFormulaType(Vector typeList) {
        return true;
    }

    public void actionEnter_actionPerformed(ActionEvent e) throws Exception {
        TaxFormulaStructure formulaStructure = (TaxFormulaStructure) this.lstFormula.getSelectedValue();
        if (formulaStructure == null) {
            MsgBox.showInfo(RptUtil.getResourceSince51("PleaseChooseFormula"));
            return;
        }
        this.computeType = formulaStructure.getFormulaType();
        if (!(isSupportExamine(this.computeType))) {
            MsgBox.showInfo(RptUtil.getResourceSince51("NoSupportAssnThisKindFormula"));
            return;
        }
        this.disposeUIWindow();//关闭窗口
        // The structure's openUI reads "Owner" from its own UI context, so a fresh context holding
        // the owner must be set before open.
        UIContext uiContext = new UIContext(getUIContext().get("Owner"));
        formulaStructure.setUIContext(uiContext);
        open(formulaStructure);
    }

    private boolean isSupportExamine(String computeType) {
        return ((computeType != null) && (supportExamine.contains(computeType.toUpperCase())));
    }

    public void actionCancel_actionPerformed(ActionEvent e) throws Exception {
        disposeUIWindow();
    }

    public String getUITitle() {
        return RptUtil.getResourceSince51("FormulaAssn");
    }
}
