/*
 * Tailors the editors of a common query panel field by field. process reads the current field
 * property, its editor and the panel from the processor's context through get(...), and stops at
 * once if the property is blank. For each known property it clears a combo box and refills it with
 * a fixed enum list, in some cases picked by the list UI given to the constructor. For company.id
 * it copies the company id set from that list's default filter into the prompt box's view, so the
 * prompt offers only those companies. A second dispatch, keyed on the panel's own UI object rather
 * than the stored ui, then handles fields that only certain lists have.
 */
package com.dornemex.eas.tm.im.common;

import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.swing.KDComboBox;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemCollection;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.IUIObject;
import com.dornemex.eas.base.commonquery.client.CommonQueryPanel;
import com.dornemex.eas.base.commonquery.client.CommonQueryProcessor;
import com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum;
import com.dornemex.eas.tm.common.invoicePool.NonCompliantStateEnum;
import com.dornemex.eas.tm.common.invoicePool.TMInvoiceType;
import com.dornemex.eas.tm.common.invoicePool.TMZeroTaxRateFlag;
import com.dornemex.eas.tm.im.CurrentAccountType;
import com.dornemex.eas.tm.im.FilterCommonStatusEnum;
import com.dornemex.eas.tm.im.IncomeAuthenticateStatusEnum;
import com.dornemex.eas.tm.im.InvoiceBillStatus;
import com.dornemex.eas.tm.im.IsDeductEnum;
import com.dornemex.eas.tm.im.PreferentialPoliciesEnum;
import com.dornemex.eas.tm.im.RushRedReasonEnum;
import com.dornemex.eas.tm.im.basedata.DestMakeInvoiceTypeEnum;
import com.dornemex.eas.tm.im.basedata.IsPrintListEnum;
import com.dornemex.eas.tm.im.basedata.TypeEnum;
import com.dornemex.eas.tm.im.basedata.client.AutoMakeInvoiceSchemeListUI;
import com.dornemex.eas.tm.im.basedata.client.CustomerTaxListUI;
import com.dornemex.eas.tm.im.basedata.client.IncomeTypeListUI;
import com.dornemex.eas.tm.im.basedata.client.PwySettingListUI;
import com.dornemex.eas.tm.im.client.FullElecInvoiceListUI;
import com.dornemex.eas.tm.im.client.MakeInvoceReqListUI;
import com.dornemex.eas.tm.im.client.MakeInvoiceListUI;
import com.dornemex.eas.tm.im.client.MakeInvoiceReqListUI;
import com.dornemex.eas.tm.im.client.TaxTransferListUI;
import com.dornemex.eas.tm.im.ps.client.CheckServiceUI;

import java.util.HashSet;
import java.util.Set;

public class IMCommonProcessor extends CommonQueryProcessor {
	/**
	 * List UI set only by the one-argument constructor; when it stays null, every branch that
	 * tests it takes its default path (the four-item invoiceType list, and no change at all for
	 * company.id).
	 */
	private IUIObject ui = null;
	public IMCommonProcessor() {
	}
	
	public IMCommonProcessor(IUIObject ui){
		this.ui = ui;
	}
	/**
	 * Needs CURRENT_FIELD_PROP, CURRENT_EDITOR and COMMON_QUERY_PANEL already stored in the
	 * context; the editor is changed in place and nothing is returned.
	 */
	public void process() throws Exception {
		String fieldProperty = (String) get("CURRENT_FIELD_PROP");
		// A null or blank property leaves before the panel lookup, so nothing is touched.
		if (fieldProperty == null || fieldProperty.trim().length() == 0) {
			return;
		}
		
		// Each branch checks the editor's type before casting, except preferentialPolicies and the
		// IncomeTypeListUI type field; there an editor of another type would throw
		// ClassCastException.
		Object editor = get("CURRENT_EDITOR");
		
		// This stand-alone if is followed by the else-if chain; a property equals at most one
		// name, so for invoiceType the chain below matches nothing and control goes on to the
		// panel dispatch.
		if (fieldProperty.equals("invoiceType")) {
            if (editor instanceof KDComboBox) {
				KDComboBox comboBox = (KDComboBox)editor;
				comboBox.removeAllItems();
				// UI checks run in order, so the first matching type wins. Example: a
				// FullElecInvoiceListUI falls through the first two tests and ends with exactly
				// the two full-electronic types.
				if(ui != null && ui instanceof CheckServiceUI){
					comboBox.addItem(TMInvoiceType.INVOICETYPE_SPECIAL_PAPER);
					comboBox.addItem(TMInvoiceType.INVOICETYPE_ELECTRONIC_SPECIAL);
					comboBox.addItem(TMInvoiceType.INVOICETYPE_TOLL);
					comboBox.addItem(TMInvoiceType.INVOICETYPE_VEHICLE);
					comboBox.addItem(TMInvoiceType.INVOICETYPE_FULL_ELEC_SPECIAL);
				}else if(ui != null && (ui instanceof MakeInvoiceReqListUI || ui instanceof MakeInvoiceListUI)){
					comboBox.addItem(PayInvoiceTypeEnum.COMMONINVOICE);
					comboBox.addItem(PayInvoiceTypeEnum.VALUEADDEDTAXINV);
					comboBox.addItem(PayInvoiceTypeEnum.ELECTRONICINVOICE);
					comboBox.addItem(PayInvoiceTypeEnum.ELECTRONICSPECIALINVOICE);
					comboBox.addItem(PayInvoiceTypeEnum.DIGITALELECTRICITYINVOICE);
					comboBox.addItem(PayInvoiceTypeEnum.DIGITALELECTRICITYSPECIALINVOICE);
				}else if(ui != null && (ui instanceof FullElecInvoiceListUI)){
					comboBox.addItem(TMInvoiceType.INVOICETYPE_FULL_ELEC_SPECIAL);
					comboBox.addItem(TMInvoiceType.INVOICETYPE_FULL_ELEC_COMMON);
				}else{
					comboBox.addItem(PayInvoiceTypeEnum.COMMONINVOICE);
					comboBox.addItem(PayInvoiceTypeEnum.VALUEADDEDTAXINV);
					comboBox.addItem(PayInvoiceTypeEnum.ELECTRONICINVOICE);
					comboBox.addItem(PayInvoiceTypeEnum.ELECTRONICSPECIALINVOICE);
				}
			}
		}
		if (fieldProperty.equals("blueInvoiceType")) {
            if (editor instanceof KDComboBox) {
                KDComboBox comboBox = (KDComboBox) editor;
                comboBox.removeAllItems();
                comboBox.addItem(PayInvoiceTypeEnum.COMMONINVOICE);
                comboBox.addItem(PayInvoiceTypeEnum.VALUEADDEDTAXINV);
                comboBox.addItem(PayInvoiceTypeEnum.ELECTRONICINVOICE);
                comboBox.addItem(PayInvoiceTypeEnum.ELECTRONICSPECIALINVOICE);
                comboBox.addItem(PayInvoiceTypeEnum.DIGITALELECTRICITYINVOICE);
                comboBox.addItem(PayInvoiceTypeEnum.DIGITALELECTRICITYSPECIALINVOICE);
            }
        } else if (fieldProperty.equals("rushRedReason")) {
            if (editor instanceof KDComboBox) {
                KDComboBox comboBox = (KDComboBox) editor;
                comboBox.removeAllItems();
                comboBox.addItem(RushRedReasonEnum.SalesReturn);
                comboBox.addItem(RushRedReasonEnum.MakeInvWrong);
                comboBox.addItem(RushRedReasonEnum.ServiceTermination);
                comboBox.addItem(RushRedReasonEnum.SalesDiscount);
            }
        } else if (fieldProperty.equals("authenticateStatus")) {
            if (editor instanceof KDComboBox) {
                KDComboBox comboBox = (KDComboBox) editor;
                // Unlike the other branches, this keeps the existing items and removes only the
                // authenticating status.
                comboBox.removeItem(IncomeAuthenticateStatusEnum.AUTHENTICATING);
            }
        } else if (fieldProperty.equals("entry.preferentialPolicies")) {
            if (editor instanceof KDComboBox) {
                KDComboBox comboBox = (KDComboBox) editor;
                comboBox.removeAllItems();
                comboBox.addItem(PreferentialPoliciesEnum.DutyFree);
                comboBox.addItem(PreferentialPoliciesEnum.NoTaxation);
                comboBox.addItem(PreferentialPoliciesEnum.Simple);
                comboBox.addItem(PreferentialPoliciesEnum.Simple3Per);
                comboBox.addItem(PreferentialPoliciesEnum.Simple5Per);
                comboBox.addItem(PreferentialPoliciesEnum.Simple5Per15);
                comboBox.addItem(PreferentialPoliciesEnum.CollectRefund100Per);
                comboBox.addItem(PreferentialPoliciesEnum.CollectRefund50Per);
                comboBox.addItem(PreferentialPoliciesEnum.CollectRefund);
                comboBox.addItem(PreferentialPoliciesEnum.RefundOver3Per);
                comboBox.addItem(PreferentialPoliciesEnum.RefundOver8Per);
                comboBox.addItem(PreferentialPoliciesEnum.RefundOver12Per);
                comboBox.addItem(PreferentialPoliciesEnum.Refund100Per);
                comboBox.addItem(PreferentialPoliciesEnum.Refund50Per);
                comboBox.addItem(PreferentialPoliciesEnum.Refund30Per);
                comboBox.addItem(PreferentialPoliciesEnum.Refund70Per);
                comboBox.addItem(PreferentialPoliciesEnum.RareEarth);
            }
        } else if (fieldProperty.equals("company.id")) {
            // limit the company prompt to the companies of the list's default filter
            if (editor instanceof KDBizPromptBox) {
                // The invoice request list and the setting list run the same steps; only the UI
                // type they read the default filter from differs.
                if(ui != null && ui instanceof MakeInvoceReqListUI){
                    KDBizPromptBox editorPromptBox = (KDBizPromptBox) editor;
                    MakeInvoceReqListUI invoiceReqListUI = (MakeInvoceReqListUI)ui;
                    EntityViewInfo ev = new EntityViewInfo();
                    FilterInfo filter = invoiceReqListUI.getDefaultFilterForQuery();
                    FilterItemCollection itemColl = filter.getFilterItems();
                    // Starts empty, so if the default filter has no company.id item, the prompt is
                    // still restricted, by INCLUDE against an empty set.
                    Set idset = new HashSet();
                    int size = itemColl.size();
                    for (int i = 0; i < size; i++) {
                        // Takes the first item whose propertyName is company.id; its compare value
                        // must be a Set or the cast throws.
                        if (filter.getFilterItems().get(i).get("propertyName").equals("company.id")) {
                            idset = (Set)filter.getFilterItems().get(i).getCompareValue();
                            break;
                        }
                    }
                    FilterInfo idFilter = new FilterInfo();
                    // The new filter targets the prompt entity's own id, since the prompt lists
                    // companies rather than records that reference them.
                    idFilter.getFilterItems().add(new FilterItemInfo("id", idset, CompareType.INCLUDE));
                    ev.setFilter(idFilter);
                    editorPromptBox.setEntityViewInfo(ev);
                }else if(ui != null && ui instanceof PwySettingListUI) {
                    KDBizPromptBox editorPromptBox = (KDBizPromptBox) editor;
                    PwySettingListUI pwySettingListUI = (PwySettingListUI)ui;
                    EntityViewInfo ev = new EntityViewInfo();
                    FilterInfo filter = pwySettingListUI.getDefaultFilterForQuery();
                    FilterItemCollection itemColl = filter.getFilterItems();
                    Set idset = new HashSet();
                    int size = itemColl.size();
                    for (int i = 0; i < size; i++) {
                        // Same scan as above, applied to the setting list's default filter.
                        if (filter.getFilterItems().get(i).get("propertyName").equals("company.id")) {
                            idset = (Set)filter.getFilterItems().get(i).getCompareValue();
                            break;
                        }
                    }
                    FilterInfo idFilter = new FilterInfo();
                    idFilter.getFilterItems().add(new FilterItemInfo("id", idset, CompareType.INCLUDE));
                    ev.setFilter(idFilter);
                    editorPromptBox.setEntityViewInfo(ev);
                }

            }
        } else if (fieldProperty.equals("entries.invoiceType")) {
            if (editor instanceof KDComboBox) {
                KDComboBox comboBox = (KDComboBox) editor;
                comboBox.removeAllItems();
                comboBox.addItem(PayInvoiceTypeEnum.COMMONINVOICE);
                comboBox.addItem(PayInvoiceTypeEnum.VALUEADDEDTAXINV);
                comboBox.addItem(PayInvoiceTypeEnum.ELECTRONICINVOICE);
                comboBox.addItem(PayInvoiceTypeEnum.ELECTRONICSPECIALINVOICE);
                comboBox.addItem(PayInvoiceTypeEnum.DIGITALELECTRICITYINVOICE);
                comboBox.addItem(PayInvoiceTypeEnum.DIGITALELECTRICITYSPECIALINVOICE);
            }
        } else if (fieldProperty.equals("entries.isPrintList")) {
            if (editor instanceof KDComboBox) {
                KDComboBox comboBox = (KDComboBox) editor;
                comboBox.removeAllItems();
                comboBox.addItem(IsPrintListEnum.NULL);
                comboBox.addItem(IsPrintListEnum.PRINTLIST);
                comboBox.addItem(IsPrintListEnum.NOPRINTLIST);
            }
        } else if (fieldProperty.equals("isDeduct") || fieldProperty.equals("fiDeduct")) {
            if (editor instanceof KDComboBox) {
                KDComboBox comboBox = (KDComboBox) editor;
                comboBox.removeAllItems();
                comboBox.addItem(IsDeductEnum.DEDUCTIBLE);
                comboBox.addItem(IsDeductEnum.NONDEDUCTIBLE);
            }
        }else if (fieldProperty.equals("nonCompliantState")) {
            if (editor instanceof KDComboBox) {
                KDComboBox comboBox = (KDComboBox) editor;
                comboBox.removeAllItems();
                comboBox.addItem(NonCompliantStateEnum.untreated);
                comboBox.addItem(NonCompliantStateEnum.processed);
            }
        }
        else if (fieldProperty.equals("preferentialPolicies")) {
            // Cast without a type check, so the editor must be a KDComboBox here.
            KDComboBox comboBox = (KDComboBox) editor;
            comboBox.removeAllItems();
            comboBox.addItem(PreferentialPoliciesEnum.DutyFree);
            comboBox.addItem(PreferentialPoliciesEnum.NoTaxation);
            comboBox.addItem(PreferentialPoliciesEnum.Simple);
            comboBox.addItem(PreferentialPoliciesEnum.Simple3Per);
            comboBox.addItem(PreferentialPoliciesEnum.Simple5Per);
            comboBox.addItem(PreferentialPoliciesEnum.Simple5Per15);
            comboBox.addItem(PreferentialPoliciesEnum.CollectRefund100Per);
            comboBox.addItem(PreferentialPoliciesEnum.CollectRefund50Per);
            comboBox.addItem(PreferentialPoliciesEnum.CollectRefund);
            comboBox.addItem(PreferentialPoliciesEnum.RefundOver3Per);
            comboBox.addItem(PreferentialPoliciesEnum.RefundOver8Per);
            comboBox.addItem(PreferentialPoliciesEnum.RefundOver12Per);
            comboBox.addItem(PreferentialPoliciesEnum.Refund100Per);
            comboBox.addItem(PreferentialPoliciesEnum.Refund50Per);
            comboBox.addItem(PreferentialPoliciesEnum.Refund30Per);
            comboBox.addItem(PreferentialPoliciesEnum.Refund70Per);
            comboBox.addItem(PreferentialPoliciesEnum.RareEarth);
        } else if (fieldProperty.equals("entries.zeroTaxRateFlag")
                || fieldProperty.equals("entry.zeroTaxRateFlag")) {
            if (editor instanceof KDComboBox) {
                KDComboBox comboBox = (KDComboBox) editor;
                comboBox.removeAllItems();
                comboBox.addItem(TMZeroTaxRateFlag.DUTYFREE);
                comboBox.addItem(TMZeroTaxRateFlag.NOTAXATION);
                comboBox.addItem(TMZeroTaxRateFlag.NORMALZERO);
            }
        }
        // Runs after the field chain for every non-blank property; the context must hold a
        // CommonQueryPanel, or the cast throws, and a missing panel would throw at getUiObject.
        CommonQueryPanel panel = (CommonQueryPanel) get("COMMON_QUERY_PANEL");
        // Keyed on the panel's UI object, not the ui field, so these rules apply whichever
        // constructor was used.
        if (panel.getUiObject() instanceof TaxTransferListUI) {
            if (fieldProperty.equals("status")) {
                if (editor instanceof KDComboBox) {
                    KDComboBox comboBox = (KDComboBox) editor;
                    comboBox.removeAllItems();
                    // The NULL entry comes first, ahead of the three bill statuses.
                    comboBox.addItem(FilterCommonStatusEnum.NULL);
                    comboBox.addItem(InvoiceBillStatus.TEMPSTROE);
                    comboBox.addItem(InvoiceBillStatus.SUBMITED);
                    comboBox.addItem(InvoiceBillStatus.AUDITED);
                }
            }
        } else if (panel.getUiObject() instanceof CustomerTaxListUI) {
            if (fieldProperty.equals("currentAccountType")) {
                if (editor instanceof KDComboBox) {
                    KDComboBox comboBox = (KDComboBox) editor;
                    comboBox.removeAllItems();
                    comboBox.addItem(CurrentAccountType.CUSTOMER);
                    comboBox.addItem(CurrentAccountType.SUPPLIER);
                }
            }
        } else if (panel.getUiObject() instanceof AutoMakeInvoiceSchemeListUI) {
            if (fieldProperty.equals("destInvoiceType")) {
                if (editor instanceof KDComboBox) {
                    KDComboBox comboBox = (KDComboBox) editor;
                    comboBox.removeAllItems();
                    // Loads every value of the enum in the order getEnumList returns them, instead
                    // of naming items one by one.
                    comboBox.addItems(DestMakeInvoiceTypeEnum
                            .getEnumList().toArray());
                }
            }
        } else if (panel.getUiObject() instanceof IncomeTypeListUI) {
            if (fieldProperty.equals("type")) {
                // Cast without a type check, so a non-combo editor for this field throws.
                KDComboBox comboBox = (KDComboBox) editor;
                comboBox.removeAllItems();
                comboBox.addItem(TypeEnum.ExpenseType);
                comboBox.addItem(TypeEnum.RowType);
            }
        }
	}
}
