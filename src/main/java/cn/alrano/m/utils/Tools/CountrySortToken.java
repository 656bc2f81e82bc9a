package cn.alrano.m.utils.Tools;

/**
 *
 * @Description 保存汉字转拼音的容器类
 *
 */
public class CountrySortToken {
    /**
     * 简拼
     */
    public String simpleSpell = "";
    /**
     * 全拼
     */
    public String wholeSpell = "";
    /**
     * 汉字---字符串
     */
    public String chName = "";
}
