/*
 * Reads files out of a decompressed OFD package, kept as a map from entry path to bytes. It
 * resolves relative and slash-led paths, parses entries into dom4j root elements and reads text
 * along element paths. extractData chains these steps from OFD.xml through Document.xml and
 * Attachments.xml to the attachment named original_invoice, then turns that XML into a map. Parse
 * failures surface as ReadException with LOAD_ERROR; path-reading and invoice-mapping failures
 * surface as EXTRACT_ERROR.
 */
package com.dornemex.eas.tm.im.util.ofd.util;

import com.dornemex.eas.tm.im.util.ofd.CompressHelper;
import com.dornemex.eas.tm.im.util.ofd.OfdErrorType;
import com.dornemex.eas.tm.im.util.ofd.StrUtil;
import com.dornemex.eas.tm.im.util.ofd.XmlUtil;
import com.dornemex.eas.tm.im.util.ofd.config.exception.ReadException;

import java.util.List;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.Element;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OfdReadUtil {

    private static final Logger LOGGER = LoggerFactory.getLogger(OfdReadUtil.class);

    /**提取发票图片Ofd中的xml
     * @param ofdByte
     * @return
     */
    public static Map<String, Object> extractData(byte[] ofdByte) {
        //解压ofd文件，获取文件类型和文件字节码信息
        Map<String, byte[]> decompressFileMap = CompressHelper.decompress(ofdByte);

        //获取OFD.xml的内容
        byte[] ofdMainByte = decompressFileMap.get("OFD.xml");
        String docRootPath = getTextByPath(ofdMainByte, "DocBody/DocRoot");
        StringBuffer dirPath = getLastDirPath(docRootPath);
        //读取Document.xml资源
        byte[] documentByte = decompressFileMap.get(docRootPath);
        //获取Attachments文件的相对路径
        String attachmentsPath = getTextByPath(documentByte, "Attachments");
        // append changes dirPath in place, so the buffer now holds the Attachments path itself;
        // the attachment directory is recomputed from that path below.
        String path = dirPath.append(attachmentsPath).toString();
        //读取Attachments.xml资源
        byte[] attachmentsByte = decompressFileMap.get(path);
        // Selects the Attachment child whose Name attribute is original_invoice and reads its
        // FileLoc text.
        String attachmentPath = getTextByPath(attachmentsByte, "Attachment|||original_invoice/FileLoc");
        //读取发票数字信息
        dirPath = getLastDirPath(path).append(attachmentPath);
        byte[] invoiceByte = decompressFileMap.get(dirPath.toString());
        return getInvoiceMap(invoiceByte);
    }

    /**将invoiceByte转化为xml信息的map
     * @param invoiceByte
     * @return
     */
    private static Map<String, Object> getInvoiceMap(byte[] invoiceByte) {
        try {
            Document document = XmlUtil.loadXML(invoiceByte);
            // The parsed document is turned back into text because Dom2Map takes an XML string.
            String xml = document.asXML();
            return XmlUtil.Dom2Map(xml);
        } catch (Exception e) {
            LOGGER.error(OfdErrorType.EXTRACT_ERROR.toString() + "  e:" + e.getMessage(), e);
            throw new ReadException(OfdErrorType.EXTRACT_ERROR);
        }
    }

    /**通过父节点相对路径获取子节点标签对象
     * @param ofdFileMap 存放子节点所有压缩文件信息
     * @param element 父节点对象
     * @param dirPath 父节点相对路径
     * @return
     */
    public static Element getElementByPath(Map<String, byte[]> ofdFileMap, Element element, String dirPath){
        // A BaseLoc with a leading "/" is a package path and loses only its slash; any other is
        // appended to dirPath.
        String baseLoc = element.attributeValue("BaseLoc");
        // Without a BaseLoc, string concatenation yields the key dirPath + "null".
        String pagePath = baseLoc != null && baseLoc.startsWith("/") ? baseLoc.substring(1) : dirPath + baseLoc;
        return getElementByByte(ofdFileMap.get(pagePath));
    }

    /**根据文件相对路径获取对应标签内容
     * @param ofdFileMap
     * @param filePath
     * @return
     */
    public static Element getElementByPath(Map<String, byte[]> ofdFileMap, String filePath){
        return getElementByByte(getByteByPath(ofdFileMap, filePath));
    }

    /**通过文件相对路径查询压缩文件的字节码信息
     * @param ofdFileMap
     * @param filePath
     * @return
     */
    public static byte[] getByteByPath(Map<String, byte[]> ofdFileMap, String filePath) {
    	// Exactly one leading slash is stripped; a null path reaches the map unchanged.
    	if(filePath != null && filePath.startsWith("/")) {
    		filePath = filePath.substring(1);
    	}
        return ofdFileMap.get(filePath);
    }

    /**通过二进制文件获取xml的根节点标签对象
     * @param fileByte
     * @return
     */
    public static Element getElementByByte(byte[] fileByte){
        try {
            // Any failure from XmlUtil or the root lookup is logged and rethrown as LOAD_ERROR.
            Document document = XmlUtil.loadXML(fileByte);
            return document.getRootElement();
        } catch (Exception e) {
            LOGGER.error(OfdErrorType.LOAD_ERROR.toString() + "  e:" + e.getMessage(), e);
            throw new ReadException(OfdErrorType.LOAD_ERROR);
        }
    }

    /**获取文件的目录(doc_0/Doc_0/)
     * @param path
     * @return
     */
    public static StringBuffer getLastDirPath(String path) {
        // Keeps each non-blank segment, followed by "/". So "/Doc_0/Pages/Page_0/Content.xml"
        // gives "Doc_0/Pages/Page_0/", and a bare "Document.xml" gives an empty buffer. Callers
        // append to the returned buffer.
        StringBuffer buffer = new StringBuffer();
        String[] pathArr = path.split("/");
        for (String pathStr : pathArr) {
            // Any segment containing a dot is dropped, so a directory whose name has a dot
            // disappears along with the file name.
            if (pathStr != null && !pathStr.trim().equals("") && !pathStr.contains(".")) {
                buffer.append(pathStr).append("/");
            }
        }
        return buffer;
    }
    
    /**根据父文件路径获取子类文件路径
     * @param path
     * @param lastPath
     * @return
     */
    public static String getDirPath(String path, String lastPath) {
    	// An empty path is returned as is, and a slash-led path becomes package-absolute.
    	// Otherwise it is prefixed with lastPath's directory unless it already starts with it, so
    	// lastPath "Doc_0/Signs/Signatures.xml" with path "Sign_0/Signature.xml" gives
    	// "Doc_0/Signs/Sign_0/Signature.xml".
    	if(!StrUtil.isEmpty(path)) {
    		if(path.startsWith("/")) {
    			path = path.substring(1);
    		} else if(!StrUtil.isEmpty(lastPath)) {
    			lastPath = OfdReadUtil.getLastDirPath(lastPath).toString();
    			if(!path.startsWith(lastPath)) {
    				path = lastPath + path;
    			}
    		}
    	}
    	return path;
    }

    /**按路径读取标签文本，路径段形如"标签|||名称"时按Name属性匹配子节点
     * @param fileByte
     * @param path
     * @return
     */
    public static String getTextByPath(byte[] fileByte, String path) {
        try {
            // The path starts below the root element, so "DocBody/DocRoot" reads DocRoot under the
            // root's DocBody child.
            Element elementNow = getElementByByte(fileByte);
            String[] dirArr = path.split("/");
            for (String dir : dirArr) {
                boolean moreFlag = false;
                if(dir.contains("|||")) {
                    String[] arr = dir.split("\\|\\|\\|");
                    if(arr != null && arr.length == 2) {
                        List<Element> elementList = elementNow.elements(arr[0]);
                        for (Element e : elementList) {
                            // The first child whose Name attribute matches is taken. With no
                            // match, the whole segment, separators included, is tried as a plain
                            // tag name.
                            if(arr[1].equals(e.attributeValue("Name"))) {
                                elementNow = e;
                                moreFlag = true;
                                break;
                            }
                        }
                    }
                }
                if(!moreFlag) {
                    // A missing child gives null, and the next step or getText then throws
                    // NullPointerException.
                    elementNow = elementNow.element(dir);
                }
            }
            return elementNow.getText();
        } catch (Exception e) {
            // This also catches the LOAD_ERROR ReadException from parsing, which is then reported
            // as EXTRACT_ERROR.
            LOGGER.error(OfdErrorType.EXTRACT_ERROR.toString() + "  e:" + e.getMessage(), e);
            throw new ReadException(OfdErrorType.EXTRACT_ERROR);
        }
    }

}
