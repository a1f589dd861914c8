/*
 * Builds SelectorItemCollection objects that name the properties to load. of turns property paths
 * into selector items in the given order, and bill puts a shared set of bill paths before any
 * extra paths. Every public getter builds a new collection, so a caller may add items without
 * affecting the others.
 */
package com.dornemex.eas.tm.im.util;

import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;

/**
 * Selectors for reading the invoice bills with the references and entries their screens and
 * services use.
 */
public class IMSelectorFactory {

	private IMSelectorFactory() {
	}

	private static SelectorItemCollection of(String... props) {
		SelectorItemCollection sic = new SelectorItemCollection();
		for (String p : props) {
			sic.add(new SelectorItemInfo(p));
		}
		return sic;
	}

	private static SelectorItemCollection bill(String... more) {
		// The shared base is all of the bill's own fields, its company, creator, auditor and
		// currency, and every entry with its measure unit and material.
		SelectorItemCollection sic = of("*", "company.*", "creator.*", "auditor.*", "currency.*", "entries.*",
				"entries.measureUnit.*", "entries.material.*");
		for (String p : more) {
			sic.add(new SelectorItemInfo(p));
		}
		return sic;
	}

	public static SelectorItemCollection getMakeInvoiceSelectors() {
		// entries.makeInvoice.id loads only the id of the referenced object, not all of its
		// fields.
		return bill("currAcctCustomer.*", "currAcctSupplier.*", "entries.entryName.*", "entries.makeInvoice.id");
	}

	public static SelectorItemCollection getUsedCarInvoiceReqSelectors() {
		return bill("entries.parent.id");
	}

	public static SelectorItemCollection getUsedCarMakeInvoiceSelectors() {
		return bill();
	}

	public static SelectorItemCollection getVehicleInvoiceReqSelectors() {
		return bill("entries.parent.id");
	}

	public static SelectorItemCollection getVehicleMakeInvoiceSelectors() {
		return bill();
	}

	/**
	 * This selector does not start from bill: it reads the setting's own fields with its company,
	 * drawer, auditor and payee.
	 */
	public static SelectorItemCollection getPwySettingSelector() {
		return of("*", "company.*", "drawer.*", "auditor.*", "payee.*");
	}

	public static SelectorItemCollection getVehicleManagerSelectors() {
		return of("*", "entries.*", "entries.field.*");
	}
}
