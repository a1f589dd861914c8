package com.dornemex.eas.tm.td.basedata;

import com.dornemex.eas.tm.td.SortTypeEnum;

import java.io.Serializable;

/**
 * Entry of an account configuration that adds a match field, a sort type and a visibility flag,
 * kept as plain Java fields rather than in the inherited field store. Entries sort by their
 * sequence number, and equality is decided by id when both sides have one, otherwise by name.
 */
public class AccountConfigEntryInfo extends AbstractAccountConfigEntryInfo implements Serializable,Comparable
{
	/**
	 * These three fields live outside the key-value store used by the inherited getters and
	 * setters.
	 */
	private String matchField;

	private SortTypeEnum sortType;

	private boolean isVisible;

	public String getMatchField() {
		return matchField;
	}

	public void setMatchField(String matchField) {
		this.matchField = matchField;
	}

	public SortTypeEnum getSortType() {
		return sortType;
	}

	public void setSortType(SortTypeEnum sortType) {
		this.sortType = sortType;
	}

	public boolean getIsVisible() {
		return isVisible;
	}

	public void setIsVisible(boolean isVisible) {
		this.isVisible = isVisible;
	}

	public AccountConfigEntryInfo()
    {
        super();
    }
    protected AccountConfigEntryInfo(String pkField)
    {
        super(pkField);
    }

	/**
	 * Orders entries by ascending getSeq; for example, seq 3 against seq 5 returns -1, and equal
	 * sequences return 0.
	 */
	public int compareTo(Object o) {
		AccountConfigEntryInfo o1=(AccountConfigEntryInfo)o;
		if(this.getSeq()>o1.getSeq())
		{
			return 1;
		}
		else if(this.getSeq()==o1.getSeq())
		{
			return 0;
		}
		else
		{
			return -1;
		}
	}
	public boolean equals(Object that){
		// When both ids are set, they are compared as strings.
		if(this.getId()!=null&&((AccountConfigEntryInfo)that).getId()!=null)
		{
			return this.getId().toString().equals(((AccountConfigEntryInfo)that).getId().toString());
		}
		else{
			// If either id is missing, entries count as equal when their names are equal.
			if(this.getName().equals(((AccountConfigEntryInfo)that).getName()))
			{
				return true;
			}
			return false;
		}
	}
}
