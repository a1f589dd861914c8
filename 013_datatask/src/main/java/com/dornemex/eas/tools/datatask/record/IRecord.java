/*
 * Defines a data record: named DataToken values, operations on child records, and the row number,
 * sheet id, file id and message that place a record within an imported file.
 */
package com.dornemex.eas.tools.datatask.record;

import com.dornemex.eas.tools.datatask.runtime.DataToken;

import java.util.Map;

public interface IRecord {

	public DataToken get(String key);

	public void put(String key, DataToken dt);

	public boolean isLeaf();

	public void addChild(IRecord child);

	public void setChild(int index, IRecord child);

	public void removeChild(IRecord child);

	public IRecord getChildAt(int index);

	public RecordCollection getChildren();

	public Map getMap();

	public int getRowNum();

	public void setRowNum(int row);

	public int getSheetId();

	public void setSheetId(int sheetId);

	public String getFileUuId();

	public void setFileUuId(String fileUuId);

	public String getMsg();

	public void setMsg(String msg);

}
