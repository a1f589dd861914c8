/*
 * All three fields are final and set only in the constructor, and there are no setters, so a job's
 * context, type and data stay fixed once it is built.
 */
package com.dornemex.eas.tm.im.common.comm.log;

import com.dornemex.bos.Context;

import java.io.Serializable;

/** One job for the asynchronous executor: the context to run in, the job type (see AsyncExecuteType) and its data. */
public class AsyncExecuteParams implements Serializable {

	private final Context ctx;
	private final String type;
	private final Object data;

	public AsyncExecuteParams(Context ctx, String type, Object data) {
		this.ctx = ctx;
		this.type = type;
		this.data = data;
	}

	public Context getCtx() {
		return ctx;
	}

	public String getType() {
		return type;
	}

	public Object getData() {
		return data;
	}
}
