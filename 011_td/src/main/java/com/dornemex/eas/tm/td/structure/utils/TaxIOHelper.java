/*
 * Packs and unpacks workbooks to and from byte arrays through BookIOUtil. Both directions use the
 * controller from getCtrl, which converts cell user objects with TaxUserObjectTrans and clears the
 * comment flags from the I/O mode. Unpacking also builds a second controller. It holds user-object
 * converters chosen by prefix from a map that is filled once from a properties resource when the
 * class loads.
 */
package com.dornemex.eas.tm.td.structure.utils;

import com.dornemex.bos.ctrl.excel.io.BookIOController;
import com.dornemex.bos.ctrl.excel.io.BookIOUtil;
import com.dornemex.bos.ctrl.excel.io.table.BookKdfIOController;
import com.dornemex.bos.ctrl.excel.io.table.IBookKdfUOTrans;
import com.dornemex.bos.ctrl.excel.model.struct.Book;
import com.dornemex.eas.fi.rpt.util.BookKdfUOTransDelegate;
import com.dornemex.eas.tm.td.utils.IOUtils;
import com.dornemex.util.StringUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * 对工作簿进行读写操作
 * pack/unpack
 */
public class TaxIOHelper {

    private static Logger logger = Logger.getLogger(TaxIOHelper.class);

    // key:userobject prefix
    // value:UserObject transer instance
    private static Map transMapping = new HashMap(2);
    
    static {
        // Runs once at class load, before any unpack reads the converter map.
        loadKDFUpGrader();
    }

    /**
     * Each property maps a prefix to a converter class name, and that class is created with its
     * no-argument constructor. Any failure is logged and swallowed, leaving only the entries added
     * before it, possibly none.
     */
    private static void loadKDFUpGrader() {
        InputStream in = null;
        try {
            in = TaxUserObjectTrans.class
                    .getResourceAsStream("KDFUserObject2BookUserObject.properties");
            Properties p = new Properties();
            p.load(in);
            Iterator iterator = p.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry e = (Map.Entry) iterator.next();
                Class c = Class.forName((String) e.getValue());
                transMapping.put(e.getKey(), (IBookKdfUOTrans)c.newInstance());
            }

        } catch (Throwable e) {
            logger.error(e.getMessage(),e);
        } finally {
            // Closes the stream whether loading succeeded or not.
            IOUtils.close(in);
        }
    }
    
    /**
     * 打包工作簿
     * 
     * @param book
     * @return
     * @throws IOException
     */
    public static byte[] packBook(Book book) throws IOException {
        BookIOController ctrl=getCtrl();
        // The controller's mode leaves comments out of the packed bytes.
        return BookIOUtil.pack(book,ctrl);
    }
    
    public static BookIOController getCtrl(){
        BookIOController ctrl=new BookIOController();
        ctrl.setKmlUOTrans(new TaxUserObjectTrans());
        ctrl.setIOMode(getNoCommentMode());
        return ctrl;
    }
    
    /**
     * 去掉批注信息
     * @return
     */
    public static int getNoCommentMode(){
        // Starts from every flag and removes the book, cell and sheet comment flags. Each XOR runs
        // only when its flag is set, so it can only clear a flag, never turn one on.
        int mod=BookIOController.FLAG_ALL;
        
        if ((mod & BookIOController.FLAG_BOOK_COMMENT) == BookIOController.FLAG_BOOK_COMMENT) {
            mod ^= BookIOController.FLAG_BOOK_COMMENT;
        }
        if ((mod & BookIOController.FLAG_CELL_COMMENT) == BookIOController.FLAG_CELL_COMMENT) {
            mod ^= BookIOController.FLAG_CELL_COMMENT;
        }
        if ((mod & BookIOController.FLAG_SHEET_COMMENT) == BookIOController.FLAG_SHEET_COMMENT) {
            mod ^= BookIOController.FLAG_SHEET_COMMENT;
        }
        
        return mod;
    }
    
    /**
     * 解包
     * 
     * @param data
     * @param kdf_trans_type
     *            竖线分隔的前缀
     * @return
     * @throws Exception
     */
    public static Book unpackBook(byte[] data,String kdf_trans_type) throws Exception {
        // Uses full mode, so comments are read on unpacking even though packing leaves them out.
        return unpackBook(data, BookIOController.FLAG_ALL,kdf_trans_type);
    }
    
    /**
     * 解包
     * 
     * @param data
     * @param mode
     * @return
     * @throws Exception
     */
    public static Book unpackBook(byte[] data, int mode,String kdf_trans_type) throws Exception {
        BookIOController ctrl=getCtrl();
        // Replaces the comment-free mode that getCtrl set.
        ctrl.setIOMode(mode);
        Book book = BookIOUtil.unpack(data, ctrl,getCtrl2(kdf_trans_type));
        // Undo is turned off on the loaded book.
        book.getUndoManager().enable(false);
        return book;
    }
    
    /**
     * 按前缀选取用户对象转换器；为null时使用全部转换器
     * @param trans_type 竖线分隔的前缀
     * @return
     */
    private static BookKdfIOController getCtrl2(String trans_type){
        BookKdfIOController ctrl=new BookKdfIOController();
        
        BookKdfUOTransDelegate transDelegate=new BookKdfUOTransDelegate();
        // Null selects every loaded converter. Otherwise each '|'-separated prefix is looked up,
        // and prefixes with no converter are skipped without error; e.g. "a|b" with only "a"
        // loaded uses one converter.
        if(trans_type==null){
            Iterator it=transMapping.values().iterator();
            while(it.hasNext()){
                transDelegate.add((IBookKdfUOTrans)it.next());
            }
        }else{
            String [] split=StringUtils.split(trans_type, '|');
            for(int i=0;i<split.length;i++){
                IBookKdfUOTrans bookKdfUOTrans = (IBookKdfUOTrans)transMapping.get(split[i]);
                if(bookKdfUOTrans!=null){
                    transDelegate.add(bookKdfUOTrans);
                }
            }
        }
        
        ctrl.setTableUOTrans(transDelegate);
        
        return ctrl;
    }
}
