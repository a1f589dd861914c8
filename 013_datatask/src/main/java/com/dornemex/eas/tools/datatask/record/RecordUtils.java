package com.dornemex.eas.tools.datatask.record;

public class RecordUtils {

	/**
	 * 转化行号
	 * @param sheetId
	 * @param row
	 * @return
	 */
	public static int convertRowNum(int sheetId,int row){
		// Packs sheet and row into one int: sheet 2, row 20 gives "102"+"20" = 10220. A sheet id
		// of 100 or more gives 0. A row with more than seven digits makes parseInt overflow and
		// throw.
		String rowNum = "";
		if(sheetId < 100){
			sheetId += 100;
			rowNum = sheetId + ""+row;
			return Integer.parseInt(rowNum);
		}
		return 0;
	}
	
	/**
	 * 获取行号
	 * @param rowNum
	 * @return
	 */
	public static int getRowNum(int rowNum){
		// Strips the three-digit sheet prefix, so 10220 gives 20 and 1005 (sheet 0, row 5) gives 5.
		// Values under 1000 carry no prefix and are returned unchanged.
		if(rowNum >= 1000){		
			String realRow = String.valueOf(rowNum).substring(3);
			return Integer.parseInt(realRow);
		}
		return rowNum;
	}
	
	/**
	 * 获取sheetId
	 * @param rowNum
	 * @return
	 */
	public static int getSheetId(int rowNum){
		// Reads the second and third digits, so 10220 gives 2. The value needs at least three
		// digits or substring throws.
		String sheetId = String.valueOf(rowNum).substring(1, 3);
		return Integer.parseInt(sheetId);
	}
	
	public static void main(String[] arg){
		int d  = RecordUtils.convertRowNum(2, 20);
		System.out.println(d);
		
		int s =   RecordUtils.getRowNum(d);
		System.out.println(s);
	}
	
}
