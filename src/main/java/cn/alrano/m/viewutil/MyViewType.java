/*
 * Holds integer view-type ids for list and grid rows and the span sizes those rows take in a grid
 * whose row is 375 spans wide. setViewType stamps one id onto every entity of a list, and
 * getSpanSize turns an id back into the number of spans one item of that type occupies. Ids are
 * matched by value only, so constants that share a number are treated alike.
 */
package cn.alrano.m.viewutil;

import cn.alrano.m.model.CommonViewEntity;

import java.util.List;

public class MyViewType {
    public static final int Home_Banner_Multi = 1;//0001 一行显示一张Banner图
    public static final int Home_Banner_Single = 2;//0010 一行显示两张Banner图
    public static final int Home_Banner_Single2 = 3;//0011 一行显示两张Banner图
    public static final int Home_Category = 4;
    public static final int Home_Daily_Sift = 6;
    public static final int Home_Limit_Time = 7;
    public static final int Home_Ranking = 8;
    public static final int Home_List = 9;
    public static final int Home_Book = 10;
    public static final int Home_Activity = 11;
    public static final int Home_Title = 12;
    public static final int Home_New_Welfare = 13;
    public static final int Home_Daily_Lesson = 14;
    public static final int Home_Daily_Update = 15;
    public static final int Daily_Sift_Top = 16;//每日英文精选顶部
    public static final int Daily_Sift_Item = 17;//每日英文精选item
    public static final int Home_Category_Group = 18;//首页分类分组
    public static final int Book_List_Item = 19;//绘本列表item

    public static final int Buy_Search_SectionTitle = 20;//购买搜索section title
    public static final int Buy_Search_Item = 21;//购买搜索item
    public static final int Buy_Search_SectionFooter = 22;//购买搜索section footer


    //绘本相关
    public static final int Xhh_Album_SingleImage = 23;//专辑页单张图片
    public static final int Xhh_Album_IntroCollect = 24;//专辑介绍部分
    public static final int Xhh_Album_ContentSectionHeader = 25;//专辑内容分节头部
    public static final int Xhh_Album_ContentSectionItem = 26;//专辑内容分item
    public static final int Xhh_Album_Comment = 27;//评论
    public static final int Xhh_Album_SubComment = 28;//二级评论
    public static final int Xhh_Album_CommentHeader = 29;//评论列表TitleHeader

    public static final int Xhh_album_CourseService = 30;//课程服务
    public static final int Xhh_album_ContentHeader = 31;//课程内容标题header
    public static final int Xhh_album_CommentMore = 32;//加载更多评论
    public static final int Xhh_album_CommentNoMore = 33;//评论无更多
    public static final int Xhh_album_CommentEmpty = 34;//无评论



    public static final int Xhh_bought_list_item = 35;//购买列表item
    public static final int Xhh_bought_list_more = 36;//加载更多
    public static final int Xhh_bought_list_nomore = 37;//没有更多
    public static final int Xhh_bought_list_empty = 38;//为空




    public static final int Xhh_audio_play_audio_main = 39;//课程播放页面音频切换

    /**
     * These option-style types are not listed in getSpanSize, so it returns 0 for them.
     */
    public static final int Xhh_video_check_answer_option_style_normal = 40;//选项状态_正常
    public static final int Xhh_video_check_answer_option_style_correct = 41;//选项状态_正确
    public static final int Xhh_video_check_answer_option_style_wrong = 42;//选项状态_错误



    /**
     * These three share the values 27, 28 and 29 with Xhh_Album_Comment, Xhh_Album_SubComment and
     * Xhh_Album_CommentHeader, so getSpanSize returns the full-row 375 for those album types as
     * well.
     */
    public static final int NEW_FIND_NEWS_471 = 27;//新版find校园动态

    public static final int NEW_FIND_TODAY_471 = 28;//新版find末尾今天4-7岁


    public static final int NEW_FIND_475 = 29;//4-7岁精彩课品


    /**
     * The header and load-more rows are both given a full row by getSpanSize.
     */
    public static final int VIEW_TYPE_HEADER = 4369;//header
    public static final int VIEW_TYPE_MORE = 4370;//加载更多

    /**
     * Not listed in getSpanSize, so it falls to the default of 0.
     */
    public static final int Xhh_Album_Dum = 233;//占位view





    /**
     * The row total that span sizes are measured against: an item of N spans takes N/375 of the
     * width, so the 75 returned for Home_Category is a fifth and five such items share a row.
     */
    public static final int SpanCount_72 = 375;//外层总份数
    //上面SpanCount越大，下面的spanSize缩放计算得到的结果越细腻（不至于整行一个item宽度都是0的时候才缩放）
    public static final int SpanSize_72 = 375;//占满整行
    /**
     * Worked example: 36 of 375 spans is about 9.6% of the row, so ten such items use 360 spans
     * and leave 15 spare.
     */
    public static final int SpanSize_36 = 36;
    public static final int SpanSize_24 = 24;
    public static final int SpanSize_18 = 18;
    public static final int SpanSize_14 = 14;
    public static final int SpanSize_0 = 0;



    /**
     * Sets the same type on every entity in place; a null or empty list is left untouched.
     */
    public static void setViewType(List<CommonViewEntity> newList, int viewType) {
        if (newList != null && newList.size() > 0) {
            for (CommonViewEntity entity : newList) {
                entity.setViewType(viewType);
            }
        }
    }


    /**
     * Every listed full-width type returns 375, so its item sits alone on a row. Home_Category
     * returns 75, so five fit side by side. The bought-list types and any value not listed return
     * 0.
     */
    public static int getSpanSize(int viewType) {
        switch (viewType) {
            case Home_Banner_Multi:
            case Home_Banner_Single:
            case Home_Banner_Single2:
            case Home_New_Welfare:
            case Home_Daily_Sift:
            case Home_Limit_Time:
            case Home_Ranking:
            case Home_Title:
            case Home_Activity:
            case Home_Book:
            case Home_List:
            case Home_Daily_Lesson:
            case Home_Daily_Update:
            case Daily_Sift_Top:
            case Daily_Sift_Item:
            case Home_Category_Group:
            case Book_List_Item:
            case Buy_Search_SectionTitle:
            case Buy_Search_Item:
            case Buy_Search_SectionFooter:
            case VIEW_TYPE_MORE://加载更多提示，占满整行
            case VIEW_TYPE_HEADER://自定义header，占满整行
            case NEW_FIND_NEWS_471://新版Find列表，分类之后显示动态，占满整行
            case NEW_FIND_TODAY_471://新版Find，末尾4-7岁，占满整行
            case NEW_FIND_475://Find 4-7岁精彩课品
                return SpanSize_72;

            case Home_Category:
                return 75;

            case Xhh_bought_list_item://购买列表item
            case Xhh_bought_list_more://加载更多
            case Xhh_bought_list_nomore://没有更多
            case Xhh_bought_list_empty://为空
                // The explicit 0 for the bought-list types gives the same result as the default
                // branch.
                return 0;
            default:
                return 0;
        }
    }
}
