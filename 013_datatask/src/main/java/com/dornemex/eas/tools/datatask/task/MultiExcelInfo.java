/*
 * Describes one uploaded workbook: its file name, file and error-file ids, row count, and three
 * maps that link each sheet id to its sheet name, each sheet id to a solution, and each solution
 * to a sequence number. The add methods create the maps on first use, and the take methods derive
 * views from them. The marshal and unmarshal methods write and read the fields in one fixed order.
 */
package com.dornemex.eas.tools.datatask.task;

import com.dornemex.util.StringUtils;
import com.dornemex.util.marshal.ExternalizeDelegate;
import com.dornemex.util.marshal.IMarshalObject;
import com.dornemex.util.marshal.Marshaller;
import com.dornemex.util.marshal.Unmarshaller;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class MultiExcelInfo implements IMarshalObject {
	private String fileName;
	private String fileUuId;
	private String errFileUuId;
	private int rowCount;
	private Map<Integer, String> sheetId2Name;/* sheetId对应的sheet名称 */
	private Map<Integer, String> sheetId2Solu;/* sheetId对应的解决方案 */
	private Map<String, Integer> solu2Seq;/* 存入解决方案对应的顺序 */

	/* 按解决方案顺序对sheetId分组 */
	public Map<Integer, List<Integer>> takeSeqToSheetId() {
		// Groups sheet ids by the sequence of their solution. For example, sheets {1:A, 2:B, 3:A}
		// with sequences {A:0, B:1} give {0:[1,3], 1:[2]}, with list order following HashMap
		// iteration.
		Map<Integer, List<Integer>> seqToSheetId = new HashMap<Integer, List<Integer>>();
		for (Map.Entry<Integer, String> entry : sheetId2Solu.entrySet()) {
			int sheetId = entry.getKey();
			String solution = entry.getValue();
			// Every solution used by a sheet must be in solu2Seq; a missing one makes get return
			// null, and the unboxing throws NullPointerException.
			int seq = solu2Seq.get(solution).intValue();
			List<Integer> sheetIds = seqToSheetId.get(seq);
			if (sheetIds == null) {
				sheetIds = new ArrayList<Integer>();
			}
			sheetIds.add(sheetId);
			seqToSheetId.put(seq, sheetIds);
		}
		return seqToSheetId;
	}

	/* 根据解决方案获取sheet名称 */
	public Map<Integer, String> takeSheetId2NameBySolu(String solution) {
		// A TreeMap keeps the result ordered by sheet id.
		Map<Integer, String> _sheetId2Name = new TreeMap<Integer, String>();
		for (Map.Entry<Integer, String> entry : sheetId2Solu.entrySet()) {
			// A sheet whose solution value is null makes equals throw here.
			if (entry.getValue().equals(solution)) {
				int sheetId = entry.getKey();
				_sheetId2Name.put(sheetId, sheetId2Name.get(sheetId));
			}
		}
		return _sheetId2Name;
	}

	/* 当解决方案存在的话，返回true,否则false */
	public boolean isExist(String solution) {
		return solu2Seq.containsKey(solution);
	}

	/* 获取所有的sheet名称 */
	public Set<String> takeSheetNames() {
		Set<String> sheets = new HashSet<String>();
		// The names are copied into a new set, so duplicate names collapse and changes to the set
		// leave sheetId2Name alone.
		sheets.addAll(sheetId2Name.values());
		return sheets;
	}

	/* 获取sheet名称对应的Id */
	public int takeSheetIdBySheetName(String sheetName) {
		int sheetId = 0;
		// An empty or null name gives 0, a name that no sheet has gives -1.
		if (StringUtils.isEmpty(sheetName)) {
			return sheetId;
		}
		for (Map.Entry<Integer, String> entry : sheetId2Name.entrySet()) {
			sheetId = entry.getKey();
			String _sheetName = entry.getValue();
			if (sheetName.equals(_sheetName)) {
				return sheetId;
			}
		}
		return -1;
	}

	/* 根据所选的sheet名称集合返回sheetId对应的Name的Map<Integer,String> */
	public Map<Integer, String> takeSubSheetId2NameBySheetName(
			Set<String> sheetNames) {
		Map<Integer, String> subMap = new HashMap<Integer, String>();
		for (String sheetName : sheetNames) {
			// Unknown names all map to key -1 and empty names to key 0, so several of them keep
			// only the last name put.
			int sheetId = takeSheetIdBySheetName(sheetName);
			subMap.put(sheetId, sheetName);
		}
		return subMap;
	}

	/* 根据所选的sheet的Id集合返回sheetId对应的Name的Map<Integer,String> */
	public Map<Integer, String> takeSubSheetId2NameBySheetId(
			Set<Integer> sheetIds) {
		Map<Integer, String> subMap = new HashMap<Integer, String>();
		for (Integer integer : sheetIds) {
			int sheetId = integer.intValue();
			// An id with no sheet maps to a null name.
			subMap.put(sheetId, sheetId2Name.get(sheetId));
		}
		return subMap;
	}

	/* 获取各sheet对应的解决方案列表 */
	public List<String> takeSoluList() {
		List<String> list = new ArrayList<String>();
		// There is one entry per sheet, so a solution shared by sheets repeats; the order follows
		// the map's iteration.
		for (Iterator<String> iter = this.getSheetId2Solu().values().iterator(); iter
				.hasNext();) {
			list.add(iter.next());
		}
		return list;
	}

	public void addSheetId2Name(int sheetId, String sheetName) {
		// The map is created on first add; adding an existing id replaces its name.
		if (sheetId2Name == null) {
			sheetId2Name = new HashMap<Integer, String>();
		}
		sheetId2Name.put(sheetId, sheetName);
	}

	public void addSheetId2Solu(int sheetId, String solu) {
		if (sheetId2Solu == null) {
			sheetId2Solu = new HashMap<Integer, String>();
		}
		sheetId2Solu.put(sheetId, solu);
	}

	public void addSolu2Seq(String solu, int seq) {
		if (solu2Seq == null) {
			solu2Seq = new HashMap<String, Integer>();
		}
		solu2Seq.put(solu, seq);
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getFileUuId() {
		return fileUuId;
	}

	public void setFileUuId(String fileUuId) {
		this.fileUuId = fileUuId;
	}

	public Map<Integer, String> getSheetId2Name() {
		return sheetId2Name;
	}

	public void setSheetId2Name(Map<Integer, String> sheetId2Name) {
		this.sheetId2Name = sheetId2Name;
	}

	public Map<Integer, String> getSheetId2Solu() {
		return sheetId2Solu;
	}

	public void setSheetId2Solu(Map<Integer, String> sheetId2Solu) {
		this.sheetId2Solu = sheetId2Solu;
	}

	public Map<String, Integer> getSolu2Seq() {
		return solu2Seq;
	}

	public void setSolu2Seq(Map<String, Integer> solu2Seq) {
		this.solu2Seq = solu2Seq;
	}

	public String getErrFileUuId() {
		return errFileUuId;
	}

	public void setErrFileUuId(String errFileUuId) {
		this.errFileUuId = errFileUuId;
	}

	public int getRowCount() {
		return rowCount;
	}

	public void setRowCount(int rowCount) {
		this.rowCount = rowCount;
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		// Java serialization is routed through ExternalizeDelegate.
		new ExternalizeDelegate(this).writeExternal(out);
	}

	@Override
	public void readExternal(ObjectInput in) throws IOException,
	ClassNotFoundException {
		new ExternalizeDelegate(this).readExternal(in);
	}

	@Override
	public void marshal(Marshaller marshaller) throws IOException {
		// This write order must match the read order in unmarshal, or fields get each other's
		// values.
		marshaller.writeObject(fileName);
		marshaller.writeObject(fileUuId);
		marshaller.writeObject(errFileUuId);
		marshaller.writeObject(rowCount);
		marshaller.writeObject(sheetId2Name);
		marshaller.writeObject(sheetId2Solu);
		marshaller.writeObject(solu2Seq);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void unmarshal(Unmarshaller unmarshaller) throws IOException,
	ClassNotFoundException {
		fileName = (String) unmarshaller.readObject();
		fileUuId = (String) unmarshaller.readObject();
		errFileUuId = (String) unmarshaller.readObject();
		// rowCount is boxed when written and unboxed here; a null value would throw.
		rowCount = (Integer) unmarshaller.readObject();
		sheetId2Name = (Map<Integer, String>) unmarshaller.readObject();
		sheetId2Solu = (Map<Integer, String>) unmarshaller.readObject();
		solu2Seq = (Map<String, Integer>) unmarshaller.readObject();
	}

}
