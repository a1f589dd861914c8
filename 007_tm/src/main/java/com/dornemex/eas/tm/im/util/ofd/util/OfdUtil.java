package com.dornemex.eas.tm.im.util.ofd.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;

/**
 * 通用工具-文件解析及处理
 *
 */
public class OfdUtil {
    /**
     * 输出发票数据map
     * @param fileBytes 文件字节流
     * @return 返回发票数据map
     */
    public static Map<String, Object> getInvoiceMap(byte[] fileBytes) {
        // The parsing is delegated entirely; this adds nothing to the result.
        return OfdReadUtil.extractData(fileBytes);
    }

    /**
     * 输出发票数据JSONObject
     * @param fileBytes 文件字节流
     * @return 返回发票数据JSONObject
     */
    public static JSONObject getInvoiceJSON(byte[] fileBytes) {
        // The map is serialized to JSON text and parsed back, so nested maps and lists come out as
        // JSONObject and JSONArray rather than the original objects.
        return JSONObject.parseObject(JSON.toJSONString(getInvoiceMap(fileBytes)));
    }

    /**
     * 转换SVG
     * @param fileBytes 文件字节流
     * @return 返回SVG字节流
     */
    public static byte[] convertToSvg(byte[] fileBytes) {
        return OfdConvertUtil.convertToSvg(fileBytes);
    }

    /**
     * 转换PNG
     * @param fileBytes 文件字节流
     * @return 返回PNG字节流
     * @throws Exception 图片吗，转换失败或报错
     */
    public static byte[] convertToPng(byte[] fileBytes) throws Exception {
        // A zoom of 1F is the unscaled size; convertToHDPng is the same call with a caller-chosen
        // scale.
        return OfdConvertUtil.convertToImage(fileBytes, 1F, 1);
    }

    /**
     * 转换为图片
     * @param fileBytes 文件字节流
     * @param imageType 图片类型
     * @return 返回图片字节流
     * @throws Exception 图片吗，转换失败或报错
     */
    public static byte[] convertToImage(byte[] fileBytes ,int imageType) throws Exception {
        return OfdConvertUtil.convertToImage(fileBytes, 1F,imageType);
    }

    /**
     * 转换为图片
     * @param fileBytes 文件字节流
     * @return 返回图片流于List
     * @throws Exception 图片吗，转换失败或报错
     */
    public static List<Object> convertToMulPngStr(byte[] fileBytes) throws Exception {
        return OfdConvertUtil.convertToMultImage(fileBytes,1F,true,1,-1);
    }

    /**
     * 转换为图片
     * @param fileBytes 文件字节流
     * @return 返回图片流于List
     * @throws Exception 图片吗，转换失败或报错
     */
    public static List<Object> convertToHDMulImageStr(byte[] fileBytes ,float zoomScale,int imageType) throws Exception {
        return OfdConvertUtil.convertToMultImage(fileBytes,zoomScale,true,imageType,-1);
    }

    /**
     * 转换为图片
     * @param fileBytes 文件字节流
     * @return 返回图片流于List
     * @throws Exception 图片吗，转换失败或报错
     */
    public static List<Object> convertToMulImageStr(byte[] fileBytes,int imageType) throws Exception {
        return OfdConvertUtil.convertToMultImage(fileBytes,1F,true,imageType,-1);
    }

    /**
     * 转换为图片
     * @param fileBytes 文件字节流
     * @return 返回指定页的图片字符串
     * @throws Exception 图片吗，转换失败或报错
     */
    public static String convertToImageByPageNo(byte[] fileBytes ,float zoomScale,int imageType,int pageNo) throws Exception {
        // Only the first list element is returned, so only one image per call is expected here.
        List<Object> imageList = OfdConvertUtil.convertToMultImage(fileBytes,zoomScale,true,imageType,pageNo);
        String rsStr = null;
        // Returns null when the list is null or empty.
        if (imageList != null && !imageList.isEmpty()) {
            // The cast throws ClassCastException if the first element is a byte array rather than
            // a String.
            rsStr = (String)imageList.get(0);
        }
        return rsStr;
    }

    /**
     * 转换为高清图片
     * @param fileBytes 文件字节流
     * @return 返回图片流于List
     * @throws Exception 图片吗，转换失败或报错
     */
    public static List<Object> convertToHDMulPngStr(byte[] fileBytes ,float zoomScale) throws Exception {
        return OfdConvertUtil.convertToMultImage(fileBytes,zoomScale,true,1,-1);
    }

    /**
     * 转换为PDF
     * @param fileBytes 文件字节流
     * @return 返回PDF字节流
     */
    public static byte[] convertToPdf(byte[] fileBytes) {
        return OfdConvertUtil.convertToPdf(fileBytes);
    }
    /**
     * 转换HD_PNG
     * @param fileBytes 文件字节流
     * @return 返回HD_PNG字节流
     * @throws Exception 图片吗，转换失败或报错
     */
    public static byte[] convertToHDPng(byte[] fileBytes, float multipleNum) throws Exception {
        // multipleNum is passed through as the zoom scale; 1F gives the same output as
        // convertToPng.
        return OfdConvertUtil.convertToImage(fileBytes,multipleNum,1);
    }

    /**
     * 转换图片
     * @param fileBytes 文件字节流
     * @param zoomScale 缩放比例
     * @param imageType 图片类型
     * @throws Exception 图片吗，转换失败或报错
     */
    public static byte[] convertToHDImage(byte[] fileBytes, float zoomScale,int imageType) throws Exception {
        return OfdConvertUtil.convertToImage(fileBytes,zoomScale,imageType);
    }
}
