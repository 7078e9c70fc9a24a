package com.welreto.app.entity.bd.body;

/**
 * An unset enlarge is 0, which is outside the listed 1 to 4. face_location carries the JSON or
 * coordinate text as one string.
 */
public class SuperClearBody {

    //是	图像数据，base64编码，要求base64编码后大小不超过20M
    public String image;

    //否	图片的格式，可选: JPG、JPEG、PNG、BMP
    public String image_type;

    //* 否   指定输入图像中需要还原的人脸的位置，可以是一个或多个, 最多不超过4个。在图像模式下，参数格式如下image_type=BASE64，
    // 支持的数据格式为json格式，形如：[{"top": 124,"left": 97,"width": 145,"height": 142}, {"top": 14,"left": 24,"width": 15,"height": 15}],
    // 即对于输入的图像，超分的人脸区域矩形框，由左上角顶点坐标以及矩形的宽高构成，“top”和“left”表示矩形区域的左上角顶点坐标，
    // 正常情况下，该坐标为图像中区域的绝对坐标，“height”和“width”表示矩形区域的高和宽。矩形区域也可以表示为json内的element形式,
    // 例如{"top": 124,"left": 97,"width": 145,"height": 142}表示矩形区域的四个坐标分别为(97,124), (242,124), (242,266), (97,266)。
    // 在URL模式下，参数格式如下image_type=URL，支持多人脸同时超分，坐标之间使用英文逗号分隔。例如：(97，124，145，142)，(242,124,15,15)。
    // 其中四个数字分别是矩形框的左上角x坐标，左上角y坐标，矩形框宽度，矩形框高度。
    public String face_location;

    //否	图像超分的倍数，1/2/3/4倍
    public int enlarge;

}
