/*
 * Bean holding a solution code, its display name and a sequence number, bound from JSON by
 * fastjson. main parses a sample JSON array both into ImpExpParam objects and into a generic
 * structure, and discards both results.
 */
package com.dornemex.eas.tools.datatask.task;

import com.alibaba.fastjson.JSONObject;

public class ImpExpParam {
	private String solu;
	private String soluName;
	private int seq;

	public String getSolu() {
		return solu;
	}

	public void setSolu(String solu) {
		this.solu = solu;
	}

	public String getSoluName() {
		return soluName;
	}

	public void setSoluName(String soluName) {
		this.soluName = soluName;
	}

	public int getSeq() {
		return seq;
	}

	public void setSeq(int seq) {
		this.seq = seq;
	}

	public static void main(String[] arg) {

		String solus = "[{\"solu\":\"city\",\"soluName\":\"城市\"}]";

		JSONObject.parseArray(solus, ImpExpParam.class);
		JSONObject.parse(solus);

	}

}
