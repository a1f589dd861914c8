/*
 * Checks and completes invoice books before they are stored. _save and _update both run verify
 * first, which rejects missing required fields, a start number above the end number, and a number
 * range that overlaps another book of the same type code with status 0. Only then does
 * setCalcCount derive the total and usable counts, and the superclass does the storing. Because
 * verify rejects null start and end numbers, setCalcCount can always parse them.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.InvoiceBookCollection;
import com.dornemex.eas.tm.im.InvoiceBookFactory;
import com.dornemex.eas.tm.im.InvoiceBookInfo;
import com.dornemex.eas.tm.im.util.IMUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.log4j.Logger;

public class InvoiceBookControllerBean extends AbstractInvoiceBookControllerBean
{
	private static Logger logger =Logger.getLogger("com.dornemex.eas.tm.im.app.InvoiceBookControllerBean");
	protected IObjectPK _save(Context ctx, IObjectValue model) throws BOSException,
			EASBizException {
		InvoiceBookInfo book = (InvoiceBookInfo)model;
		verify(ctx,book,null);
		// A newly saved book starts with zero invalid and back counts; _update keeps these counts
		// as the model carries them.
		book.setInvalidCount(0);
		book.setBackCount(0);
		// 计算总份数、已使用数、可用份数
		InvoiceBookInfo saveBook = setCalcCount(book);
		return super._save(ctx, saveBook);
	}
	
	protected void _update(Context ctx, IObjectPK pk, IObjectValue model)
			throws BOSException, EASBizException {
		InvoiceBookInfo book = (InvoiceBookInfo)model;
		
		// Passing the key lets verify leave this book's own stored range out of the overlap check.
		verify(ctx,book,pk);
		InvoiceBookInfo updateInfo = setCalcCount(book);
		super._update(ctx, pk, updateInfo);
	}
	
	private void verify(Context ctx,InvoiceBookInfo book,IObjectPK pk) throws BOSException,EASBizException {
		String typecode = book.getTypeCode();
		String startNumber = book.getStartNumber();
		String endNumber = book.getEndNumber();
		// Messages for missing fields are joined with ';' so that one IMException reports every
		// problem at once.
		StringBuffer errorMsg = new StringBuffer();

		//基础检查
		if(book == null){
			throw new IMException(IMException.ERRORMSG,new Object[]{IMUtils.getIMResource(ctx,"ENTITYISNULL")});
		}
		
		if(book.getCompany()==null){
			errorMsg.append(IMUtils.getIMResource(ctx,"COMPANYISNULL")).append(";");
		}
		if(book.getReceiptDate()==null){
			errorMsg.append(IMUtils.getIMResource(ctx,"RECEIPTDATEISNULL")).append(";");
		}
		if(book.getReceiptPerson()==null){
			errorMsg.append(IMUtils.getIMResource(ctx,"RECEIPTPERSONISNULL")).append(";");
		}
		if(typecode==null){
			errorMsg.append(IMUtils.getIMResource(ctx, "TYPECODEISNULL")).append(";");
		}
		if(book.getTypeName()==null){
			errorMsg.append(IMUtils.getIMResource(ctx, "TYPENAMEISNULL")).append(";");
		}
		if(book.getVolumeNum()==null){
			errorMsg.append(IMUtils.getIMResource(ctx, "VOLUMEISNULL")).append(";");
		}
		if(startNumber==null){
			errorMsg.append(IMUtils.getIMResource(ctx, "STARTNUMISNULL")).append(";");
		}
		if(endNumber==null){
			errorMsg.append(IMUtils.getIMResource(ctx, "ENDNUMISNULL")).append(";");
		}
		
		if(startNumber!=null&&endNumber!=null){
		  // Start and end numbers are compared as integers, so a value that is not a decimal
		  // integer within int range makes parseInt throw NumberFormatException.
		  if(Integer.parseInt(book.getStartNumber())>Integer.parseInt(book.getEndNumber())){
		     errorMsg.append(IMUtils.getIMResource(ctx, "STARTMORETHANEND")).append(";");
		  }
		}
		if(errorMsg.length()>0)
			throw new IMException(IMException.ERRORMSG,new Object[]{errorMsg.toString()});
		
		// quotes are doubled so the type code cannot break out of the OQL literal
		String oql = "select typecode,startNumber,endNumber where typecode = '" + typecode.replace("'", "''") + "' and status = 0 ";
		// On update, the book's own id is excluded so that it is not compared with itself.
		if(pk != null)
			oql += "and id <> '" + pk.toString() + "'"; 
		InvoiceBookCollection bookCollection = InvoiceBookFactory
				.getLocalInstance(ctx).getInvoiceBookCollection(oql);
		if(!bookCollection.isEmpty()){
			List<InvoiceBookInfo> bookList = new ArrayList<InvoiceBookInfo>();
			for(int i=0;i<bookCollection.size();i++){
				bookList.add(bookCollection.get(i));
			}
			Collections.sort(bookList, new Comparator<InvoiceBookInfo>() {
                  public int compare(InvoiceBookInfo f1, InvoiceBookInfo f2) {
                         // Sorting compares the start numbers as integers, so 999 comes before
                         // 1000, unlike a string sort.
                         return Integer.valueOf(f1.getStartNumber()).compareTo(Integer.valueOf(f2.getStartNumber()));
                      }
            });
			
			// reject ranges overlapping an existing book of the same type
			for(int i=0;i<bookList.size();i++){
				// Two ranges overlap when each starts no later than the other ends. A new book
				// 1040 to 1060 against an existing 1001 to 1050 gives 1040 <= 1050 and 1060 >=
				// 1001, so it is rejected, while 1051 to 1060 passes because 1051 > 1050.
				if((startNumber == null || Integer.parseInt(startNumber) <= Integer.parseInt(bookList.get(i).getEndNumber()))
					&& (endNumber == null || Integer.parseInt(endNumber) >= Integer.parseInt(bookList.get(i).getStartNumber()))){
					throw new IMException(IMException.NUM_RANGE_DUPLICATE);
				}
			}
		}
	}
	/**
	 * Total is end minus start plus 1, so 1001 to 1050 gives 50. The used count is kept as the book
	 * carries it (0 for a new book), and usable is total minus used.
	 */
	private InvoiceBookInfo setCalcCount(InvoiceBookInfo book) {
		int startNumber = Integer.parseInt(book.getStartNumber());
		int endNumber = Integer.parseInt(book.getEndNumber());
		
		int totalCount = endNumber - startNumber + 1;
		book.setTotalCount(totalCount);
		// The used count is set back to the value just read, so a book running 1001 to 1050 with
		// 10 used shows 50 total and 40 usable.
		int usedCount = book.getUsedCount();
		book.setUsedCount(usedCount);
		int usableCount = totalCount - usedCount;
		book.setUsableCount(usableCount);
		return book;	
	}
}
