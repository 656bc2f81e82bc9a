/*
 * Holds shared constants: a nine-picture selection cap, request and result codes, and three string
 * keys.
 */
package cn.alrano.m.imagepick;

public class MainConstant {


    public final static int MAX_SELECT_PIC_NUM = 9;


    public final static int REQUEST_CODE_MAIN = 10;
    public final static int RESULT_CODE_VIEW_IMG = 11;
    public final static String IMG_LIST = "img_list";
    public final static String POSITION = "position";
    public final static String PIC_PATH = "pic_path";
}
