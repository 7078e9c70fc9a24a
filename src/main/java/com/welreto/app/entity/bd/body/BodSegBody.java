package com.welreto.app.entity.bd.body;

/**
 * Request for body segmentation; its type decides which BodSeg maps are filled.
 */
public class BodSegBody {

    //图像数据, base64, 图像的所有字节编码进行Base64编码后的值
    public String image;

    //默认只输出人体前景抠图
    //all: 输出所有结果
    //mask: 输出人体二值图
    //foreground: 输出人体抠图结果, PNG格式，透明背景
    public String type;
}
