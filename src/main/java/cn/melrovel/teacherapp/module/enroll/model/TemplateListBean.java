/*
 * Holds one activity template: its id, numeric type, cover image address, title, description, body
 * text, creation count, and creation and update times. Like the other model classes, it only
 * stores values through paired setters and getters and does no validation.
 */
package cn.melrovel.teacherapp.module.enroll.model;

public class TemplateListBean {

    /**
     * createNum : 18
     * demoType : 2
     * createTime : 2017-05-09 09:15:27
     * demoId : 34
     * description : 可通过#importantInfo#来动态获取填写的真实数据
     * updateTime : 2017-05-09 09:15:27
     * title : [测试砍价模板填写]
     * contentField : 填报须知：
     #importantInfo#

     1、本活动账号只可由您一人使用，链接请勿外泄；

     2、您成功下单后，活动结束前若不满足使用或出行时间，可申请退款或延期；

     3、若您在本平台提交了真实资料，我们承诺对您的资料进行保密；

     4、本次活动最终解释权归机构所有，上传和主办机构无关。
     #UnuseContctentYouCantSee#
     */

    private String coverUrl;
    private int createNum;
    private int demoType;
    private String createTime;
    /**
     * demoId and demoType are plain ints with no range checks, and a value that was never set
     * reads as 0.
     */
    private int demoId;
    private String description;
    private String updateTime;
    private String title;
    /**
     * contentField holds the template body as one string, which, per the sample description, may
     * contain #importantInfo# style markers. This class stores the markers verbatim and does no
     * substitution, so replacing them is left to whoever renders the text.
     */
    private String contentField;

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setCreateNum(int createNum) {
        this.createNum = createNum;
    }

    public void setDemoType(int demoType) {
        this.demoType = demoType;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDemoId(int demoId) {
        this.demoId = demoId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContentField(String contentField) {
        this.contentField = contentField;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public int getCreateNum() {
        return createNum;
    }

    public int getDemoType() {
        return demoType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getDemoId() {
        return demoId;
    }

    public String getDescription() {
        return description;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getTitle() {
        return title;
    }

    public String getContentField() {
        return contentField;
    }
}
