// Stand-in for the platform's com.dornemex.eas.fi.newrpt.client.designer.ReportDesignerUI.
package com.dornemex.eas.fi.newrpt.client.designer;

public class ReportDesignerUI extends com.dornemex.eas.framework.client.CoreUI
{
/** A report designer screen (spreadsheet-like). */
    protected com.dornemex.bos.ctrl.swing.KDMenu menuInsert = new com.dornemex.bos.ctrl.swing.KDMenu();
    protected com.dornemex.bos.ctrl.swing.KDMenu menuStyle = new com.dornemex.bos.ctrl.swing.KDMenu();
    protected com.dornemex.bos.ctrl.swing.KDMenu menuRangeContext = new com.dornemex.bos.ctrl.swing.KDMenu();
    protected com.dornemex.bos.ctrl.swing.KDMenu rMenuPublishReport = new com.dornemex.bos.ctrl.swing.KDMenu();
    protected com.dornemex.bos.ctrl.swing.KDMenu menuData = new com.dornemex.bos.ctrl.swing.KDMenu();
    protected com.dornemex.bos.ctrl.swing.KDMenu menuItemGroup = new com.dornemex.bos.ctrl.swing.KDMenu();
    protected com.dornemex.bos.ctrl.swing.KDSeparator separator1 = new com.dornemex.bos.ctrl.swing.KDSeparator();
    protected com.dornemex.bos.ctrl.swing.KDMenu menuClear = new com.dornemex.bos.ctrl.swing.KDMenu();
    protected com.dornemex.bos.ctrl.swing.KDMenu menuRightClear = new com.dornemex.bos.ctrl.swing.KDMenu();
    protected com.dornemex.bos.ctrl.swing.KDMenu rMenuSendMail = new com.dornemex.bos.ctrl.swing.KDMenu();
    protected com.dornemex.bos.ctrl.swing.KDMenu menuPublishReport = new com.dornemex.bos.ctrl.swing.KDMenu();
    protected com.dornemex.bos.ctrl.swing.KDMenu menuItemStyleSheet = new com.dornemex.bos.ctrl.swing.KDMenu();
    protected com.dornemex.bos.ctrl.swing.KDSeparator separator2 = new com.dornemex.bos.ctrl.swing.KDSeparator();
    protected com.dornemex.bos.ctrl.swing.KDMenu menuWindow = new com.dornemex.bos.ctrl.swing.KDMenu();
    protected com.dornemex.bos.ctrl.swing.KDMenu menuSendMail = new com.dornemex.bos.ctrl.swing.KDMenu();
    protected com.dornemex.bos.ctrl.swing.KDMenu menuSumRange = new com.dornemex.bos.ctrl.swing.KDMenu();
    protected com.dornemex.bos.ctrl.swing.KDMenu menuComments = new com.dornemex.bos.ctrl.swing.KDMenu();
    protected com.dornemex.bos.ctrl.swing.KDMenuItem kmNormal = new com.dornemex.bos.ctrl.swing.KDMenuItem();
    protected com.dornemex.bos.ctrl.swing.KDMenuItem kmPagin = new com.dornemex.bos.ctrl.swing.KDMenuItem();
    protected com.dornemex.bos.ctrl.swing.KDMenu menuInsertComments = new com.dornemex.bos.ctrl.swing.KDMenu();
    protected com.dornemex.bos.ctrl.swing.KDMenu menuItemStyleRow = new com.dornemex.bos.ctrl.swing.KDMenu();
    protected com.dornemex.bos.ctrl.swing.KDMenu menuItemStyleColumn = new com.dornemex.bos.ctrl.swing.KDMenu();
    protected com.dornemex.bos.ctrl.swing.KDSeparator SeparatorCalculate = new com.dornemex.bos.ctrl.swing.KDSeparator();
    protected com.dornemex.bos.ctrl.swing.KDMenu menuFilter = new com.dornemex.bos.ctrl.swing.KDMenu();
    protected com.dornemex.bos.ctrl.swing.KDMenuItem itemRCSetSumZone = new com.dornemex.bos.ctrl.swing.KDMenuItem();
    protected com.dornemex.bos.ctrl.swing.KDMenuItem itemRCUnSetSumZone = new com.dornemex.bos.ctrl.swing.KDMenuItem();
    protected com.dornemex.bos.ctrl.swing.KDMenuItem kmInsertMutiRow = new com.dornemex.bos.ctrl.swing.KDMenuItem();
    protected com.dornemex.bos.ctrl.swing.KDMenuItem menuItemInsertGraph = new com.dornemex.bos.ctrl.swing.KDMenuItem();
    protected com.dornemex.bos.ctrl.swing.KDMenuItem menuItemInsertPic = new com.dornemex.bos.ctrl.swing.KDMenuItem();
    protected com.dornemex.bos.ctrl.swing.KDMenu menuProtect = new com.dornemex.bos.ctrl.swing.KDMenu();
    protected com.dornemex.bos.ctrl.swing.KDMenuItem itemWorkflow = new com.dornemex.bos.ctrl.swing.KDMenuItem();
    protected com.dornemex.bos.ctrl.swing.KDMenuItem itemRCSetFormula = new com.dornemex.bos.ctrl.swing.KDMenuItem();
    protected com.dornemex.bos.ctrl.swing.KDMenu menuRCSumZone = new com.dornemex.bos.ctrl.swing.KDMenu();
    protected com.dornemex.bos.ctrl.swing.KDMenuItem menuItemSaveas = new com.dornemex.bos.ctrl.swing.KDMenuItem();
    protected com.dornemex.bos.ctrl.swing.KDMenuItem menuItemImport = new com.dornemex.bos.ctrl.swing.KDMenuItem();
    protected com.dornemex.bos.ctrl.swing.KDMenuItem menuItemSavePrintSetting = new com.dornemex.bos.ctrl.swing.KDMenuItem();
    protected com.dornemex.bos.ctrl.swing.KDMenuItem menuItemPreview = new com.dornemex.bos.ctrl.swing.KDMenuItem();
    protected com.dornemex.bos.ctrl.swing.KDMenuItem menuItemUndo = new com.dornemex.bos.ctrl.swing.KDMenuItem();
    protected com.dornemex.bos.ctrl.swing.KDMenuItem menuItemRedo = new com.dornemex.bos.ctrl.swing.KDMenuItem();
    protected com.dornemex.bos.ctrl.swing.KDSeparator spOnFillGroup = new com.dornemex.bos.ctrl.swing.KDSeparator();
    protected com.dornemex.bos.ctrl.swing.KDMenu menuReportCheck = new com.dornemex.bos.ctrl.swing.KDMenu();
    protected com.dornemex.bos.ctrl.swing.KDMenu menuReportRound = new com.dornemex.bos.ctrl.swing.KDMenu();
    protected com.dornemex.bos.ctrl.swing.KDMenu menuConvert = new com.dornemex.bos.ctrl.swing.KDMenu();
    protected com.dornemex.bos.ctrl.swing.KDMenu menuMultiCalculate = new com.dornemex.bos.ctrl.swing.KDMenu();
    protected com.dornemex.bos.ctrl.swing.KDWorkButton btnSheetManager = new com.dornemex.bos.ctrl.swing.KDWorkButton();
    protected com.dornemex.bos.ctrl.swing.KDSeparator separator3 = new com.dornemex.bos.ctrl.swing.KDSeparator();
    protected com.dornemex.bos.ctrl.swing.KDWorkButton btnValueFormulaSwitch = new com.dornemex.bos.ctrl.swing.KDWorkButton();
    protected com.dornemex.bos.ctrl.swing.KDWorkButton btnCalculateCurrentSheet = new com.dornemex.bos.ctrl.swing.KDWorkButton();
    protected com.dornemex.bos.ctrl.swing.KDWorkButton btnCalculate = new com.dornemex.bos.ctrl.swing.KDWorkButton();
    protected com.dornemex.bos.ctrl.swing.KDWorkButton btnCheck = new com.dornemex.bos.ctrl.swing.KDWorkButton();
    protected com.dornemex.bos.ctrl.swing.KDWorkButton btnBalance = new com.dornemex.bos.ctrl.swing.KDWorkButton();
    protected com.dornemex.bos.ctrl.swing.KDMenuItem menuItemSendExcel = new com.dornemex.bos.ctrl.swing.KDMenuItem();
    protected com.dornemex.bos.ctrl.swing.KDMenuItem menuItemSendHtml = new com.dornemex.bos.ctrl.swing.KDMenuItem();
    protected com.dornemex.bos.ctrl.swing.KDMenuItem menuItemPublishAsExcel = new com.dornemex.bos.ctrl.swing.KDMenuItem();
    protected com.dornemex.bos.ctrl.swing.KDMenuItem menuItemPublishAsHtml = new com.dornemex.bos.ctrl.swing.KDMenuItem();
    protected com.dornemex.bos.ctrl.swing.KDMenuItem menuItemPublishAsLink = new com.dornemex.bos.ctrl.swing.KDMenuItem();
    protected com.dornemex.bos.ctrl.swing.KDMenuItem menuItemCut = new com.dornemex.bos.ctrl.swing.KDMenuItem();
    protected com.dornemex.bos.ctrl.swing.KDMenuItem menuItemPaste = new com.dornemex.bos.ctrl.swing.KDMenuItem();
    protected com.dornemex.bos.ctrl.swing.KDMenuItem menuItemPasteSelective = new com.dornemex.bos.ctrl.swing.KDMenuItem();
    protected com.dornemex.bos.ctrl.swing.KDMenuItem menuItemDelete = new com.dornemex.bos.ctrl.swing.KDMenuItem();
    protected com.dornemex.bos.ctrl.swing.KDMenuItem menuItemDeleteWorkSheet = new com.dornemex.bos.ctrl.swing.KDMenuItem();
    protected com.dornemex.bos.ctrl.swing.KDMenuItem menuItemMoveOrCopySheet = new com.dornemex.bos.ctrl.swing.KDMenuItem();
    protected com.dornemex.bos.ctrl.swing.KDMenuItem menuItemFind = new com.dornemex.bos.ctrl.swing.KDMenuItem();
    protected com.dornemex.bos.ctrl.swing.KDMenuItem menuItemReplace = new com.dornemex.bos.ctrl.swing.KDMenuItem();
    protected com.dornemex.bos.ctrl.swing.KDMenuItem menuBatchEditFormula = new com.dornemex.bos.ctrl.swing.KDMenuItem();
    protected com.dornemex.bos.ctrl.swing.KDMenuItem menuItemClearAll = new com.dornemex.bos.ctrl.swing.KDMenuItem();
    protected com.dornemex.bos.ctrl.swing.KDMenuItem menuItemClearStyle = new com.dornemex.bos.ctrl.swing.KDMenuItem();
    protected com.dornemex.bos.ctrl.swing.KDMenuItem menuItemClearContent = new com.dornemex.bos.ctrl.swing.KDMenuItem();
    protected com.dornemex.bos.ctrl.swing.KDMenuItem menuItemClearComments = new com.dornemex.bos.ctrl.swing.KDMenuItem();
    protected com.dornemex.bos.ctrl.swing.KDMenuItem menuItemFormula = new com.dornemex.bos.ctrl.swing.KDMenuItem();
    protected com.dornemex.bos.ctrl.swing.KDMenuItem menuItemSetSumRange = new com.dornemex.bos.ctrl.swing.KDMenuItem();
    protected com.dornemex.bos.ctrl.swing.KDMenuItem menuItemClearSumRange = new com.dornemex.bos.ctrl.swing.KDMenuItem();
    protected com.dornemex.bos.ctrl.swing.KDMenuItem menuItemSaveSumZone = new com.dornemex.bos.ctrl.swing.KDMenuItem();
    protected com.dornemex.bos.ctrl.swing.KDMenuItem menuItemViewFormula = new com.dornemex.bos.ctrl.swing.KDMenuItem();
    protected com.dornemex.bos.ctrl.swing.KDMenuItem menuItemViewValue = new com.dornemex.bos.ctrl.swing.KDMenuItem();
    protected com.dornemex.bos.ctrl.swing.KDMenuItem menuItemViewItemFormula = new com.dornemex.bos.ctrl.swing.KDMenuItem();
    protected com.dornemex.bos.ctrl.swing.KDMenuItem menuItemViewSumRange = new com.dornemex.bos.ctrl.swing.KDMenuItem();
    protected com.dornemex.bos.ctrl.swing.KDMenuItem menuItemReportVariables = new com.dornemex.bos.ctrl.swing.KDMenuItem();
    protected com.dornemex.bos.ctrl.swing.KDMenuItem menuItemViewScale = new com.dornemex.bos.ctrl.swing.KDMenuItem();
    protected com.dornemex.bos.ctrl.swing.KDMenuItem menuItemCellComments = new com.dornemex.bos.ctrl.swing.KDMenuItem();
    protected com.dornemex.bos.ctrl.swing.KDMenuItem menuItemSheetComments = new com.dornemex.bos.ctrl.swing.KDMenuItem();
    protected com.dornemex.bos.ctrl.swing.KDMenuItem menuItemReportComments = new com.dornemex.bos.ctrl.swing.KDMenuItem();
    protected com.dornemex.bos.ctrl.swing.KDMenuItem menuItemInsertCell = new com.dornemex.bos.ctrl.swing.KDMenuItem();
    protected com.dornemex.bos.ctrl.swing.KDMenuItem menuItemInsertRow = new com.dornemex.bos.ctrl.swing.KDMenuItem();
    protected com.dornemex.bos.ctrl.swing.KDMenuItem menuItemInsertColumn = new com.dornemex.bos.ctrl.swing.KDMenuItem();
    protected com.dornemex.bos.ctrl.swing.KDMenuItem menuItemInsertSheet = new com.dornemex.bos.ctrl.swing.KDMenuItem();
    protected com.dornemex.bos.ctrl.swing.KDMenuItem menuItemInsertFormula = new com.dornemex.bos.ctrl.swing.KDMenuItem();
    protected com.dornemex.bos.ctrl.swing.KDMenuItem menuItemInsertName = new com.dornemex.bos.ctrl.swing.KDMenuItem();
    protected com.dornemex.bos.ctrl.swing.KDMenuItem menuItemInsertLink = new com.dornemex.bos.ctrl.swing.KDMenuItem();
    protected com.dornemex.bos.ctrl.swing.KDMenuItem menuItemInsertCellComments = new com.dornemex.bos.ctrl.swing.KDMenuItem();
    protected com.dornemex.bos.ctrl.swing.KDMenuItem menuItemInsertSheetComments = new com.dornemex.bos.ctrl.swing.KDMenuItem();
    protected com.dornemex.bos.ctrl.swing.KDMenuItem menuItemInsertReportComments = new com.dornemex.bos.ctrl.swing.KDMenuItem();
    protected com.dornemex.bos.ctrl.swing.KDMenuItem menuItemStyleCell = new com.dornemex.bos.ctrl.swing.KDMenuItem();
    protected com.dornemex.bos.ctrl.swing.KDMenuItem menuItemCellMerge = new com.dornemex.bos.ctrl.swing.KDMenuItem();
    protected com.dornemex.bos.ctrl.swing.KDMenuItem menuItemLock = new com.dornemex.bos.ctrl.swing.KDMenuItem();
    protected com.dornemex.bos.ctrl.swing.KDMenuItem menuItemUnLock = new com.dornemex.bos.ctrl.swing.KDMenuItem();
    protected com.dornemex.bos.ctrl.swing.KDMenuItem menuItemRowHeight = new com.dornemex.bos.ctrl.swing.KDMenuItem();
    protected com.dornemex.bos.ctrl.swing.KDMenuItem menuItemRowHide = new com.dornemex.bos.ctrl.swing.KDMenuItem();
    protected com.dornemex.bos.ctrl.swing.KDMenuItem menuItemRowUnHide = new com.dornemex.bos.ctrl.swing.KDMenuItem();
    protected com.dornemex.bos.ctrl.swing.KDMenuItem menuItemColWidth = new com.dornemex.bos.ctrl.swing.KDMenuItem();
    protected com.dornemex.bos.ctrl.swing.KDMenuItem menuItemColHide = new com.dornemex.bos.ctrl.swing.KDMenuItem();
    protected com.dornemex.bos.ctrl.swing.KDMenuItem menuItemColUnHide = new com.dornemex.bos.ctrl.swing.KDMenuItem();
    protected com.dornemex.bos.ctrl.swing.KDMenuItem menuItemRename = new com.dornemex.bos.ctrl.swing.KDMenuItem();
    protected com.dornemex.bos.ctrl.swing.KDMenuItem menuItemSheetHide = new com.dornemex.bos.ctrl.swing.KDMenuItem();
    protected com.dornemex.bos.ctrl.swing.KDMenuItem menuItemSheetUnHide = new com.dornemex.bos.ctrl.swing.KDMenuItem();
    protected com.dornemex.bos.ctrl.swing.KDMenuItem menuItemSort = new com.dornemex.bos.ctrl.swing.KDMenuItem();
    protected com.dornemex.bos.ctrl.swing.KDMenuItem menuItemMultiCalculate = new com.dornemex.bos.ctrl.swing.KDMenuItem();
    protected com.dornemex.bos.ctrl.swing.KDMenuItem menuItemMultiCalculateSolution = new com.dornemex.bos.ctrl.swing.KDMenuItem();
    protected com.dornemex.bos.ctrl.swing.KDMenuItem menuItemCreateGroup = new com.dornemex.bos.ctrl.swing.KDMenuItem();
    protected com.dornemex.bos.ctrl.swing.KDMenuItem menuItemDelGroup = new com.dornemex.bos.ctrl.swing.KDMenuItem();
    protected com.dornemex.bos.ctrl.swing.KDMenuItem menuItemConfigGroup = new com.dornemex.bos.ctrl.swing.KDMenuItem();
    protected com.dornemex.bos.ctrl.swing.KDMenuItem menuItemClearGroup = new com.dornemex.bos.ctrl.swing.KDMenuItem();
    protected com.dornemex.bos.ctrl.swing.KDMenuItem menuItemHideGroup = new com.dornemex.bos.ctrl.swing.KDMenuItem();
    protected com.dornemex.bos.ctrl.swing.KDMenuItem menuItemShowGroup = new com.dornemex.bos.ctrl.swing.KDMenuItem();
    protected com.dornemex.bos.ctrl.swing.KDMenuItem menuItemAutoFilter = new com.dornemex.bos.ctrl.swing.KDMenuItem();
    protected com.dornemex.bos.ctrl.swing.KDMenuItem menuItemUnFilter = new com.dornemex.bos.ctrl.swing.KDMenuItem();
    protected com.dornemex.bos.ctrl.swing.KDMenuItem menuItemAdvancedFilter = new com.dornemex.bos.ctrl.swing.KDMenuItem();
    protected com.dornemex.bos.ctrl.swing.KDMenuItem menuItemFreeze = new com.dornemex.bos.ctrl.swing.KDMenuItem();
    protected com.dornemex.bos.ctrl.swing.KDMenuItem menuItemCancelFreeze = new com.dornemex.bos.ctrl.swing.KDMenuItem();
    protected com.dornemex.bos.ctrl.swing.KDMenuItem menuItemRightClearContent = new com.dornemex.bos.ctrl.swing.KDMenuItem();
    protected com.dornemex.bos.ctrl.swing.KDMenuItem menuItemRightClearAll = new com.dornemex.bos.ctrl.swing.KDMenuItem();
    protected com.dornemex.bos.ctrl.swing.KDMenuItem menuItemRightClearFormula = new com.dornemex.bos.ctrl.swing.KDMenuItem();
    protected com.dornemex.bos.ctrl.swing.KDMenuItem menuItemRightClearStyle = new com.dornemex.bos.ctrl.swing.KDMenuItem();
    protected com.dornemex.bos.ctrl.swing.KDMenuItem rMenuItemSendExcel = new com.dornemex.bos.ctrl.swing.KDMenuItem();
    protected com.dornemex.bos.ctrl.swing.KDMenuItem rMenuItemSendHtml = new com.dornemex.bos.ctrl.swing.KDMenuItem();
    protected com.dornemex.bos.ctrl.swing.KDMenuItem rMenuItemPublishAsExcel = new com.dornemex.bos.ctrl.swing.KDMenuItem();
    protected com.dornemex.bos.ctrl.swing.KDMenuItem rMenuItemPublishAsHtml = new com.dornemex.bos.ctrl.swing.KDMenuItem();
    protected com.dornemex.bos.ctrl.swing.KDMenuItem rMenuItemPublishAsLink = new com.dornemex.bos.ctrl.swing.KDMenuItem();
    protected com.dornemex.bos.ctrl.swing.KDMenuItem menuItemConditionalFormat = new com.dornemex.bos.ctrl.swing.KDMenuItem();
    protected com.dornemex.bos.ctrl.swing.KDMenuItem menuItemSheetLabelColor = new com.dornemex.bos.ctrl.swing.KDMenuItem();
    protected com.dornemex.bos.ctrl.swing.KDMenuItem menuItemSheetManager = new com.dornemex.bos.ctrl.swing.KDMenuItem();
    protected com.dornemex.bos.ctrl.swing.KDMenuItem menuItemFormulaFill = new com.dornemex.bos.ctrl.swing.KDMenuItem();
    protected com.dornemex.bos.ctrl.swing.KDMenuItem menuItemSheeSum = new com.dornemex.bos.ctrl.swing.KDMenuItem();
    protected com.dornemex.bos.ctrl.swing.KDMenuItem menuItemAttachement = new com.dornemex.bos.ctrl.swing.KDMenuItem();
    protected com.dornemex.bos.ctrl.swing.KDMenuItem menuItemAudit = new com.dornemex.bos.ctrl.swing.KDMenuItem();
    protected com.dornemex.bos.ctrl.swing.KDMenuItem menuItemProtectSheet = new com.dornemex.bos.ctrl.swing.KDMenuItem();
    protected com.dornemex.bos.ctrl.swing.KDMenuItem menuItemAllowEditingRange = new com.dornemex.bos.ctrl.swing.KDMenuItem();
    protected com.dornemex.bos.ctrl.swing.KDMenuItem menuItemProtectBook = new com.dornemex.bos.ctrl.swing.KDMenuItem();
    protected com.dornemex.bos.ctrl.swing.KDMenuItem menuItemReportCheck = new com.dornemex.bos.ctrl.swing.KDMenuItem();
    protected com.dornemex.bos.ctrl.swing.KDMenuItem menuItemReportCheckSolution = new com.dornemex.bos.ctrl.swing.KDMenuItem();
    protected com.dornemex.bos.ctrl.swing.KDMenuItem menuItemReportRound = new com.dornemex.bos.ctrl.swing.KDMenuItem();
    protected com.dornemex.bos.ctrl.swing.KDMenuItem menuItemReportRoundSolution = new com.dornemex.bos.ctrl.swing.KDMenuItem();
    protected com.dornemex.bos.ctrl.swing.KDMenuItem menuItemConvert = new com.dornemex.bos.ctrl.swing.KDMenuItem();
    protected com.dornemex.bos.ctrl.swing.KDMenuItem menuItemConvertSolution = new com.dornemex.bos.ctrl.swing.KDMenuItem();
    protected com.dornemex.bos.ctrl.swing.KDMenuItem menuItemValidation = new com.dornemex.bos.ctrl.swing.KDMenuItem();
    protected com.dornemex.bos.ctrl.swing.KDMenuItem menuItemCalculate = new com.dornemex.bos.ctrl.swing.KDMenuItem();
    protected com.dornemex.bos.ctrl.swing.KDMenuItem menuItemCalculateSelectedSheet = new com.dornemex.bos.ctrl.swing.KDMenuItem();
    protected com.dornemex.bos.ctrl.swing.KDMenuItem menuItemCalculateOptions = new com.dornemex.bos.ctrl.swing.KDMenuItem();
    protected com.dornemex.bos.ctrl.swing.KDMenuItem menuItemClassifiedStatistics = new com.dornemex.bos.ctrl.swing.KDMenuItem();
    protected com.dornemex.bos.ui.face.ItemAction actionCalculate = new BaseAction("actionCalculate");
    /** Calculate: the screen's own part first (beforeCalculate), then the book, its formulas bound to the report (the property adapter, the variables). */
    public void actionCalculate_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        beforeCalculate();
        com.dornemex.bos.ctrl.excel.model.struct.Book b = getBook();
        if (com.dornemex.eas.fi.newrpt.formula.define.FormulaDefinition.getContext(b) == null)
            com.dornemex.eas.fi.newrpt.formula.define.FormulaDefinition.registerFormulaToBook(b, new com.dornemex.eas.fi.newrpt.formula.ReportCalculateContext(
                    com.dornemex.eas.common.client.SysContext.getSysContext().getContext(), propertyAdapter, getVariables(), null, null));
        b.calc();
    }
    /** Runs before the book is calculated (screens calculate their own parts there). */
    protected void beforeCalculate() { }
    protected com.dornemex.bos.ui.face.ItemAction actionReportCheck = new BaseAction("actionReportCheck");
    public void actionReportCheck_actionPerformed(java.awt.event.ActionEvent e) throws Exception { }
    protected com.dornemex.bos.ui.face.ItemAction actionSheetManager = new BaseAction("actionSheetManager");
    public void actionSheetManager_actionPerformed(java.awt.event.ActionEvent e) throws Exception { }
    protected com.dornemex.bos.ui.face.ItemAction actionCalculateSelectedSheet = new BaseAction("actionCalculateSelectedSheet");
    public void actionCalculateSelectedSheet_actionPerformed(java.awt.event.ActionEvent e) throws Exception { }
    protected com.dornemex.bos.ui.face.ItemAction actionImport = new BaseAction("actionImport");
    public void actionImport_actionPerformed(java.awt.event.ActionEvent e) throws Exception { }
    protected com.dornemex.bos.ui.face.ItemAction actionReportRound = new BaseAction("actionReportRound");
    public void actionReportRound_actionPerformed(java.awt.event.ActionEvent e) throws Exception { }

    private final SpreadManager spreadManager = new SpreadManager();
    private IBookProvider bookProvider;
    private IMenuStrategy menuStrategy;
    private com.dornemex.eas.fi.newrpt.designer.IReportVariableProvider variableProvider;
    private com.dornemex.eas.fi.newrpt.formula.IReportPropertyAdapter propertyAdapter;

    public ReportDesignerUI() throws Exception
    {
        super();
        spreadManager.getSpreadContainer().setBook(com.dornemex.bos.ctrl.excel.model.struct.Book.Manager.getNewBook("Sheet1", 1));
        // the designer's menus and buttons are named after their fields; one without a text (no resource here) shows its key
        nameAfterFields(ReportDesignerUI.class, com.dornemex.eas.framework.client.CoreUI.class);
        btnCalculate.setAction(actionCalculate);
        menuItemCalculate.setAction(actionCalculate);
        btnSheetManager.setAction(actionSheetManager);
        menuItemSheetManager.setAction(actionSheetManager);
        btnCalculateCurrentSheet.setAction(actionCalculateSelectedSheet);
        menuItemCalculateSelectedSheet.setAction(actionCalculateSelectedSheet);
        btnCheck.setAction(actionReportCheck);
        menuItemReportCheck.setAction(actionReportCheck);
    }

    /**
     * Shows the spreadsheet in the screen's center, then loads the report being designed before the screen's own
     * onLoad work: the book provider's edit value is the context's "InitDataObject", else the object with the
     * context's "ID", else a new report; its book (when it has one) goes into the spreadsheet, and the property
     * adapter takes the properties of a stored one (with an id).
     */
    public void onLoad() throws Exception
    {
        add(spreadManager.getSpreadContainer(), java.awt.BorderLayout.CENTER);
        if (bookProvider != null) {
            Object init = getUIContext().get("InitDataObject");
            Object id = getUIContext().get("ID");
            if (init instanceof com.dornemex.bos.dao.IObjectValue) bookProvider.setEditValue((com.dornemex.bos.dao.IObjectValue) init);
            else if (id != null) bookProvider.setEditValue(bookProvider.queryEditData(new com.dornemex.bos.dao.ormapping.ObjectUuidPK(id.toString())));
            else if (bookProvider.getEditValue() == null) bookProvider.setEditValue(bookProvider.createNewReport());
            com.dornemex.bos.ctrl.excel.model.struct.Book b = bookProvider.loadBook();
            if (b != null) setBook(b);
            if (propertyAdapter != null && bookProvider.getEditValue() != null && bookProvider.getEditValue().get("id") != null)
                propertyAdapter.initReportProperties(bookProvider.getEditValue(), com.dornemex.eas.common.client.SysContext.getSysContext().getContext());
        }
        super.onLoad();
    }

    /** The designed book (in the spreadsheet control). */
    public com.dornemex.bos.ctrl.excel.model.struct.Book getBook() { return spreadManager.getSpreadContainer().getBook(); }
    public void setBook(com.dornemex.bos.ctrl.excel.model.struct.Book b) { spreadManager.getSpreadContainer().setBook(b); }
    public SpreadManager getSpreadManager() { return spreadManager; }
    public IBookProvider getBookProvider() { return bookProvider; }
    public void setBookProvider(IBookProvider p) { bookProvider = p; }
    public void setMenuStrategy(IMenuStrategy s) { menuStrategy = s; }
    public void setVariableProvider(com.dornemex.eas.fi.newrpt.designer.IReportVariableProvider p) { variableProvider = p; }
    public void setPropertyAdapter(com.dornemex.eas.fi.newrpt.formula.IReportPropertyAdapter a) { propertyAdapter = a; }
    public com.dornemex.eas.fi.newrpt.formula.IReportPropertyAdapter getPropertyAdapter() { return propertyAdapter; }
    /** Before the book is saved: the provider's edited object takes the book. */
    protected void beforeSave() throws Exception { if (bookProvider != null) bookProvider.restoreBook(getBook()); }
    /** The designer runs onShow without a checked exception (its screens override it so). */
    public void onShow() { try { super.onShow(); } catch (RuntimeException e) { throw e; } catch (Exception e) { handUIException(e); } }
    public com.dornemex.eas.fi.newrpt.formula.IReportPropertyAdapter getReportAdapter() { return propertyAdapter; }
    public IMenuStrategy getMenuStrategy() { return menuStrategy; }
    private final TimeMark timeMark = new TimeMark();
    public TimeMark getTimeMark() { return timeMark; }
    /** The report's variables: those stored in the book, plus the provider's defaults. */
    public com.dornemex.eas.fi.rpt.util.ReportVariables getVariables()
    {
        com.dornemex.eas.fi.rpt.util.ReportVariables v = com.dornemex.eas.fi.rpt.util.ReportVariables.loadFromBook(getBook());
        if (v == null) v = new com.dornemex.eas.fi.rpt.util.ReportVariables();
        if (variableProvider != null) variableProvider.initReportDefaultVariable(v);
        return v;
    }
    /** Checks the book before it is saved or submitted: ends the cell editing. */
    protected void verify(java.awt.event.ActionEvent e) throws Exception { }
}
