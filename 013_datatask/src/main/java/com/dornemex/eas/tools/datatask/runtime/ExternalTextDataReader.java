package com.dornemex.eas.tools.datatask.runtime;

import com.dornemex.eas.tools.datatask.record.IRecord;
import com.dornemex.eas.tools.datatask.record.SimpleRecord;
import com.dornemex.eas.tools.datatask.task.util.TaskRunnerException;
import com.dornemex.eas.tools.datatask.util.EASServerResource;
import com.dornemex.util.StringUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.csv.CSVFormat;
import org.apache.commons.csv.CSVParser;
import org.apache.commons.csv.CSVRecord;

public class ExternalTextDataReader extends AbstractExternalDataReader
{
    /**
     * CSV parser in Excel format over the open reader; closing it also closes that reader, and
     * reOpenFileStartFromData and close replace or drop it.
     */
    private CSVParser             rf = null;

    private String                delimiter = ",";
    
    /**
     * 0-based index of the record held in curLineStr, -1 before the first read; each advance
     * through itRecord adds one, and every row number stored in rowInfo uses this same count.
     */
    private int                   curNumber = -1;
    
    /**
     * Record last taken from itRecord; getNextLine and getNext read this, so they show whatever
     * hasNext or hasNextSkipBlankLine last fetched.
     */
    private CSVRecord             curLineStr = null;

    private int                   rowCount = -1;
    
    /**
     * Set only on the stream path, where the header parse has already left the first data record
     * in curLineStr, so the first hasNext must report that record instead of advancing past it.
     */
    private boolean               isReadFirstData = false;
    
    /**
     * Iterator over rf; every read advances it, so it is replaced whenever rf is rebuilt.
     */
    Iterator<CSVRecord> itRecord = null;
    
    /**
     * A stream is read in a single pass: the header is parsed and the parser is left where the
     * header parse stopped, with no second pass.
     */
    public void openFile(InputStream file) throws FileFormatNotStandardException,IOException
    {
        initExcelCSVParser(file);
        initParserFileStruct(true,file);
        reSetFileStartFromData(file);
    }

    /**
     * openFile(File) already parses the header and positions a parser; this opens another stream
     * on the same file and positions again, and reOpenFileStartFromData closes the parser left by
     * the first call.
     */
    public void openFile(String fileName) throws FileFormatNotStandardException
    {
    	File f=new File(fileName);
    	openFile(f);
    	//改变文件指针至数据区开始
    	FileInputStream fis = null;
    	try
    	{
    		fis = new FileInputStream(f);
    		reOpenFileStartFromData(fis);
    		// The parser now owns this stream and closes it in close, so the reference is cleared
    		// to keep the finally block from closing it while data is still being read.
    		fis = null;
    	}
    	catch (IOException e)
        {
    		throw new FileFormatNotStandardException(EASServerResource.getString(
    				"com.dornemex.eas.tools.datatask.DatataskResource", "readFileError",this.locale));
        }
    	finally
    	{
    		if(fis!=null)
    		{
				try
				{
					fis.close();
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
    		}
    	}
    }
    
	/**
	 * Works in two passes: a first parser reads the header rows to work out the data start row,
	 * then a fresh stream and parser are read forward to just before that row. A missing file is
	 * reported as fileNotFound and other read errors as readFileError.
	 */
	public void openFile(File file) throws FileFormatNotStandardException
    {
        FileInputStream fis = null;
        try
        {
            initExcelCSVParser(file);
            initParserFileStruct(false,null);
            
        	fis = new FileInputStream(file);
        	reOpenFileStartFromData(fis);
        	// Cleared for the same reason as in openFile(String): on success the stream stays open
        	// under the parser.
        	fis = null;
        }
        catch (FileNotFoundException e)
        {
        	throw new FileFormatNotStandardException(EASServerResource.getString(
        			"com.dornemex.eas.tools.datatask.DatataskResource", "fileNotFound",this.locale));
        }
        catch (IOException e)
        {
            throw new FileFormatNotStandardException(EASServerResource.getString(
            		"com.dornemex.eas.tools.datatask.DatataskResource", "readFileError",this.locale));
        }
        finally
        {
        	if(fis!=null)
        	{
    			try
    			{
    				fis.close();
    			}
    			catch (IOException e)
    			{
    				e.printStackTrace();
    			}
        	}
        }
    }
	
    /**
     * 以文件建立CSV解析器
     * 
     * @param file
     *            文件
     */
   private void initExcelCSVParser(File file) throws FileNotFoundException,IOException
    {
    	FileInputStream fs = null;
    	InputStreamReader fr = null;
    	// Stays false until the parser exists; only then do the streams belong to the parser,
    	// otherwise both are closed here.
    	boolean parsed = false;
        try
        {
        	fs= new FileInputStream(file);
        	fr = new InputStreamReader(fs, getCharsetName());
        	rf = CSVFormat.EXCEL.parse(fr);
        	itRecord = rf.iterator();
        	parsed = true;
        }
        finally
        {
        	// 解析器建立成功后，流由解析器关闭
        	if (!parsed)
        	{
	        	try
	        	{
	        		if (fs != null)
	        			fs.close();
	        	}
	        	catch(IOException e)
	        	{
	        		e.printStackTrace();
	        	}
	        	try
	        	{
	        		if (fr != null)
	        			fr.close();
	        	}
	        	catch(IOException e)
	        	{
	        		e.printStackTrace();
	        	}
        	}
        }
    }
   
    /**
     * Unlike the File variant, an unsupported charset name falls back to the platform default
     * charset instead of failing.
     */
    private void initExcelCSVParser(InputStream file) throws IOException
    {
    	InputStreamReader fr = null;
    	
    	try
    	{
    		fr = new InputStreamReader(file, getCharsetName());
    	}
    	catch (UnsupportedEncodingException uee)
    	{
    		fr = new InputStreamReader(file);
    	}
    	
    	rf = CSVFormat.EXCEL.parse(fr);
    	itRecord = rf.iterator();
    }
    
    /**
     * 初始化基本文件结构信息
     * @param isStream 是否是流初始化
     * @throws FileFormatNotStandardException
     */
    private void initParserFileStruct(boolean isStream,InputStream file) throws FileFormatNotStandardException
    {
    	// Header rows are taken one record per call, because hasNextSkipBlankLine does not skip
    	// blank records. A blank product row leaves the product unset, and a blank field-name row
    	// leaves no fields, so both fail the checks below. Example without a comment block:
    	// records 0 to 3 are product, object, field names and descriptions, and record 4 is read
    	// to test for a comment start.
    	try
    	{
    		int row = -1;
            String tmp[] = null;
            
            if(isStream)
            	file.mark(0);
            
            //1产品名称与版本号
            if (!hasNextSkipBlankLine())
            {
                throw new FileFormatNotStandardException(EASServerResource
                		.getString("com.dornemex.eas.tools.datatask.DatataskResource", "templateError",
                        this.locale));
            }
            tmp = getNextLine();//返回一行未知列的字符串数组
            getProductAndVersion(tmp);//获取产品名称和版本
            // curNumber is the index of the record just read, so each rowInfo setter stores a
            // 0-based record index.
            rowInfo.setRowOfVersion(curNumber);//记录版本号和产品名称所在的行号
            if (info.getProductName() == null || info.getVersion() == null)
            {
                throw new FileFormatNotStandardException(EASServerResource
                		.getString("com.dornemex.eas.tools.datatask.DatataskResource", "templateError",
                        this.locale));
            }
            
            //2对象信息
            if (hasNextSkipBlankLine())
            {
	            // The object row is read only when a record follows the product row; if the file
	            // ends there, no field-name row follows and fieldError is thrown.
	            tmp = getNextLine();
	            getObject(tmp);
	            rowInfo.setRowOfObject(curNumber);
            }
            if (info.getObjectName() != null && info.getObjectDesc() == null)
            {
            }
            
            
            //3字段名
            if (!hasNextSkipBlankLine())
            {
                throw new FileFormatNotStandardException(EASServerResource
                		.getString("com.dornemex.eas.tools.datatask.DatataskResource", "fieldError",
                        this.locale));
            }
            tmp = getNextLine();
            getFieldName(tmp);
            rowInfo.setRowOfFieldName(curNumber);
            // A field-name row whose first cell is empty ends at column 0 in getFieldName, so it
            // leaves no fields and lands here.
            if (info.getFieldCollection().size() <= 0)
            {
                throw new FileFormatNotStandardException(EASServerResource
                		.getString("com.dornemex.eas.tools.datatask.DatataskResource", "fieldError",
                        this.locale));
            }
            
            
            //4字段描述
            if (!hasNextSkipBlankLine())
            {
                throw new FileFormatNotStandardException(EASServerResource
                		.getString("com.dornemex.eas.tools.datatask.DatataskResource", "fieldDescriptionError",
                        this.locale));
            }
            tmp = getNextLine();
            getFieldDesc(tmp);
            rowInfo.setRowOfFieldDesc(curNumber);
            // The record after the descriptions is always consumed: it is either the comment start
            // or, when there is no comment, the first data record, which is why the stream path
            // must not advance again before its first getNext.
            if (hasNextSkipBlankLine())
            {
	            tmp = getNextLine();
	            getRowOfCommentStart(tmp);
            }
            
            // Inside a comment block, the record after the start marker and each later record are
            // tested in turn until one holds the end marker; reaching the end of the file stops
            // the scan with the end still -1.
            if (rowInfo.getRowOfCommentStart() > 0) // 注释开始了
            {
            	//获取说明行
                hasNextSkipBlankLine();
                tmp = getNextLine();
                while (rowInfo.getRowOfCommentEnd() == -1)
                {
                	if(tmp == null)
                	{
                		rowInfo.setRowOfCommentEnd(-1);
                    	break;
                	}
                	getRowOfCommentEnd(tmp);
                    if (rowInfo.getRowOfCommentEnd() == -1)
                    {
                        tmp = hasNextSkipBlankLine() ? getNextLine() : null;
                    }
                }
            }
    	}
    	catch(TaskRunnerException e)
    	{
    		e.printStackTrace();
    		throw new FileFormatNotStandardException(EASServerResource
            		.getString("com.dornemex.eas.tools.datatask.DatataskResource", "readFileContentError",
                    this.locale));
    	}
        
        // An unclosed block keeps its start row while the end is -1, so start exceeds end and
        // commentError is raised.
        if (rowInfo.getRowOfCommentStart() > rowInfo.getRowOfCommentEnd())
        {
            throw new FileFormatNotStandardException(EASServerResource
            		.getString("com.dornemex.eas.tools.datatask.DatataskResource", "commentError",
                    this.locale));
        }
        // Example: descriptions at record 3 with no comment give data start 4; a comment from
        // record 4 to record 5 gives data start 6.
        if (rowInfo.getRowOfCommentEnd() == -1)
            rowInfo.setRowOfDataStart(rowInfo.getRowOfFieldDesc()+1);
        else
            rowInfo.setRowOfDataStart(rowInfo.getRowOfCommentEnd() + 1);
        info.setSheetName("");

    }
    
    /**
     * Leaves the parser where the header parse stopped and only arms the one-shot flag that
     * hasNext checks.
     */
    private void reSetFileStartFromData(InputStream file) throws FileFormatNotStandardException
    {
    	isReadFirstData = true;
    }
    
	// 读取文本所用的字符集
	protected String getCharsetName()
	{
		// Used by both parser builders and by reOpenFileStartFromData; a subclass can override it
		// to read another encoding.
		return "gbk";
	}
       
	/**
	 * Rebuilds the parser over the new stream and reads records until curNumber is one less than
	 * the data start, so the next hasNext fetches the first data row. Example: data start 4 reads
	 * records 0 to 3 and ends with curNumber 3.
	 */
	private void reOpenFileStartFromData(InputStream file) throws FileFormatNotStandardException,IOException
    {
		if (rf!=null)
		{
			// Closing the parser from the header pass also closes that pass's reader; errors from
			// this close are ignored.
			try
			{
				rf.close();
			}
			catch (IOException e)
			{
			}
			rf = null;
		}
		
		InputStreamReader fr = null;
		try
		{
			fr = new InputStreamReader(file, getCharsetName());
		}
		catch(UnsupportedEncodingException e1)
		{
			fr = new InputStreamReader(file);
			e1.printStackTrace();
		}
		rf = CSVFormat.EXCEL.parse(fr);
		itRecord = rf.iterator();
        
        curLineStr = null;
        
        curNumber = -1;     //从0开始读数据，所以这里要-1
        int dataStartNumber = rowInfo.getRowOfDataStart();
        
        //刚好文件指针到达第一行数据的前一行
        try
        {
        	while( curNumber < dataStartNumber-1)
        	{
                this.hasNextSkipBlankLine(); 
        	}
        }
        catch(TaskRunnerException e)
        {
        	throw new FileFormatNotStandardException(EASServerResource
            		.getString("com.dornemex.eas.tools.datatask.DatataskResource", "readFileError",
                    this.locale));
        }
        
    }

    /**
     * 从一行中得到产品名字和版本，已设置的则不再获取
     * <p>
     * 
     * @param aline
     *            一行字符串数组
     */
    private void getProductAndVersion(String[] aline)
    {
        // The first non-empty cell becomes the product name and the next non-empty cell to its
        // right becomes the version. Example: ["", "P", "", "V"] gives product P from column 1 and
        // version V from column 3. If the product was already set, pnPosition stays -1 and the
        // version search starts at column 0.
        if (aline == null || aline.length <= 0)
        {
            return;
        }
        
        if (!isNull(info.getProductName()) && !isNull(info.getVersion()))
        {
            // 产品名称和版本已经设置，跳出
            return;
        }
        
        String tmp;
        int pnPosition = -1;
        if (isNull(info.getProductName()))//目的是把产品名和版本分别放置在产品名和版本中
        {
            for (int i = 0; i < aline.length; i++) {
                tmp = aline[i];
                if (!isNull(tmp)) {// 为空则跳过
                    info.setProductName(tmp);
                    pnPosition = i;
                    break;
                }
            }
        }
        if (isNull(info.getVersion()))//上面得到了pnPosition为产品名的位置
        {
            for (int i = pnPosition + 1; i < aline.length; i++) {
                tmp = aline[i];
                if (!isNull(tmp)) {
                    info.setVersion(tmp);
                    return;
                }
            }
        }
    }
    
    /**
     * 从一行中得到导入对象的名字和描述，已设置的则不再获取
     * <p>
     * 
     * @param aline
     *            一行字符串数组
     */
    private void getObject(String[] aline)
    {
        // Uses the same scan as getProductAndVersion: the first non-empty cell is the object name
        // and the next non-empty cell after it is the description; a row with a single non-empty
        // cell leaves the description unset.
        if (aline != null && aline.length > 0)
        {
            if (!isNull(info.getObjectName()) && !isNull(info.getObjectDesc()))
            {
                // 对象名字和描述已经设置，跳出
                return;
            }
            String tmp;
            int pnPosition = -1;
            if (isNull(info.getObjectName()))
            {
                for (int i = 0; i < aline.length; i++)
                {

                    tmp = aline[i];
                    if (!isNull(tmp))
                    {// 为空则跳过
                        info.setObjectName(tmp);
                        pnPosition = i;
                        break;
                    }
                }
            }
            if (isNull(info.getObjectDesc()))
            {
                for (int i = pnPosition + 1; i < aline.length; i++)
                {
                    tmp = aline[i];
                    if (!isNull(tmp))
                    {
                        info.setObjectDesc(tmp);
                        return;
                    }
                }
            }

        }
    }
   
    /**
     * 得到字段名 <p>
     * 
     * @param aline
     *            一行字符串数组
     */
    private void getFieldName(String[] aline)
    	throws FileFormatNotStandardException
    {
        // Each non-empty cell from the left becomes a field that records its column; a leading *
        // marks the field required and is stripped, and the stripped name is looked up in
        // info.getFields() to reject a repeat. At the first empty cell the row ends if every later
        // cell is empty, otherwise emptyField is thrown. Example: ["*code","name","",""] gives
        // code at column 0, required, and name at column 1; ["a","","b"] throws.
        FieldPropertyInfo fi;
        String tmp, tmpName;
        tmp=tmpName = null;
        int i = 0; //列号
        while (i<aline.length)
        {
        	tmp = aline[i];
            if (tmp != null && !tmp.equals(""))
            {

                fi = new FieldPropertyInfo();
                if (tmp.startsWith("*"))// 打头是*
                {
                    tmpName = tmp.substring(1);
                    fi.setFieldName(tmpName);
                    fi.setIsNecessary(true);
                }
                else
                {
                    tmpName = tmp;
                    fi.setFieldName(tmpName);
                    fi.setIsNecessary(false);
                }
                fi.setFieldColNumber(i);
                if (info.getFields()!=null && info.getFields().containsKey(tmpName))
                {
                	throw new FileFormatNotStandardException(
                			EASServerResource.getString("com.dornemex.eas.tools.datatask.DatataskResource", "field", this.locale)
                			+ tmp
                			+ EASServerResource.getString("com.dornemex.eas.tools.datatask.DatataskResource", "definitionRepeat", this.locale));
                }
                info.addField(fi);
                i++;
            }
            else 
            {
            	boolean b=true;
            	for(int j=i+1;j<aline.length;j++)
            	{
            		tmp=aline[j];
            		if (tmp != null && tmp.length()>0)
                    {
            			b=false;
            			break;
                    }
            	}
            	if (b) //此行之后都为空，则字段名行已读结束
                {
                     return;
                }
            	throw new FileFormatNotStandardException(
            			EASServerResource.getString("com.dornemex.eas.tools.datatask.DatataskResource", "emptyField", this.locale)); //右边有一空段
            }
        }
    }
    
    /**
     * 得到字段描述 <p>
     * 
     * @param aline
     *            一行字符串数组
     */
    private void getFieldDesc(String[] aline)
    {
        // Sets each field's description from the cell in that field's column and resets its
        // required flag from this row's leading *, so the description row decides the final flag.
        // Example: a name "*code" with the description "Code" ends up not required. Columns
        // without a field are ignored.
        String tmp;
        FieldPropertyInfo fi;
        for (int i = 0; i< aline.length; i++)
        {
            tmp = aline[i];
            fi = getFieldByCol(i);
            if (fi != null)
            {
                if (tmp.indexOf("*") == 0)// 打头是*
                {
                    fi.setFieldDesc(tmp.substring(1));
                    fi.setIsNecessary(true);
                }
                else
                {
                    fi.setFieldDesc(tmp);
                    fi.setIsNecessary(false);
                }
            }
        }
    }
    
    /**
     * 取得某列对应的描述属性
     * @param col
     * @return fi
     */
    private FieldPropertyInfo getFieldByCol(int col)
    {
        // Linear search that returns the first field whose column matches, or null when no field
        // has that column.
        List<FieldPropertyInfo> fields = this.info.getFieldCollection();
        if ((fields != null) && (fields.size() > 0))
        {
            int size = fields.size();
            for (int i = 0; i < size; i++)
            {
            	FieldPropertyInfo info = fields.get(i);
                if (info.getFieldColNumber() == col)
                    return info;
            }
        }
        return null;
    }
    
    /**
     * 测试是否为注释开始，是则记录注释开始的行号，否则记为-1 <p>
     * 
     * @param aline
     *            一行字符串数组
     */
    private void getRowOfCommentStart(String[] aline)
    {
        String tmp;
    	for (int i = 0; i < aline.length; i++) {
            tmp = aline[i];
            if (tmp != null && tmp.equals("/*****")) {
                rowInfo.setRowOfCommentStart(curNumber);// 获得注释开始的行号
                break;
            }
            else
            {
            	rowInfo.setRowOfCommentStart(-1);
            }
        }
    }
    
    private void getRowOfCommentEnd(String[] aline) throws TaskRunnerException
    {
        String tmp;
    	for (int i = 0; i < aline.length; i++) {
            tmp = aline[i];
            if (tmp != null && tmp.equals("//*****")) {
                rowInfo.setRowOfCommentEnd(curNumber);// 获得注释结束的行号
                rowInfo.setRowOfDataStart(curNumber+1);//获取数据开始的行号
                hasNextSkipBlankLine();
                break;
            }
            else
            {
            	rowInfo.setRowOfCommentEnd(-1);
            }
        }
    }

    /**
     * 如果strTmp为null或“”则返回真
     * 
     * @param strTmp
     *            将要判断的串
     * @return 是空串则返回true，否则为false
     */
    private boolean isNull(String strTmp)
    {
        if (strTmp == null || strTmp.equals(""))
            return true;
        return false;
    }

    /**
     * 当前行
     * 
     * @return 返回当前行各列的字符串
     */
    private String[] getNextLine() {
    	// Requires curLineStr to have been set by an earlier read; the array has one entry per
    	// cell of the current record.
    	return curLineStr.toList().toArray(new String[curLineStr.size()]);
    }

    /**
     * 获得表结构信息
     * 
     * @return 表结构信息
     */
    public ExternalStructInfo getExternalStructInfo()
    {
        return info;
    }
    
    /**
     * 获得表体数据起始行、注释开始行和结束行
     * 
     * @return 获得表行信息
     */
    public ExternalDataRowInfo getExternalDataRowInfo()
    {
        return rowInfo;
    }
    
    /**
     * 测试是否还有数据
     * 
     * @return 是返回 true；否则，返回false
     */
    public boolean hasNext() throws TaskRunnerException
    {
        // Returns false once close has dropped the parser. Example from a stream with data start
        // 4: the header parse left record 4 in curLineStr, so the first call returns true without
        // reading, and each later call advances one record.
        if(rf != null)
        {
            if(isReadFirstData)
            {
        	isReadFirstData = false;
                // The curNumber check covers a file that ends right after the description row: the
                // last record read is then still a header row, with index 3 against data start 4,
                // so the result is false.
                return curLineStr != null && curNumber >= rowInfo.getRowOfDataStart();
            }
            else if(itRecord.hasNext())//没有到最后一行 
            {
                curLineStr= itRecord.next();
                curNumber++;
                return true;
            }
            else
                return false;
        }
        else
            return false;
    }
    
    /**
     * 测试是否还有数据
     * 
     * @return 是返回 true；否则，返回false
     */
    public boolean hasNextSkipBlankLine() throws TaskRunnerException
    {
    	// Advances exactly one record, blank or not; at the end of the file it returns false and
    	// leaves curNumber and curLineStr unchanged.
    	if(rf != null)
        {
            if(itRecord.hasNext())//没有到最后一行 
            {
                curLineStr= itRecord.next();
                curNumber++;
                return true;
            }
            else
                return false;
        }
        else
            return false;
    }
    
    /**
     * True for null, for an empty array, and for a row in which StringUtils.isEmpty reports every
     * cell as empty.
     */
    private boolean isNull(String [] aline)
    {
        if(aline == null )
            return true;
        
        int length = aline.length;
        int blankCount = 0;
        for(int i=0;i<length;i++)
        {
            if((StringUtils.isEmpty(aline[i])))
            {
                blankCount++;
            }
        }
        
        if(blankCount == length)
            return true;
        
        return false;
    }
    
    /**
     * 
     * @return Map
     */
    public Map getNext() throws TaskRunnerException
    {
        // {col,字段name};此处取出做成map
        String[] lineStr = getNextLine();
    	if (lineStr == null)
    		return null; 
    	
        // A row whose cells are all blank yields an empty map rather than null, and no
        // required-field check runs for it.
        Map result = new HashMap();
        
        // 如果本行数据全为空值 跳过
        if (isNull(lineStr))
        {
            return result;
        }
        
        int length = lineStr.length;
        String contents = null;
        
        for (int i = 0; i < length; i++)
        {
            // Values are trimmed before the required check, so a cell holding only spaces counts
            // as missing.
            contents=lineStr[i].trim();
            FieldPropertyInfo fpi = getFieldNameByColNumber(i);
            if (fpi!=null)
            {
                String fieldName = fpi.getFieldName();
                
	            if (fpi.getIsNecessary()) // 若这行字段字段需要，并且没有值，则异常
	            {
	                if ((contents == null || contents.equals("")))
	                {
	                	// The reported row is curNumber + 1, which is 1-based while curNumber is
	                	// 0-based.
	                	throw new TaskRunnerException(
	                			EASServerResource.getString("com.dornemex.eas.tools.datatask.DatataskResource", "line", this.locale)
	                			+ (curNumber + 1)
	                			+ EASServerResource.getString("com.dornemex.eas.tools.datatask.DatataskResource", "among", this.locale)
	                			+ fieldName
	                			+ EASServerResource.getString("com.dornemex.eas.tools.datatask.DatataskResource", "noValue", this.locale));
	                }
	            }
	            
	            DataToken value = new DataToken();
	            value.name = fieldName;
	            value.desc = fpi.getFieldDesc();
	            value.data = contents;
	            value.type = "Label";
	            result.put(fieldName, value);
            }
        }
        
        // Fields whose column lies past this row's last cell get an empty value here, with no
        // required check. Example: with three fields and a two-cell row, the third field gets "".
        List<FieldPropertyInfo> fields = info.getFieldCollection();
        if (result.size() != fields.size())
        {
        	int standardFieldsSize = fields.size();
        	for(int k=0;k<standardFieldsSize;k++)
        	{
        		FieldPropertyInfo fpiTmp = fields.get(k);
        		if(fpiTmp != null)
        		{
	        		if(!result.containsKey(fpiTmp.getFieldName()))
	            	{
	            		DataToken value = new DataToken();
	    	            value.name = fpiTmp.getFieldName();
	    	            value.data = "";
	    	            value.type = "Label";
	    	            result.put(fpiTmp.getFieldName(), value);	
	            	}
        		}
        	}
        }
        return result;
    }
	
    /**
	 * 根据列号获取对应的字段对象属性
	 * 
	 * @param i
	 *            列号
	 * @return 返回对应的字段对象属性
	 */
    private FieldPropertyInfo getFieldNameByColNumber(int i)
    {
        List<FieldPropertyInfo> fields = info.getFieldCollection();
        if ((fields != null) && (fields.size() > 0))
        {
        	int size = fields.size();
        	FieldPropertyInfo fpiTmp = null;
        	for(int k=0;k<size;k++)
        	{
        		fpiTmp = fields.get(k);
        		if(fpiTmp!=null && fpiTmp.getFieldColNumber() == i)
        		{
        			return fpiTmp;
        		}
        	}
        	return null;
        }
        return null;
    }

    /**
     * 获得当前行
     * 
     * @return 返回当前行号
     */
    public int getCurrentRow()
    {
        return curNumber;
    }
    
    /**
     * 获得当前数据所在行
     * 
     * @return 始终返回0
     */
    public int getRowOfCurrentData()
    {
        return 0;
    }
    
    /**
     * 关闭解析器
     */
    public void close()
    {
        // Closing the parser also closes its reader; once rf is null, hasNext returns false.
        if (rf != null)
        {
            try
            {
                rf.close();
                rf = null;
            }
            catch (Exception e)
            {
            }
        }
    }
    @Override
    public boolean hasNextRecord() throws TaskRunnerException {
        return hasNext();
    
    }
    
    @Override
    public IRecord getNextRecord() throws TaskRunnerException {
       // getNext reads the record that hasNextRecord last moved to, so the two calls must
       // alternate.
       Map data=getNext();
       return convertToRecord(data);
    }
    
    /**
     * The record's row number is the 0-based curNumber, not the 1-based number used in error
     * messages.
     */
    private IRecord convertToRecord(Map data){
        IRecord rec = new SimpleRecord();
        rec.setRowNum(curNumber);
        Set keys = data.keySet();
        Iterator it = keys.iterator();
        while(it.hasNext()){
            String key = (String)it.next();
            rec.put(key,(DataToken)data.get(key));
        }
        return rec;
    }
    
    
    
}
