/*
 * Splits a multi-page SVG into one SVG string per page and renders each page to PNG, JPEG, TIFF or
 * PDF with Batik and FOP. svgSplit feeds both convertSvgBytes2MulImage and convertSvgStr2Pdf. The
 * image path sizes each page from its millimetre width and height, then hands it to convert2Image.
 * The PDF path renders each page to a one-page PDF through convert2Pdf and merges these with
 * PdfCopy. Failures are logged and mostly surfaced as ConvertException carrying an OfdErrorType.
 */
package com.dornemex.eas.tm.im.util.ofd.util;

import com.dornemex.eas.tm.im.util.ofd.Base64Util;
import com.dornemex.eas.tm.im.util.ofd.OfdErrorType;
import com.dornemex.eas.tm.im.util.ofd.XmlUtil;
import com.dornemex.eas.tm.im.util.ofd.config.exception.ConvertException;
import com.lowagie.text.pdf.PdfCopy;
import com.lowagie.text.pdf.PdfImportedPage;
import com.lowagie.text.pdf.PdfReader;

import java.awt.Color;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.batik.transcoder.Transcoder;
import org.apache.batik.transcoder.TranscoderException;
import org.apache.batik.transcoder.TranscoderInput;
import org.apache.batik.transcoder.TranscoderOutput;
import org.apache.batik.transcoder.image.JPEGTranscoder;
import org.apache.batik.transcoder.image.PNGTranscoder;
import org.apache.batik.transcoder.image.TIFFTranscoder;
import org.apache.fop.configuration.Configuration;
import org.apache.fop.configuration.DefaultConfiguration;
import org.apache.fop.svg.PDFTranscoder;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SVGConversionUtil {
    private static final Logger LOGGER = LoggerFactory.getLogger(SVGConversionUtil.class);

    /**
     * Only the direct <svg> children of the root are taken as pages, so an input with no such
     * children yields an empty list and nothing is rendered downstream.
     */
    public static List<String> svgSplit (String svgStr) throws Exception{
        List<String> strList = new ArrayList<>();

        //加载SVG
        Document svgDocument = XmlUtil.loadXML(svgStr);
        //<svg/> 根节点
        Element rootElement = svgDocument.getRootElement();
        //<svg/>
        List<Element> elementList = rootElement.elements("svg");
        //分拆解析
        for (int i = 0; i < elementList.size(); i++) {
            Element elementI = elementList.get(i);
            // Each page is serialized on its own, detached from the root, so it gets its own
            // version attribute.
            elementI.addAttribute("version", "1.1");
            strList.add(elementI.asXML());
        }
        return strList;
    }


    /**
     * When strFlag is true the list holds Base64 strings; otherwise it holds raw byte arrays. The
     * order matches the page order from svgSplit.
     */
    public static List<Object> convertSvgBytes2MulImage (String svgStr, float zoomScale, boolean strFlag,int imageType) throws Exception {
        try {
            List<Object> imageList = new ArrayList<>();
            List<String> svgList = svgSplit(svgStr);
            for (int i = 0; i < svgList.size(); i++) {
                String svgElementStr = svgList.get(i);
                Document document = DocumentHelper.parseText(svgElementStr);
                // The width and height attributes must be present and numeric once "mm" is
                // removed. A missing attribute or a bad number throws, and the outer catch logs
                // and rethrows it.
                String widthStr = document.getRootElement().attributeValue("width").replace("mm","");
                String heightStr = document.getRootElement().attributeValue("height").replace("mm","");
                // Zoom is applied in millimetres before converting to pixels. For example, 210
                // with zoomScale 2 becomes 420 mm, then SvgUtil.getPxByMM turns that into pixels.
                float width = SvgUtil.getPxByMM(Float.parseFloat(widthStr)*zoomScale);
                float height = SvgUtil.getPxByMM(Float.parseFloat(heightStr)*zoomScale);
                byte[] svgIBytes = XmlUtil.toByteArray(document);
                InputStream in = null;
                ByteArrayOutputStream byteArrayOutputStream = null;
                try {
                    in = new ByteArrayInputStream(svgIBytes);
                    byteArrayOutputStream = new ByteArrayOutputStream();
                    byte[] imageBytes = convert2Image(in, byteArrayOutputStream, width, height,imageType);
                    if (strFlag) {
                        imageList.add(Base64Util.base64encoder(imageBytes));
                    } else {
                        imageList.add(imageBytes);
                    }
                } catch (Exception e) {
                    LOGGER.error(OfdErrorType.CONVERT_PNG_ERROR.toString() + "  e:" + e.getMessage(), e);
                    throw new ConvertException(OfdErrorType.CONVERT_PNG_ERROR);
                }
            }
            return imageList;
        } catch (Exception e) {
            LOGGER.error(OfdErrorType.CONVERT_PNG_ERROR.toString() + "  e:" + e.getMessage(), e);
            throw e;
        }
    }

    /**
     * Type 2 selects JPEG and type 3 selects TIFF. Every other value, including 1, falls back to
     * PNG.
     */
    private static Transcoder getTranscoderByType(int imageType) {
        Transcoder transcoder;
        switch (imageType) {
            case 2:
                transcoder = new JPEGTranscoder();
                break;
            case 3:
                transcoder = new TIFFTranscoder();
                break;
            default:
                transcoder = new PNGTranscoder();
        }
        return transcoder;
    }


    public static byte[] convertSvgBytes2Image (byte[] svgBytes, float width, float height,int imageType) throws Exception {
        InputStream in = new ByteArrayInputStream(svgBytes);
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            byteArrayOutputStream = new ByteArrayOutputStream();
            return convert2Image(in,byteArrayOutputStream,width,height,imageType);
        } catch (ConvertException e) {
            LOGGER.error(OfdErrorType.CONVERT_PNG_ERROR.toString() + "  e:" + e.getMessage(), e);
            throw new ConvertException(e.getErrorType());
        } catch (Exception e) {
            LOGGER.error(OfdErrorType.CONVERT_PNG_ERROR.toString() + "  e:" + e.getMessage(), e);
            throw e;
        } finally {
            // The input stream is closed whether or not conversion succeeds, and a failure to
            // close is only logged.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    LOGGER.error(OfdErrorType.CONVERT_PNG_ERROR.toString() + "  e:" + e.getMessage(), e);
                }
            }
        }
    }

    /**
     * 获取输出图片字节
     * @param in
     * @param out
     * @return
     * @throws TranscoderException
     */
    public static byte[] convert2Image(InputStream in, ByteArrayOutputStream out, float width, float height,int imageType) throws TranscoderException {
        Transcoder transcoder = getTranscoderByType(imageType);
        TranscoderInput input = new TranscoderInput(in);
        TranscoderOutput output = new TranscoderOutput(out);
        //设置宽高
        float size = width * height;
        // The limit is checked against the unscaled size, before the doubling below, so a page can
        // pass this check and still render four times as many pixels.
        if (size > 2.147484E09F) {
            throw new ConvertException(OfdErrorType.CONVERT_PNG_TOO_LARGE);
        }
        // The hint keys are reached through PNGTranscoder but are shared by all Batik image
        // transcoders, so they also apply to JPEG and TIFF. Output is twice the requested size;
        // for example, 100 by 50 is rendered as 200 by 100.
        transcoder.addTranscodingHint(PNGTranscoder.KEY_WIDTH, width * 2);
        transcoder.addTranscodingHint(PNGTranscoder.KEY_HEIGHT, height * 2);
        // A white background is set so that transparent areas do not come out black or transparent
        // in the image.
        transcoder.addTranscodingHint(PNGTranscoder.KEY_BACKGROUND_COLOR, Color.WHITE);
        //转换生成图片
        try {
            transcoder.transcode(input, output);
        } catch (OutOfMemoryError e) {
            LOGGER.error(OfdErrorType.CONVERT_PNG_ERROR.toString() + "  e:" + e.getMessage(), e);
            throw new ConvertException(OfdErrorType.CONVERT_PNG_TOO_LARGE);
        }
        return out.toByteArray();
    }

    /**
     * SVG 字符 转 PDF
     * @param svgStr
     * @return
     */
    public static byte[] convertSvgStr2Pdf(String svgStr) throws Exception {
        ByteArrayOutputStream bos = null;
        try {
            bos = new ByteArrayOutputStream();
            List<String> svgList = svgSplit(svgStr);
            // Each page becomes its own PDF first, and only its first page is imported into one
            // shared PdfCopy. doc.open must come before any addPage call.
            com.lowagie.text.Document doc = new com.lowagie.text.Document();
            PdfCopy pdfCopy = new PdfCopy(doc, bos);
            pdfCopy.setFullCompression();
            doc.open();
            for (int i = 0; i < svgList.size(); i++) {
                String svgElementStr = svgList.get(i);
                Document document = DocumentHelper.parseText(svgElementStr);
                byte[] svgIBytes = XmlUtil.toByteArray(document);
                byte[] pdfIBytes = convertSvgBytes2Pdf(svgIBytes);
                PdfImportedPage impPage = pdfCopy.getImportedPage((new PdfReader(pdfIBytes)), 1);
                pdfCopy.addPage(impPage);
            }
            // The document is closed before reading bos so that the merged PDF has been fully
            // written.
            doc.close();
            return bos.toByteArray();
        } catch (Exception e) {
            LOGGER.error(OfdErrorType.CONVERT_PNG_ERROR.toString() + "  e:" + e.getMessage(), e);
            throw e;
        }finally {
            if (bos != null) {
                bos.close();
            }
        }
    }

    /**
     * No throws clause is declared, yet ConvertException is thrown here, so it must be unchecked.
     * Every failure is reported as CONVERT_PNG_ERROR.
     */
    public static byte[] convertSvgBytes2Pdf(byte[] svgBytes) {
        try {
            InputStream in = new ByteArrayInputStream(svgBytes);
            try {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                return convert2Pdf(in, byteArrayOutputStream);
            } finally {
                if (in != null) {
                    in.close();
                }
            }
        } catch (Exception e) {
            LOGGER.error(OfdErrorType.CONVERT_PNG_ERROR.toString() + "  e:" + e.getMessage(), e);
            throw new ConvertException(OfdErrorType.CONVERT_PNG_ERROR);
        }
    }

    /**
     * 获取输出PDF字节
     * @param in
     * @param out
     * @return
     * @throws Exception
     */
    public static byte[] convert2Pdf(InputStream in, ByteArrayOutputStream out) throws Exception {
        PDFTranscoder transcoder = new PDFTranscoder();
        // The FOP configuration must be applied before transcoding, so that fonts are available
        // while the PDF is written.
        transcoder.configure(getDefaultConfiguration());
        TranscoderInput input = new TranscoderInput(in);
        TranscoderOutput output = new TranscoderOutput(out);
        transcoder.transcode(input, output);
        return out.toByteArray();
    }

    /**
     * 配置
     * @return
     */
    private static Configuration getDefaultConfiguration() {
        // Builds the tree cfg > fonts > auto-detect, which lets FOP look up installed system fonts
        // for the text in the SVG.
        DefaultConfiguration effCfg = new DefaultConfiguration("cfg");
        DefaultConfiguration fonts = new DefaultConfiguration("fonts");
        DefaultConfiguration autodetect = new DefaultConfiguration("auto-detect");
        fonts.addChild(autodetect);
        effCfg.addChild(fonts);
        return effCfg;
    }
}
