/*
 * When loaded, shows an information message that the data is not ready, then calls abort.
 */
package com.dornemex.eas.tm.td.client;

import com.dornemex.eas.framework.client.CoreUI;
import com.dornemex.eas.util.client.MsgBox;

public class DemoUI extends CoreUI{

	public DemoUI() throws Exception {
		super();
	}
	
	public void onLoad() throws Exception {
		MsgBox.showInfo("数据未准备...");
		abort();
	}
}
