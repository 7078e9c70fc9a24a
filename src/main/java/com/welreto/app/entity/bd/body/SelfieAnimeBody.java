package com.welreto.app.entity.bd.body;

/**
 * An unset mask_id is 0, which selects the first listed style; an unset url or image stays null.
 */
public class SelfieAnimeBody {

    //图片完整URL，URL长度不超过1024字节，URL对应的图片base64编码后大小不超过4M，
    //最短边至少15px，最长边最大4096px,支持jpg/png/bmp格式,当image字段存在时url字段失效
    public String url;

    //图像数据，base64编码，
    // base64编码后大小不超过4M,最短边至少15px，最长边最大4096px,支持jpg/png/bmp格式, 图像质量影响识别效果。
    // 建议保持拍摄环境的光照充足，避免逆光、侧光、过暗，保持画面的清晰度
    public String image;

    //动漫人物风格, 可选值包括{0:花小白-手绘, 1:元气-古风, 2:闷酷-古装, 3:单纯-日漫}
    public int mask_id;

    //结果图返回格式， 可选{ base64,url}
    public String type;

}
