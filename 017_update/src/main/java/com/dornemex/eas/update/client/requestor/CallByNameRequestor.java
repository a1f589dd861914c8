/*
 * Packages a request name and parameter map so an engine can run it. setEngine must be called
 * first; execute then hands this object itself to the engine's executeInternalRequestor, which can
 * read the name and parameters through the getters. The engine's returned map, or any exception it
 * throws, is wrapped in a RequestorResult labelled with the request name.
 */
package com.dornemex.eas.update.client.requestor;

import com.dornemex.eas.update.RequestorResult;
import com.dornemex.eas.update.UpdateCommandListener;
import com.dornemex.eas.update.UpdateException;
import com.dornemex.eas.update.client.ICommandRequestor;
import com.dornemex.eas.update.client.engine.ICommandEngine;
import com.dornemex.eas.update.client.engine.IEngine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CallByNameRequestor implements ICommandRequestor {
	private ICommandEngine engine;

	private String name;

	private Map params;
	
	private List listeners = new ArrayList();

	public CallByNameRequestor(String requestName, Map params) {
		this.name = requestName;
		this.params = params;
	}

	public String getRequestorName() {
		return name;
	}

	public Map getParams() {
		return params;
	}

	public void setEngine(IEngine commandEngine) {
		// Throws ClassCastException unless the engine is an ICommandEngine.
		this.engine = (ICommandEngine) commandEngine;
	}

	public RequestorResult execute() {
		Map res = new HashMap();
		RequestorResult result = new RequestorResult(this.name);
		try {
			res = this.engine.executeInternalRequestor(this);
			result.setResult(res);
		} catch (Exception e) {
			e.printStackTrace();
            result.setException(new UpdateException(e));
		}
		
			return result;

	}
	public void addUpdaterListener(UpdateCommandListener listener){
		this.listeners.add(listener);
	}
}
