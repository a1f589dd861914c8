/*
 * Holds one combine rule for a combo box, where it shows as its name and is matched by id alone.
 */
package com.dornemex.eas.tm.im.client;

import java.io.Serializable;

/** A combine rule shown in a combo box: its id, name and the fields it groups by. */
public class RuleItem implements Serializable {
	private String id;
	private String ruleName;
	private String fieldsName;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getRuleName() {
		return ruleName;
	}

	public void setRuleName(String ruleName) {
		this.ruleName = ruleName;
	}

	public String getFieldsName() {
		return fieldsName;
	}

	public void setFieldsName(String fieldsName) {
		this.fieldsName = fieldsName;
	}

	public boolean equals(Object obj) {
		// Two items are equal only when their ids match; an item whose id is null equals no item,
		// itself included.
		return obj instanceof RuleItem && id != null && id.equals(((RuleItem) obj).id);
	}

	/**
	 * Consistent with equals: a null id hashes to 0.
	 */
	public int hashCode() {
		return id == null ? 0 : id.hashCode();
	}

	public String toString() {
		// The combo box shows this text, and a missing name shows as empty.
		return ruleName == null ? "" : ruleName;
	}
}
