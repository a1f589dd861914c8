/*
 * Holds the client screens' action names as string constants, such as view, add, edit, audit and
 * voucher, so callers compare against one shared spelling.
 */
package com.dornemex.eas.tm.td.basedata.client;

public class ActionType {
		public static final String viewStr = "view";
		public static final String importStr = "import";

		public static final String addStr = "add";

		public static final String editStr = "edit";

		public static final String removeStr = "remove";

		/**
		 * Go by the values, not the names: ableStr holds "cancelcancel" and unableStr holds
		 * "cancel".
		 */
		public static final String ableStr = "cancelcancel";

		public static final String unableStr = "cancel";

		public static final String datasourceStr = "datasource";
		
		public static final String getdataStr = "getdata";
		public static final String submitStr = "submit";
		public static final String auditStr = "audit";
		public static final String unauditStr = "unaudit";
		public static final String voucherStr = "voucher";
		
		
		public static final String delVoucherStr = "delvoucher";

		
		public static final String confirmsaveStr = "confirmsave";
		public static final String confirmdeleteStr = "confirmdelete";

		/**
		 * The value is spelled "comfirmdeclare", so any match against it must use that exact
		 * string.
		 */
		public static final String comfirmdeclareStr = "comfirmdeclare";
		public static final String canceldeclareStr = "canceldeclare";
}
