/*
 * Holds one page of notices: a page index, a total count and the notice rows, each with a title,
 * content, creation time, an unread count and read and send flags. Nothing in the class writes its
 * fields, so each stays null or 0 unless it is filled from outside the class.
 */
package cn.melrovel.teacherapp.model;

import java.io.Serializable;
import java.util.List;

/**
 * Result of getNoticeList (notice/listNotice).
 */
public class NoticeParentBean implements Serializable {
    /**
     * The rows of this page; null when nothing has filled it.
     */
    private List<DatasBean> datas;
    private int pageIndex;
    private int total;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getTotal() {
        return total;
    }

    public static class DatasBean implements Serializable {
        private String content;
        private String createTime;
        /**
         * isAllRead and isSendMsg are ints, not booleans, and no values for them are defined here.
         */
        private int isAllRead;
        private int isSendMsg;
        private int noReadNum;
        private int noticeId;
        private String noticeTitle;

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getIsAllRead() {
            return isAllRead;
        }

        public int getIsSendMsg() {
            return isSendMsg;
        }

        public int getNoReadNum() {
            return noReadNum;
        }

        public int getNoticeId() {
            return noticeId;
        }

        public String getNoticeTitle() {
            return noticeTitle;
        }
    }
}
