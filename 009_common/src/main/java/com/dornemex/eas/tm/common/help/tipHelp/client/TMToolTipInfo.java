/*
 * Plain serializable holder with no checks of its own: any of the three fields may be null, and
 * each setter replaces the value as given.
 */
package com.dornemex.eas.tm.common.help.tipHelp.client;

import java.io.Serializable;

/**
 * One field tooltip: the field (or column) name it belongs to, its text, and an optional help link
 * ("title;url" or a plain url). TMToolTipUtil stores it on the component as JSON.
 */
public class TMToolTipInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	private String name;
	private String text;
	/**
	 * Kept as one string, so splitting a "title;url" value into its parts is left to whoever reads
	 * it.
	 */
	private String url;

	public TMToolTipInfo() {
	}

	/**
	 * Stores the arguments exactly as passed, without trimming or validating.
	 */
	public TMToolTipInfo(String name, String text, String url) {
		this.name = name;
		this.text = text;
		this.url = url;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
