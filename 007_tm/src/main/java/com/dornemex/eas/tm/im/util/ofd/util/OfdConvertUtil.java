/*
 * Converts an OFD package, given as bytes, into SVG, and from there into image, multi-image, PDF
 * or SVG bytes. Each public entry point unpacks the package into a map from entry path to bytes.
 * readOfdDataToSvg then follows OFD.xml to Document.xml, gathers fonts, media and templates, and
 * renders each page as a nested svg, with the template first and the page content on top. A seal
 * found through the Signatures file is read from its ASN.1 value and drawn as SVG on the first
 * page only. Rendering and file lookup are handed to SvgUtil, OfdReadUtil and SVGConversionUtil.
 */
package com.dornemex.eas.tm.im.util.ofd.util;

import com.dornemex.bos.ctrl.cipher.asn1.ASN1StreamParser;
import com.dornemex.bos.ctrl.cipher.asn1.DEREncodable;
import com.dornemex.bos.ctrl.cipher.asn1.DEROctetString;
import com.dornemex.bos.ctrl.cipher.asn1.DERSequence;
import com.dornemex.eas.tm.im.util.ofd.CompressHelper;
import com.dornemex.eas.tm.im.util.ofd.OfdErrorType;
import com.dornemex.eas.tm.im.util.ofd.StrUtil;
import com.dornemex.eas.tm.im.util.ofd.config.exception.ConvertException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OfdConvertUtil {

    private static final Logger LOGGER = LoggerFactory.getLogger(OfdConvertUtil.class);

    /**生成图片文件二进制
     * @param ofdFileByte
     * @param zoomScale
     * @param imageType
     * @return
     */
    public static byte[] convertToImage(byte[] ofdFileByte, float zoomScale, int imageType) throws Exception {
        // The zoom limit is checked before anything is unpacked: a scale of exactly 3.0 is
        // allowed, while 3.01 is refused.
        if (zoomScale > 3.0f) {
            throw new ConvertException(OfdErrorType.CONVERT_PNG_TOO_LARGE);
        }
        // All pages are stacked with pdfFlag false, so svgHeight is the vertical offset reached
        // after the last page.
        Map<String, Object> svgMap = ofdToSvgMap(ofdFileByte, false, -1);
        String svgStr = (String) svgMap.get("svgStr");
        // Width and height come back as boxed Float values in millimetres. They are converted to
        // pixels and then multiplied by zoomScale, so the image size grows linearly with the
        // scale.
        float svgWidth = (Float) svgMap.get("svgWidth");
        float svgHeight = (Float) svgMap.get("svgHeight");
        //生成svg文件二进制
        byte[] svgByte = svgStr.getBytes(Charset.forName("UTF-8"));
        //生成图片文件二进制
        return SVGConversionUtil.convertSvgBytes2Image(svgByte,
                SvgUtil.getPxByMM(svgWidth)* zoomScale,
                SvgUtil.getPxByMM(svgHeight)*zoomScale,
                imageType);
    }

    /**生成多图片文件二进制
     * @param ofdFileByte
     * @param zoomScale
     * @param isPaging
     * @param imageType
     * @param pageNo
     * @return
     */
    public static List<Object> convertToMultImage(byte[] ofdFileByte, float zoomScale, boolean isPaging,int imageType,int pageNo) throws Exception {
        //生成svg内容
        String svgStr = ofdToSvgStr(ofdFileByte, false,pageNo);
        //生成图片文件二进制
        return SVGConversionUtil.convertSvgBytes2MulImage(svgStr,
                zoomScale,
                isPaging,
                imageType);
    }

    /**生成PDF文件二进制
     * @param ofdFileByte
     * @return
     */
    public static byte[] convertToPdf(byte[] ofdFileByte) {
        // PDF mode passes pdfFlag true, which keeps offsetY at 0, so every page svg is placed at
        // the same vertical offset instead of being stacked.
        try {
            //生成svg内容
            String svgStr = ofdToSvgStr(ofdFileByte, true,-1);
            //生成PDF文件二进制
            return SVGConversionUtil.convertSvgStr2Pdf(svgStr);
        } catch (Exception e) {
            // Any failure, including a ReadException or a seal ConvertException from deeper calls,
            // is logged and replaced by CONVERT_PDF_ERROR, so the more specific error type does
            // not reach the caller.
            LOGGER.error(OfdErrorType.CONVERT_PDF_ERROR + ":" + e.getMessage(), e);
            throw new ConvertException(OfdErrorType.CONVERT_PDF_ERROR);
        }
    }

    /**生成svg文件二进制
     * @param ofdFileByte
     * @return
     */
    public static byte[] convertToSvg(byte[] ofdFileByte) {
        //生成svg内容
        String svgStr = ofdToSvgStr(ofdFileByte, false,-1);
        //生成svg文件二进制
        return svgStr.getBytes(Charset.forName("UTF-8"));
    }

    /**ofd转换为svg的Map
     * @param ofdByte ofd文件二进制
     * @return 返回svg的map信息，svgStr-svg字符串,svgWidth-svg宽度(单位:mm),svgHeight-svg高度(单位:mm)
     */
    private static Map<String, Object> ofdToSvgMap(byte[] ofdByte, boolean pdfFlag, int pageNo){
        //解压ofd文件，获取文件类型和文件字节码信息
        Map<String, byte[]> ofdFileMap = CompressHelper.decompress(ofdByte);
        //读取ofd文件信息，转换为svg字符串
        return readOfdDataToSvg(ofdFileMap, pdfFlag,pageNo);
    }

    /**ofd转换为svg
     * @param ofdFileByte
     * @return
     */
    private static String ofdToSvgStr(byte[] ofdFileByte, boolean pdfFlag,int pageNo){
        // Only the svgStr entry is used; the width and height computed with it are dropped.
        Map<String, Object> svgMap = ofdToSvgMap(ofdFileByte, pdfFlag,pageNo);
        //获取svg字符串
        return (String) svgMap.get("svgStr");
    }

    /**读取ofd数据，转换为svg
     * @param ofdFileMap
     * @return
     */
    private static Map<String, Object> readOfdDataToSvg(Map<String, byte[]> ofdFileMap, boolean pdfFlag,int pageNo) {
        //获取OFD.xml的内容
        byte[] ofdMainByte = ofdFileMap.get("OFD.xml");
        //doc_0/Doc_0/Document.xml
        String docRootPath = OfdReadUtil.getTextByPath(ofdMainByte, "DocBody/DocRoot");
        //获取签章列表文件路径
        String signaturesPath = OfdReadUtil.getTextByPath(ofdMainByte, "DocBody/Signatures");
        //获取文件根目录doc_0/Doc_0/
        String docRootDirPath = OfdReadUtil.getLastDirPath(docRootPath).toString();
        //读取Document.xml资源
        byte[] documentByte = ofdFileMap.get(docRootPath);
        // Every later relative path (DocumentRes, PublicRes, pages, templates) is prefixed with
        // docRootDirPath.
        Element documentEle = OfdReadUtil.getElementByByte(documentByte);

        //获取公共资源内容
        Element commonDataEle = documentEle.element("CommonData");

        //获取多媒体文件路径
        String documentResPath = commonDataEle.elementText("DocumentRes");
        // Media are keyed by ID for SvgUtil, each with a file-name entry and an ID_BYTE entry
        // holding the file content.
        Map<String, Object> multiMediaMap = getMultiMediaMap(ofdFileMap, docRootDirPath + documentResPath);

        //获取Res/PublicRes.xml资源
        String publicResPath = commonDataEle.elementText("PublicRes");
        // Font IDs map to CSS family lists, plus an optional fillColor entry, and this one map is
        // shared by every page.
        Map<String,String> fontFamilyMap = getFontFamilyByPublicRes(ofdFileMap.get(docRootDirPath + publicResPath));
        //获取标准页面尺寸信息
        String firstPageArea = commonDataEle.element("PageArea").elementText("PhysicalBox");
        // Width defaults to 210 mm. A PhysicalBox of "0 0 148 210" splits on single spaces into
        // four values and sets it to 148, while a zero or negative third value keeps 210.
        float width = 210.0f;
        if (firstPageArea != null) {
            String[] areaArr = firstPageArea.split(" ");
            float areaWidth = Float.parseFloat(areaArr[2]);
            if (areaWidth > 0) {
                width = areaWidth;
            }
        }

        //获取模板页信息
        List<Element> tempEleList = commonDataEle.elements("TemplatePage");
        Map<String, Element> templateMap = getTempEleMap(tempEleList);

        //获取页面内容
        Element pagesEle = documentEle.element("Pages");
        List<Element> pageEleList = pagesEle.elements("Page");

        // offsetY is the running top of the next page: it starts at 0, is passed to both rendering
        // calls of a page, and ends as the outer svg height.
        float offsetY = 0;
        StringBuffer contentBuffer = new StringBuffer();
        for (int i = 0; i < pageEleList.size(); i++) {
        	// pageNo is a zero-based index into the Page list, and -1 renders all pages. A single
        	// selected page still starts at offsetY 0, and only index 0 gets the seal.
        	if(pageNo !=-1 && pageNo != i) continue; // 按页处理
            // Each Page entry points to its content file through BaseLoc, resolved against the
            // document directory.
            Element pageEle = OfdReadUtil.getElementByPath(ofdFileMap, pageEleList.get(i), docRootDirPath);
            //获取模板内容
            String tempId = getTempEleIdByPage(pageEle);
            Element tempElePath = templateMap.get(tempId);
            // Without a matching template, the TemplatePage at the same index is used. Without
            // that either, a blank template still opens the page's svg from the page area.
            if(tempElePath == null && i < tempEleList.size()){
                tempElePath = tempEleList.get(i);
            }
            // addElement returns the new Content child, so getParent yields the empty Page root
            // that SvgUtil renders.
            Element tempEle = tempElePath != null ? OfdReadUtil.getElementByPath(ofdFileMap, tempElePath, docRootDirPath)
                    : DocumentHelper.createElement("Page").addElement("Content").getParent();

            //模板内容解析，并获取svg内容
            Map<String, Object> svgMap = SvgUtil.getPageSvg(tempEle, firstPageArea,fontFamilyMap, null, multiMediaMap, null,offsetY,i);
            StringBuffer svgBuffer = (StringBuffer) svgMap.get("svgBuffer");
            //获取电子签章
            String signSvgString = null;
            // The seal is read for the first page only; a failure there throws ConvertException
            // and aborts the whole conversion.
            if (i == 0) {
                signSvgString = getSignSvgString(ofdFileMap, signaturesPath);
            }
            //页面内容解析，并获取svg内容
            SvgUtil.getPageSvg(pageEle, firstPageArea,fontFamilyMap, svgBuffer, multiMediaMap, signSvgString,offsetY,i);

            // Closes the per-page svg opened by the template call before it joins the other pages.
            svgBuffer.append("</svg>");
            if (!pdfFlag) {
                // Only the offset returned by the template call is kept; the page call's result is
                // ignored. With pdfFlag true, offsetY stays 0 for every page.
                offsetY = (float)svgMap.get("offsetY");
            }
            //拼装所有页面
            contentBuffer.append(svgBuffer);
        }

        //拼装svg标签内容
        StringBuffer pageBuffer = new StringBuffer("<svg ")
            .append(" xmlns=\"http://www.w3.org/2000/svg\" xmlns:xlink=\"http://www.w3.org/1999/xlink\" ")
            .append(" version=\"1.1\" ");
        // The outer svg takes the first page area's width and, as its height, the offset after the
        // last page, both in mm.
        pageBuffer.append("width=\"").append(width).append("mm\" height=\"").append(offsetY).append("mm\">");
        pageBuffer.append(contentBuffer);
        pageBuffer.append("</svg>");
        Map<String, Object> map = new HashMap<>();
        // convertToImage reads these three keys; svgWidth and svgHeight are boxed Float values.
        map.put("svgStr", pageBuffer.toString());
        map.put("svgWidth", width);
        map.put("svgHeight", offsetY);
        return map;
    }

    /**获取页面引用的模板ID
     * @param pageEle
     * @return
     */
    private static String getTempEleIdByPage(Element pageEle) {
        // Returns null when the page has no Template child, so the lookup falls back to index
        // matching or a blank template.
        String tempEleId = null;
        Element templateEle = pageEle.element("Template");
        if (templateEle != null) {
            tempEleId = templateEle.attributeValue("TemplateID");
        }
        return tempEleId;
    }

    /**获取模板页
     * @param tempEleList
     * @return
     */
    private static Map<String, Element> getTempEleMap(List<Element> tempEleList) {
        Map<String, Element> templateMap = new HashMap<>(tempEleList.size());
        for (Element templateEle : tempEleList) {
            // A later duplicate ID replaces an earlier template. A template without an ID is
            // stored under the null key, which a page without a Template element then matches.
            templateMap.put(templateEle.attributeValue("ID"), templateEle);
        }
        return templateMap;
    }

	/**获取公共资源中的填充色和字体信息
     * @param publicResByte
     * @return
     */
    private static Map<String,String> getFontFamilyByPublicRes(byte[] publicResByte) {
        Map<String,String> map = new HashMap<>();
        Element publicResEle = OfdReadUtil.getElementByByte(publicResByte);
        // PublicRes must have a Fonts element. An empty Fonts list still yields a map, holding
        // only fillColor if one is set.
        List<Element> fontEleList = publicResEle.element("Fonts").elements("Font");

        // Only the first DrawParam's FillColor is taken, and an empty value is skipped so
        // fillColor stays absent.
        Element drawParamsEle = publicResEle.element("DrawParams");
        if (drawParamsEle != null) {
            Element drawParamEle = drawParamsEle.element("DrawParam");
            if (drawParamEle != null) {
                Element fillColorEle = drawParamEle.element("FillColor");
                if (fillColorEle != null) {
                    String fillColor = fillColorEle.attributeValue("Value");
                    if (!StrUtil.isEmpty(fillColor)) {
                        map.put("fillColor", fillColor);
                    }
                }
            }
        }
        for (Element fontEle : fontEleList) {

            // FamilyName wins, and FontName is used only when FamilyName is null or empty. If both
            // are empty, the ID maps to that empty or null name.
            String fontFamilyName = fontEle.attributeValue("FamilyName");
            if(StrUtil.isEmpty(fontFamilyName)) {
            	fontFamilyName = fontEle.attributeValue("FontName");
            }
            // Names are widened into CSS fallback lists, so 宋体 becomes "宋体, SimSun, simsun". An
            // exact KaiTi is first replaced by the 楷体 list, whose leading 楷体 is then expanded
            // again by the replace below.
            if ("KaiTi".equals(fontFamilyName)) {
                fontFamilyName = "楷体, KaiTi, Kai, simkai";
            }
            if(!StrUtil.isEmpty(fontFamilyName)) {
            	fontFamilyName = fontFamilyName.replace("楷体", "楷体, KaiTi, Kai, simkai");
            	fontFamilyName = fontFamilyName.replace("宋体", "宋体, SimSun, simsun");
            }
            // Fonts are keyed by their ID attribute, so a duplicate ID keeps the last font.
            map.put(fontEle.attributeValue("ID"), fontFamilyName);
        }
        return map;
    }

    /**获取多媒体资源的Map(文件名/id)
     * @param ofdFileMap
     * @param documentResPath
     * @return
     */
    private static Map<String, Object> getMultiMediaMap(Map<String, byte[]> ofdFileMap, String documentResPath) {
        Map<String, Object> multiMediaMap = null;
        byte[] docResByte = ofdFileMap.get(documentResPath);
        // DocumentRes must exist; a missing MultiMedias element leaves the map null.
        Element docResEle = OfdReadUtil.getElementByByte(docResByte);
        Element multiMediasEle = docResEle.element("MultiMedias");
        List<Element> multiMediaList = multiMediasEle == null ? null : multiMediasEle.elements("MultiMedia");
        // An empty MultiMedia list also leaves the map null rather than empty.
        if (multiMediaList != null && !multiMediaList.isEmpty()) {
            // Media files are looked up under the resource file's directory plus Res/; for
            // "Doc_0/DocumentRes.xml" that prefix is "Doc_0/Res/".
            String documentResDirPath = OfdReadUtil.getLastDirPath(documentResPath).append("Res/").toString();
            multiMediaMap = getMultiMediaMap(multiMediaList, documentResDirPath, ofdFileMap);
        }
        return multiMediaMap;
    }

    /**图片资源对象的集合
     * @param multiMediaList
     * @param documentResPath
     * @param ofdFileMap
     * @return
     */
    private static Map<String, Object> getMultiMediaMap(List<Element> multiMediaList, String documentResPath, Map<String, byte[]> ofdFileMap) {
        // Each media adds two entries: ID to the MediaFile name, and ID + "_BYTE" to its bytes. ID
        // 7 yields keys "7" and "7_BYTE", and a file absent from the package maps to null.
        Map<String, Object> multiMediaMap = new HashMap<>();
        for (Element multiMediaEle : multiMediaList) {
            String fileName = multiMediaEle.elementText("MediaFile");
            String idStr = multiMediaEle.attributeValue("ID");
            multiMediaMap.put(idStr, fileName);
            multiMediaMap.put(idStr + "_BYTE", ofdFileMap.get(documentResPath + fileName));
        }
        return multiMediaMap;
    }

    /**获取电子签章svg
     * @param ofdFileMap
     * @param signaturesPath
     * @return
     */
    private static String getSignSvgString(Map<String, byte[]> ofdFileMap, String signaturesPath) {
        try {
            // Signatures is looked up from the package root after one leading slash is removed;
            // only its first Signature element is used.
            Element signaturesEle = OfdReadUtil.getElementByPath(ofdFileMap, signaturesPath);
            Element signaturePathEle = signaturesEle.element("Signature");
            //读取Signature.xml资源路径
            String signaturePath = signaturePathEle.attributeValue("BaseLoc");
            // BaseLoc is relative to the Signatures file's directory unless it starts with a
            // slash.
            signaturePath = OfdReadUtil.getDirPath(signaturePath, signaturesPath);
            //读取Signature.xml资源
            Element signatureEle = OfdReadUtil.getElementByPath(ofdFileMap, signaturePath);
            Element signedInfoEle = signatureEle.element("SignedInfo");
            // Boundary gives the seal's position; its first two values become the x and y offsets
            // in getSignOfdBuffer.
            String signBoundary = signedInfoEle.element("StampAnnot").attributeValue("Boundary");
            //读取SignedValue标签内容(签章文件存储相对路径)
            String signedValuePath = signatureEle.elementText("SignedValue");
            // SignedValue is resolved against the directory of Signature.xml, not that of
            // Signatures.xml.
            signedValuePath = OfdReadUtil.getDirPath(signedValuePath, signaturePath);
            //获取签章文件的字节码信息
            byte[] signedValueByte = OfdReadUtil.getByteByPath(ofdFileMap, signedValuePath);
            return getSignPic(signedValueByte, signBoundary);
        } catch (Exception e) {
            // Any failure along this chain, whether a parse ReadException, a missing element or a
            // badly shaped ASN.1 value, is logged and rethrown as READ_SIGN_PIC_ERROR.
            LOGGER.error(OfdErrorType.READ_SIGN_PIC_ERROR + ":" + e.getMessage(), e);
            throw new ConvertException(OfdErrorType.READ_SIGN_PIC_ERROR);
        }
    }

    /**解析电子签章文件二进制内容
     * @param signFileByte
     * @param signBoundary
     * @return
     * @throws IOException
     */
    private static String getSignPic(byte[] signFileByte, String signBoundary) throws IOException {
        ByteArrayInputStream inputStream = new ByteArrayInputStream(signFileByte);
        ASN1StreamParser asn1StreamParser = new ASN1StreamParser(inputStream);
        // Walks fixed positions in the ASN.1 structure: element 0 of the outer sequence, its
        // element 1, that one's element 0, then element 3. The first entry of that last sequence
        // names the picture type and the second holds the picture bytes. A value of another shape
        // throws, and the caller catches it.
        DEREncodable sequenceParser = asn1StreamParser.readObject();
        DERSequence derSequence = (DERSequence) sequenceParser.getDERObject();
        DERSequence derSequence0 = (DERSequence) derSequence.getObjectAt(0);
        DERSequence derSequence1 = (DERSequence) derSequence0.getObjectAt(1);
        DERSequence sealPicSeq = (DERSequence) derSequence1.getObjectAt(0);
        DERSequence picSeq = (DERSequence) sealPicSeq.getObjectAt(3);
        String picType = picSeq.getObjectAt(0).toString();
        byte[] picBytes = ((DEROctetString) picSeq.getObjectAt(1)).getOctets();
        String contentStr = null;
        // Only the ofd picture type is rendered; any other type returns null, so no seal svg is
        // passed to the page.
        if ("ofd".equals(picType)) {
            contentStr = getSignOfdBuffer(picBytes, signBoundary);
        }
        return contentStr;
    }

    /**解析签章ofd内容，生成svg内容
     * @param picBytes
     * @param signBoundary
     * @return
     */
    private static String getSignOfdBuffer(byte[] picBytes, String signBoundary) {
        //获取x,y偏移量
        String[] signBoundaryArr = signBoundary.split(" ");
        // A Boundary of "120 200 40 40" gives offsets 120 and 200; the width and height values are
        // not used.
        float pageOffsetX = Float.parseFloat(signBoundaryArr[0]);
        float pageOffsetY = Float.parseFloat(signBoundaryArr[1]);
        //解压缩ofd文件
        Map<String, byte[]> signOfdMap = CompressHelper.decompress(picBytes);
        byte[] ofdMainByte = signOfdMap.get("OFD.xml");
        //doc_0/Doc_0/Document.xml
        String docRootPath = OfdReadUtil.getTextByPath(ofdMainByte, "DocBody/DocRoot");
        //获取文件根目录doc_0/Doc_0/
        String docRootDirPath = OfdReadUtil.getLastDirPath(docRootPath).toString();
        //读取Document.xml资源
        byte[] documentByte = signOfdMap.get(docRootPath);
        Element documentEle = OfdReadUtil.getElementByByte(documentByte);
        //获取公共资源内容
        Element commonDataEle = documentEle.element("CommonData");
        //获取Res/PublicRes.xml资源
        String publicResPath = commonDataEle.elementText("PublicRes");
        Map<String,String> fontFamilyMap = getFontFamilyByPublicRes(signOfdMap.get(docRootDirPath + publicResPath));
        //获取页面内容
        Element pagesEle = documentEle.element("Pages");
        List<Element> pageEleList = pagesEle.elements("Page");
        //页面内容解析，并获取svg内容
        StringBuffer contentBuffer = new StringBuffer();
        // The seal is its own OFD package. Only the TextObject and PathObject entries of every
        // Layer of each page are drawn, and each page needs Content.
        for (int i = 0; i < pageEleList.size(); i++) {
            // Page paths resolve against the seal package's own document directory.
            Element pageEle = OfdReadUtil.getElementByPath(signOfdMap, pageEleList.get(i), docRootDirPath);
            Element contentEle = pageEle.element("Content");
            for (Element layerEle : contentEle.elements("Layer")) {
                List<Element> textEleList = layerEle.elements("TextObject");
                if (textEleList != null && !textEleList.isEmpty()) {
                    SvgUtil.getSvgTextByList(textEleList, fontFamilyMap, contentBuffer, pageOffsetX, pageOffsetY);
                }
                List<Element> pathObjectEleList = layerEle.elements("PathObject");
                if (pathObjectEleList != null && !pathObjectEleList.isEmpty()) {
                    SvgUtil.getSvgLineByList(pathObjectEleList, contentBuffer, pageOffsetX, pageOffsetY);
                }
            }
        }
        // Text and path svg from every page are joined into one string with no enclosing svg
        // element.
        return contentBuffer.toString();
    }

}
